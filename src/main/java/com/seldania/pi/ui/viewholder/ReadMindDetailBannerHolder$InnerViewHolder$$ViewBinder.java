/*
 * Assigns ReadMindDetailBannerHolder.InnerViewHolder's single title field from the inflated banner
 * row when ButterKnife.bind runs, failing if tv_main_title is absent, and clears it to null in
 * unbind.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class ReadMindDetailBannerHolder$InnerViewHolder$$ViewBinder<T extends ReadMindDetailBannerHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'mTvMainTitle'");
    target.mTvMainTitle = finder.castView(view, R.id.tv_main_title, "field 'mTvMainTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvMainTitle = null;
  }
}
