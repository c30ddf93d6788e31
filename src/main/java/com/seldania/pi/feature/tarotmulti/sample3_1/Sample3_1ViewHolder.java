/*
 * Fills one list row for a three-option tarot record and routes its taps. bindRecord sets
 * selection, time, the lock icon and, for records whose multi type is 3, the title and the three
 * option names. It then shows the first three cards through loadCard, or clears the images when
 * there are none. Card taps open ExplainActivity with a label from getStateLabel, and the check
 * button opens TarotMultiActivity for the record.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotMultiRelevantInfo;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.feature.tarotmulti.TarotMultiActivity;
import com.seldania.pi.ui.activity.tarot.ExplainActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.List;

public class Sample3_1ViewHolder extends RecyclerView.ViewHolder {
    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.iv_layout_lock)
    ImageView mLayoutLock;
    @Bind(R.id.btn_check)
    TextView mBtnCheck;

    /**
     * Option names of the last multi-type-3 record bound to this holder; loadCard takes each
     * card's name from here by the same index.
     */
    List<String> nameList;

    @Bind(R.id.tv_first_option)
    TextView mTvFirstOption;
    @Bind(R.id.iv_first_image)
    ImageView mIvFirstImage;
    @Bind(R.id.tv_second_option)
    TextView mTvSecondOption;
    @Bind(R.id.iv_second_image)
    ImageView mIvSecondImage;
    @Bind(R.id.tv_third_option)
    TextView mTvThirdOption;
    @Bind(R.id.iv_third_image)
    ImageView mIvThirdImage;

    @Bind(R.id.item_layout)
    ViewGroup mItemLayout;

    public Sample3_1ViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }


    public void bindRecord(final TarotRecordEntity record, int position) {
        // A value of 1 means selected and any other value unselected; likewise status 1 shows the
        // lock icon below and anything else hides it.
        mItemLayout.setSelected(record.getIsSelected() == 1);
        mTvTime.setText(String.format(context.getString(R.string.sample3_record_time), record.getCreate_time()));
        mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);

        TarotMultiRelevantInfo info = record.getTarot_relevant_info();
        // Title and option texts change only when the relevant info exists with multi type 3;
        // otherwise the views keep whatever text they had.
        if (info != null && info.getMulti_type() == 3) {
            nameList = info.getName_list();
            mTvTitle.setText(record.getGoods_report_name() + "（三选一）");
            // Html.fromHtml turns the font tag into a coloured span, so only the name after "选" is
            // tinted.
            mTvFirstOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + info.getName_list().get(0) + "</font>"));
            mTvSecondOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + info.getName_list().get(1) + "</font>"));
            mTvThirdOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + info.getName_list().get(2) + "</font>"));

        }

        // The card branch reads indexes 0 to 2 of both the card list and nameList, so it expects
        // three entries in each.
        if (record.getTarot_divination_card_model_list() != null && record.getTarot_divination_card_model_list().size() > 0) {
            final List<TarotCardEntity> cardEntities = record.getTarot_divination_card_model_list();
            loadCard(cardEntities.get(0).getSimple_tarot_card(), mIvFirstImage, 0, nameList.get(0));
            loadCard(cardEntities.get(1).getSimple_tarot_card(), mIvSecondImage, 1, nameList.get(1));
            loadCard(cardEntities.get(2).getSimple_tarot_card(), mIvThirdImage, 2, nameList.get(2));
        } else {
            // RecyclerView reuses holders, so images and click listeners left from an earlier
            // record are cleared when this record has no cards.
            for (ImageView iv : new ImageView[]{mIvFirstImage, mIvSecondImage, mIvThirdImage}) {
                iv.setImageDrawable(null);
                iv.setOnClickListener(null);
            }
        }
        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that isFastDoubleClick reports as too quick are dropped, so the detail
                // screen is not opened twice.
                if (ClickUtil.isFastDoubleClick()) return;
                TarotMultiActivity.startWithMultiType(context, record.getTarot_divination_id(), "s_3_1", "to_detail");
            }

        });
    }


    private void loadCard(final SimpleTarotCard card, final ImageView cardView, final int index, final String name) {
        ImageLoadUtil.displayTarotCardImage(context, card.getUrl(), cardView);
        // Direction 2 turns the image upside down (180°), and any other value resets it to 0,
        // which matters when a reused view was rotated before.
        cardView.setRotation(card.getDirection() == 2 ? 180 : 0);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // "-1" sits where the fragment passes a card's representation, and the slot label
                // sits where it passes the card title.
                ExplainActivity.startWithName(context, card, "-1", getStateLabel(index), name);
            }
        });
    }

    /**
     * Maps a slot index to a label: 0 gives "状况@", 1 to 3 give "状况", and any other index falls out
     * of the switch to "影响".
     */
    private String getStateLabel(int index) {
        switch (index) {
            case 0:
                return "状况@";
            case 1:
            case 2:
            case 3:
                return "状况";
        }
        return "影响";
    }
}
