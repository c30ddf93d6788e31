/*
 * ButterKnife binder for MatchAddHistoryHolder.InnerViewHolder. bind looks up each of the eight
 * views of a match-history row by its id and stores it in the matching holder field, and unbind
 * sets every one of those fields back to null.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class MatchAddHistoryHolder$InnerViewHolder$$ViewBinder<T extends com.seldania.pi.ui.viewholder.MatchAddHistoryHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView fails with an exception naming the field when the id is absent,
        // and castView converts the view to the field's type. The row layout must therefore
        // provide all eight ids with compatible view types.
        View view;
        view = finder.findRequiredView(source, R.id.ivLeftAvatar, "field 'mIvLeftAvatar'");
        target.mIvLeftAvatar = finder.castView(view, R.id.ivLeftAvatar, "field 'mIvLeftAvatar'");
        view = finder.findRequiredView(source, R.id.tvLeftName, "field 'mTvLeftName'");
        target.mTvLeftName = finder.castView(view, R.id.tvLeftName, "field 'mTvLeftName'");
        view = finder.findRequiredView(source, R.id.ivRightAvatar, "field 'mIvRightAvatar'");
        target.mIvRightAvatar = finder.castView(view, R.id.ivRightAvatar, "field 'mIvRightAvatar'");
        view = finder.findRequiredView(source, R.id.tvRightName, "field 'mTvRightName'");
        target.mTvRightName = finder.castView(view, R.id.tvRightName, "field 'mTvRightName'");
        view = finder.findRequiredView(source, R.id.tvMatchTip, "field 'mTvMatchTip'");
        target.mTvMatchTip = finder.castView(view, R.id.tvMatchTip, "field 'mTvMatchTip'");
        view = finder.findRequiredView(source, R.id.ivGr, "field 'mIvGr'");
        target.mIvGr = finder.castView(view, R.id.ivGr, "field 'mIvGr'");
        view = finder.findRequiredView(source, R.id.tvGRText, "field 'mTvGRText'");
        target.mTvGRText = finder.castView(view, R.id.tvGRText, "field 'mTvGRText'");
        // mItemLayout is the view whose selected state the long-press delete flow sets and clears.
        view = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.itemLayout, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mIvLeftAvatar = null;
        target.mTvLeftName = null;
        target.mIvRightAvatar = null;
        target.mTvRightName = null;
        target.mTvMatchTip = null;
        target.mIvGr = null;
        target.mTvGRText = null;
        target.mItemLayout = null;
    }
}
