/*
 * Wires the fragment's two view fields from its layout. bind looks up each required view by
 * resource id and casts it into the matching field on the target, and unbind sets both fields back
 * to null so the fragment stops holding those views after unbinding.
 */
package com.seldania.pi.feature.tarotyear.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.feature.tarotyear.ui.custom.TYRadarView;
import com.seldania.pi.ui.custom.EmptyLayout;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class TYDetailFragment$$ViewBinder<T extends TYDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364861, "field 'mTarotYearRadarView'");
    target.mTarotYearRadarView = finder.castView(view, 2131364861, "field 'mTarotYearRadarView'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
  }

  @Override public void unbind(T target) {
    target.mTarotYearRadarView = null;
    target.mEmptyView = null;
  }
}
