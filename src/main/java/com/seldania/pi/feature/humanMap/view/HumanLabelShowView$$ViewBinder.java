/*
 * Connects a HumanLabelShowView to its inflated layout. bind looks up fourteen text views by
 * resource id, a title and a value for each of seven labels, and casts each into the matching
 * field. It stops at the first view that is absent and reports the quoted field name. unbind nulls
 * the same fourteen fields, so the target no longer holds references to them after unbinding.
 */
package com.seldania.pi.feature.humanMap.view;

import android.view.View;

import butterknife.ButterKnife;

public class HumanLabelShowView$$ViewBinder<T extends HumanLabelShowView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364346, "field 'mTvLifeRoleTitle'");
    target.mTvLifeRoleTitle = finder.castView(view, 2131364346, "field 'mTvLifeRoleTitle'");
    view = finder.findRequiredView(source, 2131364347, "field 'mTvLifeRoleValue'");
    target.mTvLifeRoleValue = finder.castView(view, 2131364347, "field 'mTvLifeRoleValue'");
    view = finder.findRequiredView(source, 2131364348, "field 'mTvLifeStrategyTitle'");
    target.mTvLifeStrategyTitle = finder.castView(view, 2131364348, "field 'mTvLifeStrategyTitle'");
    view = finder.findRequiredView(source, 2131364349, "field 'mTvLifeStrategyValue'");
    target.mTvLifeStrategyValue = finder.castView(view, 2131364349, "field 'mTvLifeStrategyValue'");
    view = finder.findRequiredView(source, 2131364340, "field 'mTvLifeGoalTitle'");
    target.mTvLifeGoalTitle = finder.castView(view, 2131364340, "field 'mTvLifeGoalTitle'");
    view = finder.findRequiredView(source, 2131364341, "field 'mTvLifeGoalValue'");
    target.mTvLifeGoalValue = finder.castView(view, 2131364341, "field 'mTvLifeGoalValue'");
    // The define pair and the pairs after it keep the same title-then-value order as the setters
    // in HumanLabelShowView.setData.
    view = finder.findRequiredView(source, 2131364062, "field 'mTvDefineTitle'");
    target.mTvDefineTitle = finder.castView(view, 2131364062, "field 'mTvDefineTitle'");
    view = finder.findRequiredView(source, 2131364063, "field 'mTvDefineValue'");
    target.mTvDefineValue = finder.castView(view, 2131364063, "field 'mTvDefineValue'");
    view = finder.findRequiredView(source, 2131364260, "field 'mTvInternalAuthorityTitle'");
    target.mTvInternalAuthorityTitle = finder.castView(view, 2131364260, "field 'mTvInternalAuthorityTitle'");
    view = finder.findRequiredView(source, 2131364261, "field 'mTvInternalAuthorityValue'");
    target.mTvInternalAuthorityValue = finder.castView(view, 2131364261, "field 'mTvInternalAuthorityValue'");
    view = finder.findRequiredView(source, 2131364438, "field 'mTvNonSelfThemeTitle'");
    target.mTvNonSelfThemeTitle = finder.castView(view, 2131364438, "field 'mTvNonSelfThemeTitle'");
    view = finder.findRequiredView(source, 2131364439, "field 'mTvNonSelfThemeValue'");
    target.mTvNonSelfThemeValue = finder.castView(view, 2131364439, "field 'mTvNonSelfThemeValue'");
    view = finder.findRequiredView(source, 2131364618, "field 'mTvSamsaraCrossingTitle'");
    target.mTvSamsaraCrossingTitle = finder.castView(view, 2131364618, "field 'mTvSamsaraCrossingTitle'");
    view = finder.findRequiredView(source, 2131364619, "field 'mTvSamsaraCrossingValue'");
    target.mTvSamsaraCrossingValue = finder.castView(view, 2131364619, "field 'mTvSamsaraCrossingValue'");
  }

  @Override
  public void unbind(T target) {
    target.mTvLifeRoleTitle = null;
    target.mTvLifeRoleValue = null;
    target.mTvLifeStrategyTitle = null;
    target.mTvLifeStrategyValue = null;
    target.mTvLifeGoalTitle = null;
    target.mTvLifeGoalValue = null;
    target.mTvDefineTitle = null;
    target.mTvDefineValue = null;
    target.mTvInternalAuthorityTitle = null;
    target.mTvInternalAuthorityValue = null;
    target.mTvNonSelfThemeTitle = null;
    target.mTvNonSelfThemeValue = null;
    target.mTvSamsaraCrossingTitle = null;
    target.mTvSamsaraCrossingValue = null;
  }
}
