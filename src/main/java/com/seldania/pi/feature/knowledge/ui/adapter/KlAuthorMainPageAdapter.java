/*
 * Shows a list of article cards. Each card has a title, body text, an optional image, a horizontal
 * row of labels, and read, comment and approval counts. Callers replace the list with setArticles
 * or extend it with addArticles, and register an ArticleActionListener that receives card taps and
 * approval taps. Tapping approval does not change any state here; it only reports the requested
 * status. The caller then passes the article to toggleApproval, which flips the status and count
 * and redraws that single row.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class KlAuthorMainPageAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list. setArticles and addArticles copy entries into it, so the caller's
     * list object is never stored.
     */
    private List<KLArticleInfo> articles = new ArrayList<>();
    private KLHomeEnterAdapter.ArticleActionListener listener;
    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder uses it to load images and
     * fetch the approval icons.
     */
    Context mContext;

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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first card gets no top padding or margin, and every later card gets dp20 padding and
        // a dp10 margin, so gaps appear only between cards. Both branches assign a value because a
        // recycled holder would otherwise keep the previous row's spacing.
        viewHolder.mClTopLayout.setPadding(0, position == 0 ? 0 : viewHolder.dp20, 0, 0);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        params.topMargin = position == 0 ? 0 : viewHolder.dp10;
        viewHolder.itemView.setLayoutParams(params);
        viewHolder.mContainerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        KLArticleInfo article = articles.get(position);
        viewHolder.mTvTitle.setText(article.getTitle());
        // Empty or null content clears the text so a recycled holder does not show the previous
        // article's body.
        if (!TextUtils.isEmpty(article.getContent())) {
            viewHolder.mTvContent.setText(article.getContent());
        } else {
            viewHolder.mTvContent.setText("");
        }

        // Without a figure model or image URL the drawable is cleared, again so recycled holders
        // drop the old image.
        if (article.getFigure_model() != null && !TextUtils.isEmpty(article.getFigure_model().getImage())) {
            ImageLoadUtil.displayCommonRectImage(mContext, article.getFigure_model().getImage(), viewHolder.mIvMasterCode);
        } else {
            viewHolder.mIvMasterCode.setImageDrawable(null);
        }

        viewHolder.labelAdapter.setLabels(KLArticleInfo.getLabels(article));
        viewHolder.mTvReadCount.setText("阅读\n" + article.getRead_number());
        // A count of zero or below shows a fixed label instead of a number; for example, 0
        // comments shows the label and 12 shows "12".
        viewHolder.mTvCommentCount.setText(article.getComment_number() <= 0 ? "评论" : String.valueOf(article.getComment_number()));
        viewHolder.mTvAgreeCount.setText(article.getApproval_number() <= 0 ? "认同" : String.valueOf(article.getApproval_number()));

        // Only status 1 counts as approved here. Any other value, including 2, shows the "off"
        // icon and makes the next tap request status 1.
        boolean approvalFlag = article.getApproval_status() == 1;

        if (approvalFlag) {
            viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_kl_comment_like_on), null, null, null);
        } else {
            viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_kl_comment_like_off), null, null, null);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent, then drops the tap when
                // ClickUtil.isFastDoubleClick flags it as too soon after the previous one.
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onArticleClick(article.getId());
                }
            }
        });

        viewHolder.mTvAgreeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    // Asks for the opposite status: 2 when the card was bound as approved, 1
                    // otherwise. approvalFlag is captured at bind time, and the card only changes
                    // once toggleApproval runs and the row is rebound.
                    listener.onApprovalClick(article, approvalFlag ? 2 : 1);
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflated against the parent without attaching, so the root gets
        // RecyclerView.LayoutParams. onBindViewHolder relies on this when it casts those params to
        // set the top margin.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_kl_author_main_page, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_master_code)
        ImageView mIvMasterCode;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_read_count)
        TextView mTvReadCount;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @Bind(R.id.tv_agree_count)
        TextView mTvAgreeCount;
        @Bind(R.id.container_view)
        LinearLayout mContainerView;
        @Bind(R.id.label_recycler)
        RecyclerView mLabelRecycler;
        @Bind(R.id.cl_top_layout)
        ConstraintLayout mClTopLayout;
        KLLabelAdapter labelAdapter;

        @BindDimen(R.dimen.dp_20)
        int dp20;

        @BindDimen(R.dimen.dp_10)
        int dp10;
        @BindDimen(R.dimen.dp_7)
        int dp7;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both scroll directions are disabled, so the label row stays fixed inside the card
            // and never scrolls by itself.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            mLabelRecycler.setLayoutManager(layoutManager);

            // Must run after ButterKnife.bind; before that, dp7 would still be 0 and
            // mLabelRecycler would be null.
            labelAdapter = new KLLabelAdapter(10, dp7);

            mLabelRecycler.setAdapter(labelAdapter);
        }


    }

    public void setListener(KLHomeEnterAdapter.ArticleActionListener listener) {
        this.listener = listener;
    }

    public void toggleApproval(KLArticleInfo article) {
        // Flips the status between 1 and 2 and moves the count by one. An approved article with 5
        // approvals becomes status 2 with 4, and an unapproved one with 5 becomes status 1 with 6.
        // The passed object is changed in place, then it replaces the first entry with an equal id
        // and only that row is redrawn. If no id matches, the article is still changed but no row
        // is notified.
        boolean approvalFlag = article.getApproval_status() == 1;

        article.setApproval_status(approvalFlag ? 2 : 1);
        article.setApproval_number(approvalFlag ? article.getApproval_number() - 1 : article.getApproval_number() + 1);

        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getId().equals(article.getId())) {
                articles.set(i, article);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void addArticles(List<KLArticleInfo> articleList) {
        // Appends without clearing, unlike setArticles, and then redraws the whole list rather
        // than only the new range.
        articles.addAll(articleList);
        notifyDataSetChanged();
    }
}
