/*
 * Attaches the list screen's four view fields and routes clicks on its add button to onBtnClick.
 * bind finds each required view and casts it to the field's type. The button click goes through a
 * debouncing listener, which suppresses rapid repeat clicks. unbind nulls the four fields but
 * leaves the listener on the button.
 */
package com.seldania.pi.feature.commonPeople;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommonPeopleListActivity$$ViewBinder<T extends CommonPeopleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363481, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131363481, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363466, "field 'mRecycler'");
    view = finder.findRequiredView(source, 2131363464, "field 'mRecyclerContainerLayout'");
    target.mRecyclerContainerLayout = finder.castView(view, 2131363464, "field 'mRecyclerContainerLayout'");
    // The button is looked up only to attach the click listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, 2131361914, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeaderNav = null;
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRecyclerContainerLayout = null;
  }
}
