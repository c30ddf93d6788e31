/*
 * Supplies a single vlayout title row that shows one report category's name and icon. setClassify
 * stores the entity and redraws. Before it is called, or after it is given null, binding returns
 * early and the row keeps whatever its views already show.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.data.model.ReportClassifyEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class HomeReportListTitleAdapter extends DelegateAdapter.Adapter<HomeReportListTitleAdapter.ViewHolder> {
    Context context;
    LayoutHelper layoutHelper;
    /**
     * Null until setClassify is called; onBindViewHolder reads it on every bind.
     */
    ReportClassifyEntity classify;

    public HomeReportListTitleAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Returning early leaves the text and image from the layout or from an earlier bind in
        // place.
        if (classify == null) {
            return;
        }
        holder.mTvTitle.setText(classify.name);
        ImageLoadUtil.displayCommonRectImage(context, classify.img, holder.mIvIcon);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_report_list_title, null));
    }

    public void setClassify(ReportClassifyEntity classify) {
        this.classify = classify;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row, even when no classify has been set.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
