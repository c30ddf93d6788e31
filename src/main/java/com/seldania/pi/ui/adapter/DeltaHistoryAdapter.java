/*
 * Shows coin history records in a RecyclerView, one row each with its content, time and formatted
 * amount. addAll replaces the records while appendHistories adds to the end, and both refresh the
 * whole list.
 */
package com.seldania.pi.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.DeltaHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class DeltaHistoryAdapter extends RecyclerView.Adapter<DeltaHistoryAdapter.ViewHolder>{
    List<DeltaHistoryEntity.DeltaHistory> histories = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeltaHistoryEntity.DeltaHistory history = histories.get(position);
        holder.mTvTitle.setText(history.content);
        holder.mTvTime.setText(history.time);
        // The amount goes through the delta_amount format string with history.number as its
        // argument.
        holder.mTvValue.setText(App.getInstance().getString(R.string.delta_amount, history.number));
    }

    /**
     * Clears first, so the previous rows are gone; appendHistories is the variant that keeps
     * existing rows.
     */
    public void addAll(List<DeltaHistoryEntity.DeltaHistory> items){
        histories.clear();
        histories.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delta_history, parent, false);
        contentView.getContext();
        return new ViewHolder(contentView);
    }

    /**
     * Row views are filled by ButterKnife.bind from itemView in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_value)
        TextView mTvValue;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds the new records after the existing ones, so an empty list leaves the rows unchanged
     * apart from the refresh.
     */
    public void appendHistories(List<DeltaHistoryEntity.DeltaHistory> histories){
        this.histories.addAll(histories);
        notifyDataSetChanged();
    }
}
