/*
 * Shows knowledge article search results as RecyclerView cards and lets the user open an article
 * or toggle its approval. setArticles replaces the list and appendArticles adds more to it.
 * onBindViewHolder fills each card and attaches click handlers that capture that card's article.
 * An approval tap reports the new status through ApprovalListener, then updates the article's
 * status and count locally and redraws the card without waiting on any result, since the listener
 * returns nothing. The context used for drawables, image loading and navigation is the one saved
 * in onCreateViewHolder.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class KLSearchAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned list backing every position; both setArticles and appendArticles copy entries
     * into it.
     */
    private List<KLArticleInfo> articles = new ArrayList<>();
    Context context;
    /**
     * Null until setListener is called; while null, approval taps do nothing.
     */
    private ApprovalListener listener;

    public void setArticles(List<KLArticleInfo> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        boolean approved;

        // The first card gets no top margin and the gradient background, every later one a dp10
        // top margin and white; both branches set the values because recycled views keep the ones
        // from their last position.
        if (position != 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            lp.topMargin = viewHolder.dp10;
            viewHolder.itemView.setLayoutParams(lp);
            viewHolder.mContainerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            lp.topMargin = 0;
            viewHolder.itemView.setLayoutParams(lp);
            viewHolder.mContainerView.setBackgroundResource(R.drawable.bg_knowledge_grad_one);
        }

        final KLArticleInfo article = articles.get(position);

        viewHolder.mTvTitle.setText(article.getTitle());
        // Empty or null content clears the text so a recycled card does not show a previous
        // article's body.
        if (!TextUtils.isEmpty(article.getContent())) {
            viewHolder.mTvContent.setText(article.getContent());
        } else {
            viewHolder.mTvContent.setText("");
        }
        // Without a figure image the drawable is cleared, again so a recycled card does not keep
        // an old picture.
        if (article.getFigure_model() != null && (!TextUtils.isEmpty(article.getFigure_model().getImage()))) {
            ImageLoadUtil.displayCommonRectImage(context, article.getFigure_model().getImage(), viewHolder.mIvMasterCode);
        } else {
            viewHolder.mIvMasterCode.setImageDrawable(null);
        }
        if (article.getClassify_model() != null) {
            viewHolder.mTvClassify.setText(article.getClassify_model().getClassify());
            String color = article.getClassify_model().getColor().trim();
            // Only strings starting with "#" reach Color.parseColor; one that still fails to parse
            // throws IllegalArgumentException, which is caught here.
            if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
                try {
                    viewHolder.mTvClassify.setBackground
                            (CornerUtils.cornerDrawable(Color.parseColor(color), ScreenUtil.dip2px(context, 10.0F)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }
        if (article.getLabel_model() != null) {
            viewHolder.mTvLabel.setText(article.getLabel_model().getLabel());
            String color = article.getLabel_model().getColor().trim();
            if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
                try {
                    viewHolder.mTvLabel.setBackground
                            (CornerUtils.cornerDrawable(Color.parseColor(color), ScreenUtil.dip2px(context, 10.0F)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }
        viewHolder.mTvReadCount.setText("阅读 " + article.getRead_number());
        // Counts of zero or below show the words 评论 and 认同 instead of a number; for example 0
        // comments shows 评论 and 3 shows "3".
        viewHolder.mTvCommentCount.setText(article.getComment_number() <= 0 ? "评论" : String.valueOf(article.getComment_number()));
        viewHolder.mTvAgreeCount.setText(article.getApproval_number() <= 0 ? "认同" : String.valueOf(article.getApproval_number()));
        // approval status: 1 = approved, 2 = not approved
        approved = article.getApproval_status() == 1;
        if (approved) {
            viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_thumb_approved), null, null, null);
        } else {
            viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_thumb_normal), null, null, null);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                KLArticleActivity.startArticle(context, article.getId(), false);
            }
        });
        // Copies the status read at bind time into a final local so the anonymous listener can
        // capture it; the tap toggles from this snapshot, which notifyItemChanged refreshes after
        // each toggle.
        final boolean finalApproved = approved;
        viewHolder.mTvAgreeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    // Status 2 is sent when the card was approved and 1 when not. Example:
                    // approved with 7 approvals becomes status 2 and 6; not approved with 0
                    // becomes status 1 and 1, and the card then shows "1" instead of 认同.
                    listener.onApprovalChanged(article.getId(), finalApproved ? 2 : 1);
                    article.setApproval_status(finalApproved ? 2 : 1);
                    article.setApproval_number(finalApproved ? article.getApproval_number() - 1 : article.getApproval_number() + 1);
                    // Redraws only this card; position is the one captured at bind time.
                    notifyItemChanged(position);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved on each row creation and reused by onBindViewHolder for image loading, colours,
        // drawables and starting KLArticleActivity.
        context = parent.getContext();
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_knowledge_search, parent, false);
        return new ViewHolder(viewItem);
    }

    public void setListener(ApprovalListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.ll_container)
        LinearLayout mContainerView;

        @BindDimen(R.dimen.dp_10)
        int dp10;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Told the article id and the new status, 1 approved or 2 not, each time an approval tap
     * passes the double-click check.
     */
    public interface ApprovalListener {
        void onApprovalChanged(String articleId, int approvalStatus);
    }


    /**
     * Adds to the end without clearing, unlike setArticles, and still redraws every card.
     */
    public void appendArticles(List<KLArticleInfo> articles) {
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }
}
