/*
 * Binds the search screen's five views into SearchFriendFragment's fields by resource id and wires
 * two click handlers, one to onCancelClicked and one to onClearClicked. unbind sets the same five
 * fields back to null. The fragment calls bind through ButterKnife.bind in onViewCreated, so the
 * fields are null until then.
 */
package com.seldania.pi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.ui.custom.EmptyLayout;

public class SearchFriendFragment$$ViewBinder<T extends SearchFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout,
    // so every view bound here must exist in it.
    view = finder.findRequiredView(source, 2131362302, "field 'editSearchFriend'");
    target.editSearchFriend = finder.castView(view, 2131362302, "field 'editSearchFriend'");
    view = finder.findRequiredView(source, 2131363991, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = finder.castView(view, 2131363991, "field 'tvCancel'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on cancel
    // posts one SearchCancelEvent rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, 2131363658, "field 'rvSearchResult'");
    target.rvSearchResult = finder.castView(view, 2131363658, "field 'rvSearchResult'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptLayout'");
    target.mEmptLayout = finder.castView(view, 2131362311, "field 'mEmptLayout'");
    view = finder.findRequiredView(source, 2131362585, "field 'ivClearKeyword' and method 'onClearClicked'");
    target.ivClearKeyword = finder.castView(view, 2131362585, "field 'ivClearKeyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay attached to the views; only the fragment's references are dropped
    // here.
    target.editSearchFriend = null;
    target.tvCancel = null;
    target.rvSearchResult = null;
    target.mEmptLayout = null;
    target.ivClearKeyword = null;
  }
}
