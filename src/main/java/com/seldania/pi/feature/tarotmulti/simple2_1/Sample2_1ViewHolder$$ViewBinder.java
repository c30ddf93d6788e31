/*
 * Copies the views of one list row into a Sample2_1ViewHolder and clears them again.
 * ButterKnife.bind in the holder's constructor reaches bind, and unbind undoes it. Each of the
 * nine fields is looked up by its resource id and cast to the field's declared type.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample2_1ViewHolder$$ViewBinder<T extends Sample2_1ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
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
        view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mLayoutLock = null;
        target.mBtnCheck = null;
        target.mTvFirstOption = null;
        target.mIvFirstImage = null;
        target.mTvSecondOption = null;
        target.mIvSecondImage = null;
        target.mItemLayout = null;
    }
}
