/*
 * Fills DeltaAdapter.ViewHolder's four view fields. bind finds each required view under source,
 * casts it to the field's type and stores it on target, and unbind nulls the same fields. A layout
 * lacking any of these views fails in bind, reporting the quoted field name.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeltaAdapter$ViewHolder$$ViewBinder<T extends DeltaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364066, "field 'mTvDelta'");
    target.mTvDelta = finder.castView(view, 2131364066, "field 'mTvDelta'");
    view = finder.findRequiredView(source, 2131364397, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, 2131364397, "field 'mTvMoney'");
    view = finder.findRequiredView(source, 2131363073, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, 2131363073, "field 'mLlContainer'");
    view = finder.findRequiredView(source, 2131364399, "field 'mTvMoneySymbol'");
    target.mTvMoneySymbol = finder.castView(view, 2131364399, "field 'mTvMoneySymbol'");
  }

  @Override public void unbind(T target) {
    target.mTvDelta = null;
    target.mTvMoney = null;
    target.mLlContainer = null;
    target.mTvMoneySymbol = null;
  }
}
