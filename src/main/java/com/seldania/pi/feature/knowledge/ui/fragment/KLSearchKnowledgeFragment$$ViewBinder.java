/*
 * Wires a KLSearchKnowledgeFragment's views, click handler and pixel sizes from its inflated
 * layout, as ButterKnife's ViewBinder contract expects. bind looks up each required view by id
 * through the Finder and casts it into the matching field. It attaches a debounced click listener
 * to the expand button that forwards to onBtnClick, then reads four dimension resources. unbind
 * clears the view fields again.
 */
package com.seldania.pi.feature.knowledge.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.ui.custom.LabelExpandView;
import com.seldania.pi.feature.knowledge.ui.custom.SearchKeywordOptionsView;
import com.seldania.pi.feature.knowledge.ui.custom.SearchOptionPopupView;
import com.seldania.pi.feature.knowledge.ui.custom.SearchOptionsView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class KLSearchKnowledgeFragment$$ViewBinder<T extends KLSearchKnowledgeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every view named here must exist in that layout.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.<EmptyLayout>castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.<SwipeMenuRecyclerView>castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_search_options, "field 'mSearchOptionView'");
    target.mSearchOptionView = finder.<SearchOptionsView>castView(view, R.id.layout_search_options, "field 'mSearchOptionView'");
    view = finder.findRequiredView(source, R.id.layout_popup_options, "field 'mOptionPopupView'");
    target.mOptionPopupView = finder.<SearchOptionPopupView>castView(view, R.id.layout_popup_options, "field 'mOptionPopupView'");
    view = finder.findRequiredView(source, R.id.option_label_expend, "field 'mLabelOptionExpendView'");
    target.mLabelOptionExpendView = finder.<LabelExpandView>castView(view, R.id.option_label_expend, "field 'mLabelOptionExpendView'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_expend_control, "field 'mBtnExpendControl' and method 'onBtnClick'");
    target.mBtnExpendControl = finder.<ImageView>castView(view, R.id.btn_expend_control, "field 'mBtnExpendControl'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap reaches onBtnClick once and cannot toggle the label panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_keyword_options, "field 'mKeywordSearchOption'");
    target.mKeywordSearchOption = finder.<SearchKeywordOptionsView>castView(view, R.id.view_keyword_options, "field 'mKeywordSearchOption'");
    // Sizes are resolved through the source's Context and rounded to whole pixels, so they already
    // match the current screen density.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp47 = res.getDimensionPixelSize(R.dimen.dp_47);
    target.dp50 = res.getDimensionPixelSize(R.dimen.dp_50);
    target.dp90 = res.getDimensionPixelSize(R.dimen.dp_90);
    target.dp102 = res.getDimensionPixelSize(R.dimen.dp_102);
  }

  @Override
  public void unbind(T target) {
    // Only view references are cleared; the dp fields are plain ints and keep their values after
    // unbind.
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mSearchOptionView = null;
    target.mOptionPopupView = null;
    target.mLabelOptionExpendView = null;
    target.mBtnExpendControl = null;
    target.mKeywordSearchOption = null;
  }
}
