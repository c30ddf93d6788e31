/*
 * Fills the three view fields of a KLHomeEnterGridAdapter.ViewHolder from its item layout and
 * clears them again. bind finds each id as a required view and casts it to the field's type;
 * unbind sets the same three fields to null.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLHomeEnterGridAdapter$ViewHolder$$ViewBinder<T extends KLHomeEnterGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string lets a missing view be reported by field name.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
