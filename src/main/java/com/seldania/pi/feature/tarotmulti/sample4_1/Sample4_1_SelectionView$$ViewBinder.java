/*
 * Copies view references from an inflated layout into the fields of a Sample4_1_SelectionView, and
 * later clears them. bind looks up each of 26 views by resource ID, checks that it exists and
 * casts it to the field's declared type. unbind sets the same 26 fields back to null. The view's
 * own code may use these fields only after bind has run.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

/**
 * ButterKnife finds this class from the target's class name plus the $$ViewBinder suffix. The
 * generic bound lets the one binder fill the view class or any subclass of it.
 */
public class Sample4_1_SelectionView$$ViewBinder<T extends Sample4_1_SelectionView> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root returned when the layout was inflated, and finder searches within it.
   * findRequiredView fails with an error naming the field when an ID is absent. A layout missing
   * one of these views therefore stops binding at that statement instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every statement has the same shape: find the view by ID, then castView converts it to the
    // field's type. The ID and the field text go into the message if the cast fails.
    target.mTvSelection = finder.castView((View) finder.findRequiredView(source, R.id.tv_selection, "field 'mTvSelection'"), R.id.tv_selection, "field 'mTvSelection'");
    target.mCardContainer = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'mCardContainer'"), R.id.container, "field 'mCardContainer'");
    // This ID comes from the me.kareluo.ui R class instead of this package's R. The layout must
    // therefore carry the scroll view under that class's ID.
    target.mScrollView = finder.castView((View) finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'"), me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    // Each of the four slot groups binds five views in the same order: open image, hide image,
    // border image, label layout and option name text.
    target.mFirstOpenImage = finder.castView((View) finder.findRequiredView(source, R.id.first_open_image, "field 'mFirstOpenImage'"), R.id.first_open_image, "field 'mFirstOpenImage'");
    target.mFirstHideImage = finder.castView((View) finder.findRequiredView(source, R.id.first_hide_image, "field 'mFirstHideImage'"), R.id.first_hide_image, "field 'mFirstHideImage'");
    target.mFirstImageBorder = finder.castView((View) finder.findRequiredView(source, R.id.first_image_bg, "field 'mFirstImageBorder'"), R.id.first_image_bg, "field 'mFirstImageBorder'");
    target.mFirstCardLabel = finder.castView((View) finder.findRequiredView(source, R.id.first_card_label, "field 'mFirstCardLabel'"), R.id.first_card_label, "field 'mFirstCardLabel'");
    target.mTvFirstOptionName = finder.castView((View) finder.findRequiredView(source, R.id.tv_first_option_name, "field 'mTvFirstOptionName'"), R.id.tv_first_option_name, "field 'mTvFirstOptionName'");
    target.mSecondOpenImage = finder.castView((View) finder.findRequiredView(source, R.id.second_open_image, "field 'mSecondOpenImage'"), R.id.second_open_image, "field 'mSecondOpenImage'");
    target.mSecondHideImage = finder.castView((View) finder.findRequiredView(source, R.id.second_hide_image, "field 'mSecondHideImage'"), R.id.second_hide_image, "field 'mSecondHideImage'");
    target.mSecondImageBorder = finder.castView((View) finder.findRequiredView(source, R.id.second_image_bg, "field 'mSecondImageBorder'"), R.id.second_image_bg, "field 'mSecondImageBorder'");
    target.mSecondCardLabel = finder.castView((View) finder.findRequiredView(source, R.id.second_card_label, "field 'mSecondCardLabel'"), R.id.second_card_label, "field 'mSecondCardLabel'");
    target.mTvSecondOptionName = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_option_name, "field 'mTvSecondOptionName'"), R.id.tv_second_option_name, "field 'mTvSecondOptionName'");
    target.mThirdOpenImage = finder.castView((View) finder.findRequiredView(source, R.id.third_open_image, "field 'mThirdOpenImage'"), R.id.third_open_image, "field 'mThirdOpenImage'");
    target.mThirdHideImage = finder.castView((View) finder.findRequiredView(source, R.id.third_hide_image, "field 'mThirdHideImage'"), R.id.third_hide_image, "field 'mThirdHideImage'");
    target.mThirdImageBorder = finder.castView((View) finder.findRequiredView(source, R.id.third_image_bg, "field 'mThirdImageBorder'"), R.id.third_image_bg, "field 'mThirdImageBorder'");
    target.mThirdCardLabel = finder.castView((View) finder.findRequiredView(source, R.id.third_card_label, "field 'mThirdCardLabel'"), R.id.third_card_label, "field 'mThirdCardLabel'");
    target.mTvThirdOptionName = finder.castView((View) finder.findRequiredView(source, R.id.tv_third_option_name, "field 'mTvThirdOptionName'"), R.id.tv_third_option_name, "field 'mTvThirdOptionName'");
    target.mFourthOpenImage = finder.castView((View) finder.findRequiredView(source, R.id.fourth_open_image, "field 'mFourthOpenImage'"), R.id.fourth_open_image, "field 'mFourthOpenImage'");
    target.mFourthHideImage = finder.castView((View) finder.findRequiredView(source, R.id.fourth_hide_image, "field 'mFourthHideImage'"), R.id.fourth_hide_image, "field 'mFourthHideImage'");
    target.mFourthImageBorder = finder.castView((View) finder.findRequiredView(source, R.id.fourth_image_bg, "field 'mFourthImageBorder'"), R.id.fourth_image_bg, "field 'mFourthImageBorder'");
    target.mFourthCardLabel = finder.castView((View) finder.findRequiredView(source, R.id.fourth_card_label, "field 'mFourthCardLabel'"), R.id.fourth_card_label, "field 'mFourthCardLabel'");
    target.mTvFourthOptionName = finder.castView((View) finder.findRequiredView(source, R.id.tv_fourth_option_name, "field 'mTvFourthOptionName'"), R.id.tv_fourth_option_name, "field 'mTvFourthOptionName'");
    // mIvTranslate is the single image that the view flies from a tapped card into a slot.
    target.mIvTranslate = finder.castView((View) finder.findRequiredView(source, R.id.iv_translate, "field 'mIvTranslate'"), R.id.iv_translate, "field 'mIvTranslate'");
    target.mTopLayout = finder.castView((View) finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'"), R.id.top_layout, "field 'mTopLayout'");
    target.mTvContentTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_tip, "field 'mTvContentTip'"), R.id.tv_content_tip, "field 'mTvContentTip'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the inflated views. Code on the
   * target that reads these fields after this gets null.
   */
  @Override
  public void unbind(T target) {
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
    target.mFourthOpenImage = null;
    target.mFourthHideImage = null;
    target.mFourthImageBorder = null;
    target.mFourthCardLabel = null;
    target.mTvFourthOptionName = null;
    target.mIvTranslate = null;
    target.mTopLayout = null;
    target.mTvContentTip = null;
  }
}
