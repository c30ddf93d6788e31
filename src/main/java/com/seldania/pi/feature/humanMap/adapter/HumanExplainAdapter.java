/*
 * Lists GateData entries in a RecyclerView as title and description rows, with a divider line
 * between rows. setData and clear both change the contents of one internal list and refresh every
 * row. onBindViewHolder reads from that list by position.
 */
package com.seldania.pi.feature.humanMap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.feature.humanMap.bean.GateData;

import java.util.ArrayList;
import java.util.List;

public class HumanExplainAdapter extends RecyclerView.Adapter<HumanExplainAdapter.InnerViewHolder> {
    Context context;
    List<GateData> items = new ArrayList<>();


    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position) {
        GateData item = items.get(position);
        // A null entry leaves the recycled row as it was, including its old text and divider
        // state.
        if (item == null) {
            return;
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvDescription.setText(item.getDescription());
        View lineView = holder.lineView;
        // Only the divider under the last row is hidden, and it keeps its space. For example, with
        // 3 items, position 2 gets INVISIBLE while positions 0 and 1 get VISIBLE.
        int visibility = position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE;
        lineView.setVisibility(visibility);
        // The GrowingIO agent is told of the visibility after it has been applied.
        VdsAgent.onSetViewVisibility(lineView, visibility);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_human_explain, parent, false));
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView     tvTitle;
        @Bind(R.id.tv_description)
        TextView     tvDescription;
        @Bind(R.id.line_view)
        View         lineView;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<GateData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Leaves getItemCount at 0, so the refresh removes every row.
     */
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
