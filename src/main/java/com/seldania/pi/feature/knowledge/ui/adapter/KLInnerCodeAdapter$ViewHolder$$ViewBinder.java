/*
 * Fills the two TextView fields of a KLInnerCodeAdapter.ViewHolder from its item layout, requiring
 * both views to exist, and sets them back to null in unbind.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLInnerCodeAdapter$ViewHolder$$ViewBinder<T extends KLInnerCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is found as required and cast to TextView; the description names the field if the
    // id is absent.
    view = finder.findRequiredView(source, R.id.innerNumber_v_tv, "field 'innerNumberVTv'");
    target.innerNumberVTv = finder.castView(view, R.id.innerNumber_v_tv, "field 'innerNumberVTv'");
    view = finder.findRequiredView(source, R.id.unionDetails, "field 'unionDetails'");
    target.unionDetails = finder.castView(view, R.id.unionDetails, "field 'unionDetails'");
  }

  @Override
  public void unbind(T target) {
    target.innerNumberVTv = null;
    target.unionDetails = null;
  }
}
