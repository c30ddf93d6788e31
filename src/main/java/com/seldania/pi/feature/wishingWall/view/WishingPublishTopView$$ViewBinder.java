/*
 * Generated ButterKnife binder for WishingPublishTopView. bind looks up nine views by resource id
 * in source and stores them into the target's fields, casting where the field type needs it.
 * unbind clears the same nine fields. The ids and field names here must stay in step with the
 * @Bind annotations and the inflated layout.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.view.View;

import butterknife.ButterKnife;

public class WishingPublishTopView$$ViewBinder<T extends WishingPublishTopView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted field name only feeds
    // that error message.
    view = finder.findRequiredView(source, 2131362677, "field 'mIvLeftImage'");
    target.mIvLeftImage = finder.castView(view, 2131362677, "field 'mIvLeftImage'");
    view = finder.findRequiredView(source, 2131364950, "field 'mViewTopLine1'");
    // The two line fields are declared as plain View, so they are stored without a cast.
    target.mViewTopLine1 = view;
    view = finder.findRequiredView(source, 2131364951, "field 'mViewTopLine2'");
    target.mViewTopLine2 = view;
    view = finder.findRequiredView(source, 2131363620, "field 'mRlTopContainer'");
    target.mRlTopContainer = finder.castView(view, 2131363620, "field 'mRlTopContainer'");
    view = finder.findRequiredView(source, 2131363619, "field 'mRlTopCenter'");
    target.mRlTopCenter = finder.castView(view, 2131363619, "field 'mRlTopCenter'");
    view = finder.findRequiredView(source, 2131364418, "field 'mTvNTitle'");
    target.mTvNTitle = finder.castView(view, 2131364418, "field 'mTvNTitle'");
    view = finder.findRequiredView(source, 2131364417, "field 'mTvNContent'");
    target.mTvNContent = finder.castView(view, 2131364417, "field 'mTvNContent'");
    view = finder.findRequiredView(source, 2131362752, "field 'mIvRightImage'");
    target.mIvRightImage = finder.castView(view, 2131362752, "field 'mIvRightImage'");
    view = finder.findRequiredView(source, 2131361930, "field 'mBtnChangeType'");
    target.mBtnChangeType = finder.castView(view, 2131361930, "field 'mBtnChangeType'");
  }

  @Override public void unbind(T target) {
    // Once the fields are nulled, the null checks in setData and setTypeData make those calls
    // return without touching any view.
    target.mIvLeftImage = null;
    target.mViewTopLine1 = null;
    target.mViewTopLine2 = null;
    target.mRlTopContainer = null;
    target.mRlTopCenter = null;
    target.mTvNTitle = null;
    target.mTvNContent = null;
    target.mIvRightImage = null;
    target.mBtnChangeType = null;
  }
}
