/*
 * Wires HumanFragment's two recycler views and three pixel sizes from a source. bind finds and
 * casts each required view, then reads three dimension resources through the source's context.
 * unbind nulls only the two views and leaves the numeric sizes in place.
 */
package com.seldania.pi.feature.humanMap.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class HumanFragment$$ViewBinder<T extends HumanFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131363466, "field \'mRecyclerView\'");
        target.mRecyclerView = finder.castView(view, 2131363466, "field \'mRecyclerView\'");
        view = finder.findRequiredView(source, 2131362313, "field \'mEmptyRecyclerView\'");
        target.mEmptyRecyclerView = finder.castView(view, 2131362313, "field \'mEmptyRecyclerView\'");
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        // getDimensionPixelSize converts each dimension to whole pixels by rounding, and any
        // non-zero size becomes at least one pixel.
        target.dp15 = res.getDimensionPixelSize(2131165367);
        target.dp25 = res.getDimensionPixelSize(2131165373);
        target.dp130 = res.getDimensionPixelSize(2131165365);
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mEmptyRecyclerView = null;
    }
}
