/*
 * Connects WishingFilterDialog to its inflated layout. bind looks up each view by id in the source
 * and casts it into the dialog's matching field. It also attaches click listeners that all forward
 * to onFilterBtnClick, and finally reads two dimension resources into pixel fields. unbind only
 * sets the view fields back to null; the two pixel sizes and the listeners already set on the
 * views are left as they are. The dialog calls bind from onViewCreated, after the layout exists
 * and before any bound field is used.
 */
package com.seldania.pi.feature.wishingWall.dialog;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * The type bound T lets the same binder fill the fields of WishingFilterDialog or any subclass,
 * since every assignment goes through target.
 */
public class WishingFilterDialog$$ViewBinder<T extends WishingFilterDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wishingCount, "field 'mTvWishingCount'");
    target.mTvWishingCount = finder.castView(view, R.id.tv_wishingCount, "field 'mTvWishingCount'");
    // This one lookup serves both a field and a click handler: the view is cast into
    // mLlGenderFemale and also given a listener. The male row below follows the same pattern.
    view = finder.findRequiredView(source, R.id.ll_gender_female, "field 'mLlGenderFemale' and method 'onFilterBtnClick'");
    target.mLlGenderFemale = finder.castView(view, R.id.ll_gender_female, "field 'mLlGenderFemale'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a double tap
    // normally reaches onFilterBtnClick once. The handler then tells the clicked views apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gender_male, "field 'mLlGenderMale' and method 'onFilterBtnClick'");
    target.mLlGenderMale = finder.castView(view, R.id.ll_gender_male, "field 'mLlGenderMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_gender_choose, "field 'mRgGenderChoose'");
    target.mRgGenderChoose = finder.castView(view, R.id.rg_gender_choose, "field 'mRgGenderChoose'");
    view = finder.findRequiredView(source, R.id.rb_gender_female, "field 'mRbGenderFemale'");
    target.mRbGenderFemale = finder.castView(view, R.id.rb_gender_female, "field 'mRbGenderFemale'");
    view = finder.findRequiredView(source, R.id.rb_gender_male, "field 'mRbGenderMale'");
    target.mRbGenderMale = finder.castView(view, R.id.rb_gender_male, "field 'mRbGenderMale'");
    view = finder.findRequiredView(source, R.id.rb_gender_all, "field 'mRbGenderAll'");
    target.mRbGenderAll = finder.castView(view, R.id.rb_gender_all, "field 'mRbGenderAll'");
    view = finder.findRequiredView(source, R.id.tv_gender_female, "field 'mTvGenderFemale'");
    target.mTvGenderFemale = finder.castView(view, R.id.tv_gender_female, "field 'mTvGenderFemale'");
    view = finder.findRequiredView(source, R.id.tv_gender_male, "field 'mTvGenderMale'");
    target.mTvGenderMale = finder.castView(view, R.id.tv_gender_male, "field 'mTvGenderMale'");
    view = finder.findRequiredView(source, R.id.rb_no_wish_back, "field 'mRbNoWishBack'");
    target.mRbNoWishBack = finder.castView(view, R.id.rb_no_wish_back, "field 'mRbNoWishBack'");
    view = finder.findRequiredView(source, R.id.rb_wish_backed, "field 'mRbWishBacked'");
    target.mRbWishBacked = finder.castView(view, R.id.rb_wish_backed, "field 'mRbWishBacked'");
    view = finder.findRequiredView(source, R.id.rb_wish_all, "field 'mRbWishAll'");
    target.mRbWishAll = finder.castView(view, R.id.rb_wish_all, "field 'mRbWishAll'");
    // Only the reference to the master-code grid is stored here; the dialog sets its layout
    // manager and adapter later in onViewCreated.
    view = finder.findRequiredView(source, R.id.master_code_recyclerView, "field 'mMasterRecyclerView'");
    target.mMasterRecyclerView = finder.castView(view, R.id.master_code_recyclerView, "field 'mMasterRecyclerView'");
    // castView converts the view to the declared field type, so if the layout puts a different
    // widget class under this id, binding fails here.
    view = finder.findRequiredView(source, R.id.range_age_bar, "field 'mRangeAgeBar'");
    target.mRangeAgeBar = finder.castView(view, R.id.range_age_bar, "field 'mRangeAgeBar'");
    view = finder.findRequiredView(source, R.id.tv_age_18, "field 'mTvAge18'");
    target.mTvAge18 = finder.castView(view, R.id.tv_age_18, "field 'mTvAge18'");
    view = finder.findRequiredView(source, R.id.tv_age_22, "field 'mTvAge22'");
    target.mTvAge22 = finder.castView(view, R.id.tv_age_22, "field 'mTvAge22'");
    view = finder.findRequiredView(source, R.id.tv_age_25, "field 'mTvAge25'");
    target.mTvAge25 = finder.castView(view, R.id.tv_age_25, "field 'mTvAge25'");
    view = finder.findRequiredView(source, R.id.tv_age_30, "field 'mTvAge30'");
    target.mTvAge30 = finder.castView(view, R.id.tv_age_30, "field 'mTvAge30'");
    view = finder.findRequiredView(source, R.id.tv_age_35, "field 'mTvAge35'");
    target.mTvAge35 = finder.castView(view, R.id.tv_age_35, "field 'mTvAge35'");
    view = finder.findRequiredView(source, R.id.tv_age_40, "field 'mTvAge40'");
    target.mTvAge40 = finder.castView(view, R.id.tv_age_40, "field 'mTvAge40'");
    view = finder.findRequiredView(source, R.id.tv_age_more, "field 'mTvAgeMore'");
    target.mTvAgeMore = finder.castView(view, R.id.tv_age_more, "field 'mTvAgeMore'");
    view = finder.findRequiredView(source, R.id.rg_wish_radio, "field 'mRgWishRadio'");
    target.mRgWishRadio = finder.castView(view, R.id.rg_wish_radio, "field 'mRgWishRadio'");
    // Reset, confirm and cancel are bound for clicks only, with no field, so the dialog reaches
    // these views only through the view passed to onFilterBtnClick.
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onFilterBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onFilterBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_filter_cancel, "method 'onFilterBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterBtnClick(p0);
      }
    });
    // The resources come from the context of source, so both dimensions are converted to whole
    // pixels for that screen's density.
    Resources res = finder.getContext(source).getResources();
    target.dp8 = res.getDimensionPixelSize(R.dimen.dp8);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind(T target) {
    target.mTvWishingCount = null;
    target.mLlGenderFemale = null;
    target.mLlGenderMale = null;
    target.mRgGenderChoose = null;
    target.mRbGenderFemale = null;
    target.mRbGenderMale = null;
    target.mRbGenderAll = null;
    target.mTvGenderFemale = null;
    target.mTvGenderMale = null;
    target.mRbNoWishBack = null;
    target.mRbWishBacked = null;
    target.mRbWishAll = null;
    target.mMasterRecyclerView = null;
    target.mRangeAgeBar = null;
    target.mTvAge18 = null;
    target.mTvAge22 = null;
    target.mTvAge25 = null;
    target.mTvAge30 = null;
    target.mTvAge35 = null;
    target.mTvAge40 = null;
    target.mTvAgeMore = null;
    target.mRgWishRadio = null;
  }
}
