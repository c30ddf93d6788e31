/*
 * Copies the four views of the coupon activity's layout into its bound fields and clears them
 * again. bind looks up each id in source and fails with the quoted field name if a view is absent.
 * It casts every view except mTopView to the field's declared type. unbind sets every field back
 * to null.
 */
package com.seldania.pi.feature.jifen.ui.activity;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class JiFenCouponActivity$$ViewBinder<T extends com.seldania.pi.feature.jifen.ui.activity.JiFenCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTopView = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mHeaderNav = finder.castView(finder.findRequiredView(source, R.id.v_headerNav, "field 'mHeaderNav'"), R.id.v_headerNav, "field 'mHeaderNav'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_complexGroup, "field 'mRecyclerView'"), R.id.rv_complexGroup, "field 'mRecyclerView'");
    target.mEmptyLayout = finder.castView(finder.findRequiredView(source, R.id.ept_nodata, "field 'mEmptyLayout'"), R.id.ept_nodata, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHeaderNav = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
