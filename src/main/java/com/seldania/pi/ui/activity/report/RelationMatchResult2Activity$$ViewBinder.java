/*
 * Wires the views of a RelationMatchResult2Activity layout to the activity's fields and click
 * handlers using Butter Knife. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on target, and for three of the views attaches a debounced click
 * listener that calls back into target. The quoted description strings are what Butter Knife puts
 * in the error it raises when a required view is missing from the layout. unbind clears the same
 * fields after the view tree is no longer needed.
 */
package com.seldania.pi.ui.activity.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class RelationMatchResult2Activity$$ViewBinder<T extends RelationMatchResult2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The local is reused only for views that also get a listener, because the listener must
        // be attached to the raw view that was looked up, not just stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.viewTop = (View) view;
        // The description names both the field and the method, so a missing ibBack reports both
        // uses of the view.
        view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClicked'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ibBack, "field 'ibBack'");
        // DebouncingOnClickListener swallows rapid repeat taps, so a double tap on back does not
        // call onBackClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        // Fields without a listener use this one-line form; castView is generic, so the cast to
        // the field's declared type is inferred from the assignment.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onShareBtnClicked'");
        target.llShare = (LinearLayout) finder.castView(view, R.id.llShare, "field 'llShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareBtnClicked();
            }
        });
        target.headLayout = finder.castView(finder.findRequiredView(source, R.id.headLayout, "field 'headLayout'"), R.id.headLayout, "field 'headLayout'");
        target.radarLayout = finder.castView(finder.findRequiredView(source, R.id.radarLayout, "field 'radarLayout'"), R.id.radarLayout, "field 'radarLayout'");
        target.guirenLayout = finder.castView(finder.findRequiredView(source, R.id.guirenLayout, "field 'guirenLayout'"), R.id.guirenLayout, "field 'guirenLayout'");
        target.togetherModeLayout = finder.castView(finder.findRequiredView(source, R.id.togetherModeLayout, "field 'togetherModeLayout'"), R.id.togetherModeLayout, "field 'togetherModeLayout'");
        target.forecastLayout = finder.castView(finder.findRequiredView(source, R.id.forecastLayout, "field 'forecastLayout'"), R.id.forecastLayout, "field 'forecastLayout'");
        target.llHead = finder.castView(finder.findRequiredView(source, R.id.llHead, "field 'llHead'"), R.id.llHead, "field 'llHead'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.shareScrollView = finder.castView(finder.findRequiredView(source, R.id.shareScrollView, "field 'shareScrollView'"), R.id.shareScrollView, "field 'shareScrollView'");
        target.shareHeadLayout = finder.castView(finder.findRequiredView(source, R.id.shareHeadLayout, "field 'shareHeadLayout'"), R.id.shareHeadLayout, "field 'shareHeadLayout'");
        target.shareRadarLayout = finder.castView(finder.findRequiredView(source, R.id.shareRadarLayout, "field 'shareRadarLayout'"), R.id.shareRadarLayout, "field 'shareRadarLayout'");
        target.mKLRecommendArticleView = finder.castView(finder.findRequiredView(source, R.id.mKLRecommendArticleView, "field 'mKLRecommendArticleView'"), R.id.mKLRecommendArticleView, "field 'mKLRecommendArticleView'");
        // btnContinueFind has no field on the activity, only a click method, so nothing for it is
        // assigned here or cleared in unbind.
        view = finder.findRequiredView(source, R.id.btnContinueFind, "method 'onContinueFindGuirenClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueFindGuirenClicked();
            }
        });
    }

    /**
     * Each field set in bind is nulled here so the activity stops holding view references; the
     * click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.viewTop = null;
        target.ibBack = null;
        target.tvTitle = null;
        target.llShare = null;
        target.headLayout = null;
        target.radarLayout = null;
        target.guirenLayout = null;
        target.togetherModeLayout = null;
        target.forecastLayout = null;
        target.llHead = null;
        target.scrollView = null;
        target.shareScrollView = null;
        target.shareHeadLayout = null;
        target.shareRadarLayout = null;
        target.mKLRecommendArticleView = null;
    }
}
