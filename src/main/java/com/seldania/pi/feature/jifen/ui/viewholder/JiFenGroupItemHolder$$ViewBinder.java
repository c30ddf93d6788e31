/*
 * Assigns the package card's nested list, title, description, price, original price and buy button
 * to the holder's fields. Each lookup is required and throws, naming the field, when the view is
 * missing from the layout. unbind nulls all six fields so the holder stops referencing the card's
 * views.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class JiFenGroupItemHolder$$ViewBinder<T extends JiFenGroupItemHolder> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.group_recycler, "field 'mGroupRecycler'");
      target.mGroupRecycler = finder.castView(view, R.id.group_recycler, "field 'mGroupRecycler'");
      view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
      target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
      view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
      target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
      view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
      target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
      view = finder.findRequiredView(source, R.id.tv_originPrice, "field 'mTvOriginPrice'");
      target.mTvOriginPrice = finder.castView(view, R.id.tv_originPrice, "field 'mTvOriginPrice'");
      view = finder.findRequiredView(source, 2131361924, "field 'mBtnBuy'");
      target.mBtnBuy = finder.castView(view, 2131361924, "field 'mBtnBuy'");
   }

   @Override
   public void unbind(T target) {
      target.mGroupRecycler = null;
      target.mTvTitle = null;
      target.mTvContent = null;
      target.mTvPrice = null;
      target.mTvOriginPrice = null;
      target.mBtnBuy = null;
   }
}
