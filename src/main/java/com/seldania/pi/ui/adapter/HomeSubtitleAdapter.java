/*
 * Shows one subtitle row in a vlayout DelegateAdapter, driven wholly by the HomeSubtitleEntity
 * passed to the constructor. Each bind reads the entity again for the divider visibility, the
 * optional "more" link, the title text, its size in dp and its colour. A tap on "more" is
 * forwarded to OnSubtitleMoreListener when one is set. The colour lookup uses the context captured
 * in onCreateViewHolder, which RecyclerView always calls before binding a new holder.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.HomeSubtitleEntity;

/**
 * @desc：首页小标题栏
 */
public class HomeSubtitleAdapter extends DelegateAdapter.Adapter<HomeSubtitleAdapter.ViewHolder> {
    View rootView;
    Context context;
    LayoutHelper layoutHelper;
    /**
     * The entity is held by reference, so its field values at bind time decide what is shown.
     */
    HomeSubtitleEntity entity;
    OnSubtitleMoreListener moreListener;

    public HomeSubtitleAdapter(LayoutHelper layoutHelper, HomeSubtitleEntity entity, OnSubtitleMoreListener moreListener) {
        this.layoutHelper = layoutHelper ;
        this.entity = entity;
        this.moreListener = moreListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // showWhiteLine toggles the divider between VISIBLE and GONE. The same value is reported
        // to VdsAgent.
        holder.mViewWhiteLine.setVisibility(entity.showWhiteLine ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(holder.mViewWhiteLine, entity.showWhiteLine ? View.VISIBLE : View.GONE);
        // The click listener is attached only while showMore is true. When it is false the link is
        // GONE, so it cannot be tapped.
        if (entity.showMore) {
            holder.mTvMore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvMore, View.VISIBLE);
            holder.mTvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A null moreListener turns the tap into a no-op, after the VdsAgent click
                    // report.
                    if (moreListener == null) return;
                    moreListener.onMoreClick();
                }
            });
        } else {
            holder.mTvMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvMore, View.GONE);
        }
        holder.mTvSubtitle.setText(entity.subtitle);
        // titleSize is applied in dp units, so a value of 16 means 16dp scaled by screen density.
        holder.mTvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, entity.titleSize);
        // titleColor is treated as a colour resource id and resolved through the context saved in
        // onCreateViewHolder.
        holder.mTvSubtitle.setTextColor(context.getResources().getColor(entity.titleColor));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.item_home_subtitle, null);
        return new ViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        // The adapter always contributes exactly one row.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_subtitle) TextView mTvSubtitle;
        @Bind(R.id.tv_more) TextView mTvMore;
        @Bind(R.id.view_line) View mViewWhiteLine;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSubtitleMoreListener {
        void onMoreClick();
    }
}
