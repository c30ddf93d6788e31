/*
 * Binds the life-number screen's header and scroll view to AboutLifeNumberActivity's fields,
 * throwing when either id is missing from the layout. unbind sets both fields back to null.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportNavLayout;

public class AboutLifeNumberActivity$$ViewBinder<T extends AboutLifeNumberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headLayout, "field 'headLayout'");
        // castView checks the found view against ReportNavLayout, the field's declared type.
        target.headLayout = finder.castView(view, R.id.headLayout, "field 'headLayout'");
        view = finder.findRequiredView(source, R.id.customScrollView, "field 'customScrollView'");
        target.customScrollView = finder.castView(view, R.id.customScrollView, "field 'customScrollView'");
    }

    @Override
    public void unbind(T target) {
        target.headLayout = null;
        target.customScrollView = null;
    }
}
