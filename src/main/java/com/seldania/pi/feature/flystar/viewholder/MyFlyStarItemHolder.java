/*
 * Renders one FXBaseInfo per row of a list. onCreateViewHolder inflates the row layout, stores its
 * context and wraps the row in InnerViewHolder, whose constructor binds the child views.
 * onBindViewHolder fills the name, sex icon, birthday, master code and buy time, and attaches
 * long-press and click handlers. A long press goes to the listener given at construction. A tap
 * opens FlyStarHomeActivity for the row's friend id using the stored context, so
 * onCreateViewHolder must run before any click.
 */
package com.seldania.pi.feature.flystar.viewholder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.flystar.bean.FXBaseInfo;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.utils.DateUtil;

public class MyFlyStarItemHolder
        extends ItemViewHolder<FXBaseInfo, MyFlyStarItemHolder.InnerViewHolder> {


    /**
     * May be null; in that case a long press does nothing and is not consumed.
     */
    ItemLongClickListener listener;
    /**
     * Overwritten by each onCreateViewHolder call and shared by every row when starting the
     * activity.
     */
    Context context;

    public MyFlyStarItemHolder(ItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, FXBaseInfo info) {
        holder.mTvName.setText(info.getNickname());
        // The sex icon is placed on the right side of the name; the other three sides get no
        // drawable.
        holder.mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                TarotUtils.getIconDrawable(info.getSex()),  null);
        // The stored birthday is passed to DateUtil with the patterns yyyyMMdd and yyyy-MM-dd to
        // reformat it for display.
        holder.mTvBirthday.setText(DateUtil.formatDate(info.getBirthday(),
                "yyyyMMdd", "yyyy-MM-dd"));
        // The master code is converted to a string and substituted into the center_ format string.
        holder.mTvMasterCode.setText(String.format(App.getInstance().getString(R.string.center_), String.valueOf(info.getMaster_code())));
        holder.mTvBuyTime.setText(info.getBuy_time());
        // Both handlers are replaced on every bind, so a recycled row acts on the info it
        // currently shows.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.onItemLongClick(holder.mItemLayout,  info);
                // The long press is consumed when a listener handled it, so releasing it does not
                // also fire the click listener below.
                return listener != null;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before navigating.
                VdsAgent.onClick(this, v);
                FlyStarHomeActivity
                        .start(context, info.getFriend_id(), true);
            }
        });

    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mine_fx_list, parent, false);
        context = view.getContext();
        return new InnerViewHolder(view);
    }


    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name) TextView mTvName;
        @Bind(R.id.tv_birthday) TextView mTvBirthday;
        @Bind(R.id.tv_buy_time) TextView mTvBuyTime;
        @Bind(R.id.tv_master_code) TextView mTvMasterCode;
        @Bind(R.id.item_layout) ConstraintLayout mItemLayout;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row's ConstraintLayout and its data when a row is long-pressed.
     */
    public interface ItemLongClickListener {
        void onItemLongClick(ViewGroup layout,FXBaseInfo info);
    }
}
