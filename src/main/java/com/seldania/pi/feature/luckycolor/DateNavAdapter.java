/*
 * Shows a row of dates as styled cells, one of which is marked as selected. onBindViewHolder picks
 * one of six styles from the item's place in the row and its isSelected flag. A tap tells the
 * NavListener which date was picked, then setSelectedPosition rewrites every item's flag and
 * redraws the whole row. The list is held by reference, not copied, so whoever passed it in can
 * refill it and call notifyDataSetChanged.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.LuckyColorDate;
import com.seldania.utils.ClickUtil;

import java.util.List;

public class DateNavAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in. Changes to isSelected are made on these shared
     * items.
     */
    List<LuckyColorDate> items;
    /**
     * Null until the first onCreateViewHolder, which takes it from the parent RecyclerView.
     */
    Context context;

    NavListener listener;

    public DateNavAdapter(List<LuckyColorDate> items, NavListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_date_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        final LuckyColorDate item = items.get(position);
        vh.mTvWeek.setText(item.week);
        vh.mTvDate.setText(item.date);
        // The cast requires the row container's parent in item_date_nav to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vh.mLlContainer.getLayoutParams();
        // A 1-pixel gap is left on each inner edge and none on the outer edges. With 7 items,
        // position 0 gets left 0 and right 1, position 3 gets 1 and 1, and position 6 gets 1 and
        // 0.
        params.leftMargin = position == 0 ? 0 : 1;
        params.rightMargin = position == items.size() - 1 ? 0 : 1;
        vh.mLlContainer.setLayoutParams(params);
        // The first-position test comes first, so a one-item list uses the first style even though
        // that item is also the last one.
        if (position == 0) {
            if (item.isSelected) {
                styleFirstSelected(vh);
            } else {
                styleFirstUnselected(vh);
            }
        } else if (position == items.size() - 1) {
            if (item.isSelected) {
                styleLastSelected(vh);
            } else {
                styleLastUnselected(vh);
            }
        } else {
            if (item.isSelected) {
                styleMiddleSelected(vh);
            } else {
                styleMiddleUnselected(vh);
            }
        }
        // The listener captures the item and position from this bind and is replaced on each
        // rebind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A second tap within the debounce window is dropped before the listener or the
                // selection sees it.
                if (ClickUtil.isFastDoubleClick()) return;
                if (listener != null) {
                    listener.onDateSelected(item);
                }
                // This runs after the callback, so the listener still sees the old selection flags
                // on the other items.
                setSelectedPosition(position);
            }
        });
    }


    /**
     * Unselected styles paint the two TextViews and leave the container transparent. The date cell
     * on an edge gets a drawable matched to that edge, and a middle cell gets a plain fill.
     */
    private void styleFirstUnselected(ViewHolder vh) {
        vh.mTvWeek.setTextColor(Color.parseColor("#8B4427"));
        vh.mTvDate.setTextColor(Color.parseColor("#8B4427"));
        vh.mTvWeek.setBackgroundColor(Color.parseColor("#FFF1D5"));
        vh.mTvDate.setBackgroundResource(R.drawable.bg_date_nav_first_unselected);
        vh.mLlContainer.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Selected styles clear both TextView backgrounds and paint the container instead, with white
     * text on top.
     */
    private void styleFirstSelected(ViewHolder vh) {
        vh.mTvWeek.setTextColor(Color.parseColor("#FFFFFF"));
        vh.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
        vh.mTvWeek.setBackgroundColor(Color.parseColor("#00000000"));
        vh.mTvDate.setBackgroundColor(Color.parseColor("#00000000"));
        vh.mLlContainer.setBackgroundResource(R.drawable.bg_date_nav_first_selected);
    }

    private void styleMiddleUnselected(ViewHolder vh) {
        vh.mTvWeek.setTextColor(Color.parseColor("#8B4427"));
        vh.mTvDate.setTextColor(Color.parseColor("#8B4427"));
        vh.mTvWeek.setBackgroundColor(Color.parseColor("#FFF1D5"));
        vh.mTvDate.setBackgroundColor(Color.parseColor("#FFE8B4"));
        vh.mLlContainer.setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void styleMiddleSelected(ViewHolder vh) {
        vh.mTvWeek.setTextColor(Color.parseColor("#FFFFFF"));
        vh.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
        vh.mTvWeek.setBackgroundColor(Color.parseColor("#00000000"));
        vh.mTvDate.setBackgroundColor(Color.parseColor("#00000000"));
        vh.mLlContainer.setBackgroundColor(Color.parseColor("#FC5F3E"));
    }

    private void styleLastUnselected(ViewHolder vh) {
        vh.mTvWeek.setTextColor(Color.parseColor("#8B4427"));
        vh.mTvDate.setTextColor(Color.parseColor("#8B4427"));
        vh.mTvWeek.setBackgroundColor(Color.parseColor("#FFF1D5"));
        vh.mTvDate.setBackgroundResource(R.drawable.bg_date_nav_last_unselected);
        vh.mLlContainer.setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void styleLastSelected(ViewHolder vh) {
        vh.mTvWeek.setTextColor(Color.parseColor("#FFFFFF"));
        vh.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
        vh.mTvWeek.setBackgroundColor(Color.parseColor("#00000000"));
        vh.mTvDate.setBackgroundColor(Color.parseColor("#00000000"));
        vh.mLlContainer.setBackgroundResource(R.drawable.bg_date_nav_last_selected);
    }

    /**
     * Sets isSelected true only at the given index and false everywhere else. An index outside the
     * list leaves nothing selected. Every row is then rebound.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind fills the three fields through the generated ViewBinder when the holder is
     * built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_week)
        TextView mTvWeek;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter itself only calls onDateSelected. onHomeLabelClick is for other callers of the
     * interface.
     */
    public interface NavListener {
        void onDateSelected(LuckyColorDate date);
        void onHomeLabelClick();
    }

}
