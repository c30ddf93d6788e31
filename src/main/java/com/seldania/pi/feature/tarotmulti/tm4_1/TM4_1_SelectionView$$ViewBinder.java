/*
 * Wires the views of the nine-slot card selection layout into the fields of TM4_1_SelectionView,
 * and releases them again. bind runs when the view's init calls ButterKnife.bind(this, root). Each
 * of its 55 lookup-and-cast pairs resolves one id under that root and stores the result in the
 * matching package-private field. unbind clears the same 55 fields in the same order. Every
 * statement here must stay in step with the @Bind declarations in the view class, field name and
 * id alike.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

/**
 * The class is generic over T, so the same binder serves TM4_1_SelectionView and any subclass.
 * ButterKnife finds it by the target's class name followed by the $$ViewBinder suffix.
 */
public class TM4_1_SelectionView$$ViewBinder<T extends TM4_1_SelectionView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view returned by inflate, and finder resolves ids against it.
   * findRequiredView fails with the quoted field description instead of returning null when the
   * layout lacks an id. castView then converts the View to the field's declared type and names the
   * field again if the type does not match. Either failure stops binding partway, which leaves the
   * later fields unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup. Nothing keeps it beyond the assignment
    // that follows each lookup.
    View view;
    // This is the position label that the view's scroll listener rewrites whenever a different
    // card reaches the screen centre.
    view = finder.findRequiredView(source, R.id.tv_selection, "field 'mTvSelection'");
    target.mTvSelection = finder.castView(view, R.id.tv_selection, "field 'mTvSelection'");
    // This is the FrameLayout that init fills with the row of 78 tappable card backs, one per row
    // position.
    view = finder.findRequiredView(source, R.id.container, "field 'mCardContainer'");
    target.mCardContainer = finder.castView(view, R.id.container, "field 'mCardContainer'");
    // This id comes from another module's R class rather than the app's own. The inflated layout
    // must therefore contain that module's scrollView id for this required lookup to succeed.
    view = finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    // Slots one to five each bind the same five views in the same order: open image, title, hide
    // image, border and label. The open image receives the drawn card's picture.
    view = finder.findRequiredView(source, R.id.first_open_image, "field 'mFirstOpenImage'");
    target.mFirstOpenImage = finder.castView(view, R.id.first_open_image, "field 'mFirstOpenImage'");
    // The title of slot one is made visible when its flight ends and hidden again by hideTitles
    // during the final reveal.
    view = finder.findRequiredView(source, R.id.tv_first_title, "field 'mTvFirstTitle'");
    target.mTvFirstTitle = finder.castView(view, R.id.tv_first_title, "field 'mTvFirstTitle'");
    // This hide image is shown at the end of slot one's flight, then flipped out while the open
    // image flips in.
    view = finder.findRequiredView(source, R.id.first_hide_image, "field 'mFirstHideImage'");
    target.mFirstHideImage = finder.castView(view, R.id.first_hide_image, "field 'mFirstHideImage'");
    // The background of this border is replaced when slot one is filled, and the border is hidden
    // by hideTitles.
    view = finder.findRequiredView(source, R.id.first_image_border, "field 'mFirstImageBorder'");
    target.mFirstImageBorder = finder.castView(view, R.id.first_image_border, "field 'mFirstImageBorder'");
    // This label is set to GONE once a card has landed in slot one.
    view = finder.findRequiredView(source, R.id.first_card_label, "field 'mFirstCardLabel'");
    target.mFirstCardLabel = finder.castView(view, R.id.first_card_label, "field 'mFirstCardLabel'");
    view = finder.findRequiredView(source, R.id.second_open_image, "field 'mSecondOpenImage'");
    target.mSecondOpenImage = finder.castView(view, R.id.second_open_image, "field 'mSecondOpenImage'");
    view = finder.findRequiredView(source, R.id.tv_second_title, "field 'mTvSecondTitle'");
    target.mTvSecondTitle = finder.castView(view, R.id.tv_second_title, "field 'mTvSecondTitle'");
    view = finder.findRequiredView(source, R.id.second_hide_image, "field 'mSecondHideImage'");
    target.mSecondHideImage = finder.castView(view, R.id.second_hide_image, "field 'mSecondHideImage'");
    view = finder.findRequiredView(source, R.id.second_image_border, "field 'mSecondImageBorder'");
    target.mSecondImageBorder = finder.castView(view, R.id.second_image_border, "field 'mSecondImageBorder'");
    view = finder.findRequiredView(source, R.id.second_card_label, "field 'mSecondCardLabel'");
    target.mSecondCardLabel = finder.castView(view, R.id.second_card_label, "field 'mSecondCardLabel'");
    view = finder.findRequiredView(source, R.id.third_open_image, "field 'mThirdOpenImage'");
    target.mThirdOpenImage = finder.castView(view, R.id.third_open_image, "field 'mThirdOpenImage'");
    view = finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdTitle = finder.castView(view, R.id.tv_third_title, "field 'mTvThirdTitle'");
    view = finder.findRequiredView(source, R.id.third_hide_image, "field 'mThirdHideImage'");
    target.mThirdHideImage = finder.castView(view, R.id.third_hide_image, "field 'mThirdHideImage'");
    view = finder.findRequiredView(source, R.id.third_image_border, "field 'mThirdImageBorder'");
    target.mThirdImageBorder = finder.castView(view, R.id.third_image_border, "field 'mThirdImageBorder'");
    view = finder.findRequiredView(source, R.id.third_card_label, "field 'mThirdCardLabel'");
    target.mThirdCardLabel = finder.castView(view, R.id.third_card_label, "field 'mThirdCardLabel'");
    view = finder.findRequiredView(source, R.id.fourth_open_image, "field 'mFourthOpenImage'");
    target.mFourthOpenImage = finder.castView(view, R.id.fourth_open_image, "field 'mFourthOpenImage'");
    view = finder.findRequiredView(source, R.id.tv_fourth_title, "field 'mTvFourthTitle'");
    target.mTvFourthTitle = finder.castView(view, R.id.tv_fourth_title, "field 'mTvFourthTitle'");
    view = finder.findRequiredView(source, R.id.fourth_hide_image, "field 'mFourthHideImage'");
    target.mFourthHideImage = finder.castView(view, R.id.fourth_hide_image, "field 'mFourthHideImage'");
    view = finder.findRequiredView(source, R.id.fourth_image_border, "field 'mFourthImageBorder'");
    target.mFourthImageBorder = finder.castView(view, R.id.fourth_image_border, "field 'mFourthImageBorder'");
    view = finder.findRequiredView(source, R.id.fourth_card_label, "field 'mFourthCardLabel'");
    target.mFourthCardLabel = finder.castView(view, R.id.fourth_card_label, "field 'mFourthCardLabel'");
    // The fifth slot is the last that binds only the five common views.
    view = finder.findRequiredView(source, R.id.fifth_open_image, "field 'mFifthOpenImage'");
    target.mFifthOpenImage = finder.castView(view, R.id.fifth_open_image, "field 'mFifthOpenImage'");
    view = finder.findRequiredView(source, R.id.tv_fifth_title, "field 'mTvFifthTitle'");
    target.mTvFifthTitle = finder.castView(view, R.id.tv_fifth_title, "field 'mTvFifthTitle'");
    view = finder.findRequiredView(source, R.id.fifth_hide_image, "field 'mFifthHideImage'");
    target.mFifthHideImage = finder.castView(view, R.id.fifth_hide_image, "field 'mFifthHideImage'");
    view = finder.findRequiredView(source, R.id.fifth_image_border, "field 'mFifthImageBorder'");
    target.mFifthImageBorder = finder.castView(view, R.id.fifth_image_border, "field 'mFifthImageBorder'");
    view = finder.findRequiredView(source, R.id.fifth_card_label, "field 'mFifthCardLabel'");
    target.mFifthCardLabel = finder.castView(view, R.id.fifth_card_label, "field 'mFifthCardLabel'");
    // From the sixth slot on, each slot binds one more view after its label: an option-name
    // TextView that setOptionNameList fills.
    view = finder.findRequiredView(source, R.id.sixth_open_image, "field 'mSixthOpenImage'");
    target.mSixthOpenImage = finder.castView(view, R.id.sixth_open_image, "field 'mSixthOpenImage'");
    view = finder.findRequiredView(source, R.id.tv_sixth_title, "field 'mTvSixthTitle'");
    target.mTvSixthTitle = finder.castView(view, R.id.tv_sixth_title, "field 'mTvSixthTitle'");
    view = finder.findRequiredView(source, R.id.sixth_hide_image, "field 'mSixthHideImage'");
    target.mSixthHideImage = finder.castView(view, R.id.sixth_hide_image, "field 'mSixthHideImage'");
    view = finder.findRequiredView(source, R.id.sixth_image_border, "field 'mSixthImageBorder'");
    target.mSixthImageBorder = finder.castView(view, R.id.sixth_image_border, "field 'mSixthImageBorder'");
    view = finder.findRequiredView(source, R.id.sixth_card_label, "field 'mSixthCardLabel'");
    target.mSixthCardLabel = finder.castView(view, R.id.sixth_card_label, "field 'mSixthCardLabel'");
    // This option name receives the first entry of the array passed to setOptionNameList.
    view = finder.findRequiredView(source, R.id.tv_sixth_option_name, "field 'mTvSixthOptionName'");
    target.mTvSixthOptionName = finder.castView(view, R.id.tv_sixth_option_name, "field 'mTvSixthOptionName'");
    view = finder.findRequiredView(source, R.id.seventh_open_image, "field 'mSeventhOpenImage'");
    target.mSeventhOpenImage = finder.castView(view, R.id.seventh_open_image, "field 'mSeventhOpenImage'");
    view = finder.findRequiredView(source, R.id.tv_seventh_title, "field 'mTvSeventhTitle'");
    target.mTvSeventhTitle = finder.castView(view, R.id.tv_seventh_title, "field 'mTvSeventhTitle'");
    view = finder.findRequiredView(source, R.id.seventh_hide_image, "field 'mSeventhHideImage'");
    target.mSeventhHideImage = finder.castView(view, R.id.seventh_hide_image, "field 'mSeventhHideImage'");
    view = finder.findRequiredView(source, R.id.seventh_image_border, "field 'mSeventhImageBorder'");
    target.mSeventhImageBorder = finder.castView(view, R.id.seventh_image_border, "field 'mSeventhImageBorder'");
    view = finder.findRequiredView(source, R.id.seventh_card_label, "field 'mSeventhCardLabel'");
    target.mSeventhCardLabel = finder.castView(view, R.id.seventh_card_label, "field 'mSeventhCardLabel'");
    // The seventh slot's option name receives the second array entry.
    view = finder.findRequiredView(source, R.id.tv_seventh_option_name, "field 'mTvSeventhOptionName'");
    target.mTvSeventhOptionName = finder.castView(view, R.id.tv_seventh_option_name, "field 'mTvSeventhOptionName'");
    // The eighth slot's ids and fields are spelled eight rather than eighth. The field names used
    // here must match those in the view class exactly, or this statement stops compiling.
    view = finder.findRequiredView(source, R.id.eight_open_image, "field 'mEightOpenImage'");
    target.mEightOpenImage = finder.castView(view, R.id.eight_open_image, "field 'mEightOpenImage'");
    view = finder.findRequiredView(source, R.id.tv_eight_title, "field 'mTvEightTitle'");
    target.mTvEightTitle = finder.castView(view, R.id.tv_eight_title, "field 'mTvEightTitle'");
    view = finder.findRequiredView(source, R.id.eight_hide_image, "field 'mEightHideImage'");
    target.mEightHideImage = finder.castView(view, R.id.eight_hide_image, "field 'mEightHideImage'");
    view = finder.findRequiredView(source, R.id.eight_image_border, "field 'mEightImageBorder'");
    target.mEightImageBorder = finder.castView(view, R.id.eight_image_border, "field 'mEightImageBorder'");
    view = finder.findRequiredView(source, R.id.eight_card_label, "field 'mEightCardLabel'");
    target.mEightCardLabel = finder.castView(view, R.id.eight_card_label, "field 'mEightCardLabel'");
    // The eighth slot's option name receives the third array entry.
    view = finder.findRequiredView(source, R.id.tv_eight_option_name, "field 'mTvEightOptionName'");
    target.mTvEightOptionName = finder.castView(view, R.id.tv_eight_option_name, "field 'mTvEightOptionName'");
    view = finder.findRequiredView(source, R.id.ninth_open_image, "field 'mNinthOpenImage'");
    target.mNinthOpenImage = finder.castView(view, R.id.ninth_open_image, "field 'mNinthOpenImage'");
    view = finder.findRequiredView(source, R.id.tv_ninth_title, "field 'mTvNinthTitle'");
    target.mTvNinthTitle = finder.castView(view, R.id.tv_ninth_title, "field 'mTvNinthTitle'");
    view = finder.findRequiredView(source, R.id.ninth_hide_image, "field 'mNinthHideImage'");
    target.mNinthHideImage = finder.castView(view, R.id.ninth_hide_image, "field 'mNinthHideImage'");
    view = finder.findRequiredView(source, R.id.ninth_image_border, "field 'mNinthImageBorder'");
    target.mNinthImageBorder = finder.castView(view, R.id.ninth_image_border, "field 'mNinthImageBorder'");
    view = finder.findRequiredView(source, R.id.ninth_card_label, "field 'mNinthCardLabel'");
    target.mNinthCardLabel = finder.castView(view, R.id.ninth_card_label, "field 'mNinthCardLabel'");
    // The ninth slot's option name receives the fourth array entry, index 3.
    view = finder.findRequiredView(source, R.id.tv_ninth_option_name, "field 'mTvNinthOptionName'");
    target.mTvNinthOptionName = finder.castView(view, R.id.tv_ninth_option_name, "field 'mTvNinthOptionName'");
    // This is the single moving image that flies from a tapped card back to its slot. It is reused
    // for every one of the nine flights.
    view = finder.findRequiredView(source, R.id.iv_translate, "field 'mIvTranslate'");
    target.mIvTranslate = finder.castView(view, R.id.iv_translate, "field 'mIvTranslate'");
    // hideTitles fades this top layout out once all nine slots have been revealed.
    view = finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.top_layout, "field 'mTopLayout'");
    // init chooses this tip text's string resource from a SessionManager flag.
    view = finder.findRequiredView(source, R.id.tv_content_tip, "field 'mTvContentTip'");
    target.mTvContentTip = finder.castView(view, R.id.tv_content_tip, "field 'mTvContentTip'");
  }

  /**
   * unbind nulls every field that bind assigned, so the target stops referencing the inflated
   * views. It does not detach listeners, stop animations or touch the views themselves.
   */
  @Override
  public void unbind(T target) {
    // After unbind, none of the view's methods that read these fields may run, because each of
    // those fields now holds null.
    target.mTvSelection = null;
    target.mCardContainer = null;
    target.mScrollView = null;
    target.mFirstOpenImage = null;
    target.mTvFirstTitle = null;
    target.mFirstHideImage = null;
    target.mFirstImageBorder = null;
    target.mFirstCardLabel = null;
    target.mSecondOpenImage = null;
    target.mTvSecondTitle = null;
    target.mSecondHideImage = null;
    target.mSecondImageBorder = null;
    target.mSecondCardLabel = null;
    target.mThirdOpenImage = null;
    target.mTvThirdTitle = null;
    target.mThirdHideImage = null;
    target.mThirdImageBorder = null;
    target.mThirdCardLabel = null;
    target.mFourthOpenImage = null;
    target.mTvFourthTitle = null;
    target.mFourthHideImage = null;
    target.mFourthImageBorder = null;
    target.mFourthCardLabel = null;
    target.mFifthOpenImage = null;
    target.mTvFifthTitle = null;
    target.mFifthHideImage = null;
    target.mFifthImageBorder = null;
    target.mFifthCardLabel = null;
    target.mSixthOpenImage = null;
    target.mTvSixthTitle = null;
    target.mSixthHideImage = null;
    target.mSixthImageBorder = null;
    target.mSixthCardLabel = null;
    target.mTvSixthOptionName = null;
    target.mSeventhOpenImage = null;
    target.mTvSeventhTitle = null;
    target.mSeventhHideImage = null;
    target.mSeventhImageBorder = null;
    target.mSeventhCardLabel = null;
    target.mTvSeventhOptionName = null;
    target.mEightOpenImage = null;
    target.mTvEightTitle = null;
    target.mEightHideImage = null;
    target.mEightImageBorder = null;
    target.mEightCardLabel = null;
    target.mTvEightOptionName = null;
    target.mNinthOpenImage = null;
    target.mTvNinthTitle = null;
    target.mNinthHideImage = null;
    target.mNinthImageBorder = null;
    target.mNinthCardLabel = null;
    target.mTvNinthOptionName = null;
    // The last three cleared fields are the shared views that belong to no slot, matching the last
    // three lookups in bind.
    target.mIvTranslate = null;
    target.mTopLayout = null;
    target.mTvContentTip = null;
  }
}
