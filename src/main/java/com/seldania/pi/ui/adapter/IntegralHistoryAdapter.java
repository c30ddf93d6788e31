/*
 * Shows the π value record in rows built in code: a title and time column on the left, the amount
 * in purple on the right. addAll replaces the whole list, appendItems adds to its end, and both
 * redraw every row.
 */
package com.seldania.pi.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldania.pi.data.model.IntegralHistoryEntity;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The π value record: what each change was for and when, with the amount on the right.
 */
public class IntegralHistoryAdapter extends RecyclerView.Adapter<IntegralHistoryAdapter.ViewHolder> {

    private final List<IntegralHistoryEntity.IntegralHistory> items = new ArrayList<>();

    /**
     * Replaces the record; because it clears first and then goes through appendItems, a null list
     * leaves the adapter empty and still triggers a redraw.
     */
    public void addAll(List<IntegralHistoryEntity.IntegralHistory> list) {
        items.clear();
        appendItems(list);
    }

    /**
     * Adds further records after the rows already shown; null adds nothing but still redraws.
     */
    public void appendItems(List<IntegralHistoryEntity.IntegralHistory> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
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
        // type_name, time and amount are shown exactly as stored, without formatting.
        IntegralHistoryEntity.IntegralHistory item = items.get(position);
        holder.title.setText(item.type_name);
        holder.time.setText(item.time);
        holder.value.setText(item.amount);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView time;
        final TextView value;

        /**
         * Same row shape as the points task list: a horizontal LinearLayout with 15 dp padding and
         * RecyclerView.LayoutParams so it fills the list's width.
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
            time = new TextView(parent.getContext());
            time.setTextColor(Color.parseColor("#999999"));
            time.setTextSize(12);
            texts.addView(title);
            texts.addView(time);
            // Zero width with weight 1 lets the title and time column take every pixel the amount
            // does not need.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            value = new TextView(parent.getContext());
            value.setTextSize(15);
            value.setTextColor(Color.parseColor("#9D61FB"));
            row.addView(value);
        }
    }
}
