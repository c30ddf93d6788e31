/*
 * Shows one KLMainCodeDetail as a single row of four text blocks inside a vlayout DelegateAdapter
 * section. setDetail replaces the backing list with just that detail and asks for a full rebind,
 * so the section has zero rows before the first call and one after. onCreateViewHolder inflates
 * the row and builds a holder whose fields ButterKnife fills. onBindViewHolder then copies four
 * getters of the detail into those fields.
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

public class KLMainCodeAdvanceAdapter extends DelegateAdapter.Adapter<KLMainCodeAdvanceAdapter.ViewHolder> {
    /**
     * Returned as-is by onCreateLayoutHelper, so the helper the caller passes in decides how this
     * section is laid out.
     */
    LayoutHelper layoutHelper;
    Context context;
    List<KLMainCodeDetail> details;

    public KLMainCodeAdvanceAdapter( LayoutHelper helper) {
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

        holder.mTvAdvance.setText(detail.getAdvice());
        holder.mTvDisAdvance.setText(detail.getDisadvantaged());
        holder.mTvPersonalCharacter.setText(detail.getPersonal_character());
        holder.mTvTransform.setText(detail.getTransform());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.item_kl_main_code_advance, null);
        // Inflating without a parent discards the layout params of the XML root, so full-width,
        // content-height RecyclerView params are attached here by hand.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(root);
    }

    public void setDetail(KLMainCodeDetail detail){
        details.clear();
        details.add(detail);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_advance)
        TextView mTvAdvance;
        @Bind(R.id.tv_dis_advance)
        TextView mTvDisAdvance;
        @Bind(R.id.tv_personal_character)
        TextView mTvPersonalCharacter;
        @Bind(R.id.tv_transform)
        TextView mTvTransform;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
