/*
 * Generated ButterKnife binder for WishingPublishView. bind finds eleven views in source and
 * stores each into the matching target field. It also attaches a click listener to eight type
 * buttons, and each of those calls target.onHeaderItemClick with the clicked view. The last three
 * views are bound as fields only. unbind nulls all eleven fields.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WishingPublishView$$ViewBinder<T extends WishingPublishView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a missing id reports both in the
    // error.
    view = finder.findRequiredView(source, 2131362073, "field 'mIvShouHuAiQing' and method 'onHeaderItemClick'");
    target.mIvShouHuAiQing = finder.castView(view, 2131362073, "field 'mIvShouHuAiQing'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick;
    // onHeaderItemClick also guards itself with its animating flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The clicked view is passed on so the handler can switch on its id.
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361963, "field 'mIvFeiHuangTengDa' and method 'onHeaderItemClick'");
    target.mIvFeiHuangTengDa = finder.castView(view, 2131361963, "field 'mIvFeiHuangTengDa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362113, "field 'mIvZhaCaiJinBao' and method 'onHeaderItemClick'");
    target.mIvZhaCaiJinBao = finder.castView(view, 2131362113, "field 'mIvZhaCaiJinBao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362046, "field 'mIvQiuShiJiShun' and method 'onHeaderItemClick'");
    target.mIvQiuShiJiShun = finder.castView(view, 2131362046, "field 'mIvQiuShiJiShun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361942, "field 'mIvChuRuPingAn' and method 'onHeaderItemClick'");
    target.mIvChuRuPingAn = finder.castView(view, 2131361942, "field 'mIvChuRuPingAn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361987, "field 'mIvJianKangChangShou' and method 'onHeaderItemClick'");
    target.mIvJianKangChangShou = finder.castView(view, 2131361987, "field 'mIvJianKangChangShou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362071, "field 'mIvShengChanPingAn' and method 'onHeaderItemClick'");
    target.mIvShengChanPingAn = finder.castView(view, 2131362071, "field 'mIvShengChanPingAn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362058, "field 'mIvSaoChuMeiYun' and method 'onHeaderItemClick'");
    target.mIvSaoChuMeiYun = finder.castView(view, 2131362058, "field 'mIvSaoChuMeiYun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    // These views have no @OnClick entry, so only the field is set.
    view = finder.findRequiredView(source, 2131362549, "field 'mIvAllow'");
    target.mIvAllow = finder.castView(view, 2131362549, "field 'mIvAllow'");
    view = finder.findRequiredView(source, 2131363171, "field 'mLlTopLabel'");
    target.mLlTopLabel = finder.castView(view, 2131363171, "field 'mLlTopLabel'");
    view = finder.findRequiredView(source, 2131364773, "field 'mTvTitleLabel'");
    target.mTvTitleLabel = finder.castView(view, 2131364773, "field 'mTvTitleLabel'");
  }

  @Override public void unbind(T target) {
    // Clears the eleven fields in the same order bind set them.
    target.mIvShouHuAiQing = null;
    target.mIvFeiHuangTengDa = null;
    target.mIvZhaCaiJinBao = null;
    target.mIvQiuShiJiShun = null;
    target.mIvChuRuPingAn = null;
    target.mIvJianKangChangShou = null;
    target.mIvShengChanPingAn = null;
    target.mIvSaoChuMeiYun = null;
    target.mIvAllow = null;
    target.mLlTopLabel = null;
    target.mTvTitleLabel = null;
  }
}
