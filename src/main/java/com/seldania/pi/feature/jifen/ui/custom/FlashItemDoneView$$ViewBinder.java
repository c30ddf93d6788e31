/*
 * Fills the nine view fields of FlashItemDoneView from the layout it inflated, and clears them on
 * unbind. Each lookup goes through findRequiredView, which fails naming the quoted field if the id
 * is absent. The two left-part layouts are kept as plain View, and the other seven are cast to
 * TextView. unbind only resets the fields to null and leaves the views themselves untouched.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FlashItemDoneView$$ViewBinder<T extends com.seldania.pi.feature.jifen.ui.custom.FlashItemDoneView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // source is the view passed to ButterKnife.bind, so ids are searched among the children that
    // initView inflated.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTvTitle'"), R.id.title, "field 'mTvTitle'");
    target.mTvExpireTime = finder.castView(finder.findRequiredView(source, R.id.expire_time, "field 'mTvExpireTime'"), R.id.expire_time, "field 'mTvExpireTime'");
    target.mTvPaiValue = finder.castView(finder.findRequiredView(source, R.id.pai_value, "field 'mTvPaiValue'"), R.id.pai_value, "field 'mTvPaiValue'");
    target.mLeftReportLayout = finder.findRequiredView(source, R.id.left_part_product, "field 'mLeftReportLayout'");
    target.mTvReportTag = finder.castView(finder.findRequiredView(source, R.id.tv_reportTag, "field 'mTvReportTag'"), R.id.tv_reportTag, "field 'mTvReportTag'");
    target.mLeftDeltaLayout = finder.findRequiredView(source, R.id.left_part_delta, "field 'mLeftDeltaLayout'");
    target.mTvDelta = finder.castView(finder.findRequiredView(source, R.id.tv_delta, "field 'mTvDelta'"), R.id.tv_delta, "field 'mTvDelta'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.price_content, "field 'mTvPrice'"), R.id.price_content, "field 'mTvPrice'");
    target.mTvMiusPrice = finder.castView(finder.findRequiredView(source, R.id.minus_price_content, "field 'mTvMiusPrice'"), R.id.minus_price_content, "field 'mTvMiusPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvExpireTime = null;
    target.mTvPaiValue = null;
    target.mLeftReportLayout = null;
    target.mTvReportTag = null;
    target.mLeftDeltaLayout = null;
    target.mTvDelta = null;
    target.mTvPrice = null;
    target.mTvMiusPrice = null;
  }
}
