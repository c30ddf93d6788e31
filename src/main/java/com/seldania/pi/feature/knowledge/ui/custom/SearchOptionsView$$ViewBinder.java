/*
 * Binds SearchOptionsView's widgets and its click handling to an inflated layout through
 * ButterKnife. bind looks up each id in source via the finder, casts the view to the target
 * field's type and stores it. Ten clickable views, four of which are kept in no field, get a
 * DebouncingOnClickListener that passes every click to target.onOptionClick, which tells them
 * apart by view id. unbind clears the twenty view fields so the target stops holding views, but it
 * leaves the click listeners on the views.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * T is bounded by SearchOptionsView so the binder can write that class's package-visible fields
 * directly. Because those fields have no access modifier, this class has to stay in the same
 * package as the view.
 */
public class SearchOptionsView$$ViewBinder<T extends SearchOptionsView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, with the quoted description in its message, when source
   * lacks the id, so binding stops at the first missing view; castView then checks the view
   * against the field's declared type. The single local view is reassigned for every id, so each
   * setOnClickListener call has to follow its own lookup directly.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_option_type, "field 'mTvOptionType'");
    target.mTvOptionType = finder.castView(view, R.id.tv_search_option_type, "field 'mTvOptionType'");
    view = finder.findRequiredView(source, R.id.tv_search_option_code_classify, "field 'mTvOptionCodeClassify'");
    target.mTvOptionCodeClassify = finder.castView(view, R.id.tv_search_option_code_classify, "field 'mTvOptionCodeClassify'");
    view = finder.findRequiredView(source, R.id.tv_search_option_classify, "field 'mTvOptionClassify'");
    target.mTvOptionClassify = finder.castView(view, R.id.tv_search_option_classify, "field 'mTvOptionClassify'");
    view = finder.findRequiredView(source, R.id.tv_search_option_figure_classify, "field 'mTvOptionFigureClassify'");
    target.mTvOptionFigureClassify = finder.castView(view, R.id.tv_search_option_figure_classify, "field 'mTvOptionFigureClassify'");
    view = finder.findRequiredView(source, R.id.iv_search_option_type, "field 'mIvOptionType'");
    target.mIvOptionType = finder.castView(view, R.id.iv_search_option_type, "field 'mIvOptionType'");
    view = finder.findRequiredView(source, R.id.iv_search_option_code_classify, "field 'mIvOptionCodeClassify'");
    target.mIvOptionCodeClassify = finder.castView(view, R.id.iv_search_option_code_classify, "field 'mIvOptionCodeClassify'");
    view = finder.findRequiredView(source, R.id.iv_search_option_classify, "field 'mIvOptionClassify'");
    target.mIvOptionClassify = finder.castView(view, R.id.iv_search_option_classify, "field 'mIvOptionClassify'");
    view = finder.findRequiredView(source, R.id.iv_search_option_figure_classify, "field 'mIvOptionFigureClassify'");
    target.mIvOptionFigureClassify = finder.castView(view, R.id.iv_search_option_figure_classify, "field 'mIvOptionFigureClassify'");
    view = finder.findRequiredView(source, R.id.rv_label_list, "field 'mLabelRecyclerView'");
    target.mLabelRecyclerView = finder.castView(view, R.id.rv_label_list, "field 'mLabelRecyclerView'");
    // The description names both the field and the method because this view is stored in a field
    // and also made clickable; every other id described with "and method" follows the same
    // pattern.
    view = finder.findRequiredView(source, R.id.ll_search_option, "field 'mSearchOptionLayout' and method 'onOptionClick'");
    target.mSearchOptionLayout = finder.castView(view, R.id.ll_search_option, "field 'mSearchOptionLayout'");
    // The debouncing listener suppresses rapid repeat clicks and then hands the clicked view to
    // onOptionClick. That method switches on the view id, so each clickable id registered here
    // needs a matching case there, or its clicks fall into the default branch and do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_option, "field 'mTvSearchOption'");
    target.mTvSearchOption = finder.castView(view, R.id.tv_search_option, "field 'mTvSearchOption'");
    view = finder.findRequiredView(source, R.id.iv_search_down, "field 'mIvSearchDown'");
    target.mIvSearchDown = finder.castView(view, R.id.iv_search_down, "field 'mIvSearchDown'");
    view = finder.findRequiredView(source, R.id.et_search_keyword, "field 'mEtSearchKeyword'");
    target.mEtSearchKeyword = finder.castView(view, R.id.et_search_keyword, "field 'mEtSearchKeyword'");
    // The search button, the offline search icon and both cancel buttons all share this handler;
    // onOptionClick reads the id to decide whether a search or a cancel fired.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onOptionClick'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onOptionClick'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bai_ke_layout, "field 'mFlBaiKeLayout'");
    target.mFlBaiKeLayout = finder.castView(view, R.id.ll_bai_ke_layout, "field 'mFlBaiKeLayout'");
    view = finder.findRequiredView(source, R.id.iv_bai_ke_search, "field 'mIvBaiKeSearch' and method 'onOptionClick'");
    target.mIvBaiKeSearch = finder.castView(view, R.id.iv_bai_ke_search, "field 'mIvBaiKeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuo_zhe_ji, "field 'mTvZuoZheJi' and method 'onOptionClick'");
    target.mTvZuoZheJi = finder.castView(view, R.id.tv_zuo_zhe_ji, "field 'mTvZuoZheJi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_btn, "field 'mLayoutBtn'");
    target.mLayoutBtn = finder.castView(view, R.id.layout_btn, "field 'mLayoutBtn'");
    view = finder.findRequiredView(source, R.id.btn_cancel2, "field 'mBtnCancel2' and method 'onOptionClick'");
    target.mBtnCancel2 = finder.castView(view, R.id.btn_cancel2, "field 'mBtnCancel2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    // These four layouts are only click targets. Their lookups carry just the method description
    // and assign no field, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_search_type, "method 'onOptionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fourth_type, "method 'onOptionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_second_type, "method 'onOptionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_third_type, "method 'onOptionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so a new field added to bind needs a
   * matching line here. The listeners still reach target through their closures for as long as the
   * views themselves are alive.
   */
  @Override
  public void unbind(T target) {
    target.mTvOptionType = null;
    target.mTvOptionCodeClassify = null;
    target.mTvOptionClassify = null;
    target.mTvOptionFigureClassify = null;
    target.mIvOptionType = null;
    target.mIvOptionCodeClassify = null;
    target.mIvOptionClassify = null;
    target.mIvOptionFigureClassify = null;
    target.mLabelRecyclerView = null;
    target.mSearchOptionLayout = null;
    target.mTvSearchOption = null;
    target.mIvSearchDown = null;
    target.mEtSearchKeyword = null;
    target.mBtnSearch = null;
    target.mBtnCancel = null;
    target.mFlBaiKeLayout = null;
    target.mIvBaiKeSearch = null;
    target.mTvZuoZheJi = null;
    target.mLayoutBtn = null;
    target.mBtnCancel2 = null;
  }
}
