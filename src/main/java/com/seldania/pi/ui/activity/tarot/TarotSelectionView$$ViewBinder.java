/*
 * Connects a TarotSelectionView to the child views of its inflated layout. bind looks up each
 * required child in the source by id, casts it to the type of the matching field and stores it on
 * the target. The three open images also get a click listener that forwards to target.onBtnClick.
 * unbind sets each of those same fields back to null, so the target no longer holds the views.
 * bind must run before any bound field is read.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

/**
 * Binder for TarotSelectionView or any subtype T. It keeps no state of its own, so one instance
 * can bind and unbind many targets.
 */
public class TarotSelectionView$$ViewBinder<T extends com.seldania.pi.ui.activity.tarot.TarotSelectionView> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails fast. findRequiredView throws if an id is absent from the source, and castView throws if
   * the found view is not of the field's type; each quotes the description string. A layout
   * missing any of these children therefore cannot produce a half-bound view.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so it holds only the last view found. The listeners below use the
    // clicked view and the captured target, not this variable.
    View view;
    view = finder.findRequiredView(source, 2131364638, "field 'mTvSelection'");
    target.mTvSelection = finder.castView(view, 2131364638, "field 'mTvSelection'");
    view = finder.findRequiredView(source, R.id.container, "field 'mCardContainer'");
    target.mCardContainer = finder.castView(view, R.id.container, "field 'mCardContainer'");
    view = finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    // The description names both the field and the click method, because this single view serves
    // both bindings and a lookup error concerns both.
    view = finder.findRequiredView(source, 2131362373, "field 'mFirstOpenImage' and method 'onBtnClick'");
    target.mFirstOpenImage = finder.castView(view, 2131362373, "field 'mFirstOpenImage'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches onBtnClick once. The clicked view is passed on so the handler
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    // Same field-plus-listener pattern as the first open image, with a separate listener instance
    // for each view.
    view = finder.findRequiredView(source, 2131363721, "field 'mSecondOpenImage' and method 'onBtnClick'");
    target.mSecondOpenImage = finder.castView(view, 2131363721, "field 'mSecondOpenImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131363878, "field 'mThirdOpenImage' and method 'onBtnClick'");
    target.mThirdOpenImage = finder.castView(view, 2131363878, "field 'mThirdOpenImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    // The remaining lookups are plain field bindings with no listeners. They are independent of
    // each other, and each still throws if its id is missing.
    view = finder.findRequiredView(source, 2131362369, "field 'mFirstImgBorder'");
    target.mFirstImgBorder = finder.castView(view, 2131362369, "field 'mFirstImgBorder'");
    view = finder.findRequiredView(source, 2131363718, "field 'mSecondImgBorder'");
    target.mSecondImgBorder = finder.castView(view, 2131363718, "field 'mSecondImgBorder'");
    view = finder.findRequiredView(source, 2131363875, "field 'mThirdImgBorder'");
    target.mThirdImgBorder = finder.castView(view, 2131363875, "field 'mThirdImgBorder'");
    view = finder.findRequiredView(source, 2131364518, "field 'mTvPositionHint1'");
    target.mTvPositionHint1 = finder.castView(view, 2131364518, "field 'mTvPositionHint1'");
    view = finder.findRequiredView(source, 2131364519, "field 'mTvPositionHint2'");
    target.mTvPositionHint2 = finder.castView(view, 2131364519, "field 'mTvPositionHint2'");
    view = finder.findRequiredView(source, 2131364520, "field 'mTvPositionHint3'");
    target.mTvPositionHint3 = finder.castView(view, 2131364520, "field 'mTvPositionHint3'");
    view = finder.findRequiredView(source, 2131364140, "field 'mTvDeFirst'");
    target.mTvDeFirst = finder.castView(view, 2131364140, "field 'mTvDeFirst'");
    view = finder.findRequiredView(source, 2131364629, "field 'mTvDeSecond'");
    target.mTvDeSecond = finder.castView(view, 2131364629, "field 'mTvDeSecond'");
    view = finder.findRequiredView(source, 2131364740, "field 'mTvDeThird'");
    target.mTvDeThird = finder.castView(view, 2131364740, "field 'mTvDeThird'");
    view = finder.findRequiredView(source, 2131364147, "field 'mTvFirstTitle'");
    target.mTvFirstTitle = finder.castView(view, 2131364147, "field 'mTvFirstTitle'");
    view = finder.findRequiredView(source, 2131364636, "field 'mTvSecondTitle'");
    target.mTvSecondTitle = finder.castView(view, 2131364636, "field 'mTvSecondTitle'");
    view = finder.findRequiredView(source, 2131364746, "field 'mTvThirdTitle'");
    target.mTvThirdTitle = finder.castView(view, 2131364746, "field 'mTvThirdTitle'");
    view = finder.findRequiredView(source, 2131362663, "field 'mIvItemFirst'");
    target.mIvItemFirst = finder.castView(view, 2131362663, "field 'mIvItemFirst'");
    view = finder.findRequiredView(source, 2131362665, "field 'mIvItemSecond'");
    target.mIvItemSecond = finder.castView(view, 2131362665, "field 'mIvItemSecond'");
    view = finder.findRequiredView(source, 2131362827, "field 'mIvTranslate'");
    target.mIvTranslate = finder.castView(view, 2131362827, "field 'mIvTranslate'");
    view = finder.findRequiredView(source, 2131364035, "field 'mTvContentTip'");
    target.mTvContentTip = finder.castView(view, 2131364035, "field 'mTvContentTip'");
    // There is no castView here because the field is declared as a plain View, so the found view
    // is assigned as is.
    view = finder.findRequiredView(source, 2131364908, "field 'mCenterPointView'");
    target.mCenterPointView = view;
    view = finder.findRequiredView(source, 2131364919, "field 'mViewGroup'");
    target.mViewGroup = finder.castView(view, 2131364919, "field 'mViewGroup'");
    view = finder.findRequiredView(source, 2131364722, "field 'mTvTarotTitle'");
    target.mTvTarotTitle = finder.castView(view, 2131364722, "field 'mTvTarotTitle'");
    view = finder.findRequiredView(source, 2131363994, "field 'mTvCardExplainTip'");
    target.mTvCardExplainTip = finder.castView(view, 2131363994, "field 'mTvCardExplainTip'");
    view = finder.findRequiredView(source, 2131364624, "field 'mTvScrollTip'");
    target.mTvScrollTip = finder.castView(view, 2131364624, "field 'mTvScrollTip'");
    view = finder.findRequiredView(source, 2131362368, "field 'mFirstHideImage'");
    target.mFirstHideImage = finder.castView(view, 2131362368, "field 'mFirstHideImage'");
    view = finder.findRequiredView(source, 2131363717, "field 'mSecondHideImage'");
    target.mSecondHideImage = finder.castView(view, 2131363717, "field 'mSecondHideImage'");
    view = finder.findRequiredView(source, 2131363874, "field 'mThirdHideImage'");
    target.mThirdHideImage = finder.castView(view, 2131363874, "field 'mThirdHideImage'");
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners set on the open images are
   * not removed from those views.
   */
  @Override
  public void unbind(T target) {
    target.mTvSelection = null;
    target.mCardContainer = null;
    target.mScrollView = null;
    target.mFirstOpenImage = null;
    target.mSecondOpenImage = null;
    target.mThirdOpenImage = null;
    target.mFirstImgBorder = null;
    target.mSecondImgBorder = null;
    target.mThirdImgBorder = null;
    target.mTvPositionHint1 = null;
    target.mTvPositionHint2 = null;
    target.mTvPositionHint3 = null;
    target.mTvDeFirst = null;
    target.mTvDeSecond = null;
    target.mTvDeThird = null;
    target.mTvFirstTitle = null;
    target.mTvSecondTitle = null;
    target.mTvThirdTitle = null;
    target.mIvItemFirst = null;
    target.mIvItemSecond = null;
    target.mIvTranslate = null;
    target.mTvContentTip = null;
    target.mCenterPointView = null;
    target.mViewGroup = null;
    target.mTvTarotTitle = null;
    target.mTvCardExplainTip = null;
    target.mTvScrollTip = null;
    target.mFirstHideImage = null;
    target.mSecondHideImage = null;
    target.mThirdHideImage = null;
  }
}
