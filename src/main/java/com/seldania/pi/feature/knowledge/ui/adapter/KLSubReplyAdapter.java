/*
 * Lists the replies under one parent comment and lets the user open a poster's profile, reply, or
 * delete their own reply. onBindViewHolder sets the spacing, time, nickname with rank icon, and
 * content. It then wires click handlers that depend on whether the reply's user id matches the
 * signed-in user's uid. A delete goes through a confirm dialog, LoadingAdapter's loading indicator
 * and KnowledgeApi.deleteComment; on success the reply is removed locally and
 * ReplyListener.onCommentsChanged runs. Every onReply call carries whatever setParentComment last
 * stored.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.bean.KLSurplusRespInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLHisDecodeActivity;
import com.seldania.pi.feature.knowledge.ui.dialog.DeleteDialog;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.util.CornerUtils;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class KLSubReplyAdapter extends LoadingAdapter {

    KLCommentInfo parentComment;
    Context context;
    /**
     * Set through setReplyListener. The delete and reply taps do nothing while it is null.
     */
    ReplyListener replyListener;
    /**
     * Supplies the loading indicator's host and the support FragmentManager that shows the delete
     * dialog.
     */
    AppCompatActivity activity;
    /**
     * The adapter owns this list. setComments and clearComments replace its contents, and a
     * successful delete removes one entry using equals.
     */
    private List<KLCommentInfo> comments = new ArrayList<>();

    public KLSubReplyAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void clearComments() {
        comments.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        final ViewHolder vh = (ViewHolder) h;

        final KLCommentInfo comment = comments.get(i);

        // The first reply gets a top margin of 0 and every later one gets dp10. The params object
        // is reused from a possibly recycled item view, so each bind must set the value again.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) vh.itemView.getLayoutParams();
        lp.topMargin = (i == 0 ? 0 : vh.dp10);
        vh.itemView.setLayoutParams(lp);

        vh.mTvReplyTime.setText(comment.getTime_pattern());
        vh.mTvNickname.setText(comment.getNickname());

        // RankIconMapper maps the reply's master code pattern to a drawable resource. setBounds is
        // required because setCompoundDrawables draws only drawables whose bounds are already set.
        Drawable drawable = context.getResources().getDrawable(
                RankIconMapper.getIconRes(comment.getMaster_code_pattern()));

        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());

        vh.mTvNickname.setCompoundDrawables(null, null, drawable, null);

        // The nickname prefix is drawn transparent so the content starts after it
        String userStr = comment.getNickname() + "哈哈哈哈哈";
        // Type 3 renders as userStr, then the trimmed reply pattern, then "@" plus the replied
        // nickname, then the content, and only the @nickname is coloured. For example, a userStr
        // of length 8 and a pattern of length 2 place the @nickname from offset 10 to 10 plus its
        // length.
        if (comment.getType() == 3) {
            String replyPatternStr = comment.getReplay_pattern().trim();
            String replyNicknameStr = "@" + comment.getReplay_nickname();
            StringBuffer content = new StringBuffer();
            content.append(userStr).append(replyPatternStr).
                    append(replyNicknameStr).append(comment.getContent());

            int replyPatternStart = userStr.length();
            int replyPatternEnd = replyPatternStart + replyPatternStr.length();

            int replyNicknameStart = replyPatternEnd;
            int replyNicknameEnd = replyNicknameStart + replyNicknameStr.length();

            SpannableString spannableString = new SpannableString(content.toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT),
                    0, userStr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#648AFF")),
                    replyNicknameStart, replyNicknameEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            vh.mTvContent.setText(spannableString);
        } else {
            StringBuffer content = new StringBuffer();
            content.append(userStr).append(comment.getContent());

            SpannableStringBuilder spannable = new SpannableStringBuilder(content.toString());
            spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, userStr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            vh.mTvContent.setText(spannable);
        }

        // Tapping the nickname opens DecodeActivity when the reply is the signed-in user's own.
        // For anyone else it opens KLHisDecodeActivity with the reply's user id.
        vh.mTvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (TextUtils.equals(UserSession.getInstance().getSelf().getUid(),
                        comment.getUser_id())) {
                    DecodeActivity.start(context);
                } else {
                    KLHisDecodeActivity.start(context, comment.getUser_id());
                }
            }
        });

        final int position = i;
        // Only the signed-in user's own replies get a delete tap. Other rows clear the listener,
        // because a recycled holder may still carry one from an earlier own reply.
        if (comment.getUser_id().equals(UserSession.getInstance().getSelf().getUid())) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A tap that ClickUtil reports as a fast repeat returns before any dialog is
                    // built.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    if (replyListener == null) {
                        return;
                    }

                    DeleteDialog dlg = new DeleteDialog();
                    dlg.setCallback(new ActionCallback() {
                        @Override
                        public void onConfirm() {
                            // The indicator shows before the request starts. onNext, onComplete
                            // and onError each call dismissLoading, so it closes on success,
                            // completion or error.
                            showLoading(activity);
                            KnowledgeApi.deleteComment(comment.getId(), new NObserver<KLSurplusRespInfo>() {
                                @Override
                                public void onNext(KLSurplusRespInfo resp) {
                                    // Removes the deleted reply from the current list, then lets
                                    // the listener refresh.
                                    comments.remove(comment);
                                    notifyDataSetChanged();
                                    dismissLoading();

                                    replyListener.onCommentsChanged();
                                }

                                @Override
                                public void onComplete() {
                                    dismissLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissLoading();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }
                            });
                        }

                        // Retry and cancel take no action, so cancelling leaves the reply in
                        // place.
                        @Override
                        public void onRetry() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                    dlg.show(activity.getSupportFragmentManager(), "_dlg_delete");
                }
            });
        } else {
            vh.itemView.setOnClickListener(null);
        }

        // A reply request always goes out as type 3, with the stored parent comment and this reply
        // as the target. Type 3 is the type that binding renders with an @nickname.
        vh.mBtnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (replyListener != null) {
                    replyListener.onReply(3, parentComment, comment);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int i) {
        // Taken from the parent on each holder creation. Binds later use it to load drawables and
        // start activities.
        context = p.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_knowledge_library_sub_reply,
                p, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setParentComment(KLCommentInfo parentComment) {
        this.parentComment = parentComment;
    }

    /**
     * Copies the given replies into the owned list and redraws every row. A null argument makes
     * addAll throw.
     */
    public void setComments(List<KLCommentInfo> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Callbacks to the hosting screen. This adapter calls onCommentsChanged after a delete and
     * onReply from the reply button, and it never calls onAction.
     */
    public interface ReplyListener {
        void onAction(String name, String decode);
        void onCommentsChanged();
        void onReply(int type, KLCommentInfo parentComment, KLCommentInfo comment);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvNickname)
        TextView mTvNickname;
        @Bind(R.id.tvContent)
        TextView mTvContent;
        @Bind(R.id.tvReplyTime)
        TextView mTvReplyTime;
        @Bind(R.id.btnReply)
        TextView mBtnReply;

        @BindDimen(R.dimen.dp6)
        int dp6;
        @BindDimen(R.dimen.dp10)
        int dp10;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // dp6 is filled only by ButterKnife.bind and is 0 before it, so the white rounded
            // background must be set after binding.
            v.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#FFFFFF"), dp6));
        }
    }
}
