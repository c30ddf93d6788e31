/*
 * Connects a SearchOptionPopupView to its layout. The top view is both stored in mTopOutView and
 * given a debouncing click listener, the container and the recycler are looked up and cast into
 * their fields, and one more view gets a click listener only. Both listeners forward to
 * onBtnClick. unbind nulls the three fields.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchOptionPopupView$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.custom.SearchOptionPopupView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131363905, "field 'mTopOutView' and method 'onBtnClick'");
        target.mTopOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.mContainerLayout = finder.castView((View) finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'"), 2131362209, "field 'mContainerLayout'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, 2131362161, "field 'mRecyclerView'"), 2131362161, "field 'mRecyclerView'");
        // This view has no field, so unbind leaves nothing to clear for it.
        view = (View) finder.findRequiredView(source, 2131363343, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTopOutView = null;
        target.mContainerLayout = null;
        target.mRecyclerView = null;
    }
}
