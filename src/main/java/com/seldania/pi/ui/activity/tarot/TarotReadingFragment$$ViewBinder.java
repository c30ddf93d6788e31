/*
 * Connects TarotReadingFragment to its inflated view. bind stores the shuffle view, the selection
 * view, the start button and the shuffle tips on the fragment. It also routes start-button clicks
 * to onBtnClick through a debouncing listener. unbind clears the four stored fields.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class TarotReadingFragment$$ViewBinder<T extends TarotReadingFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView throws when the view found is not of the field's type, naming the field through the
    // description string.
    target.mTarotShuffleView =
        finder.castView(finder.findRequiredView(source, R.id.tarot_shuffle_view, "field 'mTarotShuffleView'"),
            R.id.tarot_shuffle_view, "field 'mTarotShuffleView'");
    target.mTarotSelectionView =
        finder.castView(finder.findRequiredView(source, R.id.tarot_selection_view, "field 'mTarotSelectionView'"),
            R.id.tarot_selection_view, "field 'mTarotSelectionView'");
    // A single lookup serves both the field and the listener, so the description names both in any
    // error.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onBtnClick'");
    target.mBtnStart = finder.castView(view, R.id.btn_start, "field 'mBtnStart'");
    // Further clicks are ignored until the listener re-enables itself on the next main-thread
    // pass, on top of the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.mTarotShuffleTips =
        finder.castView(finder.findRequiredView(source, R.id.tarot_shuffle_tips, "field 'mTarotShuffleTips'"),
            R.id.tarot_shuffle_tips, "field 'mTarotShuffleTips'");
  }

  @Override
  public void unbind(T target) {
    // The button's click listener is not removed; only the references are dropped.
    target.mTarotShuffleView = null;
    target.mTarotSelectionView = null;
    target.mBtnStart = null;
    target.mTarotShuffleTips = null;
  }
}
