/*
 * Binds the 21 view fields of Sample3_1_SelectionView to views in its inflated layout, and clears
 * them again. bind looks up each id under source through the finder and casts the found view to
 * the field's declared type. unbind nulls the same 21 fields. Sample3_1_SelectionView.init calls
 * ButterKnife.bind(this, this), so the view is both target and source, and binding must come after
 * the layout has been inflated into it.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

/**
 * The generic bound lets one binder serve Sample3_1_SelectionView or any subclass, since every
 * field is reached through target.
 */
public class Sample3_1_SelectionView$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.sample3_1.Sample3_1_SelectionView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with an error that names the field when the
   * id is missing. castView then converts the found View to the field's type, so a layout view of
   * the wrong class fails here rather than at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_selection, "field 'mTvSelection'");
    target.mTvSelection = finder.castView(view, R.id.tv_selection, "field 'mTvSelection'");
    view = finder.findRequiredView(source, R.id.container, "field 'mCardContainer'");
    target.mCardContainer = finder.castView(view, R.id.container, "field 'mCardContainer'");
    // This id comes from the me.kareluo.ui resource class rather than the app's own R, so the
    // layout must give the scroll view that library's scrollView id.
    view = finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_open_1, "field 'mFirstOpenImage'");
    target.mFirstOpenImage = finder.castView(view, R.id.iv_open_1, "field 'mFirstOpenImage'");
    view = finder.findRequiredView(source, R.id.iv_hide_1, "field 'mFirstHideImage'");
    target.mFirstHideImage = finder.castView(view, R.id.iv_hide_1, "field 'mFirstHideImage'");
    view = finder.findRequiredView(source, R.id.image_border_1, "field 'mFirstImageBorder'");
    target.mFirstImageBorder = finder.castView(view, R.id.image_border_1, "field 'mFirstImageBorder'");
    view = finder.findRequiredView(source, R.id.ll_card_label_1, "field 'mFirstCardLabel'");
    target.mFirstCardLabel = finder.castView(view, R.id.ll_card_label_1, "field 'mFirstCardLabel'");
    view = finder.findRequiredView(source, R.id.tv_option_name_1, "field 'mTvFirstOptionName'");
    target.mTvFirstOptionName = finder.castView(view, R.id.tv_option_name_1, "field 'mTvFirstOptionName'");
    view = finder.findRequiredView(source, R.id.iv_open_2, "field 'mSecondOpenImage'");
    target.mSecondOpenImage = finder.castView(view, R.id.iv_open_2, "field 'mSecondOpenImage'");
    view = finder.findRequiredView(source, R.id.iv_hide_2, "field 'mSecondHideImage'");
    target.mSecondHideImage = finder.castView(view, R.id.iv_hide_2, "field 'mSecondHideImage'");
    view = finder.findRequiredView(source, R.id.image_border_2, "field 'mSecondImageBorder'");
    target.mSecondImageBorder = finder.castView(view, R.id.image_border_2, "field 'mSecondImageBorder'");
    view = finder.findRequiredView(source, R.id.ll_card_label_2, "field 'mSecondCardLabel'");
    target.mSecondCardLabel = finder.castView(view, R.id.ll_card_label_2, "field 'mSecondCardLabel'");
    view = finder.findRequiredView(source, R.id.tv_option_name_2, "field 'mTvSecondOptionName'");
    target.mTvSecondOptionName = finder.castView(view, R.id.tv_option_name_2, "field 'mTvSecondOptionName'");
    view = finder.findRequiredView(source, R.id.iv_open_3, "field 'mThirdOpenImage'");
    target.mThirdOpenImage = finder.castView(view, R.id.iv_open_3, "field 'mThirdOpenImage'");
    view = finder.findRequiredView(source, R.id.iv_hide_3, "field 'mThirdHideImage'");
    target.mThirdHideImage = finder.castView(view, R.id.iv_hide_3, "field 'mThirdHideImage'");
    view = finder.findRequiredView(source, R.id.image_border_3, "field 'mThirdImageBorder'");
    target.mThirdImageBorder = finder.castView(view, R.id.image_border_3, "field 'mThirdImageBorder'");
    view = finder.findRequiredView(source, R.id.ll_card_label_3, "field 'mThirdCardLabel'");
    target.mThirdCardLabel = finder.castView(view, R.id.ll_card_label_3, "field 'mThirdCardLabel'");
    view = finder.findRequiredView(source, R.id.tv_option_name_3, "field 'mTvThirdOptionName'");
    target.mTvThirdOptionName = finder.castView(view, R.id.tv_option_name_3, "field 'mTvThirdOptionName'");
    view = finder.findRequiredView(source, R.id.iv_translate, "field 'mIvTranslate'");
    target.mIvTranslate = finder.castView(view, R.id.iv_translate, "field 'mIvTranslate'");
    view = finder.findRequiredView(source, R.id.mTopLayout, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.mTopLayout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.tv_content_tip, "field 'mTvContentTip'");
    target.mTvContentTip = finder.castView(view, R.id.tv_content_tip, "field 'mTvContentTip'");
  }

  /**
   * Clears exactly the fields that bind sets, in the same order, so the target no longer points
   * into the old hierarchy. Any later use of these fields by the target, before it is bound again,
   * meets null.
   */
  @Override public void unbind(T target) {
    target.mTvSelection = null;
    target.mCardContainer = null;
    target.mScrollView = null;
    target.mFirstOpenImage = null;
    target.mFirstHideImage = null;
    target.mFirstImageBorder = null;
    target.mFirstCardLabel = null;
    target.mTvFirstOptionName = null;
    target.mSecondOpenImage = null;
    target.mSecondHideImage = null;
    target.mSecondImageBorder = null;
    target.mSecondCardLabel = null;
    target.mTvSecondOptionName = null;
    target.mThirdOpenImage = null;
    target.mThirdHideImage = null;
    target.mThirdImageBorder = null;
    target.mThirdCardLabel = null;
    target.mTvThirdOptionName = null;
    target.mIvTranslate = null;
    target.mTopLayout = null;
    target.mTvContentTip = null;
  }
}
