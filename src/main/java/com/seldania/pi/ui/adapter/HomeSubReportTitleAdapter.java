/*
 * Shows a single header row with a "new" tab, a "hot" tab and a "more" link inside a vlayout
 * DelegateAdapter. On each bind the adapter decides whether the "new" button and its divider are
 * shown, from InReviewChecker. It styles the tab chosen by selectedTab and wires the three click
 * targets to OnReportTabListener. Clicks only report the chosen index, so the tab style changes
 * only after the listener's owner calls setSelectedTab, which rebinds the row. Each visibility
 * change is also passed to VdsAgent along with the view.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.manager.InReviewChecker;

public class HomeSubReportTitleAdapter extends DelegateAdapter.Adapter<HomeSubReportTitleAdapter.ViewHolder> {
    /**
     * rootView and context are overwritten by each onCreateViewHolder call, so they refer to the
     * most recently created holder.
     */
    View rootView;
    Context context;
    OnReportTabListener listener;
    /**
     * 0 selects the "new" style. Any other value, including 1, falls to the "hot" style in
     * onBindViewHolder.
     */
    int selectedTab = 0;
    LayoutHelper layoutHelper;

    public HomeSubReportTitleAdapter(LayoutHelper layoutHelper, OnReportTabListener listener) {
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // In review mode only the "new" button and the vertical divider are hidden. The "hot" tab
        // and "more" stay visible, whatever selectedTab holds.
        if (InReviewChecker.getInstance().checkInReview()) {
            holder.mBtnReportNew.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mBtnReportNew, View.GONE);
            holder.mVerticalLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mVerticalLine, View.GONE);
        } else {
            holder.mBtnReportNew.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mBtnReportNew, View.VISIBLE);
            holder.mVerticalLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mVerticalLine, View.VISIBLE);
        }
        // Example: after setSelectedTab(1), selectedTab is 1, so this test fails and
        // showHotTabStyle underlines and bolds the "hot" tab.
        if (selectedTab == 0) {
            showNewTabStyle(holder);
        } else {
            showHotTabStyle(holder);
        }

        // New listeners are set on every bind, replacing those from the previous bind. The index
        // sent here matches the values setSelectedTab expects.
        holder.mBtnReportNew.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onTabSelected(0);
            }
        });
        holder.mBtnReportHot.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onTabSelected(1);
            }
        });
        holder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onMoreClick();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own layout_ attributes. Any layout
        // params therefore come from the RecyclerView side.
        context = parent.getContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.item_home_sub_report_title, null);
        return new ViewHolder(rootView);
    }

    /**
     * Hides the "hot" underline, shows the "new" underline, and marks mTvNew as selected with
     * fake-bold paint while clearing both on mTvHot.
     */
    private void showNewTabStyle(ViewHolder holder) {
        holder.mLineHot.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mLineHot, View.GONE);
        holder.mLineHot.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mLineHot, View.GONE);
        holder.mLineNew.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mLineNew, View.VISIBLE);
        holder.mTvHot.setSelected(false);
        holder.mTvHot.getPaint().setFakeBoldText(false);
        holder.mTvNew.setSelected(true);
        holder.mTvNew.getPaint().setFakeBoldText(true);
    }

    /**
     * Mirror of showNewTabStyle: only the "hot" underline is shown, and mTvHot becomes the
     * selected, bold label.
     */
    private void showHotTabStyle(ViewHolder holder) {
        holder.mLineHot.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mLineHot, View.VISIBLE);
        holder.mLineHot.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mLineHot, View.VISIBLE);
        holder.mLineNew.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mLineNew, View.GONE);
        holder.mTvHot.setSelected(true);
        holder.mTvHot.getPaint().setFakeBoldText(true);
        holder.mTvNew.setSelected(false);
        holder.mTvNew.getPaint().setFakeBoldText(false);
    }

    // 0-最新 1-最热
    public void setSelectedTab(int type) {
        this.selectedTab = type;
        // With one item, notifyDataSetChanged simply rebinds the header so the new selectedTab
        // takes effect.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row: the tab header.
        return 1;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields before the adapter binds the
     * holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_vertical_line) View mVerticalLine;
        @Bind(R.id.btn_report_new) RelativeLayout mBtnReportNew;
        @Bind(R.id.btn_report_hot) RelativeLayout mBtnReportHot;
        @Bind(R.id.tv_new) TextView mTvNew;
        @Bind(R.id.view_line_new) View mLineNew;
        @Bind(R.id.tv_hot) TextView mTvHot;
        @Bind(R.id.view_line_hot) View mLineHot;
        @Bind(R.id.tv_more) TextView mTvMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onTabSelected gets 0 from the "new" button and 1 from the "hot" button. onMoreClick comes
     * from mTvMore.
     */
    public interface OnReportTabListener {
        void onTabSelected(int type);
        void onMoreClick();
    }
}
