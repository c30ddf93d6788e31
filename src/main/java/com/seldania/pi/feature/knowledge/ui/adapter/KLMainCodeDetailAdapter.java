/*
 * Lists KLMasterCodeDetail tag and tag-detail pairs as rows of a vlayout DelegateAdapter section,
 * one row per list element. setDetails copies the given elements into the adapter's own list and
 * requests a full rebind. Each holder tints its tag text with the color passed to the constructor,
 * and onBindViewHolder hides the divider under the last row.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLMasterCodeDetail;

import java.util.ArrayList;
import java.util.List;

public class KLMainCodeDetailAdapter extends DelegateAdapter.Adapter<KLMainCodeDetailAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    Context context;
    List<KLMasterCodeDetail> details;
    /**
     * Applied once per holder at creation rather than on each bind, so every row this adapter
     * creates shares the color.
     */
    int textColor;

    public KLMainCodeDetailAdapter( LayoutHelper helper ,int color) {
        layoutHelper = helper;
        details = new ArrayList<>();
        textColor = color;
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
        // Only the final row loses its divider: with three items, positions 0 and 1 get VISIBLE
        // and position 2 gets GONE.
        int visibility = position == getItemCount() - 1 ? View.GONE : View.VISIBLE;
        holder.mLineView.setVisibility(visibility);
        // The same visibility value is handed to VdsAgent right after the view itself is changed.
        VdsAgent.onSetViewVisibility(holder.mLineView, visibility);
        KLMasterCodeDetail detail = details.get(position);

        holder.mTvTag.setText(detail.getTag());
        holder.mTvTagDetail.setText(detail.getTag_detail());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.item_kl_main_code_detail, null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(root, textColor);
    }

    public void setDetails(List<KLMasterCodeDetail> details){
        // Clearing first makes repeated calls replace the rows rather than append to them; only
        // the elements are taken, so the caller's list object is not kept.
        this.details.clear();
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.line_view)
        View mLineView;
        @Bind(R.id.tv_tag)
        TextView mTvTag;
        @Bind(R.id.tv_tag_detail)
        TextView mTvTagDetail;

        public ViewHolder(View itemView, int color) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTvTag.setTextColor(color);
        }
    }
}
