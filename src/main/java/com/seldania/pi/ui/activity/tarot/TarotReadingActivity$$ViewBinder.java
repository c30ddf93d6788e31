/*
 * Connects TarotReadingActivity to its layout. bind looks up the status-bar view and the title
 * TextView and stores them on the activity. It also routes back-button clicks to onBtnClick
 * through a debouncing listener. unbind clears only the two stored fields.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class TarotReadingActivity$$ViewBinder<T extends TarotReadingActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // goes into the error message.
    target.mTopView = finder.findRequiredView(source, R.id.v_status_bar, "field 'mTopView'");
    target.mTvReadingTitle =
        finder.castView(finder.findRequiredView(source, R.id.tv_reading_title, "field 'mTvReadingTitle'"),
            R.id.tv_reading_title, "field 'mTvReadingTitle'");
    view = finder.findRequiredView(source, R.id.v_back_button, "method 'onBtnClick'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener stays on the back button, and only the field references are released.
    target.mTopView = null;
    target.mTvReadingTitle = null;
  }
}
