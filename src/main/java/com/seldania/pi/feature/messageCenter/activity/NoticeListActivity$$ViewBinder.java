/*
 * Connects NoticeListActivity to its views, looking each one up by its R.id constant. bind stores
 * five required views on the target, each cast to its field's type, and gives the back button a
 * click listener that calls onBackClick. unbind nulls the same five fields. bind must run before
 * those fields are read, and a missing view fails with the quoted description.
 */
package com.seldania.pi.feature.messageCenter.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NoticeListActivity$$ViewBinder<T extends NoticeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTopView = (View) finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mHlHeader = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'"), R.id.hl_header, "field 'mHlHeader'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.stll_layout, "field 'mRefreshLayout'"), R.id.stll_layout, "field 'mRefreshLayout'");
    target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mEmptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    // The typed finder call returns a View directly, so no cast is needed before setting the
    // listener; DebouncingOnClickListener ignores a repeat click that arrives before the first has
    // been handled.
    finder.<View>findRequiredView(source, R.id.ib_back, "method 'onBackClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onBackClick();
      }
    });
  }

  /**
   * Clears only the fields set in bind; the back button's listener stays attached.
   */
  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mHlHeader = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
