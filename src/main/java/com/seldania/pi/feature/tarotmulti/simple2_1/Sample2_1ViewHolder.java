/*
 * Shows one saved two-choice tarot reading as a list row and wires its clicks. bindRecord fills
 * the row from a TarotRecordEntity: title, time, lock and selection state, the two option labels
 * and the two card images. nameList carries the option names from that step into the card titles
 * that loadCard passes on. Tapping a card opens the explanation screen for it, and tapping the
 * check button opens the reading's detail screen.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class Sample2_1ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.layout_lock)
    ImageView mLayoutLock;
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
    @Bind(R.id.item_layout)
    ViewGroup mItemLayout;
    /**
     * Taken from the row view in the constructor and used for string resources, image loading and
     * starting screens.
     */
    Context context;
    /**
     * Holds the name list of the bound record when it has multi_type 2, else null. The card titles
     * below read from it.
     */
    List<String> nameList;

    public Sample2_1ViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * A recycled holder is rebound to other records, so each branch below sets or clears every
     * view it touches. The else branches blank titles, options, images and click listeners so
     * nothing from the previous record stays visible.
     */
    public void bindRecord(final TarotRecordEntity record, final int p) {
        mItemLayout.setSelected(record.getIsSelected() == 1);
        mTvTime.setText(String.format(context.getString(R.string.history_time), record.getCreate_time()));
        mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);

        TarotMultiRelevantInfo multiRelevantInfo = record.getTarot_relevant_info();
        // Only multi_type 2 gets the option names. For it the name list must hold at least two
        // entries, since indexes 0 and 1 are read.
        if (multiRelevantInfo != null && multiRelevantInfo.getMulti_type() == 2) {
            nameList = multiRelevantInfo.getName_list();
            mTvTitle.setText(record.getGoods_report_name() + "（二选一）");
            mTvFirstOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + multiRelevantInfo.getName_list().get(0) + "</font>"));
            mTvSecondOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + multiRelevantInfo.getName_list().get(1) + "</font>"));
        } else {
            nameList = null;
            mTvTitle.setText(record.getGoods_report_name());
            mTvFirstOption.setText("");
            mTvSecondOption.setText("");
        }

        if (record.getTarot_divination_card_model_list() != null && record.getTarot_divination_card_model_list().size() > 0) {
            List<TarotCardEntity> cardEntityList = record.getTarot_divination_card_model_list();
            // Each card title uses the option at the same index, or an empty string when the
            // record is not of type 2.
            loadCard(cardEntityList.get(0).getSimple_tarot_card(), mIvFirstImage, 0, nameList != null ? nameList.get(0) : "");
            loadCard(cardEntityList.get(1).getSimple_tarot_card(), mIvSecondImage, 1, nameList != null ? nameList.get(1) : "");
        } else {
            for (ImageView iv : new ImageView[]{mIvFirstImage, mIvSecondImage}) {
                iv.setImageDrawable(null);
                iv.setOnClickListener(null);
            }
        }

        mBtnCheck.setOnClickListener(v -> {
            // Drops a tap that isFastDoubleClick reports as too soon after the last one, so the
            // detail screen is not opened twice.
            if (ClickUtil.isFastDoubleClick())
                return;

            TarotMultiActivity.startWithMultiType(context, record.getTarot_divination_id(), "s_2_1", "to_detail");
        });
    }

    /**
     * Shows the card image and turns it upside down when the card's direction is 2. On tap it
     * opens the explanation screen with "-1", the label for this position and the option title.
     */
    private void loadCard(SimpleTarotCard card, ImageView imageView, int position, String title) {
        ImageLoadUtil.displayTarotCardImage(context, card.getUrl(), imageView);
        imageView.setRotation(card.getDirection() == 2 ? 180f : 0);
        imageView.setOnClickListener(v -> ExplainActivity.startWithName(context, card, "-1", getLabel(position), title));
    }

    /**
     * Maps a card position to its label. 0 gives the string ending in @, 1 and 2 give the same
     * plain label, and any other position keeps the default set before the switch.
     */
    private String getLabel(int size) {
        String label = "影响";
        switch (size) {
            case 0:
                label = "状况@";
                break;
            case 1:
                label = "状况";
                break;
            case 2:
                label = "状况";
                break;
        }
        return label;
    }
}
