/*
 * Shows a list of KLArticleInfo articles, each row with a title, content with line breaks removed,
 * an image, classify and label chips, counts and an agree toggle, plus an optional month header.
 * Data arrives through replaceArticles or appendArticles, and each of these redraws all rows.
 * onCreateViewHolder stores the parent's context in a shared field that binding and the click
 * handlers later use. Tapping the agree count reports the new status to the ApprovalListener, then
 * updates the article in place and rebinds only that row.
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

public class KLMyAgreeArticleAdapter extends LoadingAdapter {

    Context context;

    /**
     * Receives agree toggles; while it is null, taps on the agree count change nothing.
     */
    private ApprovalListener approvalListener;

    public interface ApprovalListener {
        public void onApprovalChanged(String articleId, int status);
    }

    public void setApprovalListener(ApprovalListener approvalListener) {
        this.approvalListener = approvalListener;
    }

    private List<KLArticleInfo> articles = new ArrayList<>();

    /**
     * Copies the given list into the adapter's own list, replacing what was there; the argument
     * must not be null.
     */
    public void replaceArticles(List<KLArticleInfo> articles) {
        this.articles.clear();
        this.articles.addAll(articles);

        notifyDataSetChanged();
    }

    /**
     * Adds after the existing rows, but still redraws every row rather than only the new range.
     */
    public void appendArticles(List<KLArticleInfo> articles) {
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
        final KLArticleInfo article = articles.get(position);

        // A row opens a month group only when the flag is set and the month text is non-empty.
        // Both branches set margin, background and month visibility, because a recycled holder
        // still carries the previous row's values.
        if (article.isShowMonth() && !TextUtils.isEmpty(article.getShowMonthTxt())) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            lp.topMargin = 0;
            viewHolder.itemView.setLayoutParams(lp);

            viewHolder.mContainerView.setBackgroundResource(R.drawable.kl_bg_my_article_month);
            viewHolder.mTvMonth.setText(article.getShowMonthTxt());
            viewHolder.mTvMonth.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvMonth, View.VISIBLE);
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            lp.topMargin = viewHolder.dp10;
            viewHolder.itemView.setLayoutParams(lp);

            viewHolder.mContainerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewHolder.mTvMonth.setText("");
            viewHolder.mTvMonth.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvMonth, View.GONE);
        }

        viewHolder.mTvTitle.setText(article.getTitle());

        // Cleared first so an article with empty content does not show a recycled row's text.
        viewHolder.mTvContent.setText("");

        if (!TextUtils.isEmpty(article.getContent())) {
            // Line breaks are removed so the content reads as one run; for example "a\r\nb"
            // becomes "ab".
            String s = article.getContent().replaceAll("\r", "").replaceAll("\n", "");
            viewHolder.mTvContent.setText(s);
        }

        // The old image is cleared before the optional load so a recycled row never shows another
        // article's picture.
        viewHolder.mIvMasterCode.setImageDrawable(null);
        if (article.getFigure_model() != null) {
            if (!TextUtils.isEmpty(article.getFigure_model().getImage())) {
                ImageLoadUtil.displayCommonRectImage(context, article.getFigure_model().getImage(), viewHolder.mIvMasterCode);
            }
        }

        if (article.getClassify_model() != null) {
            viewHolder.mTvClassify.setText(article.getClassify_model().getClassify());
            String colorStr = article.getClassify_model().getColor().trim();

            // Only values starting with # are parsed; "#FF8800" gives a drawable in that colour
            // built with 10dp converted to pixels, while "#GG" makes parseColor throw and is
            // ignored.
            if (!TextUtils.isEmpty(colorStr) && colorStr.startsWith("#")) {
                try {
                    viewHolder.mTvClassify.setBackground(CornerUtils.cornerDrawable(Color.parseColor(colorStr), ScreenUtil.dip2px(context, 10)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }

        if (article.getLabel_model() != null) {
            viewHolder.mTvLabel.setText(article.getLabel_model().getLabel());
            String colorStr = article.getLabel_model().getColor().trim();

            if (!TextUtils.isEmpty(colorStr) && colorStr.startsWith("#")) {
                try {
                    viewHolder.mTvLabel.setBackground(CornerUtils.cornerDrawable(Color.parseColor(colorStr), ScreenUtil.dip2px(context, 10)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }

        viewHolder.mTvReadCount.setText("阅读 " + article.getRead_number());

        // Zero or negative counts show a fixed label instead of a number; for example 0 shows the
        // label and 12 shows "12".
        viewHolder.mTvCommentCount.setText(article.getComment_number() <= 0 ? "评论" : String.valueOf(article.getComment_number()));
        viewHolder.mTvAgreeCount.setText(article.getApproval_number() <= 0 ? "认同" : String.valueOf(article.getApproval_number()));

        // Status 1 means agreed; any other value counts as not agreed and picks the plain icon.
        final boolean isAgreed = article.getApproval_status() == 1;

        if (isAgreed) {
            viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.kl_ic_article_agreed), null, null, null);
        } else {
            viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.kl_ic_article_agree), null, null, null);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that ClickUtil reports as a fast double click are ignored.
                if (ClickUtil.isFastDoubleClick()) return;
                KLArticleActivity.startArticle(context, article.getId(), false);
            }
        });

        viewHolder.mTvAgreeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) return;

                // isAgreed and position are the values captured at bind time; notifyItemChanged
                // rebinds the row, which installs a new listener with the updated state. For
                // example, status 1 with count 5 sends 2 to the listener, then sets status 2 and
                // count 4. The listener hears of the change before the local copy is updated.
                if (approvalListener != null) {
                    approvalListener.onApprovalChanged(article.getId(), isAgreed ? 2 : 1);
                    article.setApproval_status(isAgreed ? 2 : 1);
                    article.setApproval_number(isAgreed ? article.getApproval_number() - 1 : article.getApproval_number() + 1);
                    notifyItemChanged(position);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The parent is passed so the row gets RecyclerView.LayoutParams, which onBindViewHolder
        // casts to when adjusting the top margin.
        View view = LayoutInflater.from(context).inflate(R.layout.kl_item_articles_my_agreed, parent, false);
        return new ViewHolder(view);
    }
    

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lContainer)
        ConstraintLayout mContainerView;
        @Bind(R.id.ivMasterCode)
        ImageView mIvMasterCode;
        @Bind(R.id.tvTitle)
        TextView mTvTitle;
        @Bind(R.id.tvReadCount)
        TextView mTvReadCount;
        @Bind(R.id.tvClassify)
        TextView mTvClassify;
        @Bind(R.id.tvLabel)
        TextView mTvLabel;
        @Bind(R.id.tvContent)
        TextView mTvContent;
        @Bind(R.id.tvCommentCount)
        TextView mTvCommentCount;
        @Bind(R.id.tvAgreeCount)
        TextView mTvAgreeCount;
        @Bind(R.id.tvMonth)
        TextView mTvMonth;

        /**
         * Top margin in pixels for rows that do not open a month group.
         */
        @BindDimen(R.dimen.dimen_10)
        int dp10;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
