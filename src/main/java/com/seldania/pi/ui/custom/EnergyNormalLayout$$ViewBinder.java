/*
 * Copies the thirteen views of an inflated EnergyNormalLayout into its package-private fields, and
 * clears them again. bind looks each view up in source by its resource id and casts it to the
 * field's declared type before assigning it to target. unbind sets the same fields back to null,
 * so any later use of them throws a NullPointerException. Each quoted field name only feeds the
 * error message reported when a lookup or cast fails.
 */
package com.seldania.pi.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class EnergyNormalLayout$$ViewBinder<T extends EnergyNormalLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes this call throw partway
   * through. Fields assigned before the failing id stay set, and the later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids must exist in item_energy_normal, which EnergyNormalLayout inflates before binding.
    // castView fails if the view found under an id is not the field's type, for example an
    // ImageView under tv_title_1.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'mTvTitle1'");
    target.mTvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title_2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_title_2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_title_3, "field 'mTvTitle3'");
    target.mTvTitle3 = finder.castView(view, R.id.tv_title_3, "field 'mTvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_title_4, "field 'mTvTitle4'");
    target.mTvTitle4 = finder.castView(view, R.id.tv_title_4, "field 'mTvTitle4'");
    view = finder.findRequiredView(source, R.id.ev_energy_num, "field 'mEvEnergyNum'");
    target.mEvEnergyNum = finder.castView(view, R.id.ev_energy_num, "field 'mEvEnergyNum'");
    view = finder.findRequiredView(source, R.id.tv_energy_action, "field 'mTvEnergyAction'");
    target.mTvEnergyAction = finder.castView(view, R.id.tv_energy_action, "field 'mTvEnergyAction'");
    view = finder.findRequiredView(source, R.id.tv_remark_1, "field 'mTvRemark1'");
    target.mTvRemark1 = finder.castView(view, R.id.tv_remark_1, "field 'mTvRemark1'");
    view = finder.findRequiredView(source, R.id.tv_remark_2, "field 'mTvRemark2'");
    target.mTvRemark2 = finder.castView(view, R.id.tv_remark_2, "field 'mTvRemark2'");
    view = finder.findRequiredView(source, R.id.tv_remark_3, "field 'mTvRemark3'");
    target.mTvRemark3 = finder.castView(view, R.id.tv_remark_3, "field 'mTvRemark3'");
    view = finder.findRequiredView(source, R.id.tv_remark_4, "field 'mTvRemark4'");
    target.mTvRemark4 = finder.castView(view, R.id.tv_remark_4, "field 'mTvRemark4'");
    view = finder.findRequiredView(source, R.id.tv_anchor, "field 'mTvAnchor'");
    target.mTvAnchor = finder.castView(view, R.id.tv_anchor, "field 'mTvAnchor'");
    view = finder.findRequiredView(source, R.id.tv_energy_num_title, "field 'mTvEnergyNumTitle'");
    target.mTvEnergyNumTitle = finder.castView(view, R.id.tv_energy_num_title, "field 'mTvEnergyNumTitle'");
  }

  /**
   * Only the references are cleared; the views themselves stay in the layout's view tree.
   */
  @Override public void unbind(T target) {
    target.mIvBackground = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvTitle4 = null;
    target.mEvEnergyNum = null;
    target.mTvEnergyAction = null;
    target.mTvRemark1 = null;
    target.mTvRemark2 = null;
    target.mTvRemark3 = null;
    target.mTvRemark4 = null;
    target.mTvAnchor = null;
    target.mTvEnergyNumTitle = null;
  }
}
