/*
 * Connects DecodeActivity's annotated fields and click handlers to the views in its layout. bind
 * runs once per layout: it looks up each required id, casts the view to the field's type and
 * stores it on the target. For three of those views it also attaches a debounced click listener
 * that forwards to goLogin, share or goCauseDevReportPage. unbind later sets every field back to
 * null.
 */
package com.seldania.pi.ui.activity.report;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.DecodeTopDeltaLayout;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.custom.report.CodeLabelView;
import com.seldania.pi.ui.custom.report.TheSameFamousView;
import com.seldania.pi.util.radar.RadarView2;

/**
 * The type parameter lets this binder fill DecodeActivity or any subclass of it. Fields are
 * assigned directly, so the matching activity fields must not be private.
 */
public class DecodeActivity$$ViewBinder<T extends com.seldania.pi.ui.activity.report.DecodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.topDeltaView, "field 'mTopDeltaView'");
    target.mTopDeltaView = finder.castView(view, R.id.topDeltaView, "field 'mTopDeltaView'");
    view = finder.findRequiredView(source, R.id.report_container, "field 'mReportContainer'");
    target.mReportContainer = finder.castView(view, R.id.report_container, "field 'mReportContainer'");
    view = finder.findRequiredView(source, R.id.reportNav, "field 'mReportHeaderNav'");
    target.mReportHeaderNav = finder.castView(view, R.id.reportNav, "field 'mReportHeaderNav'");
    // The same view found here is stored in mBtnLogin and also receives the listener, so the field
    // and the click source are one object.
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'goLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btnLogin, "field 'mBtnLogin'");
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the current one. goLogin adds its own fast-double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.moreHotRecommendView, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.moreHotRecommendView, "field 'mMoreHotRecommendLayout'");
    view = finder.findRequiredView(source, R.id.tvDecodeHint, "field 'tvDecodeHint'");
    target.tvDecodeHint = finder.castView(view, R.id.tvDecodeHint, "field 'tvDecodeHint'");
    view = finder.findRequiredView(source, R.id.shareLayout, "field 'mBtnShare' and method 'share'");
    target.mBtnShare = finder.castView(view, R.id.shareLayout, "field 'mBtnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.shareQrView, "field 'mShareQrView'");
    target.mShareQrView = finder.castView(view, R.id.shareQrView, "field 'mShareQrView'");
    view = finder.findRequiredView(source, R.id.iv_qr, "field 'mIvQr'");
    target.mIvQr = finder.castView(view, R.id.iv_qr, "field 'mIvQr'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
    // No cast is done because mShareEmptyHeight is declared as a plain View.
    view = finder.findRequiredView(source, R.id.shareEmptyView, "field 'mShareEmptyHeight'");
    target.mShareEmptyHeight = view;
    view = finder.findRequiredView(source, R.id.scroll_content_layout, "field 'mScrollContentLayout'");
    target.mScrollContentLayout = finder.castView(view, R.id.scroll_content_layout, "field 'mScrollContentLayout'");
    view = finder.findRequiredView(source, R.id.llCodeLabel, "field 'mCodeLabelView'");
    target.mCodeLabelView = finder.castView(view, R.id.llCodeLabel, "field 'mCodeLabelView'");
    view = finder.findRequiredView(source, R.id.theSameFamousView, "field 'mTheSameFamousView'");
    target.mTheSameFamousView = finder.castView(view, R.id.theSameFamousView, "field 'mTheSameFamousView'");
    view = finder.findRequiredView(source, R.id.radarView, "field 'mRadarView'");
    target.mRadarView = finder.castView(view, R.id.radarView, "field 'mRadarView'");
    // Tapping anywhere in the radar container, not only the chart, opens the cause report page.
    view = finder.findRequiredView(source, R.id.radar_container, "field 'mRadarContainer' and method 'goCauseDevReportPage'");
    target.mRadarContainer = finder.castView(view, R.id.radar_container, "field 'mRadarContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCauseDevReportPage();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mScrollView = null;
    target.mTopDeltaView = null;
    target.mReportContainer = null;
    target.mReportHeaderNav = null;
    target.mBtnLogin = null;
    target.mMoreHotRecommendLayout = null;
    target.tvDecodeHint = null;
    target.mBtnShare = null;
    target.mShareQrView = null;
    target.mIvQr = null;
    target.mEmptyView = null;
    target.mShareEmptyHeight = null;
    target.mScrollContentLayout = null;
    target.mCodeLabelView = null;
    target.mTheSameFamousView = null;
    target.mRadarView = null;
    target.mRadarContainer = null;
  }
}
