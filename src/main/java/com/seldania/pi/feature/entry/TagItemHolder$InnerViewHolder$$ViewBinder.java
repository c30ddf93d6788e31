/*
 * Binds the tv_tag view into an InnerViewHolder's mTvTag field and clears it on unbind.
 * findRequiredView fails when the layout has no tv_tag view.
 */
package com.seldania.pi.feature.entry;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TagItemHolder$InnerViewHolder$$ViewBinder<T extends TagItemHolder.InnerViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (TextView) finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTag = null;
  }
}
