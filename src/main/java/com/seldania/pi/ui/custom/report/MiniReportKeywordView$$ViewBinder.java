/*
 * Connects a MiniReportKeywordView to its layout for ButterKnife. bind finds four box containers
 * and four character text views by id and stores each in the target's matching field, while unbind
 * sets all eight fields back to null. It keeps no state of its own, so the target can use these
 * fields only between bind and unbind.
 */
package com.seldania.pi.ui.custom.report;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MiniReportKeywordView$$ViewBinder<T extends MiniReportKeywordView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes bind fail with the
    // quoted field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.first_luck_view, "field 'mFirstLuckView'");
    // castView converts the found view to the field's type and fails with the same description if
    // the layout holds a different view type under that id.
    target.mFirstLuckView = finder.castView(view, R.id.first_luck_view, "field 'mFirstLuckView'");
    view = finder.findRequiredView(source, R.id.second_luck_view, "field 'mSecondLuckView'");
    target.mSecondLuckView = finder.castView(view, R.id.second_luck_view, "field 'mSecondLuckView'");
    view = finder.findRequiredView(source, R.id.third_luck_view, "field 'mThirdLuckView'");
    target.mThirdLuckView = finder.castView(view, R.id.third_luck_view, "field 'mThirdLuckView'");
    view = finder.findRequiredView(source, R.id.fourth_luck_view, "field 'mFourthLuckView'");
    target.mFourthLuckView = finder.castView(view, R.id.fourth_luck_view, "field 'mFourthLuckView'");
    view = finder.findRequiredView(source, R.id.tv_first_luck, "field 'mTvFirstLuck'");
    target.mTvFirstLuck = finder.castView(view, R.id.tv_first_luck, "field 'mTvFirstLuck'");
    view = finder.findRequiredView(source, R.id.tv_second_luck, "field 'mTvSecondLuck'");
    target.mTvSecondLuck = finder.castView(view, R.id.tv_second_luck, "field 'mTvSecondLuck'");
    view = finder.findRequiredView(source, R.id.tv_third_luck, "field 'mTvThirdLuck'");
    target.mTvThirdLuck = finder.castView(view, R.id.tv_third_luck, "field 'mTvThirdLuck'");
    view = finder.findRequiredView(source, R.id.tv_fourth_luck, "field 'mTvFourthLuck'");
    target.mTvFourthLuck = finder.castView(view, R.id.tv_fourth_luck, "field 'mTvFourthLuck'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released with the layout once the target no longer
    // needs them.
    target.mFirstLuckView = null;
    target.mSecondLuckView = null;
    target.mThirdLuckView = null;
    target.mFourthLuckView = null;
    target.mTvFirstLuck = null;
    target.mTvSecondLuck = null;
    target.mTvThirdLuck = null;
    target.mTvFourthLuck = null;
  }
}
