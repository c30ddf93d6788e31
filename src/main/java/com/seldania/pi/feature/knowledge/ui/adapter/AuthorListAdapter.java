/*
 * Adapter that shows a ranked list of author articles, one row per KLArticleInfo. setArticles
 * replaces the list and appendArticles extends it, and both refresh the whole list, while null
 * input is ignored. onCreateViewHolder stores the parent's Context in a shared field that
 * onBindViewHolder and every click handler later read, so binding relies on at least one holder
 * having been created. Each bind styles the first and last rows, fills the rank, text and images,
 * and wires clicks that open the article, open the author page, or pass the user id and article id
 * to the KeyValueListener.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.klclassify.KeyValueListener;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLAuthorMainPageActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthorListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, never null and changed only in place, so row positions index straight into it.
     */
    private List<KLArticleInfo> articles=new ArrayList<>();
    /**
     * Null until the first onCreateViewHolder call; overwritten by every later one.
     */
    Context context;
    /**
     * May be null; only the match-button handler reads it, and it checks for null first.
     */
    KeyValueListener listener;
    public AuthorListAdapter(KeyValueListener listener){
        this.listener=listener;
    }
    /**
     * Duplicates are not filtered, so appending the same page twice shows its rows twice.
     */
    public void appendArticles(List<KLArticleInfo> articleInfos){
        if (articleInfos!=null){
            this.articles.addAll(articleInfos);
            notifyDataSetChanged();
        }
    }
    /**
     * A null argument keeps the current rows, while an empty list clears them all.
     */
    public void setArticles(List<KLArticleInfo> articleInfos){
        if (articleInfos!=null){
            this.articles.clear();
            this.articles.addAll(articleInfos);
            notifyDataSetChanged();
        }
    }




    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder=(ViewHolder)holder;
        // Both branches set a background because holders are recycled; without the else a reused
        // top row would keep the top drawable at a lower position.
        if (position==0){
            mHolder.mContainerLayout.setBackgroundResource(R.drawable.ic_item_top);
        }else{
            mHolder.mContainerLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The last row hides its divider but keeps its space, since INVISIBLE still takes part in
        // layout; each visibility change is also reported to VdsAgent.
        if (position==getItemCount()-1){
            mHolder.mViewLine.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mHolder.mViewLine, View.INVISIBLE);
        }else {
            mHolder.mViewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHolder.mViewLine, View.VISIBLE);
        }

        // Rank is position plus 4: position 0 shows "4" and position 5 shows "9".
        mHolder.mTvRank.setText(String.valueOf(position+4));
        // Final so the anonymous listeners below capture this row's item; listeners are replaced
        // on every bind, so a recycled holder never acts on an earlier item.
        final KLArticleInfo klArticleInfo=articles.get(position);
        ImageLoadUtil.displayCircleImage(context,klArticleInfo.getAvatar(),mHolder.mIvAvatar);
        mHolder.mTvName.setText(klArticleInfo.getNickname());
        mHolder.mIvMasterCode.setImageResource(RankIconMapper.getIconRes(klArticleInfo.getMaster_code()));
        // Prefixes a fixed label to the read number; the number is concatenated, so no formatting
        // is applied.
        mHolder.mTvReadCount.setText("阅读 "+klArticleInfo.getRead_number());
        mHolder.mTvTitle.setText(klArticleInfo.getTitle());
        mHolder.mTvLikeNum.setText(String.valueOf(klArticleInfo.getApproval_number()));
        mHolder.mTvMathNumber.setText(String.valueOf(klArticleInfo.getMatch_number()));
        mHolder.labelAdapter.setLabels(KLArticleInfo.getLabels(klArticleInfo));
        mHolder.mArticleAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                KLArticleActivity.startArticle(context,klArticleInfo.getId(),false);
            }
        });

        // The top image, the name and the master-code icon each open the same author page for the
        // item's user id.
        mHolder.mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                KLAuthorMainPageActivity.start(context,klArticleInfo.getUser_id());
            }
        });
        mHolder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                KLAuthorMainPageActivity.start(context,klArticleInfo.getUser_id());
            }
        });
        mHolder.mIvMasterCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                KLAuthorMainPageActivity.start(context,klArticleInfo.getUser_id());
            }
        });
        mHolder.mBtnMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A local copy is checked for null, so a missing listener makes the tap do
                // nothing.
                KeyValueListener currentListener=listener;
                if (currentListener==null)return;
                currentListener.onKeyValue(klArticleInfo.getUser_id(),klArticleInfo.getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        // attachToRoot is false because the RecyclerView attaches item views itself; passing the
        // parent still applies its layout params.
        View view=LayoutInflater.from(context).inflate(R.layout.kl_item_author_article_rank_layout,parent,false);
        return new ViewHolder(view);
    }
    /**
     * Binding in the constructor fills the annotated fields before mLabelRecycler and dp7 are used
     * below.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.container_layout)
        ConstraintLayout mContainerLayout;
        @Bind(R.id.tv_like_num)
        TextView mTvLikeNum;
        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;
        @Bind(R.id.iv_top)
        ImageView mIvTop;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_master_code)
        ImageView mIvMasterCode;
        @Bind(R.id.btn_match)
        ImageView mBtnMatch;
        @Bind(R.id.tv_math_number)
        TextView mTvMathNumber;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_read_count)
        TextView mTvReadCount;
        @Bind(R.id.label_recycler)
        RecyclerView mLabelRecycler;
        @Bind(R.id.tv_rank)
        TextView mTvRank;
        @Bind(R.id.view_line)
        View mViewLine;
        @Bind(R.id.article_area_layout)
        ConstraintLayout mArticleAreaLayout;
        @BindDimen(R.dimen.dp_10)
        int dp10;
        @BindDimen(R.dimen.dp_7)
        int dp7;
        KLLabelAdapter labelAdapter;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // Labels are shown in a fixed horizontal row that does not scroll
            LinearLayoutManager layoutManager=new LinearLayoutManager(itemView.getContext()){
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
            // One label adapter is made per holder and reused; each bind replaces its labels
            // through setLabels instead of creating a new adapter.
            labelAdapter=new KLLabelAdapter(10,dp7);
            mLabelRecycler.setAdapter(labelAdapter);
        }
    }

}
