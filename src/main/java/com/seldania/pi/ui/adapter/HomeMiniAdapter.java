/*
 * Supplies one vlayout row that holds a year title and a three-column grid of report tiles.
 * updateData replaces the report list and the title and then redraws. When the list is empty,
 * onBindViewHolder collapses the row to zero height; otherwise it passes the list to the holder's
 * HomeMiniGridAdapter and sets the title. The ListCallback given to the constructor is handed on
 * to that grid adapter, which reports tile taps through it.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.HomeReportEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeMiniAdapter extends DelegateAdapter.Adapter<HomeMiniAdapter.ViewHolder> {

    Context context;
    LayoutHelper layoutHelper;
    /**
     * Default title, shown until updateData supplies another; binding may rewrite it in place when
     * isHuawei() is true.
     */
    String yearTitle = "2022年财运指南";
    List<HomeReportEntity> reports = new ArrayList<>();
    ListCallback listener;
    /**
     * This field belongs to the outer adapter, so each new ViewHolder overwrites it with its own
     * manager.
     */
    GridLayoutManager gridLayoutManager;

    public HomeMiniAdapter(LayoutHelper layoutHelper, ListCallback clickListener) {
        this.layoutHelper = layoutHelper;
        this.listener = clickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (reports.size() > 0) {
            // -1 and -2 are match-parent and wrap-content; the empty branch keeps the full width
            // but sets the height to 0, so the row takes no space.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(-1, -2));
        } else {
            //处理没有数据时显示空白的问题
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(-1, 0));
            return;
        }

        holder.bindReports(reports);
        if (SessionManager.getInstance().isHuawei()) {
            // replaceAll swaps every occurrence of "财运" for "财富" and stores the result back into
            // yearTitle, so a second bind finds nothing left to replace.
            yearTitle = yearTitle.replaceAll("财运", "财富");
        }
        holder.mTvMiniYearTitle.setText(yearTitle);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_home_earnings_guide, null));
    }

    /**
     * A null list is ignored and leaves both the list and the title as they were. An empty list is
     * stored, and the next bind then collapses the row. The title is replaced whenever the list is
     * non-null.
     */
    public void updateData(List<HomeReportEntity> reportList, String titleStr) {
        if (reportList == null) {
            return;
        }
        this.reports.clear();
        this.reports.addAll(reportList);
        this.yearTitle = titleStr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row; an empty report list is handled by collapsing its height, not by the
        // count.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_mini_year_title)
        TextView mTvMiniYearTitle;
        @Bind(R.id.rv_earnings_grid)
        RecyclerView mGridRecyclerView;
        HomeMiniGridAdapter gridAdapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

            // Both scroll directions are turned off, so the grid never scrolls by itself; 3 is the
            // column count.
            gridLayoutManager = new GridLayoutManager(view.getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滚动
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            mGridRecyclerView.setLayoutManager(gridLayoutManager);

            // The grid adapter gets the outer listener as it is at the moment this holder is
            // built.
            gridAdapter = new HomeMiniGridAdapter(listener);

            mGridRecyclerView.setAdapter(gridAdapter);
        }

        /**
         * Does nothing while gridAdapter is null; otherwise the grid's list is cleared and
         * refilled with these entries, not appended to.
         */
        public void bindReports(List<HomeReportEntity> reportEntities) {
            if (gridAdapter != null) {
                gridAdapter.addAll(reportEntities);
            }

        }
    }
}
