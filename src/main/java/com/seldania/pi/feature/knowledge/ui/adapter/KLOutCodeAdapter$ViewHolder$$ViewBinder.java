/*
 * Wires the three text views of a KLOutCodeAdapter row holder to their views by id, and drops
 * those references again on unbind.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLOutCodeAdapter$ViewHolder$$ViewBinder<T extends KLOutCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view = finder.findRequiredView(source, R.id.tv_unicode, "field 'mTvUnicode'");
    target.mTvUnicode = finder.castView(view, R.id.tv_unicode, "field 'mTvUnicode'");
  }

  /**
   * Nulls each bound field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.codeTv = null;
    target.details = null;
    target.mTvUnicode = null;
  }
}
