/*
 * Connects the result header's fields to views in its inflated layout. bind looks up each of the
 * ten required views by resource id within the source and casts it into the matching field of the
 * target. unbind sets the same ten fields back to null. bind must run before the target touches
 * any of these fields, and after unbind they can't be used until bound again.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TM3_1_ResultTopView$$ViewBinder<T extends TM3_1_ResultTopView> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source.
    // A layout missing any of these views therefore stops binding rather than leaving a null
    // field, and the quoted text is only used in that message.
    view = finder.findRequiredView(source, 2131364133, "field 'mTvFifthOpenTitle'");
    target.mTvFifthOpenTitle = finder.castView(view, 2131364133, "field 'mTvFifthOpenTitle'");
    view = finder.findRequiredView(source, 2131364664, "field 'mTvSixthOpenTitle'");
    target.mTvSixthOpenTitle = finder.castView(view, 2131364664, "field 'mTvSixthOpenTitle'");
    view = finder.findRequiredView(source, 2131364646, "field 'mTvSeventhOpenTitle'");
    target.mTvSeventhOpenTitle = finder.castView(view, 2131364646, "field 'mTvSeventhOpenTitle'");
    view = finder.findRequiredView(source, 2131362369, "field 'mFirstOpenImage'");
    target.mFirstOpenImage = finder.castView(view, 2131362369, "field 'mFirstOpenImage'");
    view = finder.findRequiredView(source, 2131363718, "field 'mSecondOpenImage'");
    target.mSecondOpenImage = finder.castView(view, 2131363718, "field 'mSecondOpenImage'");
    view = finder.findRequiredView(source, 2131363875, "field 'mThirdOpenImage'");
    target.mThirdOpenImage = finder.castView(view, 2131363875, "field 'mThirdOpenImage'");
    view = finder.findRequiredView(source, 2131362434, "field 'mFourthOpenImage'");
    target.mFourthOpenImage = finder.castView(view, 2131362434, "field 'mFourthOpenImage'");
    view = finder.findRequiredView(source, 2131362358, "field 'mFifthOpenImage'");
    target.mFifthOpenImage = finder.castView(view, 2131362358, "field 'mFifthOpenImage'");
    view = finder.findRequiredView(source, 2131363757, "field 'mSixthOpenImage'");
    target.mSixthOpenImage = finder.castView(view, 2131363757, "field 'mSixthOpenImage'");
    view = finder.findRequiredView(source, 2131363734, "field 'mSeventhOpenImage'");
    target.mSeventhOpenImage = finder.castView(view, 2131363734, "field 'mSeventhOpenImage'");
  }

  /**
   * Drops the references so the target no longer holds its views. The target must not use these
   * fields afterward.
   */
  @Override public void unbind(T target) {
    target.mTvFifthOpenTitle = null;
    target.mTvSixthOpenTitle = null;
    target.mTvSeventhOpenTitle = null;
    target.mFirstOpenImage = null;
    target.mSecondOpenImage = null;
    target.mThirdOpenImage = null;
    target.mFourthOpenImage = null;
    target.mFifthOpenImage = null;
    target.mSixthOpenImage = null;
    target.mSeventhOpenImage = null;
  }
}
