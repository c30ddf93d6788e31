/*
 * Shows the full result screen for a two-option tarot reading: a title, an explanation text, the
 * self card with its orientation, two detail panels for the two options, a recommendation block,
 * and a buy bar that can appear while scrolling. init inflates the layout, binds the views and
 * wires the scroll and buy listeners. The host then sets the names, the card callback and the
 * data, and calls showCard for orders 1 to 5. showCard passes each card to the nested top view and
 * also fills either the self-card area or one of the detail panels by reading nameList, so
 * setNameList must come first.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotMultiCardExplanEntity;
import com.seldania.pi.data.model.tarot.TarotMultiRecodeEntity;
import com.seldania.pi.feature.tarotmulti.TMCardDetailView;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.tarot.TarotMoreRecommendLayout;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class TM2_1_ResultView extends FrameLayout {
    @Bind(R.id.fl_buy_layout)
    FrameLayout mBuyLayout;
    @Bind(R.id.tarot_more_recommend)
    TarotMoreRecommendLayout mMoreRecommendLayout;
    @Bind(R.id.tm_top_view)
    TM2_1_ResultTopView mTMResultTopView;
    @Bind(R.id.tarot_scroll_view)
    CustomScrollView mTarotScrollView;
    @Bind(R.id.tv_tarot_title)
    TextView mTvTarotTitle;
    Context context;
    /**
     * Called on every tap of the buy bar; taps are ignored while it is null.
     */
    SimpleCallback buyClickListener;
    /**
     * Holds the last value computed in the scroll listener and is only used for the visibility
     * check.
     */
    int scrollOffset = 0;
    /**
     * While this is false, scrolling leaves the buy bar's visibility untouched.
     */
    boolean showBuyLayoutOnScroll;
    CardActionCallback cardListener;
    /**
     * The card shown with order 1. The self-card image ignores taps until it is set.
     */
    TarotCardEntity currentCard;
    //解说
    TextView explanText;
    //照片
    ImageView placeholderImage, selfCardImage;
    //首层
    TextView firstCardText;
    //详情
    TMCardDetailView firstDetailView, secondDetailView;
    //选项的名字
    List<String> nameList;

    public TM2_1_ResultView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_tm2_1_result, this);
        //调用findViewById（）等方法必须放在上面这句话后面
        ButterKnife.bind(this);
        bindViews();
        mTarotScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
                if (!showBuyLayoutOnScroll) {
                    return;
                }
                // The offset is ten times ScreenUtil.px2dip of the vertical scroll. The bar
                // therefore appears once that conversion reaches 200 (10 × 200 = 2000) and hides
                // again below it.
                scrollOffset = 10 * ScreenUtil.px2dip(TM2_1_ResultView.this.context, y);
                int visibility = scrollOffset >= 2000 ? VISIBLE : GONE;
                mBuyLayout.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(mBuyLayout, visibility);
            }
        });
        mBuyLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (buyClickListener != null) {
                    buyClickListener.onDone();
                }
            }
        });
    }

    private void bindViews() {
        TextView textView = (TextView) findViewById(R.id.d_tv_title);
        explanText = (TextView) findViewById(R.id.tm_result_explan_text);
        selfCardImage = (ImageView) findViewById(R.id.iv_self_card_icon);
        firstCardText = (TextView) findViewById(R.id.tv_first_card_text);
        placeholderImage = (ImageView) findViewById(R.id.iv_placeholder_image);
        firstDetailView = (TMCardDetailView) findViewById(R.id.tm_card_detail_1);
        secondDetailView = (TMCardDetailView) findViewById(R.id.tm_card_detail_2);
        // Both panels get a top line, and only the first also gets a bottom line.
        firstDetailView.showTopLine();
        firstDetailView.showBottomLine();
        secondDetailView.showTopLine();
        selfCardImage.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (currentCard == null) {
                    return;
                }
                // Drops a tap that ClickUtil reports as too close to the previous one, so the
                // callback does not fire twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                currentCard.getSimple_tarot_card().setRepresentation("状况");
                currentCard.getSimple_tarot_card().setCard_title("状况");
                cardListener.onCardAction(currentCard.getSimple_tarot_card(), "本人");
            }
        });
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        if (mTarotScrollView != null) {
            mTarotScrollView.smoothScrollTo(0, 0);
        }
    }


    /**
     * Returns without changes when data or its item list is null. The list needs at least five
     * items: item 0 fills the explanation, items 1 and 3 go to the first panel, and items 2 and 4
     * go to the second.
     */
    public void setData(TarotMultiRecodeEntity data) {
        if (data == null || data.getTarot_multi_select_item_list() == null) {
            return;
        }
        mTvTarotTitle.setText(getTitleForCode(data.getGoods_report_id()));
        List<TarotMultiCardExplanEntity> list = data.getTarot_multi_select_item_list();
        explanText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(explanText, View.VISIBLE);
        placeholderImage.setVisibility(View.GONE);
        SpannableStringBuilder ssb = new SpannableStringBuilder("缩进" + list.get(0).getResult());
        // The two prepended characters get the colour 0x00000000, whose alpha is zero. They take
        // up space but stay invisible, which indents the first line.
        ssb.setSpan(new ForegroundColorSpan(0x00000000), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        explanText.setText(ssb);
        firstDetailView.setExplanations(list.get(1), list.get(3));
        secondDetailView.setExplanations(list.get(2), list.get(4));
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
        mTMResultTopView.setNameList(nameList);
    }

    public void setOnBuyClickListener(SimpleCallback listener) {
        buyClickListener = listener;
    }

    /**
     * Passes the same callback to the top view and both panels. Set it before showCard so the top
     * view attaches its click handlers.
     */
    public void setOnCardListener(CardActionCallback listener) {
        cardListener = listener;
        mTMResultTopView.setOnCardListener(listener);
        firstDetailView.setOnCardListener(listener);
        secondDetailView.setOnCardListener(listener);
    }

    public void setReportTitle(String goodsReportId) {
        mTvTarotTitle.setText(getTitleForCode(goodsReportId));
    }

    public TM2_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TM2_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void showMoreRecommend(String reportId, List<TarotLabelDetail> detailList) {
        if (mMoreRecommendLayout != null) {
            mMoreRecommendLayout.setRecommendData(reportId,detailList);
        }
    }

    /**
     * Maps tlms001 and tlms002 to their titles; any other id gives an empty title.
     */
    private String getTitleForCode(String reportId) {
        if (reportId.equals("tlms001")) {
            return "跟谁交往会更好(二选一)";
        } else if (reportId.equals("tlms002")) {
            return "选择哪个工作机会更好(二选一)";
        }
        return "";
    }

    public void showCard(TarotCardEntity tarotCardEntity, int order) {
        mTMResultTopView.bindCard(tarotCardEntity, order);
        // Orders 2 and 4 go to the first panel with option name 0, and orders 3 and 5 go to the
        // second panel with option name 1. For example, order 4 calls
        // firstDetailView.showInfluence with nameList.get(0).
        if (order == 1) {
            this.currentCard = tarotCardEntity;
            showCardDetail(tarotCardEntity, selfCardImage, firstCardText);
        } else if (order == 2) {
            firstDetailView.showSituation(nameList.get(0), tarotCardEntity.getSimple_tarot_card());
        } else if (order == 3) {
            secondDetailView.showSituation(nameList.get(1), tarotCardEntity.getSimple_tarot_card());
        } else if (order == 4) {
            firstDetailView.showInfluence(nameList.get(0), tarotCardEntity.getSimple_tarot_card());
        } else if (order == 5) {
            secondDetailView.showInfluence(nameList.get(1), tarotCardEntity.getSimple_tarot_card());
        }
    }

    /**
     * Direction 2 means reversed: the image turns 180 degrees and the text shows the card id with
     * 逆位 on a second line. Any other direction shows the card upright with 正位.
     */
    private void showCardDetail(TarotCardEntity card, ImageView image, TextView text) {
        String url = card.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, image);
        if (card.getDirection() == 2) {
            image.setRotation(180f);
            text.setText(card.getCard_id() + "\n逆位");
        } else {
            image.setRotation(0f);
            text.setText(card.getCard_id() + "\n正位");
        }
    }

    public void setShowBuyLayoutOnScroll(boolean state) {
        this.showBuyLayoutOnScroll = state;
    }

    /**
     * Hides the bar only for now. If scroll-driven display is still on, the next scroll past the
     * threshold shows it again.
     */
    public void hideBuyLayout() {
        mBuyLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mBuyLayout, GONE);
    }
}
