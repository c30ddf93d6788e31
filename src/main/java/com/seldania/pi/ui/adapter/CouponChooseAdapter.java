/*
 * Shows a list of coupons in a RecyclerView using one of two row layouts and lets the user pick
 * one by tapping. addAll replaces the list, and getItemViewType reads each entity's type.
 * onCreateViewHolder maps type 4 to an exchange row and type 2 to a deduction row, and
 * onBindViewHolder dispatches to bindExchange or bindDeduction by holder class. The selected flag
 * lives on the MyCouponEntity objects themselves, so a row click changes the shared entities and
 * rebinds the whole list, and getSelectedCoupon reads the same flags back.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.seldania.pi.data.model.coupon.MyCouponEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Context is kept for reading the format strings used in the price text.
     */
    Context context;

    ArrayList<MyCouponEntity> entities;
    LayoutInflater inflater;

    public CouponChooseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        entities = new ArrayList<>();
    }

    /**
     * Replaces, rather than appends to, the current coupons. The entities are stored as given, so
     * their selected flags carry over into the rows and into getSelectedCoupon. An empty list
     * gives no rows.
     */
    public void addAll(List<MyCouponEntity> list){
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * The entity's type doubles as the view type, so it picks which branch of onCreateViewHolder
     * builds the row (4 or 2).
     */
    @Override
    public int getItemViewType(int position) {
        return entities.get(position).getType();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder is skipped. A holder of neither row class falls through both branches and
        // is left as it is.
        if(holder == null) return;
        MyCouponEntity entity = entities.get(position);
        if(holder instanceof ExchangeViewHolder){
            bindExchange(entity, (ExchangeViewHolder) holder, position);
        }else if(holder instanceof DeductionViewHolder){
            bindDeduction(entity, (DeductionViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 4 builds an exchange row and type 2 a deduction row; any other type leaves holder
        // null.
        switch (viewType){
            case 4:
                holder = new ExchangeViewHolder(inflater.inflate(R.layout.item_coupon_choose_exchange, parent, false));
                break;
            case 2:
                holder = new DeductionViewHolder(inflater.inflate(R.layout.item_coupon_choose_deduction, parent, false));
                break;
        }
        return holder;
    }


    /**
     * Fills an exchange row with its title, validity range, checked state and an optional discount
     * line. It then installs a click handler that updates the selection across the whole list.
     */
    private void bindExchange(MyCouponEntity entity, final ExchangeViewHolder holder, final int position){
        holder.mTvTitle.setText(entity.getCoupon_name());
        // Validity is shown as start and end joined by a dash, so start "A" and end "B" give
        // "A-B".
        holder.mTvExpireTime.setText(entity.getValidate_start() + "-" + entity.getValidate_end());
        // The selected state is pushed onto the container, dash line, name and title through
        // setSelected, so any state-dependent styling switches with it. The check icon is set or
        // cleared to match.
        if(entity.isSelected()){
            holder.mIvChecked.setImageResource(R.drawable.ic_coupon_choose_iv_checked);
            holder.mLayoutContainer.setSelected(true);
            holder.mViewDashLine.setSelected(true);
            holder.mTvName.setSelected(true);
            holder.mTvTitle.setSelected(true);
        }else{
            holder.mIvChecked.setImageDrawable(null);
            holder.mLayoutContainer.setSelected(false);
            holder.mViewDashLine.setSelected(false);
            holder.mTvName.setSelected(false);
            holder.mTvTitle.setSelected(false);
        }

        // The price line appears only when getMinusValue is non-empty; TextUtils.isEmpty treats
        // null and "" alike. A non-empty value is formatted with the coupon_minus_price string.
        // Otherwise the line is hidden with GONE, so it takes no space.
        if(!TextUtils.isEmpty(entity.getMinusValue())){
            holder.mTvPrice.setText(String.format(context.getString(R.string.coupon_minus_price),
                    entity.getMinusValue()));
            holder.mTvPrice.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent for the GrowingIO
            // instrumentation.
            VdsAgent.onSetViewVisibility(holder.mTvPrice, View.VISIBLE);
        }else{
            holder.mTvPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvPrice, View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Toggles the tapped coupon and clears all others. Tapping an unselected row
                // selects it alone, and tapping the selected row leaves none selected. position is
                // the value captured when this row was bound.
                for(int i = 0; i < entities.size(); i++){
                    MyCouponEntity entity = entities.get(i);
                    if(i == position){
                        entity.setSelected(!entity.isSelected());
                    }else{
                        entity.setSelected(false);
                    }
                }
                // Every row is rebound because any other row's checked state may have changed.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Fills a deduction row the same way as bindExchange, adding the coin amount and the cash
     * price, and installs the same selection-toggling click handler.
     */
    private void bindDeduction(final MyCouponEntity entity, final DeductionViewHolder holder, final int position){
        // Shows only the whole part of the coin price: "12" stays "12", while "12.50" is split on
        // the literal dot and shows "12". The dot is escaped because split takes a regex.
        if(entity.getCoin_price().indexOf(".") == -1){
            holder.mTvDelta.setText(entity.getCoin_price());
        }else{
            String deltas[] = entity.getCoin_price().split("\\.");
            holder.mTvDelta.setText(deltas[0]);
        }
        // The cash price is converted with String.valueOf and inserted into the coupon_cash_price
        // format string.
        holder.mTvPrice.setText(String.format(context.getString(R.string.coupon_cash_price),
                String.valueOf(entity.getCash_price())));
        holder.mTvTitle.setText(entity.getCoupon_name());
        holder.mTvExpireTime.setText(entity.getValidate_start() + "-" + entity.getValidate_end());
        // Applies the same selection styling as exchange rows, here to the deduction row's delta,
        // label, price, title, container and dash line.
        if(entity.isSelected()){
            holder.mIvChecked.setImageResource(R.drawable.ic_coupon_choose_iv_checked);
            holder.mLayoutContainer.setSelected(true);
            holder.mTvDelta.setSelected(true);
            holder.mViewDashLine.setSelected(true);
            holder.mTvDeltaLabel.setSelected(true);
            holder.mTvDelta.setSelected(true);
            holder.mTvDeltaLabel.setSelected(true);
            holder.mTvPrice.setSelected(true);
            holder.mTvTitle.setSelected(true);
        }else{
            holder.mIvChecked.setImageDrawable(null);
            holder.mLayoutContainer.setSelected(false);
            holder.mTvDelta.setSelected(false);
            holder.mViewDashLine.setSelected(false);
            holder.mTvDeltaLabel.setSelected(false);
            holder.mTvDelta.setSelected(false);
            holder.mTvDeltaLabel.setSelected(false);
            holder.mTvPrice.setSelected(false);
            holder.mTvTitle.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same single-choice toggle as exchange rows. Because both handlers loop over the
                // full entities list, a tap on either kind of row also clears the other kind.
                for(int i = 0; i < entities.size(); i++){
                    MyCouponEntity entity = entities.get(i);
                    if(i == position){
                        entity.setSelected(!entity.isSelected());
                    }else{
                        entity.setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the first entity whose selected flag is set, scanning in list order, or null when
     * none is. After any row tap, at most one can be set.
     */
    public MyCouponEntity getSelectedCoupon(){
        for(int i = 0; i < entities.size(); i++){
            MyCouponEntity entity = entities.get(i);
            if(entity.isSelected()){
                return entity;
            }
        }
        return null;
    }

    class DeductionViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_delta)
        TextView mTvDelta;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_expire_time)
        TextView mTvExpireTime;
        @Bind(R.id.iv_checked)
        ImageView mIvChecked;
        @Bind(R.id.layout_container)
        RelativeLayout mLayoutContainer;
        @Bind(R.id.view_dash_line)
        View mViewDashLine;
        @Bind(R.id.tv_delta_label)
        TextView mTvDeltaLabel;


        public DeductionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the exchange row's views, filled the same way. It has a name field but no delta or
     * delta label.
     */
    class ExchangeViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_expire_time)
        TextView mTvExpireTime;
        @Bind(R.id.iv_checked)
        ImageView mIvChecked;
        @Bind(R.id.layout_container)
        RelativeLayout mLayoutContainer;
        @Bind(R.id.view_dash_line)
        View mViewDashLine;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_price)
        TextView mTvPrice;

        public ExchangeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
