/*
 * Attaches a BeforePurchaseFragment's view fields to its inflated layout and detaches them again.
 * bind looks up each view by numeric id in source through the ButterKnife finder and stores it in
 * the matching target field. For the three card images and the buy layout, bind also routes clicks
 * to target.onBtnClick. unbind nulls the same fourteen fields, so bind has to run before the
 * fragment reads any of them.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BeforePurchaseFragment$$ViewBinder<T extends BeforePurchaseFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed with each id appears only in the failure message when a view
     * is missing or has the wrong type, so it names the field and any click method tied to that
     * view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup, so each listener must be attached
        // before the next lookup reassigns it.
        view = (View) finder.findRequiredView(source, 2131362373, "field 'mFirstOpenImage' and method 'onBtnClick'");
        target.mFirstOpenImage = finder.castView(view, 2131362373, "field 'mFirstOpenImage'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap reaches onBtnClick once. The anonymous
        // listener captures target, which is why the parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, 2131363721, "field 'mSecondOpenImage' and method 'onBtnClick'");
        target.mSecondOpenImage = finder.castView(view, 2131363721, "field 'mSecondOpenImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, 2131363878, "field 'mThirdOpenImage' and method 'onBtnClick'");
        target.mThirdOpenImage = finder.castView(view, 2131363878, "field 'mThirdOpenImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // From here on the views only fill fields and get no click listeners.
        view = (View) finder.findRequiredView(source, 2131364140, "field 'mTvDeFirst'");
        target.mTvDeFirst = finder.castView(view, 2131364140, "field 'mTvDeFirst'");
        view = (View) finder.findRequiredView(source, 2131364629, "field 'mTvDeSecond'");
        target.mTvDeSecond = finder.castView(view, 2131364629, "field 'mTvDeSecond'");
        view = (View) finder.findRequiredView(source, 2131364740, "field 'mTvDeThird'");
        target.mTvDeThird = finder.castView(view, 2131364740, "field 'mTvDeThird'");
        view = (View) finder.findRequiredView(source, 2131364722, "field 'mTvTarotTitle'");
        target.mTvTarotTitle = finder.castView(view, 2131364722, "field 'mTvTarotTitle'");
        view = (View) finder.findRequiredView(source, 2131363844, "field 'mTarotInfoView'");
        target.mTarotInfoView = finder.castView(view, 2131363844, "field 'mTarotInfoView'");
        view = (View) finder.findRequiredView(source, 2131362118, "field 'mBuyLayout' and method 'onBtnClick'");
        target.mBuyLayout = finder.castView(view, 2131362118, "field 'mBuyLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
        view = (View) finder.findRequiredView(source, 2131362984, "field 'mLayoutYouKnow'");
        target.mLayoutYouKnow = finder.castView(view, 2131362984, "field 'mLayoutYouKnow'");
        view = (View) finder.findRequiredView(source, 2131364977, "field 'mYouKnowListLayout'");
        target.mYouKnowListLayout = finder.castView(view, 2131364977, "field 'mYouKnowListLayout'");
        view = (View) finder.findRequiredView(source, 2131364874, "field 'mUnlockYouKnowTitle'");
        target.mUnlockYouKnowTitle = finder.castView(view, 2131364874, "field 'mUnlockYouKnowTitle'");
        view = (View) finder.findRequiredView(source, 2131363994, "field 'mTvCardExplainTip'");
        target.mTvCardExplainTip = finder.castView(view, 2131363994, "field 'mTvCardExplainTip'");
    }

    /**
     * unbind clears only the fields. The listeners set in bind stay on their views and keep a
     * reference to target for as long as those views live.
     */
    @Override public void unbind(T target) {
        target.mFirstOpenImage = null;
        target.mSecondOpenImage = null;
        target.mThirdOpenImage = null;
        target.mTvDeFirst = null;
        target.mTvDeSecond = null;
        target.mTvDeThird = null;
        target.mTvTarotTitle = null;
        target.mTarotInfoView = null;
        target.mBuyLayout = null;
        target.mEmptyView = null;
        target.mLayoutYouKnow = null;
        target.mYouKnowListLayout = null;
        target.mUnlockYouKnowTitle = null;
        target.mTvCardExplainTip = null;
    }
}
