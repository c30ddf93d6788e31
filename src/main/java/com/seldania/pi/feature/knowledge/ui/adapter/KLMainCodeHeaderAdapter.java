/*
 * Renders the header part of a KLMainCodeDetail, namely its origin, summary, positive and negative
 * text, as one row in a vlayout DelegateAdapter section. setDetail keeps only the latest detail
 * and requests a full rebind, so the row count is zero before the first call and one after.
 * Holders are created from the header layout and bound by copying the four getters into their text
 * views.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLMainCodeDetail;

import java.util.ArrayList;
import java.util.List;

public class KLMainCodeHeaderAdapter extends DelegateAdapter.Adapter<KLMainCodeHeaderAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    Context context;
    List<KLMainCodeDetail> details;

    public KLMainCodeHeaderAdapter( LayoutHelper helper) {
        layoutHelper = helper;
        details = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KLMainCodeDetail detail = details.get(position);

        holder.mTvOrigin.setText(detail.getOrigin());
        holder.mTvSummary.setText(detail.getSummary());
        holder.mTvPositive.setText(detail.getPositive());
        holder.mTvNegative.setText(detail.getNegative());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Unlike the other adapters here, this one inflates against the parent with attachToRoot
        // false, which keeps the layout params from the XML root, so none are set by hand.
        View root = LayoutInflater.from(context).inflate(R.layout.item_kl_main_code_header, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Clearing first keeps the list at one element no matter how often this is called.
     */
    public void setDetail(KLMainCodeDetail detail){
        details.clear();
        details.add(detail);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_origin)
        TextView mTvOrigin;
        @Bind(R.id.tv_summary)
        TextView mTvSummary;
        @Bind(R.id.tv_positive)
        TextView mTvPositive;
        @Bind(R.id.tv_negative)
        TextView mTvNegative;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
