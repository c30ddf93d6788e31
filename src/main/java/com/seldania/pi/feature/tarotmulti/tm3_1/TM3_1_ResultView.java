/*
 * Shows the full result of a three-way tarot reading. It has a seven-slot header, the user's own
 * card with its orientation, and three detail panels that each pair a situation card with an
 * influence card for one option. It also has an overall text, a title and a buy bar that can
 * appear after scrolling. Callers give option names with setNameList and the listener with
 * setOnCardListener, then open cards one by one through showCard and fill the texts with setData.
 * showCard passes each card to the header and to the matching panel, and nameList, cardListener
 * and selectedCard are shared between these calls and the click handlers.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class TM3_1_ResultView extends FrameLayout {
    @Bind(R.id.scroll_view)
    CustomScrollView mTarotScrollView;

    /**
     * Found by id in bindViews rather than bound by annotation, like the three detail panels
     * below.
     */
    ImageView selfCardImage;
    TextView selfCardLabel;
    TextView resultText;
    ImageView arrowImage;

    TMCardDetailView firstDetailView;
    TMCardDetailView secondDetailView;
    TMCardDetailView thirdDetailView;

    @Bind(R.id.fl_buy)
    FrameLayout mBuyLayout;

    @Bind(R.id.tarot_more_layout)
    TarotMoreRecommendLayout mMoreRecommendLayout;

    @Bind(R.id.tarot_top_view)
    TM3_1_ResultTopView mTMResultTopView;

    @Bind(R.id.text_tarot_title)
    TextView mTvTarotTitle;

    List<String> nameList;
    /**
     * Set by setScrollBuyEnabled; while it is false, scrolling leaves the buy bar as it is.
     */
    boolean scrollBuyEnabled;
    /**
     * Holds the last scroll offset as returned by px2dip and multiplied by ten.
     */
    int scrollY = 0;

    SimpleCallback buyClickListener;

    CardActionCallback cardListener;
    /**
     * The card last shown through slot 1; the own-card image ignores clicks until this is set.
     */
    TarotCardEntity selectedCard;
    Context context;

    public TM3_1_ResultView(@NonNull Context context) {
        this(context, null);
    }

    public TM3_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TM3_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        FrameLayout.inflate(context, R.layout.layout_tarot_multi_result_view, this);
        // Binding must follow inflation because the annotated fields are looked up among the
        // inflated children. bindViews then fills the remaining fields by id.
        ButterKnife.bind(this);
        bindViews();
        mTarotScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
                if (scrollBuyEnabled) {
                    // The offset is converted with px2dip and multiplied by ten, so the threshold
                    // of 2000 is reached at 200 converted units. For example, 199 gives 1990 and
                    // hides the bar, while 200 gives 2000 and shows it. The check runs on every
                    // scroll event, so scrolling back up hides the bar again.
                    scrollY = ScreenUtil.px2dip(TM3_1_ResultView.this.context, y) * 10;
                    mBuyLayout.setVisibility(scrollY >= 2000 ? VISIBLE : GONE);
                }

            }
        });

        mBuyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buyClickListener != null) {
                    buyClickListener.onDone();
                }
            }
        });
    }

    private void bindViews() {
        TextView textView = (TextView) findViewById(R.id.d_tv_title);

        selfCardImage = (ImageView) findViewById(R.id.image_self_card);
        selfCardLabel = (TextView) findViewById(R.id.text_self_card);
        resultText = (TextView) findViewById(R.id.d_tv_des);

        arrowImage = (ImageView) findViewById(R.id.img_arrow);

        firstDetailView = (TMCardDetailView) findViewById(R.id.view_first_detail);
        secondDetailView = (TMCardDetailView) findViewById(R.id.view_second_detail);
        thirdDetailView = (TMCardDetailView) findViewById(R.id.view_third_detail);

        // The first two panels get both dividers and the third gets only a top one.
        firstDetailView.showTopLine();
        firstDetailView.showBottomLine();
        secondDetailView.showTopLine();
        secondDetailView.showBottomLine();
        thirdDetailView.showTopLine();

        selfCardImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick drops rapid repeat taps so that one tap reports the card once.
                if (selectedCard == null|| ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // The label is written into the card object itself before it goes to the listener,
                // so it replaces any label a header click left on the same card.
                selectedCard.getSimple_tarot_card().setRepresentation("状况");
                selectedCard.getSimple_tarot_card().setCard_title("状况");
                cardListener.onCardAction(selectedCard.getSimple_tarot_card(), "本人");
            }
        });
    }

    public void scrollToTop(){
        if (null != mTarotScrollView) {
            mTarotScrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * The item list must hold at least seven entries, or get throws IndexOutOfBoundsException.
     * Index 0 is the overall result, 1 to 3 feed each panel's first explanation and 4 to 6 its
     * second. A null entity or list is ignored.
     */
    public void setData(TarotMultiRecodeEntity entity) {
        if (entity == null || entity.getTarot_multi_select_item_list() == null) {
            return;
        }
        mTvTarotTitle.setText(getTitleText(entity.getGoods_report_id()));
        List<TarotMultiCardExplanEntity> explanationList = entity.getTarot_multi_select_item_list();

        resultText.setVisibility(VISIBLE);
        arrowImage.setVisibility(GONE);

        // The two-character prefix is drawn with colour 0, which is fully transparent, so it takes
        // up space as an indent without being seen. The span covers only those two characters.
        SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + explanationList.get(0).getResult());
        builder.setSpan(new ForegroundColorSpan(0), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        resultText.setText(builder);

        firstDetailView.setExplanations(explanationList.get(1), explanationList.get(4));
        secondDetailView.setExplanations(explanationList.get(2), explanationList.get(5));
        thirdDetailView.setExplanations(explanationList.get(3), explanationList.get(6));
    }


    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
        mTMResultTopView.setNameList(nameList);
    }

    public void setOnBuyClickListener(SimpleCallback l) {
        buyClickListener = l;
    }

    public void setOnCardListener(CardActionCallback l) {
        cardListener = l;

        mTMResultTopView.setOnCardListener(l);
        firstDetailView.setOnCardListener(l);
        secondDetailView.setOnCardListener(l);
        thirdDetailView.setOnCardListener(l);
    }

    public void setReportTitle(String reportId) {
        mTvTarotTitle.setText(getTitleText(reportId));
    }

    public void showRecommend(String reportId, List<TarotLabelDetail> labelList) {
        if (null != mMoreRecommendLayout) {
            mMoreRecommendLayout.setRecommendData(reportId, labelList);
        }
    }

    /**
     * Known ids map to fixed titles, and any other id gives an empty title. reportId must not be
     * null because equals is called on it.
     */
    private String getTitleText(String reportId) {
        String titleStr = "";
        if (reportId.equals("tlms001")) {
            titleStr = "跟谁交往会更好(三选一)";
        } else if (reportId.equals("tlms002")) {
            titleStr = "选择哪个工作机会更好(三选一)";
        }
        return titleStr;
    }

    /**
     * Index 1 is the user's own card, 2 to 4 are the situation cards and 5 to 7 the influence
     * cards for options 0 to 2. Other values reach only the header, which ignores them. Indices 2
     * to 7 read nameList, so setNameList must come first.
     */
    public void showCard(TarotCardEntity entity, int selectIndex) {
        mTMResultTopView.setOpenCard(entity, selectIndex);

        if (selectIndex == 1) {
            selectedCard = entity;
            updateCardView(entity, selfCardImage, selfCardLabel);
        } else if (selectIndex == 2) {
            firstDetailView.showSituation(nameList.get(0), entity.getSimple_tarot_card());
        } else if (selectIndex == 3) {
            secondDetailView.showSituation(nameList.get(1), entity.getSimple_tarot_card());
        } else if (selectIndex == 4) {
            thirdDetailView.showSituation(nameList.get(2), entity.getSimple_tarot_card());
        } else if (selectIndex == 5) {
            firstDetailView.showInfluence(nameList.get(0), entity.getSimple_tarot_card());
        } else if (selectIndex == 6) {
            secondDetailView.showInfluence(nameList.get(1), entity.getSimple_tarot_card());
        } else if (selectIndex == 7) {
            thirdDetailView.showInfluence(nameList.get(2), entity.getSimple_tarot_card());
        }
    }


    private void updateCardView(TarotCardEntity entity, ImageView cardView, TextView cardLabel) {
        String urlStr = entity.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, urlStr, cardView);

        // Direction 2 rotates the image 180 degrees and adds the reversed suffix on a second line,
        // so card id 5 shows 5, a newline, then 逆位. Any other direction resets rotation and uses
        // the upright suffix.
        if (entity.getDirection() == 2) {
            cardView.setRotation(180);
            cardLabel.setText(entity.getCard_id() + "\n逆位");
        } else {
            cardView.setRotation(0);
            cardLabel.setText(entity.getCard_id() + "\n正位");
        }
    }

    public void setScrollBuyEnabled(boolean enabled) {
        scrollBuyEnabled = enabled;
    }

    /**
     * Hides the bar at once. If scroll-driven showing is still enabled, the next scroll event past
     * the threshold shows it again.
     */
    public void hideBuyLayout() {
        mBuyLayout.setVisibility(GONE);
    }
}
