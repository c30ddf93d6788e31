/*
 * Shows one purchased report as a collapsible card. onCreateViewHolder inflates
 * item_bought_deep_report and stores its Context in a shared field. onBindViewHolder colours the
 * header by report_type, fills a nested non-scrolling list from info_list, and shows or hides that
 * list by isExpend. Header taps and long presses on list rows are passed to the
 * ReportActionListener given at construction. The context field is set only when a view is
 * created, so binding relies on onCreateViewHolder having run first.
 */
package com.seldania.pi.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.data.model.BoughtReportEntity;
import com.seldania.pi.ui.adapter.BoughtReportDoubleInfoAdapter;
import com.seldania.pi.ui.adapter.BoughtReportInfoAdapter;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BoughtDeepReportHolder extends ItemViewHolder<BoughtReportEntity, BoughtDeepReportHolder.InnerViewHolder> {

    /**
     * Called without a null check on every header tap and row long press, so a listener has to be
     * supplied.
     */
    ReportActionListener listener;
    /**
     * Context of the most recently inflated view. It is used for the nested list's layout manager
     * and to convert dp to pixels.
     */
    Context context;

    public BoughtDeepReportHolder(ReportActionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BoughtDeepReportHolder.InnerViewHolder holder, final int position, final BoughtReportEntity entity) {

        // Each known report_type sets the header background, the title colours and the delta icon.
        // prt, rml and rms give the header a drawable that differs between expanded and collapsed;
        // the other types use a flat colour. Any unknown type falls back to the dark default with
        // the 4001 icon. Example: "rml" with isExpend true gets the rml expanded drawable and
        // white title text on #F47FA4.
        switch (entity.report_type) {
            case "pea": {
                holder.mRlTitleLayout.setBackgroundColor(Color.parseColor("#EA72D1"));
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#EA72D1"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_pea);
                break;
            }
            case "pde": {
                holder.mRlTitleLayout.setBackgroundColor(Color.parseColor("#FFA9B9"));
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#FFA9B9"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_pde);
                break;
            }
            case "3001": {
                holder.mRlTitleLayout.setBackgroundColor(Color.parseColor("#4B48C0"));
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#4B48C0"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_3001);
                break;
            }
            case "4001": {
                holder.mRlTitleLayout.setBackgroundColor(Color.parseColor("#B50000"));
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#B50000"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#F4DAA1"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_4001);
                break;
            }
            case "8001": {
                holder.mRlTitleLayout.setBackgroundColor(Color.parseColor("#777FFF"));
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#777FFF"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_8001);
                break;
            }
            case "prt": {
                holder.mRlTitleLayout.setBackgroundResource(entity.isExpend ? R.drawable.bg_bought_deep_report_rl_title_layout_prt_expanded : R.drawable.bg_bought_deep_report_rl_title_layout_prt_collapsed);
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#FFDB8B"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#FF9172"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_prt);
                break;
            }
            case "rml": {
                holder.mRlTitleLayout.setBackgroundResource(entity.isExpend ? R.drawable.bg_bought_deep_report_rl_title_layout_rml_expanded : R.drawable.bg_bought_deep_report_rl_title_layout_rml_collapsed);
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#F47FA4"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_rml);
                break;
            }
            case "rms": {
                holder.mRlTitleLayout.setBackgroundResource(entity.isExpend ? R.drawable.bg_bought_deep_report_rl_title_layout_rms_expanded : R.drawable.bg_bought_deep_report_rl_title_layout_rms_collapsed);
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#958BFF"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_rms);
                break;
            }
            default: {
                holder.mRlTitleLayout.setBackgroundColor(Color.parseColor("#1C1F3D"));
                holder.mTvReportTitle.setBackgroundColor(Color.parseColor("#1C1F3D"));
                holder.mTvReportTitle.setTextColor(Color.parseColor("#F4DAA1"));
                holder.mIvDelta.setImageResource(R.drawable.ic_bought_deep_report_iv_delta_4001);
                break;
            }
        }

        // A reused holder may still carry the previous row's adapter. When info_list is empty no
        // new adapter is set below, so without this step the old items would stay in the list.
        if (holder.mRecyclerView.getAdapter() != null) {
            holder.mRecyclerView.setAdapter(null);
        }

        // The listener is replaced on every bind so that it reads the current entity. The row
        // position indexes straight into info_list, the same list the adapter below is built from.
        holder.mRecyclerView.setSwipeItemLongClickListener(new SwipeItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                BoughtReportEntity.ReportUserInfo userInfo = entity.info_list.get(position);
                listener.onItemLongPressed(itemView, entity.report_type, userInfo);
            }
        });

        holder.mTvReportTitle.setText(entity.report_name);

        // A null or empty info_list leaves the list with no adapter and no layout manager. The
        // list is still shown or hidden below according to isExpend.
        if (entity.info_list != null && entity.info_list.size() > 0) {
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // rml and rms rows use BoughtReportDoubleInfoAdapter, and every other type uses
            // BoughtReportInfoAdapter. These are the same two types that get their own expanded
            // and collapsed drawables above.
            switch (entity.report_type) {
                case "rml":
                case "rms":
                    BoughtReportDoubleInfoAdapter boughtReportDoubleInfoAdapter = new BoughtReportDoubleInfoAdapter(entity.info_list);
                    holder.mRecyclerView.setAdapter(boughtReportDoubleInfoAdapter);
                    break;
                default:
                    BoughtReportInfoAdapter boughtReportInfoAdapter = new BoughtReportInfoAdapter(entity.info_list);
                    holder.mRecyclerView.setAdapter(boughtReportInfoAdapter);
                    break;
            }

        }
        // Expanded shows the list and turns the expand button 180 degrees. Collapsed hides the
        // list with GONE, so it takes no space, and resets the rotation to 0. Both branches are
        // needed because a reused holder keeps its last rotation.
        if (entity.isExpend) {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mRecyclerView, View.VISIBLE);
            holder.mBtnExpend.setRotation(180);
        } else {
            holder.mRecyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mRecyclerView, View.GONE);
            holder.mBtnExpend.setRotation(0);
        }

        // The tap does not change isExpend itself. It only passes the position and entity to the
        // listener, and the card's look changes only when the card is bound again.
        holder.mRlTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onExpandClicked(position, entity);
            }
        });

        // The cast assumes the card's layout params are RecyclerView.LayoutParams, which holds
        // when the card is the item's root view. The last item gets a 20 dp bottom margin,
        // converted to pixels with the shared context. Every other item is reset to 0 explicitly,
        // because holders are reused.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mCardView.getLayoutParams();
        if (entity.isLastItem) {
            params.bottomMargin = ScreenUtil.dip2px(context, 20);
        } else {
            params.bottomMargin = 0;
        }
        holder.mCardView.setLayoutParams(params);
    }

    @Override
    public BoughtDeepReportHolder.InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bought_deep_report, parent, false);
        // Each newly created view overwrites the shared context that later binds use.
        context = view.getContext();
        return new BoughtDeepReportHolder.InnerViewHolder(view);
    }

    /**
     * Callbacks for the two user actions on a card. A header tap passes the adapter position and
     * the entity. A long press on a nested row passes the pressed view, the card's report_type and
     * that row's info.
     */
    public interface ReportActionListener {
        void onExpandClicked(int position, BoughtReportEntity entity);

        void onItemLongPressed(View itemView, String reportType, BoughtReportEntity.ReportUserInfo userInfo);
    }

    /**
     * Holds the card's views. ButterKnife.bind fills all six fields in the constructor, so they
     * are set before any onBindViewHolder call.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mRlTitleLayout)
        RelativeLayout mRlTitleLayout;

        @Bind(R.id.mIvDelta)
        ImageView mIvDelta;

        @Bind(R.id.mTvReportTitle)
        TextView mTvReportTitle;

        @Bind(R.id.mBtnExpend)
        ImageButton mBtnExpend;

        @Bind(R.id.mRecyclerView)
        SwipeMenuRecyclerView mRecyclerView;

        @Bind(R.id.mCardView)
        CardView mCardView;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
