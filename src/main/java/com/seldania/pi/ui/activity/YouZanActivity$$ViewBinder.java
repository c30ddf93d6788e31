/*
 * Wires the views of a YouZanActivity layout into the activity's fields and attaches its two click
 * handlers, then clears those fields again on unbind. bind looks up each id under the given
 * source, casts the view to the field's declared type and stores it; a view that is missing or of
 * the wrong type fails the lookup, with the quoted text naming the field or method. The close
 * button and the back image button get debouncing listeners that call onCloseClick and
 * onBackClick. unbind nulls only the fields and leaves the listeners on the views.
 */
package com.seldania.pi.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public class YouZanActivity$$ViewBinder<T extends YouZanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView is declared as a plain View, so it needs no cast step.
    view = (View) finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = (View) finder.findRequiredView(source, R.id.view_browser, "field 'mWebView'");
    target.mWebView = (YouzanBrowser) finder.castView(view, R.id.view_browser, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names both a field and a method because this one view fills mBtnClose and
    // also triggers onCloseClick.
    view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onCloseClick'");
    target.mBtnClose = (TextView) finder.castView(view, R.id.btn_close, "field 'mBtnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onCloseClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.stll_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.stll_layout, "field 'mRefreshLayout'");
    // ib_back has no field; it is looked up only to attach the back handler.
    view = (View) finder.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mWebView = null;
    target.mTvTitle = null;
    target.mBtnClose = null;
    target.mRefreshLayout = null;
  }
}
