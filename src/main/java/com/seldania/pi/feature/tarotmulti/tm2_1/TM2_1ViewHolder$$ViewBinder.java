/*
 * Looks up the twelve views of a TM2_1ViewHolder item by resource ID and stores each one in the
 * matching field of the target, then clears those fields again on unbind. bind must run before the
 * holder touches any of its view fields. After unbind, every one of those fields is null.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

/**
 * The type parameter lets the same binder fill any subclass of TM2_1ViewHolder, since it writes
 * only fields declared on that class.
 */
public class TM2_1ViewHolder$$ViewBinder<T extends TM2_1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is cast straight into its field. A
        // required view that is absent, or of the wrong type, makes the lookup fail, and the
        // quoted field name identifies it in that error.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.layout_lock, "field 'mLayoutLock'");
        target.mLayoutLock = finder.castView(view, R.id.layout_lock, "field 'mLayoutLock'");
        view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
        target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
        view = finder.findRequiredView(source, R.id.iv_first_image, "field 'mIvFirstImage'");
        target.mIvFirstImage = finder.castView(view, R.id.iv_first_image, "field 'mIvFirstImage'");
        view = finder.findRequiredView(source, R.id.iv_second_image, "field 'mIvSecondImage'");
        target.mIvSecondImage = finder.castView(view, R.id.iv_second_image, "field 'mIvSecondImage'");
        view = finder.findRequiredView(source, R.id.iv_third_image, "field 'mIvThirdImage'");
        target.mIvThirdImage = finder.castView(view, R.id.iv_third_image, "field 'mIvThirdImage'");
        view = finder.findRequiredView(source, R.id.iv_fourth_image, "field 'mIvFourthImage'");
        target.mIvFourthImage = finder.castView(view, R.id.iv_fourth_image, "field 'mIvFourthImage'");
        view = finder.findRequiredView(source, R.id.iv_fifth_image, "field 'mIvFifthImage'");
        target.mIvFifthImage = finder.castView(view, R.id.iv_fifth_image, "field 'mIvFifthImage'");
        view = finder.findRequiredView(source, R.id.tv_fourth_option, "field 'mTvFourthOption'");
        target.mTvFourthOption = finder.castView(view, R.id.tv_fourth_option, "field 'mTvFourthOption'");
        view = finder.findRequiredView(source, R.id.tv_fifth_option, "field 'mTvFifthOption'");
        target.mTvFifthOption = finder.castView(view, R.id.tv_fifth_option, "field 'mTvFifthOption'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    }

    /**
     * Nulls the same twelve fields set in bind so the target no longer holds references to the
     * item views. The target must not use them again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mLayoutLock = null;
        target.mBtnCheck = null;
        target.mIvFirstImage = null;
        target.mIvSecondImage = null;
        target.mIvThirdImage = null;
        target.mIvFourthImage = null;
        target.mIvFifthImage = null;
        target.mTvFourthOption = null;
        target.mTvFifthOption = null;
        target.mItemLayout = null;
    }
}
