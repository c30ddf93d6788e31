/*
 * Binds the wish-publishing screen's views, click handlers and one dimension onto a
 * WishingPublicChooseActivity instance. bind looks up each view by its resource id in the source,
 * casts it and stores it in the matching field of the target. Five clickable views (the confirm
 * button and four rows) send their clicks to the target's single onBtnClick. unbind later clears
 * the view fields again, and it is only meaningful after bind.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * The type bound T is WishingPublicChooseActivity or a subclass, so the fields and onBtnClick are
 * written directly with no reflection.
 */
public class WishingPublicChooseActivity$$ViewBinder<T extends WishingPublicChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description text, if the id is absent from the layout.
    // castView then casts to the declared field type, so a mismatch between the layout and a
    // field's type fails here, at bind time.
    view = finder.findRequiredView(source, R.id.keyboardLayout, "field 'mKeyboardLayout'");
    target.mKeyboardLayout = finder.castView(view, R.id.keyboardLayout, "field 'mKeyboardLayout'");
    view = finder.findRequiredView(source, R.id.headerNav, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, R.id.headerNav, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, R.id.publishView, "field 'mPublishView'");
    target.mPublishView = finder.castView(view, R.id.publishView, "field 'mPublishView'");
    view = finder.findRequiredView(source, R.id.publishTopTagView, "field 'mPublishTopTagView'");
    target.mPublishTopTagView = finder.castView(view, R.id.publishTopTagView, "field 'mPublishTopTagView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.rb_open, "field 'mRbOpen'");
    target.mRbOpen = finder.castView(view, R.id.rb_open, "field 'mRbOpen'");
    view = finder.findRequiredView(source, R.id.rb_hidden, "field 'mRbHidden'");
    target.mRbHidden = finder.castView(view, R.id.rb_hidden, "field 'mRbHidden'");
    view = finder.findRequiredView(source, R.id.rb_not_open, "field 'mRbNotOpen'");
    target.mRbNotOpen = finder.castView(view, R.id.rb_not_open, "field 'mRbNotOpen'");
    view = finder.findRequiredView(source, R.id.rg_open_choose, "field 'mRgOpenChoose'");
    target.mRgOpenChoose = finder.castView(view, R.id.rg_open_choose, "field 'mRgOpenChoose'");
    view = finder.findRequiredView(source, R.id.tv_wish_bak_time, "field 'mTvWishBakTime'");
    target.mTvWishBakTime = finder.castView(view, R.id.tv_wish_bak_time, "field 'mTvWishBakTime'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // The confirm button is looked up once and used both as a field and as a click source, which
    // is why its description names both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onBtnClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. A quick double
    // tap on confirm therefore does not go straight into two onBtnClick calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delta_bg, "field 'mIvDeltaBg'");
    target.mIvDeltaBg = finder.castView(view, R.id.iv_delta_bg, "field 'mIvDeltaBg'");
    // The four row containers get a listener only and no field, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.ll_open, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hidden, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_not_open, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wish_bak_time, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The context is taken from the source so the dimension resource can be resolved. dp44
    // receives a pixel size, not a dp count.
    Context context = finder.getContext(source);
    target.dp44 = context.getResources().getDimensionPixelSize(
      R.dimen.integer_44dp);
  }

  /**
   * Clears every view field that bind set, so the activity no longer keeps those views. The
   * listeners on the views and dp44 are left as they are.
   */
  @Override public void unbind(T target) {
    target.mKeyboardLayout = null;
    target.mHeaderNav = null;
    target.mPublishView = null;
    target.mPublishTopTagView = null;
    target.mScrollView = null;
    target.mRbOpen = null;
    target.mRbHidden = null;
    target.mRbNotOpen = null;
    target.mRgOpenChoose = null;
    target.mTvWishBakTime = null;
    target.mEtContent = null;
    target.mBtnConfirm = null;
    target.mIvDeltaBg = null;
  }
}
