/*
 * Assigns the single-coupon row's count, title, expiry, buy button, price and original price views
 * to the holder's fields. Each lookup is required and throws, naming the field, if the layout
 * lacks the view. unbind sets the same six fields to null so the holder no longer keeps the row's
 * views.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class JiFenSingleItemHolder$$ViewBinder<T extends JiFenSingleItemHolder> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
      target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
      view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
      target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
      view = finder.findRequiredView(source, R.id.tv_expireTime, "field 'mTvExpireTime'");
      target.mTvExpireTime = finder.castView(view, R.id.tv_expireTime, "field 'mTvExpireTime'");
      view = finder.findRequiredView(source, 2131361923, "field 'mBtnBuy'");
      target.mBtnBuy = finder.castView(view, 2131361923, "field 'mBtnBuy'");
      view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
      target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
      view = finder.findRequiredView(source, R.id.tv_originPrice, "field 'mTvOriginPrice'");
      target.mTvOriginPrice = finder.castView(view, R.id.tv_originPrice, "field 'mTvOriginPrice'");
   }

   @Override
   public void unbind(T target) {
      target.mTvNumber = null;
      target.mTvTitle = null;
      target.mTvExpireTime = null;
      target.mBtnBuy = null;
      target.mTvPrice = null;
      target.mTvOriginPrice = null;
   }
}
