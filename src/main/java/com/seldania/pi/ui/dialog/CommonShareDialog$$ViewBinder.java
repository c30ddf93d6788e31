/*
 * Connects a CommonShareDialog to its inflated layout. bind looks up each of 26 view ids in the
 * source view, casts each view to its field's type and stores it on the target. It also attaches a
 * DebouncingOnClickListener to eight of those views, and each listener forwards to one of the
 * dialog's click handlers. unbind clears the same 26 fields. The dialog calls
 * ButterKnife.bind(this, view) in onViewCreated, so every bound field is null before that call.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * The type bound T lets one binder serve CommonShareDialog and any subclass, since only fields
 * declared on CommonShareDialog are touched.
 */
public class CommonShareDialog$$ViewBinder<T extends CommonShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view is cast into its field and, for
    // clickable ids, also receives the listener, so the field and the listener always refer to the
    // same view object.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails with it when the view is not of the field's type. A layout that drops or
    // retypes any of these ids therefore breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_left_union, "field 'tvLeftUnion'");
    target.tvLeftUnion = finder.castView(view, R.id.tv_left_union, "field 'tvLeftUnion'");
    view = finder.findRequiredView(source, R.id.tv_right_union, "field 'tvRightUnion'");
    target.tvRightUnion = finder.castView(view, R.id.tv_right_union, "field 'tvRightUnion'");
    view = finder.findRequiredView(source, R.id.tv_center_z_z, "field 'tvCenterZZ'");
    target.tvCenterZZ = finder.castView(view, R.id.tv_center_z_z, "field 'tvCenterZZ'");
    view = finder.findRequiredView(source, R.id.tv_master_code, "field 'tvMasterCode'");
    target.tvMasterCode = finder.castView(view, R.id.tv_master_code, "field 'tvMasterCode'");
    view = finder.findRequiredView(source, R.id.tv_left_heart_num, "field 'tvLeftHeartNum'");
    target.tvLeftHeartNum = finder.castView(view, R.id.tv_left_heart_num, "field 'tvLeftHeartNum'");
    view = finder.findRequiredView(source, R.id.tv_right_heart_num, "field 'tvRightHeartNum'");
    target.tvRightHeartNum = finder.castView(view, R.id.tv_right_heart_num, "field 'tvRightHeartNum'");
    view = finder.findRequiredView(source, R.id.tv_left_union_tag, "field 'tvLeftUnionTag'");
    target.tvLeftUnionTag = finder.castView(view, R.id.tv_left_union_tag, "field 'tvLeftUnionTag'");
    view = finder.findRequiredView(source, R.id.tv_right_union_tag, "field 'tvRightUnionTag'");
    target.tvRightUnionTag = finder.castView(view, R.id.tv_right_union_tag, "field 'tvRightUnionTag'");
    view = finder.findRequiredView(source, R.id.tv_bottom_z_z_tag, "field 'tvBottomZZTag'");
    target.tvBottomZZTag = finder.castView(view, R.id.tv_bottom_z_z_tag, "field 'tvBottomZZTag'");
    view = finder.findRequiredView(source, R.id.tv_master_tag, "field 'tvMasterTag'");
    target.tvMasterTag = finder.castView(view, R.id.tv_master_tag, "field 'tvMasterTag'");
    view = finder.findRequiredView(source, R.id.tv_left_heart_tag, "field 'tvLeftHeartTag'");
    target.tvLeftHeartTag = finder.castView(view, R.id.tv_left_heart_tag, "field 'tvLeftHeartTag'");
    view = finder.findRequiredView(source, R.id.tv_right_heart_tag, "field 'tvRightHeartTag'");
    target.tvRightHeartTag = finder.castView(view, R.id.tv_right_heart_tag, "field 'tvRightHeartTag'");
    view = finder.findRequiredView(source, R.id.iv_QR, "field 'ivQR'");
    target.ivQR = finder.castView(view, R.id.iv_QR, "field 'ivQR'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.rl_card, "field 'rlCard'");
    target.rlCard = finder.castView(view, R.id.rl_card, "field 'rlCard'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // For clickable views the description names both the field and the handler method, so a lookup
    // failure reports which callback could not be attached.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so a quick double tap on Cancel reaches onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is the final parameter captured by the listener, so the click reaches whichever
        // dialog instance was passed to bind.
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onSavePicClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSavePicClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wb, "field 'rlWb' and method 'onWBClicked'");
    target.rlWb = finder.castView(view, R.id.rl_wb, "field 'rlWb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onWBClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onWXClicked'");
    target.rlWx = finder.castView(view, R.id.rl_wx, "field 'rlWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onWXClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wx_circle, "field 'rlWxCircle' and method 'onWXCircleClicked'");
    target.rlWxCircle = finder.castView(view, R.id.rl_wx_circle, "field 'rlWxCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onWXCircleClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_q_q, "field 'rlQQ' and method 'onQQClicked'");
    target.rlQQ = finder.castView(view, R.id.rl_q_q, "field 'rlQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onQQClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_q_zone, "field 'rlQZone' and method 'onQZONEClicked'");
    target.rlQZone = finder.castView(view, R.id.rl_q_zone, "field 'rlQZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onQZONEClicked();
      }
    });
    // rl_main_layout gets a listener too; any click that reaches it dismisses the dialog through
    // onEmptyClicked.
    view = finder.findRequiredView(source, R.id.rl_main_layout, "field 'rlMainLayout' and method 'onEmptyClicked'");
    target.rlMainLayout = finder.castView(view, R.id.rl_main_layout, "field 'rlMainLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmptyClicked();
      }
    });
    // mRlBottom gets no listener; the dialog only resizes it in onViewCreated.
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind set, in the same order, but leaves the click listeners
    // attached to the views themselves.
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
    target.ivQR = null;
    target.ivAvatar = null;
    target.rlCard = null;
    target.llContent = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.rlWb = null;
    target.rlWx = null;
    target.rlWxCircle = null;
    target.rlQQ = null;
    target.rlQZone = null;
    target.rlMainLayout = null;
    target.mRlBottom = null;
  }
}
