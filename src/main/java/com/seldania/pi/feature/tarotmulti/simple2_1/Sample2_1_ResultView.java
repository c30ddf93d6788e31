/*
 * Shows the outcome of a two-card tarot reading in a FrameLayout: a top card strip, a scroll area
 * holding two card detail views, a title, a recommendation list and a buy button. Callers feed it
 * through setNameList, setData and setCardData. setCardData reads nameList, so setNameList must
 * come first. Scrolling is ignored until setScrollReady(true). After that, the scroll position
 * alone decides whether the buy layout shows, and tapping it calls the stored SimpleCallback.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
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
import com.seldania.pi.feature.tarotmulti.TMCardSimpleDetailView;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.tarot.TarotMoreRecommendLayout;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class Sample2_1_ResultView extends FrameLayout {

    List<String> nameList;
    @Bind(R.id.chosen_tarot_cards_view)
    Sample2_1_ResultTopView mTMResultTopView;
    @Bind(R.id.tarot_detail_layout)
    CustomScrollView mTarotScrollView;
    @Bind(R.id.buy_layout)
    FrameLayout mBuyLayout;
    @Bind(R.id.tarot_recommend_tarot)
    TarotMoreRecommendLayout mMoreRecommendLayout;
    @Bind(R.id.tarot_title)
    TextView mTvTarotTitle;

    /**
     * Gates the scroll listener; while false, scrolling leaves the buy layout's visibility
     * unchanged.
     */
    boolean scrollReady;
    /**
     * Last computed scroll measure: px2dip of the vertical offset times ten, compared against
     * 2000.
     */
    int scrollOffset = 0;
    SimpleCallback buyClickListener;

    Context context;

    TMCardSimpleDetailView firstCard;
    TMCardSimpleDetailView secondCard;

    public Sample2_1_ResultView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    public Sample2_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public Sample2_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind and findViewById can find
     * the views. Binding must finish before mTarotScrollView and mBuyLayout get their listeners.
     */
    private void initView(Context context) {
        this.context = context;
        this.inflate(context, R.layout.view_sample2_1_result, this);
        ButterKnife.bind(this);
        initCards();
        mTarotScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                if (!scrollReady) return;
                // Example: if px2dip returns 200 for y, scrollOffset is 2000 and the buy layout
                // becomes visible. At 199 it is 1990 and the layout is hidden, so scrolling back
                // up hides it again.
                scrollOffset = ScreenUtil.px2dip(Sample2_1_ResultView.this.context, y) * 10;
                // show the buy button once the user has scrolled far enough
                int visibility = scrollOffset >= 2000 ? View.VISIBLE : View.GONE;
                mBuyLayout.setVisibility(visibility);
                // Reports the visibility change to the GrowingIO agent alongside the real change.
                VdsAgent.onSetViewVisibility(mBuyLayout, visibility);
            }
        });
        mBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A click before setOnBuyClickListener has been called does nothing.
                if (null != buyClickListener)
                    buyClickListener.onDone();
            }
        });
    }

    /**
     * Both detail views come from the inflated layout; both get a top line, and only the first
     * also gets a bottom line.
     */
    private void initCards() {
        firstCard = (TMCardSimpleDetailView) this.findViewById(R.id.card_detail_1);
        secondCard = (TMCardSimpleDetailView) this.findViewById(R.id.card_detail_2);
        firstCard.showTopLine();
        firstCard.showBottomLine();
        secondCard.showTopLine();
    }

    public void scrollToTop() {
        if (null != mTarotScrollView)
            mTarotScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Returns without change when the record or its item list is null. Otherwise the list must
     * hold at least two entries. The first goes to firstCard and the second to secondCard; any
     * further entries are not shown.
     */
    public void setData(TarotMultiRecodeEntity recodeEntity) {
        if (null == recodeEntity ||
                null == recodeEntity.getTarot_multi_select_item_list()) {
            return;
        }
        mTvTarotTitle.setText(getReportTitle(recodeEntity.getGoods_report_id()));
        List<TarotMultiCardExplanEntity> cardEntities = recodeEntity.getTarot_multi_select_item_list();
        TarotMultiCardExplanEntity card = cardEntities.get(0);
        firstCard.setData(card);
        card = cardEntities.get(1);
        secondCard.setData(card);
    }

    /**
     * Keeps the names for setCardData, which picks name 0 for card 1 and name 1 for card 2, and
     * also passes them to the top view.
     */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
        mTMResultTopView.setNameList(nameList);
    }

    public void setOnBuyClickListener(SimpleCallback callback) {
        buyClickListener = callback;
    }

    /**
     * One listener is shared by the top view and both detail cards.
     */
    public void setOnCardListener(CardActionCallback listener) {
        mTMResultTopView.setOnCardListener(listener);
        firstCard.setOnCardListener(listener);
        secondCard.setOnCardListener(listener);
    }

    public void setReportTitle(String reportId) {
        mTvTarotTitle.setText(getReportTitle(reportId));
    }

    public void setRecommendData(String reportId, List<TarotLabelDetail> cards) {
        if (null != mMoreRecommendLayout)
            mMoreRecommendLayout.setRecommendData(reportId, cards);
    }

    /**
     * Only "tlms003" maps to a fixed title; any other id yields an empty string.
     */
    private String getReportTitle(String reportId) {
        String title = "";
        switch (reportId) {
            case "tlms003":
                title = "投资哪个项目会更好(二选一)";
                break;
        }
        return title;
    }

    /**
     * cardNum selects the slot: 1 fills firstCard with nameList entry 0, and 2 fills secondCard
     * with entry 1. Other values only reach the top view. nameList needs at least cardNum entries.
     */
    public void setCardData(TarotCardEntity card, int cardNum) {
            mTMResultTopView.showCard(card, cardNum);
        // These writes change the caller's card object itself. Representation and title become
        // "-1" after the top view has been given the card and before the detail view binds it.
        card.getSimple_tarot_card().setRepresentation("-1");
        card.getSimple_tarot_card().setCard_title("-1");
        if (cardNum == 1) {
            firstCard.bindCard(nameList.get(0), card.getSimple_tarot_card());
        } else if (cardNum == 2) {
            secondCard.bindCard(nameList.get(1), card.getSimple_tarot_card());
        }
    }

    public void setScrollReady(boolean ready) {
        this.scrollReady = ready;
    }

    /**
     * Hides the buy layout directly; a later scroll event with scrollReady true can show it again.
     */
    public void hideBuyLayout() {
        mBuyLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBuyLayout, View.GONE);
    }
}
