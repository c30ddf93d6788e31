/*
 * Binds the header row of a report list, where the item is a year string that selects the title
 * and the background color. onCreateViewHolder inflates item_decode_adapter_header_view, and
 * InnerViewHolder gets its views through ButterKnife. onBindViewHolder gives the container and the
 * title the same color and picks one of two title wordings from a SessionManager flag.
 */
package com.seldania.pi.ui.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.manager.SessionManager;

public class DecodeReportTopHolder extends ItemViewHolder<String, DecodeReportTopHolder.InnerViewHolder> {

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, String item) {
        // item.equals throws on a null item. The years 2022, 2021 and 2020 share one color and
        // differ only in the year inside the title. For each year the session flag chooses between
        // two wordings, so item "2021" always gets a 2021 title.
        if (item.equals("2022")) {
            holder.mRlTitle.setBackgroundColor(Color.parseColor("#794CE9"));
            holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#794CE9"));
            if (SessionManager.getInstance().isHuawei()) {
                holder.mTvReportTitle.setText("2022年财富指南");
            } else {
                holder.mTvReportTitle.setText("2022年财运指南");
            }
        } else if (item.equals("2021")) {
            holder.mRlTitle.setBackgroundColor(Color.parseColor("#794CE9"));
            holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#794CE9"));
            if (SessionManager.getInstance().isHuawei()) {
                holder.mTvReportTitle.setText("2021年财富指南");
            } else {
                holder.mTvReportTitle.setText("2021年财运指南");
            }
        } else if (item.equals("2020")) {
            holder.mRlTitle.setBackgroundColor(Color.parseColor("#794CE9"));
            holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#794CE9"));
            if (SessionManager.getInstance().isHuawei()) {
                holder.mTvReportTitle.setText("2020年财富指南");
            } else {
                holder.mTvReportTitle.setText("2020年财运指南");
            }
        } else {
            holder.mRlTitle.setBackgroundColor(Color.parseColor("#4B48C0"));
            holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#4B48C0"));
            if (SessionManager.getInstance().isHuawei()) {
                holder.mTvReportTitle.setText("2019年财富指南");
            } else {
                holder.mTvReportTitle.setText("2019年财运指南");
            }
        }
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_decode_adapter_header_view, parent, false);
        // 获取上下文
        view.getContext();
        return new InnerViewHolder(view);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlTitle)
        RelativeLayout mRlTitle;
        @Bind(R.id.tvReportTitle)
        TextView mTvReportTitle;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
