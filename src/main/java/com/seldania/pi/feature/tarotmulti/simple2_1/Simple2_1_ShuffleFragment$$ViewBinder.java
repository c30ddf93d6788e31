/*
 * Binds the shuffle fragment's seven views from the layout into its fields by id, and hooks a
 * debounced click listener on the start button to the fragment's onBtnClick. unbind clears the
 * same fields so the fragment stops holding the old view tree.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class Simple2_1_ShuffleFragment$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.simple2_1.Simple2_1_ShuffleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast, and the text names the field in the error ButterKnife
    // raises when a required view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.mTarotShuffleView, "field 'mTarotShuffleView'");
    target.mTarotShuffleView = finder.castView(view, R.id.mTarotShuffleView, "field 'mTarotShuffleView'");
    view = finder.findRequiredView(source, R.id.mTarotShuffleTipsView, "field 'mTarotShuffleTipsView'");
    target.mTarotShuffleTipsView = finder.castView(view, R.id.mTarotShuffleTipsView, "field 'mTarotShuffleTipsView'");
    view = finder.findRequiredView(source, R.id.mTarotSelectionView, "field 'mTarotSelectionView'");
    target.mTarotSelectionView = finder.castView(view, R.id.mTarotSelectionView, "field 'mTarotSelectionView'");
    view = finder.findRequiredView(source, R.id.mTarotMultiView, "field 'mTarotMultiView'");
    target.mTarotMultiView = finder.castView(view, R.id.mTarotMultiView, "field 'mTarotMultiView'");
    view = finder.findRequiredView(source, R.id.mBtnStart, "field 'mBtnStart' and method 'onBtnClick'");
    target.mBtnStart = finder.castView(view, R.id.mBtnStart, "field 'mBtnStart'");
    // The debouncing listener drops clicks that arrive before the previous click has finished
    // dispatching, so a fast double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.mEmptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.mContainerLayout, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.mContainerLayout, "field 'mContainerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same seven fields that bind assigned; the click listener stays on the view itself.
    target.mTarotShuffleView = null;
    target.mTarotShuffleTipsView = null;
    target.mTarotSelectionView = null;
    target.mTarotMultiView = null;
    target.mBtnStart = null;
    target.mEmptyView = null;
    target.mContainerLayout = null;
  }
}
