/*
 * Lists month entries as icons, highlights the background of each entry whose isSelected flag is
 * set, and reports taps to an OnPositionChangeListener. setItems stores a selected index and
 * replaces the list. Each bind picks the background and icon from the month's data and installs a
 * click handler, and that handler forwards the stored index together with the month's
 * date_int_value.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.famous.FamousIconIds;
import com.seldania.pi.famous.callback.OnPositionChangeListener;
import com.seldania.pi.feature.famous.bean.AHMonthInfo;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class AchievementMonthSelectorAdapter extends RecyclerView.Adapter<AchievementMonthSelectorAdapter.InnerViewHolder> {


    public void setOnSelectListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    Context context;
    OnPositionChangeListener listener;
    /**
     * Set only by setItems and passed unchanged with every tap, and this adapter does not update
     * it when a different month is tapped.
     */
    int selectedIndex;
    List<AHMonthInfo> items = new ArrayList<>();

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_achievement_month_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position) {

        final AHMonthInfo monthInfo = items.get(position);

        if (monthInfo.isSelected) {
            holder.mFlItemBg.setBackgroundResource(R.drawable.bg_achievement_month_selector_fl_item_bg);
        } else {
            // Clearing the background makes a recycled holder drop the highlight left by a
            // previously selected month.
            holder.mFlItemBg.setBackground(null);
        }

        holder.mIvMonth.setImageResource(FamousIconIds.getRankIconRes(monthInfo.date_int_value));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // A tap that ClickUtil judges too close to the previous one is dropped before the
                // listener is reached.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // With no listener set, a tap does nothing beyond the click tracking call.
                if (listener != null) {
                    listener.onPositionChanged(selectedIndex, monthInfo.date_int_value);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(int selectedIndex, List<AHMonthInfo> list) {

        this.selectedIndex = selectedIndex;

        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fl_item_bg)
        FrameLayout mFlItemBg;
        @Bind(R.id.iv_month)
        ImageView mIvMonth;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
