/*
 * Binds the single union-code TextView of DecodeUnionCodeAdapter.ViewHolder. bind finds the
 * required view under source and casts it into tvUnionCode, and unbind sets that field back to
 * null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DecodeUnionCodeAdapter$ViewHolder$$ViewBinder<T extends DecodeUnionCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364813, "field 'tvUnionCode'");
    target.tvUnionCode = finder.castView(view, 2131364813, "field 'tvUnionCode'");
  }

  @Override public void unbind(T target) {
    target.tvUnionCode = null;
  }
}
