/*
 * Connects TheSameFamousView to its inflated layout. bind finds the RecyclerView and stores it in
 * the view's field, then sends clicks on the enter button to OnBtnClick through a debouncing
 * listener. unbind clears the stored field.
 */
package com.seldania.pi.ui.custom.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class TheSameFamousView$$ViewBinder<T extends TheSameFamousView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btnEnterFamous, "method 'OnBtnClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.OnBtnClick(v);

      }
    });
  }

  /**
   * Only the RecyclerView field is cleared here, so the click listener stays on the button.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
