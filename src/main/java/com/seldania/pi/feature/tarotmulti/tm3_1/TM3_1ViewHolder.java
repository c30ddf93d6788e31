/*
 * Renders one saved three-choice tarot reading as a list row: title, time, lock icon, seven card
 * images and three option labels. The constructor binds the views once. bindRecord then runs for
 * each record shown, and rows are recycled. bindRecord stores the record's name list in nameList
 * before loadCard uses it to label card slots 1 to 6. Tapping a card opens its explanation, and
 * tapping the check button opens the full reading.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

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

public class TM3_1ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view. Used for strings, image loading and starting activities.
     */
    Context context;
    @Bind(R.id.tv_time)
    TextView mTvTime;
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
    @Bind(R.id.tv_fifth_option)
    TextView mTvFifthOption;
    @Bind(R.id.tv_sixth_option)
    TextView mTvSixthOption;
    @Bind(R.id.tv_seventh_option)
    TextView mTvSeventhOption;
    @Bind(R.id.item_layout)
    ViewGroup mItemLayout;
    @Bind(R.id.iv_seventh_image)
    ImageView mIvSeventhImage;
    @Bind(R.id.layout_lock)
    ImageView mLayoutLock;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The choice names from the most recently bound record with multi type 3. This field is
     * replaced only in that case, so its value carries over between bindings.
     */
    List<String> nameList;
    @Bind(R.id.btn_check)
    TextView mBtnCheck;

    public TM3_1ViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Fills every @Bind field through the holder's ViewBinder. It must run before bindRecord
        // touches any view.
        ButterKnife.bind(this, itemView);
    }

    public void bindRecord(TarotRecordEntity entity, final int index) {
        // The row is highlighted only when isSelected is 1; any other value clears the highlight.
        mItemLayout.setSelected(entity.getIsSelected() == 1);
        // question_word is a format string; its placeholder receives the record's creation time.
        mTvTime.setText(String.format(context.getString(R.string.question_word), entity.getCreate_time()));
        // 锁定（status == 1）时显示锁图标
        mLayoutLock.setVisibility(entity.getStatus() == 1 ? View.VISIBLE : View.GONE);
        TarotMultiRelevantInfo tarotRelevantInfo = entity.getTarot_relevant_info();
        // Stays 0 when relevant info is null. In that case the title and option labels keep
        // whatever an earlier binding set.
        int multiType = 0;
        if (tarotRelevantInfo != null) {
            multiType = tarotRelevantInfo.getMulti_type();
            // Only multi type 3 sets the title suffix and the three option labels. These read
            // name_list entries 0, 1 and 2, so the list must hold at least three names.
            if (multiType == 3) {
                nameList = tarotRelevantInfo.getName_list();
                mTvTitle.setText(entity.getGoods_report_name() + "（三选一）");
                // Html.fromHtml renders the name in a colored font after the fixed prefix.
                mTvFifthOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + tarotRelevantInfo.getName_list().get(0) + "</font>"));
                mTvSixthOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + tarotRelevantInfo.getName_list().get(1) + "</font>"));
                mTvSeventhOption.setText(Html.fromHtml("选<font color='#00D7DD'>" + tarotRelevantInfo.getName_list().get(2) + "</font>"));
            }

        }

        // Slot 0 gets a fixed label. Slots 1 to 3 and slots 4 to 6 each cycle through names 0, 1
        // and 2. For example, slot 5 (the sixth image) is paired with nameList.get(1). A non-empty
        // card list is read at indexes 0 to 6.
        if (entity.getTarot_divination_card_model_list() != null && entity.getTarot_divination_card_model_list().size() > 0) {
            List<TarotCardEntity> cards = entity.getTarot_divination_card_model_list();
            loadCard(cards.get(0).getSimple_tarot_card(), mIvFirstImage, 0, "本人");
            loadCard(cards.get(1).getSimple_tarot_card(), mIvSecondImage, 1, nameList.get(0));
            loadCard(cards.get(2).getSimple_tarot_card(), mIvThirdImage, 2, nameList.get(1));
            loadCard(cards.get(3).getSimple_tarot_card(), mIvFourthImage, 3, nameList.get(2));
            loadCard(cards.get(4).getSimple_tarot_card(), mIvFifthImage, 4, nameList.get(0));
            loadCard(cards.get(5).getSimple_tarot_card(), mIvSixthImage, 5, nameList.get(1));
            loadCard(cards.get(6).getSimple_tarot_card(), mIvSeventhImage, 6, nameList.get(2));
        } else {
            // With no cards, each image and its click listener are cleared. This stops a recycled
            // row from showing or opening the previous record's cards.
            for (ImageView iv : new ImageView[]{mIvFirstImage, mIvSecondImage, mIvThirdImage, mIvFourthImage, mIvFifthImage, mIvSixthImage, mIvSeventhImage}) {
                iv.setImageDrawable(null);
                iv.setOnClickListener(null);
            }
        }
        // Each bind replaces the listener with one that holds this entity, so the button opens the
        // record currently shown.
        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before anything else happens.
                VdsAgent.onClick(this, v);
                // A rapid repeat tap is dropped, so one tap starts one detail screen.
                if(ClickUtil.isFastDoubleClick()){
                    return;
                }
                // Opens the multi-reading screen for this record's divination id, in type "3_1"
                // and "to_detail" mode.
                TarotMultiActivity.startWithMultiType(context,  entity.getTarot_divination_id(),"3_1", "to_detail");
            }
        });
    }

    /**
     * Loads the card image into the given slot. A direction value of 2 turns the image 180
     * degrees, and any other value clears the rotation. A tap opens the explanation with labels
     * chosen by slot index plus the person name for that slot; the index and name are kept in the
     * listener.
     */
    private void loadCard(SimpleTarotCard card, ImageView imageView, int index, String name) {
        ImageLoadUtil.displayTarotCardImage(context, card.getUrl(), imageView);
        imageView.setRotation(card.getDirection() == 2 ? 180 : 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ExplainActivity.startWithName(context, card, getLabelForIndex(index), getLabelForPosition(index), name);
            }
        });
    }

    /**
     * Index 0 returns its own label, indexes 1 to 3 share a second label, and 4 or higher returns
     * "影响". For example, index 5 returns "影响".
     */
    private String getLabelForPosition(int index) {
        switch (index) {
            case 0:
                return "状况@";
            case 1:
            case 2:
            case 3:
                return "状况";
            default:
                return "影响";
        }
    }

    /**
     * Applies the same index-to-label mapping as getLabelForPosition. The two results go to
     * ExplainActivity as separate arguments.
     */
    private String getLabelForIndex(int index) {
        switch (index) {
            case 0:
                return "状况@";
            case 1:
            case 2:
            case 3:
                return "状况";
            default:
                return "影响";
        }
    }

}
