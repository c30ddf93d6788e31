/*
 * Shows the report's sections, each row holding a title, connector lines above and below, and a
 * nested non-scrolling list of paragraphs run by a ParentChildReportContentAdapter. Binding a row
 * picks that inner adapter's title, HTML and highlight options from the row position, then hands
 * it the section's paragraphs. Each holder keeps its inner adapter across recycling.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.ParagraphsExclusiveEntity;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ParentChildReportTitleAdapter extends RecyclerView.Adapter<ParentChildReportTitleAdapter.ViewHolder> {
    private List<ParagraphsExclusiveEntity> items = new ArrayList<>();
    /**
     * Refers to the inner adapter of whichever row was bound most recently; it is reassigned on
     * every bind.
     */
    ParentChildReportContentAdapter contentAdapter;
    Context context;


    public void setItems(List<ParagraphsExclusiveEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_para_exclusive_title, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ParagraphsExclusiveEntity entity = items.get(position);
        holder.mTvTitle.setText(entity.getTitle());
        // Both lines are reset to visible first because holders are recycled; then the first row
        // hides its top line and the last row hides its bottom line. With a single row only the
        // top line is hidden, since the else-if is not reached.
        holder.mTopLine.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mTopLine,View.VISIBLE);
        holder.mBottomLine.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mBottomLine,View.VISIBLE);
        if (position == 0) {
            holder.mTopLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTopLine,View.GONE);
        } else if (position == items.size() - 1) {
            holder.mBottomLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mBottomLine,View.GONE);
        }
        // The inner adapter is created once per holder and reused on later binds, so its options
        // persist from that holder's previous row.
        if (holder.mRecycler.getAdapter() == null) {
            contentAdapter = new ParentChildReportContentAdapter();
            holder.mRecycler.setAdapter(contentAdapter);
        } else {
            contentAdapter = (ParentChildReportContentAdapter) holder.mRecycler.getAdapter();
        }
        // Positions 0 to 2 show titles and highlight their first paragraph, with HTML text for 1
        // and 2. Position 3 hides titles and highlights its fifth paragraph, and position 4 hides
        // titles and highlights none. Any later position keeps the options last set on the reused
        // adapter, or the defaults of a new one.
        if (position == 0) {
            contentAdapter.setTitleVisible(true);
            contentAdapter.setUseHtml(false);
            contentAdapter.setHighlightIndex(0);
        } else if (position == 1) {
            contentAdapter.setTitleVisible(true);
            contentAdapter.setUseHtml(true);
            contentAdapter.setHighlightIndex(0);
        } else if (position == 2) {
            contentAdapter.setTitleVisible(true);
            contentAdapter.setUseHtml(true);
            contentAdapter.setHighlightIndex(0);
        } else if (position == 3) {
            contentAdapter.setTitleVisible(false);
            contentAdapter.setUseHtml(false);
            contentAdapter.setHighlightIndex(4);
        } else if (position == 4) {
            contentAdapter.setTitleVisible(false);
            contentAdapter.setUseHtml(false);
            contentAdapter.setHighlightIndex(-1);
        }
        // Called after the setters because setItems is the only call here that triggers a rebind,
        // which applies the new options.
        contentAdapter.setItems(entity.getContent());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.recycler)
        AutoHeightRecyclerView mRecycler;
        @Bind(R.id.top_line)
        FrameLayout mTopLine;
        @Bind(R.id.bottom_line)
        FrameLayout mBottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Vertical scrolling is disabled so the nested list does not scroll on its own inside
            // the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(layoutManager);
        }
    }

}
