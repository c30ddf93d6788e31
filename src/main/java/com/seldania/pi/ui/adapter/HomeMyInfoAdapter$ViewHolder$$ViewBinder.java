/*
 * Fills a HomeMyInfoAdapter row's ViewHolder from its item view. bind looks up the rounded avatar
 * image, the name text, the master-code text and the container layout by id and casts each into
 * its field. unbind sets all four back to null, so the released holder keeps no views.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class HomeMyInfoAdapter$ViewHolder$$ViewBinder<T extends HomeMyInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // The id tv_master_code feeds the field named mTvMasterCodeDes, so renaming either side must
    // keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCodeDes'");
    target.mTvMasterCodeDes = finder.castView(view, R.id.tv_master_code, "field 'mTvMasterCodeDes'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMasterCodeDes = null;
    target.mRlContainer = null;
  }
}
