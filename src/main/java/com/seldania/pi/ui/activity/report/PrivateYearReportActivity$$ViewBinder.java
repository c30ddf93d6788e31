/*
 * Connects PrivateYearReportActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching target field and assigns it. It also wires
 * three click handlers that forward to the activity's onLockClicked, onBackUpClicked and
 * onShareClick. unbind clears the same thirty fields. The source passed to bind must contain every
 * listed id, because each lookup is required.
 */
package com.seldania.pi.ui.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class PrivateYearReportActivity$$ViewBinder<T extends com.seldania.pi.ui.activity.report.PrivateYearReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run in a fixed order: each is a findRequiredView followed by castView on the same id.
   * The single local view is reused, so a listener must be attached right after its own lookup,
   * before the next lookup overwrites view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description if the id is absent from
    // source, so binding stops at the first missing id. The same description goes to castView for
    // its wrong-type error.
    view = finder.findRequiredView(source, R.id.report_head_layout, "field 'reportHeadLayout'");
    target.reportHeadLayout = finder.castView(view, R.id.report_head_layout, "field 'reportHeadLayout'");
    view = finder.findRequiredView(source, R.id.headLayout2, "field 'headLayout2'");
    target.headLayout2 = finder.castView(view, R.id.headLayout2, "field 'headLayout2'");
    view = finder.findRequiredView(source, R.id.tv_nick_name_2, "field 'tvNickName2'");
    target.tvNickName2 = finder.castView(view, R.id.tv_nick_name_2, "field 'tvNickName2'");
    view = finder.findRequiredView(source, R.id.iv_title_icon, "field 'ivTitleIcon'");
    target.ivTitleIcon = finder.castView(view, R.id.iv_title_icon, "field 'ivTitleIcon'");
    view = finder.findRequiredView(source, R.id.tv_money_luck_2, "field 'tvMoneyLuck2'");
    target.tvMoneyLuck2 = finder.castView(view, R.id.tv_money_luck_2, "field 'tvMoneyLuck2'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_link, "field 'ivLink'");
    target.ivLink = finder.castView(view, R.id.iv_link, "field 'ivLink'");
    view = finder.findRequiredView(source, R.id.tv_report_name_2, "field 'tvReportName2'");
    target.tvReportName2 = finder.castView(view, R.id.tv_report_name_2, "field 'tvReportName2'");
    view = finder.findRequiredView(source, R.id.ry_content, "field 'ryContent'");
    target.ryContent = finder.castView(view, R.id.ry_content, "field 'ryContent'");
    view = finder.findRequiredView(source, R.id.ry_lead_language, "field 'ryLeadLanguage'");
    target.ryLeadLanguage = finder.castView(view, R.id.ry_lead_language, "field 'ryLeadLanguage'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_detail, "field 'tvDetailDetail'");
    target.tvDetailDetail = finder.castView(view, R.id.tv_detail_detail, "field 'tvDetailDetail'");
    view = finder.findRequiredView(source, R.id.card_view_summary, "field 'cardViewSummary'");
    target.cardViewSummary = finder.castView(view, R.id.card_view_summary, "field 'cardViewSummary'");
    view = finder.findRequiredView(source, R.id.report_detail_list, "field 'reportDetailList'");
    target.reportDetailList = finder.castView(view, R.id.report_detail_list, "field 'reportDetailList'");
    // The description names both the field and the click method, so a missing rl_lock reports that
    // both bindings depend on it.
    view = finder.findRequiredView(source, R.id.rl_lock, "field 'rlLock' and method 'onLockClicked'");
    target.rlLock = finder.castView(view, R.id.rl_lock, "field 'rlLock'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable posted by the previous click, then calls doClick. target is final so the anonymous
    // class can forward to onLockClicked, which also runs its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.customScrollView, "field 'customScrollView'");
    target.customScrollView = finder.castView(view, R.id.customScrollView, "field 'customScrollView'");
    view = finder.findRequiredView(source, R.id.report_nav_layout, "field 'reportNavLayout'");
    target.reportNavLayout = finder.castView(view, R.id.report_nav_layout, "field 'reportNavLayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'llBottomLayout'");
    target.llBottomLayout = finder.castView(view, R.id.ll_bottom_layout, "field 'llBottomLayout'");
    view = finder.findRequiredView(source, R.id.tv_report_hint, "field 'tvReportHint'");
    target.tvReportHint = finder.castView(view, R.id.tv_report_hint, "field 'tvReportHint'");
    view = finder.findRequiredView(source, R.id.fl_lock, "field 'flLock'");
    target.flLock = finder.castView(view, R.id.fl_lock, "field 'flLock'");
    view = finder.findRequiredView(source, R.id.tv_detail_title_1, "field 'tvDetailTitle1'");
    target.tvDetailTitle1 = finder.castView(view, R.id.tv_detail_title_1, "field 'tvDetailTitle1'");
    view = finder.findRequiredView(source, R.id.fleet_time_list, "field 'fleetTimeList'");
    target.fleetTimeList = finder.castView(view, R.id.fleet_time_list, "field 'fleetTimeList'");
    view = finder.findRequiredView(source, R.id.reportDetailEnd, "field 'reportDetailEnd'");
    target.reportDetailEnd = finder.castView(view, R.id.reportDetailEnd, "field 'reportDetailEnd'");
    view = finder.findRequiredView(source, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    view = finder.findRequiredView(source, R.id.ll_link, "field 'llLink'");
    target.llLink = finder.castView(view, R.id.ll_link, "field 'llLink'");
    view = finder.findRequiredView(source, R.id.waterWaveView, "field 'waterWaveView'");
    target.waterWaveView = finder.castView(view, R.id.waterWaveView, "field 'waterWaveView'");
    view = finder.findRequiredView(source, R.id.back_up, "field 'backUp' and method 'onBackUpClicked'");
    target.backUp = finder.castView(view, R.id.back_up, "field 'backUp'");
    // Forwards to onBackUpClicked, which smooth-scrolls the report back to the top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackUpClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    view = finder.findRequiredView(source, R.id.mShareLayout, "field 'mShareLayout' and method 'onShareClick'");
    target.mShareLayout = finder.castView(view, R.id.mShareLayout, "field 'mShareLayout'");
    // Forwards to onShareClick, which shows a loading indicator and asks the presenter for share
    // data.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  /**
   * Sets each bound field back to null in the same order as bind. The click listeners set in bind
   * stay attached to their views and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.reportHeadLayout = null;
    target.headLayout2 = null;
    target.tvNickName2 = null;
    target.ivTitleIcon = null;
    target.tvMoneyLuck2 = null;
    target.tvBirthday = null;
    target.ivLink = null;
    target.tvReportName2 = null;
    target.ryContent = null;
    target.ryLeadLanguage = null;
    target.tvDetailTitle = null;
    target.tvDetailDetail = null;
    target.cardViewSummary = null;
    target.reportDetailList = null;
    target.rlLock = null;
    target.customScrollView = null;
    target.reportNavLayout = null;
    target.llBottomLayout = null;
    target.tvReportHint = null;
    target.flLock = null;
    target.tvDetailTitle1 = null;
    target.fleetTimeList = null;
    target.reportDetailEnd = null;
    target.mMoreHotRecommendLayout = null;
    target.llLink = null;
    target.waterWaveView = null;
    target.backUp = null;
    target.emptyLayout = null;
    target.tvContentCount = null;
    target.mShareLayout = null;
  }
}
