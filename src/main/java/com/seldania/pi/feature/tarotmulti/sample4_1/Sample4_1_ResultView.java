/*
 * Lays out the full result page of a four-choice tarot reading: a Sample4_1_ResultTopView strip,
 * four TMCardSimpleDetailView detail rows, a title, recommendations and a buy bar, all inside a
 * scrolling view. Setup inflates the layout, binds the fields, finds the four rows and starts
 * watching the scroll position, so the buy bar can be shown or hidden once that is enabled.
 * Callers pass names with setNameList and listeners with setOnCardListener and
 * setOnBuyClickListener, and supply the record with setData. They then reveal each card with
 * showCard, which feeds the same card to the top strip and to its matching detail row.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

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

public class Sample4_1_ResultView extends FrameLayout {

    Context context;

    @Bind(R.id.mTMResultTopView)
    Sample4_1_ResultTopView mTMResultTopView;

    @Bind(R.id.mTarotScrollView)
    CustomScrollView mTarotScrollView;

    @Bind(R.id.mBuyLayout)
    FrameLayout mBuyLayout;

    /**
     * Null until setOnBuyClickListener is called; while it is null, taps on the buy bar do
     * nothing.
     */
    SimpleCallback buyClickListener;

    @Bind(R.id.mMoreRecommendLayout)
    TarotMoreRecommendLayout mMoreRecommendLayout;

    @Bind(R.id.mTvTarotTitle)
    TextView mTvTarotTitle;

    public Sample4_1_ResultView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    public Sample4_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public Sample4_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Off by default, so scrolling leaves the buy bar alone until setBuyVisibilityEnabled(true) is
     * called.
     */
    boolean buyVisibilityEnabled;
    int scrollOffset = 0;

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_sample_4_1_result, this);
        ButterKnife.bind(this, this);
        // Must come after ButterKnife.bind, because it looks up the four detail rows in the layout
        // that was just inflated.
        bindCardViews();

        mTarotScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
                if (buyVisibilityEnabled) {
                    // Example: if px2dip returns 200 for y, scrollOffset is 2000 and the bar
                    // shows; if it returns 199, the result is 1990 and the bar hides.
                    scrollOffset = ScreenUtil.px2dip(Sample4_1_ResultView.this.context, y) * 10;
                    int visibility = scrollOffset >= 2000
                            ? View.VISIBLE
                            : View.GONE;
                    mBuyLayout.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(mBuyLayout, visibility);
                }
            }
        });

        mBuyLayout.setOnClickListener(new OnClickListener() {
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

    TMCardSimpleDetailView firstCard;
    TMCardSimpleDetailView secondCard;
    TMCardSimpleDetailView thirdCard;
    TMCardSimpleDetailView fourthCard;

    private void bindCardViews() {
        // Each cast assumes the id is a TMCardSimpleDetailView; a missing id leaves the field
        // null, and the showTopLine calls below then throw.
        firstCard = (TMCardSimpleDetailView) findViewById(R.id.mFirstCard);
        secondCard = (TMCardSimpleDetailView) findViewById(R.id.mSecondCard);
        thirdCard = (TMCardSimpleDetailView) findViewById(R.id.mThirdCard);
        fourthCard = (TMCardSimpleDetailView) findViewById(R.id.mFourthCard);

        firstCard.showTopLine();
        firstCard.showBottomLine();

        secondCard.showTopLine();
        secondCard.showBottomLine();

        thirdCard.showTopLine();
        thirdCard.showBottomLine();

        // Unlike the first three, the fourth row gets a top line but no showBottomLine call.
        fourthCard.showTopLine();
    }

    List<String> nameList;

    /**
     * Stores the list for showCard and also passes it to the top strip, which needs at least four
     * entries.
     */
    public void setNameList(List<String> names) {
        this.nameList = names;
        mTMResultTopView.setNameList(names);
    }

    /**
     * 结果滚动到顶部
     */
    public void scrollToTop() {
        if (mTarotScrollView != null) {
            mTarotScrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * 设置购买浮层开关
     */
    public void setBuyVisibilityEnabled(boolean isEnabled) {
        this.buyVisibilityEnabled = isEnabled;
    }

    /**
     * 强制隐藏购买布局
     */
    public void hideBuyLayout() {
        mBuyLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mBuyLayout, GONE);
    }

    public void setOnBuyClickListener(SimpleCallback buyListener) {
        this.buyClickListener = buyListener;
    }

    /**
     * One callback goes to the top strip and to all four rows. Call this before showCard, since
     * the strip only wires tap handling for cards bound after its listener is set.
     */
    public void setOnCardListener(CardActionCallback cardListener) {
        mTMResultTopView.setOnCardListener(cardListener);
        firstCard.setOnCardListener(cardListener);
        secondCard.setOnCardListener(cardListener);
        thirdCard.setOnCardListener(cardListener);
        fourthCard.setOnCardListener(cardListener);
    }

    public void setRecommendData(String reportId, List<TarotLabelDetail> data) {
        if (mMoreRecommendLayout != null) {
            mMoreRecommendLayout.setRecommendData(reportId, data);
        }
    }

    public void setReportTitle(String reportTitle) {
        mTvTarotTitle.setText(titleForReportId(reportTitle));
    }

    /**
     * A null entity or a null item list returns early and leaves the previous title and rows as
     * they were. Otherwise the list must hold at least four items, which map in order to the four
     * rows.
     */
    public void setData(TarotMultiRecodeEntity tarotDetailEntity) {
        if (tarotDetailEntity == null
                || tarotDetailEntity.getTarot_multi_select_item_list() == null) {
            return;
        }
        String reportID = tarotDetailEntity.getGoods_report_id();
        mTvTarotTitle.setText(titleForReportId(reportID));

        //分发4张牌相关参数
        List<TarotMultiCardExplanEntity> cardEntities = tarotDetailEntity.getTarot_multi_select_item_list();
        firstCard.setData(cardEntities.get(0));
        secondCard.setData(cardEntities.get(1));
        thirdCard.setData(cardEntities.get(2));
        fourthCard.setData(cardEntities.get(3));
    }

    private String titleForReportId(String reportID) {
        // Only the id "tlms003" has a title; every other id yields an empty string, which blanks
        // the title text. reportID must be non-null, since equals is called on it.
        if (reportID.equals("tlms003")) {
            return "投资哪个项目会更好(四选一)";
        } else {
            return "";
        }
    }

    public void showCard(TarotCardEntity cardEntity, int cardIndex) {
        // The strip is bound first, and only then are representation and card_title set to "-1" on
        // the shared card, so the row below receives the card with both fields already changed.
        this.mTMResultTopView.bindCard(cardEntity, cardIndex);
        cardEntity.getSimple_tarot_card().setRepresentation("-1");
        cardEntity.getSimple_tarot_card().setCard_title("-1");
        // Needs setNameList first, because cardIndex 1 to 4 reads names 0 to 3. Any other value
        // still sets the two fields to "-1" but binds no row.
        switch (cardIndex) {
            case 1:
                firstCard.bindCard(nameList.get(0), cardEntity.getSimple_tarot_card());
                break;
            case 2:
                secondCard.bindCard(nameList.get(1), cardEntity.getSimple_tarot_card());
                break;
            case 3:
                thirdCard.bindCard(nameList.get(2), cardEntity.getSimple_tarot_card());
                break;
            case 4:
                fourthCard.bindCard(nameList.get(3), cardEntity.getSimple_tarot_card());
                break;
        }
    }
}
