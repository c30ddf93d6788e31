/*
 * ButterKnife binder for KLCommendArticleView. bind finds twelve required views in the source by
 * id, casts each to the type of the matching target field and assigns it. unbind sets the same
 * twelve fields back to null so the target no longer holds the views.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLCommendArticleView$$ViewBinder<T extends KLCommendArticleView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused: each lookup result is cast and stored before the next lookup overwrites
    // it.
    View view;
    // findRequiredView fails with the description string when an id is missing, so the inflated
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.mKlLeftLine, "field 'mKlLeftLine'");
    // castView converts to the field's declared type, ImageView here; a view of another class
    // under this id makes bind fail with the same description.
    target.mKlLeftLine = finder.castView(view, R.id.mKlLeftLine, "field 'mKlLeftLine'");
    view = finder.findRequiredView(source, R.id.mKlTvTitle, "field 'mKlTvTitle'");
    target.mKlTvTitle = finder.castView(view, R.id.mKlTvTitle, "field 'mKlTvTitle'");
    view = finder.findRequiredView(source, R.id.mKlRighttLine, "field 'mKlRighttLine'");
    target.mKlRighttLine = finder.castView(view, R.id.mKlRighttLine, "field 'mKlRighttLine'");
    view = finder.findRequiredView(source, R.id.mIvMasterCode, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, R.id.mIvMasterCode, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvReadCount, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, R.id.mTvReadCount, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, R.id.mTvClassify, "field 'mTvClassify'");
    target.mTvClassify = finder.castView(view, R.id.mTvClassify, "field 'mTvClassify'");
    view = finder.findRequiredView(source, R.id.mTvLabel, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.mTvLabel, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.mTvCommentCount, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.mTvCommentCount, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.mTvAgreeCount, "field 'mTvAgreeCount'");
    target.mTvAgreeCount = finder.castView(view, R.id.mTvAgreeCount, "field 'mTvAgreeCount'");
    // The container is cast to ConstraintLayout, so the layout's view with this id must be that
    // class.
    view = finder.findRequiredView(source, R.id.mContainerView, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, R.id.mContainerView, "field 'mContainerView'");
  }

  @Override
  public void unbind(T target) {
    target.mKlLeftLine = null;
    target.mKlTvTitle = null;
    target.mKlRighttLine = null;
    target.mIvMasterCode = null;
    target.mTvTitle = null;
    target.mTvReadCount = null;
    target.mTvClassify = null;
    target.mTvLabel = null;
    target.mTvContent = null;
    target.mTvCommentCount = null;
    target.mTvAgreeCount = null;
    target.mContainerView = null;
  }
}
