/*
 * Connects a SearchKeywordOptionsView to its layout: bind stores the top view and the radio group
 * in the target's fields, then gives three more views debouncing click listeners that all call
 * onBtnClick, which tells them apart by view id. unbind clears only the two fields, and the click
 * listeners stay on the views.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchKeywordOptionsView$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.custom.SearchKeywordOptionsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mTopOutView = (View) finder.findRequiredView(source, 2131363905, "field 'mTopOutView'");
        // castView converts the found View to the field's RadioGroup type before storing it.
        target.mRgKeywordLayout = finder.castView((View) finder.findRequiredView(source, 2131363493, "field 'mRgKeywordLayout'"), 2131363493, "field 'mRgKeywordLayout'");
        // The three listeners are identical. The target's switch on view id decides what each tap
        // does.
        view = (View) finder.findRequiredView(source, 2131363439, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, 2131363438, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, 2131362209, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTopOutView = null;
        target.mRgKeywordLayout = null;
    }
}
