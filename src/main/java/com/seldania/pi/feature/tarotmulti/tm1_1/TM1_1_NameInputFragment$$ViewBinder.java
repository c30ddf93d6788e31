/*
 * Fills the name input fragment's text field, name layout and question view from the given source.
 * It also sets a click listener on the submit button that calls onViewClicked, using ButterKnife's
 * debouncing listener so a tap that follows right after another is ignored.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TM1_1_NameInputFragment$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.tm1_1.TM1_1_NameInputFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131363833, "field 'tarotCheckEtA'");
        target.tarotCheckEtA = finder.castView(view, 2131363833, "field 'tarotCheckEtA'");
        view = finder.findRequiredView(source, 2131363838, "field 'tarotCheckLlA'");
        target.tarotCheckLlA = finder.castView(view, 2131363838, "field 'tarotCheckLlA'");
        view = finder.findRequiredView(source, 2131364552, "field 'mTvQuestion'");
        target.mTvQuestion = finder.castView(view, 2131364552, "field 'mTvQuestion'");
        // The submit button is only looked up to attach the listener; it is not stored in a field.
        view = finder.findRequiredView(source, 2131362116, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tarotCheckEtA = null;
        target.tarotCheckLlA = null;
        target.mTvQuestion = null;
    }
}
