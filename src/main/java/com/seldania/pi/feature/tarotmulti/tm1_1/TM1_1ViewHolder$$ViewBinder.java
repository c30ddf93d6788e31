/*
 * Fills the view holder's seven view fields from the given source by numeric id and clears them
 * again on unbind. Six lookups are required, so ButterKnife fails the bind if a view is missing,
 * while the name text view is looked up as optional.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.view.View;

import butterknife.ButterKnife;

public class TM1_1ViewHolder$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.tm1_1.TM1_1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131364747, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, 2131364747, "field 'mTvTime'");
        // The optional lookup passes no description and may yield null, so mTvName can stay null;
        // the holder null-checks it before every use.
        view = finder.findOptionalView(source, 2131364419, null);
        target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
        view = finder.findRequiredView(source, 2131362919, "field 'mLayoutLock'");
        target.mLayoutLock = finder.castView(view, 2131362919, "field 'mLayoutLock'");
        view = finder.findRequiredView(source, 2131361933, "field 'mBtnCheck'");
        target.mBtnCheck = finder.castView(view, 2131361933, "field 'mBtnCheck'");
        view = finder.findRequiredView(source, 2131362582, "field 'mIvCenterCard'");
        target.mIvCenterCard = finder.castView(view, 2131362582, "field 'mIvCenterCard'");
        view = finder.findRequiredView(source, 2131362539, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, 2131362539, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvName = null;
        target.mLayoutLock = null;
        target.mBtnCheck = null;
        target.mIvCenterCard = null;
        target.mItemLayout = null;
    }
}
