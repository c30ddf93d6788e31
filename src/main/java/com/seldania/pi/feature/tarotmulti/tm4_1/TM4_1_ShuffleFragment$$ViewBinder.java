/*
 * Connects a TM4_1_ShuffleFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching target field, and gives the start button a debounced
 * click listener that forwards to onBtnClick. unbind clears the same fields so the fragment keeps
 * no view references. bind must run before any of these fields are read.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class TM4_1_ShuffleFragment$$ViewBinder<T extends TM4_1_ShuffleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so every id listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tarotShuffleView, "field 'mTarotShuffleView'");
    target.mTarotShuffleView = finder.castView(view, R.id.tarotShuffleView, "field 'mTarotShuffleView'");
    view = finder.findRequiredView(source, R.id.tarotShuffleTips, "field 'mTarotShuffleTipsView'");
    target.mTarotShuffleTipsView = finder.castView(view, R.id.tarotShuffleTips, "field 'mTarotShuffleTipsView'");
    view = finder.findRequiredView(source, R.id.tarotSelectionView, "field 'mTarotSelectionView'");
    target.mTarotSelectionView = finder.castView(view, R.id.tarotSelectionView, "field 'mTarotSelectionView'");
    view = finder.findRequiredView(source, R.id.tarotMultiView, "field 'mTarotMultiView'");
    target.mTarotMultiView = finder.castView(view, R.id.tarotMultiView, "field 'mTarotMultiView'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onBtnClick'");
    target.mBtnStart = finder.castView(view, R.id.btn_start, "field 'mBtnStart'");
    // The debouncing listener drops clicks that arrive before the previous one has been
    // re-enabled. This sits on top of the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.containerLayout, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.containerLayout, "field 'mContainerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the seven fields set in bind. The click listener stays attached to the view
    // itself.
    target.mTarotShuffleView = null;
    target.mTarotShuffleTipsView = null;
    target.mTarotSelectionView = null;
    target.mTarotMultiView = null;
    target.mBtnStart = null;
    target.mEmptyView = null;
    target.mContainerLayout = null;
  }
}
