/*
 * Wires ThirdAccountActivity's view fields and click handlers to its inflated layout. bind looks
 * up each view by numeric id through the finder. It casts the view when the field's type is
 * narrower than View and attaches debounced click listeners. unbind clears the same nine fields
 * again.
 */
package com.seldania.pi.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class ThirdAccountActivity$$ViewBinder<T extends ThirdAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView and mLine are declared as plain View, so they are assigned without castView. The
    // quoted text names the target member for the finder.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362477, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, 2131362477, "field 'headerLayout'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131362656, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131362656, "field 'mIvIcon'");
    view = finder.findRequiredView(source, 2131364269, "field 'mTvItemTitle'");
    target.mTvItemTitle = finder.castView(view, 2131364269, "field 'mTvItemTitle'");
    view = finder.findRequiredView(source, 2131364888, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, 2131362209, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, 2131362209, "field 'mLlContainer'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    // Both click targets route to the same onClicked with the tapped view, so the activity must
    // tell them apart by getId.
    view = finder.findRequiredView(source, 2131362488, "method 'onClicked'");
    // DebouncingOnClickListener filters rapid repeated taps before doClick. The activity adds its
    // own ClickUtil check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131362921, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTopView = null;
    target.headerLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvIcon = null;
    target.mTvItemTitle = null;
    target.mLine = null;
    target.mLlContainer = null;
    target.mEmptyView = null;
  }
}
