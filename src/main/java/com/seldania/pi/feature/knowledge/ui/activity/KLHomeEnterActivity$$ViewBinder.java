/*
 * Wires the view fields of a KLHomeEnterActivity to views found in a source object and reads two
 * dimension resources into the activity. Each bound view is found by id through the finder and
 * cast to its field's type. Four of those views get click listeners that all forward to
 * target.onBtnClick. unbind clears the view fields again, but leaves the dimension values in
 * place.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class KLHomeEnterActivity$$ViewBinder<T extends KLHomeEnterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the source, a resource id, and a description that is used in the
    // error raised when no view has that id; mTopView is a plain View, so it needs no castView
    // step.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362477, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, 2131362477, "field 'mNavHeader'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    // The same view serves as both a field and a click source, so the listener is set on the found
    // view right after the cast.
    view = finder.findRequiredView(source, 2131361901, "field 'mBottomBtnLayout' and method 'onBtnClick'");
    target.mBottomBtnLayout = finder.castView(view, 2131361901, "field 'mBottomBtnLayout'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession and
    // only then calls doClick, so rapid taps reach onBtnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onBtnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, 2131362097, "field 'mBtnToPurchase' and method 'onBtnClick'");
    target.mBtnToPurchase = finder.castView(view, 2131362097, "field 'mBtnToPurchase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onBtnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, 2131364010, "field 'mTvCheckMore'");
    target.mTvCheckMore = finder.castView(view, 2131364010, "field 'mTvCheckMore'");
    view = finder.findRequiredView(source, 2131362157, "field 'mCheckAllBaiKeLayout' and method 'onBtnClick'");
    target.mCheckAllBaiKeLayout = finder.castView(view, 2131362157, "field 'mCheckAllBaiKeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onBtnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, 2131361979, "field 'mBtnGoWrite' and method 'onBtnClick'");
    target.mBtnGoWrite = finder.castView(view, 2131361979, "field 'mBtnGoWrite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onBtnClick(clicked);
        }
      });
    // getDimensionPixelSize turns the dimensions into whole pixels, so dp52 and dp70 hold pixel
    // sizes, which the activity uses as bottom bar heights and list padding.
    Resources res = finder.getContext(source).getResources();
    target.dp52 = res.getDimensionPixelSize(2131165382);
    target.dp70 = res.getDimensionPixelSize(2131165386);
  }

  @Override
  public void unbind(T target) {
    // Only view references are nulled; dp52 and dp70 keep their values and the click listeners
    // stay attached to the views.
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mBottomBtnLayout = null;
    target.mBtnToPurchase = null;
    target.mTvCheckMore = null;
    target.mCheckAllBaiKeLayout = null;
    target.mBtnGoWrite = null;
  }
}
