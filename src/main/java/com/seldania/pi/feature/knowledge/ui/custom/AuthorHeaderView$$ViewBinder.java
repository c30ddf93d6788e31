/*
 * Connects an AuthorHeaderView to its three top-item views. bind looks up each required id under
 * source, casts the view to AuthorItemTopView and stores it in the matching field, and it fails if
 * an id is missing. unbind sets all three fields back to null.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class AuthorHeaderView$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.custom.AuthorHeaderView>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mViewTop1 = finder.castView((View) finder.findRequiredView(source, R.id.mViewTop1, "field 'mViewTop1'"), R.id.mViewTop1, "field 'mViewTop1'");
    target.mViewTop2 = finder.castView((View) finder.findRequiredView(source, R.id.mViewTop2, "field 'mViewTop2'"), R.id.mViewTop2, "field 'mViewTop2'");
    target.mViewTop3 = finder.castView((View) finder.findRequiredView(source, R.id.mViewTop3, "field 'mViewTop3'"), R.id.mViewTop3, "field 'mViewTop3'");
  }

  @Override public void unbind(T target) {
    target.mViewTop1 = null;
    target.mViewTop2 = null;
    target.mViewTop3 = null;
  }
}
