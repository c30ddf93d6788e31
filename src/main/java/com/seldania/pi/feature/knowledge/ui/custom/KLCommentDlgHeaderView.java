/*
 * Header of a comment dialog showing one comment: avatar, name, rank icon, time, like count and
 * text. setData chooses between two looks by the comment's status. Status 0 hides the like
 * controls, time and rank icon and greys the text. Any other status shows them and wires the like,
 * avatar and name clicks. A like click updates the model and views at once, sends the new status
 * through KnowledgeApi and restores both on failure; the request is kept so cancelRequest can stop
 * it.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLHisDecodeActivity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import io.reactivex.disposables.Disposable;

public class KLCommentDlgHeaderView extends FrameLayout {
    /**
     * Stored by initView and used by setData to load the avatar and by the click handlers to start
     * activities.
     */
    Context context;
    @Bind(R.id.mIvAvatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.mTvName)
    TextView mTvName;
    @Bind(R.id.mIvCode)
    ImageView mIvCode;
    @Bind(R.id.mTvTime)
    TextView mTvTime;
    @Bind(R.id.mTvLikeNumber)
    TextView mTvLikeNumber;
    @Bind(R.id.mIvLikeIcon)
    ImageView mIvLikeIcon;
    @Bind(R.id.mBtnLike)
    LinearLayout mBtnLike;
    @Bind(R.id.mTvCommentContent)
    TextView mTvCommentContent;

    public KLCommentDlgHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        inflate(context, R.layout.kl_view_comment_dlg_header, this);
        ButterKnife.bind(this);
    }

    /**
     * The binder attaches this through a debouncing listener, but setData replaces mBtnLike's
     * listener when the status is not 0, so it only runs before that.
     */
    @OnClick(R.id.mBtnLike)
    public void onBtnClick(View v) {
        v.getId();
    }

    /**
     * Holds only the most recent like request; each new click overwrites it, so cancelRequest
     * disposes only the latest one.
     */
    Disposable requestDisposable;
    public void setData(KLCommentInfo comment){
        // The view is reused across comments, so each branch sets the visibility of every view it
        // changes instead of relying on earlier state.
        if(comment.getStatus() == 0){
            mTvLikeNumber.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvLikeNumber, View.GONE);
            mBtnLike.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mBtnLike, GONE);
            mTvTime.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTvTime, GONE);
            mTvCommentContent.setTextColor(Color.parseColor("#8F8F8F"));
            mIvCode.setVisibility(GONE);
        }else{
            mTvLikeNumber.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvLikeNumber, View.VISIBLE);
            mBtnLike.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBtnLike, View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTime, View.VISIBLE);
            // Status 1 shows the liked icon; a count of zero or less shows no text, e.g. 0 gives
            // an empty label and 7 gives "7".
            mIvLikeIcon.setImageResource(comment.getApproval_status() == 1 ? R.drawable.comm_bottom_agreed_factive_approval_on :
                    R.drawable.comm_bottom_agree);
            mTvLikeNumber.setText(comment.getApproval_number() > 0 ? String.valueOf(comment.getApproval_number()) : "");
            mBtnLike.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The count and icon change before the server is told, and a failed request
                    // puts them back. For example, liked with 3: the count becomes 2, the status
                    // becomes 2, and 2 is sent.
                    final int oldStatus = comment.getApproval_status();
                    final int oldNumber = comment.getApproval_number();
                    // Any status other than 1 counts as not liked, so it becomes 1 and the count
                    // goes up by one.
                    if(comment.getApproval_status() == 1){
                        comment.setApproval_number(comment.getApproval_number() - 1);
                    }else{
                        comment.setApproval_number(comment.getApproval_number() + 1);
                    }
                    comment.setApproval_status(comment.getApproval_status() == 1 ? 2 : 1);
                    mIvLikeIcon.setImageResource(comment.getApproval_status() == 1 ? R.drawable.comm_bottom_agreed_factive_approval_on :
                            R.drawable.comm_bottom_agree);
                    mTvLikeNumber.setText(comment.getApproval_number() > 0 ? String.valueOf(comment.getApproval_number()) : "");
                    //通知服务器
                    KnowledgeApi.likeComment(comment.getId(), comment.getApproval_status(), new NObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            requestDisposable = d;
                        }

                        @Override
                        public void onNext(String data) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Puts back the values captured before the click rather than toggling
                            // again, so the model ends exactly as it was before this click.
                            comment.setApproval_status(oldStatus);
                            comment.setApproval_number(oldNumber);
                            mIvLikeIcon.setImageResource(oldStatus == 1 ? R.drawable.comm_bottom_agreed_factive_approval_on :
                                    R.drawable.comm_bottom_agree);
                            mTvLikeNumber.setText(oldNumber > 0 ? String.valueOf(oldNumber) : "");
                        }
                    });
                }
            });
            mTvTime.setText(comment.getTime_pattern());
            mIvAvatar.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Compares the signed-in user's uid with the comment's author: a match opens
                    // the user's own screen, otherwise the author's screen is opened with the
                    // author's id.
                    if(TextUtils.equals(UserSession.getInstance().getSelf().getUid(), comment.getUser_id())){
                        //自己解码
                        DecodeActivity.start(context);
                    }else{
                        //别人解码
                        KLHisDecodeActivity.start(context, comment.getUser_id());
                    }
                }
            });
            mTvName.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Same routing as the avatar click, so tapping the name or the avatar leads to
                    // the same screen.
                    if(TextUtils.equals(UserSession.getInstance().getSelf().getUid(), comment.getUser_id())){
                        //自己解码
                        DecodeActivity.start(context);
                    }else{
                        //别人解码
                        KLHisDecodeActivity.start(context, comment.getUser_id());
                    }
                }
            });
            mTvCommentContent.setTextColor(Color.parseColor("#000000"));
            mIvCode.setVisibility(VISIBLE);
            // RankIconMapper chooses the drawable from the comment's master_code_pattern.
            mIvCode.setImageResource(RankIconMapper.getIconRes(comment.getMaster_code_pattern()));
        }
        // Name, avatar and text are set in both branches.
        mTvName.setText(comment.getNickname());
        ImageLoadUtil.displayCircleImage(context, comment.getAvatar(), mIvAvatar);
        mTvCommentContent.setText(comment.getContent());
    }

    /**
     * Disposing stops the callbacks, so a cancelled request never reaches onError and the change
     * made at click time stays on screen.
     */
    public void cancelRequest(){
        if(requestDisposable != null){
            requestDisposable.dispose();
        }
    }
}
