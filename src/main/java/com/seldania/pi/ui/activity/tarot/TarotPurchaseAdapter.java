/*
 * Shows a list of tarot reading records, each as a row with a title, a formatted creation time,
 * three card images, a lock marker and a check button. records must be set before the RecyclerView
 * asks for items, because getItemCount reads its size directly. context is taken from each
 * inflated row and reused when binding. Each record must hold at least three cards: left, center
 * and right are read from indexes 0, 1 and 2. Tapping check opens TarotReadingActivity for the
 * record, with a mode chosen by the record's status.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class TarotPurchaseAdapter extends RecyclerView.Adapter<TarotPurchaseAdapter.ViewHolder> {
    /**
     * onBindViewHolder relies on this; it is set in time because a holder is always created before
     * it is bound.
     */
    Context context;
    /**
     * Nothing in this class assigns it; it must be non-null before getItemCount or
     * onBindViewHolder runs.
     */
    List<TarotRecordEntity> records;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tarot_record, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set topMargin because holders are recycled: a row first bound at position
        // 0 would keep its 14dp margin at another position unless a later bind reset it to 0.
        if (position == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.topMargin = ScreenUtil.dip2px(context, 14.0F);
            holder.itemView.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.topMargin = 0;
            holder.itemView.setLayoutParams(params);
        }
        final TarotRecordEntity record = records.get(position);
        holder.mTvTitle.setText(record.getGoods_report_name());
        holder.mTvTime.setText(String.format(context.getString(R.string.tarot_zb_time), record.getCreate_time()));
        // Status 1 shows the lock; every other status hides it.
        holder.mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);
        List<TarotCardEntity> tarot_divination_card_model_list = record.getTarot_divination_card_model_list();
        ImageLoadUtil.displayTarotCardImage(context, tarot_divination_card_model_list.get(0).getSimple_tarot_card().getUrl(), holder.mIvLeftCard);
        // A direction of 2 turns the image by 180 degrees; any other value, for example 1, leaves
        // it upright.
        holder.mIvLeftCard.setRotation(tarot_divination_card_model_list.get(0).getDirection() == 2 ? 180f : 0f);
        ImageLoadUtil.displayTarotCardImage(context, tarot_divination_card_model_list.get(1).getSimple_tarot_card().getUrl(), holder.mIvCenterCard);
        holder.mIvCenterCard.setRotation(tarot_divination_card_model_list.get(1).getDirection() == 2 ? 180f : 0f);
        ImageLoadUtil.displayTarotCardImage(context, tarot_divination_card_model_list.get(2).getSimple_tarot_card().getUrl(), holder.mIvRightCard);
        holder.mIvRightCard.setRotation(tarot_divination_card_model_list.get(2).getDirection() == 2 ? 180f : 0f);
        // A new listener is set on each bind, so the captured record always matches the row's
        // current position.
        holder.mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Status 1 opens the reading with mode 2 and status 2 with mode 3, both passing
                // 101 as the last argument; any other status makes the tap do nothing.
                if (record.getStatus() == 1) {
                    TarotReadingActivity.launchFromString(context, record.getTarot_divination_id(), 2, 101);
                } else if (record.getStatus() == 2) {
                    TarotReadingActivity.launchFromString(context, record.getTarot_divination_id(), 3, 101);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Its constructor fills the row view fields through ButterKnife, so they are ready as soon as
     * the holder exists.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.iv_left_card)
        ImageView mIvLeftCard;
        @Bind(R.id.iv_center_card)
        ImageView mIvCenterCard;
        @Bind(R.id.iv_right_card)
        ImageView mIvRightCard;
        @Bind(R.id.layout_lock)
        ImageView mLayoutLock;
        @Bind(R.id.btn_check)
        TextView mBtnCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
