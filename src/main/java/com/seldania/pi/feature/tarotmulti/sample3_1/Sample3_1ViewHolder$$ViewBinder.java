/*
 * Binds the eleven views of Sample3_1ViewHolder from the given source and clears them again. bind
 * looks up each field with findRequiredView and casts it to the field's declared type with
 * castView, and unbind sets the same fields back to null. The holder's constructor runs bind
 * through ButterKnife.bind, so the fields are usable once the holder exists.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

import android.view.View;

import butterknife.ButterKnife;

public class Sample3_1ViewHolder$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.sample3_1.Sample3_1ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes the same numeric id and field description to both calls. A missing view
     * or a wrong type therefore fails with a message naming the field, instead of a later null
     * access.
     */
    @Override public void bind(final ButterKnife.Finder finder,
        final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131364747, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, 2131364747, "field 'mTvTime'");
        view = finder.findRequiredView(source, 2131362919, "field 'mLayoutLock'");
        target.mLayoutLock = finder.castView(view, 2131362919, "field 'mLayoutLock'");
        view = finder.findRequiredView(source, 2131361933, "field 'mBtnCheck'");
        target.mBtnCheck = finder.castView(view, 2131361933, "field 'mBtnCheck'");
        view = finder.findRequiredView(source, 2131364145, "field 'mTvFirstOption'");
        target.mTvFirstOption = finder.castView(view, 2131364145, "field 'mTvFirstOption'");
        view = finder.findRequiredView(source, 2131362369, "field 'mIvFirstImage'");
        target.mIvFirstImage = finder.castView(view, 2131362369, "field 'mIvFirstImage'");
        view = finder.findRequiredView(source, 2131364634, "field 'mTvSecondOption'");
        target.mTvSecondOption = finder.castView(view, 2131364634, "field 'mTvSecondOption'");
        view = finder.findRequiredView(source, 2131363718, "field 'mIvSecondImage'");
        target.mIvSecondImage = finder.castView(view, 2131363718, "field 'mIvSecondImage'");
        view = finder.findRequiredView(source, 2131364745, "field 'mTvThirdOption'");
        target.mTvThirdOption = finder.castView(view, 2131364745, "field 'mTvThirdOption'");
        view = finder.findRequiredView(source, 2131363875, "field 'mIvThirdImage'");
        target.mIvThirdImage = finder.castView(view, 2131363875, "field 'mIvThirdImage'");
        // mItemLayout is cast to ViewGroup, the field's declared type, and the row's selected
        // state is later set on it.
        view = finder.findRequiredView(source, 2131362539, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, 2131362539, "field 'mItemLayout'");
    }

    /**
     * Clears every field bound above, so the views are no longer reachable through the holder
     * until bind runs again.
     */
    @Override public void unbind(T target) {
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
        target.mItemLayout = null;
    }
}
