/*
 * Binds the recycler and four text fields of JiFenGroupListView, and wires the buy button to
 * onBuyClick. The button is looked up but not stored. Its DebouncingOnClickListener drops repeat
 * clicks until the current one has been handled, so a burst of taps calls onBuyClick once. unbind
 * nulls the five fields but leaves the button's listener in place.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class JiFenGroupListView$$ViewBinder<T extends com.seldania.pi.feature.jifen.ui.custom.JiFenGroupListView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mGroupRecycler = finder.castView(finder.findRequiredView(source, R.id.rv_complexGroup_childs, "field 'mGroupRecycler'"), R.id.rv_complexGroup_childs, "field 'mGroupRecycler'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTvTitle'"), R.id.title, "field 'mTvTitle'");
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mTvContent'"), R.id.content, "field 'mTvContent'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.price, "field 'mTvPrice'"), R.id.price, "field 'mTvPrice'");
    target.mTvOriginPrice = finder.castView(finder.findRequiredView(source, R.id.orgin_price, "field 'mTvOriginPrice'"), R.id.orgin_price, "field 'mTvOriginPrice'");
    ((View) finder.findRequiredView(source, R.id.btn_buy, "method 'onBuyClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mGroupRecycler = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvOriginPrice = null;
  }
}
