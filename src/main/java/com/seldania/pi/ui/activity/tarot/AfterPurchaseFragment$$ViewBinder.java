/*
 * Wires the views of an AfterPurchaseFragment layout into its fields. bind looks each view up by
 * id in the given source, casts it to the field's type and assigns it. The year-entry button also
 * gets a debounced click listener that forwards to the fragment. unbind clears the same ten
 * fields, so the target keeps no view references afterward.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

public class AfterPurchaseFragment$$ViewBinder<T extends AfterPurchaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found as a required view, and the quoted
    // description is what the finder reports if that id is missing from the source.
    View view;
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.emptyLayout, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.firstExplainView, "field 'mFirstExplainView'");
    target.mFirstExplainView = finder.castView(view, R.id.firstExplainView, "field 'mFirstExplainView'");
    view = finder.findRequiredView(source, R.id.secondExplainView, "field 'mSecondExplainView'");
    target.mSecondExplainView = finder.castView(view, R.id.secondExplainView, "field 'mSecondExplainView'");
    view = finder.findRequiredView(source, R.id.thirdExplainView, "field 'mThirdExplainView'");
    target.mThirdExplainView = finder.castView(view, R.id.thirdExplainView, "field 'mThirdExplainView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_tarot_title, "field 'mTvTarotTitle'");
    target.mTvTarotTitle = finder.castView(view, R.id.tv_tarot_title, "field 'mTvTarotTitle'");
    // This description names both the field and the click method because one view serves both. The
    // listener is attached before the next lookup replaces the local.
    view = finder.findRequiredView(source, R.id.tarot_btn_year, "field 'mTarotYearEntry' and method 'onTarotYearBtnClick'");
    target.mTarotYearEntry = finder.castView(view, R.id.tarot_btn_year, "field 'mTarotYearEntry'");
    // The debouncing listener filters rapid repeat taps before doClick runs, and the fragment's
    // handler adds its own fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTarotYearBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year_entry_tag, "field 'mTvYearEntryTag'");
    target.mTvYearEntryTag = finder.castView(view, R.id.tv_year_entry_tag, "field 'mTvYearEntryTag'");
    view = finder.findRequiredView(source, R.id.tv_year_entry_num, "field 'mTvYearEntryNum'");
    target.mTvYearEntryNum = finder.castView(view, R.id.tv_year_entry_num, "field 'mTvYearEntryNum'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.mEmptyView = null;
    target.mFirstExplainView = null;
    target.mSecondExplainView = null;
    target.mThirdExplainView = null;
    target.mRecycler = null;
    target.mScrollView = null;
    target.mTvTarotTitle = null;
    target.mTarotYearEntry = null;
    target.mTvYearEntryTag = null;
    target.mTvYearEntryNum = null;
  }
}
