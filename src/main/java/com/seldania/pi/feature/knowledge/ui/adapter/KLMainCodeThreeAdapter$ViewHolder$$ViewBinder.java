/*
 * Binds the twelve label views of a KLMainCodeThreeAdapter row, mTvLabel1 through mTvLabel12, to
 * the holder's fields and clears them on unbind. Each field is fetched with findRequiredView and
 * cast with castView, and both name the field in their failure message. KLMainCodeThreeAdapter's
 * switch depends on this pairing of field and resource id: label N receives character N-1 of the
 * cleaned text, so swapping two ids here would swap where those characters appear.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class KLMainCodeThreeAdapter$ViewHolder$$ViewBinder<T extends KLMainCodeThreeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364287, "field 'mTvLabel1'");
    target.mTvLabel1 = finder.castView(view, 2131364287, "field 'mTvLabel1'");
    view = finder.findRequiredView(source, 2131364291, "field 'mTvLabel2'");
    target.mTvLabel2 = finder.castView(view, 2131364291, "field 'mTvLabel2'");
    view = finder.findRequiredView(source, 2131364292, "field 'mTvLabel3'");
    target.mTvLabel3 = finder.castView(view, 2131364292, "field 'mTvLabel3'");
    view = finder.findRequiredView(source, 2131364293, "field 'mTvLabel4'");
    target.mTvLabel4 = finder.castView(view, 2131364293, "field 'mTvLabel4'");
    view = finder.findRequiredView(source, 2131364294, "field 'mTvLabel5'");
    target.mTvLabel5 = finder.castView(view, 2131364294, "field 'mTvLabel5'");
    view = finder.findRequiredView(source, 2131364295, "field 'mTvLabel6'");
    target.mTvLabel6 = finder.castView(view, 2131364295, "field 'mTvLabel6'");
    view = finder.findRequiredView(source, 2131364296, "field 'mTvLabel7'");
    target.mTvLabel7 = finder.castView(view, 2131364296, "field 'mTvLabel7'");
    view = finder.findRequiredView(source, 2131364297, "field 'mTvLabel8'");
    target.mTvLabel8 = finder.castView(view, 2131364297, "field 'mTvLabel8'");
    view = finder.findRequiredView(source, 2131364298, "field 'mTvLabel9'");
    target.mTvLabel9 = finder.castView(view, 2131364298, "field 'mTvLabel9'");
    view = finder.findRequiredView(source, 2131364288, "field 'mTvLabel10'");
    target.mTvLabel10 = finder.castView(view, 2131364288, "field 'mTvLabel10'");
    view = finder.findRequiredView(source, 2131364289, "field 'mTvLabel11'");
    target.mTvLabel11 = finder.castView(view, 2131364289, "field 'mTvLabel11'");
    view = finder.findRequiredView(source, 2131364290, "field 'mTvLabel12'");
    target.mTvLabel12 = finder.castView(view, 2131364290, "field 'mTvLabel12'");
  }

  /**
   * Nulling all twelve fields releases the row's views from the holder; any label field added to
   * the holder needs a matching line here and in bind.
   */
  @Override public void unbind(T target) {
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvLabel3 = null;
    target.mTvLabel4 = null;
    target.mTvLabel5 = null;
    target.mTvLabel6 = null;
    target.mTvLabel7 = null;
    target.mTvLabel8 = null;
    target.mTvLabel9 = null;
    target.mTvLabel10 = null;
    target.mTvLabel11 = null;
    target.mTvLabel12 = null;
  }
}
