/*
 * Binds the four view fields of AddPiFriendListFragment to views looked up by id in the given
 * source, and clears them again. bind finds each required view, casts it to its field's type and
 * assigns it. unbind sets the same four fields to null, so the two methods must stay in step field
 * for field.
 */
package com.seldania.pi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.PaiMasterCodeSwitchLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddPiFriendListFragment$$ViewBinder<T extends com.seldania.pi.ui.fragment.AddPiFriendListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field description along with the id, so a missing view or a wrong
    // view type can be reported by field name.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyView'");
    target.mEmptyView = (EmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.master_code_switch_layout, "field 'mMasterCodeSwitchLayout'");
    target.mMasterCodeSwitchLayout = (PaiMasterCodeSwitchLayout) finder.castView(view, R.id.master_code_switch_layout, "field 'mMasterCodeSwitchLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references after the view is destroyed keeps the fragment from holding onto it;
    // any field added to bind must be nulled here as well.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mMasterCodeSwitchLayout = null;
  }
}
