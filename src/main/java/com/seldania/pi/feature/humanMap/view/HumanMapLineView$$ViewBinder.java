/*
 * Connects the four bar fields of HumanMapLineView to the matching views in its inflated layout,
 * and sets them back to null on unbind, so setData must only run between bind and unbind.
 */
package com.seldania.pi.feature.humanMap.view;

import android.view.View;

import butterknife.ButterKnife;

public class HumanMapLineView$$ViewBinder<T extends HumanMapLineView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source views, so a layout missing any
    // of the four ids stops binding here.
    view = finder.findRequiredView(source, 2131362996, "field 'mLeftDesignView'");
    target.mLeftDesignView = view;
    view = finder.findRequiredView(source, 2131363502, "field 'mRightDesignView'");
    target.mRightDesignView = view;
    view = finder.findRequiredView(source, 2131363006, "field 'mLeftPersonalityView'");
    target.mLeftPersonalityView = view;
    view = finder.findRequiredView(source, 2131363509, "field 'mRightPersonalityView'");
    target.mRightPersonalityView = view;
  }

  @Override
  public void unbind(T target) {
    target.mLeftDesignView = null;
    target.mRightDesignView = null;
    target.mLeftPersonalityView = null;
    target.mRightPersonalityView = null;
  }
}
