/*
 * Runs a three-card draw. A strip of 78 tappable card views scrolls sideways, and a label names
 * the card under the screen center. Each accepted tap flies a copy image along a Bezier curve into
 * the next empty slot, while a card is drawn from TarotDeck by the tapped position and recorded as
 * a TarotCardEntity. canSelect, the three opened flags and clickedPositions gate taps, and
 * canSelect returns to true only when a flight ends. The third flight's end flips all three slots
 * together; the third flip's end hides the strip, slides the results up and finally enables the
 * three open images.
 */
package com.seldania.pi.ui.activity.tarot;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.InputNameModel;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.net.R;
import com.seldania.pi.util.BezierEvaluator;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in instance fields set up by init. Every constructor reaches init through the
 * three-argument constructor.
 */
public class TarotSelectionView extends FrameLayout {

    @Bind(R.id.tvSelection)
    TextView mTvSelection;
    @Bind(R.id.container)
    FrameLayout mCardContainer;
    @Bind(me.kareluo.ui.R.id.scrollView)
    SlideScrollView mScrollView;
    @Bind(R.id.iv_first_open)
    ImageView mFirstOpenImage;
    @Bind(R.id.iv_second_open)
    ImageView mSecondOpenImage;
    @Bind(R.id.iv_third_open)
    ImageView mThirdOpenImage;
    @Bind(R.id.iv_first_image_border)
    ImageView mFirstImgBorder;
    @Bind(R.id.iv_second_image_border)
    ImageView mSecondImgBorder;
    @Bind(R.id.iv_third_image_border)
    ImageView mThirdImgBorder;
    @Bind(R.id.tv_position_hint1)
    TextView mTvPositionHint1;
    @Bind(R.id.tv_position_hint2)
    TextView mTvPositionHint2;
    @Bind(R.id.tv_position_hint3)
    TextView mTvPositionHint3;
    @Bind(R.id.tv_de_first)
    TextView mTvDeFirst;
    @Bind(R.id.tv_de_second)
    TextView mTvDeSecond;
    @Bind(R.id.tv_de_third)
    TextView mTvDeThird;
    @Bind(R.id.tv_first_title)
    TextView mTvFirstTitle;
    @Bind(R.id.tv_second_title)
    TextView mTvSecondTitle;
    @Bind(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @Bind(R.id.iv_item_first)
    ImageView mIvItemFirst;
    @Bind(R.id.iv_item_second)
    ImageView mIvItemSecond;
    @Bind(R.id.iv_translate)
    ImageView mIvTranslate;
    @Bind(R.id.tv_content_tip)
    TextView mTvContentTip;
    @Bind(R.id.centerPointView)
    View mCenterPointView;
    @Bind(R.id.viewGroup)
    Group mViewGroup;
    @Bind(R.id.tv_title)
    TextView mTvTarotTitle;
    @Bind(R.id.tv_card_explain_tip)
    TextView mTvCardExplainTip;
    @Bind(R.id.tv_scroll_tip)
    TextView mTvScrollTip;
    @Bind(R.id.iv_first_hide)
    ImageView mFirstHideImage;
    @Bind(R.id.iv_second_hide)
    ImageView mSecondHideImage;
    @Bind(R.id.iv_third_hide)
    ImageView mThirdHideImage;

    Context context;

    /**
     * Half the screen width in pixels. Adding the scroll offset to it gives the content x position
     * under the screen center.
     */
    int centerX = 0;
    /**
     * Horizontal distance in pixels between the left edges of neighbouring cards, 30dp converted
     * in init. Slot ranges and scroll offsets are multiples of it.
     */
    int cardSpacing;
    /**
     * False from an accepted tap until that card's flight ends, so only one flight uses
     * mIvTranslate at a time.
     */
    boolean canSelect = true;

    SimpleTarotCard firstCard;
    SimpleTarotCard secondCard;
    SimpleTarotCard thirdCard;

    /**
     * One entry per card, in card index order. The index field holds the slot's start x in content
     * coordinates, and count holds its exclusive end x.
     */
    List<TarotIndexPair> cardSlots = new ArrayList<>();
    /**
     * Filled in draw order at positions 0, 1 and 2. Each insert is valid because the slot before
     * it has already been filled.
     */
    List<TarotCardEntity> selectionTarotCards = new ArrayList<>();
    /**
     * Positions already tapped. The map is checked before any other state changes, so a position
     * draws at most once.
     */
    ArrayMap<Integer, Boolean> clickedPositions = new ArrayMap<>();

    boolean firstOpened = false;
    boolean secondOpened = false;
    boolean thirdOpened = false;
    /**
     * Set to 1, 2 or 3 as each slot is filled.
     */
    int openStep;

    TarotCardActionListener tarotListener;

    /**
     * Shared listener for the slide-up animations whose end needs no action; its body adds
     * nothing.
     */
    AnimatorEndListener animatorEndListener = new AnimatorEndListener() {

    };

    public TarotSelectionView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Returns the field itself rather than a copy. Callers see later draws, and any change they
     * make affects this view.
     */
    public List<TarotCardEntity> getSelectionTarotCards() {
        return selectionTarotCards;
    }

    public TarotSelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Routes a tap on a result slot to one listener callback per slot, passing that slot's card;
     * with no listener set it does nothing. The open images stay disabled from init until the last
     * slide-up in revealCard ends, so by then all three cards have been drawn.
     */
    @OnClick({R.id.iv_first_open, R.id.iv_second_open, R.id.iv_third_open})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.first_open_image:
                if (tarotListener != null) {
                    tarotListener.onCardExplain(firstCard);
                }
                break;
            case R.id.second_open_image:
                if (tarotListener != null) {
                    tarotListener.onCardSelected(secondCard);
                }
                break;
            case R.id.third_open_image:
                if (tarotListener != null) {
                    tarotListener.onCardDetail(thirdCard);
                }
                break;
        }
    }

    public void setTarotSelectionListener(TarotCardActionListener listener) {
        this.tarotListener = listener;
    }

    /**
     * Makes the picker, its tips and the three slot borders visible, and starts the strip at card
     * 39, the middle of the 78.
     */
    public void show() {
        setVisibility(VISIBLE);
        scrollToIndex(39);
        mTvSelection.setVisibility(VISIBLE);
        mTvScrollTip.setVisibility(View.VISIBLE);
        mFirstImgBorder.setVisibility(VISIBLE);
        mSecondImgBorder.setVisibility(VISIBLE);
        mThirdImgBorder.setVisibility(VISIBLE);
    }

    /**
     * Must run before any bound field is used. inflate attaches the layout to this view,
     * ButterKnife.bind fills the fields from it, and then the strip is built.
     */
    private void init(Context context) {
        this.context = context;
        centerX = ScreenUtil.getScreenWidth(context) / 2;
        View view = inflate(context, R.layout.view_tarot_selection, this);
        ButterKnife.bind(this, view);
        // Chooses between two tip strings using a flag from SessionManager.
        mTvContentTip.setText(SessionManager.getInstance().isHuawei() ? R.string.tarot_select_tip_hw : R.string.tarot_select_tip);

        mScrollView.setScrollChangedListener(new SlideScrollView.ScrollChangedListener() {
            @Override
            public void onScrolled(int l, int t, int oldL, int oldT) {
                // Linear scan for the first slot whose range holds the center x. With spacing 90
                // and left 495 on a 1080px screen, l = 900 gives center 1440, which falls in slot
                // 10 (1395 to 1485), so the label reads card 11. If no slot holds the center, the
                // label keeps its old text.
                int center = centerX + l;
                for (int i = 0; i < cardSlots.size(); i++) {
                    TarotIndexPair pair = cardSlots.get(i);
                    if (center >= pair.index && center < pair.count) {
                        mTvSelection.setText("第" + (i + 1) + "张");
                        break;
                    }
                }
            }
        });

        cardSpacing = ScreenUtil.dip2px(context, 30);
        int right = centerX - ScreenUtil.dip2px(context, 35);
        // The left padding puts the first card under the screen center. On a 1080px screen with
        // spacing 90, left is 540 - 45 = 495, so card 0 spans 495 to 585 and holds the center 540
        // at scroll 0.
        int left = ScreenUtil.getScreenWidth(context) / 2 - cardSpacing / 2;
        mCardContainer.setPadding(left, 0, right, 0);
        // Old slot ranges are cleared before the loop adds one fresh range and card view per
        // index.
        cardSlots.clear();
        for (int i = 0; i < 78; i++) {
            View cardView = inflate(context, R.layout.item_tarot_selection_card, null);
            final int index = i;
            cardView.setTag(index);
            // Each card's listener reads its position from the tag set above, not from the loop
            // variable.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guards run in this order. Only a tap that passes all of them is recorded
                    // in clickedPositions, so a rejected tap can be tried again later.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (!canSelect) {
                        return;
                    }
                    if (firstOpened && secondOpened && thirdOpened) {
                        return;
                    }
                    int position = (int) v.getTag();
                    if (clickedPositions.containsKey(position)) {
                        return;
                    }
                    clickedPositions.put(position, true);

                    // Locks selection and scrolling until the end callback in flyCardToSlot undoes
                    // both.
                    canSelect = false;
                    mScrollView.setSlide(false);
                    // Positions mIvTranslate over the tapped card. Both screen locations are
                    // taken, and their difference gives coordinates in mIvTranslate's parent,
                    // which setX and setY use. For example, a card at (600, 900) with the parent
                    // at (0, 200) puts the copy at (600, 700).
                    int[] location = new int[2];
                    cardView.getLocationOnScreen(location);
                    int[] parentLocation = new int[2];
                    ((View) mIvTranslate.getParent()).getLocationOnScreen(parentLocation);
                    mIvTranslate.setX(location[0] - parentLocation[0]);
                    mIvTranslate.setY(location[1] - parentLocation[1]);

                    // The original card is hidden and disabled, so only the flying copy shows and
                    // the card cannot be tapped again.
                    cardView.setVisibility(View.INVISIBLE);
                    cardView.setClickable(false);
                    cardView.setEnabled(false);
                    mIvTranslate.setAlpha(1f);
                    mIvTranslate.setVisibility(View.VISIBLE);

                    // Fills the first empty slot in the order first, second, third. The else
                    // branch is reached only for the third slot, since the guard above returns
                    // once all three are open.
                    if (!firstOpened) {
                        firstOpened = true;
                        openStep = 1;
                        // The flight starts before the draw and reads the slot's position now. The
                        // card's image load and label are started on the slot while the copy is
                        // still moving.
                        flyCardToSlot(1, mIvTranslate, mFirstOpenImage);
                        // The drawn card depends only on the tapped position passed to
                        // TarotDeck.drawCard.
                        firstCard = TarotDeck.getInstance().drawCard(position);
                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(firstCard.getName());
                        entity.setDirection(firstCard.getDirection());
                        entity.setSimple_tarot_card(firstCard);
                        entity.setType(1);
                        selectionTarotCards.add(0, entity);
                        showCard(firstCard, mFirstOpenImage, mTvDeFirst);
                    } else if (!secondOpened) {
                        secondOpened = true;
                        openStep = 2;
                        flyCardToSlot(2, mIvTranslate, mSecondOpenImage);
                        secondCard = TarotDeck.getInstance().drawCard(position);
                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(secondCard.getName());
                        entity.setDirection(secondCard.getDirection());
                        entity.setSimple_tarot_card(secondCard);
                        entity.setType(2);
                        selectionTarotCards.add(1, entity);
                        showCard(secondCard, mSecondOpenImage, mTvDeSecond);
                    } else {
                        thirdOpened = true;
                        openStep = 3;
                        flyCardToSlot(3, mIvTranslate, mThirdOpenImage);
                        thirdCard = TarotDeck.getInstance().drawCard(position);
                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(thirdCard.getName());
                        entity.setDirection(thirdCard.getDirection());
                        entity.setSimple_tarot_card(thirdCard);
                        entity.setType(3);
                        selectionTarotCards.add(2, entity);
                        showCard(thirdCard, mThirdOpenImage, mTvDeThird);
                    }
                }
            });
            // All cards share one FrameLayout and are offset only by a leftMargin of i *
            // cardSpacing, so card i starts i spacings to the right of the padding.
            LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardParams.leftMargin = i * cardSpacing;
            cardView.setLayoutParams(cardParams);
            mCardContainer.addView(cardView);

            // Records card i's slot in content coordinates by adding the same left padding, so it
            // can be compared with centerX plus the scroll offset. With left 495 and spacing 90,
            // card 2 spans 675 to 765.
            TarotIndexPair indexPair = new TarotIndexPair();
            indexPair.index = cardParams.leftMargin + left;
            indexPair.count = cardParams.leftMargin + left + cardSpacing;
            cardSlots.add(indexPair);
        }

        // The slots stay unclickable until the reveal finishes and revealCard enables them.
        mFirstOpenImage.setEnabled(false);
        mSecondOpenImage.setEnabled(false);
        mThirdOpenImage.setEnabled(false);
    }

    public void onDeltaPrice(String extra, DeltaPriceEntity entity) {
    }

    /**
     * Moves v from its current position to destination's position along the BezierEvaluator curve
     * over 1000 ms, updating x and y on each frame. On end it reopens scrolling and selection and
     * swaps the flying copy for slot i's hidden image. For slot 3 it also flips all three slots. v
     * is always the single mIvTranslate; reusing it works because canSelect blocks a new tap until
     * this end callback runs.
     */
    private void flyCardToSlot(int i, View v, View destination) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(
                new BezierEvaluator(),
                new PointF(v.getX(), v.getY()),
                new PointF(destination.getX(), destination
                        .getY()));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                v.setX(p.x);
                v.setY(p.y);
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mScrollView.setSlide(true);
                canSelect = true;
                if (i == 1) {
                    v.setVisibility(View.GONE);
                    mFirstHideImage.setVisibility(VISIBLE);
                } else if (i == 2) {
                    v.setVisibility(View.GONE);
                    mSecondHideImage.setVisibility(VISIBLE);
                } else if (i == 3) {
                    v.setVisibility(View.GONE);
                    mThirdHideImage.setVisibility(VISIBLE);
                    // The three flips start in the same callback and run together. Only step 3's
                    // end triggers the finishing sequence.
                    revealCard(1, mFirstHideImage, mFirstOpenImage);
                    revealCard(2, mSecondHideImage, mSecondOpenImage);
                    revealCard(3, mThirdHideImage, mThirdOpenImage);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Every constructor ends here, so init runs once per instance.
     */
    public TarotSelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Without a name, shows the question with one trailing ASCII or full-width question mark
     * removed, so "Will it rain?" becomes "Will it rain"; question must then be non-null. With a
     * name, builds first label + name + second label and highlights the name.
     */
    public void setTitle(String question, InputNameModel inputNameModel) {
        if (inputNameModel == null || TextUtils.isEmpty(inputNameModel.getName())) {
            if (question.endsWith("?") || question.endsWith("？")) {
                question = question.substring(0, question.length() - 1);
            }
            mTvTarotTitle.setText(question);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(inputNameModel.getFirstLabel());
            sb.append(inputNameModel.getName());
            sb.append(inputNameModel.getSecondLabel());
            setHighlightedTitle(sb.toString(), inputNameModel.getName());
        }
    }

    /**
     * Replaces every occurrence of target in title with a font-tagged copy and renders the result
     * through Html.fromHtml, so target shows in the accent color against white text. The title is
     * set to 14dp and at most two lines.
     */
    private void setHighlightedTitle(String title, String target) {
        mTvTarotTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTvTarotTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mTvTarotTitle.setMaxLines(2);
        String replace = title.replace(target, "<font color='#00D7DD'>" + target + "</font>");
        mTvTarotTitle.setText(Html.fromHtml(replace));
    }

    /**
     * INVISIBLE keeps the layout space of the three description views, so nothing around them
     * shifts.
     */
    public void hideDescriptions(){
        mTvDeFirst.setVisibility(INVISIBLE);
        mTvDeSecond.setVisibility(INVISIBLE);
        mTvDeThird.setVisibility(INVISIBLE);
    }

    /**
     * Starts loading the card image into destination and writes the name with an orientation
     * suffix into titleView. A reversed card also has its image turned 180 degrees.
     */
    private void showCard(SimpleTarotCard tarotCard, ImageView destination, TextView titleView) {
        String url = tarotCard.getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, destination);
        // direction 2: reversed card
        if (tarotCard.getDirection() == 2) {
            destination.setRotation(180);
            titleView.setText(tarotCard.getName() + "•逆位");
        } else {
            titleView.setText(tarotCard.getName() + "•正位");
        }
    }

    public void scrollToIndex(final int index) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls to (index − 1) cards. Example: index 39 at spacing 90 scrolls to 3420 px,
                // which centers slot 38, labelled "第39张". Posting makes it run after layout.
                int offset = index * cardSpacing - cardSpacing;
                mScrollView.scrollTo(offset, mScrollView.getScrollY());
            }
        });
    }

    /**
     * Flips one slot. backSide is made visible, then the two loaded animator sets run together:
     * hide on flipper and show on backSide. When show ends, the slot's title and description
     * appear, and any step other than 1 or 2 also runs the finishing sequence.
     */
    private void revealCard(final int step, View flipper, final View backSide) {
        backSide.setVisibility(View.VISIBLE);
        final AnimatorSet hide = (AnimatorSet) AnimatorInflater.loadAnimator(context, 2130837518);
        final AnimatorSet show = (AnimatorSet) AnimatorInflater.loadAnimator(context, 2130837519);
        hide.setTarget(flipper);
        show.setTarget(backSide);
        show.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (step == 1) {
                    mTvFirstTitle.setVisibility(VISIBLE);
                    mTvDeFirst.setVisibility(VISIBLE);

                } else if (step == 2) {
                    mTvSecondTitle.setVisibility(VISIBLE);
                    mTvDeSecond.setVisibility(VISIBLE);
                } else {
                    mTvThirdTitle.setVisibility(VISIBLE);
                    mTvDeThird.setVisibility(VISIBLE);
                    // From here the picker is torn down. The listener is told the draw is done,
                    // and the strip, the label and the tips are hidden.
                    tarotListener.onSelectionFinished();

                    mTvSelection.setVisibility(GONE);
                    mTvScrollTip.setVisibility(GONE);
                    mTvContentTip.setVisibility(GONE);
                    mScrollView.setVisibility(GONE);

                    // Slide distance for the results. If dip2px(113) returns 339, tipHeight is 113
                    // after integer division, so endY is the border's y minus the center marker's
                    // y plus 293.8.
                    int tipHeight = ScreenUtil.dip2px(context, 113) / 3;
                    float endY = mFirstImgBorder.getY() - mCenterPointView.getY() + tipHeight * 2.6f;
                    //卡牌及标题
                    TarotAnimations.slideUpSlow(mIvItemFirst, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mIvItemSecond, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvFirstTitle, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvSecondTitle, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvThirdTitle, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvDeFirst, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvDeSecond, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvDeThird, endY, animatorEndListener);
                    //卡牌说明
                    TarotAnimations.slideUpSlow(mTvCardExplainTip, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvPositionHint1, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvPositionHint2, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mTvPositionHint3, endY, animatorEndListener);
                    //选中框
                    TarotAnimations.slideUpSlow(mFirstImgBorder, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mSecondImgBorder, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mThirdImgBorder, endY, animatorEndListener);
                    //查看详情入口
                    TarotAnimations.slideUpSlow(mFirstOpenImage, endY, animatorEndListener);
                    TarotAnimations.slideUpSlow(mSecondOpenImage, endY, animatorEndListener);
                    // Only this last slide has an end action: it enables the three open images and
                    // shows mViewGroup, after which onBtnClick can fire.
                    TarotAnimations.slideUpSlow(mThirdOpenImage, endY, new AnimatorEndListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mFirstOpenImage.setEnabled(true);
                                    mSecondOpenImage.setEnabled(true);
                                    mThirdOpenImage.setEnabled(true);
                                    mViewGroup.setVisibility(View.VISIBLE);
                                }
                            }
                    );
                }
            }
        });
        // Both halves of the flip start together, so the hidden image and the card face animate at
        // the same time.
        hide.start();
        show.start();
    }
}
