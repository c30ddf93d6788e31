/*
 * Attaches the fragment's view fields and its click handling to an inflated layout. bind finds
 * each required view by id in the source, casts it to the field's declared type and assigns it. It
 * then puts debouncing click listeners on the return-to-top and share views, and both forward to
 * the target's onBtnClick. unbind clears only the nine view fields and leaves the click listeners
 * on the views. bind must run once the layout exists, because every lookup is required and its
 * description string names the field or method to report when it fails.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.feature.report.CommonModule.layout.LifeCodeDeltaLayout;
import com.seldania.pi.feature.report.CommonModule.layout.MultiViewContentLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MonthLuckLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.WhatRunningYearLayout;
import com.seldania.pi.ui.custom.CustomScrollView;

import me.kareluo.ui.R;

/**
 * Generic over T, so one binder serves RYUnlockedFragment and any subclass of it with the same
 * fields.
 */
public class RYUnlockedFragment$$ViewBinder<T extends RYUnlockedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field type, so the same id and description
        // are passed again to name the field if the cast fails.
        target.mScrollView = (CustomScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        target.mTopUserInfoLayout = (TopUserInfoLayout) finder.castView((View) finder.findRequiredView(source, R.id.topUserInfoLayout, "field 'mTopUserInfoLayout'"), R.id.topUserInfoLayout, "field 'mTopUserInfoLayout'");
        target.mWhatRunningYearLayout = (WhatRunningYearLayout) finder.castView((View) finder.findRequiredView(source, R.id.what_running_year_layout, "field 'mWhatRunningYearLayout'"), R.id.what_running_year_layout, "field 'mWhatRunningYearLayout'");
        target.mLifeCodeDeltaLayout = (LifeCodeDeltaLayout) finder.castView((View) finder.findRequiredView(source, R.id.life_code_delta_layout, "field 'mLifeCodeDeltaLayout'"), R.id.life_code_delta_layout, "field 'mLifeCodeDeltaLayout'");
        // Three fields share the MultiViewContentLayout type but take distinct pay_layout ids; if
        // the ids are swapped, the decode, explain and cheats content lands in the wrong sections.
        target.m2020LuckDecodeLayout = (MultiViewContentLayout) finder.castView((View) finder.findRequiredView(source, R.id.pay_layout_for_decode, "field 'm2020LuckDecodeLayout'"), R.id.pay_layout_for_decode, "field 'm2020LuckDecodeLayout'");
        target.m2020MonthLuckLayout = (MonthLuckLayout) finder.castView((View) finder.findRequiredView(source, R.id.month_luck_layout_2020, "field 'm2020MonthLuckLayout'"), R.id.month_luck_layout_2020, "field 'm2020MonthLuckLayout'");
        target.mLuckExplainLayout = (MultiViewContentLayout) finder.castView((View) finder.findRequiredView(source, R.id.pay_layout_for_explain, "field 'mLuckExplainLayout'"), R.id.pay_layout_for_explain, "field 'mLuckExplainLayout'");
        target.mOpenLuckCheatsLayout = (MultiViewContentLayout) finder.castView((View) finder.findRequiredView(source, R.id.pay_layout_for_cheats, "field 'mOpenLuckCheatsLayout'"), R.id.pay_layout_for_cheats, "field 'mOpenLuckCheatsLayout'");
        target.mMoreHotRecommendLayout = (MoreHotRecommendLayout) finder.castView((View) finder.findRequiredView(source, R.id.more_hot_recommend_report_layout, "field 'mMoreHotRecommendLayout'"), R.id.more_hot_recommend_report_layout, "field 'mMoreHotRecommendLayout'");
        // One local is reused for both click targets; both lookups are required, so a layout
        // without return_top_layout or share_btn fails inside bind.
        View view;
        view = (View) finder.findRequiredView(source, R.id.return_top_layout, "method 'onBtnClick'");
        // The debouncing listener ignores a repeat click that comes before it re-enables, so a
        // quick double tap on share sends one share-info request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                // The clicked view is passed through because onBtnClick chooses its action by the
                // view's id.
                target.onBtnClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_btn, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the view tree, which is why
        // scrollToTop checks mScrollView for null.
        target.mScrollView = null;
        target.mTopUserInfoLayout = null;
        target.mWhatRunningYearLayout = null;
        target.mLifeCodeDeltaLayout = null;
        target.m2020LuckDecodeLayout = null;
        target.m2020MonthLuckLayout = null;
        target.mLuckExplainLayout = null;
        target.mOpenLuckCheatsLayout = null;
        target.mMoreHotRecommendLayout = null;
    }
}
