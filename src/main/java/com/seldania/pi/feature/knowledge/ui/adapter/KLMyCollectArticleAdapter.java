/*
 * Lists articles in a RecyclerView and turns taps into approve, collect and open-article actions.
 * Each row shows a month header, cover image, classify and label chips, counts and two toggles.
 * Data enters through replaceArticles or appendArticles, and both redraw every row.
 * onCreateViewHolder inflates the row and stores the parent's Context, which onBindViewHolder and
 * its click handlers use later. Approve and collect taps pass the article id and the new state to
 * the ArticleActionListener, write the same state into the KLArticleInfo and rebind that row.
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

public class KLMyCollectArticleAdapter extends LoadingAdapter{

    /**
     * The list object is never replaced, only refilled, so the caller's list is not kept. The
     * KLArticleInfo items themselves are shared and are changed in place by the click handlers.
     */
    private List<KLArticleInfo> articles = new ArrayList<>();

    /**
     * Clearing first means an empty argument empties the view. A null argument throws from addAll.
     */
    public void replaceArticles(List<KLArticleInfo> articles){
        this.articles.clear();
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final KLArticleInfo article = articles.get(position);

        //显示月份
        if(article.isShowMonth() && !TextUtils.isEmpty(article.getShowMonthTxt())){
            // The cast relies on the row being a direct child of a RecyclerView. setLayoutParams
            // is what makes the changed margin take effect.
            RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            linearLayoutParams.topMargin = 0;
            viewHolder.itemView.setLayoutParams(linearLayoutParams);
            viewHolder.mContainerView.setBackgroundResource(R.drawable.bg_klmy_bai_ke_container_layout);
            viewHolder.mTvMonth.setText(article.getShowMonthTxt());
            viewHolder.mTvMonth.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvMonth, View.VISIBLE);
        }else{
            RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            linearLayoutParams.topMargin = viewHolder.dp10;
            viewHolder.itemView.setLayoutParams(linearLayoutParams);
            viewHolder.mContainerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewHolder.mTvMonth.setText("");
            viewHolder.mTvMonth.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvMonth, View.GONE);
        }


        //标题
        viewHolder.mTvTitle.setText(article.getTitle());

        //内容
        if(!TextUtils.isEmpty(article.getContent())){
            // Carriage returns and line feeds are dropped, so "a\r\nb" shows as "ab".
            String content = article.getContent()
                    .replaceAll("\r","")
                    .replaceAll("\n","");
            viewHolder.mTvContent.setText(content);
        }else{
            viewHolder.mTvContent.setText("");
        }

        //图片
        if(article.getFigure_model() != null && !TextUtils.isEmpty(article.getFigure_model().getImage())){
            // Without an image the drawable is cleared, so a recycled row does not keep showing a
            // previous article's picture.
            ImageLoadUtil.displayCommonRectImage(context,article.getFigure_model().getImage(),viewHolder.mIvMasterCode);
        }else{
            viewHolder.mIvMasterCode.setImageDrawable(null);
        }

        //分类
        if(article.getClassify_model() != null){
            viewHolder.mTvClassify.setText(article.getClassify_model().getClassify());
            // Only values starting with "#" reach Color.parseColor, for example "#FF5500". A value
            // such as "red" is skipped and the chip keeps whatever background it had.
            String color = article.getClassify_model().getColor().trim();
            if(!TextUtils.isEmpty(color) && color.startsWith("#")){
                try {
                    viewHolder.mTvClassify.setBackground(CornerUtils.cornerDrawable(Color.parseColor(color), ScreenUtil.dip2px(context,10)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }else{
            viewHolder.mTvClassify.setText("");
        }

        //标签
        if(article.getLabel_model() != null  ){
            // The label chip follows the same colour rules as the classify chip.
            viewHolder.mTvLabel.setText(article.getLabel_model().getLabel());
            String color = article.getLabel_model().getColor().trim();
            if(!TextUtils.isEmpty(color) && color.startsWith("#")){
                try {
                    viewHolder.mTvLabel.setBackground(CornerUtils.cornerDrawable(Color.parseColor(color),ScreenUtil.dip2px(context,10)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }else{
            viewHolder.mTvLabel.setText("");
        }

        //文章数据
        viewHolder.mTvReadCount.setText("阅读 "+article.getRead_number());
        viewHolder.mTvCommentCount.setText(article.getComment_number() <= 0 ? "评论" : String.valueOf(article.getComment_number()));
        viewHolder.mTvAgreeCount.setText(article.getApproval_number() <= 0 ? "认同" : String.valueOf(article.getApproval_number()));
        // Only status 1 counts as approved. Any other value, including 2, picks the off icon and
        // makes a tap send an approve.
        final boolean approval = article.getApproval_status() == 1;
        viewHolder.mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(approval ? R.drawable.ic_kl_comment_like_on : R.drawable.ic_kl_comment_like_off),null,null,null);


        // The tap flips the state captured at bind time. If approved, it sends type 2, sets status
        // 2 and lowers the count by one; otherwise it sends type 1, sets status 1 and raises the
        // count by one. For example, status 1 with 5 approvals becomes status 2 with 4. The local
        // change happens only when a listener is set, and right after the call.
        viewHolder.mTvAgreeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ClickUtil.isFastDoubleClick()){
                    return;
                }
                if(actionListener != null){
                    actionListener.onApprovalClick(
                            article.getId(),
                            approval ? 2 : 1);
                    article.setApproval_status(approval ? 2 : 1);
                    article.setApproval_number(approval ? article.getApproval_number() - 1 : article.getApproval_number() + 1);
                    // Rebinding re-reads the updated status and count, which swaps the icon and
                    // the number.
                    notifyItemChanged(position);
                }
            }
        });

        // Status 1 shows the collected icon. A tap sends 2 to uncollect or 1 to collect, writes
        // that value back and rebinds; there is no count to adjust.
        boolean collect = article.getCollection_status() == 1;
        viewHolder.mIvCollect.setImageResource(collect ? R.drawable.ic_klmy_collect_article_iv_collect_collected : R.drawable.ic_klmy_collect_article_iv_collect_uncollected);
        // The copy is final so the anonymous listener below can capture it.
        final boolean finalCollect = collect;
        viewHolder.mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ClickUtil.isFastDoubleClick()){
                    return;
                }
                if(actionListener != null){
                    actionListener.onCollectClick(
                            article.getId(),
                            finalCollect ? 2 : 1);
                    article.setCollection_status(finalCollect ? 2 : 1);
                    notifyItemChanged(position);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ClickUtil.isFastDoubleClick()){return;}
                // Opens the article by id, using the Context stored in onCreateViewHolder.
                KLArticleActivity.startArticle(context,article.getId(),false);
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is overwritten on every holder creation, and bind and tap code read it from
        // here.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_my_collect_article,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views and the dp10 size, filled by ButterKnife.bind in the constructor from
     * the IDs and dimension named in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_masterCode)
        ImageView mIvMasterCode;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_read_count)
        TextView mTvReadCount;
        @Bind(R.id.tv_classify)
        TextView mTvClassify;
        @Bind((R.id.tv_label))
        TextView mTvLabel;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @Bind(R.id.tv_agree_count)
        TextView mTvAgreeCount;
        @Bind(R.id.iv_collect)
        ImageView mIvCollect;
        @Bind(R.id.viewContainer)
        ConstraintLayout mContainerView;
        @Bind(R.id.tv_month)
        TextView mTvMonth;

        @BindDimen(R.dimen.dp_10)
        int dp10;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

    }

    Context context;

    /**
     * May stay null. Approve and collect taps then change nothing, neither the listener nor the
     * article's local state.
     */
    private ArticleActionListener actionListener;
    public void setActionListener(ArticleActionListener listener){
        actionListener = listener;
    }

    /**
     * type carries the new state: 1 to approve or collect, 2 to withdraw. These are the same
     * values the adapter writes back into the article.
     */
    public interface ArticleActionListener{
        void onApprovalClick(String articleId,int type);
        void onCollectClick(String articleId,int type);
    }

    /**
     * Appends without checking for duplicates, so an article passed twice shows twice. Every row
     * is redrawn, not only the new ones.
     */
    public void appendArticles(List<KLArticleInfo> articleInfos) {
        this.articles.addAll(articleInfos);
        notifyDataSetChanged();
    }
}
