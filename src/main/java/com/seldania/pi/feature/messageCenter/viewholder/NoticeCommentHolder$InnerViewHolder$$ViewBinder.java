/*
 * ButterKnife binder for NoticeCommentHolder.InnerViewHolder. bind finds five row views by id
 * (time, replier nickname, label, content and avatar) and casts each into the holder field of the
 * same name. unbind nulls all five fields. The holder's constructor triggers bind through
 * ButterKnife.bind, which locates this class by its name.
 */
package com.seldania.pi.feature.messageCenter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class NoticeCommentHolder$InnerViewHolder$$ViewBinder<T extends NoticeCommentHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id.
        // castView then converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_reply_nickname, "field 'mTvReplyNickname'");
        target.mTvReplyNickname = (TextView) finder.castView(view, R.id.tv_reply_nickname, "field 'mTvReplyNickname'");
        view = finder.findRequiredView(source, R.id.tv_reply_label, "field 'mTvReplyLabel'");
        target.mTvReplyLabel = (TextView) finder.castView(view, R.id.tv_reply_label, "field 'mTvReplyLabel'");
        view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
        target.mTvReplyContent = (TextView) finder.castView(view, R.id.tv_reply_content, "field 'mTvReplyContent'");
        view = finder.findRequiredView(source, R.id.iv_reply_avatar, "field 'mIvReplyAvatar'");
        target.mIvReplyAvatar = (RoundedImageView) finder.castView(view, R.id.iv_reply_avatar, "field 'mIvReplyAvatar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the holder's references to the row views.
        target.mTvTime = null;
        target.mTvReplyNickname = null;
        target.mTvReplyLabel = null;
        target.mTvReplyContent = null;
        target.mIvReplyAvatar = null;
    }
}
