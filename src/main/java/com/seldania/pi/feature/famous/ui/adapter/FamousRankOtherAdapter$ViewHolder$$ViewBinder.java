/*
 * Looks up the five views that FamousRankOtherAdapter's row holder uses, by resource id in the
 * given source, and stores each one in the holder's field of the same name. unbind sets those same
 * five fields back to null. The string passed with each id names the target field, and it appears
 * in the error raised when a required view is missing or has the wrong type.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FamousRankOtherAdapter$ViewHolder$$ViewBinder<T extends FamousRankOtherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView casts the found View to the field's declared type, here LinearLayout. A layout
    // whose container_layout is some other kind fails at this point instead of at a later use.
    target.mContainerLayout = finder.castView((View) finder.findRequiredView(source, R.id.container_layout, "field 'mContainerLayout'"), R.id.container_layout, "field 'mContainerLayout'");
    target.mFlHeader = finder.castView((View) finder.findRequiredView(source, R.id.fl_header, "field 'mFlHeader'"), R.id.fl_header, "field 'mFlHeader'");
    target.mIvTagTitle = finder.castView((View) finder
            .findRequiredView(source, R.id.iv_tag_title, "field 'mIvTagTitle'"), R.id.iv_tag_title, "field 'mIvTagTitle'");
    target.mTvMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
    target.mRecyclerView = finder.castView((View) finder
            .findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no view references. Its fields must not be used again until
    // bind runs again.
    target.mContainerLayout = null;
    target.mFlHeader = null;
    target.mIvTagTitle = null;
    target.mTvMore = null;
    target.mRecyclerView = null;
  }
}
