/*
 * Looks up the relation TextView in a row, stores it in the holder's mTvRelation, and sets that
 * field back to null on unbind so the holder drops the view reference.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class RelationHolder$InnerViewHolder$$ViewBinder<T extends RelationHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
  }

  @Override public void unbind(T target) {
    target.mTvRelation = null;
  }
}
