/*
 * Binds the search fragment's five views from its layout into the fragment's fields by id, and
 * hooks the cancel and clear-keyword views to the fragment's click handlers; unbind clears the
 * same fields.
 */
package com.seldania.pi.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class SearchFamousFragment$$ViewBinder<T extends com.seldania.pi.ui.fragment.SearchFamousFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted description
    // is used in that error message.
    view = finder.findRequiredView(source, R.id.edit_search_friend, "field 'editSearchFriend'");
    target.editSearchFriend = finder.castView(view, R.id.edit_search_friend, "field 'editSearchFriend'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener ignores a second click that arrives while the first is still being
    // handled, so rapid taps call onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptLayout'");
    target.mEmptLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptLayout'");
    view = finder.findRequiredView(source, R.id.iv_clear_keyword, "field 'ivClearKeyword' and method 'onClearClicked'");
    target.ivClearKeyword = finder.castView(view, R.id.iv_clear_keyword, "field 'ivClearKeyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled here so they stop pointing at views after the fragment's view is gone;
    // the fragment calls this from onDestroyView.
    target.editSearchFriend = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
    target.mEmptLayout = null;
    target.ivClearKeyword = null;
  }
}
