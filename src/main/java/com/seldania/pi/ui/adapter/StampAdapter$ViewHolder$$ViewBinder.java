/*
 * Fills the four view fields of a StampAdapter.ViewHolder from its row view, and nulls them in
 * unbind. Each view is looked up by resource id and must exist. It is cast to the field's type,
 * except viewEmpty, which is kept as a plain View.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class StampAdapter$ViewHolder$$ViewBinder<T extends StampAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362786, "field 'ivStamp'");
    target.ivStamp = (ImageView) finder.castView(view, 2131362786, "field 'ivStamp'");
    view = finder.findRequiredView(source, 2131364678, "field 'tvStampName'");
    target.tvStampName = (TextView) finder.castView(view, 2131364678, "field 'tvStampName'");
    view = finder.findRequiredView(source, 2131364916, "field 'viewEmpty'");
    // viewEmpty is declared as View, so the found view is assigned without castView.
    target.viewEmpty = view;
    view = finder.findRequiredView(source, 2131363610, "field 'rlStamp'");
    target.rlStamp = (RelativeLayout) finder.castView(view, 2131363610, "field 'rlStamp'");
  }

  @Override
  public void unbind(T target) {
    target.ivStamp = null;
    target.tvStampName = null;
    target.viewEmpty = null;
    target.rlStamp = null;
  }
}
