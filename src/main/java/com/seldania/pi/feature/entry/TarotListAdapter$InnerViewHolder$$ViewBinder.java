/*
 * Copies views from an inflated list row into a TarotListAdapter.InnerViewHolder, and clears them
 * again on unbind. The InnerViewHolder constructor calls ButterKnife.bind, which leads to bind
 * here. Each view id is looked up as optional, so a row layout that lacks an id leaves that field
 * null instead of failing, which is why the adapter null-checks these fields. bind also reads one
 * dimension into dp10.
 */
package com.seldania.pi.feature.entry;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TarotListAdapter$InnerViewHolder$$ViewBinder<T extends TarotListAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null for an id absent from the row, and castView passes that null
    // through; the same pair repeats for every field below.
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findOptionalView(source, R.id.tv_tag, null);
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findOptionalView(source, R.id.tv_label_center, null);
    target.mTvLabelCenter = finder.castView(view, R.id.tv_label_center, "field 'mTvLabelCenter'");
    view = finder.findOptionalView(source, R.id.container_layout, null);
    target.mContainerLayout = finder.castView(view, R.id.container_layout, "field 'mContainerLayout'");
    view = finder.findOptionalView(source, R.id.iv_top_right_image, null);
    target.mIvTopRightImage = finder.castView(view, R.id.iv_top_right_image, "field 'mIvTopRightImage'");
    view = finder.findOptionalView(source, R.id.iv_tarot_new_tag, null);
    target.mIvTarotNewTag = finder.castView(view, R.id.iv_tarot_new_tag, "field 'mIvTarotNewTag'");
    view = finder.findOptionalView(source, R.id.adapter_container, null);
    target.mAdapterContainer = finder.castView(view, R.id.adapter_container, "field 'mAdapterContainer'");
    view = finder.findOptionalView(source, R.id.iv_left_image, null);
    target.mIvLeftImage = finder.castView(view, R.id.iv_left_image, "field 'mIvLeftImage'");
    view = finder.findOptionalView(source, R.id.btn_ok, null);
    target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
    view = finder.findOptionalView(source, R.id.iv_allow, null);
    target.mIvAllow = finder.castView(view, R.id.iv_allow, "field 'mIvAllow'");
    view = finder.findOptionalView(source, R.id.iv_new_tag, null);
    target.mIvNewTag = finder.castView(view, R.id.iv_new_tag, "field 'mIvNewTag'");
    // The Resources come from the Context of the bound source, so the dimension is resolved for
    // that context's display configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, and a nonzero size gives at
    // least one pixel; the adapter uses the result as vertical padding.
    target.dp10 = res.getDimensionPixelSize(2131165361);
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; dp10 is a primitive and keeps its value after unbind.
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvTag = null;
    target.mTvNum = null;
    target.mTvLabelCenter = null;
    target.mContainerLayout = null;
    target.mIvTopRightImage = null;
    target.mIvTarotNewTag = null;
    target.mAdapterContainer = null;
    target.mIvLeftImage = null;
    target.mBtnOk = null;
    target.mIvAllow = null;
    target.mIvNewTag = null;
  }
}
