/*
 * Looks up the fifteen views that a tarot record row needs and stores each one on the matching
 * field of the holder. unbind clears all of those fields again. bind must run before the holder
 * reads any of these fields, and after unbind every one of them is null.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TM3_1ViewHolder$$ViewBinder<T extends TM3_1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup because each view is stored in its field straight
        // away.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.layout_lock, "field 'mLayoutLock'");
        target.mLayoutLock = finder.castView(view, R.id.layout_lock, "field 'mLayoutLock'");
        view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
        target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
        // The seven image views are bound in slot order, first to seventh, which matches the seven
        // card slots the holder fills.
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
        view = finder.findRequiredView(source, R.id.iv_sixth_image, "field 'mIvSixthImage'");
        target.mIvSixthImage = finder.castView(view, R.id.iv_sixth_image, "field 'mIvSixthImage'");
        view = finder.findRequiredView(source, R.id.iv_seventh_image, "field 'mIvSeventhImage'");
        target.mIvSeventhImage = finder.castView(view, R.id.iv_seventh_image, "field 'mIvSeventhImage'");
        // Only the fifth to seventh option labels are bound here. The holder writes the three
        // choice names into these.
        view = finder.findRequiredView(source, R.id.tv_fifth_option, "field 'mTvFifthOption'");
        target.mTvFifthOption = finder.castView(view, R.id.tv_fifth_option, "field 'mTvFifthOption'");
        view = finder.findRequiredView(source, R.id.tv_sixth_option, "field 'mTvSixthOption'");
        target.mTvSixthOption = finder.castView(view, R.id.tv_sixth_option, "field 'mTvSixthOption'");
        view = finder.findRequiredView(source, R.id.tv_seventh_option, "field 'mTvSeventhOption'");
        target.mTvSeventhOption = finder.castView(view, R.id.tv_seventh_option, "field 'mTvSeventhOption'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    }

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
        target.mIvSixthImage = null;
        target.mIvSeventhImage = null;
        target.mTvFifthOption = null;
        target.mTvSixthOption = null;
        target.mTvSeventhOption = null;
        target.mItemLayout = null;
    }
}
