/*
 * Binds one six-card yearly tarot record into a list row. bindRecord sets selection, a title
 * chosen by report id and by SessionManager's isHuawei() flag, the date and the lock. It then
 * passes each of the first six cards with its slot index to bindCardImage. bindCardImage loads and
 * orients a card and, on tap, opens an explanation whose two labels come from getTitleByIndex and
 * getAltTitleByIndex for that slot. The check button opens the yearly screen for the four tlny
 * report ids and the reading screen for others.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.feature.tarotyear.ui.activity.TarotYearActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.List;

public class TarotYearViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_title)TextView mTvTitle;
    @Bind(R.id.tv_time)TextView mTvTime;
    @Bind(R.id.iv_first_card)ImageView mIvFirstCard;
    @Bind(R.id.iv_second_card)ImageView mIvSecondCard;
    @Bind(R.id.iv_third_card)ImageView mIvThirdCard;
    @Bind(R.id.iv_fourth_card)ImageView mIvFourthCard;
    @Bind(R.id.iv_fifth_card)ImageView mIvFifthCard;
    @Bind(R.id.iv_sixth_card)ImageView mIvSixthCard;
    @Bind(R.id.layout_lock)ImageView mLayoutLock;
    @Bind(R.id.btn_check)TextView mBtnCheck;
    @Bind(R.id.item_layout)ViewGroup mItemLayout;
    Context context;

    /**
     * The context is taken from the item view before binding and is later used for string
     * formatting and for starting activities.
     */
    public TarotYearViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);

    }

    /**
     * Slots 0 to 4 map to tarot_month_title1 to 5, and any other index, slot 5 included, falls
     * back to tarot_month_title0. When isHuawei() is true this returns the alternate set instead.
     * On that path both labels passed to ExplainActivity are therefore the same string; for
     * example, slot 2 gives tarot_month_title23 twice.
     */
    private String getTitleByIndex(int index) {
        if(SessionManager.getInstance().isHuawei()) {
            return getAltTitleByIndex(index);
        }
        String title = "";
        switch (index) {
            case 0:
                title = App.getInstance().getString(R.string.tarot_month_title1);
                break;
            case 1:
                title = App.getInstance().getString(R.string.tarot_month_title2);
                break;
            case 2:
                title = App.getInstance().getString(R.string.tarot_month_title3);
                break;
            case 3:
                title = App.getInstance().getString(R.string.tarot_month_title4);
                break;
            case 4:
                title = App.getInstance().getString(R.string.tarot_month_title5);
                break;
            default:
                title = App.getInstance().getString(R.string.tarot_month_title0);
                break;
        }
        return title;
    }

    public void bindRecord(final TarotRecordEntity record, final int position) {

        // The row is selected only when isSelected is exactly 1.
        mItemLayout.setSelected(record.getIsSelected() == 1);
        // For tlny001, 003 and 004 under isHuawei(), the title is set only when the name contains
        // 运势, and every 运势 is replaced with 解读. If the name lacks it, mTvTitle is not set in this
        // call. For report ids outside the four tlny values the title is not set here at all.
        if(record.getGoods_report_id().equals("tlny001") || record.getGoods_report_id().equals("tlny003") || record.getGoods_report_id().equals("tlny004")) {
            if(SessionManager.getInstance().isHuawei()) {
                if(record.getGoods_report_name().indexOf("运势") != -1) {
                    String title = record.getGoods_report_name().replace("运势", "解读");
                    mTvTitle.setText(title);
                }
            } else {
                mTvTitle.setText(record.getGoods_report_name());
            }
        } else if(record.getGoods_report_id().equals("tlny002")) {
            if(SessionManager.getInstance().isHuawei()) {
                String title = record.getGoods_report_name().replace("运势", "趋势");
                mTvTitle.setText(title);
            } else {
                mTvTitle.setText(record.getGoods_report_name());
            }
        }

        // The date resource is a format pattern with create_time as its argument.
        mTvTime.setText(String.format(context.getString(R.string.xianglivipmainactivity_date), record.getCreate_time()));
        // Status 1 shows the lock; every other status hides it.
        mLayoutLock.setVisibility(record.getStatus() == 1 ? View.VISIBLE : View.GONE);
        // The list must hold at least six cards. Index i goes to the i-th image view and is also
        // the slot that selects that card's explanation labels.
        List<TarotCardEntity> cards = record.getTarot_divination_card_model_list();
        bindCardImage(cards.get(0).getSimple_tarot_card(), mIvFirstCard, 0);
        bindCardImage(cards.get(1).getSimple_tarot_card(), mIvSecondCard, 1);
        bindCardImage(cards.get(2).getSimple_tarot_card(), mIvThirdCard, 2);
        bindCardImage(cards.get(3).getSimple_tarot_card(), mIvFourthCard, 3);
        bindCardImage(cards.get(4).getSimple_tarot_card(), mIvFifthCard, 4);
        bindCardImage(cards.get(5).getSimple_tarot_card(), mIvSixthCard, 5);
        mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Every listed id sets isSimpleDetail, so the four tlny reports open the yearly
                // screen with 2 whatever their status. Only other ids reach the status check.
                boolean isSimpleDetail = false;
                switch (record.getGoods_report_id()) {
                    case "tlny001":
                        isSimpleDetail = true;
                        break;
                    case "tlny003":
                        isSimpleDetail = true;
                        break;
                    case "tlny004":
                        isSimpleDetail = true;
                        break;
                    case "tlny002":
                        isSimpleDetail = true;
                        break;
                }

                if(isSimpleDetail) {
                    TarotYearActivity.launchByDataId(context, record.getTarot_divination_id(), 2);
                } else {
                    // Status 1 opens the reading with 2 and status 2 opens it with 3. Any other
                    // status does nothing on tap.
                    if(record.getStatus() == 1) {
                        TarotReadingActivity.launchFromString(TarotYearViewHolder.this.context, record.getTarot_divination_id(), 2, position);
                    } else if(record.getStatus() == 2) {
                        TarotReadingActivity.launchFromString(TarotYearViewHolder.this.context, record.getTarot_divination_id(), 3, position);
                    }
                }
            }
        });

    }

    /**
     * position here is the card slot 0 to 5, not the adapter position, and it picks the labels
     * when the tap happens. Direction 2 rotates the image 180 degrees; any other value resets it
     * to upright, which matters for recycled views.
     */
    private void bindCardImage(final SimpleTarotCard card, ImageView iv, final int position) {
        ImageLoadUtil.displayTarotCardImage(context, card.getUrl(), iv);
        iv.setRotation(card.getDirection() == 2 ? 180 : 0);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ExplainActivity.start(context, card, getTitleByIndex(position), getAltTitleByIndex(position));
            }
        });
    }

    /**
     * Alternate labels: slots 0 to 4 map to tarot_month_title21 to 25, and any other index maps to
     * tarot_month_title20.
     */
    private String getAltTitleByIndex(int index) {
        String title = "";
        switch (index) {
            case 0:
                title = App.getInstance().getString(R.string.tarot_month_title21);
                break;
            case 1:
                title = App.getInstance().getString(R.string.tarot_month_title22);
                break;
            case 2:
                title = App.getInstance().getString(R.string.tarot_month_title23);
                break;
            case 3:
                title = App.getInstance().getString(R.string.tarot_month_title24);
                break;
            case 4:
                title = App.getInstance().getString(R.string.tarot_month_title25);
                break;
            default:
                title = App.getInstance().getString(R.string.tarot_month_title20);
                break;
        }
        return title;
    }
}
