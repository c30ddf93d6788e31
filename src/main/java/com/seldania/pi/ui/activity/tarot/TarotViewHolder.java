/*
 * Binds one three-card tarot record into a list row and wires its clicks. bindRecord fills name,
 * selection, title, date and lock from the record, then hands the card list to bindCards. It then
 * sets the check button to open either the yearly screen or the reading screen, depending on
 * report id and status. bindCards shows the first three cards, turns each one over according to
 * its direction, and makes each open an explanation with fixed labels for its slot. The context
 * taken from the item view at construction is reused by every listener.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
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
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.InputNameModel;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.feature.tarotyear.ui.activity.TarotYearActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.List;

public class TarotViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_title)TextView mTvTitle;
    @Bind(R.id.tv_time)TextView mTvTime;
    @Bind(R.id.iv_left_card)ImageView mIvLeftCard;
    @Bind(R.id.iv_center_card)ImageView mIvCenterCard;
    @Bind(R.id.iv_right_card)ImageView mIvRightCard;
    @Bind(R.id.layout_lock)ImageView mLayoutLock;
    @Bind(R.id.btn_check)TextView mBtnCheck;
    @Bind(R.id.tv_name)TextView mTvName;
    @Bind(R.id.item_layout)ViewGroup mItemLayout;
    Context context;

    public TarotViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);

    }


    /**
     * position is the adapter position and is passed unchanged to the reading screen. name stays
     * empty unless the record carries a non-empty relevant-info name; only in that case is the
     * name row shown.
     */
    public void bindRecord(final TarotRecordEntity record, final int position) {
        String name = "";
        if(record != null && record.getTarot_relevant_info() != null &&
                !TextUtils.isEmpty(record.getTarot_relevant_info().getName())) {
            name = record.getTarot_relevant_info().getName();
            mTvName.setText(record.getTarot_relevant_info().getName());
            mTvName.setVisibility(View.VISIBLE);
            // Each visibility change is mirrored to VdsAgent right after it is applied to the
            // view.
            VdsAgent.onSetViewVisibility(mTvName, View.VISIBLE);
        } else {
            mTvName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvName, View.GONE);
        }

        // The row is selected only when isSelected is exactly 1; any other value clears the
        // selected state of a recycled row.
        mItemLayout.setSelected(record.getIsSelected() == 1);

        mTvTitle.setText(record.getGoods_report_name());

        // The date string resource is a format pattern and create_time is its single argument.
        mTvTime.setText(String.format(context.getString(R.string.xianglivipmainactivity_date), record.getCreate_time()));
        // Status 1 shows the lock icon; every other status hides it.
        mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);
        // bindCards reads indices 0, 1 and 2, so the list must hold at least three cards.
        List<TarotCardEntity> cards = record.getTarot_divination_card_model_list();
        bindCards(cards);
        // Copied into a final local so the anonymous listener can capture it.
        final String finalName = name;
        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Rapid repeated taps are ignored, so only one screen is started per burst.
                if(ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Reports tlny001, tlny003 and tlny004 open the yearly screen with 2 whatever
                // their status, and the status checks below are skipped.
                if(record.getGoods_report_id().equals("tlny001") || record.getGoods_report_id().equals("tlny003") || record.getGoods_report_id().equals("tlny004")) {
                    TarotYearActivity.launchByDataId(context, record.getTarot_divination_id(), 2);
                    return;
                }
                // Status 1 opens the reading with 2. If a name was bound, it also passes a name
                // model built for the report id. Status 2 opens the reading with 3. Any other
                // status does nothing on tap. Example: status 2 at position 4 calls
                // launchFromString(context, id, 3, 4).
                if(record.getStatus() == 1) {
                    InputNameModel inputNameModel = null;
                    if(!TextUtils.isEmpty(finalName)) {
                        inputNameModel = TarotUtils.buildInputNameModel(record.getGoods_report_id());
                        inputNameModel.setName(finalName);
                    }
                    TarotReadingActivity.launchFromStringWithModel(TarotViewHolder.this.context, record.getTarot_divination_id(), 2, position, inputNameModel);
                } else if(record.getStatus() == 2) {
                    TarotReadingActivity.launchFromString(TarotViewHolder.this.context, record.getTarot_divination_id(), 3, position);
                }
            }
        });
    }

    /**
     * The three slots repeat the same steps. Each loads the card image and rotates it 180 degrees
     * when its direction is 2, so direction 2 shows upside down and 1 shows upright. A tap opens
     * ExplainActivity with that card and two fixed labels. Indices 0, 1 and 2 map to the left,
     * centre and right views.
     */
    private void bindCards(final List<TarotCardEntity> cards) {

        ImageLoadUtil.displayTarotCardImage(context, cards.get(0).getSimple_tarot_card().getUrl(), mIvLeftCard);
        mIvLeftCard.setRotation(cards.get(0).getDirection() == 2 ? 180 : 0);
        mIvLeftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The list is read when the tap happens, so the explanation uses whatever card is
                // at index 0 at that moment.
                ExplainActivity.start(context, cards.get(0).getSimple_tarot_card(), "事情的发展趋势", "发 展");
            }
        });
        ImageLoadUtil.displayTarotCardImage(context, cards.get(1).getSimple_tarot_card().getUrl(), mIvCenterCard);
        mIvCenterCard.setRotation(cards.get(1).getDirection() == 2 ? 180 : 0);
        mIvCenterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ExplainActivity.start(context, cards.get(1).getSimple_tarot_card(), "阻碍的因素", "阻 碍");
            }
        });
        ImageLoadUtil.displayTarotCardImage(context, cards.get(2).getSimple_tarot_card().getUrl(), mIvRightCard);
        mIvRightCard.setRotation(cards.get(2).getDirection() == 2 ? 180 : 0);
        mIvRightCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ExplainActivity.start(context, cards.get(2).getSimple_tarot_card(), "针对此事的建议", "建 议");
            }
        });
    }
}
