/*
 * Binds the view fields and click handlers of MyPaiFriendActivity from a view source. bind looks
 * up each required id through the Finder, casts it to the field's declared type and stores it on
 * the target. It attaches debounced click listeners that route btn_section and tv_section_title to
 * onSwitchSectionClick and btn_search to onSearchClick. unbind clears the stored field references
 * again. The quoted description strings go into the Finder's error message when an id is absent
 * from the source.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class MyPaiFriendActivity$$ViewBinder<T extends com.seldania.pi.ui.activity.MyPaiFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is assigned
    // or has its listener attached.
    View view;
    view = finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, R.id.hl_header, "field 'mHlHeader'");
    // mTopView is declared as a plain View, so the found view is stored without a castView call.
    view = finder.findRequiredView(source, R.id.v_status, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.sort_switch_layout, "field 'mSortSwitchLayout'");
    target.mSortSwitchLayout = finder.castView(view, R.id.sort_switch_layout, "field 'mSortSwitchLayout'");
    // The description names both the field and the click method because this one view fills
    // mTvSortTitle and also gets a listener.
    view = finder.findRequiredView(source, R.id.tv_section_title, "field 'mTvSortTitle' and method 'onSwitchSectionClick'");
    target.mTvSortTitle = finder.castView(view, R.id.tv_section_title, "field 'mTvSortTitle'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // call onSwitchSectionClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchSectionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.group_container, "field 'mGroupContainer'");
    target.mGroupContainer = finder.castView(view, R.id.group_container, "field 'mGroupContainer'");
    view = finder.findRequiredView(source, R.id.cl_sort_container, "field 'mSortConstraintLayout'");
    target.mSortConstraintLayout = finder.castView(view, R.id.cl_sort_container, "field 'mSortConstraintLayout'");
    view = finder.findRequiredView(source, R.id.cl_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.cl_container, "field 'mContainerLayout'");
    // btn_section gets the same handler as tv_section_title, so tapping either the icon or the
    // title opens the sort switch.
    view = finder.findRequiredView(source, R.id.btn_section, "field 'mBtnSection' and method 'onSwitchSectionClick'");
    target.mBtnSection = finder.castView(view, R.id.btn_section, "field 'mBtnSection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchSectionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'mTvTotalNumber'");
    target.mTvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'mTvTotalNumber'");
    view = finder.findRequiredView(source, R.id.rv_famous_search_tag, "field 'mFamousSearchTagRecycler'");
    target.mFamousSearchTagRecycler = finder.castView(view, R.id.rv_famous_search_tag, "field 'mFamousSearchTagRecycler'");
    view = finder.findRequiredView(source, R.id.rv_famous_search_code, "field 'mFamousSearchCodeRecycler'");
    target.mFamousSearchCodeRecycler = finder.castView(view, R.id.rv_famous_search_code, "field 'mFamousSearchCodeRecycler'");
    view = finder.findRequiredView(source, R.id.ll_famous_search_option_header, "field 'mFamousOptionLayout'");
    target.mFamousOptionLayout = finder.castView(view, R.id.ll_famous_search_option_header, "field 'mFamousOptionLayout'");
    // btn_search is bound only for its click method; it has no field, so there is no cast and
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    // Only field references are set to null here; the click listeners set in bind stay on their
    // views.
    target.mHlHeader = null;
    target.mTopView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSortSwitchLayout = null;
    target.mTvSortTitle = null;
    target.mGroupContainer = null;
    target.mSortConstraintLayout = null;
    target.mContainerLayout = null;
    target.mBtnSection = null;
    target.mTvTotalNumber = null;
    target.mFamousSearchTagRecycler = null;
    target.mFamousSearchCodeRecycler = null;
    target.mFamousOptionLayout = null;
  }
}
