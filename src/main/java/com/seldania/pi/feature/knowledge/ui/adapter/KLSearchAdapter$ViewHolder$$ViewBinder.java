/*
 * Wires the nine views of a KLSearchAdapter row holder to their views by id and reads the dp_10
 * dimension into dp10 as whole pixels. unbind clears the view references but leaves dp10, which is
 * a plain int.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLSearchAdapter$ViewHolder$$ViewBinder<T extends KLSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the required view, failing with the quoted field name if the id is absent,
    // then casts it to the field's declared type, such as ImageView here or LinearLayout for
    // mContainerView.
    view = finder.findRequiredView(source, R.id.iv_master_code, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, R.id.iv_master_code, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, R.id.tv_read_count, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify'");
    target.mTvClassify = finder.castView(view, R.id.tv_classify, "field 'mTvClassify'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_agree_count, "field 'mTvAgreeCount'");
    target.mTvAgreeCount = finder.castView(view, R.id.tv_agree_count, "field 'mTvAgreeCount'");
    // mContainerView is the row area whose background the adapter switches between white and a
    // gradient drawable.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, R.id.ll_container, "field 'mContainerView'");
    // Resources come from the context of the source being bound; getDimensionPixelSize rounds the
    // dimension to an integer pixel size, which the adapter uses as the top margin of every row
    // except the first.
    Resources res = finder.getContext(source).getResources();
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
  }

  @Override public void unbind(T target) {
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
