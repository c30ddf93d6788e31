/*
 * Shows the result of a three-position tarot reading. init inflates the layout, binds the views,
 * sets up the three summary card panels and attaches the scroll and buy-click listeners. setData
 * fills the title and the three panels from one record. showCard places a single drawn card in the
 * top view and in the panel for its position, labelled from the list given to setNameList, so that
 * list must be set first. After setUnlocked(true), scrolling far enough shows the buy layout, and
 * a click on it calls the buy callback.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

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

public class Sample3_1_ResultView extends FrameLayout {

    @Bind(R.id.tar_result_top_view)
    Sample3_1_ResultTopView mTMResultTopView;
    @Bind(R.id.scrollView)
    CustomScrollView mTarotScrollView;
    @Bind(R.id.buy_layout)
    FrameLayout mBuyLayout;
    @Bind(R.id.tarot_recommend_layout)
    TarotMoreRecommendLayout mMoreRecommendLayout;
    @Bind(R.id.tv_tarot_title)
    TextView mTvTarotTitle;

    /**
     * 三个位置对应的名称
     */
    List<String> nameList;

    /**
     * Panels for positions 1 to 3, looked up by id in initCards.
     */
    TMCardSimpleDetailView cardOne;
    TMCardSimpleDetailView cardTwo;
    TMCardSimpleDetailView cardThree;

    Context context;
    /**
     * Scroll position in dp multiplied by ten, rewritten on each scroll event while unlocked.
     */
    int scrollOffset = 0;
    /**
     * While false, scrolling never changes the buy layout's visibility.
     */
    boolean unlocked;

    SimpleCallback onBuyClickListener;

    public Sample3_1_ResultView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public Sample3_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public Sample3_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void scrollToTop() {
        if (mTarotScrollView != null) {
            mTarotScrollView.smoothScrollTo(0, 0);
        }
    }

    private void init(Context context) {
        this.context = context;
        // The layout must be inflated into this view before ButterKnife.bind and initCards,
        // because both look up views in it. The listeners below then rely on the bound fields
        // being non-null.
        inflate(context, R.layout.layout_tarot_result_sample, this);
        ButterKnife.bind(this);
        initCards();
        mTarotScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                if (unlocked) {
                    // Example: at 200 dp the offset is 2000, so the buy layout becomes VISIBLE. At
                    // 199 dp it is 1990, so the layout is GONE. The threshold is therefore 200 dp
                    // of scroll.
                    int dp = ScreenUtil.px2dip(Sample3_1_ResultView.this.context, y);
                    scrollOffset = dp * 10;
                    int visibility = scrollOffset >= 2000 ? VISIBLE : GONE;
                    mBuyLayout.setVisibility(visibility);
                    // Reports the same visibility value to VdsAgent as the view itself received.
                    VdsAgent.onSetViewVisibility(mBuyLayout, visibility);
                }
            }
        });
        mBuyLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Clicks that happen before setOnBuyClickListener is called do nothing.
                if (onBuyClickListener != null) {
                    onBuyClickListener.onDone();
                }
            }
        });
    }

    private void initCards() {
        cardOne = (TMCardSimpleDetailView) findViewById(R.id.card_one);
        cardTwo = (TMCardSimpleDetailView) findViewById(R.id.card_two);
        cardThree = (TMCardSimpleDetailView) findViewById(R.id.card_three);
        // The first two panels get a top and a bottom line. The third is last and gets only a top
        // line.
        cardOne.showTopLine();
        cardOne.showBottomLine();
        cardTwo.showTopLine();
        cardTwo.showBottomLine();
        cardThree.showTopLine();
    }

    public void setData(TarotMultiRecodeEntity entity) {
        // A null record or a null list leaves the view unchanged. Otherwise the list must hold at
        // least three items, in position order, one for each panel.
        if (entity == null || entity.getTarot_multi_select_item_list() == null) return;
        // The report id must be non-null, because reportTitleFor calls equals on it.
        mTvTarotTitle.setText(reportTitleFor(entity.getGoods_report_id()));
        List<TarotMultiCardExplanEntity> tarot_multi_select_item_list = entity.getTarot_multi_select_item_list();
        //展示概要解牌
        cardOne.setData(tarot_multi_select_item_list.get(0));
        cardTwo.setData(tarot_multi_select_item_list.get(1));
        cardThree.setData(tarot_multi_select_item_list.get(2));
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
        mTMResultTopView.setNameList(nameList);
    }

    public void setOnBuyClickListener(SimpleCallback onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public void setOnCardListener(CardActionCallback cardListener) {
        mTMResultTopView.setOnCardListener(cardListener);
        cardOne.setOnCardListener(cardListener);
        cardTwo.setOnCardListener(cardListener);
        cardThree.setOnCardListener(cardListener);
    }

    public void setReportTitle(String reportId) {
        mTvTarotTitle.setText(reportTitleFor(reportId));
    }
    private String reportTitleFor(String reportId){
        // Only the id tlms003 maps to a title. Any other id returns an empty string, which clears
        // the title text.
        String title = "";
        if (reportId.equals("tlms003")){
            title = "投资哪个项目会更好(三选一)";
        }
        return title;
    }

    //设置显示第几张卡
    public void showCard(TarotCardEntity cardEntity, int position) {
        // The top view is bound before the representation and title of the card from
        // getSimple_tarot_card are overwritten with "-1". The panel bound below receives those
        // overwritten values.
        mTMResultTopView.bindCard(cardEntity, position);
        //不设置代表
        cardEntity.getSimple_tarot_card().setRepresentation("-1");
        cardEntity.getSimple_tarot_card().setCard_title("-1");
        // position is 1-based: 1 to 3 pick the name at index 0 to 2, so setNameList must first
        // supply at least three names. Any other value updates only the top view.
        if (position == 1) {
            cardOne.bindCard(nameList.get(0), cardEntity.getSimple_tarot_card());
        } else if (position == 2) {
            cardTwo.bindCard(nameList.get(1), cardEntity.getSimple_tarot_card());
        } else if (position == 3) {
            cardThree.bindCard(nameList.get(2), cardEntity.getSimple_tarot_card());
        }
    }

    public void setUnlocked(boolean unlocked) {
        // Affects only later scroll events. The buy layout keeps its current visibility until the
        // next scroll.
        this.unlocked = unlocked;
    }

    public void hideBuyLayout() {
        // Hides the layout for now. A later scroll of at least 200 dp while unlocked shows it
        // again.
        mBuyLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBuyLayout, View.GONE);
    }

    public void setMoreRecommend(String reportId, List<TarotLabelDetail> recommendList) {
        // Does nothing when the recommend layout field is null.
        if (mMoreRecommendLayout != null) {
            mMoreRecommendLayout.setRecommendData(reportId, recommendList);
        }
    }
}
