/*
 * Connects PrivateCommonReportActivity's annotated view fields and click handlers to the views of
 * its inflated layout. bind looks up each view id in source, casts it to the field's declared type
 * and stores it on target. It also attaches click listeners to the share, back-to-top and lock
 * views. unbind later clears the same fields, so bind must run before any field is used and unbind
 * ends that use.
 */
package com.seldania.pi.ui.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * The type bound lets one binder serve PrivateCommonReportActivity or any subclass, because every
 * assignment goes through fields that the activity declares.
 */
public class PrivateCommonReportActivity$$ViewBinder<T extends PrivateCommonReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below applies to the
    // view found just before it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every listed view must exist in the layout; castView then converts the result to the field's
    // type, and the description names the field in any resulting error.
    view = finder.findRequiredView(source, R.id.report_head_layout, "field 'reportHeadLayout'");
    target.reportHeadLayout = finder.castView(view, R.id.report_head_layout, "field 'reportHeadLayout'");
    view = finder.findRequiredView(source, R.id.tv_nick_name2, "field 'tvNickName2'");
    target.tvNickName2 = finder.castView(view, R.id.tv_nick_name2, "field 'tvNickName2'");
    view = finder.findRequiredView(source, R.id.iv_title_icon, "field 'ivTitleIcon'");
    target.ivTitleIcon = finder.castView(view, R.id.iv_title_icon, "field 'ivTitleIcon'");
    view = finder.findRequiredView(source, R.id.tv_money_luck2, "field 'tvMoneyLuck2'");
    target.tvMoneyLuck2 = finder.castView(view, R.id.tv_money_luck2, "field 'tvMoneyLuck2'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_link, "field 'ivLink'");
    target.ivLink = finder.castView(view, R.id.iv_link, "field 'ivLink'");
    view = finder.findRequiredView(source, R.id.tv_report_name2, "field 'tvReportName2'");
    target.tvReportName2 = finder.castView(view, R.id.tv_report_name2, "field 'tvReportName2'");
    view = finder.findRequiredView(source, R.id.rvContent, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rvContent, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.tv_lead_language, "field 'tvLeadLanguage'");
    target.tvLeadLanguage = finder.castView(view, R.id.tv_lead_language, "field 'tvLeadLanguage'");
    view = finder.findRequiredView(source, R.id.report_detail_list, "field 'reportDetailList'");
    target.reportDetailList = finder.castView(view, R.id.report_detail_list, "field 'reportDetailList'");
    // The description names both the rlLock field and the onLockClicked method, because this one
    // view feeds both.
    view = finder.findRequiredView(source, R.id.rl_lock, "field 'rlLock' and method 'onLockClicked'");
    target.rlLock = finder.castView(view, R.id.rl_lock, "field 'rlLock'");
    // target is final so the anonymous listener can capture it; the debouncing base class filters
    // rapid repeat taps before doClick forwards to the activity, and onLockClicked adds its own
    // fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_lock, "field 'flLock'");
    target.flLock = finder.castView(view, R.id.fl_lock, "field 'flLock'");
    view = finder.findRequiredView(source, R.id.tv_report_hint, "field 'tvReportHint'");
    target.tvReportHint = finder.castView(view, R.id.tv_report_hint, "field 'tvReportHint'");
    view = finder.findRequiredView(source, R.id.report_nav_layout, "field 'reportNavLayout'");
    target.reportNavLayout = finder.castView(view, R.id.report_nav_layout, "field 'reportNavLayout'");
    view = finder.findRequiredView(source, R.id.custom_scroll_view, "field 'customScrollView'");
    target.customScrollView = finder.castView(view, R.id.custom_scroll_view, "field 'customScrollView'");
    view = finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'llBottomLayout'");
    target.llBottomLayout = finder.castView(view, R.id.ll_bottom_layout, "field 'llBottomLayout'");
    view = finder.findRequiredView(source, R.id.more_recommend_layout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.more_recommend_layout, "field 'mMoreHotRecommendLayout'");
    view = finder.findRequiredView(source, R.id.wave_view, "field 'waterWaveView'");
    target.waterWaveView = finder.castView(view, R.id.wave_view, "field 'waterWaveView'");
    view = finder.findRequiredView(source, R.id.rl_hint, "field 'rlHint'");
    target.rlHint = finder.castView(view, R.id.rl_hint, "field 'rlHint'");
    view = finder.findRequiredView(source, R.id.back_up, "field 'backUp' and method 'onBackUpClicked'");
    target.backUp = finder.castView(view, R.id.back_up, "field 'backUp'");
    // A tap on the back-to-top arrow is routed to onBackUpClicked, which scrolls the outer scroll
    // view to the top.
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
    view = finder.findRequiredView(source, R.id.share_layout, "field 'mShareLayout' and method 'onShareClick'");
    target.mShareLayout = finder.castView(view, R.id.share_layout, "field 'mShareLayout'");
    // A tap on the share area is routed to onShareClick, which starts the presenter's share
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  /**
   * Nulls each of the 23 fields assigned in bind so the activity stops referencing its views; the
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.reportHeadLayout = null;
    target.tvNickName2 = null;
    target.ivTitleIcon = null;
    target.tvMoneyLuck2 = null;
    target.tvBirthday = null;
    target.ivLink = null;
    target.tvReportName2 = null;
    target.rvContent = null;
    target.tvLeadLanguage = null;
    target.reportDetailList = null;
    target.rlLock = null;
    target.flLock = null;
    target.tvReportHint = null;
    target.reportNavLayout = null;
    target.customScrollView = null;
    target.llBottomLayout = null;
    target.mMoreHotRecommendLayout = null;
    target.waterWaveView = null;
    target.rlHint = null;
    target.backUp = null;
    target.emptyLayout = null;
    target.tvContentCount = null;
    target.mShareLayout = null;
  }
}
