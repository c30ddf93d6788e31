/*
 * Wires TarotMultiActivity's views once its layout is in place. bind looks up each view by
 * resource id in source, stores three of them in the activity's fields and sends clicks on the
 * share and back buttons to onBtnClick. unbind clears those fields again.
 */
package com.seldania.pi.feature.tarotmulti;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class TarotMultiActivity$$ViewBinder<T extends TarotMultiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTopView = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    View view;
    // The share button needs both a field and a listener, so it is looked up once and reused. The
    // description string names both uses for the error a required lookup reports when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onBtnClick'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mTvTmTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tm_title, "field 'mTvTmTitle'"), R.id.tm_title, "field 'mTvTmTitle'");
    // The back button only gets a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mBtnShare = null;
    target.mTvTmTitle = null;
  }
}
