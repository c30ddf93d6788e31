/*
 * Wires ParentChildReportActivity's view fields to views found in a layout source, and hooks three
 * of those views to the activity's click handlers. bind fetches each view by its integer id
 * through the finder, casts it to the field's declared type and stores it on the target. The
 * quoted description names the field, and for clickable views the handler too, for the finder's
 * message when a view is missing. unbind later clears the same sixteen fields, so bind has to run
 * before the activity touches any of them.
 */
package com.seldania.pi.ui.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T lets one binder serve ParentChildReportActivity or a subclass of it, because it only
 * uses fields and handler methods declared on that activity.
 */
public class ParentChildReportActivity$$ViewBinder<T extends ParentChildReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent, so after bind
        // every field here holds a real view; castView then adapts it to the field type.
        target.reportHeadLayout = finder.castView(finder.findRequiredView(source, 2131363480,
                "field 'reportHeadLayout'"), 2131363480, "field 'reportHeadLayout'");
        target.mReportNav = finder.castView(finder.findRequiredView(source, 2131363481,
                "field 'mReportNav'"), 2131363481, "field 'mReportNav'");
        target.mPersonProfileView = finder.castView(finder.findRequiredView(source, 2131363363,
                "field 'mPersonProfileView'"), 2131363363, "field 'mPersonProfileView'");
        target.rvLeadLanguage = finder.castView(finder.findRequiredView(source, 2131363649,
                "field 'rvLeadLanguage'"), 2131363649, "field 'rvLeadLanguage'");
        target.rvLockedContent = finder.castView(finder.findRequiredView(source, 2131363650,
                "field 'rvLockedContent'"), 2131363650, "field 'rvLockedContent'");
        // The lock view is looked up once and kept in a local, so the same instance fills the
        // field and also receives the click listener.
        View lockView = finder.findRequiredView(source, 2131363484,
                "field 'mReportLockButtonView' and method 'onLockClick'");
        target.mReportLockButtonView = finder.castView(lockView, 2131363484,
                "field 'mReportLockButtonView'");
        // DebouncingOnClickListener collapses a burst of rapid clicks into one doClick, which only
        // forwards to the handler; target is final so the anonymous listener can capture it.
        lockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLockClick();
            }
        });
        target.customScrollView = finder.castView(finder.findRequiredView(source, 2131362224,
                "field 'customScrollView'"), 2131362224, "field 'customScrollView'");
        target.mEmptyLayout = finder.castView(finder.findRequiredView(source, 2131362314,
                "field 'mEmptyLayout'"), 2131362314, "field 'mEmptyLayout'");
        target.tvContentCount = finder.castView(finder.findRequiredView(source, 2131364034,
                "field 'tvContentCount'"), 2131364034, "field 'tvContentCount'");
        // Same pattern as the lock view: one lookup serves both the ivBackUp field and the
        // onBackUpClicked listener.
        View backUpView = finder.findRequiredView(source, 2131361879, "field 'ivBackUp' and method 'onBackUpClicked'");
        target.ivBackUp = finder.castView(backUpView, 2131361879, "field 'ivBackUp'");
        backUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackUpClicked();
            }
        });
        target.tvReportHint = finder.castView(finder.findRequiredView(source, 2131364581,
                "field 'tvReportHint'"), 2131364581, "field 'tvReportHint'");
        // One lookup again serves the mShareLayout field and the onShareClick listener.
        View shareView = finder.findRequiredView(source, 2131362201, "field 'mShareLayout' and method 'onShareClick'");
        target.mShareLayout = finder.castView(shareView, 2131362201, "field 'mShareLayout'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        target.mLayoutPageCount = finder.castView(finder.findRequiredView(source, 2131362933,
                "field 'mLayoutPageCount'"), 2131362933, "field 'mLayoutPageCount'");
        target.mTvAboutLifeNumber = finder.castView(finder.findRequiredView(source, 2131363926,
                "field 'mTvAboutLifeNumber'"), 2131363926, "field 'mTvAboutLifeNumber'");
        target.mUnLockedRecommendLayout = finder.castView(finder.findRequiredView(source, 2131364875,
                "field 'mUnLockedRecommendLayout'"), 2131364875, "field 'mUnLockedRecommendLayout'");
        target.mLockedRecommendLayout = finder.castView(finder.findRequiredView(source, 2131363184,
                "field 'mLockedRecommendLayout'"), 2131363184, "field 'mLockedRecommendLayout'");
    }

    /**
     * Only the fields are cleared here; the click listeners attached in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.reportHeadLayout = null;
        target.mReportNav = null;
        target.mPersonProfileView = null;
        target.rvLeadLanguage = null;
        target.rvLockedContent = null;
        target.mReportLockButtonView = null;
        target.customScrollView = null;
        target.mEmptyLayout = null;
        target.tvContentCount = null;
        target.ivBackUp = null;
        target.tvReportHint = null;
        target.mShareLayout = null;
        target.mLayoutPageCount = null;
        target.mTvAboutLifeNumber = null;
        target.mUnLockedRecommendLayout = null;
        target.mLockedRecommendLayout = null;
    }
}
