/*
 * Fills ReadMindDetailCodeHolder.InnerViewHolder's title and detail fields from the row view when
 * ButterKnife.bind is called, looking up tv_title and then tv_detail and failing if either is
 * missing or of the wrong type; unbind resets both to null.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class ReadMindDetailCodeHolder$InnerViewHolder$$ViewBinder<T extends ReadMindDetailCodeHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvDetail = null;
  }
}
