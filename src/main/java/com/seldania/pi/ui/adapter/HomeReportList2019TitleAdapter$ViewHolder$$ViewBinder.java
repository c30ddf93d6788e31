/*
 * Binds the title text of a HomeReportList2019TitleAdapter row. bind finds tv_title by id and
 * casts it into mTvTitle, and unbind clears that field.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class HomeReportList2019TitleAdapter$ViewHolder$$ViewBinder<T extends HomeReportList2019TitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
  }
}
