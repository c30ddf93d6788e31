/*
 * ButterKnife binder for NoticeMessageHolder.InnerViewHolder. bind finds tv_time, tv_title,
 * tv_detail and iv_enter and casts them into the holder's fields, with iv_enter becoming an
 * ImageView. unbind nulls each field. ButterKnife.bind in the holder's constructor resolves this
 * class by its name.
 */
package com.seldania.pi.feature.messageCenter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class NoticeMessageHolder$InnerViewHolder$$ViewBinder<T extends NoticeMessageHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field, when the row layout lacks the id.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
        target.mTvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
        view = finder.findRequiredView(source, R.id.iv_enter, "field 'mIvEnter'");
        target.mIvEnter = (ImageView) finder.castView(view, R.id.iv_enter, "field 'mIvEnter'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's view references.
        target.mTvTime = null;
        target.mTvTitle = null;
        target.mTvDetail = null;
        target.mIvEnter = null;
    }
}
