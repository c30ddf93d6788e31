/*
 * Connects the views of a DoubleReportResultActivity to its annotated fields and click handlers,
 * and disconnects them again. bind looks up each id in the given source through the ButterKnife
 * Finder, casts the view to the field's type and stores it on the target. For rlLock, backUp and
 * mShareLayout it also attaches a click listener that calls the matching activity method. unbind
 * nulls the same fields. bind needs the target's layout to be in place first, because every lookup
 * is required.
 */
package com.seldania.pi.ui.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * The type bound ties this binder to DoubleReportResultActivity and its subclasses, so every field
 * and method named below must exist on the target and be visible from this package.
 */
public class DoubleReportResultActivity$$ViewBinder<T extends DoubleReportResultActivity > implements ButterKnife.ViewBinder<T > {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup, so a click listener must be attached to the view just found
        // before the next lookup overwrites this variable.
        View view;
        // topView is declared as a plain View, so it is stored without the castView step the other
        // fields use. findRequiredView throws, quoting the description string, when the id is
        // absent from the layout, so a layout mismatch fails here at bind time instead of as a
        // later null.
        target.topView = finder.findRequiredView(source, R.id.topView, "field 'topView'");
        view = finder.findRequiredView(source, R.id.reportHeadLayout, "field 'reportHeadLayout'");
        // castView checks the found view against the field's declared type, so changing a field's
        // class without changing the layout fails at this point.
        target.reportHeadLayout = finder.castView(view, R.id.reportHeadLayout, "field 'reportHeadLayout'");
        view = finder.findRequiredView(source, R.id.ivTopic, "field 'ivTopic'");
        target.ivTopic = finder.castView(view, R.id.ivTopic, "field 'ivTopic'");
        view = finder.findRequiredView(source, R.id.lifeNumberLayout, "field 'lifeNumberLayout'");
        target.lifeNumberLayout = finder.castView(view, R.id.lifeNumberLayout, "field 'lifeNumberLayout'");
        view = finder.findRequiredView(source, R.id.emotionLayout, "field 'emotionLayout'");
        target.emotionLayout = finder.castView(view, R.id.emotionLayout, "field 'emotionLayout'");
        view = finder.findRequiredView(source, R.id.togetherLayout, "field 'togetherLayout'");
        target.togetherLayout = finder.castView(view, R.id.togetherLayout, "field 'togetherLayout'");
        view = finder.findRequiredView(source, R.id.suggestLayout, "field 'suggestLayout'");
        target.suggestLayout = finder.castView(view, R.id.suggestLayout, "field 'suggestLayout'");
        // The description names both the field and its click method, so a failure message points
        // at both bindings for this id.
        view = finder.findRequiredView(source, R.id.rlLock, "field 'rlLock' and method 'onLockClicked'");
        target.rlLock = finder.castView(view, R.id.rlLock, "field 'rlLock'");
        // Clicks go through ButterKnife's debouncing listener, which ignores further clicks for a
        // short moment after each one. onLockClicked adds its own fast-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLockClicked();
            }
        });
        // Views from here on carry no click binding until backUp, so they are only looked up and
        // cast.
        view = finder.findRequiredView(source, R.id.waterWaveView, "field 'waterWaveView'");
        target.waterWaveView = finder.castView(view, R.id.waterWaveView, "field 'waterWaveView'");
        view = finder.findRequiredView(source, R.id.headLayout, "field 'headLayout'");
        target.headLayout = finder.castView(view, R.id.headLayout, "field 'headLayout'");
        view = finder.findRequiredView(source, R.id.customScrollView, "field 'customScrollView'");
        target.customScrollView = finder.castView(view, R.id.customScrollView, "field 'customScrollView'");
        view = finder.findRequiredView(source, R.id.rlReport, "field 'rlReport'");
        target.rlReport = finder.castView(view, R.id.rlReport, "field 'rlReport'");
        view = finder.findRequiredView(source, R.id.tvAboutLifeNumber, "field 'tvAboutLifeNumber'");
        target.tvAboutLifeNumber = finder.castView(view, R.id.tvAboutLifeNumber, "field 'tvAboutLifeNumber'");
        view = finder.findRequiredView(source, R.id.tvLock, "field 'tvLock'");
        target.tvLock = finder.castView(view, R.id.tvLock, "field 'tvLock'");
        view = finder.findRequiredView(source, R.id.rlLockBtn, "field 'rlLockBtn'");
        target.rlLockBtn = finder.castView(view, R.id.rlLockBtn, "field 'rlLockBtn'");
        view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.rlLink1, "field 'rlLink1'");
        target.rlLink1 = finder.castView(view, R.id.rlLink1, "field 'rlLink1'");
        view = finder.findRequiredView(source, R.id.rlLink2, "field 'rlLink2'");
        target.rlLink2 = finder.castView(view, R.id.rlLink2, "field 'rlLink2'");
        view = finder.findRequiredView(source, R.id.rlLink3, "field 'rlLink3'");
        target.rlLink3 = finder.castView(view, R.id.rlLink3, "field 'rlLink3'");
        // backUp is the second of the three ids that get a click binding, and its handler scrolls
        // the report back to the top.
        view = finder.findRequiredView(source, R.id.backUp, "field 'backUp' and method 'onBackUpClicked'");
        target.backUp = finder.castView(view, R.id.backUp, "field 'backUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackUpClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
        // mShareLayout is the last view with a click binding. Its handler either uses cached share
        // info or fetches it first.
        view = finder.findRequiredView(source, R.id.mShareLayout, "field 'mShareLayout' and method 'onShareClick'");
        target.mShareLayout = finder.castView(view, R.id.mShareLayout, "field 'mShareLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        view = finder.findRequiredView(source, R.id.mLlConsult, "field 'mLlConsult'");
        target.mLlConsult = finder.castView(view, R.id.mLlConsult, "field 'mLlConsult'");
        view = finder.findRequiredView(source, R.id.mTvVip, "field 'mTvVip'");
        target.mTvVip = finder.castView(view, R.id.mTvVip, "field 'mTvVip'");
        // Both recommendation views are bound, because the activity shows one or the other
        // depending on the lock state. Both ids must therefore exist in the layout for bind to
        // succeed.
        view = finder.findRequiredView(source, R.id.mRecommendArticleView, "field 'mRecommendArticleView'");
        target.mRecommendArticleView = finder.castView(view, R.id.mRecommendArticleView, "field 'mRecommendArticleView'");
        view = finder.findRequiredView(source, R.id.mRecommendArticleView2, "field 'mRecommendArticleView2'");
        target.mRecommendArticleView2 = finder.castView(view, R.id.mRecommendArticleView2, "field 'mRecommendArticleView2'");
    }

    /**
     * Clears the same 26 fields that bind sets, so the activity no longer holds references to its
     * views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.topView = null;
        target.reportHeadLayout = null;
        target.ivTopic = null;
        target.lifeNumberLayout = null;
        target.emotionLayout = null;
        target.togetherLayout = null;
        target.suggestLayout = null;
        target.rlLock = null;
        target.waterWaveView = null;
        target.headLayout = null;
        target.customScrollView = null;
        target.rlReport = null;
        target.tvAboutLifeNumber = null;
        target.tvLock = null;
        target.rlLockBtn = null;
        target.tvHint = null;
        target.rlLink1 = null;
        target.rlLink2 = null;
        target.rlLink3 = null;
        target.backUp = null;
        target.emptyLayout = null;
        target.mShareLayout = null;
        target.mLlConsult = null;
        target.mTvVip = null;
        target.mRecommendArticleView = null;
        target.mRecommendArticleView2 = null;
    }
}
