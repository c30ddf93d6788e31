/*
 * Binds and releases the title holder's text view. bind looks up tv_title as a required view and
 * fails, naming the field, if it is missing. unbind clears the field so the holder stops
 * referencing the view.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class JiFenGCTitleHolder$$ViewBinder<T extends JiFenGCTitleHolder> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
      target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
   }

   @Override
   public void unbind(T target) {
      target.mTvTitle = null;
   }
}
