/*
 * Adapts a list of BaiKeInfo entries to RecyclerView rows whose look depends on an integer mode
 * set by the caller. setItems replaces the adapter's own list, addItems appends to it, and
 * removeArticle drops rows by article id. onBindViewHolder fills the title, the content and an
 * optional date line. In modes 1 and 4 it also enables a delete button, which reports to the
 * OnDeleteListener given to the constructor, and a row tap, which opens KLBaiKePublishActivity
 * with the item and mode. The context for that launch is taken from the parent in
 * onCreateViewHolder.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.BaiKeInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLBaiKePublishActivity;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的百科Adapter
 */
public class KLMyBaiKeAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned list: setItems and addItems copy the caller's elements in, so later changes to
     * the caller's list object do not reach the adapter.
     */
    private List<BaiKeInfo> items = new ArrayList<>();
    /**
     * Read on every bind. Mode 1 shows delete and opens the row on tap without a date. Mode 2
     * shows the date as submit time only. Mode 4 shows the date as review time and enables both
     * delete and the row tap. Any other value shows none of these.
     */
    int mode;
    OnDeleteListener listener;
    Context context;

    public KLMyBaiKeAdapter(OnDeleteListener l){
        this.listener = l;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old look until they are
     * rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The list is cleared before copying, so a refresh replaces the rows rather than adding to
     * them.
     */
    public void setItems(List<BaiKeInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // Every row except the first gets a dp10 top margin and a plain white background. The
        // first row gets no margin and the drawable background. Both branches set both values
        // because holders are reused across positions.
        if (position != 0) {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.topMargin = viewHolder.dp10;
            viewHolder.itemView.setLayoutParams(layoutParams);
            viewHolder.mContainerLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.topMargin = 0;
            viewHolder.itemView.setLayoutParams(layoutParams);
            viewHolder.mContainerLayout.setBackgroundResource(R.drawable.bg_klmy_bai_ke_container_layout);
        }
        final BaiKeInfo item = items.get(position);
        // An empty or null title is set as blank text, so a reused holder does not keep the
        // previous row's title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            viewHolder.mTvTitle.setText(item.getTitle());
        } else {
            viewHolder.mTvTitle.setText("");
        }
        viewHolder.mTvContent.setText(item.getContent());
        // The date is hidden first so a reused holder never shows an earlier row's date. Each
        // VdsAgent call reports the visibility change that was just made.
        viewHolder.mTvPublishTime.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(viewHolder.mTvPublishTime, View.GONE);
        // Example: mode 2 with date "2020-01-01" shows 提交时间：2020-01-01, while mode 4 with the same
        // date shows 审核时间：2020-01-01. An empty date keeps the line hidden in both modes.
        if (mode == 2) {
            if (!TextUtils.isEmpty(item.getDate())){
                viewHolder.mTvPublishTime.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mTvPublishTime, View.VISIBLE);
                viewHolder.mTvPublishTime.setText("提交时间："+item.getDate());
            }
        }else if (mode==4){
            if (!TextUtils.isEmpty(item.getDate())){
                viewHolder.mTvPublishTime.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mTvPublishTime, View.VISIBLE);
                viewHolder.mTvPublishTime.setText("审核时间："+item.getDate());
            }
        }else {
            viewHolder.mTvPublishTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvPublishTime, View.GONE);
        }

        // Only modes 1 and 4 show delete. The click handler captures the item bound here, so the
        // listener receives that item's article id.
        if (mode == 1||mode==4) {
            viewHolder.mbtnDel.setVisibility(View.VISIBLE);
            viewHolder.mbtnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Taps for which ClickUtil.isFastDoubleClick returns true are dropped before
                    // the listener is called.
                    if (ClickUtil.isFastDoubleClick())return;
                    if (listener!=null)listener.onDelete(item.getArticle_id());
                }
            });
        }else {
            viewHolder.mbtnDel.setVisibility(View.GONE);
        }

        //点击进入表单填写页
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick())return;
                // The handler is set for every mode so a reused holder replaces its old one, but
                // it only opens the publish screen in modes 1 and 4.
                if (mode == 1 ||mode == 4 ) {
                    KLBaiKePublishActivity.startWithStatus(context,item,mode);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored on the adapter for the row click launch, and overwritten each time a holder is
        // created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_my_bai_ke, parent, false);
        return new ViewHolder(view);
    }

    public void addItems(List<BaiKeInfo>  items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Matches ids with equals and notifies each removal at its current index so the RecyclerView
     * can update only that row.
     */
    public void removeArticle(String articleId){
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getArticle_id().equals(articleId)){
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Its views and dp10 are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.container_layout)
        RelativeLayout mContainerLayout;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_publish_time)
        TextView mTvPublishTime;
        @Bind(R.id.btn_del)
        ImageView mbtnDel;
        @BindDimen(R.dimen.dp_10)
        int dp10;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Implemented by the owner of the list. The adapter only reports the id here and does not
     * remove the row itself; removeArticle does that.
     */
    public interface OnDeleteListener{
        /**
         * 删除文章列表接口
         * @param articleId
         */
        void onDelete(String articleId);
    }
}
