/*
 * A RecyclerView row that shows one tarot record with its selection state, formatted creation
 * time, lock icon, report title, optional person name and the first drawn card. The constructor
 * keeps the item view's context and binds the fields through ButterKnife, and bindRecord is then
 * called for each position to fill them. bindRecord also attaches click listeners: the check
 * button opens the multi-reading detail screen, and the card image, through bindCardImage, opens
 * the card explanation. Each view is reset on every bind, so a recycled row keeps nothing from its
 * previous record.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotMultiRelevantInfo;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.feature.tarotmulti.TarotMultiActivity;
import com.seldania.pi.ui.activity.tarot.ExplainActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

public class TM1_1ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.btn_check)
    TextView mBtnCheck;
    @Bind(R.id.item_layout)
    ViewGroup mItemLayout;
    @Nullable
    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.layout_lock)
    ImageView mLayoutLock;


    @Bind(R.id.iv_center_card)
    ImageView mIvCenterCard;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Taken from the item view and used for string formatting, image loading and starting
     * activities.
     */
    Context context;

    public TM1_1ViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Must run here, before any bindRecord call, because every bound field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
    }

    public void bindRecord(TarotRecordEntity record, int currentItem) {
        // Only the value 1 marks the row as selected; any other value clears the selected state.
        mItemLayout.setSelected(record.getIsSelected() == 1);
        mTvTime.setText(String.format(context.getString(R.string.question_record_time_format), record.getCreate_time()));
        // Status 1 shows the lock; any other status uses GONE so the icon takes no space.
        mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);
        mTvTitle.setText(record.getGoods_report_name());

        TarotMultiRelevantInfo relevantInfo = record.getTarot_relevant_info();
        // The name shows only when relevant info exists and its name is non-empty; every other
        // case, including a null relevantInfo, hides the view so a recycled row doesn't keep an
        // old name.
        if (relevantInfo != null) {
            if (mTvName != null && !TextUtils.isEmpty(relevantInfo.getName())) {
                mTvName.setText(relevantInfo.getName());
                mTvName.setVisibility(View.VISIBLE);
                // Reports the visibility change to the GrowingIO SDK alongside the real call.
                VdsAgent.onSetViewVisibility(mTvName, View.VISIBLE);
            } else if (mTvName != null) {
                mTvName.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvName, View.GONE);
            }
        } else if (mTvName != null) {
            mTvName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvName, View.GONE);
        }

        // Only the first card is shown. With a null or empty list, the card image and its click are cleared.
        if (record.getTarot_divination_card_model_list() != null && record.getTarot_divination_card_model_list().size() > 0) {
            bindCardImage(record.getTarot_divination_card_model_list().get(0).getSimple_tarot_card(), mIvCenterCard);
        } else {
            mIvCenterCard.setImageDrawable(null);
            mIvCenterCard.setOnClickListener(null);
        }


        // A new listener is set on each bind so the click captures this row's current record
        // rather than a recycled one.
        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Rapid repeat taps are dropped before anything starts.
                if (ClickUtil.isFastDoubleClick()) return;
                TarotMultiActivity.startWithMultiType(context, record.getTarot_divination_id(), "1_1", "to_detail");
            }
        });

    }


    /**
     * Loads the card image by url and sets its rotation; direction 2 turns it 180 degrees and any
     * other value sets 0, which also resets a rotation left on a recycled view.
     */
    private void bindCardImage(SimpleTarotCard card, ImageView ivCard) {
        ImageLoadUtil.displayTarotCardImage(context, card.getUrl(), ivCard);
        ivCard.setRotation(card.getDirection() == 2 ? 180 : 0);

        ivCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens the explanation screen for this card, passing null for the other three
                // arguments.
                ExplainActivity.startWithName(context, card, null, null, null);
            }
        });
    }
}
