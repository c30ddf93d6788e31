/*
 * Shows the points tasks in rows built entirely in code, with no layout file. setItems copies the
 * given list into the adapter's own list and redraws every row, and onBindViewHolder decides for
 * each task whether it is still open and fills the right-hand value from that.
 */
package com.seldania.pi.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldania.pi.data.model.IntegralPointEntity;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The points tasks: name and note on the left, the π value it pays (or "已完成" once it cannot be
 * done again) on the right. Taps are handled by the list's item click listener.
 */
public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder> {

    /**
     * The adapter's own list; setItems refills it, so later changes to the list passed in do not
     * reach the rows.
     */
    private final List<IntegralPointEntity> items = new ArrayList<>();

    /**
     * A null list leaves the adapter empty; either way every row is redrawn.
     */
    public void setItems(ArrayList<IntegralPointEntity> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so its positions match the rows on screen.
     */
    public List<IntegralPointEntity> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralPointEntity item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.remark.setText(item.getRemark());
        holder.remark.setVisibility(TextUtils.isEmpty(item.getRemark()) ? android.view.View.GONE : android.view.View.VISIBLE);
        // A task is open when remainder is positive or exactly -1; 0 or any other negative value
        // closes it. Example: remainder 0 with pai_num 5 shows "已完成" in grey, while remainder -1
        // with pai_num 0 shows an empty value in purple.
        boolean open = item.getRemainder() > 0 || item.getRemainder() == -1;
        holder.value.setText(!open ? "已完成" : item.getPai_num() > 0 ? "+" + item.getPai_num() + "π值" : "");
        holder.value.setTextColor(Color.parseColor(open ? "#9D61FB" : "#999999"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView remark;
        final TextView value;

        /**
         * The row is a horizontal LinearLayout with 15 dp padding; RecyclerView.LayoutParams with
         * MATCH_PARENT width let it span the list.
         */
        ViewHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            int padding = ScreenUtil.dip2px(parent.getContext(), 15);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(parent.getContext());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(15);
            remark = new TextView(parent.getContext());
            remark.setTextColor(Color.parseColor("#999999"));
            remark.setTextSize(12);
            texts.addView(title);
            texts.addView(remark);
            // Width 0 with weight 1 gives the text column all the space the value leaves, so the
            // value sits against the right edge.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            value = new TextView(parent.getContext());
            value.setTextSize(14);
            row.addView(value);
        }
    }
}
