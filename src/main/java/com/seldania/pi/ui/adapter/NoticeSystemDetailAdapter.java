/*
 * Shows system notices as a plain RecyclerView list, one row for each entry in the list passed to
 * the constructor. Each bind copies the item's pusher_time, title and content into the row's three
 * text views.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;

import java.util.List;

public class NoticeSystemDetailAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list object. Rows reflect changes to that list only after a notify call
     * on this adapter.
     */
    List<NoticeSystemDetailListEntity.Item> items;

    Context context;

    public NoticeSystemDetailAdapter(List<NoticeSystemDetailListEntity.Item> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false applies the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice_system, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // position indexes items directly, and getItemCount returns items.size(), so it stays in
        // range.
        final NoticeSystemDetailListEntity.Item data = items.get(position);
        holder.mTvTime.setText(data.pusher_time);
        holder.mTvTitle.setText(data.title);
        holder.mTvDetail.setText(data.content);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it changes whenever the caller changes that list.
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_detail)
        TextView mTvDetail;
        @Bind(R.id.iv_enter)
        ImageView mIvEnter;

        public ViewHolder(View view) {
            super(view);
            // super(view) has already set itemView to view, so this binds against the same row.
            ButterKnife.bind(this, itemView);
        }
    }
}
