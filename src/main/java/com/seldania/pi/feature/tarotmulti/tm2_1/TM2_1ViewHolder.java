/*
 * Renders one saved tarot record as a list row. bindRecord fills the title, time, lock image and
 * selection state from the record, then wires five card images and a check button. A card tap goes
 * through loadCard to ExplainActivity with a title and label chosen by the card's index. The
 * button opens TarotMultiActivity for the record's divination ID. The name list from the record's
 * relevant info is kept in a field so that the loadCard calls in the same bind can name the option
 * each card belongs to.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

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

public class TM2_1ViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.layout_lock)
    ImageView mLayoutLock;
    @Bind(R.id.btn_check)
    TextView mBtnCheck;
    @Bind(R.id.iv_first_image)
    ImageView mIvFirstImage;
    @Bind(R.id.iv_second_image)
    ImageView mIvSecondImage;
    @Bind(R.id.iv_third_image)
    ImageView mIvThirdImage;
    @Bind(R.id.iv_fourth_image)
    ImageView mIvFourthImage;
    @Bind(R.id.iv_fifth_image)
    ImageView mIvFifthImage;
    @Bind(R.id.tv_fourth_option)
    TextView mTvFourthOption;
    @Bind(R.id.tv_fifth_option)
    TextView mTvFifthOption;
    @Bind(R.id.item_layout)
    ViewGroup mItemLayout;
    /**
     * Taken from the item view in the constructor and used for string lookup, image loading and
     * starting activities.
     */
    Context context;
    /**
     * Assigned only when the record's multi_type is 2. Otherwise it keeps whatever an earlier bind
     * of this holder left in it.
     */
    List<String> nameList;

    public TM2_1ViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        // Binding fills every @Bind field through the matching binder, so no view field may be
        // used before this call.
        ButterKnife.bind(this, itemView);
    }

    public void bindRecord(TarotRecordEntity record, int position) {
        // A value of 1 marks the root layout selected and any other value clears it. Setting it on
        // every bind matters because recycled holders keep their previous state.
        mItemLayout.setSelected(record.getIsSelected() == 1);
        mTvTime.setText(String.format(context.getString(R.string.test_create_time), record.getCreate_time()));
        // Status 1 shows the lock image. Every other status removes it from the layout with GONE
        // rather than INVISIBLE.
        mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);
        TarotMultiRelevantInfo tarot_relevant_info = record.getTarot_relevant_info();
        if (tarot_relevant_info != null) {
            // Only multi_type 2 sets the title and both option labels. For other types those views
            // keep their earlier text.
            if (tarot_relevant_info.getMulti_type() == 2) {
                nameList = tarot_relevant_info.getName_list();
                mTvTitle.setText(record.getGoods_report_name() + "（二选一）");
                // Each name is wrapped in a font tag so that Html.fromHtml colours it #00D7DD
                // after the fixed prefix. Names at index 0 and 1 feed the fourth and fifth option
                // labels.
                mTvFourthOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + tarot_relevant_info.getName_list().get(0) + "</font>"));
                mTvFifthOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + tarot_relevant_info.getName_list().get(1) + "</font>"));
            }
        }

        if (record.getTarot_divination_card_model_list() != null && record.getTarot_divination_card_model_list().size() > 0) {
            List<TarotCardEntity> cardList = record.getTarot_divination_card_model_list();
            // The first card is the querent; the rest alternate between the two options
            loadCard(cardList.get(0).getSimple_tarot_card(), mIvFirstImage, 0, "本人");
            // The list must hold at least five cards and nameList at least two names, because
            // these indexes are read without checks. Cards 1 and 3 get the first name and cards 2
            // and 4 the second. For example, names [A, B] label images one to five as "本人", A, B,
            // A, B.
            loadCard(cardList.get(1).getSimple_tarot_card(), mIvSecondImage, 1, nameList.get(0));
            loadCard(cardList.get(2).getSimple_tarot_card(), mIvThirdImage, 2, nameList.get(1));
            loadCard(cardList.get(3).getSimple_tarot_card(), mIvFourthImage, 3, nameList.get(0));
            loadCard(cardList.get(4).getSimple_tarot_card(), mIvFifthImage, 4, nameList.get(1));
        } else {
            // With no cards, every image is cleared and its listener removed, so a recycled holder
            // neither shows a card from an earlier record nor reacts to taps.
            for (ImageView iv : new ImageView[]{mIvFirstImage, mIvSecondImage, mIvThirdImage, mIvFourthImage, mIvFifthImage}) {
                iv.setImageDrawable(null);
                iv.setOnClickListener(null);
            }
        }
        // Each bind replaces the previous listener with one that captures this record, so the
        // button opens the record bound last. Fast repeated taps are dropped via ClickUtil before
        // navigating with the "2_1" type and the "to_detail" marker.
        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                TarotMultiActivity.startWithMultiType(context, record.getTarot_divination_id(), "2_1", "to_detail");
            }
        });
    }


    /**
     * Loads the card image and sets its rotation from the card's direction: 2 gives 180 degrees,
     * anything else leaves it upright. The tap listener captures the card, its index and the owner
     * name so that ExplainActivity receives them later.
     */
    private void loadCard(SimpleTarotCard mCard, ImageView view, int position, String name) {
        ImageLoadUtil.displayTarotCardImage(context, mCard.getUrl(), view);
        view.setRotation(mCard.getDirection() == 2 ? 180 : 0);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ExplainActivity.startWithName(context, mCard, getPositionTitle(position), getPositionLabel(position), name);
            }
        });
    }

    /**
     * Maps the image index to a label. Index 0 gives "状况@", 1 and 2 give "状况", and any other index
     * (3 and 4 here) falls to "影响".
     */
    private String getPositionLabel(int position) {
        String text;
        switch (position) {
            case 0:
                text = "状况@";
                break;
            case 1:
            case 2:
                text = "状况";
                break;
            default:
                text = "影响";
                break;

        }
        return text;
    }

    /**
     * Uses the same mapping as getPositionLabel, so the title and label passed to ExplainActivity
     * are equal for any given index.
     */
    private String getPositionTitle(int position) {
        String text;
        switch (position) {
            case 0:
                text = "状况@";
                break;
            case 1:
            case 2:
                text = "状况";
                break;
            default:
                text = "影响";
                break;

        }
        return text;
    }
}
