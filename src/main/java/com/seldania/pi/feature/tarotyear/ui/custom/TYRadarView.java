/*
 * Renders a yearly tarot result screen: a radar chart of six scores, six card slots keyed by
 * result types 4 through 9, a lazily inflated block of detail views with a label list, and a share
 * header with a QR image, avatar and nickname. Construction inflates the layout, binds the views
 * and fills the share info. setData then drives the radar, the card slots and the detail views
 * from one TarotYearRecordEntity. setListener wires card clicks, scroll tracking, and the buy and
 * share buttons to a single CardPriceCallback. Scroll position together with the presence of
 * locked cards decides when the buy bar appears.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.tarotyear.callback.CardPickCallback;
import com.seldania.pi.feature.tarotyear.callback.PriceCardCallback;
import com.seldania.pi.feature.tarotyear.callback.CardPriceCallback;
import com.seldania.pi.feature.tarotyear.util.DivinationCardHelper;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;
import com.seldania.pi.data.model.tarot.TarotYearResultEntity;
import com.seldania.pi.feature.entry.TarotListAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.util.radar.RadarData;
import com.seldania.pi.util.radar.RadarLuckView;
import com.seldania.pi.widget.DisallowInterceptRecyclerView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TYRadarView extends FrameLayout {

    @Bind(R.id.radar_view)
    RadarLuckView mRadarView;
    @Bind(R.id.card_shiye)
    TYRadarCard mCardShiye;
    @Bind(R.id.card_caiyun)
    TYRadarCard mCardCaiyun;
    @Bind(R.id.card_ganqing)
    TYRadarCard mCardGanqing;
    @Bind(R.id.card_renji)
    TYRadarCard mCardRenji;
    @Bind(R.id.card_xueye)
    TYRadarCard mCardXueye;
    @Bind(R.id.card_jiankang)
    TYRadarCard mCardJiankang;
    /**
     * initCardDetailViews inflates this stub once and from then on works through cardDetailLayout,
     * because a ViewStub can only be inflated one time.
     */
    @Bind(R.id.v_stub)
    ViewStub mCardDesViewStub;

    @Bind(R.id.layout_qr_container)
    ConstraintLayout mLayoutQrContainer;
    @Bind(R.id.d_iv_qr)
    ImageView mDIvQr;
    @Bind(R.id.layout_radar_container)
    LinearLayout mLayoutRadarContainer;

    Context context;
    CardPriceCallback listener;

    @Bind(R.id.layout_avatar)
    LinearLayout mLayoutAvatar;
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;

    /**
     * Stays null until initCardDetailViews runs. A non-null value marks the stub as inflated, and
     * the six detail views and the recycler below are only set from this layout.
     */
    LinearLayout cardDetailLayout;
    //1.事业
    TYCardDetailView shiyeDetailView;
    //2.财运
    TYCardDetailView caiyunDetailView;
    //3.感情
    TYCardDetailView ganqingDetailView;
    //4.人际
    TYCardDetailView renjiDetailView;
    //5.学业
    TYCardDetailView xueyeDetailView;
    //6.健康
    TYCardDetailView jiankangDetailView;

    DisallowInterceptRecyclerView cardRecyclerView;

    TarotListAdapter tarotListAdapter;

    @Bind(R.id.buy_layout)
    FrameLayout mBuyLayout;

    /**
     * True when the latest setData found locked cards. It decides whether the scroll listener may
     * show the buy bar.
     */
    boolean hasDivinationResult;

    @Bind(R.id.radar_scroll_view)
    CustomScrollView mRadarScrollView;

    @Bind(R.id.btn_share_image)
    ImageView mBtnShareImage;

    @Bind(R.id.iv_scroll_guide)
    ImageView mIvScrollGuide;

    @Bind(R.id.main_container)
    ConstraintLayout mMainContainer;
    /**
     * Once this is set, the scroll guide stays hidden for the life of the view.
     */
    boolean guideDismissed;

    @Bind(R.id.iv_title)
    ImageView mIvTitle;

    @Bind(R.id.tv_qr_title)
    TextView mTvQrTitle;

    /**
     * Holds the scroll y converted by px2dip and multiplied by ten. Both setData and the scroll
     * listener compare it against 2000.
     */
    int scrollOffset = 0;

    public TYRadarView(@NonNull Context context) {
        super(context);
        // Every constructor runs initView before loadShareInfo, because loadShareInfo fills views
        // that only exist after binding.
        initView(context);
        loadShareInfo();
    }

    public TYRadarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        loadShareInfo();
    }

    public TYRadarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        loadShareInfo();
    }

    private void initView(Context context) {
        this.context = context;
        // inflate attaches the layout to this FrameLayout, so ButterKnife.bind(this) can find
        // every bound id inside it.
        inflate(context, R.layout.view_ty_radar, this);
        ButterKnife.bind(this);

        // The scroll guide's top margin is set in code. clone copies the current constraints,
        // setMargin changes only the guide's TOP margin, and applyTo writes the result back. For
        // example, on a screen 1080 px wide where dip2px returns 390 for 130, the margin is 1470
        // px.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mMainContainer);
        constraintSet.setMargin(mIvScrollGuide.getId(), ConstraintSet.TOP, ScreenUtil.getScreenWidth(context) + ScreenUtil.dip2px(context, 130));
        constraintSet.applyTo(mMainContainer);

        // A SessionManager flag picks one of two share-button drawables. The same flag also picks
        // the card-list title image and the QR title wording.
        if (SessionManager.getInstance().isHuawei()) {
            mBtnShareImage.setImageResource(R.drawable.share_btn_h);
        } else {
            mBtnShareImage.setImageResource(R.drawable.share_btn_oppo);
        }
    }

    private void loadShareInfo() {
        // Returns early when the nickname field is null, so nothing below touches unbound views.
        if (mTvNickname == null) {
            return;
        }
        String shareImageUrl = XYConfigUtil.getInstance().getTarotYearShareImage();
        // An empty configured URL is replaced by a bare scheme prefix, so ensureHttpPrefix and the
        // loader always receive a non-empty string.
        if (TextUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = "http://";
        }
        ImageLoadUtil.displayRectImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(shareImageUrl), mDIvQr);

        SelfEntity selfEntity = UserSession.getInstance().getSelf();
        // Nickname and avatar are only filled when the session user has a nickname, so an avatar
        // without a nickname is not shown.
        if (selfEntity != null && !TextUtils.isEmpty(selfEntity.getNickname())) {
            mTvNickname.setText(selfEntity.getNickname());
            if (!TextUtils.isEmpty(selfEntity.getAvatar())) {
                ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(selfEntity.getAvatar()), mIvAvatar);
            }
        }
    }

    /**
     * Hands each card to setCardImage using the card's own type. Types outside 4 to 9 are ignored,
     * and a null list throws.
     */
    public void setCardsImage(List<SimpleTarotCard> list) {
        for (SimpleTarotCard tarotCard : list) {
            setCardImage(tarotCard, tarotCard.getType());
        }
    }

    public void setCardImage(SimpleTarotCard card, int type) {
        // Types map to slots: 4 to mCardShiye, 5 to mCardCaiyun, 6 to mCardGanqing, 7 to
        // mCardRenji, 8 to mCardXueye and 9 to mCardJiankang. setCardData, setCardDetailViewData
        // and scrollToCardDetail repeat this mapping, so any change must be made in all four
        // places.
        switch (type) {
            case 4:
                mCardShiye.setTarotCardImage(card);
                break;
            case 5:
                mCardCaiyun.setTarotCardImage(card);
                break;
            case 6:
                mCardGanqing.setTarotCardImage(card);
                break;
            case 7:
                mCardRenji.setTarotCardImage(card);
                break;
            case 8:
                mCardXueye.setTarotCardImage(card);
                break;
            case 9:
                mCardJiankang.setTarotCardImage(card);
                break;
        }
    }

    public void setData(TarotYearRecordEntity divination) {
        // hasLockedCards decides whether a buy action exists. The bar is shown here only if the
        // page is already past offset 2000, which is the same rule the scroll listener applies.
        hasDivinationResult = DivinationCardHelper.hasLockedCards(divination.getDivination_result());
        mBuyLayout.setVisibility(hasDivinationResult && scrollOffset >= 2000 ? VISIBLE : GONE);
        // Runs in this order: radar, then slot tags, then detail views. setCardDetailViewData
        // inflates the detail stub on its first call.
        setRadarData(divination.getDivination_result());
        setCardData(divination.getDivination_result());
        setCardDetailViewData(divination);
    }

    private void setRadarData(List<TarotYearResultEntity> cards) {
        // With fewer than six results the previous chart is left untouched.
        if (cards == null || cards.size() < 6) {
            return;
        }
        // Axes take results 1 to 5 first and result 0 last. For example, scores [70, 80, 60, 90,
        // 50, 40] become [80, 60, 90, 50, 40, 70].
        ArrayList<Float> values = new ArrayList<>();
        values.add(cards.get(1).getScore());
        values.add(cards.get(2).getScore());
        values.add(cards.get(3).getScore());
        values.add(cards.get(4).getScore());
        values.add(cards.get(5).getScore());
        values.add(cards.get(0).getScore());

        RadarData data = new RadarData(values);
        data.setValueTextEnable(true);
        data.setLineWidth(0f);
        data.setColor(Color.parseColor("#943CB6"));
        // Clearing first keeps repeated setData calls from stacking datasets. Scores are drawn
        // against a fixed maximum of 100.
        mRadarView.clearRadarData();
        mRadarView.setMaxValue(100);
        mRadarView.addData(data);
    }

    private void setCardData(List<TarotYearResultEntity> cards) {
        // Each result sets its slot's tag text from the matching string resource; for example,
        // type 4 uses ty_tagname_career. Unknown types are skipped.
        for (TarotYearResultEntity card : cards) {
            switch (card.getType()) {
                case 4:
                    mCardShiye.setTagData(App.getInstance().getString(R.string.ty_tagname_career), card);
                    break;
                case 5:
                    mCardCaiyun.setTagData(App.getInstance().getString(R.string.ty_tagname_wealth), card);
                    break;
                case 6:
                    mCardGanqing.setTagData(App.getInstance().getString(R.string.ty_tagname_emotion), card);
                    break;
                case 7:
                    mCardRenji.setTagData(App.getInstance().getString(R.string.ty_tagname_interpersonal), card);
                    break;
                case 8:
                    mCardXueye.setTagData(App.getInstance().getString(R.string.ty_tagname_academic), card);
                    break;
                case 9:
                    mCardJiankang.setTagData(App.getInstance().getString(R.string.ty_tagname_health), card);
                    break;
            }
        }
    }

    public void initCardDetailViews() {
        // This guard makes the method idempotent, because the stub can be inflated only once.
        if (cardDetailLayout != null) {
            return;
        }
        cardDetailLayout = (LinearLayout) mCardDesViewStub.inflate();
        shiyeDetailView = cardDetailLayout.findViewById(R.id.shiye_detail_view);
        caiyunDetailView = cardDetailLayout.findViewById(R.id.caiyun_detail_view);
        ganqingDetailView = cardDetailLayout.findViewById(R.id.ganqing_detail_view);
        renjiDetailView = cardDetailLayout.findViewById(R.id.renji_detail_view);
        xueyeDetailView = cardDetailLayout.findViewById(R.id.xueye_detail_view);
        jiankangDetailView = cardDetailLayout.findViewById(R.id.jiankang_detail_view);


        cardRecyclerView = cardDetailLayout.findViewById(R.id.card_recycler_view);
        ImageView mimgTitle = cardDetailLayout.findViewById(R.id.img_title);

        if (SessionManager.getInstance().isHuawei()) {
            mimgTitle.setImageResource(R.drawable.card_list_h);
        } else {
            mimgTitle.setImageResource(R.drawable.card_list_oppo);
        }
        // Nested scrolling is turned off so the list moves with the outer CustomScrollView rather
        // than scrolling on its own.
        cardRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        cardRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created here, so addLabels has no effect until this method has run.
        cardRecyclerView.setAdapter(tarotListAdapter = new TarotListAdapter());
        // The block stays hidden until showCardDetails makes it visible.
        cardDetailLayout.setVisibility(View.GONE);
        // Detail views pass card choices and price changes through cardDetailListener to the
        // callback given to setListener.
        if (cardClickListener != null) {
            shiyeDetailView.setTarotCardDetailListener(cardDetailListener);
            caiyunDetailView.setTarotCardDetailListener(cardDetailListener);
            ganqingDetailView.setTarotCardDetailListener(cardDetailListener);
            renjiDetailView.setTarotCardDetailListener(cardDetailListener);
            xueyeDetailView.setTarotCardDetailListener(cardDetailListener);
            jiankangDetailView.setTarotCardDetailListener(cardDetailListener);
        }
    }

    private void setCardDetailViewData(TarotYearRecordEntity divination) {
        initCardDetailViews();
        // Walks divination_result by index and reads getCards() at the same index, so cards must
        // have at least as many entries. Each pair goes to the detail view for the result's type,
        // along with the shared report price.
        for (int i = 0; i < divination.getDivination_result().size(); i++) {
            SimpleTarotCard simpleTarotCard = divination.getCards().get(i);
            TarotYearResultEntity tarotYearResultEntity = divination.getDivination_result().get(i);
            switch (tarotYearResultEntity.getType()) {
                //1.事业
                case 4:
                    // These null checks let the loop skip a detail view whose id was not found in
                    // the inflated layout.
                    if (shiyeDetailView == null) {
                        break;
                    }
                    shiyeDetailView.setTagTitle(App.getInstance().getString(R.string.ty_tagname_career));
                    shiyeDetailView.setData(simpleTarotCard, tarotYearResultEntity, divination.getReport_price());
                    break;
                //2.财运
                case 5:
                    if (caiyunDetailView == null) {
                        break;
                    }
                    caiyunDetailView.setTagTitle(App.getInstance().getString(R.string.ty_tagname_wealth));
                    caiyunDetailView.setData(simpleTarotCard, tarotYearResultEntity, divination.getReport_price());
                    break;
                //3.感情
                case 6:
                    if (ganqingDetailView == null) {
                        break;
                    }
                    ganqingDetailView.setTagTitle(App.getInstance().getString(R.string.ty_tagname_emotion));
                    ganqingDetailView.setData(simpleTarotCard, tarotYearResultEntity, divination.getReport_price());
                    break;
                //4.人际
                case 7:
                    if (renjiDetailView == null) {
                        break;
                    }
                    renjiDetailView.setTagTitle(App.getInstance().getString(R.string.ty_tagname_interpersonal));
                    renjiDetailView.setData(simpleTarotCard, tarotYearResultEntity, divination.getReport_price());
                    break;
                //5.学业
                case 8:
                    if (xueyeDetailView == null) {
                        break;
                    }
                    xueyeDetailView.setTagTitle(App.getInstance().getString(R.string.ty_tagname_academic));
                    xueyeDetailView.setData(simpleTarotCard, tarotYearResultEntity, divination.getReport_price());
                    break;
                //6.健康
                case 9:
                    if (jiankangDetailView == null) {
                        break;
                    }
                    jiankangDetailView.setTagTitle(App.getInstance().getString(R.string.ty_tagname_health));
                    jiankangDetailView.setData(simpleTarotCard, tarotYearResultEntity, divination.getReport_price());
                    break;
            }
        }
    }

    public void addLabels(List<TarotLabelDetail> tarotLabelDetails) {
        // The adapter is null before initCardDetailViews runs, so labels passed earlier are
        // dropped.
        if (tarotListAdapter != null) {
            tarotListAdapter.addAll(tarotLabelDetails);
        }
    }

    /**
     * Shows the radar chart, as the page fades in once the cards are laid.
     */
    public void showRadar() {
        mRadarView.setVisibility(VISIBLE);
    }

    public void showCardDetails() {
        // Reveals the tag on each of the six slots, then shows the detail block if it has been
        // inflated.
        mCardShiye.showTagView();
        mCardCaiyun.showTagView();
        mCardGanqing.showTagView();
        mCardRenji.showTagView();
        mCardXueye.showTagView();
        mCardJiankang.showTagView();
        if (cardDetailLayout != null) {
            cardDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showQrCode() {
        // Switches the container to a flat colour background, shows the QR and avatar, and hides
        // the share button. hideQrCode restores the drawable background and reverses each of these
        // visibilities.
        mLayoutRadarContainer.setBackgroundColor(Color.parseColor("#97D6D1"));
        mLayoutQrContainer.setVisibility(VISIBLE);
        mLayoutAvatar.setVisibility(VISIBLE);
        mBtnShareImage.setVisibility(GONE);
    }

    public void hideQrCode() {
        mLayoutRadarContainer.setBackgroundResource(R.drawable.radar_bg);
        mLayoutQrContainer.setVisibility(GONE);
        mLayoutAvatar.setVisibility(GONE);
        mBtnShareImage.setVisibility(VISIBLE);
    }

    /**
     * Returns the view's bottom edge in the scroll view's content coordinates.
     */
    private int getCardDetailBottom(TYCardDetailView detailView) {
        // Starts from the bottom relative to the direct parent and adds each ancestor's top until
        // it reaches the scroll view. For example, a bottom of 300 inside a layout at top 1200,
        // inside a container at top 50, gives 1550. If the scroll view is not an ancestor, the
        // loop stops at the first parent that is not a View.
        int bottom = detailView.getBottom();
        ViewParent parent = detailView.getParent();
        while (parent instanceof View && parent != mRadarScrollView) {
            bottom += ((View) parent).getTop();
            parent = parent.getParent();
        }
        return bottom;
    }

    public void scrollToCardDetail(int type){
        // Scrolls so the detail view's bottom edge reaches the top of the viewport. Detail views
        // are null before initCardDetailViews runs, so this relies on setData having been called
        // first.
        switch (type) {
            case 4:
                mRadarScrollView.smoothScrollTo(0, getCardDetailBottom(shiyeDetailView));
                break;
            case 5:
                mRadarScrollView.smoothScrollTo(0, getCardDetailBottom(caiyunDetailView));
                break;
            case 6:
                mRadarScrollView.smoothScrollTo(0, getCardDetailBottom(ganqingDetailView));
                break;
            case 7:
                mRadarScrollView.smoothScrollTo(0, getCardDetailBottom(renjiDetailView));
                break;
            case 8:
                mRadarScrollView.smoothScrollTo(0, getCardDetailBottom(xueyeDetailView));
                break;
            case 9:
                mRadarScrollView.smoothScrollTo(0, getCardDetailBottom(jiankangDetailView));
                break;
        }
    }

    /**
     * Returns the container whose background and child visibilities showQrCode and hideQrCode
     * switch.
     */
    public LinearLayout getScreenshotShareView() {
        return mLayoutRadarContainer;
    }

    public List<PointF> getCardsPoints() {
        // Points are listed in type order 4 through 9, so index 0 belongs to mCardShiye and index
        // 5 to mCardJiankang.
        List<PointF> pointFList = new ArrayList<>();
        pointFList.add(mCardShiye.getCardWindowPoint());
        pointFList.add(mCardCaiyun.getCardWindowPoint());
        pointFList.add(mCardGanqing.getCardWindowPoint());
        pointFList.add(mCardRenji.getCardWindowPoint());
        pointFList.add(mCardXueye.getCardWindowPoint());
        pointFList.add(mCardJiankang.getCardWindowPoint());
        return pointFList;
    }

    public void setListener(CardPriceCallback listener) {
        // Stores the callback that both inner listeners and the buy and share clicks read. Calling
        // this again replaces the callback.
        this.listener = listener;
        mCardShiye.setCardClickListener(cardClickListener);
        mCardCaiyun.setCardClickListener(cardClickListener);
        mCardGanqing.setCardClickListener(cardClickListener);
        mCardRenji.setCardClickListener(cardClickListener);
        mCardXueye.setCardClickListener(cardClickListener);
        mCardJiankang.setCardClickListener(cardClickListener);
        mRadarScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
                // For example, if px2dip returns 200, the offset is 2000 and both the guide rule
                // and the buy-bar rule trigger.
                scrollOffset = ScreenUtil.px2dip(context, y)*10;
                // The guide is hidden on the first crossing only. After guideDismissed is set,
                // later scrolls skip this step and the guide is never shown again.
                if (scrollOffset >= 2000 && !guideDismissed) {
                    guideDismissed = true;
                    mIvScrollGuide.setVisibility(GONE);
                }
                // Without locked cards, the bar keeps the visibility setData gave it.
                if (hasDivinationResult) {
                    mBuyLayout.setVisibility(scrollOffset >= 2000 ? VISIBLE : GONE);
                }
            }
        });
        mBuyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TYRadarView.this.listener != null) {
                    TYRadarView.this.listener.onBuyLockedCards();
                }
            }
        });

        mBtnShareImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before they reach onNextStep.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (TYRadarView.this.listener != null) {
                    TYRadarView.this.listener.onNextStep();
                }
            }
        });

    }

    /**
     * Field initializers run before the constructor body, so both listeners already exist when
     * initView and setListener use them. Each one reads listener at call time and drops events
     * while it is null.
     */
    private PriceCardCallback cardDetailListener = new PriceCardCallback() {
        @Override
        public void onCardChosen(SimpleTarotCard card) {
            if (listener != null) {
                listener.onCardSelected(card);
            }
        }

        @Override
        public void onPriceChanged(int type, DeltaPriceEntity deltaPriceEntity) {
            if (listener != null) {
                listener.onPriceSelected(deltaPriceEntity, type);
            }
        }
    };

    private CardPickCallback cardClickListener = new CardPickCallback() {
        @Override
        public void onCardPicked(SimpleTarotCard tarotCard) {
            if (listener != null) {
                listener.onCardSelected(tarotCard);
            }
        }
    };

    /**
     * reportId must be non-null. tlny001, tlny003 and tlny004 each set their own QR title text and
     * title image, with the SessionManager flag choosing the wording and the drawable variant.
     * tlny002 always uses tl_title_career and varies only the text. Any other id leaves both views
     * unchanged.
     */
    public void setReportId(String reportId) {
        if (reportId.equals("tlny001") || reportId.equals("tlny003") || reportId.equals("tlny004")) {
            if (SessionManager.getInstance().isHuawei()) {
                if (reportId.equals("tlny003")) {
                    mTvQrTitle.setText("扫码查看你的2021年趋势");
                    mIvTitle.setImageResource(R.drawable.tl_title_yearly2021_h);
                } else if (reportId.equals("tlny004")) {
                    mTvQrTitle.setText("扫码查看你的2022年趋势");
                    mIvTitle.setImageResource(R.drawable.tl_title_yearly2022_h);
                } else {
                    mTvQrTitle.setText("扫码查看你的2020年趋势");
                    mIvTitle.setImageResource(R.drawable.tl_title_yearly_h);
                }
            } else {
                if (reportId.equals("tlny003")) {
                    mTvQrTitle.setText("扫码查看你的2021年运势");
                    mIvTitle.setImageResource(R.drawable.tl_title_yearly2021_oppo);
                } else if (reportId.equals("tlny004")) {
                    mTvQrTitle.setText("扫码查看你的2022年运势");
                    mIvTitle.setImageResource(R.drawable.tl_title_yearly2022_oppo);
                } else {
                    mTvQrTitle.setText("扫码查看你的2020年运势");
                    mIvTitle.setImageResource(R.drawable.tl_title_yearly_oppo);
                }
            }
        } else if (reportId.equals("tlny002")) {
            mIvTitle.setImageResource(R.drawable.tl_title_career);
            if (SessionManager.getInstance().isHuawei()) {
                mTvQrTitle.setText("扫码查看你的全年趋势");
            } else {
                mTvQrTitle.setText("扫码查看你的全年运势");
            }
        }
    }
}
