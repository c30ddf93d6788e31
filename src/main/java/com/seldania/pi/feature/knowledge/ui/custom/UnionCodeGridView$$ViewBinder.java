/*
 * Connects a UnionCodeGridView: bind casts two found views into topTextTv and topCheckTv, and a
 * tap on topCheckTv calls onTopCheckTvClicked through a debouncing listener. unbind nulls both
 * fields.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UnionCodeGridView$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.custom.UnionCodeGridView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.topTextTv = finder.castView((View) finder.findRequiredView(source, 2131363909, "field 'topTextTv'"), 2131363909, "field 'topTextTv'");
        // One lookup serves both the field and the click handler, so the listener sits on the same
        // view stored in topCheckTv.
        view = (View) finder.findRequiredView(source, 2131363894, "field 'topCheckTv' and method 'onTopCheckTvClicked'");
        target.topCheckTv = finder.castView(view, 2131363894, "field 'topCheckTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTopCheckTvClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.topTextTv = null;
        target.topCheckTv = null;
    }
}
