/*
 * Connects HumanDesignDetailFragment's six view fields to views found in a source, and clears them
 * again. bind looks up each required view by its numeric id, casts it to the field's type and
 * assigns it. unbind sets the same six fields back to null, so the two methods must change
 * together whenever a field is added or removed.
 */
package com.seldania.pi.feature.humanMap.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class HumanDesignDetailFragment$$ViewBinder<T extends HumanDesignDetailFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls first finds the view, then casts it. The quoted text names the field
        // in the error raised when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, 2131362656, "field \'ivIcon\'");
        target.ivIcon = finder.castView(view, 2131362656, "field \'ivIcon\'");
        view = finder.findRequiredView(source, 2131364759, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, 2131364759, "field \'tvTitle\'");
        view = finder.findRequiredView(source, 2131364071, "field \'tvDes\'");
        target.tvDes = finder.castView(view, 2131364071, "field \'tvDes\'");
        view = finder.findRequiredView(source, 2131364126, "field \'tvExplain\'");
        target.tvExplain = finder.castView(view, 2131364126, "field \'tvExplain\'");
        view = finder.findRequiredView(source, 2131364164, "field \'tvGateDetail\'");
        target.tvGateDetail = finder.castView(view, 2131364164, "field \'tvGateDetail\'");
        view = finder.findRequiredView(source, 2131362209, "field \'mContainerLayout\'");
        target.mContainerLayout = finder.castView(view, 2131362209, "field \'mContainerLayout\'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.tvExplain = null;
        target.tvGateDetail = null;
        target.mContainerLayout = null;
    }
}
