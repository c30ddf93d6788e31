/*
 * Lists invitation records as single TextViews built in code. addAll replaces and appendItems
 * extends the list, both redrawing all rows, and onBindViewHolder picks between the HTML and the
 * plain text of each record.
 */
package com.seldania.pi.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldania.pi.data.model.coupon.CouponRecordInfo;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The invitation record: one line per record, the server's coloured (HTML) text, or its plain
 * text when there is none.
 */
public class InviteFriendRecordAdapter extends RecyclerView.Adapter<InviteFriendRecordAdapter.ViewHolder> {

    private final List<CouponRecordInfo> items = new ArrayList<>();

    /**
     * Clears, then appends, so a null list empties the adapter.
     */
    public void addAll(List<CouponRecordInfo> list) {
        items.clear();
        appendItems(list);
    }

    public void appendItems(List<CouponRecordInfo> list) {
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
        TextView text = new TextView(parent.getContext());
        int padding = ScreenUtil.dip2px(parent.getContext(), 15);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(Color.parseColor("#333333"));
        text.setTextSize(14);
        // RecyclerView.LayoutParams with MATCH_PARENT width make each line span the list while its
        // height follows the text.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponRecordInfo item = items.get(position);
        TextView text = (TextView) holder.itemView;
        // A null or empty color_pattern falls back to pattern; otherwise Html.fromHtml turns its
        // markup into styled text.
        if (!TextUtils.isEmpty(item.getColor_pattern())) {
            text.setText(Html.fromHtml(item.getColor_pattern()));
        } else {
            text.setText(item.getPattern());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The TextView itself is the row; onBindViewHolder casts itemView back to it.
         */
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
