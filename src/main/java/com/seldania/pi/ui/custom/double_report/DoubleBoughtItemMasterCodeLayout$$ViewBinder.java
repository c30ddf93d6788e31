/*
 * Binds and unbinds the master code text of DoubleBoughtItemMasterCodeLayout. bind finds the
 * required tv_master_code view in source and casts it into mTvMasterCode, and unbind resets that
 * field to null.
 */
package com.seldania.pi.ui.custom.double_report;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class DoubleBoughtItemMasterCodeLayout$$ViewBinder<T extends DoubleBoughtItemMasterCodeLayout> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, R.id.tv_master_code, "field 'mTvMasterCode'");
  }

  public void unbind(T target) {

    target.mTvMasterCode = null;
  }
}
