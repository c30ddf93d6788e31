/*
 * Shows a list of comments in a RecyclerView and handles the actions on each row. setComments,
 * prependComment, insertCommentAfter and appendComments change the adapter's own list and redraw
 * every row, and onBindViewHolder fills a row and attaches click handlers that read and change
 * that same list. Liking updates the comment at once and sends the new status through
 * KnowledgeApi, putting the old values back if the request fails. Deleting goes through a
 * DeleteDialog and a KnowledgeApi call, then replaces or removes the comment and tells the
 * ReplyListener. Each subscription is passed to the base adapter's addDisposable.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.bean.KLSurplusRespInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLHisDecodeActivity;
import com.seldania.pi.feature.knowledge.ui.dialog.DeleteDialog;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class KLDlgCommentAdapter extends LoadingAdapter {
    /**
     * The adapter owns this list: the setters copy entries into it rather than keeping the
     * caller's list, and the delete handler edits it in place.
     */
    private List<KLCommentInfo> comments = new ArrayList<>();
    KLSubReplyAdapter.ReplyListener listener ;
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for image loading
     * and starting activities, so it is null until the first holder has been created.
     */
    Context context;
    FragmentActivity activity ;
    /**
     * The listener receives reply taps and the notice after a delete; the activity supplies the
     * fragment manager for the delete dialog and is passed to showLoading.
     */
    public KLDlgCommentAdapter(FragmentActivity activity,KLSubReplyAdapter.ReplyListener listener){
        this.listener = listener;
        this.activity =activity;
    }

    /**
     * Replaces all entries; an empty list leaves the adapter with no rows.
     */
    public void setComments(List<KLCommentInfo> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        KLCommentInfo comment = comments.get(position);
        ImageLoadUtil.displayCircleImage(context, comment.getAvatar(), viewHolder.mIvAvatar);
        viewHolder.mTvName.setText(comment.getNickname());
        viewHolder.mIvCode.setImageResource(RankIconMapper.getIconRes(comment.getMaster_code_pattern()));
        // Type 3 comments show the replied user's name before the text: the trimmed reply pattern,
        // then "@" and the nickname, then the content. With pattern " A " and nickname "Bob" the
        // text starts "A@Bob", start is 1 and end is 5, so only "@Bob" gets the colour.
        // getReplay_pattern must not be null here.
        if (comment.getType() == 3) {
            String master_code = comment.getReplay_pattern().trim();
            String reply_name = "@" + comment.getReplay_nickname();
            StringBuffer sb = new StringBuffer();
            sb.append(master_code);
            sb.append(reply_name);
            sb.append(comment.getContent());
            int start = master_code.length();
            int end = start + reply_name.length();
            // highlight the "@nickname" of the replied user
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#648AFF")),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mTvCommentContent.setText(spannableString);
        } else {
            viewHolder.mTvCommentContent.setText(comment.getContent()); }
        // the divider is hidden under the last item
        int lineVisibility = position == getItemCount() - 1 ? View.GONE : View.VISIBLE;
        viewHolder.mItemLine.setVisibility(lineVisibility);
        // Passes the same visibility value to the VdsAgent instrumentation, as the click handlers
        // do with VdsAgent.onClick.
        VdsAgent.onSetViewVisibility(viewHolder.mItemLine, lineVisibility);
        viewHolder.mTvCommentTime.setText(comment.getTime_pattern());
        viewHolder.mTvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The 3 and the null are passed unchanged to the ReplyListener along with the
                // tapped comment.
                listener.onReply(3, null, comment);
            }
        });
        // Status 1 shows the filled like icon and any other value shows the empty one; a count of
        // zero or below shows no number.
        viewHolder.mIvLikeIcon.setImageResource(comment.getApproval_status() == 1 ? R.drawable.ic_kl_comment_like_on : R.drawable.ic_kl_comment_like_off);
        viewHolder.mTvLikeNumber.setText(comment.getApproval_number() > 0 ? String.valueOf(comment.getApproval_number()) : "");
        viewHolder.mBtnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // toggle the like locally, then report the new status
                final int oldStatus = comment.getApproval_status();
                final int oldNumber = comment.getApproval_number();
                if (comment.getApproval_status() == 1) {
                    comment.setApproval_number(comment.getApproval_number() - 1);
                } else {
                    comment.setApproval_number(comment.getApproval_number() + 1);
                }
                // Status 1 becomes 2 and any other value becomes 1, with the count moved the same
                // way: status 1 and count 5 turn into status 2 and count 4, and status 2 and count
                // 4 turn back into 1 and 5.
                comment.setApproval_status(comment.getApproval_status() == 1 ? 2 : 1);
                notifyItemChanged(position);
                // The request carries the status after the toggle.
                KnowledgeApi.likeComment(comment.getId(), comment.getApproval_status(), new NObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request restores both values and redraws every row.
                        comment.setApproval_status(oldStatus);
                        comment.setApproval_number(oldNumber);
                        notifyDataSetChanged();
                    }
                });
            }
        });
        viewHolder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Opens DecodeActivity for the signed-in user's own comment and
                // KLHisDecodeActivity with the author's id for anyone else's.
                if(TextUtils.equals(UserSession.getInstance().getSelf().getUid(),comment.getUser_id())){
                    DecodeActivity.start(context);
                }else {
                    KLHisDecodeActivity.start(context,comment.getUser_id());
                }

            }


        });
        viewHolder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(TextUtils.equals(UserSession.getInstance().getSelf().getUid(),comment.getUser_id())){
                    DecodeActivity.start(context);
                }else {
                    KLHisDecodeActivity.start(context,comment.getUser_id());
                }
            }
        });

        // only the author's own comments can be deleted
        if (comment.getUser_id().equals(UserSession.getInstance().getSelf().getUid())) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Repeated taps in quick succession are dropped before any dialog is opened.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Without a listener no dialog is shown, since onNext below calls
                    // listener.onCommentsChanged.
                    if (listener == null) {
                        return;
                    }
                    DeleteDialog deleteDialog = new DeleteDialog();
                    deleteDialog.setCallback(new ActionCallback() {
                        @Override
                        public void onConfirm() {
                            // The loading indicator is hidden in onNext, onComplete and onError,
                            // so it is cleared however the request ends.
                            showLoading(activity);
                            KnowledgeApi.deleteComment(comment.getId(), new NObserver<KLSurplusRespInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(KLSurplusRespInfo value) {
                                    // The comment is looked up again because the list may have
                                    // changed since the bind; at -1 the list is left as it is, but
                                    // the rows are still redrawn.
                                    int index = comments.indexOf(comment);
                                    if (value != null && value.getComments() != null) {
                                        // A returned comment with status 0 replaces the deleted
                                        // one in place; any other status removes it, as does a
                                        // null response or a response without a comment.
                                        if (value.getComments().getStatus() == 0) {
                                            if (index >= 0) comments.set(index, value.getComments());
                                            notifyDataSetChanged();
                                        }else {
                                            if (index >= 0) comments.remove(index);
                                            notifyDataSetChanged();

                                        }
                                    } else {

                                        if (index >= 0) comments.remove(index);
                                        notifyDataSetChanged();
                                    }
                                    // Called only after the list has been updated.
                                    listener.onCommentsChanged();
                                    dismissLoading();
                                }

                                @Override
                                public void onComplete() {
                                        dismissLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                        dismissLoading();
                                }
                            });
                        }

                        @Override
                        public void onRetry() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    deleteDialog.show(activity.getSupportFragmentManager(), "_dlg_delete");
                }
            });
        } else {
            // Holders are reused, so a row for another user's comment must drop a delete handler
            // left over from an earlier bind.
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_dlg_comment, parent, false);
        return new ViewHolder(view);
    }

    public void prependComment(KLCommentInfo comment) {
        comments.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Scans for the first comment whose id equals commentId and inserts right after it; with no
     * match nothing is added and nothing is redrawn. Every stored comment needs a non-null id.
     */
    public void insertCommentAfter(String commentId, KLCommentInfo comment) {
        for (int i = 0; i < comments.size(); ++i) {
            if (comments.get(i).getId().equals(commentId)) {
                comments.add(i + 1, comment);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Adds to the end without clearing; an empty list still redraws every row.
     */
    public void appendComments(List<KLCommentInfo> comments) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_code)
        ImageView mIvCode;
        @Bind(R.id.tv_comment_content)
        TextView mTvCommentContent;
        @Bind(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @Bind(R.id.tv_reply)
        TextView mTvReply;
        @Bind(R.id.btn_like)
        LinearLayout mBtnLike;
        @Bind(R.id.tv_like_number)
        TextView mTvLikeNumber;
        @Bind(R.id.iv_like_icon)
        ImageView mIvLikeIcon;
        @Bind(R.id.item_line)
        View mItemLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
