/*
 * Looks up each view the fragment declares by layout id, casts it to the field's type and assigns
 * it, then routes clicks on the start button to onBtnClick; unbind clears the same seven fields.
 * findRequiredView throws with the quoted field description when an id is missing from the
 * inflated layout, so the fragment's layout must contain all seven ids.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.TarotAnimButton;

public class Sample4_1_ShuffleFragment$$ViewBinder<T extends Sample4_1_ShuffleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shuffle_view, "field 'mTarotShuffleView'");
    target.mTarotShuffleView = finder.castView(view, R.id.shuffle_view, "field 'mTarotShuffleView'");
    view = finder.findRequiredView(source, R.id.tips_view, "field 'mTarotShuffleTipsView'");
    target.mTarotShuffleTipsView = finder.castView(view, R.id.tips_view, "field 'mTarotShuffleTipsView'");
    view = finder.findRequiredView(source, R.id.tarot_selection_view, "field 'mTarotSelectionView'");
    target.mTarotSelectionView = finder.castView(view, R.id.tarot_selection_view, "field 'mTarotSelectionView'");
    view = finder.findRequiredView(source, R.id.tarot_multi_view, "field 'mTarotMultiView'");
    target.mTarotMultiView = finder.castView(view, R.id.tarot_multi_view, "field 'mTarotMultiView'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onBtnClick'");
    target.mBtnStart = finder.castView(view, R.id.btn_start, "field 'mBtnStart'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
    // onBtnClick, which runs its own double-tap check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.container, "field 'mContainerLayout'");
  }

  /**
   * Nulls every bound field so the fragment holds no views once its layout is gone; later
   * callbacks such as onReceiveMessage check for null.
   */
  @Override
  public void unbind(T target) {
    target.mTarotShuffleView = null;
    target.mTarotShuffleTipsView = null;
    target.mTarotSelectionView = null;
    target.mTarotMultiView = null;
    target.mBtnStart = null;
    target.mEmptyView = null;
    target.mContainerLayout = null;
  }
}
