/*
 * Connects the thirteen view fields of a four-option record row holder to views in the row layout,
 * looked up by id. It also clears those fields again on unbind.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample4_1ViewHolder$$ViewBinder<T extends Sample4_1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the layout has no view with
        // this id, so a layout missing any of these ids fails here rather than later.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        // castView converts the found view to the declared field type and fails, naming the field,
        // if the view is of another class.
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.layout_lock, "field 'mLayoutLock'");
        target.mLayoutLock = finder.castView(view, R.id.layout_lock, "field 'mLayoutLock'");
        view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
        target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
        view = finder.findRequiredView(source, R.id.tv_first_option, "field 'mTvFirstOption'");
        target.mTvFirstOption = finder.castView(view, R.id.tv_first_option, "field 'mTvFirstOption'");
        view = finder.findRequiredView(source, R.id.iv_first_image, "field 'mIvFirstImage'");
        target.mIvFirstImage = finder.castView(view, R.id.iv_first_image, "field 'mIvFirstImage'");
        view = finder.findRequiredView(source, R.id.tv_second_option, "field 'mTvSecondOption'");
        target.mTvSecondOption = finder.castView(view, R.id.tv_second_option, "field 'mTvSecondOption'");
        view = finder.findRequiredView(source, R.id.iv_second_image, "field 'mIvSecondImage'");
        target.mIvSecondImage = finder.castView(view, R.id.iv_second_image, "field 'mIvSecondImage'");
        view = finder.findRequiredView(source, R.id.tv_third_option, "field 'mTvThirdOption'");
        target.mTvThirdOption = finder.castView(view, R.id.tv_third_option, "field 'mTvThirdOption'");
        view = finder.findRequiredView(source, R.id.iv_third_image, "field 'mIvThirdImage'");
        target.mIvThirdImage = finder.castView(view, R.id.iv_third_image, "field 'mIvThirdImage'");
        view = finder.findRequiredView(source, R.id.tv_fourth_option, "field 'mTvFourthOption'");
        target.mTvFourthOption = finder.castView(view, R.id.tv_fourth_option, "field 'mTvFourthOption'");
        view = finder.findRequiredView(source, R.id.iv_fourth_image, "field 'mIvFourthImage'");
        target.mIvFourthImage = finder.castView(view, R.id.iv_fourth_image, "field 'mIvFourthImage'");
        // The outer item layout is bound too, because the holder toggles its selected state for
        // each record.
        view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the holder stops referencing views from the
        // old layout; bind must run again before the holder is used.
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mLayoutLock = null;
        target.mBtnCheck = null;
        target.mTvFirstOption = null;
        target.mIvFirstImage = null;
        target.mTvSecondOption = null;
        target.mIvSecondImage = null;
        target.mTvThirdOption = null;
        target.mIvThirdImage = null;
        target.mTvFourthOption = null;
        target.mIvFourthImage = null;
        target.mItemLayout = null;
    }
}
