/*
 * Connects a HomeMiniReportTitleAdapter row's views to its ViewHolder. bind finds the container
 * layout, the left and right images and the title text by id and casts each into the matching
 * field. unbind nulls all four fields.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class HomeMiniReportTitleAdapter$ViewHolder$$ViewBinder<T extends HomeMiniReportTitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so if the layout lacks any of these ids, bind fails with a message
    // naming the field it could not fill.
    view = finder.findRequiredView(source, R.id.mini_container, "field 'mLyMiniContainer'");
    target.mLyMiniContainer = finder.castView(view, R.id.mini_container, "field 'mLyMiniContainer'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mLyMiniContainer = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvTitle = null;
  }
}
