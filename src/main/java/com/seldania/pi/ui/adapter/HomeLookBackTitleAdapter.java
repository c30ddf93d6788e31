/*
 * Supplies a single header row to a vlayout DelegateAdapter that shows three lookback entries, one
 * per year, each made of a title text and a tappable frame. onCreateViewHolder stores the parent's
 * context, and the click listeners set in onBindViewHolder later use it to start
 * LookBack2019Activity, LookBack2020Activity or LookBack2021Activity. The title texts come from
 * App's string resources, and a separate set is chosen when SessionManager reports isHuawei().
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.feature.report.LookBack2020.LookBack2019Activity;
import com.seldania.pi.feature.report.LookBack2020.LookBack2020Activity;
import com.seldania.pi.feature.report.LookBack2020.LookBack2021Activity;

public class HomeLookBackTitleAdapter extends DelegateAdapter.Adapter<HomeLookBackTitleAdapter.ViewHolder> {

    /**
     * Set only in onCreateViewHolder and read by the click handlers when a frame is tapped, so it
     * holds the context of the parent of the most recently created holder.
     */
    Context context;
    LayoutHelper layoutHelper;

    /**
     * The LayoutHelper is stored as given and handed back unchanged by onCreateLayoutHelper.
     */
    public HomeLookBackTitleAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The check runs on every bind, so a change in SessionManager's result shows the next time
        // the row is bound.
        if (SessionManager.getInstance().isHuawei()) {
            holder.mTvTitle2019.setText(App.getInstance().getString(R.string.fate_lookback_2019_huawei));
            holder.mTvTitle2020.setText(App.getInstance().getString(R.string.fate_lookback_2020_huawei));
            holder.mTvTitle2021.setText(App.getInstance().getString(R.string.fate_lookback_2021_huawei));
        } else {
            holder.mTvTitle2019.setText(App.getInstance().getString(R.string.fate_lookback_2019));
            holder.mTvTitle2020.setText(App.getInstance().getString(R.string.fate_lookback_2020));
            holder.mTvTitle2021.setText(App.getInstance().getString(R.string.fate_lookback_2021));
        }

        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder leaves
        // exactly one listener on each frame.
        holder.mLayoutLookback2019.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LookBack2019Activity.start(context);
            }
        });
        holder.mLayoutLookback2020.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LookBack2020Activity.start(context);
            }
        });

        holder.mLayoutLookback2021.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LookBack2021Activity.start(context);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_lookback_item_header, null));
    }

    @Override
    public int getItemCount() {
        // Always exactly one row; nothing in binding depends on position.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_lookback_2019)
        TextView mTvTitle2019;
        @Bind(R.id.tv_lookback_2020)
        TextView mTvTitle2020;
        @Bind(R.id.tv_lookback_2021)
        TextView mTvTitle2021;

        @Bind(R.id.layout_lookback_2019)
        FrameLayout mLayoutLookback2019;
        @Bind(R.id.layout_lookback_2020)
        FrameLayout mLayoutLookback2020;
        @Bind(R.id.layout_lookback_2021)
        FrameLayout mLayoutLookback2021;

        @BindDimen(R.dimen.dp_10)
        int dp10;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
