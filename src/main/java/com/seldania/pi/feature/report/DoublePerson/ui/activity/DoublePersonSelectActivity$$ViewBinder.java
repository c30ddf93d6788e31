/*
 * Connects DoublePersonSelectActivity to its layout: bind looks up each required view by id, casts
 * it into the matching activity field, and attaches click listeners that forward to onBtnClick;
 * unbind clears the fields. bind must run before the activity reads any of these fields.
 * findRequiredView fails with the given description when an id is missing from the layout, so the
 * layout and this field list must agree.
 */
package com.seldania.pi.feature.report.DoublePerson.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.DoublePerson.ui.layout.SelectLeaderLanguageLayout;
import com.seldania.pi.feature.report.DoublePerson.ui.layout.SelectPersonLayout;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

public class DoublePersonSelectActivity$$ViewBinder<T extends DoublePersonSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single view variable is reused for every lookup, so each field is assigned right
        // after its own lookup and before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.top_scroll_view, "field 'mScrollView'");
        target.mScrollView = (CustomScrollView) finder.castView(view, R.id.top_scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.ll_main_layout, "field 'mMainLayout'");
        target.mMainLayout = (LinearLayout) finder.castView(view, R.id.ll_main_layout, "field 'mMainLayout'");
        view = finder.findRequiredView(source, R.id.nv_report_nav_layout, "field 'mReportNavLayout'");
        target.mReportNavLayout = (ReportNavLayout) finder.castView(view, R.id.nv_report_nav_layout, "field 'mReportNavLayout'");
        view = finder.findRequiredView(source, R.id.sl_report_leader_language, "field 'mLeaderLanguageLayout'");
        target.mLeaderLanguageLayout = (SelectLeaderLanguageLayout) finder.castView(view, R.id.sl_report_leader_language, "field 'mLeaderLanguageLayout'");
        view = finder.findRequiredView(source, R.id.rl_report_grid, "field 'mReportGridLayout'");
        target.mReportGridLayout = (ReportGridLayout) finder.castView(view, R.id.rl_report_grid, "field 'mReportGridLayout'");
        view = finder.findRequiredView(source, R.id.tv_choose_title, "field 'mTvChooseTitle'");
        target.mTvChooseTitle = (TextView) finder.castView(view, R.id.tv_choose_title, "field 'mTvChooseTitle'");
        view = finder.findRequiredView(source, R.id.sp_select_first_person, "field 'mFirstPersonLayout' and method 'onBtnClick'");
        target.mFirstPersonLayout = (SelectPersonLayout) finder.castView(view, R.id.sp_select_first_person, "field 'mFirstPersonLayout'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a quick double tap reaches onBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sp_select_second_person, "field 'mSecondPersonLayout' and method 'onBtnClick'");
        target.mSecondPersonLayout = (SelectPersonLayout) finder.castView(view, R.id.sp_select_second_person, "field 'mSecondPersonLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.el_report_grid_empty, "field 'mEmptyLayout'");
        target.mEmptyLayout = (EmptyLayout) finder.castView(view, R.id.el_report_grid_empty, "field 'mEmptyLayout'");
        // The start button has no field; only its click listener is attached, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_start_report, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mScrollView = null;
        target.mMainLayout = null;
        target.mReportNavLayout = null;
        target.mLeaderLanguageLayout = null;
        target.mReportGridLayout = null;
        target.mTvChooseTitle = null;
        target.mFirstPersonLayout = null;
        target.mSecondPersonLayout = null;
        target.mEmptyLayout = null;
    }
}
