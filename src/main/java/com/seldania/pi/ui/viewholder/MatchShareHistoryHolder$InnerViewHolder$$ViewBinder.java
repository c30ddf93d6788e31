/*
 * ButterKnife binder for MatchShareHistoryHolder.InnerViewHolder. bind looks up each of the seven
 * views of a shared-history row by id and stores it in the matching holder field, and unbind sets
 * every one of those fields to null.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class MatchShareHistoryHolder$InnerViewHolder$$ViewBinder<T extends com.seldania.pi.ui.viewholder.MatchShareHistoryHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception naming the field when an id is missing, and
        // castView must match the field's type. The row layout has to supply all seven views.
        View view;
        view = finder.findRequiredView(source, R.id.ivAvatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.ivAvatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tvMasterCode, "field 'mTvMasterCode'");
        target.mTvMasterCode = finder.castView(view, R.id.tvMasterCode, "field 'mTvMasterCode'");
        view = finder.findRequiredView(source, R.id.tvSimilarity, "field 'mTvSimilarity'");
        target.mTvSimilarity = finder.castView(view, R.id.tvSimilarity, "field 'mTvSimilarity'");
        view = finder.findRequiredView(source, R.id.ivGr, "field 'mIvGr'");
        target.mIvGr = finder.castView(view, R.id.ivGr, "field 'mIvGr'");
        view = finder.findRequiredView(source, R.id.tvGRText, "field 'mTvGRText'");
        target.mTvGRText = finder.castView(view, R.id.tvGRText, "field 'mTvGRText'");
        // mItemLayout is the view the long-press delete flow marks as selected.
        view = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.itemLayout, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvMasterCode = null;
        target.mTvSimilarity = null;
        target.mIvGr = null;
        target.mTvGRText = null;
        target.mItemLayout = null;
    }
}
