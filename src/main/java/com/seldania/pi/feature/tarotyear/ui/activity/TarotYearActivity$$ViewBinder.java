/*
 * Binds TarotYearActivity's top view, share button and title to its layout. Clicks on the share
 * and back buttons go to onBtnClick, which branches on the view id. unbind clears the three stored
 * fields.
 */
package com.seldania.pi.feature.tarotyear.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class TarotYearActivity$$ViewBinder<T extends TarotYearActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    // The share button is both stored in a field and given a listener, so the activity can change
    // its visibility later.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onBtnClick'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reading_title, "field 'mTvYearTitle'");
    target.mTvYearTitle = finder.castView(view, R.id.tv_reading_title, "field 'mTvYearTitle'");
    // Back is looked up only to attach the listener and is never stored.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mBtnShare = null;
    target.mTvYearTitle = null;
  }
}
