/*
 * Connects the result view's eight annotated fields to child views found by id in the source, and
 * clears them again on unbind. Each lookup goes through the ButterKnife finder. The finder
 * requires the view to exist and casts it to the field's type, and it passes a field description
 * for use in its error messages.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.TarotAnimButton2;
import com.seldania.pi.ui.custom.tarot.TarotMoreRecommendLayout;

public class TM1_1_ResultView$$ViewBinder<T extends TM1_1_ResultView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws instead of returning null when an id is missing, so every id
        // below must be in the inflated layout. castView then checks that the view has the
        // declared type.
        target.mTMResultTopView = (TM1_1_ResultTopView) finder.castView(finder.findRequiredView(source, R.id.res_id_tarot_result_top, "field 'mTMResultTopView'"), R.id.res_id_tarot_result_top, "field 'mTMResultTopView'");
        target.mTarotScrollView = (CustomScrollView) finder.castView(finder.findRequiredView(source, R.id.res_id_tarot_result, "field 'mTarotScrollView'"), R.id.res_id_tarot_result, "field 'mTarotScrollView'");
        target.mBuyLayout = (TarotAnimButton2) finder.castView(finder.findRequiredView(source, R.id.res_id_tarot_result_buy_layout, "field 'mBuyLayout'"), R.id.res_id_tarot_result_buy_layout, "field 'mBuyLayout'");
        target.mMoreRecommendLayout = (TarotMoreRecommendLayout) finder.castView(finder.findRequiredView(source, R.id.res_id_tarot_result_more, "field 'mMoreRecommendLayout'"), R.id.res_id_tarot_result_more, "field 'mMoreRecommendLayout'");
        target.mBeforeLockLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.res_id_points_locked, "field 'mBeforeLockLayout'"), R.id.res_id_points_locked, "field 'mBeforeLockLayout'");
        target.mAfterLockLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.res_id_points_unlocked, "field 'mAfterLockLayout'"), R.id.res_id_points_unlocked, "field 'mAfterLockLayout'");
        target.mTvTarotTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.res_id_tarot_title, "field 'mTvTarotTitle'"), R.id.res_id_tarot_title, "field 'mTvTarotTitle'");
        target.mTvClickTarotTip = (TextView) finder.castView(finder.findRequiredView(source, R.id.res_id_click_tarot_tip, "field 'mTvClickTarotTip'"), R.id.res_id_click_tarot_tip, "field 'mTvClickTarotTip'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every field is null. The target's null guards, such as those in
        // showBeforeLock and setPrice, rely on this so that later calls do nothing.
        target.mTMResultTopView = null;
        target.mTarotScrollView = null;
        target.mBuyLayout = null;
        target.mMoreRecommendLayout = null;
        target.mBeforeLockLayout = null;
        target.mAfterLockLayout = null;
        target.mTvTarotTitle = null;
        target.mTvClickTarotTip = null;
    }
}
