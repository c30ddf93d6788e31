/*
 * Lists invite coupons as CouponItemView rows and keeps at most one of them selected. The
 * selection lives in each coupon entity's selected flag, not in the adapter. A row click clears
 * every flag, sets the clicked coupon's flag, reports that coupon to the listener and rebinds all
 * rows. getSelectedCoupon reads the flags back, but a list with exactly one coupon counts that
 * coupon as chosen whatever its flag says.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.data.model.coupon.InviteCouponEntity;
import com.seldania.pi.feature.invite.CouponItemView;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /**
     * The adapter owns this list; addAll copies entries into it, but the coupon objects and their
     * selection flags are shared with the caller.
     */
    List<InviteCouponEntity> coupons = new ArrayList<>();

    Context context;

    /**
     * May be null; a click then still updates the selection, only without reporting it.
     */
    OnCouponSelectedListener listener;

    public CouponAdapter(OnCouponSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every row and refreshes the whole list; a null argument makes ArrayList.addAll
     * throw after the old rows are already cleared.
     */
    public void addAll(List<InviteCouponEntity> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, final int position) {
        InviteCouponEntity coupon = coupons.get(position);
        holder.bind(coupon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing every flag before setting one is what keeps the selection to a single
                // coupon.
                clearSelection();
                coupons.get(position).setSelected(true);
                if (listener != null) {
                    listener.onCouponSelected(coupons.get(position));
                }
                // The full refresh redraws the row that lost its selection as well as the one that
                // gained it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        CouponItemView itemView = new CouponItemView(context);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CouponViewHolder(itemView);
    }

    private void clearSelection() {
        for (int i = 0; i < coupons.size(); i++) {
            InviteCouponEntity coupon = coupons.get(i);
            coupon.setSelected(false);
        }
    }

    public interface OnCouponSelectedListener {

        void onCouponSelected(InviteCouponEntity coupon);
    }


    class CouponViewHolder extends RecyclerView.ViewHolder {

        CouponItemView itemView;

        public CouponViewHolder(CouponItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bind(InviteCouponEntity coupon) {
            if (itemView != null) {
                // The line is hidden when the list holds zero or one coupon; with two or more
                // coupons, every row shows it.
                boolean hideLine = coupons.size() <= 1;
                itemView.bindCoupon(coupon, hideLine);
            }
        }
    }

    public InviteCouponEntity getSelectedCoupon() {
        // With several coupons, this returns the first flagged coupon, or null if none is flagged.
        // With exactly one, it returns that coupon even when unflagged. An empty list gives null.
        if (coupons.size() > 1) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).isSelected()) {
                    return coupons.get(i);
                }
            }
        } else if (coupons.size() == 1) {
            return coupons.get(0);
        }
        return null;
    }
}
