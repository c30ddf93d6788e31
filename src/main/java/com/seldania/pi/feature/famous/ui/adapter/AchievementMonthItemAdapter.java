/*
 * Shows one expandable row per year of achievements, each holding a three-column grid of months.
 * setItems replaces the list and redraws everything. onBindViewHolder reads a year's isExpend flag
 * to show or hide its grid and swap the arrow icon, then pads that year's month list and hands it
 * to the row's child adapter. Tapping the expand button flips isExpend on the year object and
 * rebinds only that row, so the expanded state lives in the data, not in the views.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.famous.bean.AHYearInfo;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AchievementMonthItemAdapter extends RecyclerView.Adapter<AchievementMonthItemAdapter.InnerViewHolder> {

    Context context;
    List<AHYearInfo> items = new ArrayList<>();

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_achievement_month_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final InnerViewHolder holder, final int position) {

        final AHYearInfo yearInfo = items.get(position);
        
        // Both branches set the visibility and the icon, so a recycled holder does not keep the
        // previous year's expanded state.
        if (yearInfo.isExpend) {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mRecyclerView, View.VISIBLE);
            holder.mIvExp.setImageResource(R.drawable.ic_achievement_month_expanded);
        } else {
            holder.mRecyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mRecyclerView, View.GONE);
            holder.mIvExp.setImageResource(R.drawable.ic_achievement_month_collapsed);
        }

        holder.mTvYear.setText(yearInfo.date);
        // The medal shows only when view_dot is exactly 1, and any other value hides it.
        holder.mIvXunZhang.setVisibility(yearInfo.view_dot == 1 ? View.VISIBLE : View.GONE);

        holder.mBtnExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Flipping the flag and calling notifyItemChanged binds this row again, and that
                // bind applies the new visibility and icon through the branches above.
                yearInfo.isExpend = !yearInfo.isExpend;
                items.set(position, yearInfo);
                notifyItemChanged(position);
            }
        });

        // pad the month list to a multiple of 3 to fill the grid rows
        if (yearInfo.sub_list.size() % 3 == 1) {
            yearInfo.sub_list.add(null);
            yearInfo.sub_list.add(null);
        }else if (yearInfo.sub_list.size() % 3 == 2) {
            yearInfo.sub_list.add(null);
        }

        holder.childAdapter.setMonths(yearInfo.sub_list);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the references from list into the adapter's own list, so list must not be null,
     * because addAll throws on null.
     */
    public void setItems(List<AHYearInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_year)
        TextView mTvYear;
        @Bind(R.id.iv_xunzhang)
        ImageView mIvXunZhang;
        @Bind(R.id.btn_expend)
        RelativeLayout mBtnExpend;
        @Bind(R.id.rl_content)
        AutoHeightRecyclerView mRecyclerView;
        @Bind(R.id.iv_exp)
        ImageView mIvExp;

        /**
         * Created once per holder, and each bind reuses it by passing in that year's month list.
         */
        AchievementMonthChildItemAdapter childAdapter;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Three columns per row, with scrolling turned off in both directions so the grid does
            // not scroll on its own inside the outer list.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);

            childAdapter = new AchievementMonthChildItemAdapter();
            mRecyclerView.setAdapter(childAdapter);
        }
    }

}
