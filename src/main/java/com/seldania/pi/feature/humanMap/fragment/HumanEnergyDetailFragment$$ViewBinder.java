/*
 * Connects HumanEnergyDetailFragment's five view fields to views found in a source and clears them
 * on unbind. bind finds each required view by id and casts it to its field's type, failing with
 * the quoted field name if one is missing. unbind nulls the same five fields, so both lists must
 * change together.
 */
package com.seldania.pi.feature.humanMap.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class HumanEnergyDetailFragment$$ViewBinder<T extends HumanEnergyDetailFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tvTitle, tvDes, tvExplain and the container use the same ids as the design detail
        // binder. The layout must therefore give those ids to views of the matching types.
        view = finder.findRequiredView(source, 2131364759, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, 2131364759, "field \'tvTitle\'");
        view = finder.findRequiredView(source, 2131364773, "field \'tvTitleLabel\'");
        target.tvTitleLabel = finder.castView(view, 2131364773, "field \'tvTitleLabel\'");
        view = finder.findRequiredView(source, 2131364071, "field \'tvDes\'");
        target.tvDes = finder.castView(view, 2131364071, "field \'tvDes\'");
        view = finder.findRequiredView(source, 2131364126, "field \'tvExplain\'");
        target.tvExplain = finder.castView(view, 2131364126, "field \'tvExplain\'");
        view = finder.findRequiredView(source, 2131362209, "field \'containerLayout\'");
        target.containerLayout = finder.castView(view, 2131362209, "field \'containerLayout\'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvTitleLabel = null;
        target.tvDes = null;
        target.tvExplain = null;
        target.containerLayout = null;
    }
}
