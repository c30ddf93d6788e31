/*
 * Binds the three views of one date-navigation row into a DateNavAdapter.ViewHolder. bind finds
 * each required id in the source view, casts it and stores it in the matching holder field. unbind
 * sets the same three fields back to null.
 */
package com.seldania.pi.feature.luckycolor;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class DateNavAdapter$ViewHolder$$ViewBinder<T extends DateNavAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and the quoted
    // field name labels that error.
    view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
    target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mTvWeek = null;
    target.mTvDate = null;
    target.mLlContainer = null;
  }
}
