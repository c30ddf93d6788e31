/*
 * Shows the result screen of a four-option tarot reading: a main card, four detail panels that
 * each hold a situation card and an influence card, an explanation text, a buy bar and
 * recommendations. Construction inflates the layout, binds views through ButterKnife and id
 * lookups, and attaches scroll and click listeners. Callers then supply names through setNameList,
 * callbacks, explanations through setData, and cards one at a time through showCard, where a
 * position from 1 to 9 picks the target. Taps on the buy bar and on the main card are forwarded to
 * caller callbacks.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotMultiCardExplanEntity;
import com.seldania.pi.data.model.tarot.TarotMultiRecodeEntity;
import com.seldania.pi.feature.tarotmulti.TMCardDetailView;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.tarot.TarotMoreRecommendLayout;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class TM4_1_ResultView extends FrameLayout {

    Context context;

    @Bind(R.id.tarot_tm_top_view)
    TM4_1_ResultTopView mTMResultTopView;

    @Bind(R.id.tm_scroll_view)
    CustomScrollView mTarotScrollView;

    @Bind(R.id.buy_parent_view)
    FrameLayout mBuyLayout;

    @Bind(R.id.more_recommend_view)
    TarotMoreRecommendLayout mMoreRecommendLayout;

    @Bind(R.id.tarot_title)
    TextView mTvTarotTitle;

    /**
     * The views below are looked up by id in bindViews rather than bound by annotation, so they
     * exist only after init has inflated the layout.
     */
    TextView explanationText;

    TMCardDetailView cardDetailOne, cardDetailTwo, cardDetailThree, cardDetailFour;

    /**
     * Names of the four options; showCard reads indexes 0 to 3, so this must be set before cards
     * at positions 2 to 9 arrive.
     */
    List<String> nameList;

    /**
     * Card shown at position 1; the main card image's click handler reads it and does nothing
     * while it is null.
     */
    TarotCardEntity currentCard;

    /**
     * Gates the scroll listener: while false, scrolling never changes the buy layout's visibility.
     */
    boolean buyEnabled;

    SimpleCallback buyClickListener;

    CardActionCallback cardListener;

    ImageView cardImage, coverImage;

    TextView cardPosition;

    int scrollY = 0;

    public TM4_1_ResultView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public TM4_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TM4_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. The layout must be inflated first because ButterKnife.bind
     * and bindViews search the inflated hierarchy, and the listeners come after binding since the
     * scroll view and buy layout are null before it.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_tarot_multi_4_2, this);
        ButterKnife.bind(this);

        bindViews();

        mTarotScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                if (buyEnabled) {
                    // Show the buy layout once the content has been scrolled far enough
                    scrollY = ScreenUtil.px2dip(TM4_1_ResultView.this.context, y) * 10;
                    // The converted offset times ten must reach 2000, i.e. a converted value of
                    // 200: 150 gives 1500 and hides the bar, 210 gives 2100 and shows it;
                    // scrolling back below hides it again.
                    int visibility = scrollY >= 2000 ? VISIBLE : GONE;
                    mBuyLayout.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(mBuyLayout, visibility);
                }
            }
        });

        mBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (buyClickListener != null) {
                    buyClickListener.onDone();
                }
            }
        });
    }

    private void bindViews() {
        TextView cardTitle = (TextView) findViewById(R.id.card_title);
        cardImage = (ImageView) findViewById(R.id.card_image);
        cardPosition = (TextView) findViewById(R.id.card_position);
        explanationText = (TextView) findViewById(R.id.explanation_text);

        coverImage = (ImageView) findViewById(R.id.cover_image);

        cardDetailOne = (TMCardDetailView) findViewById(R.id.card_detail_one);
        cardDetailTwo = (TMCardDetailView) findViewById(R.id.card_detail_two);
        cardDetailThree = (TMCardDetailView) findViewById(R.id.card_detail_three);
        cardDetailFour = (TMCardDetailView) findViewById(R.id.card_detail_four);

        // The first three panels get a top and a bottom divider, the fourth only a top one.
        cardDetailOne.showTopLine();
        cardDetailOne.showBottomLine();
        cardDetailTwo.showTopLine();
        cardDetailTwo.showBottomLine();
        cardDetailThree.showTopLine();
        cardDetailThree.showBottomLine();
        cardDetailFour.showTopLine();

        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (currentCard != null) {
                    // Rapid repeat taps are dropped before the card is changed or forwarded.
                    if (ClickUtil.isFastDoubleClick()) return;
                    // The card's representation and title are overwritten with a fixed label, then
                    // it is passed on with a fixed second argument; cardListener must be set
                    // through setOnCardListener first or the tap throws.
                    currentCard.getSimple_tarot_card().setRepresentation("状况");
                    currentCard.getSimple_tarot_card().setCard_title("状况");
                    cardListener.onCardAction(currentCard.getSimple_tarot_card(), "本人");
                }
            }
        });
    }

    public void scrollToTop() {
        ScrollView scrollView = this.mTarotScrollView;
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    public void setReportTitle(String reportId) {
        mTvTarotTitle.setText(getTitleById(reportId));
    }

    /**
     * Returns early for a null record or null item list. Otherwise the list needs at least nine
     * entries: index 0 is the overall text, and panel n (1 to 4) receives entries n and n+4, so
     * panel one gets 1 and 5.
     */
    public void setData(TarotMultiRecodeEntity recodeEntity) {
        if (recodeEntity == null || recodeEntity.getTarot_multi_select_item_list() == null) {
            return;
        }

        mTvTarotTitle.setText(getTitleById(recodeEntity.getGoods_report_id()));

        List<TarotMultiCardExplanEntity> explanationList = recodeEntity.getTarot_multi_select_item_list();
        explanationText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(explanationText, VISIBLE);
        coverImage.setVisibility(GONE);

        String indentStr = "缩进";

        // The leading placeholder text is made transparent to act as an indent
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(indentStr + explanationList.get(0).getResult());
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        // The span covers only the placeholder's characters, so they take width at the start of
        // the first line while staying invisible, and the result text after them keeps its normal
        // color.
        spannableStr.setSpan(foregroundSpan, 0, indentStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        explanationText.setText(spannableStr);

        cardDetailOne.setExplanations(explanationList.get(1), explanationList.get(5));
        cardDetailTwo.setExplanations(explanationList.get(2), explanationList.get(6));
        cardDetailThree.setExplanations(explanationList.get(3), explanationList.get(7));
        cardDetailFour.setExplanations(explanationList.get(4), explanationList.get(8));
    }

    public void setNameList(List<String> list) {
        nameList = list;
        mTMResultTopView.setNameList(list);
    }

    public void showRecommendations(String reportId, List<TarotLabelDetail> detailList) {
        if (mMoreRecommendLayout != null) {
            mMoreRecommendLayout.setRecommendData(reportId, detailList);
        }
    }

    /**
     * Maps the two known report ids to fixed titles and any other id to an empty string; a null id
     * throws because equals is called on it.
     */
    private String getTitleById(String goodReportId) {
        if (goodReportId.equals("tlms001")) {
            return "跟谁交往会更好(四选一)";
        } else if (goodReportId.equals("tlms002")) {
            return "选择哪个工作机会更好(四选一)";
        }
        return "";
    }

    public void setBuyEnabled(boolean buyEnabled) {
        this.buyEnabled = buyEnabled;
    }

    public void setOnBuyClickListener(SimpleCallback simpleCallback) {
        buyClickListener = simpleCallback;
    }

    /**
     * The same callback is handed to the top view and all four panels, and kept for the main
     * card's click handler.
     */
    public void setOnCardListener(CardActionCallback cardActionCallback) {
        this.cardListener = cardActionCallback;
        mTMResultTopView.setOnCardListener(cardActionCallback);
        cardDetailOne.setOnCardListener(cardActionCallback);
        cardDetailTwo.setOnCardListener(cardActionCallback);
        cardDetailThree.setOnCardListener(cardActionCallback);
        cardDetailFour.setOnCardListener(cardActionCallback);
    }

    /**
     * Every position updates the top view. Position 1 fills the main card; 2 to 5 fill the
     * situation slot of panels one to four with name index position minus 2, and 6 to 9 their
     * influence slot with position minus 6, so 7 goes to panel two with name index 1.
     */
    public void showCard(TarotCardEntity cardEntity, int position) {
        mTMResultTopView.bindOpenImage(cardEntity, position);

        if (position == 1) {
            currentCard = cardEntity;
            bindCard(cardEntity, cardImage, cardPosition);
        } else if (position == 2) {
            cardDetailOne.showSituation(nameList.get(0), cardEntity.getSimple_tarot_card());
        } else if (position == 3) {
            cardDetailTwo.showSituation(nameList.get(1), cardEntity.getSimple_tarot_card());
        } else if (position == 4) {
            cardDetailThree.showSituation(nameList.get(2), cardEntity.getSimple_tarot_card());
        } else if (position == 5) {
            cardDetailFour.showSituation(nameList.get(3), cardEntity.getSimple_tarot_card());
        } else if (position == 6) {
            cardDetailOne.showInfluence(nameList.get(0), cardEntity.getSimple_tarot_card());
        } else if (position == 7) {
            cardDetailTwo.showInfluence(nameList.get(1), cardEntity.getSimple_tarot_card());
        } else if (position == 8) {
            cardDetailThree.showInfluence(nameList.get(2), cardEntity.getSimple_tarot_card());
        } else if (position == 9) {
            cardDetailFour.showInfluence(nameList.get(3), cardEntity.getSimple_tarot_card());
        }
    }

    /**
     * Rotation is set in both branches so an ImageView left at 180 by a reversed card returns to 0
     * for an upright one.
     */
    private void bindCard(TarotCardEntity cardEntity, ImageView imageView, TextView textView) {
        String imageUrl = cardEntity.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, imageUrl, imageView);
        // Direction 2 means the card is reversed
        if (cardEntity.getDirection() == 2) {
            imageView.setRotation(180);
            textView.setText(cardEntity.getCard_id() + "\n" + "逆位");
        } else {
            imageView.setRotation(0);
            textView.setText(cardEntity.getCard_id() + "\n" + "正位");
        }
    }

    /**
     * Hides the bar directly; a later scroll while buying is enabled can show it again.
     */
    public void hideBuyLayout() {
        mBuyLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mBuyLayout, GONE);
    }
}
