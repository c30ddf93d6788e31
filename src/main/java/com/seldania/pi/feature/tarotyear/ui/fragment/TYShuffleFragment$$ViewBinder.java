/*
 * Finds each of the fragment's seven view fields by resource id in the given source, casts it to
 * the field's type and stores it, and wires the start button's clicks to onBtnClick; unbind later
 * clears the same fields.
 */
package com.seldania.pi.feature.tarotyear.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.feature.tarotyear.ui.custom.TYRadarView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYSelectionView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.TarotAnimButton;

// Generated code from Butter Knife. Do not modify!
public class TYShuffleFragment$$ViewBinder<T extends TYShuffleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent from the source,
   * so every lookup here must succeed before the fragment can use its views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTarotShuffleView = (TYShuffleView) finder.castView((View) finder.findRequiredView(source, 2131363850, "field 'mTarotShuffleView'"), 2131363850, "field 'mTarotShuffleView'");
    target.mTarotShuffleTipsView = (TYShuffleTipsView) finder.castView((View) finder.findRequiredView(source, 2131363849, "field 'mTarotShuffleTipsView'"), 2131363849, "field 'mTarotShuffleTipsView'");
    target.mTarotSelectionView = (TYSelectionView) finder.castView((View) finder.findRequiredView(source, 2131363848, "field 'mTarotSelectionView'"), 2131363848, "field 'mTarotSelectionView'");
    target.mTarotYearRadarView = (TYRadarView) finder.castView((View) finder.findRequiredView(source, 2131364861, "field 'mTarotYearRadarView'"), 2131364861, "field 'mTarotYearRadarView'");
    // The start button's view is fetched once and used both for the field and for the click
    // listener.
    view = (View) finder.findRequiredView(source, 2131362080, "field 'mBtnStart' and method 'onBtnClick'");
    target.mBtnStart = (TarotAnimButton) finder.castView(view, 2131362080, "field 'mBtnStart'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap does not run onBtnClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onBtnClick(clickedView);
        }
      });
    target.mEmptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, 2131362314, "field 'mEmptyView'"), 2131362314, "field 'mEmptyView'");
    target.mContainerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'"), 2131362209, "field 'mContainerLayout'");
  }

  /**
   * Only the fields are nulled; the click listener stays set on the button view itself.
   */
  @Override public void unbind(T target) {
    target.mTarotShuffleView = null;
    target.mTarotShuffleTipsView = null;
    target.mTarotSelectionView = null;
    target.mTarotYearRadarView = null;
    target.mBtnStart = null;
    target.mEmptyView = null;
    target.mContainerLayout = null;
  }
}
