/*
 * ButterKnife binder for NoticeActivityHolder.InnerViewHolder. bind looks up iv_image and tv_time
 * in the row and casts them into the holder's fields, and unbind clears both fields. The holder's
 * ButterKnife.bind call resolves this class by its name.
 */
package com.seldania.pi.feature.messageCenter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class NoticeActivityHolder$InnerViewHolder$$ViewBinder<T extends NoticeActivityHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field, when the id is absent from the row layout.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        target.mIvImage = (RoundedImageView) finder.castView(view, R.id.iv_image, "field 'mIvImage'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    }

    @Override
    public void unbind(T target) {
        target.mIvImage = null;
        target.mTvTime = null;
    }
}
