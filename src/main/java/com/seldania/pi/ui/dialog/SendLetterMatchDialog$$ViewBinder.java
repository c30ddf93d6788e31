/*
 * Wires up the views of SendLetterMatchDialog. Each required view is looked up in the source by
 * its integer id and cast into the matching dialog field. The previous-page, next-page and OK
 * views get debouncing click listeners that call the dialog's handlers. unbind clears the fields
 * again.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SendLetterMatchDialog$$ViewBinder<T extends SendLetterMatchDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364933, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131364933, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131364488, "field 'mTvPageShow'");
    target.mTvPageShow = finder.castView(view, 2131364488, "field 'mTvPageShow'");
    // This view is both stored in a field and given a click listener, so its lookup description
    // names both uses.
    view = finder.findRequiredView(source, 2131362039, "field 'mBtnPrePage' and method 'onPrePageClick'");
    target.mBtnPrePage = finder.castView(view, 2131362039, "field 'mBtnPrePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrePageClick();
      }
    });
    view = finder.findRequiredView(source, 2131362018, "field 'mBtnNextPage' and method 'onNextPageClick'");
    target.mBtnNextPage = finder.castView(view, 2131362018, "field 'mBtnNextPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextPageClick();
      }
    });
    view = finder.findRequiredView(source, 2131363198, "field 'mMailboxAgeSexView'");
    target.mMailboxAgeSexView = finder.castView(view, 2131363198, "field 'mMailboxAgeSexView'");
    // The OK view is never stored in a field; only its listener is attached, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, 2131362024, "method 'onBtnOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnOkClick();
      }
    });
  }

  /**
   * Drops the dialog's references to the five bound views; the click listeners attached in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvPageShow = null;
    target.mBtnPrePage = null;
    target.mBtnNextPage = null;
    target.mMailboxAgeSexView = null;
  }
}
