/*
 * Shows report sections as rows with a title, connector links above and below, and a nested
 * non-scrolling list of the section's paragraphs. Binding chooses the nested adapter by position:
 * row 3 uses ReportAdjustDirectionAdapter and every other row uses ContentTextListAdapter. Each
 * holder gets its own layout manager in onCreateViewHolder, and setItems copies the data and
 * triggers a full rebind.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.ParagraphsEntity;

import java.util.ArrayList;
import java.util.List;

public class PrivateCauseDevAdapter extends RecyclerView.Adapter {

    /**
     * Owned copy of the caller's list; setItems replaces its contents but keeps this reference.
     */
    private List<ParagraphsEntity> items = new ArrayList<>();

    public void setItems(List<ParagraphsEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Overwritten on each onCreateViewHolder, so it holds only the manager of the most recently
     * created holder.
     */
    private LinearLayoutManager layoutManager;
    private Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;

        ParagraphsEntity entity = items.get(position);
        vh.tvTitle.setText(entity.getTitle());
        // A fresh nested adapter is built on every bind, so nothing from the holder's previous row
        // carries over.
        if (position != 3) {
            ContentTextListAdapter contentAdapter = new ContentTextListAdapter(4);
            vh.rvContent.setAdapter(contentAdapter);
            contentAdapter.setLines(entity.getContent());
        } else {
            ReportAdjustDirectionAdapter contentAdapter = new ReportAdjustDirectionAdapter();
            vh.rvContent.setAdapter(contentAdapter);
            contentAdapter.replaceItems(entity.getContent());
        }

        // Each branch sets both links, so a recycled holder never keeps the state of its earlier
        // row; row 0 hides only the top link.
        if (position == 0) {
            vh.rlLinkTop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vh.rlLinkTop,View.GONE);
            vh.rlLinkBottom.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.rlLinkBottom,View.VISIBLE);
        } else if (position == 3) {//调整方向最后一段，连线不到底部
            vh.rlLinkBottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vh.rlLinkBottom,View.GONE);
            vh.rlLinkTop.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.rlLinkTop,View.VISIBLE);
        } else {
            vh.rlLinkTop.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.rlLinkTop,View.VISIBLE);
            vh.rlLinkBottom.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.rlLinkBottom,View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Each holder needs its own manager because a RecyclerView layout manager can be attached
        // to only one RecyclerView at a time.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.item_private_cause_dev, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.rvContent.setLayoutManager(layoutManager);
        return holder;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.rv_content)
        RecyclerView rvContent;
        @Bind(R.id.rl_link_top)
        RelativeLayout rlLinkTop;
        @Bind(R.id.rl_link_bottom)
        RelativeLayout rlLinkBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
