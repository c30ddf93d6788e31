/*
 * Binds the three text views of a KLFamilyCodeAdapter row into its ViewHolder fields and clears
 * them in unbind. A missing id, or a view of the wrong type, makes bind fail with an error naming
 * the field.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLFamilyCodeAdapter$ViewHolder$$ViewBinder<T extends KLFamilyCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code1_tv, "field 'code1Tv'");
    target.code1Tv = finder.castView(view, R.id.code1_tv, "field 'code1Tv'");
    view = finder.findRequiredView(source, R.id.code2_tv, "field 'code2Tv'");
    target.code2Tv = finder.castView(view, R.id.code2_tv, "field 'code2Tv'");
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.code1Tv = null;
    target.code2Tv = null;
    target.details = null;
  }
}
