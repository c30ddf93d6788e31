/*
 * Connects a MyIdentityCardActivity to its views: it finds each view by id in the given source,
 * stores it in the matching activity field, and sets click handlers on some of them that call
 * activity methods. bind looks up each id with the Finder's findRequiredView and then converts the
 * result to the field's declared type with castView. For views that also have a handler, it sets a
 * DebouncingOnClickListener whose doClick calls one method on the target. unbind only nulls the
 * fields again and does not touch the listeners. The activity may read these fields only after
 * bind has run, and they are null again after unbind.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by MyIdentityCardActivity, and the binder lives in the same package, so it can
 * assign the activity's package-visible fields directly; those fields therefore cannot be made
 * private without breaking this class.
 */
public class MyIdentityCardActivity$$ViewBinder<T extends MyIdentityCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves the views one at a time in a fixed order; if an id is missing, findRequiredView
   * throws at that view, so the later fields stay unassigned and their listeners are never set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below must be attached right after
    // its own findRequiredView call, before view is reassigned to the next lookup.
    View view;
    // The quoted text only labels the field in error messages; the numeric id is what selects the
    // view.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    // castView converts the found View to the field's declared type, so a layout whose view has
    // the wrong type fails here during binding rather than at first use.
    target.mTopView = finder.castView(view, 2131363912, "field 'mTopView'");
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131364797, "field 'tvLeftUnion'");
    target.tvLeftUnion = finder.castView(view, 2131364797, "field 'tvLeftUnion'");
    view = finder.findRequiredView(source, 2131364800, "field 'tvRightUnion'");
    target.tvRightUnion = finder.castView(view, 2131364800, "field 'tvRightUnion'");
    view = finder.findRequiredView(source, 2131363977, "field 'tvCenterZZ'");
    target.tvCenterZZ = finder.castView(view, 2131363977, "field 'tvCenterZZ'");
    view = finder.findRequiredView(source, 2131364372, "field 'tvMasterCode'");
    target.tvMasterCode = finder.castView(view, 2131364372, "field 'tvMasterCode'");
    view = finder.findRequiredView(source, 2131364319, "field 'tvLeftHeartNum'");
    target.tvLeftHeartNum = finder.castView(view, 2131364319, "field 'tvLeftHeartNum'");
    view = finder.findRequiredView(source, 2131364597, "field 'tvRightHeartNum'");
    target.tvRightHeartNum = finder.castView(view, 2131364597, "field 'tvRightHeartNum'");
    view = finder.findRequiredView(source, 2131364336, "field 'tvLeftUnionTag'");
    target.tvLeftUnionTag = finder.castView(view, 2131364336, "field 'tvLeftUnionTag'");
    view = finder.findRequiredView(source, 2131364613, "field 'tvRightUnionTag'");
    target.tvRightUnionTag = finder.castView(view, 2131364613, "field 'tvRightUnionTag'");
    view = finder.findRequiredView(source, 2131363981, "field 'tvBottomZZTag'");
    target.tvBottomZZTag = finder.castView(view, 2131363981, "field 'tvBottomZZTag'");
    view = finder.findRequiredView(source, 2131364378, "field 'tvMasterTag'");
    target.tvMasterTag = finder.castView(view, 2131364378, "field 'tvMasterTag'");
    view = finder.findRequiredView(source, 2131364320, "field 'tvLeftHeartTag'");
    target.tvLeftHeartTag = finder.castView(view, 2131364320, "field 'tvLeftHeartTag'");
    view = finder.findRequiredView(source, 2131364598, "field 'tvRightHeartTag'");
    target.tvRightHeartTag = finder.castView(view, 2131364598, "field 'tvRightHeartTag'");
    view = finder.findRequiredView(source, 2131363524, "field 'rlCard'");
    target.rlCard = finder.castView(view, 2131363524, "field 'rlCard'");
    view = finder.findRequiredView(source, 2131362660, "field 'ivIdentityCard'");
    target.ivIdentityCard = finder.castView(view, 2131362660, "field 'ivIdentityCard'");
    view = finder.findRequiredView(source, 2131362558, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131362558, "field 'ivAvatar'");
    // When a view also has a click handler, the label names both the field and the method it
    // feeds.
    view = finder.findRequiredView(source, 2131364776, "field 'tvToIndex' and method 'onToIndex'");
    target.tvToIndex = finder.castView(view, 2131364776, "field 'tvToIndex'");
    // The debouncing listener drops rapid repeated taps before doClick is called, so one burst of
    // clicks does not run onToIndex several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToIndex();
      }
    });
    view = finder.findRequiredView(source, 2131364648, "field 'tvShare' and method 'shareOrSave'");
    target.tvShare = finder.castView(view, 2131364648, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOrSave();
      }
    });
    view = finder.findRequiredView(source, 2131362488, "field 'ibBack' and method 'onBackClicked'");
    target.ibBack = finder.castView(view, 2131362488, "field 'ibBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, 2131362731, "field 'ivQR'");
    target.ivQR = finder.castView(view, 2131362731, "field 'ivQR'");
    view = finder.findRequiredView(source, 2131364549, "field 'tvHint'");
    target.tvHint = finder.castView(view, 2131364549, "field 'tvHint'");
    view = finder.findRequiredView(source, 2131364550, "field 'tvHint1'");
    target.tvHint1 = finder.castView(view, 2131364550, "field 'tvHint1'");
    view = finder.findRequiredView(source, 2131362705, "field 'ivIdentityBg'");
    target.ivIdentityBg = finder.castView(view, 2131362705, "field 'ivIdentityBg'");
    view = finder.findRequiredView(source, 2131364649, "field 'tvShare2' and method 'shareOrSave2'");
    target.tvShare2 = finder.castView(view, 2131364649, "field 'tvShare2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOrSave2();
      }
    });
    view = finder.findRequiredView(source, 2131363517, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, 2131363517, "field 'rlBottom'");
    view = finder.findRequiredView(source, 2131363075, "field 'llContent'");
    target.llContent = finder.castView(view, 2131363075, "field 'llContent'");
    // This view is looked up only to receive a listener; no field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, 2131363536, "method 'onDownloadClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClicked();
      }
    });
  }

  /**
   * Nulls the same 27 fields that bind assigned, in the same order, so the activity keeps no view
   * references; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.tvTitle = null;
    target.tvLeftUnion = null;
    target.tvRightUnion = null;
    target.tvCenterZZ = null;
    target.tvMasterCode = null;
    target.tvLeftHeartNum = null;
    target.tvRightHeartNum = null;
    target.tvLeftUnionTag = null;
    target.tvRightUnionTag = null;
    target.tvBottomZZTag = null;
    target.tvMasterTag = null;
    target.tvLeftHeartTag = null;
    target.tvRightHeartTag = null;
    target.rlCard = null;
    target.ivIdentityCard = null;
    target.ivAvatar = null;
    target.tvToIndex = null;
    target.tvShare = null;
    target.ibBack = null;
    target.ivQR = null;
    target.tvHint = null;
    target.tvHint1 = null;
    target.ivIdentityBg = null;
    target.tvShare2 = null;
    target.rlBottom = null;
    target.llContent = null;
  }
}
