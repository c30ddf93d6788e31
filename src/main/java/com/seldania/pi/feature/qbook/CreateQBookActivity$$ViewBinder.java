/*
 * Binds CreateQBookActivity's top view, empty layout and history button, and sends clicks on the
 * history button and back button to onBtnClick. The back button is looked up only for its listener
 * and stored in no field, so unbind clears just the three fields.
 */
package com.seldania.pi.feature.qbook;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * 代替findViewById
 * Generated code from Butter Knife. Do not modify!
 */
public class CreateQBookActivity$$ViewBinder<T extends CreateQBookActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // Kept as a plain View, so no cast is needed.
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_btn_my_qbook_history, "field 'mBtnMyQbookHistory' and method 'onBtnClick'");
    target.mBtnMyQbookHistory = finder.castView(view, R.id.tv_btn_my_qbook_history, "field 'mBtnMyQbookHistory'");
    // Debounced like the back button's listener below, so repeated taps open the history screen
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_back_btn, "method 'onBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBtnClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mEmptyLayout = null;
    target.mBtnMyQbookHistory = null;
  }
}
