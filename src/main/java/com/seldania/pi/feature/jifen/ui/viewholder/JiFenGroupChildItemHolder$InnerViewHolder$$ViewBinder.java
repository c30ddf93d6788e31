/*
 * Looks up the coupon row's title, validity and count views in the inflated row and assigns them
 * to the inner holder's fields. It fails with the quoted field name if any of the three ids is
 * missing. unbind sets all three fields back to null so the row no longer references its views.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class JiFenGroupChildItemHolder$InnerViewHolder$$ViewBinder<T extends JiFenGroupChildItemHolder.InnerViewHolder>
      implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
      target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
      view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
      target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
      view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
      target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
   }

   @Override
   public void unbind(T target) {
      target.mTvTitle = null;
      target.mTvTime = null;
      target.mTvNumber = null;
   }
}
