/*
 * Wires the lucky-color fragment's views to its fields and reads one dimension into it. bind looks
 * up each of the six views by resource id in the source, casts it to the field's declared type,
 * and stores it on the target. It then converts dp_44 to pixels through the source's context.
 * unbind later clears the view fields. findRequiredView gets a field description that is used in
 * its error message when an id is missing from the layout.
 */
package com.seldania.pi.feature.luckycolor;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class LuckyColorFragment$$ViewBinder<T extends LuckyColorFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view lookup happens before the dimension read, so a missing id fails the bind before
     * any resource is read.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.center_recycler_view, "field 'mCenterRecycler'");
        target.mCenterRecycler = finder.castView(view, R.id.center_recycler_view, "field 'mCenterRecycler'");
        view = finder.findRequiredView(source, R.id.header_layout, "field 'mHeaderView'");
        target.mHeaderView = finder.castView(view, R.id.header_layout, "field 'mHeaderView'");
        view = finder.findRequiredView(source, R.id.more_recommend_layout, "field 'mMoreRecommendLayout'");
        target.mMoreRecommendLayout = finder.castView(view, R.id.more_recommend_layout, "field 'mMoreRecommendLayout'");
        view = finder.findRequiredView(source, R.id.choose_tag_popup_window, "field 'mLuckyColorTagChooseView'");
        target.mLuckyColorTagChooseView = finder.castView(view, R.id.choose_tag_popup_window, "field 'mLuckyColorTagChooseView'");
        // This is a pixel size taken from resources, not a view, so it needs the context that the
        // finder gets from the source.
        target.dp44 = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.dp_44);
    }

    /**
     * Only the six view fields are nulled. dp44 is an int that holds no view reference, so it
     * keeps its value.
     */
    @Override public void unbind(T target) {
        target.mEmptyView = null;
        target.mScrollView = null;
        target.mCenterRecycler = null;
        target.mHeaderView = null;
        target.mMoreRecommendLayout = null;
        target.mLuckyColorTagChooseView = null;
    }
}
