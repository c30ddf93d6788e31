/*
 * Binds the views of ExclusiveLoveUnlockedFragment from its layout and wires two click targets to
 * the fragment. bind() looks up each view, casts it and assigns it to its field. unbind() clears
 * those fields.
 */
package com.seldania.pi.feature.report.ExclusiveLove.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.custom.report.PersonProfileView;

import me.kareluo.ui.R;

/**
 * T is bounded by ExclusiveLoveUnlockedFragment so bind() can write the fragment's package-private
 * view fields directly.
 */
public class ExclusiveLoveUnlockedFragment$$ViewBinder<T extends ExclusiveLoveUnlockedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source, so a layout without any of
        // these views stops binding instead of leaving a null field.
        target.mScrollView = (CustomScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        target.reportHeadLayout = (ReportHeadLayout) finder.castView((View) finder.findRequiredView(source, 2131363480, "field 'reportHeadLayout'"), 2131363480, "field 'reportHeadLayout'");
        target.mPersonProfileView = (PersonProfileView) finder.castView((View) finder.findRequiredView(source, 2131363363, "field 'mPersonProfileView'"), 2131363363, "field 'mPersonProfileView'");
        target.rvLeadLanguage = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363649, "field 'rvLeadLanguage'"), 2131363649, "field 'rvLeadLanguage'");
        target.rvLockedContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363650, "field 'rvLockedContent'"), 2131363650, "field 'rvLockedContent'");
        target.mMoreHotRecommendLayout = (MoreHotRecommendLayout) finder.castView((View) finder.findRequiredView(source, 2131363298, "field 'mMoreHotRecommendLayout'"), 2131363298, "field 'mMoreHotRecommendLayout'");
        ((View) finder.findRequiredView(source, 2131361879, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
        ((View) finder.findRequiredView(source, 2131363740, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
    }

    /**
     * Only the six view fields are cleared here; the click listeners set in bind() stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mScrollView = null;
        target.reportHeadLayout = null;
        target.mPersonProfileView = null;
        target.rvLeadLanguage = null;
        target.rvLockedContent = null;
        target.mMoreHotRecommendLayout = null;
    }
}
