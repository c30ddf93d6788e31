/*
 * ButterKnife binder that looks up three views by id in source and assigns them, cast, to the
 * fields of TarotMoreRecommendLayout; findRequiredView fails with the quoted field name if one of
 * the ids is absent.
 */
package com.seldania.pi.ui.custom.tarot;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TarotMoreRecommendLayout$$ViewBinder<T extends com.seldania.pi.ui.custom.tarot.TarotMoreRecommendLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTitleIcon, "field 'mIvTitleIcon'");
    target.mIvTitleIcon = finder.castView(view, R.id.ivTitleIcon, "field 'mIvTitleIcon'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvRecommendDataTip, "field 'mTvRecommendDataTip'");
    target.mTvRecommendDataTip = finder.castView(view, R.id.tvRecommendDataTip, "field 'mTvRecommendDataTip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields on unbind drops the layout's references to its views.
    target.mIvTitleIcon = null;
    target.mRecyclerView = null;
    target.mTvRecommendDataTip = null;
  }
}
