/*
 * Supplies the row for an empty report entry: onCreateViewHolder inflates view_holder_empty_report
 * without attaching it to the parent, leaving that to the RecyclerView, and binding changes
 * nothing, so every such row looks exactly as inflated.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.entity.EmptyReportEntity;

public class PlainTextHolder extends ItemViewHolder<EmptyReportEntity, PlainTextHolder.EmptyReportViewHolder> {

    @Override
    public EmptyReportViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.view_holder_empty_report, parent, false);
        return new EmptyReportViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EmptyReportViewHolder holder, int position, EmptyReportEntity item) {

    }

    class EmptyReportViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps no view fields, so ButterKnife.bind has nothing to assign in this
         * class.
         */
        public EmptyReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
