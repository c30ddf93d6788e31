/*
 * Binds KLUnionCodeActivity's views from the layout source into its fields, wires the
 * scroll-to-top button, and reads two dimension resources into pixel fields. unbind clears the
 * view fields again. Each lookup carries a description of its target field or method, so a missing
 * id or a wrong view type is reported by name.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLUnionCodeActivity$$ViewBinder<T extends KLUnionCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, R.id.nav_header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.view_empty, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.dataLayout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.dataLayout, "field 'mDataLayout'");
    // The button is not stored; it only gets a debounced click listener, so rapid repeat taps call
    // onBtnClick once.
    view = finder.findRequiredView(source, R.id.btnScrollToTop, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    // Resources come from the source's context, so the dimensions resolve for that context's
    // screen density.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels by rounding, and gives at least
    // one pixel for any nonzero size.
    target.dp52 = res.getDimensionPixelSize(R.dimen.dp_52);
    target.dp70 = res.getDimensionPixelSize(R.dimen.dp_70);
  }

  /**
   * Only the six view fields are nulled; dp52 and dp70 are plain ints and keep their values.
   */
  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mDataLayout = null;
  }
}
