/*
 * Connects an AuthorItemTopView to the views inside its inflated layout and reads two pixel sizes
 * from resources. bind fills the target's fields, and unbind clears the view references again.
 * bind must run after the layout is inflated, because each lookup searches the source for a child
 * that already exists.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class AuthorItemTopView$$ViewBinder<T extends AuthorItemTopView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines looks up a child by id, failing with the quoted field description if it
    // is absent, then casts it to the field's declared type. A missing or wrongly typed view in
    // the layout therefore fails at bind time rather than later.
    View view;
    view = finder.findRequiredView(source, 2131363618, "field 'mRlTopBg'");
    target.mRlTopBg = finder.castView(view, 2131363618, "field 'mRlTopBg'");
    view = finder.findRequiredView(source, 2131364351, "field 'mTvLikeNum'");
    target.mTvLikeNum = finder.castView(view, 2131364351, "field 'mTvLikeNum'");
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131362813, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, 2131362813, "field 'mIvTop'");
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131362587, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, 2131362587, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, 2131362003, "field 'mBtnMatch'");
    target.mBtnMatch = finder.castView(view, 2131362003, "field 'mBtnMatch'");
    view = finder.findRequiredView(source, 2131364387, "field 'mTvMathNumber'");
    target.mTvMathNumber = finder.castView(view, 2131364387, "field 'mTvMathNumber'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364559, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, 2131364559, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, 2131362856, "field 'mLabelRecycler'");
    target.mLabelRecycler = finder.castView(view, 2131362856, "field 'mLabelRecycler'");
    view = finder.findRequiredView(source, 2131361869, "field 'mArticleAreaLayout'");
    target.mArticleAreaLayout = finder.castView(view, 2131361869, "field 'mArticleAreaLayout'");
    // Dimensions are resolved through the source's context and converted to whole pixels, so the
    // target receives sizes for the current device rather than raw dp values.
    Resources res = finder.getContext(source).getResources();
    target.dp10 = res.getDimensionPixelSize(2131165361);
    target.dp7 = res.getDimensionPixelSize(2131165385);
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the two int sizes keep their values, and the target must
    // not touch its views again until it is bound again.
    target.mRlTopBg = null;
    target.mTvLikeNum = null;
    target.mIvAvatar = null;
    target.mIvTop = null;
    target.mTvName = null;
    target.mIvMasterCode = null;
    target.mBtnMatch = null;
    target.mTvMathNumber = null;
    target.mTvTitle = null;
    target.mTvReadCount = null;
    target.mLabelRecycler = null;
    target.mArticleAreaLayout = null;
  }
}
