/*
 * Connects IntegralActivity's fields to its layout and sends three taps to its methods. bind
 * stores six views in fields, casting all but mTopView to their field types. The back area, the
 * value area and the right-hand text are looked up only to attach debounced click listeners that
 * call onBackClick, onPiValueLayoutClick and onRightClick; they are not stored. unbind clears the
 * six stored fields.
 */
package com.seldania.pi.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldania.pi.net.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'mTvPoints'");
    target.mTvPoints = finder.castView(view, R.id.tv_points, "field 'mTvPoints'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
    // The description names only a method, because this view gets a listener but no field.
    view = finder.findRequiredView(source, R.id.ll_left, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBackClick();
      }
    });
    // Tapping the value area and tapping the right-hand text, bound below, both end up opening the
    // history screen.
    view = finder.findRequiredView(source, R.id.ll_value, "method 'onPiValueLayoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onPiValueLayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The three listener-only views have no fields to clear, and their listeners stay attached.
    target.mTopView = null;
    target.mTvTitle = null;
    target.mTvPoints = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRefreshLayout = null;
  }
}
