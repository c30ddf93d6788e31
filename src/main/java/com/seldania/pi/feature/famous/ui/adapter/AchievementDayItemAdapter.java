/*
 * Lists years as expandable rows. Each row holds a month grid and a day grid, each with its own
 * nested adapter created once per holder. setYears replaces all rows. updateMonthDays swaps in the
 * days for one year and month, marks that month selected and redraws only that row. Expansion
 * lives in each AHYearInfo's isExpend flag rather than in the views, so a rebind always restores
 * it.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.famous.callback.OnPositionChangeListener;
import com.seldania.pi.feature.famous.bean.AHDayInfo;
import com.seldania.pi.feature.famous.bean.AHMonthInfo;
import com.seldania.pi.feature.famous.bean.AHYearInfo;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AchievementDayItemAdapter extends RecyclerView.Adapter<AchievementDayItemAdapter.InnerViewHolder> {

    List<AHYearInfo> years = new ArrayList<>();
    Context context;
    /**
     * Handed to each row's month adapter during bind, so a listener set later reaches only rows
     * bound after that.
     */
    OnPositionChangeListener listener;

    public void setOnSelectListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public void onBindViewHolder(final InnerViewHolder viewHolder, final int position) {
        final AHYearInfo year = years.get(position);
        viewHolder.mTvYear.setText(year.date);
        // Holders are recycled across years, so the listener and the year's months are handed over
        // again on every bind.
        if (viewHolder.monthAdapter != null) {
            viewHolder.monthAdapter.setOnSelectListener(listener);
            viewHolder.monthAdapter.setItems(year.date_int_value,year.sub_list);
        }
        // A null or empty day list gives the day adapter an empty list, so no days from an earlier year remain.
        if (year.day_list != null && year.day_list.size() > 0) {
            viewHolder.dayAdapter.setDays(year.day_list);
        } else {
            viewHolder.dayAdapter.setDays(new ArrayList<AHDayInfo>());
        }
        // When expanded, the container is shown with the up arrow. When collapsed, GONE removes
        // the container from layout and the down arrow is shown.
        if (year.isExpend) {
            viewHolder.mContainerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mContainerLayout, View.VISIBLE);
            viewHolder.mIvExp.setImageResource(R.mipmap.ic_tree_item_up_arrow);
        } else {
            viewHolder.mContainerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mContainerLayout, View.GONE);
            viewHolder.mIvExp.setImageResource(R.mipmap.ic_tree_item_down_arrow);
        }
        // Each bind replaces the click listener. A click flips isExpend on the object stored at
        // this position, writes it back and rebinds only this row, which redraws it in the new
        // state.
        viewHolder.mBtnExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                year.isExpend = !(year.isExpend);
                years.set(position, year);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_of_achievement_day_item, viewGroup, false));
    }

    /**
     * Only the list is copied; the AHYearInfo objects are shared with the caller, so isExpend and
     * day-list changes made here show in the caller's objects.
     */
    public void setYears(List<AHYearInfo> years) {
        this.years.clear();
        this.years.addAll(years);
        notifyDataSetChanged();
    }

    /**
     * Handles only the first year whose date_int_value equals year, and leaves everything
     * unchanged if none matches. For month 3, every month whose date_int_value is 3 gets
     * isSelected true and every other month false.
     */
    public void updateMonthDays(int year, int month, List<AHDayInfo> days) {
        for (int y = 0; y < years.size(); y++) {
            final AHYearInfo year_info = years.get(y);
            if (year_info.date_int_value == year) {
                for (int m = 0; m < year_info.sub_list.size(); m++) {
                    AHMonthInfo monthInfo = year_info.sub_list.get(m);
                    monthInfo.isSelected = (monthInfo.date_int_value == month);
                }
                // An existing day list is refilled in place. With no list, the caller's list
                // itself is stored, so later edits to it show through.
                if (year_info.day_list != null) {
                    year_info.day_list.clear();
                    year_info.day_list.addAll(days);
                } else {
                    year_info.day_list = days;
                }

                // Redraws only row y and stops, so later years with the same value are left
                // untouched.
                notifyItemChanged(y);
                break;
            }
        }
    }


    public class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_year)
        TextView mTvYear;
        @Bind(R.id.btn_expend)
        RelativeLayout mBtnExpend;
        @Bind(R.id.month_recycler_view)
        AutoHeightRecyclerView mMonthRecyclerView;
        @Bind(R.id.day_recycler_view)
        AutoHeightRecyclerView mDayRecyclerView;
        @Bind(R.id.iv_exp)
        ImageView mIvExp;
        @Bind(R.id.container_layout)
        LinearLayout mContainerLayout;
        AchievementMonthSelectorAdapter monthAdapter;
        AchievementCalendarAdapter dayAdapter;

        public InnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Six months per row with scrolling off both ways; this single month adapter serves
            // every year the holder is bound to.
            mMonthRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            monthAdapter = new AchievementMonthSelectorAdapter();
            mMonthRecyclerView.setAdapter(monthAdapter);

            // Seven days per row, also unscrollable; the calendar adapter is refilled through
            // setDays on each bind.
            mDayRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            dayAdapter = new AchievementCalendarAdapter();
            mDayRecyclerView.setAdapter(dayAdapter);
        }
    }
}
