/*
 * Adapts a list of KLArticleInfo articles to RecyclerView rows showing date, title, content, cover
 * image, classify and label tags with coloured backgrounds, and read, comment and agree counts.
 * setItems replaces the adapter's list and addItems appends to it. Row taps open
 * KLArticleActivity. An agree tap reports the new status to the OnAgreeListener set through
 * setListener, then flips the status and count locally and rebinds the row. updateApproval applies
 * a status for an article id from outside and keeps the count at zero or above. The context used
 * for images, drawables and launches is taken in onCreateViewHolder.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.util.CornerUtils;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的百科-已发布”中adapter
 */
public class KLMyBaiKePublishedAdapter extends RecyclerView.Adapter{
    /**
     * Adapter-owned list; setItems and addItems copy the caller's elements into it.
     */
    private List<KLArticleInfo> items = new ArrayList<>();
    /**
     * Stays null until setListener is called; while it is null, agree taps change nothing.
     */
    private OnAgreeListener listener;
    Context context;

    public void setItems(List<KLArticleInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final KLArticleInfo article = items.get(position);
        //展示时间
        if (!TextUtils.isEmpty(article.getDate())){
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvTime, View.VISIBLE);
            viewHolder.mTvTime.setText(article.getDate());
        }else {
            viewHolder.mTvTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvTime, View.GONE);
        }

        viewHolder.mTvTitle.setText(article.getTitle());
        if (!TextUtils.isEmpty(article.getContent())) {
            viewHolder.mTvContent.setText(article.getContent());
        } else {
            viewHolder.mTvContent.setText("");
        }

        //展示封面
        if (article.getFigure_model() != null && (!TextUtils.isEmpty(article.getFigure_model().getImage()))) {
            ImageLoadUtil.displayCommonRectImage(context, article.getFigure_model().getImage(), viewHolder.mIvMasterCode);
        } else {
            viewHolder.mIvMasterCode.setImageDrawable(null);
        }

        //展示分类
        if (article.getClassify_model() != null) {
            viewHolder.mTvClassify.setText(article.getClassify_model().getClassify());
            String color = article.getClassify_model().getColor().trim();
            if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
                try {
                    viewHolder.mTvClassify.setBackground(
                            CornerUtils.cornerDrawable(Color.parseColor(color),
                                    ScreenUtil.dip2px(context, 10)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }

        //展示标签
        if (article.getLabel_model()!=null){
            viewHolder.mTvLabel.setText(article.getLabel_model().getLabel());
            String color = article.getLabel_model().getColor().trim();
            if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
                try {
                    viewHolder.mTvLabel.setBackground(
                            CornerUtils.cornerDrawable(Color.parseColor(color),
                                    ScreenUtil.dip2px(context, 10)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }

        //展示阅读数
        viewHolder.mTvReadCount.setText("阅读 " + article.getRead_number());
        // Counts of zero or less show the word instead of a number: 0 comments shows 评论 and 3
        // shows 3. The agree count below follows the same rule with 认同.
        viewHolder.mTvCommentCount.setText(article.getComment_number() <= 0 ? "评论" : String.valueOf(article.getComment_number()));
        viewHolder.mTvAgreeCount.setText(article.getApproval_number() <= 0 ? "认同" : String.valueOf(article.getApproval_number()));
        // Only status 1 counts as agreed and shows the "on" icon. Any other value shows the "off"
        // icon, and a tap then requests status 1.
        final boolean isAgree=article.getApproval_status()==1;
        if (isAgree) {
            viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_kl_comment_like_on), null, null, null);
        } else {
            viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_kl_comment_like_off), null, null, null);
        }

        //进入文章详情页
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Fast repeated taps are dropped before the article screen is opened by id.
                if(ClickUtil.isFastDoubleClick())return;
                KLArticleActivity.startArticle(context,article.getId(),false);
            }
        });
        //认同或取消认同
        viewHolder.mTvAgreeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ClickUtil.isFastDoubleClick())return;
                // Without a listener nothing changes. Otherwise the request is sent first and the
                // item is then updated locally. Status 1 becomes 2 and the count drops by one. Any
                // other status becomes 1 and the count rises by one: status 0 with count 5 becomes
                // status 1 with count 6.
                if (listener!=null){
                    listener.onAgree(article.getId(),isAgree?2:1);
                    article.setApproval_status(isAgree?2:1);
                    article.setApproval_number(isAgree?article.getApproval_number()-1:article.getApproval_number()+1);
                    // isAgree and position are fixed at bind time. Rebinding the row sets a new
                    // handler, so the next tap sees the updated status.
                    notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored on the adapter for image loading, drawables and article launches, and overwritten
        // each time a holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_my_bai_ke_published, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    public void addItems(List<KLArticleInfo> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Finds the first article whose id matches, ignoring case, and sets its status. Status 1 adds
     * one to the count and any other status subtracts one, floored at zero: count 0 with status 2
     * stays 0. It stops at the first match and refreshes the whole list.
     */
    public void updateApproval(String articleId,int approvalStatus){
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equalsIgnoreCase(articleId)){
                items.get(i).setApproval_status(approvalStatus);
                int approvalNum=items.get(i).getApproval_number();
                approvalNum=approvalStatus==1?approvalNum+1:approvalNum-1;
                approvalNum=approvalNum>0?approvalNum:0;
                items.get(i).setApproval_number(approvalNum);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Its views and dp10 are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_master_code)
        ImageView mIvMasterCode;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_read_count)
        TextView mTvReadCount;
        @Bind(R.id.tv_classify)
        TextView mTvClassify;
        @Bind(R.id.tv_label)
        TextView mTvLabel;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @Bind(R.id.tv_agree_count)
        TextView mTvAgreeCount;
        @Bind(R.id.container_view)
        ConstraintLayout mContainerView;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @BindDimen(R.dimen.dp_10)
        int dp10;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Called before the local update, with the article id and the requested status: 1 to agree, 2
     * to withdraw agreement.
     */
    public interface OnAgreeListener{
        /**
         * 认同或取消认同文章
         * @param articleId
         * @param approval
         */
        void onAgree(String articleId,int approval);
    }
}
