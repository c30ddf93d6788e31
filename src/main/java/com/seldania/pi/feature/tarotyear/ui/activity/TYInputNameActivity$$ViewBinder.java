/*
 * Connects TYInputNameActivity's fields and click handler to views in its inflated layout. bind
 * looks each id up in source and stores the view, or its cast, into the matching field. Clicks on
 * the submit and back buttons both go to onViewClicked, which tells them apart by view id. unbind
 * clears the six fields again when the activity is torn down.
 */
package com.seldania.pi.feature.tarotyear.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class TYInputNameActivity$$ViewBinder<T extends TYInputNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.tv_reading_title, "field 'mTvReadingTitle'");
    target.mTvReadingTitle = finder.castView(view, R.id.tv_reading_title, "field 'mTvReadingTitle'");
    view = finder.findRequiredView(source, R.id.tarot_check_et, "field 'tarotCheckEt'");
    target.tarotCheckEt = finder.castView(view, R.id.tarot_check_et, "field 'tarotCheckEt'");
    view = finder.findRequiredView(source, R.id.tv_left_label, "field 'mTvLeftLabel'");
    target.mTvLeftLabel = finder.castView(view, R.id.tv_left_label, "field 'mTvLeftLabel'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    // The debouncing listener drops a repeat click that arrives before the previous click is
    // released, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back has no field; it is looked up only to receive the listener.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mTvReadingTitle = null;
    target.tarotCheckEt = null;
    target.mTvLeftLabel = null;
    target.mTvLabel = null;
    target.buttonSubmit = null;
  }
}
