/*
 * Feeds a RecyclerView from a list of RecommendList entries, where each entry's own view type
 * picks one of four row layouts. onCreateViewHolder turns that type into a layout and a holder,
 * and gives the shared ItemSelectListener to every holder except the group-header one.
 * onBindViewHolder then checks the holder's class and hands it the entry, together with its
 * position and the list size. addAll replaces the whole list and clearItems empties it, and both
 * then redraw every row.
 */
package com.seldania.pi.jifen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldania.pi.R;
import com.seldania.pi.jifen.callback.ItemSelectListener;
import com.seldania.pi.feature.jifen.ui.model.RecommendList;
import com.seldania.pi.feature.jifen.ui.viewholder.JiFenGCTitleHolder;
import com.seldania.pi.feature.jifen.ui.viewholder.JiFenGroupItemHolder;
import com.seldania.pi.feature.jifen.ui.viewholder.JiFenSingleItemHolder;
import com.seldania.pi.feature.jifen.ui.viewholder.JifenItemHolder;

import java.util.ArrayList;
import java.util.List;

public class JifenAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent on each onCreateViewHolder call, so it stays null until the first holder
     * is created.
     */
    Context context;
    /**
     * The adapter owns this list: addAll copies the entries into it instead of keeping the
     * caller's list, so later changes to that list do not show here.
     */
    List<RecommendList> items = new ArrayList<>();
    ItemSelectListener listener;

    public JifenAdapter(ItemSelectListener listener) {
        this.listener = listener;
    }


    public void clearItems() {
        items.clear();
        // No per-item change is tracked, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void addAll(List<RecommendList> items) {
        // Clearing first makes the call a replace, not an append, so an empty argument leaves the
        // adapter with no rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry decides its own row type: 2, 3 and 4 select the single, group and group-header
        // layouts in onCreateViewHolder, and any other value gets the plain item layout.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendList item = items.get(position);
        // Each type test runs on its own, and the holder receives both the position and the
        // current size, for example 4 and 5 for the last of five rows.
        if (holder instanceof JifenItemHolder) {
            JifenItemHolder itemHolder = (JifenItemHolder) holder;
            itemHolder.bind(position, items.size(), item);
        }
        if (holder instanceof JiFenSingleItemHolder) {
            JiFenSingleItemHolder sr = (JiFenSingleItemHolder) holder;
            sr.bindData(position, items.size(), item);
        }
        if (holder instanceof JiFenGroupItemHolder) {
            JiFenGroupItemHolder vh = (JiFenGroupItemHolder) holder;
            vh.bindData(position, items.size(), item);
        }
        if (holder instanceof JiFenGCTitleHolder) {
            JiFenGCTitleHolder vh = (JiFenGCTitleHolder) holder;
            // The title holder receives only the entry, with no position or size.
            vh.bindTitle(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        switch (viewType) {
            case 2:
                View singleView = LayoutInflater.from(context).inflate(R.layout.item_jifen_single, parent, false);
                return new JiFenSingleItemHolder(singleView, this.listener);
            case 3:
                View groupView = LayoutInflater.from(context).inflate(R.layout.item_jifen_group, parent, false);
                return new JiFenGroupItemHolder(groupView, this.listener);
            case 4:
                View headerView = LayoutInflater.from(context).inflate(R.layout.item_jifen_group_header, parent, false);
                // The header holder is built without the listener, so group-header rows get no
                // selection callback from this adapter.
                return new JiFenGCTitleHolder(headerView);
            // Any view type other than 2, 3 or 4, including 0 or 1, falls through to the plain
            // item layout.
            default:
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_jifen, parent, false);
                return new JifenItemHolder(itemView, listener);
        }
    }
}
