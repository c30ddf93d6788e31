/*
 * Wires a KLHisDecodeActivity to the views of its layout. bind looks up each required id in the
 * source object through the Finder, casts it to the field's type and stores it in the matching
 * field. Three of those views also get click listeners that call goLogin, share and
 * goCauseDevReportPage on the activity. unbind clears the same fields. bind must run before the
 * activity touches any of these fields; the activity does this by calling ButterKnife.bind(this)
 * right after super.onCreate.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLHisDecodeActivity$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.activity.KLHisDecodeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills every field in one pass. findRequiredView throws if an id is absent from the layout,
     * and its description string names the field (and method) in the error, so a missing id fails
     * at bind time rather than as a later NullPointerException.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T kLHisDecodeActivity, Object obj) {
        kLHisDecodeActivity.mScrollView = finder.castView((View) finder.findRequiredView(obj, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        kLHisDecodeActivity.mTopDeltaView = finder.castView((View) finder.findRequiredView(obj, R.id.top_delta_view, "field 'mTopDeltaView'"), R.id.top_delta_view, "field 'mTopDeltaView'");
        kLHisDecodeActivity.mReportContainer = finder.castView((View) finder.findRequiredView(obj, R.id.content_report_layout, "field 'mReportContainer'"), R.id.content_report_layout, "field 'mReportContainer'");
        kLHisDecodeActivity.mReportHeaderNav = finder.castView((View) finder.findRequiredView(obj, R.id.rn_report_nav, "field 'mReportHeaderNav'"), R.id.rn_report_nav, "field 'mReportHeaderNav'");
        // A single lookup serves both the field and the click handler, so the description names
        // both. A missing view reports both in the error.
        View view = (View) finder.findRequiredView(obj, R.id.decode_btn_login, "field 'mBtnLogin' and method 'goLogin'");
        kLHisDecodeActivity.mBtnLogin = finder.castView(view, R.id.decode_btn_login, "field 'mBtnLogin'");
        // DebouncingOnClickListener drops a click that arrives right after another, before the
        // posted reset runs. This stops a double tap from calling goLogin twice; goLogin adds its
        // own fast-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                kLHisDecodeActivity.goLogin();
            }
        });
        kLHisDecodeActivity.mMoreHotRecommendLayout = finder.castView((View) finder.findRequiredView(obj, R.id.more_hot_recommend_list, "field 'mMoreHotRecommendLayout'"), R.id.more_hot_recommend_list, "field 'mMoreHotRecommendLayout'");
        kLHisDecodeActivity.tvDecodeHint = finder.castView((View) finder.findRequiredView(obj, R.id.tv_decode_des_hint, "field 'tvDecodeHint'"), R.id.tv_decode_des_hint, "field 'tvDecodeHint'");
        View view2 = (View) finder.findRequiredView(obj, R.id.btn_share, "field 'mBtnShare' and method 'share'");
        kLHisDecodeActivity.mBtnShare = finder.castView(view2, R.id.btn_share, "field 'mBtnShare'");
        // The share click goes through the same debouncing. This matters because share() opens a
        // dialog and switches the page into share mode each time it runs.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                kLHisDecodeActivity.share();
            }
        });
        kLHisDecodeActivity.mShareQrView = finder.castView((View) finder.findRequiredView(obj, R.id.share_qr_view, "field 'mShareQrView'"), R.id.share_qr_view, "field 'mShareQrView'");
        kLHisDecodeActivity.mIvQr = finder.castView((View) finder.findRequiredView(obj, R.id.iv_qr, "field 'mIvQr'"), R.id.iv_qr, "field 'mIvQr'");
        kLHisDecodeActivity.mEmptyView = finder.castView((View) finder.findRequiredView(obj, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
        // mShareEmptyHeight is declared as a plain View, so no cast is needed and the found view
        // is stored directly.
        kLHisDecodeActivity.mShareEmptyHeight = (View) finder.findRequiredView(obj, R.id.share_empty_view, "field 'mShareEmptyHeight'");
        kLHisDecodeActivity.mScrollContentLayout = finder.castView((View) finder.findRequiredView(obj, R.id.scroll_content_layout, "field 'mScrollContentLayout'"), R.id.scroll_content_layout, "field 'mScrollContentLayout'");
        kLHisDecodeActivity.mCodeLabelView = finder.castView((View) finder.findRequiredView(obj, R.id.code_label_view, "field 'mCodeLabelView'"), R.id.code_label_view, "field 'mCodeLabelView'");
        kLHisDecodeActivity.mTheSameFamousView = finder.castView((View) finder.findRequiredView(obj, R.id.mTheSameFamousView, "field 'mTheSameFamousView'"), R.id.mTheSameFamousView, "field 'mTheSameFamousView'");
        kLHisDecodeActivity.mRadarView = finder.castView((View) finder.findRequiredView(obj, R.id.decode_cause_radar, "field 'mRadarView'"), R.id.decode_cause_radar, "field 'mRadarView'");
        View view3 = (View) finder.findRequiredView(obj, R.id.decode_cause_container, "field 'mRadarContainer' and method 'goCauseDevReportPage'");
        kLHisDecodeActivity.mRadarContainer = finder.castView(view3, R.id.decode_cause_container, "field 'mRadarContainer'");
        // The whole radar container, not only the radar view inside it, is the tap target that
        // opens the cause report.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                kLHisDecodeActivity.goCauseDevReportPage();
            }
        });
    }

    /**
     * Clears only the field references. The click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T kLHisDecodeActivity) {
        kLHisDecodeActivity.mScrollView = null;
        kLHisDecodeActivity.mTopDeltaView = null;
        kLHisDecodeActivity.mReportContainer = null;
        kLHisDecodeActivity.mReportHeaderNav = null;
        kLHisDecodeActivity.mBtnLogin = null;
        kLHisDecodeActivity.mMoreHotRecommendLayout = null;
        kLHisDecodeActivity.tvDecodeHint = null;
        kLHisDecodeActivity.mBtnShare = null;
        kLHisDecodeActivity.mShareQrView = null;
        kLHisDecodeActivity.mIvQr = null;
        kLHisDecodeActivity.mEmptyView = null;
        kLHisDecodeActivity.mShareEmptyHeight = null;
        kLHisDecodeActivity.mScrollContentLayout = null;
        kLHisDecodeActivity.mCodeLabelView = null;
        kLHisDecodeActivity.mTheSameFamousView = null;
        kLHisDecodeActivity.mRadarView = null;
        kLHisDecodeActivity.mRadarContainer = null;
    }
}
