/*
 * Binds the two views of a HomeLinkAdapter row into its ViewHolder. bind looks up the title text
 * and the go button by id and casts each into the holder's field. unbind clears both fields so the
 * holder drops its view references.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class HomeLinkAdapter$ViewHolder$$ViewBinder<T extends HomeLinkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_go, "field 'mBtnGo'");
    target.mBtnGo = finder.castView(view, R.id.btn_go, "field 'mBtnGo'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mBtnGo = null;
  }
}
