/*
 * Wires five view fields of Sample2_1_ResultView to the views with matching ids under a source,
 * and clears them again. bind looks up each id through the ButterKnife finder, then casts the view
 * to the field's type. The finder fails with the quoted field description when a view is absent.
 * unbind sets the same five fields back to null, so the target no longer holds the views.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample2_1_ResultView$$ViewBinder<T extends Sample2_1_ResultView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted description names the field in the error raised when the id is not found or
        // the cast fails.
        target.mTMResultTopView = finder.castView((View) finder.findRequiredView
                (source, R.id.chosen_tarot_cards_view, "field 'mTMResultTopView'"), R.id
                .chosen_tarot_cards_view, "field 'mTMResultTopView'");
        target.mTarotScrollView = finder.castView((View) finder.findRequiredView
                (source, R.id.tarot_detail_layout, "field 'mTarotScrollView'"), R.id
                .tarot_detail_layout, "field 'mTarotScrollView'");
        target.mBuyLayout = finder.castView((View) finder.findRequiredView
                (source, R.id.buy_layout, "field 'mBuyLayout'"), R.id
                .buy_layout, "field 'mBuyLayout'");
        target.mMoreRecommendLayout = finder.castView((View) finder.findRequiredView
                (source, R.id.tarot_recommend_tarot, "field 'mMoreRecommendLayout'"), R.id
                .tarot_recommend_tarot, "field 'mMoreRecommendLayout'");
        target.mTvTarotTitle = finder.castView((View) finder.findRequiredView
                (source, R.id.tarot_title, "field 'mTvTarotTitle'"), R.id
                .tarot_title, "field 'mTvTarotTitle'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the two lists of fields must stay in step.
        target.mTMResultTopView = null;
        target.mTarotScrollView = null;
        target.mBuyLayout = null;
        target.mMoreRecommendLayout = null;
        target.mTvTarotTitle = null;
    }
}
