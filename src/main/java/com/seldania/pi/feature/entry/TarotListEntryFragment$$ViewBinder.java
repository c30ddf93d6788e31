/*
 * Fills the view fields of a TarotListEntryFragment from the source and clears them again. bind
 * looks up each required view, failing with the quoted field name when one is absent, and casts it
 * to the field's type. It also sends clicks on the back layout and the right button to onBtnClick.
 * unbind sets all eight fields to null, so the fragment keeps no views after teardown.
 */
package com.seldania.pi.feature.entry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class TarotListEntryFragment$$ViewBinder<T extends TarotListEntryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    // mTopView is declared as a plain View, so it is assigned without a cast.
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362488, "field 'mIbBackLayout' and method 'onBtnClick'");
    target.mIbBackLayout = finder.castView(view, 2131362488, "field 'mIbBackLayout'");
    // The debouncing listener ignores clicks that follow one another in quick succession;
    // onBtnClick then applies its own double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362056, "field 'mBtnRight' and method 'onBtnClick'");
    target.mBtnRight = finder.castView(view, 2131362056, "field 'mBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, 2131363822, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, 2131363822, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, 2131362209, "field 'mContainerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mIbBackLayout = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;
    target.mContainerLayout = null;
  }
}
