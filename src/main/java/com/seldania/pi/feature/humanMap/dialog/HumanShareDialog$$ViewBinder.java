/*
 * Wires the fourteen view fields of the share dialog to views in the inflated layout, looking each
 * one up by resource id and casting it to the field's declared type; unbind sets the same fourteen
 * fields back to null.
 */
package com.seldania.pi.feature.humanMap.dialog;

import android.view.View;

import butterknife.ButterKnife;

public class HumanShareDialog$$ViewBinder<T extends HumanShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted text only names
    // the field in that error message.
    view = finder.findRequiredView(source, 2131364419, "field 'tvName'");
    // castView fails the same way when the found view does not match the field's declared type.
    target.tvName = finder.castView(view, 2131364419, "field 'tvName'");
    view = finder.findRequiredView(source, 2131364071, "field 'tvDes'");
    target.tvDes = finder.castView(view, 2131364071, "field 'tvDes'");
    view = finder.findRequiredView(source, 2131362720, "field 'ivPercentImage'");
    target.ivPercentImage = finder.castView(view, 2131362720, "field 'ivPercentImage'");
    // Custom views such as the map and the label panel are looked up and cast exactly like the
    // platform widgets.
    view = finder.findRequiredView(source, 2131361898, "field 'mHumanMapView'");
    target.mHumanMapView = finder.castView(view, 2131361898, "field 'mHumanMapView'");
    view = finder.findRequiredView(source, 2131362275, "field 'mDesignRecyclerView'");
    target.mDesignRecyclerView = finder.castView(view, 2131362275, "field 'mDesignRecyclerView'");
    view = finder.findRequiredView(source, 2131362443, "field 'mGeXingRecyclerView'");
    target.mGeXingRecyclerView = finder.castView(view, 2131362443, "field 'mGeXingRecyclerView'");
    view = finder.findRequiredView(source, 2131363897, "field 'topHumanBodyView'");
    target.topHumanBodyView = finder.castView(view, 2131363897, "field 'topHumanBodyView'");
    view = finder.findRequiredView(source, 2131362487, "field 'mHumanPanelView'");
    target.mHumanPanelView = finder.castView(view, 2131362487, "field 'mHumanPanelView'");
    view = finder.findRequiredView(source, 2131362406, "field 'flPanelView'");
    target.flPanelView = finder.castView(view, 2131362406, "field 'flPanelView'");
    view = finder.findRequiredView(source, 2131362730, "field 'ivQrImage'");
    target.ivQrImage = finder.castView(view, 2131362730, "field 'ivQrImage'");
    view = finder.findRequiredView(source, 2131364489, "field 'tvPai'");
    target.tvPai = finder.castView(view, 2131364489, "field 'tvPai'");
    view = finder.findRequiredView(source, 2131363140, "field 'llQrView'");
    target.llQrView = finder.castView(view, 2131363140, "field 'llQrView'");
    view = finder.findRequiredView(source, 2131362466, "field 'headLayout'");
    target.headLayout = finder.castView(view, 2131362466, "field 'headLayout'");
    // The scroll view is what the share and save actions screenshot, so it must be bound before
    // the share sheet is used.
    view = finder.findRequiredView(source, 2131363693, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131363693, "field 'mScrollView'");
  }

  /**
   * After unbind every field is null, so code that runs later, such as the share sheet callbacks,
   * has to check before use.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvDes = null;
    target.ivPercentImage = null;
    target.mHumanMapView = null;
    target.mDesignRecyclerView = null;
    target.mGeXingRecyclerView = null;
    target.topHumanBodyView = null;
    target.mHumanPanelView = null;
    target.flPanelView = null;
    target.ivQrImage = null;
    target.tvPai = null;
    target.llQrView = null;
    target.headLayout = null;
    target.mScrollView = null;
  }
}
