/*
 * Looks up every view that TM2_1_SelectionView needs from its inflated layout and stores each one
 * in the matching field, then clears those fields again. bind runs one find-then-cast pair per
 * field, so the target's fields are usable only after bind returns. unbind nulls the same fields
 * that bind sets, so the two lists must change together whenever a field is added to or removed
 * from the selection view. The selection view reaches this binder by calling
 * ButterKnife.bind(this, view) right after inflating its layout.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

/**
 * Typed on T so the same binder serves TM2_1_SelectionView and any subclass. Each assignment
 * writes a package-visible field of the target, so those fields must stay non-private for this
 * class to compile.
 */
public class TM2_1_SelectionView$$ViewBinder<T extends TM2_1_SelectionView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view, which fails
    // with a message naming the field when the id is absent. It then casts the view to the field's
    // declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tvSelection, "field 'mTvSelection'");
    target.mTvSelection = finder.castView(view, R.id.tvSelection, "field 'mTvSelection'");
    view = finder.findRequiredView(source, R.id.container, "field 'mCardContainer'");
    target.mCardContainer = finder.castView(view, R.id.container, "field 'mCardContainer'");
    // The scroll view id is resolved through the me.kareluo.ui resource class rather than the
    // app's own R, so the layout must carry that library id on its SlideScrollView.
    view = finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    // Each of the five card slots binds the same group: face-up image, title, face-down image,
    // border and label. A layout lacking any one of them stops binding at that lookup, leaving
    // later fields unset.
    view = finder.findRequiredView(source, R.id.ivFirstOpen, "field 'mFirstOpenImage'");
    target.mFirstOpenImage = finder.castView(view, R.id.ivFirstOpen, "field 'mFirstOpenImage'");
    view = finder.findRequiredView(source, R.id.tvFirstTitle, "field 'mTvFirstTitle'");
    target.mTvFirstTitle = finder.castView(view, R.id.tvFirstTitle, "field 'mTvFirstTitle'");
    view = finder.findRequiredView(source, R.id.ivFirstHide, "field 'mFirstHideImage'");
    target.mFirstHideImage = finder.castView(view, R.id.ivFirstHide, "field 'mFirstHideImage'");
    view = finder.findRequiredView(source, R.id.ivFirstBorder, "field 'mFirstImageBorder'");
    target.mFirstImageBorder = finder.castView(view, R.id.ivFirstBorder, "field 'mFirstImageBorder'");
    view = finder.findRequiredView(source, R.id.llFirstCardLabel, "field 'mFirstCardLabel'");
    target.mFirstCardLabel = finder.castView(view, R.id.llFirstCardLabel, "field 'mFirstCardLabel'");
    view = finder.findRequiredView(source, R.id.ivSecondOpen, "field 'mSecondOpenImage'");
    target.mSecondOpenImage = finder.castView(view, R.id.ivSecondOpen, "field 'mSecondOpenImage'");
    view = finder.findRequiredView(source, R.id.tvSecondTitle, "field 'mTvSecondTitle'");
    target.mTvSecondTitle = finder.castView(view, R.id.tvSecondTitle, "field 'mTvSecondTitle'");
    view = finder.findRequiredView(source, R.id.ivSecondHide, "field 'mSecondHideImage'");
    target.mSecondHideImage = finder.castView(view, R.id.ivSecondHide, "field 'mSecondHideImage'");
    view = finder.findRequiredView(source, R.id.ivSecondBorder, "field 'mSecondImageBorder'");
    target.mSecondImageBorder = finder.castView(view, R.id.ivSecondBorder, "field 'mSecondImageBorder'");
    view = finder.findRequiredView(source, R.id.llSecondCardLabel, "field 'mSecondCardLabel'");
    target.mSecondCardLabel = finder.castView(view, R.id.llSecondCardLabel, "field 'mSecondCardLabel'");
    view = finder.findRequiredView(source, R.id.ivThirdOpen, "field 'mThirdOpenImage'");
    target.mThirdOpenImage = finder.castView(view, R.id.ivThirdOpen, "field 'mThirdOpenImage'");
    view = finder.findRequiredView(source, R.id.tvThirdTitle, "field 'mTvThirdTitle'");
    target.mTvThirdTitle = finder.castView(view, R.id.tvThirdTitle, "field 'mTvThirdTitle'");
    view = finder.findRequiredView(source, R.id.ivThirdHide, "field 'mThirdHideImage'");
    target.mThirdHideImage = finder.castView(view, R.id.ivThirdHide, "field 'mThirdHideImage'");
    view = finder.findRequiredView(source, R.id.ivThirdBorder, "field 'mThirdImageBorder'");
    target.mThirdImageBorder = finder.castView(view, R.id.ivThirdBorder, "field 'mThirdImageBorder'");
    view = finder.findRequiredView(source, R.id.llThirdCardLabel, "field 'mThirdCardLabel'");
    target.mThirdCardLabel = finder.castView(view, R.id.llThirdCardLabel, "field 'mThirdCardLabel'");
    view = finder.findRequiredView(source, R.id.ivFourthOpen, "field 'mFourthOpenImage'");
    target.mFourthOpenImage = finder.castView(view, R.id.ivFourthOpen, "field 'mFourthOpenImage'");
    view = finder.findRequiredView(source, R.id.tvFourthTitle, "field 'mTvFourthTitle'");
    target.mTvFourthTitle = finder.castView(view, R.id.tvFourthTitle, "field 'mTvFourthTitle'");
    view = finder.findRequiredView(source, R.id.ivFourthHide, "field 'mFourthHideImage'");
    target.mFourthHideImage = finder.castView(view, R.id.ivFourthHide, "field 'mFourthHideImage'");
    view = finder.findRequiredView(source, R.id.ivFourthBorder, "field 'mFourthImageBorder'");
    target.mFourthImageBorder = finder.castView(view, R.id.ivFourthBorder, "field 'mFourthImageBorder'");
    view = finder.findRequiredView(source, R.id.llFourthCardLabel, "field 'mFourthCardLabel'");
    target.mFourthCardLabel = finder.castView(view, R.id.llFourthCardLabel, "field 'mFourthCardLabel'");
    // Only the fourth and fifth slots have an option-name text view; setOptionNameList fills both
    // later.
    view = finder.findRequiredView(source, R.id.tvFourthOptionName, "field 'mTvFourthOptionName'");
    target.mTvFourthOptionName = finder.castView(view, R.id.tvFourthOptionName, "field 'mTvFourthOptionName'");
    view = finder.findRequiredView(source, R.id.ivFifthOpen, "field 'mFifthOpenImage'");
    target.mFifthOpenImage = finder.castView(view, R.id.ivFifthOpen, "field 'mFifthOpenImage'");
    view = finder.findRequiredView(source, R.id.tvFifthTitle, "field 'mTvFifthTitle'");
    target.mTvFifthTitle = finder.castView(view, R.id.tvFifthTitle, "field 'mTvFifthTitle'");
    view = finder.findRequiredView(source, R.id.ivFifthHide, "field 'mFifthHideImage'");
    target.mFifthHideImage = finder.castView(view, R.id.ivFifthHide, "field 'mFifthHideImage'");
    view = finder.findRequiredView(source, R.id.ivFifthBorder, "field 'mFifthImageBorder'");
    target.mFifthImageBorder = finder.castView(view, R.id.ivFifthBorder, "field 'mFifthImageBorder'");
    view = finder.findRequiredView(source, R.id.llFifthCardLabel, "field 'mFifthCardLabel'");
    target.mFifthCardLabel = finder.castView(view, R.id.llFifthCardLabel, "field 'mFifthCardLabel'");
    view = finder.findRequiredView(source, R.id.tvFifthOptionName, "field 'mTvFifthOptionName'");
    target.mTvFifthOptionName = finder.castView(view, R.id.tvFifthOptionName, "field 'mTvFifthOptionName'");
    // mIvTranslate is the single image the selection view moves from each tapped card to its slot,
    // so it is bound once rather than per slot.
    view = finder.findRequiredView(source, R.id.iv_translate, "field 'mIvTranslate'");
    target.mIvTranslate = finder.castView(view, R.id.iv_translate, "field 'mIvTranslate'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.topLayout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.tvContentTip, "field 'mTvContentTip'");
    target.mTvContentTip = finder.castView(view, R.id.tvContentTip, "field 'mTvContentTip'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, dropping the references to the view tree. Nothing is
    // detached or unsubscribed here, and any use of these fields after unbind throws a
    // NullPointerException.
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
    target.mTvFourthOptionName = null;
    target.mFifthOpenImage = null;
    target.mTvFifthTitle = null;
    target.mFifthHideImage = null;
    target.mFifthImageBorder = null;
    target.mFifthCardLabel = null;
    target.mTvFifthOptionName = null;
    target.mIvTranslate = null;
    target.mTopLayout = null;
    target.mTvContentTip = null;
  }
}
