/*
 * Shows one four-option tarot record as a list row: title, time, lock icon, nine card images and
 * four option labels. bindRecord fills the text views from the record and caches the four names
 * from the record's relevant info. It then calls bindCard once per card slot, pairing each image
 * with a card index and a name. bindCard loads the card image, sets its rotation and opens the
 * explanation screen on tap, while the check button opens the multi-record screen. nameList is
 * state shared between the info block and the card bindings that follow it, so the info block must
 * run first.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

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

public class TM4_1ViewHolder extends RecyclerView.ViewHolder {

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

    @Bind(R.id.iv_sixth_image)
    ImageView mIvSixthImage;
    @Bind(R.id.iv_seventh_image)
    ImageView mIvSeventhImage;
    @Bind(R.id.iv_eight_image)
    ImageView mIvEightImage;
    @Bind(R.id.iv_ninth_image)
    ImageView mIvNinthImage;
    @Bind(R.id.tv_sixth_option)
    TextView mTvSixthOption;
    @Bind(R.id.tv_seventh_option)
    TextView mTvSeventhOption;
    @Bind(R.id.tv_eight_option)
    TextView mTvEightOption;
    @Bind(R.id.tv_ninth_option)
    TextView mTvNinthOption;

    @Bind(R.id.item_layout)
    ViewGroup mItemLayout;

    /**
     * Taken from the item view. Used for string lookup, image loading and starting activities.
     */
    Context context;

    public TM4_1ViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Fills every @Bind field from itemView. Until this runs, all of them are null.
        ButterKnife.bind(this, itemView);

    }

    /**
     * Holds the four names from the last bound record with multi type 4. It is kept across binds,
     * so a record of another type reuses the previous record's names.
     */
    List<String> nameList;

    /**
     * position is not read here. Each call resets selection, time, lock and listeners, which
     * matters because the holder is recycled for other records.
     */
    public void bindRecord(final TarotRecordEntity record, int position) {
        // isSelected is an int flag. Only 1 marks the row selected; any other value clears the
        // selection.
        mItemLayout.setSelected(record.getIsSelected() == 1);
        mTvTime.setText(String.format(context.getString(R.string.tarot_ordered_time_formatter), record.getCreate_time()));
        // GONE rather than INVISIBLE lets the layout close the icon's space when status is not 1.
        mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);

        TarotMultiRelevantInfo info = record.getTarot_relevant_info();
        // The title, the labels and nameList change only for multi type 4. Otherwise they keep
        // whatever a previous record set.
        if (info != null && info.getMulti_type() == 4) {
            nameList = info.getName_list();
            mTvTitle.setText(record.getGoods_report_name() + "（四选一）");
            // Each label wraps a name in a colored font tag parsed by Html.fromHtml. For example,
            // a name list [A, B, C, D] puts A on the sixth label through D on the ninth.
            mTvSixthOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + info.getName_list().get(0) + "</font>"));
            mTvSeventhOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + info.getName_list().get(1) + "</font>"));
            mTvEightOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + info.getName_list().get(2) + "</font>"));
            mTvNinthOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + info.getName_list().get(3) + "</font>"));
        }

        if (record.getTarot_divination_card_model_list() != null && record.getTarot_divination_card_model_list().size() > 0) {
            List<TarotCardEntity> cards = record.getTarot_divination_card_model_list();

            // Index 0 gets the fixed first label as its name. Indexes 1 to 4, and again 5 to 8,
            // each walk the four names in order, so name k labels both card k+1 and card k+5. For
            // example, nameList.get(2) goes to cards 3 and 7.
            bindCard(cards.get(0).getSimple_tarot_card(), mIvFirstImage, 0, "本人");
            bindCard(cards.get(1).getSimple_tarot_card(), mIvSecondImage, 1, nameList.get(0));
            bindCard(cards.get(2).getSimple_tarot_card(), mIvThirdImage, 2, nameList.get(1));
            bindCard(cards.get(3).getSimple_tarot_card(), mIvFourthImage, 3, nameList.get(2));
            bindCard(cards.get(4).getSimple_tarot_card(), mIvFifthImage, 4, nameList.get(3));
            bindCard(cards.get(5).getSimple_tarot_card(), mIvSixthImage, 5, nameList.get(0));
            bindCard(cards.get(6).getSimple_tarot_card(), mIvSeventhImage, 6, nameList.get(1));
            bindCard(cards.get(7).getSimple_tarot_card(), mIvEightImage, 7, nameList.get(2));
            bindCard(cards.get(8).getSimple_tarot_card(), mIvNinthImage, 8, nameList.get(3));
        } else {
            // With no cards, every image is cleared and made untappable. This keeps a recycled row
            // from showing a card of its previous record.
            for (ImageView iv : new ImageView[]{mIvFirstImage, mIvSecondImage, mIvThirdImage, mIvFourthImage, mIvFifthImage, mIvSixthImage,
                    mIvSeventhImage, mIvEightImage, mIvNinthImage}) {
                iv.setImageDrawable(null);
                iv.setOnClickListener(null);
            }
        }

        // A new listener replaces the old one on each bind, so the captured record is always the
        // one bound last.
        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A rapid second tap is ignored when ClickUtil.isFastDoubleClick reports true.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Opens the multi-record screen for this record's divination id, with the fixed
                // type "4_1" and mode "to_detail".
                TarotMultiActivity.startWithMultiType(context, record.getTarot_divination_id(),
                        "4_1", "to_detail");
            }
        });
    }

    /**
     * position picks both labels passed to the explanation screen. tarotCard must be non-null,
     * since its url and direction are read at once.
     */
    private void bindCard(final SimpleTarotCard tarotCard, ImageView imageView, final int position,
                          final String name) {
        ImageLoadUtil.displayTarotCardImage(context, tarotCard.getUrl(),
                imageView);
        // Direction 2 draws the image rotated 180 degrees. Any other value resets rotation to 0,
        // which also undoes a previous record's rotation on a recycled view.
        imageView.setRotation(tarotCard.getDirection() == 2 ? 180 : 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ExplainActivity.startWithName(context, tarotCard, getOptionLabel(position), getPositionLabel(position), name);
            }
        });
    }

    /**
     * Maps a card index to a label. Index 0 gives the first label, 1 to 4 give the second, and 5
     * to 8 or any other value give the third.
     */
    private String getPositionLabel(int position) {
        String option;
        switch (position) {
            case 0:
                option = "状况@";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                option = "状况";
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                option = "影响";
                break;
        }
        return option;
    }

    /**
     * Returns the same mapping as getPositionLabel. bindCard passes this result as the option
     * label and the other as the position label.
     */
    private String getOptionLabel(int position) {
        String option;
        switch (position) {
            case 0:
                option = "状况@";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                option = "状况";
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                option = "影响";
                break;
        }
        return option;
    }
}
