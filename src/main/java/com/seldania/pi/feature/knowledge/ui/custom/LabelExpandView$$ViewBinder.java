/*
 * Connects a LabelExpandView to its inflated layout: bind looks up each required view from source,
 * stores the recycler and the top view in the target's fields, routes clicks on two views to
 * onBtnClick through debouncing listeners, and reads a pixel size into dp10. unbind clears the two
 * view fields.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LabelExpandView$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.custom.LabelExpandView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mLabelsRecycler = finder.castView((View) finder.findRequiredView(source, 2131362859, "field 'mLabelsRecycler'"), 2131362859, "field 'mLabelsRecycler'");
        view = (View) finder.findRequiredView(source, 2131363905, "field 'mTopOutView' and method 'onBtnClick'");
        target.mTopOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // This second view gets only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, 2131363343, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.dp10 = finder.getContext(source).getResources().getDimensionPixelSize(2131165361);
    }

    @Override
    public void unbind(T target) {
        target.mLabelsRecycler = null;
        target.mTopOutView = null;
    }
}
