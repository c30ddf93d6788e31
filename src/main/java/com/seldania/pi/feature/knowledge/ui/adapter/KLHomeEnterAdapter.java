/*
 * Shows a list of article cards in a RecyclerView and reports card taps and approval taps to an
 * ArticleActionListener. setArticles replaces the list, onCreateViewHolder inflates the card and
 * records the parent's Context, and onBindViewHolder fills every card view from one KLArticleInfo,
 * clearing text and images when data is absent so recycled holders don't show old content. Binding
 * reads the context field, so it relies on onCreateViewHolder having run first. Approval changes
 * come back through toggleApproval or updateApproval, which edit the stored article and ask the
 * list to redraw.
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
import com.seldania.pi.util.CornerUtils;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class KLHomeEnterAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list; setArticles refills it instead of keeping the caller's list.
     */
    private List<KLArticleInfo> articles = new ArrayList<>();
    private ArticleActionListener listener;
    /**
     * Set from the parent in onCreateViewHolder and used during binding for image loading, corner
     * sizes and the like icons.
     */
    Context context;

    /**
     * Callbacks fired from item clicks; with no listener set, clicks are dropped.
     */
    public interface ArticleActionListener {
        void onApprovalClick(KLArticleInfo article, int type);//(1:点赞 2:取消点赞)

        void onArticleClick(String articleId);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The first row gets no top margin and every other row gets dp10 pixels, so gaps appear
        // only between cards; the params are set back so the change takes effect.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.topMargin = position == 0 ? 0 : holder.dp10;
        holder.itemView.setLayoutParams(layoutParams);
        holder.mContainerView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        final KLArticleInfo article = articles.get(position);
        holder.mTvTitle.setText(article.getTitle());
        // Null or empty content becomes an empty string so a recycled holder doesn't keep the
        // previous article's text.
        if (!TextUtils.isEmpty(article.getContent())) {
            holder.mTvContent.setText(article.getContent());
        } else {
            holder.mTvContent.setText("");
        }
        // Without a figure image the drawable is cleared, again so a recycled view shows no stale
        // picture.
        if (article.getFigure_model() != null && !TextUtils.isEmpty(article.getFigure_model().getImage())) {
            ImageLoadUtil.displayCommonRectImage(context, article.getFigure_model().getImage(), holder.mIvMasterCode);
        } else {
            holder.mIvMasterCode.setImageDrawable(null);
        }
        if (article.getClassify_model() != null) {
            holder.mTvClassify.setText(article.getClassify_model().getClassify());
            // The colour is applied only if it starts with '#': e.g. "#FF5A5A" gives a background
            // with 10dp corners, while an empty string or a name without '#' leaves the background
            // untouched.
            String color_s= article.getClassify_model().getColor().trim();
            if (!TextUtils.isEmpty(color_s) && color_s.startsWith("#")) {
                try {
                    holder.mTvClassify.setBackground(CornerUtils.cornerDrawable(Color.parseColor(color_s), ScreenUtil.dip2px(context,10)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        } else {
            // With no classify model both text and background are cleared, unlike a bad colour,
            // which keeps the old background.
            holder.mTvClassify.setText("");
            holder.mTvClassify.setBackground(null);
        }
        if (article.getLabel_model() != null) {
            holder.mTvLabel.setText(article.getLabel_model().getLabel());
            String color_s= article.getLabel_model().getColor().trim();
            if (!TextUtils.isEmpty(color_s) && color_s.startsWith("#")) {
                try {
                    holder.mTvLabel.setBackground(CornerUtils.cornerDrawable(Color.parseColor(color_s),ScreenUtil.dip2px(context,10)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        } else {
            holder.mTvLabel.setText("");
            holder.mTvLabel.setBackground(null);
        }

        holder.mTvReadCount.setText("阅读 " + article.getRead_number());
        // Zero or negative counts show the words 评论 and 认同 instead of a number; e.g. 0 comments
        // shows 评论, 5 shows "5".
        holder.mTvCommentCount.setText(article.getComment_number() <= 0 ? "评论" : String.valueOf(article.getComment_number()));
        holder.mTvAgreeCount.setText(article.getApproval_number() <= 0 ? "认同" : String.valueOf(article.getApproval_number()));

        // Only status 1 counts as approved; any other value shows the off icon.
        final boolean approved = article.getApproval_status() == 1;
        if (approved) {
            holder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_kl_comment_like_on), null, null, null);
        } else {
            holder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_kl_comment_like_off), null, null, null);
        }

        // The listeners capture this position's article and are replaced on every bind;
        // ClickUtil.isFastDoubleClick drops repeated taps before the listener is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onArticleClick(article.getId());
                }
            }
        });

        holder.mTvAgreeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    // Asks for the opposite of the status seen at bind time: approved sends 2,
                    // anything else sends 1.
                    listener.onApprovalClick(article, approved ? 2 : 1);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_home_enter, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(ArticleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the status on the passed object between 1 and 2 and moves its count by one, then finds
     * the row with an exactly equal id and redraws only that row; no row matching means nothing is
     * redrawn. A status other than 1 counts as not approved, so status 0 with count 4 becomes
     * status 1 with count 5. The count is not held at zero here.
     */
    public void toggleApproval(KLArticleInfo article) {
        boolean wasApproved = article.getApproval_status() == 1;
        article.setApproval_status(wasApproved ? 2 : 1);
        article.setApproval_number(wasApproved ? article.getApproval_number() - 1 : article.getApproval_number() + 1);

        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getId().equals(article.getId())) {
                articles.set(i, article);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Clears and refills the owned list, then redraws every row.
     */
    public void setArticles(List<KLArticleInfo> list) {
        articles.clear();
        articles.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置点赞状态
     *
     * @param articleId  文章ID
     * @param approval   是否点赞 1:点赞 2:取消点赞
     */
    public void updateApproval(String articleId, int approval) {
        // Only the first article whose id matches ignoring case is changed. Approval 1 raises the
        // count and any other value lowers it, held at 0 or above: count 0 with approval 2 stays
        // 0, count 3 with approval 1 becomes 4. The whole list is redrawn, not only the changed
        // row.
        for (int i = 0; i < articles.size(); i++) {
            if (!articles.get(i).getId().equalsIgnoreCase(articleId)) {
                continue;
            }
            articles.get(i).setApproval_status(approval);
            int count = articles.get(i).getApproval_number();
            if (approval == 1) {
                count++;
            } else {
                count--;
            }
            count = count > 0 ? count : 0;
            articles.get(i).setApproval_number(count);
            notifyDataSetChanged();
            break;
        }
    }

    /**
     * Holds the card views and the dp10 spacing, all filled by ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindDimen(R.dimen.dp10)
        int dp10;

        @Bind(R.id.container_view)
        LinearLayout mContainerView;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
