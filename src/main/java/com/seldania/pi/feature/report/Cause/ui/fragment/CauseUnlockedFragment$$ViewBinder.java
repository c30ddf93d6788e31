/*
 * Connects the fragment's view fields to the views in its inflated layout, and routes clicks on
 * three buttons to the fragment's single click handler. bind must run before any of those fields
 * are read, and unbind clears the field references again. A field resolves only when the layout
 * holds a view with the matching id and that view is of the field's type.
 */
package com.seldania.pi.feature.report.Cause.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.util.radar.RadarView2;

import me.kareluo.ui.R;

/**
 * Generic over the fragment type, so a subclass of CauseUnlockedFragment reuses the same binder.
 * Each field it touches must be visible from this package, which is why the fragment's fields are
 * package-private.
 */
public class CauseUnlockedFragment$$ViewBinder<T extends CauseUnlockedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field in that error. The layout must therefore contain every one of these ids.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        // castView fails with an error naming this field when the found view is not a
        // CustomScrollView, so a type change in the layout surfaces here.
        target.mScrollView = (CustomScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.reportHeadLayout, "field 'reportHeadLayout'");
        target.reportHeadLayout = (ReportHeadLayout) finder.castView(view, R.id.reportHeadLayout, "field 'reportHeadLayout'");
        view = finder.findRequiredView(source, R.id.tvNickname, "field 'tvNickname'");
        target.tvNickname = (TextView) finder.castView(view, R.id.tvNickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.ivTitleIcon, "field 'ivTitleIcon'");
        target.ivTitleIcon = (ImageView) finder.castView(view, R.id.ivTitleIcon, "field 'ivTitleIcon'");
        view = finder.findRequiredView(source, R.id.ivLink, "field 'ivLink'");
        target.ivLink = (ImageView) finder.castView(view, R.id.ivLink, "field 'ivLink'");
        view = finder.findRequiredView(source, R.id.tvReportName2, "field 'tvReportName2'");
        target.tvReportName2 = (TextView) finder.castView(view, R.id.tvReportName2, "field 'tvReportName2'");
        view = finder.findRequiredView(source, R.id.tvMoneyLuck2, "field 'tvMoneyLuck2'");
        target.tvMoneyLuck2 = (TextView) finder.castView(view, R.id.tvMoneyLuck2, "field 'tvMoneyLuck2'");
        view = finder.findRequiredView(source, R.id.rvLeadLanguage, "field 'rvLeadLanguage'");
        target.rvLeadLanguage = (RecyclerView) finder.castView(view, R.id.rvLeadLanguage, "field 'rvLeadLanguage'");
        view = finder.findRequiredView(source, R.id.rvContent, "field 'rvContent'");
        target.rvContent = (RecyclerView) finder.castView(view, R.id.rvContent, "field 'rvContent'");
        view = finder.findRequiredView(source, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
        target.mMoreHotRecommendLayout = (MoreHotRecommendLayout) finder.castView(view, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
        view = finder.findRequiredView(source, R.id.mRadarView, "field 'mRadarView'");
        target.mRadarView = (RadarView2) finder.castView(view, R.id.mRadarView, "field 'mRadarView'");
        view = finder.findRequiredView(source, R.id.mRadarContainer, "field 'mRadarContainer'");
        target.mRadarContainer = (LinearLayout) finder.castView(view, R.id.mRadarContainer, "field 'mRadarContainer'");
        // The three click bindings look the view up only to attach a listener and assign no field,
        // which is why their descriptions say "method" and not "field".
        view = finder.findRequiredView(source, R.id.btnScrollToTop, "method 'onBtnClick'");
        // DebouncingOnClickListener drops rapid repeat clicks until the earlier one has been
        // handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Each listener forwards the clicked view, and onBtnClick switches on its id to
                // tell the three buttons apart.
                target.onBtnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivShare, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnWeekSummaryDistribute, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are nulled here. The click listeners stay attached to the views
        // and keep a reference to target until the views themselves are discarded.
        target.mScrollView = null;
        target.reportHeadLayout = null;
        target.tvNickname = null;
        target.ivTitleIcon = null;
        target.ivLink = null;
        target.tvReportName2 = null;
        target.tvMoneyLuck2 = null;
        target.rvLeadLanguage = null;
        target.rvContent = null;
        target.mMoreHotRecommendLayout = null;
        target.mRadarView = null;
        target.mRadarContainer = null;
    }
}
