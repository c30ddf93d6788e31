/*
 * Wires the views of a KLSearchListActivity layout into that activity's fields and routes three
 * clickable views to its single onBtnClick handler. bind finds each required view by id, casts it
 * to the field's type and assigns it, then sets a debounced listener on each clickable view.
 * unbind nulls the eight fields but leaves the listeners on the views.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.HeaderLayout;

public class KLSearchListActivity$$ViewBinder<T extends KLSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // top_view and the two indicator views are kept as plain Views and need no cast.
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'");
    target.mNavHeader = finder.<HeaderLayout>castView(view, R.id.nav_header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.title_bai_ke, "field 'mTitleBaiKe'");
    target.mTitleBaiKe = finder.<TextView>castView(view, R.id.title_bai_ke, "field 'mTitleBaiKe'");
    view = finder.findRequiredView(source, R.id.title_zhuan_ye, "field 'mTitleZhuanYe'");
    target.mTitleZhuanYe = finder.<TextView>castView(view, R.id.title_zhuan_ye, "field 'mTitleZhuanYe'");
    view = finder.findRequiredView(source, R.id.indicator_bai_ke, "field 'mIndicatorBaiKe'");
    target.mIndicatorBaiKe = view;
    view = finder.findRequiredView(source, R.id.indicator_zhuan_ye, "field 'mIndicatorZhuanYe'");
    target.mIndicatorZhuanYe = view;
    view = finder.findRequiredView(source, R.id.iv_kl_lock, "field 'mIvKLLock'");
    target.mIvKLLock = finder.<ImageView>castView(view, R.id.iv_kl_lock, "field 'mIvKLLock'");
    // btn_go_write is both stored in a field and given a click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.btn_go_write, "field 'mBtnGoWrite' and method 'onBtnClick'");
    target.mBtnGoWrite = finder.<ImageView>castView(view, R.id.btn_go_write, "field 'mBtnGoWrite'");
    // The debounced listener drops a click that comes right after another, so a double tap does
    // not run onBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    // btn_back and rl_zhuan_ye only get click listeners; the activity holds no field for them, and
    // onBtnClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhuan_ye, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; any field added to bind should also be nulled here.
    target.mTopView = null;
    target.mNavHeader = null;
    target.mTitleBaiKe = null;
    target.mTitleZhuanYe = null;
    target.mIndicatorBaiKe = null;
    target.mIndicatorZhuanYe = null;
    target.mIvKLLock = null;
    target.mBtnGoWrite = null;
  }
}
