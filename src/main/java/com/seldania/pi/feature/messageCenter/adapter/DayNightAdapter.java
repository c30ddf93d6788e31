/*
 * Shows system notice items as rows with a day or night icon, a title, a content line and a date
 * header. The header appears only on the first row of each calendar day. addAll replaces the list
 * and appendAll extends it, and both redraw every row. A row's header depends on the item before
 * it, so items from the same day must be adjacent for their dates to group under one header.
 */
package com.seldania.pi.feature.messageCenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;
import com.seldania.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DayNightAdapter extends RecyclerView.Adapter<DayNightAdapter.ViewHolder>
{
    /**
     * Backing list owned by the adapter. addAll and appendAll copy the callers' elements into it
     * rather than keeping the callers' lists.
     */
    List<NoticeSystemDetailListEntity.Item> items = new ArrayList<>();


    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        NoticeSystemDetailListEntity.Item item = items.get(position);
        // A type of 1 gets the day icon; any other value, including 0, gets the night icon.
        if (item.type == 1) {
            holder.mIvImage.setImageResource(R.drawable.ic_day_night_type_day);
        } else {
            holder.mIvImage.setImageResource(R.drawable.ic_day_night_type_night);
        }
        // Uses one_words when it has text. When it is null or empty, TextUtils.isEmpty makes the
        // row fall back to title; another_words falls back to content the same way.
        String title = TextUtils.isEmpty(item.one_words) ? item.title : item.one_words;
        String content = TextUtils.isEmpty(item.another_words) ? item.content : item.another_words;

        holder.mTvTitle.setText(title);
        holder.mTvContent.setText(content);
        // Cuts pusher_time down to its day. For example, items pushed at 08:00:00 and 21:30:00 on
        // the same day give equal strings, so only the first of them shows a header.
        String date = DateUtil.formatDate(item.pusher_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // Hidden first because holders are recycled. A holder that showed a header at an earlier
        // position would otherwise keep showing it here.
        holder.mTvTime.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mTvTime, View.GONE);
        // The first row has no neighbour to compare with, so it always shows its date.
        if (position == 0) {
            holder.mTvTime.setText(date);
            holder.mTvTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvTime, View.VISIBLE);
        } else {
            NoticeSystemDetailListEntity.Item itemLastNew = getPreviousItem(position);
            if (itemLastNew == null) {
                // Without a previous item the header stays hidden.
                return;
            }
            String dateLast = DateUtil.formatDate(itemLastNew.pusher_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            // 与上一条日期不同时才显示日期
            if (!TextUtils.equals(date, dateLast)) {
                holder.mTvTime.setText(date);
                holder.mTvTime.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTime, View.VISIBLE);
            }
        }

    }

    /**
     * Replaces the whole content. notifyDataSetChanged rebinds every row, which also refreshes
     * headers whose visibility depends on their neighbours.
     */
    public void addAll(List<NoticeSystemDetailListEntity.Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.item_day_night, parent, false);
        view.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Returns the item just before position while that index falls within the list, otherwise
     * null. Only positions from 1 upward reach this method.
     */
    private NoticeSystemDetailListEntity.Item getPreviousItem(int position) {
        int size = items.size() - 1;
        if (size >= position - 1) {
            return items.get(position - 1);
        }
        return null;
    }

    /**
     * Appends and redraws every row. The first appended item compares its date with the old last
     * item, so no second header appears when both fall on the same day.
     */
    public void appendAll(List<NoticeSystemDetailListEntity.Item> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Row views are filled in by ButterKnife.bind in the constructor, through the generated
     * ViewHolder binder.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {

        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_image)
        RoundedImageView mIvImage;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
