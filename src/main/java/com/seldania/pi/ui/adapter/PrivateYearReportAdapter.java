/*
 * Shows yearly report sections as rows with a detail title, connector links above and below, and a
 * nested non-scrolling list of text lines. Binding splits the section's paragraph string on CRLF
 * and hands the lines to a new ContentTextListAdapter each time. setItems copies the data and
 * triggers a full rebind. onCreateViewHolder gives each holder its own vertical layout manager.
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
import com.seldania.pi.data.model.ReportContentEntity;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrivateYearReportAdapter extends RecyclerView.Adapter {

    private List<ReportContentEntity> items = new ArrayList<>();

    public void setItems(List<ReportContentEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Replaced on each onCreateViewHolder; afterwards it refers to the manager of the latest
     * holder.
     */
    private LinearLayoutManager layoutManager;
    private Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportContentEntity entity = items.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.tvDetailTitle.setText(entity.getTitle());
        // The first row hides the top link, the last row hides the bottom link, and middle rows
        // show both; every branch sets both views so recycled holders are reset. A single row
        // takes the first branch and keeps its bottom link.
        if (position == 0) {
            vh.rlLinkTop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vh.rlLinkTop,View.GONE);
            vh.rlLinkBottom.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.rlLinkBottom,View.VISIBLE);
        } else if (position == items.size() - 1) {
            vh.rlLinkTop.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.rlLinkTop,View.VISIBLE);
            vh.rlLinkBottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vh.rlLinkBottom,View.GONE);
        } else {
            vh.rlLinkTop.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.rlLinkTop,View.VISIBLE);
            vh.rlLinkBottom.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.rlLinkBottom,View.VISIBLE);
        }
        ContentTextListAdapter contentAdapter = new ContentTextListAdapter(3);
        // Holders from onCreateViewHolder already have a manager, so this assignment is skipped
        // for them.
        if (vh.rvContent.getLayoutManager() == null) {
            vh.rvContent.setLayoutManager(layoutManager);
        }

        vh.rvContent.setAdapter(contentAdapter);
        // Only CRLF separates lines, so a lone "\n" stays inside a line, and split drops trailing
        // empty strings: "a\r\nb\r\n" gives ["a", "b"]. A null paragraph throws
        // NullPointerException.
        contentAdapter.setLines(Arrays.asList(entity.getParagraph().split("\r\n")));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Scrolling is disabled so the nested list lays out in place inside the outer list.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.item_private_year_report_content, parent, false);
        ViewHolder vh = new ViewHolder(view);
        vh.rvContent.setLayoutManager(layoutManager);
        return vh;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @Bind(R.id.rv_content)
        AutoHeightRecyclerView rvContent;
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
