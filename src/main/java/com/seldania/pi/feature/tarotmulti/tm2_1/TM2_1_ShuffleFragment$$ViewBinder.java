/*
 * Binds the seven view fields of TM2_1_ShuffleFragment from its inflated layout, and clears them
 * again. bind looks up each required view by id and casts it into the matching target field. It
 * also sends the start button's clicks to onBtnClick through a debouncing listener. unbind nulls
 * the same fields so the fragment lets go of its views.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.TarotAnimButton;

public class TM2_1_ShuffleFragment$$ViewBinder<T extends TM2_1_ShuffleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, so every id bound here must
    // exist there. The description string is what the failure message names.
    view = finder.findRequiredView(source, R.id.tarot_shuffle, "field 'mTarotShuffleView'");
    target.mTarotShuffleView = finder.castView(view, R.id.tarot_shuffle, "field 'mTarotShuffleView'");
    view = finder.findRequiredView(source, R.id.tarot_tips, "field 'mTarotShuffleTipsView'");
    target.mTarotShuffleTipsView = finder.castView(view, R.id.tarot_tips, "field 'mTarotShuffleTipsView'");
    view = finder.findRequiredView(source, R.id.tarot_selection, "field 'mTarotSelectionView'");
    target.mTarotSelectionView = finder.castView(view, R.id.tarot_selection, "field 'mTarotSelectionView'");
    view = finder.findRequiredView(source, R.id.tarot_multi_view, "field 'mTarotMultiView'");
    target.mTarotMultiView = finder.castView(view, R.id.tarot_multi_view, "field 'mTarotMultiView'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onBtnClick'");
    target.mBtnStart = finder.castView(view, R.id.btn_start, "field 'mBtnStart'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs. The clicked view is
    // forwarded so onBtnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.container_layout, "field 'mContainerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so a field added in bind needs a matching line
    // here.
    target.mTarotShuffleView = null;
    target.mTarotShuffleTipsView = null;
    target.mTarotSelectionView = null;
    target.mTarotMultiView = null;
    target.mBtnStart = null;
    target.mEmptyView = null;
    target.mContainerLayout = null;
  }
}
