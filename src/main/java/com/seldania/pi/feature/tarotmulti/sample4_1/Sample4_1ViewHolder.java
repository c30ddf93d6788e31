/*
 * Fills one list row for a four-option multi tarot record. The row shows the order time, a lock
 * marker, a title, four colored option names and four card images; tapping a card opens an
 * explanation screen and tapping the check button opens the multi detail screen. The constructor
 * binds the views once, and bindRecord runs for each record shown. bindRecord stores the option
 * names in nameList and passes each name into loadCard, which attaches it to that card's click
 * handler.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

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

public class Sample4_1ViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.layout_lock)
    ImageView mLayoutLock;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.btn_check)
    TextView mBtnCheck;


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

    @Bind(R.id.tv_fourth_option)
    TextView mTvFourthOption;
    @Bind(R.id.iv_fourth_image)
    ImageView mIvFourthImage;

    @Bind(R.id.item_layout)
    ViewGroup mItemLayout;


    /**
     * Taken from the item view, this context is used to format strings, load images and start
     * activities.
     */
    Context context;

    /**
     * Assigned only when a bound record has multi type 4, so it holds the names from the last such
     * record bound to this holder.
     */
    List<String> nameList;


    public Sample4_1ViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The views must be bound here, before any bindRecord call touches the fields.
        ButterKnife.bind(this, itemView);
    }

    public void bindRecord(final TarotRecordEntity record, int pos) {
        // Only an isSelected value of 1 marks the row selected; any other value clears it, so a
        // recycled row does not keep the selection of its previous record.
        mItemLayout.setSelected(record.getIsSelected() == 1);
        // The record's create time is inserted into the str_order_time format string.
        mTvTime.setText(String.format(context.getString(R.string.str_order_time), record.getCreate_time()));

        // The lock is shown only for status 1; GONE also removes it from the layout for every
        // other status.
        mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);

        TarotMultiRelevantInfo relevant = record.getTarot_relevant_info();
        // The title suffix and the four option labels are set only for multi type 4, and indices 0
        // to 3 of the name list are read, so that list needs at least four names.
        if (relevant != null && relevant.getMulti_type() == 4) {
            nameList = relevant.getName_list();

            mTvTitle.setText(record.getGoods_report_name() + "（四选一）");

            // Each label is a fixed prefix followed by the name in color #00D7DD, rendered through
            // Html.fromHtml; for example, name "A" becomes the prefix plus a colored "A".
            mTvFirstOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + relevant.getName_list().get(0) + "</font>"));
            mTvSecondOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + relevant.getName_list().get(1) + "</font>"));
            mTvThirdOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + relevant.getName_list().get(2) + "</font>"));
            mTvFourthOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + relevant.getName_list().get(3) + "</font>"));
        }

        // Card i is paired with image i and name i for i from 0 to 3, so a non-empty card list
        // needs at least four cards.
        if (record.getTarot_divination_card_model_list() != null && record.getTarot_divination_card_model_list().size() > 0) {
            List<TarotCardEntity> tarotCardEntities = record.getTarot_divination_card_model_list();
            loadCard(tarotCardEntities.get(0).getSimple_tarot_card(), mIvFirstImage, 0, nameList.get(0));
            loadCard(tarotCardEntities.get(1).getSimple_tarot_card(), mIvSecondImage, 1, nameList.get(1));
            loadCard(tarotCardEntities.get(2).getSimple_tarot_card(), mIvThirdImage, 2, nameList.get(2));
            loadCard(tarotCardEntities.get(3).getSimple_tarot_card(), mIvFourthImage, 3, nameList.get(3));
        } else {
            // Without cards, each image and its click listener are cleared, so a recycled row
            // neither shows nor opens the cards of an earlier record.
            for (ImageView iv : new ImageView[]{mIvFirstImage, mIvSecondImage, mIvThirdImage, mIvFourthImage}) {
                iv.setImageDrawable(null);
                iv.setOnClickListener(null);
            }
        }

        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Rapid repeated taps are dropped, so one tap opens one detail screen.
                if (ClickUtil.isFastDoubleClick()) return;
                TarotMultiActivity.startWithMultiType(context, record.getTarot_divination_id(), "s_4_1", "to_detail");
            }
        });

    }

    /**
     * Loads the card picture into the given image and sets its rotation. It then makes a tap open
     * the explanation screen with the card, the option name and a label chosen by position.
     */
    private void loadCard(final SimpleTarotCard card, ImageView imageView, final int position, final String name) {
        ImageLoadUtil.displayTarotCardImage(context, card.getUrl(), imageView);
        // A direction value of 2 draws the image upside down; any other value resets the rotation
        // to 0, which matters for recycled views.
        imageView.setRotation(card.getDirection() == 2 ? 180 : 0);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ExplainActivity.startWithName(context, card, "-1", getOptionLabel(position), name);
            }
        });

    }

    // Label passed to the explanation screen for the card at the given position.
    private String getOptionLabel(int position) {
        // Position 0 gets "状况@", positions 1 to 4 get "状况", and any other position gets "影响"; for
        // example, the third image (position 2) gets "状况".
        switch (position) {
            case 0:
                return "状况@";
            case 1:
            case 2:
            case 3:
            case 4:
                return "状况";
            default:
                return "影响";
        }
    }
}
