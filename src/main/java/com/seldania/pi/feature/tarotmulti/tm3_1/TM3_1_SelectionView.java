/*
 * Shows a horizontally scrolling row of 78 face-down cards, from which the user picks seven, one
 * per slot. init inflates and binds the layout, places the cards cardWidth apart, and records each
 * card's x range in cardRanges so the scroll listener can label the card under the screen centre.
 * A tap draws that card from TarotDeck by its index, adds a TarotCardEntity to selectedCards,
 * notifies the CardLayoutCallback and flies a shared image to the next free slot along a Bézier
 * path. canClick and the scroll view's slide flag hold off further input until the flight ends.
 * After the seventh card lands, every slot flips face up and slides upward, and the titles are
 * hidden.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.activity.tarot.AnimatorEndListener;
import com.seldania.pi.ui.activity.tarot.SlideScrollView;
import com.seldania.pi.ui.activity.tarot.TarotIndexPair;
import com.seldania.pi.util.BezierEvaluator;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends FrameLayout so the layout can be inflated straight into this view as its root.
 */
public class TM3_1_SelectionView extends FrameLayout {

    /**
     * Shows "第N张" for the card currently under the screen centre; only the scroll listener updates
     * it.
     */
    @Bind(R.id.tv_selection)
    TextView mTvSelection;
    /**
     * Holds the 78 card views, each placed by its left margin; updatePadding sets its horizontal
     * padding.
     */
    @Bind(R.id.container)
    FrameLayout mCardContainer;
    @Bind(me.kareluo.ui.R.id.scrollView)
    SlideScrollView mScrollView;

    // 第一张牌
    @Bind(R.id.first_open_image)
    ImageView mFirstOpenImage;
    @Bind(R.id.tv_first_title)
    TextView mTvFirstTitle;
    /**
     * Made visible when a flight lands in this slot; at the end flipCard animates it out while the
     * open image animates in.
     */
    @Bind(R.id.first_hide_image)
    ImageView mFirstHideImage;
    /**
     * Gets its border background when a card lands here; hideTitles later makes it invisible.
     */
    @Bind(R.id.border_first_image)
    ImageView mFirstImageBorder;
    /**
     * Hidden with GONE when a card lands in this slot.
     */
    @Bind(R.id.first_card_label)
    LinearLayout mFirstCardLabel;

    // 第二张牌
    @Bind(R.id.second_open_image)
    ImageView mSecondOpenImage;
    @Bind(R.id.tv_second_title)
    TextView mTvSecondTitle;
    @Bind(R.id.second_hide_image)
    ImageView mSecondHideImage;
    @Bind(R.id.border_second_image)
    ImageView mSecondImageBorder;
    @Bind(R.id.second_card_label)
    LinearLayout mSecondCardLabel;

    // 第三张牌
    @Bind(R.id.third_open_image)
    ImageView mThirdOpenImage;
    @Bind(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @Bind(R.id.third_hide_image)
    ImageView mThirdHideImage;
    @Bind(R.id.border_third_image)
    ImageView mThirdImageBorder;
    @Bind(R.id.third_card_label)
    LinearLayout mThirdCardLabel;

    // 第四张牌
    @Bind(R.id.fourth_open_image)
    ImageView mFourthOpenImage;
    @Bind(R.id.tv_fourth_title)
    TextView mTvFourthTitle;
    @Bind(R.id.fourth_hide_image)
    ImageView mFourthHideImage;
    @Bind(R.id.border_fourth_image)
    ImageView mFourthImageBorder;
    @Bind(R.id.fourth_card_label)
    LinearLayout mFourthCardLabel;

    // 第五张牌
    @Bind(R.id.fifth_open_image)
    ImageView mFifthOpenImage;
    @Bind(R.id.tv_fifth_title)
    TextView mTvFifthTitle;
    @Bind(R.id.fifth_hide_image)
    ImageView mFifthHideImage;
    @Bind(R.id.border_fifth_image)
    ImageView mFifthImageBorder;
    @Bind(R.id.fifth_card_label)
    LinearLayout mFifthCardLabel;
    /**
     * Filled by setOptionNameList from optionNames[0]; the sixth and seventh slots take entries 1
     * and 2.
     */
    @Bind(R.id.tv_fifth_title_top)
    TextView mTvFifthOptionName;

    // 第六张牌
    @Bind(R.id.sixth_open_image)
    ImageView mSixthOpenImage;
    @Bind(R.id.tv_sixth_title)
    TextView mTvSixthTitle;
    @Bind(R.id.sixth_hide_image)
    ImageView mSixthHideImage;
    @Bind(R.id.border_sixth_image)
    ImageView mSixthImageBorder;
    @Bind(R.id.sixth_card_label)
    LinearLayout mSixthCardLabel;
    @Bind(R.id.tv_sixth_title_top)
    TextView mTvSixthOptionName;

    // 第七张牌
    @Bind(R.id.seventh_open_image)
    ImageView mSeventhOpenImage;
    @Bind(R.id.tv_seventh_title)
    TextView mTvSeventhTitle;
    @Bind(R.id.seventh_hide_image)
    ImageView mSeventhHideImage;
    @Bind(R.id.border_seventh_image)
    ImageView mSeventhImageBorder;
    @Bind(R.id.seventh_card_label)
    LinearLayout mSeventhCardLabel;
    @Bind(R.id.tv_seventh_title_top)
    TextView mTvSeventhOptionName;

    /**
     * One shared image for every flight. Only one flight can run at a time because canClick blocks
     * taps until the current flight ends.
     */
    @Bind(R.id.iv_translate)
    ImageView mIvTranslate;
    /**
     * Faded out and made invisible by hideTitles after the final flips.
     */
    @Bind(R.id.topLayout)
    ConstraintLayout mTopLayout;

    @Bind(R.id.content_tip)
    TextView mTvContentTip;

    /**
     * Stored by init and used later for pixel conversions, image loading and animator inflation.
     */
    Context context;

    /**
     * Set in init to ScreenUtil.dip2px(context, 30f). It is both the distance between neighbouring
     * cards' left edges and the width of each entry in cardRanges.
     */
    int cardWidth;
    /**
     * The seven flags are set strictly in order, first to seventh, one per accepted tap; once all
     * are true, taps are ignored.
     */
    boolean firstOpened;
    boolean secondOpened;
    boolean thirdOpened;
    boolean fourthOpened;
    boolean fifthOpened;
    boolean sixthOpened;
    boolean seventhOpened;
    /**
     * Computed by updatePadding before the card loop runs, because every range in cardRanges is
     * offset by it.
     */
    int paddingStart;

    /**
     * Each slot's card is drawn from TarotDeck when that slot is filled; until then it is null.
     */
    SimpleTarotCard firstCard;
    SimpleTarotCard secondCard;
    SimpleTarotCard thirdCard;
    SimpleTarotCard fourthCard;
    SimpleTarotCard fifthCard;
    SimpleTarotCard sixthCard;
    SimpleTarotCard seventhCard;

    /**
     * Half the screen width in pixels, set in init; it is the x position tested against
     * cardRanges.
     */
    int screenCenterX = 0;
    /**
     * False from an accepted tap until that flight's end listener runs, so a second tap cannot
     * start an overlapping flight.
     */
    boolean canClick = true;
    /**
     * The click handler calls this without a null check, so it must be set before the first tap.
     */
    CardLayoutCallback tarotSelectionListener;

    /**
     * One entry per card in container coordinates: index is the card's left x and count its
     * exclusive right x.
     */
    List<TarotIndexPair> cardRanges = new ArrayList<>();
    /**
     * Entities in pick order, one per filled slot. getSelectionTarotCards returns this same list.
     */
    List<TarotCardEntity> selectedCards = new ArrayList<>();
    /**
     * Keys are the indices of cards already picked; only key presence matters, as every value is
     * true.
     */
    ArrayMap<Integer, Boolean> clickedPositions = new ArrayMap<>();

    /**
     * No-op end listener shared by the first six flips, whose completion triggers nothing.
     */
    AnimatorEndListener emptyAnimatorListener = new AnimatorEndListener() {
    };

    /**
     * Every constructor ends in init, so layout binding and card creation happen once per
     * instance.
     */
    public TM3_1_SelectionView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public TM3_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TM3_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called only when the seventh flip ends. It fades the top layout over 1000 ms and marks it
     * invisible, then hides each slot's title and border and the three option names, leaving the
     * flipped open images on screen.
     */
    private void hideTitles() {
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(1000);
        mTopLayout.startAnimation(mHiddenAction);
        mTopLayout.setVisibility(View.INVISIBLE);

        mTvFirstTitle.setVisibility(View.INVISIBLE);
        mFirstImageBorder.setVisibility(View.INVISIBLE);
        mTvSecondTitle.setVisibility(View.INVISIBLE);
        mSecondImageBorder.setVisibility(View.INVISIBLE);
        mTvThirdTitle.setVisibility(View.INVISIBLE);
        mThirdImageBorder.setVisibility(View.INVISIBLE);
        mTvFourthTitle.setVisibility(View.INVISIBLE);
        mFourthImageBorder.setVisibility(View.INVISIBLE);
        mTvFifthTitle.setVisibility(View.INVISIBLE);
        mFifthImageBorder.setVisibility(View.INVISIBLE);
        mTvFifthOptionName.setVisibility(View.INVISIBLE);
        mTvSixthTitle.setVisibility(View.INVISIBLE);
        mSixthImageBorder.setVisibility(View.INVISIBLE);
        mTvSixthOptionName.setVisibility(View.INVISIBLE);
        mTvSeventhTitle.setVisibility(View.INVISIBLE);
        mSeventhImageBorder.setVisibility(View.INVISIBLE);
        mTvSeventhOptionName.setVisibility(View.INVISIBLE);
    }

    private void setupScrollListener() {
        // 根据屏幕中心所在的牌区间显示当前是第几张
        mScrollView.setScrollChangedListener(new SlideScrollView.ScrollChangedListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // Converts the screen centre to container coordinates. Example: screen 1080 px
                // wide, cardWidth 90, paddingStart 495, scroll l = 300 gives centerX 840.
                int centerX = screenCenterX + l;

                // Continuing the example, card i spans [495 + 90i, 585 + 90i). The value 840 falls
                // in i = 3 (765 to 855), so the label reads "第4张". If no range matches, the label
                // is left unchanged.
                for (int i = 0; i < cardRanges.size(); i++) {
                    TarotIndexPair indexPair = cardRanges.get(i);

                    if (centerX >= indexPair.index && centerX < indexPair.count) {
                        mTvSelection.setText("第" + (i + 1) + "张");
                        return;
                    }
                }
            }
        });
    }

    /**
     * scrollToCard(39) puts card 39 of the 78 under the screen centre.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        scrollToCard(39);
    }

    /**
     * Returns the live list, so a caller's changes to it also change this view's state.
     */
    public List<TarotCardEntity> getSelectionTarotCards() {
        return selectedCards;
    }

    /**
     * Needs at least three entries, or indexing throws. Entries 0 to 2 label slots five to seven.
     * Example: {"A","B","C"} shows 选 followed by A in #00D7DD on the fifth slot.
     */
    public void setOptionNameList(String[] optionNames) {
        String firstName = optionNames[0];
        String secondName = optionNames[1];
        String thirdName = optionNames[2];

        String fifth = "选<font color='#00D7DD'>" + firstName + "</font>";
        String sixth = "选<font color='#00D7DD'>" + secondName + "</font>";
        String seventh = "选<font color='#00D7DD'>" + thirdName + "</font>";

        mTvFifthOptionName.setText(Html.fromHtml(fifth));
        mTvSixthOptionName.setText(Html.fromHtml(sixth));
        mTvSeventhOptionName.setText(Html.fromHtml(seventh));
    }

    public void setTarotSelectionListener(CardLayoutCallback tarotSelectionListener) {
        this.tarotSelectionListener = tarotSelectionListener;
    }

    /**
     * The left padding (screenWidth − cardWidth) / 2 centres the first card on screen: 1080 and 90
     * give 495. The right padding, screenCenterX minus 35 dp, leaves room to scroll the last cards
     * toward the centre.
     */
    public void updatePadding() {
        int rightPaddingStart = screenCenterX - ScreenUtil.dip2px(context, 35f);
        paddingStart = ScreenUtil.getScreenWidth(context) / 2 - cardWidth / 2;
        mCardContainer.setPadding(paddingStart, 0, rightPaddingStart, 0);
    }

    private void init(Context context) {
        this.context = context;
        // screenCenterX and cardWidth must be set before updatePadding and the card loop, which
        // both read them.
        screenCenterX = ScreenUtil.getScreenWidth(context) / 2;
        cardWidth = ScreenUtil.dip2px(this.context, 60f / 2);

        // Inflating with this view as root attaches the layout and returns this view, so
        // ButterKnife binds the fields against the attached layout. This must come before
        // setupScrollListener and updatePadding, which use bound views.
        ButterKnife.bind(this, FrameLayout.inflate(context, R.layout.view_tm3_1_selection, this));

        setupScrollListener();

        updatePadding();

        // Picks the tip text based on the isHuawei flag of the session manager.
        if (SessionManager.getInstance().isHuawei()) {
            mTvContentTip.setText(R.string.tm3_select_tip_hw);
        } else {
            mTvContentTip.setText(R.string.tm3_select_tip);
        }

        cardRanges.clear();

        // Each card's tag is its position 0 to 77, and a tap passes that tag to
        // TarotDeck.drawCard.
        for (int i = 0; i < 78; i++) {
            final View cardView = FrameLayout.inflate(context, R.layout.item_tarot_selection_card, null);
            cardView.setTag(i);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards run in this order: fast repeated tap, flight in progress, all seven
                    // slots filled, and card already picked.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    if (!canClick) {
                        return;
                    }

                    if (firstOpened && secondOpened && thirdOpened && fourthOpened && fifthOpened && sixthOpened && seventhOpened) {
                        return;
                    }

                    int realCardIndex = (int) v.getTag();

                    if (clickedPositions.containsKey(realCardIndex)) {
                        return;
                    }

                    // The card is recorded and disabled before the flight. A later tap on it is
                    // therefore rejected even after canClick turns true again.
                    clickedPositions.put(realCardIndex, true);
                    canClick = false;

                    // Stops the row from sliding while the image is in flight; each slot's end
                    // listener turns sliding back on.
                    mScrollView.setSlide(false);

                    int[] firstLocation = new int[2];

                    cardView.getLocationOnScreen(firstLocation);

                    cardView.setVisibility(View.INVISIBLE);
                    cardView.setClickable(false);
                    cardView.setEnabled(false);

                    int[] parentLocation = new int[2];
                    ((View) mIvTranslate.getParent()).getLocationOnScreen(parentLocation);
                    mIvTranslate.setX(firstLocation[0] - parentLocation[0]);
                    mIvTranslate.setY(firstLocation[1] - parentLocation[1]);
                    // Alpha and visibility are reset because the previous flight's end listener
                    // set the image to GONE.
                    mIvTranslate.setAlpha(1.0f);
                    mIvTranslate.setVisibility(View.VISIBLE);

                    // The first slot not yet filled takes the card, so slots fill 1 to 7 no matter
                    // which card is tapped.
                    if (!firstOpened) {
                        firstOpened = true;
                        // Runs when the flight ends: it restores scrolling and taps, hides the
                        // flying image, shows the face-down image and title, hides the label and
                        // sets the border background.
                        moveWithBezier(mIvTranslate, mFirstOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                canClick = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mFirstHideImage.setVisibility(View.VISIBLE);
                                mFirstCardLabel.setVisibility(View.GONE);
                                mTvFirstTitle.setVisibility(View.VISIBLE);
                                mFirstImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        // The card is drawn, recorded and reported straight after the flight
                        // starts, so the callback sees it before the flight lands.
                        firstCard = TarotDeck.getInstance().drawCard(realCardIndex);
                        firstCard.setCard_title("状况");
                        firstCard.setRepresentation("状况");
                        // Every drawn card gets type 10, while the entity type is the slot number,
                        // 1 to 7.
                        firstCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(firstCard.getName());
                        entity.setDirection(firstCard.getDirection());
                        entity.setSimple_tarot_card(firstCard);
                        entity.setType(1);
                        // Slots one to four use the representation "状况"; slots five to seven use
                        // "影响".
                        entity.setRepresentation("状况");

                        entity.setSimple_tarot_card(firstCard);
                        selectedCards.add(entity);

                        // The face image is loaded now, so it is ready when flipCard makes the
                        // open image visible.
                        loadCardImage(firstCard, mFirstOpenImage);

                        // Passes the entity together with its slot number, here 1.
                        tarotSelectionListener.onCardPlaced(entity, 1);
                    } else if (!secondOpened) {
                        // Slots two to seven repeat the first slot's steps with their own views,
                        // their own entity type and their own slot number in the callback.
                        secondOpened = true;

                        moveWithBezier(mIvTranslate, mSecondOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                canClick = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mSecondHideImage.setVisibility(View.VISIBLE);
                                mSecondCardLabel.setVisibility(View.GONE);
                                mTvSecondTitle.setVisibility(View.VISIBLE);
                                mSecondImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        secondCard = TarotDeck.getInstance().drawCard(realCardIndex);
                        secondCard.setCard_title("状况");
                        secondCard.setRepresentation("状况");
                        secondCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(secondCard.getName());
                        entity.setDirection(secondCard.getDirection());
                        entity.setSimple_tarot_card(secondCard);
                        entity.setType(2);
                        entity.setRepresentation("状况");

                        entity.setSimple_tarot_card(secondCard);
                        selectedCards.add(entity);

                        loadCardImage(secondCard, mSecondOpenImage);

                        tarotSelectionListener.onCardPlaced(entity, 2);
                    } else if (!thirdOpened) {
                        thirdOpened = true;

                        moveWithBezier(mIvTranslate, mThirdOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                canClick = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mThirdHideImage.setVisibility(View.VISIBLE);
                                mThirdCardLabel.setVisibility(View.GONE);
                                mTvThirdTitle.setVisibility(View.VISIBLE);
                                mThirdImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        thirdCard = TarotDeck.getInstance().drawCard(realCardIndex);
                        thirdCard.setCard_title("状况");
                        thirdCard.setRepresentation("状况");
                        thirdCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(thirdCard.getName());
                        entity.setDirection(thirdCard.getDirection());
                        entity.setSimple_tarot_card(thirdCard);
                        entity.setType(3);
                        entity.setRepresentation("状况");

                        entity.setSimple_tarot_card(thirdCard);
                        selectedCards.add(entity);

                        loadCardImage(thirdCard, mThirdOpenImage);

                        tarotSelectionListener.onCardPlaced(entity, 3);
                    } else if (!fourthOpened) {
                        fourthOpened = true;

                        moveWithBezier(mIvTranslate, mFourthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                canClick = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mFourthHideImage.setVisibility(View.VISIBLE);
                                mFourthCardLabel.setVisibility(View.GONE);
                                mTvFourthTitle.setVisibility(View.VISIBLE);
                                mFourthImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        fourthCard = TarotDeck.getInstance().drawCard(realCardIndex);
                        fourthCard.setCard_title("状况");
                        fourthCard.setRepresentation("状况");
                        fourthCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(fourthCard.getName());
                        entity.setDirection(fourthCard.getDirection());
                        entity.setSimple_tarot_card(fourthCard);
                        entity.setType(4);
                        entity.setRepresentation("状况");

                        entity.setSimple_tarot_card(fourthCard);
                        selectedCards.add(entity);

                        loadCardImage(fourthCard, mFourthOpenImage);

                        tarotSelectionListener.onCardPlaced(entity, 4);
                    } else if (!fifthOpened) {
                        // From this slot on, cards are recorded with "影响" instead of "状况".
                        fifthOpened = true;

                        moveWithBezier(mIvTranslate, mFifthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                canClick = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mFifthHideImage.setVisibility(View.VISIBLE);
                                mFifthCardLabel.setVisibility(View.GONE);
                                mTvFifthTitle.setVisibility(View.VISIBLE);
                                mFifthImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        fifthCard = TarotDeck.getInstance().drawCard(realCardIndex);
                        fifthCard.setCard_title("影响");
                        fifthCard.setRepresentation("影响");
                        fifthCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(fifthCard.getName());
                        entity.setDirection(fifthCard.getDirection());
                        entity.setSimple_tarot_card(fifthCard);
                        entity.setType(5);
                        entity.setRepresentation("影响");

                        entity.setSimple_tarot_card(fifthCard);
                        selectedCards.add(entity);

                        loadCardImage(fifthCard, mFifthOpenImage);

                        tarotSelectionListener.onCardPlaced(entity, 5);
                    } else if (!sixthOpened) {
                        sixthOpened = true;

                        moveWithBezier(mIvTranslate, mSixthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                canClick = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mSixthHideImage.setVisibility(View.VISIBLE);
                                mSixthCardLabel.setVisibility(View.GONE);
                                mTvSixthTitle.setVisibility(View.VISIBLE);
                                mSixthImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        sixthCard = TarotDeck.getInstance().drawCard(realCardIndex);
                        sixthCard.setCard_title("影响");
                        sixthCard.setRepresentation("影响");
                        sixthCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(sixthCard.getName());
                        entity.setDirection(sixthCard.getDirection());
                        entity.setSimple_tarot_card(sixthCard);
                        entity.setType(6);
                        entity.setRepresentation("影响");

                        entity.setSimple_tarot_card(sixthCard);
                        selectedCards.add(entity);

                        loadCardImage(sixthCard, mSixthOpenImage);

                        tarotSelectionListener.onCardPlaced(entity, 6);
                    } else if (!seventhOpened) {
                        // The last slot. Its end listener also resets the callback and starts the
                        // final flips, and the all-filled check then blocks any further taps.
                        seventhOpened = true;

                        moveWithBezier(mIvTranslate, mSeventhOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                canClick = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mSeventhHideImage.setVisibility(View.VISIBLE);
                                mSeventhCardLabel.setVisibility(View.GONE);
                                mTvSeventhTitle.setVisibility(View.VISIBLE);
                                mSeventhImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);

                                // Tells the listener to reset before the seven flips start.
                                tarotSelectionListener.onReset();

                                // All seven flips start in the same pass from the same animator
                                // resources. Only the seventh flip's end listener drives the
                                // slide-up step.
                                flipCard(mFirstHideImage, mFirstOpenImage, emptyAnimatorListener);
                                flipCard(mSecondHideImage, mSecondOpenImage, emptyAnimatorListener);
                                flipCard(mThirdHideImage, mThirdOpenImage, emptyAnimatorListener);
                                flipCard(mFourthHideImage, mFourthOpenImage, emptyAnimatorListener);
                                flipCard(mFifthHideImage, mFifthOpenImage, emptyAnimatorListener);
                                flipCard(mSixthHideImage, mSixthOpenImage, emptyAnimatorListener);
                                flipCard(mSeventhHideImage, mSeventhOpenImage, new AnimatorEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        slideUp(mFirstOpenImage);
                                        slideUp(mSecondOpenImage);
                                        slideUp(mThirdOpenImage);
                                        slideUp(mFourthOpenImage);
                                        slideUp(mFifthOpenImage);
                                        slideUp(mSixthOpenImage);
                                        slideUp(mSeventhOpenImage);

                                        // Reported after the slide-up animations start, not after
                                        // they finish.
                                        tarotSelectionListener.onLayoutChanged();

                                        hideTitles();
                                    }
                                });
                            }
                        });

                        seventhCard = TarotDeck.getInstance().drawCard(realCardIndex);
                        seventhCard.setCard_title("影响");
                        seventhCard.setRepresentation("影响");
                        seventhCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(seventhCard.getName());
                        entity.setDirection(seventhCard.getDirection());
                        entity.setSimple_tarot_card(seventhCard);
                        entity.setType(7);
                        entity.setRepresentation("影响");

                        entity.setSimple_tarot_card(seventhCard);
                        selectedCards.add(entity);

                        loadCardImage(seventhCard, mSeventhOpenImage);

                        tarotSelectionListener.onCardPlaced(entity, 7);
                    }
                }
            });

            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cards are laid out cardWidth apart: with cardWidth 90, card 2 starts at x = 180
            // inside the container's padding.
            params.leftMargin = cardWidth * i;
            cardView.setLayoutParams(params);
            mCardContainer.addView(cardView);

            TarotIndexPair indexPair = new TarotIndexPair();

            // Continuing the example with paddingStart 495, card 2 occupies [675, 765).
            indexPair.index = paddingStart + params.leftMargin;
            indexPair.count = paddingStart + params.leftMargin + cardWidth;

            cardRanges.add(indexPair);
        }

        // The open images start disabled and this class never enables them.
        mFirstOpenImage.setEnabled(false);
        mSecondOpenImage.setEnabled(false);
        mThirdOpenImage.setEnabled(false);
        mFourthOpenImage.setEnabled(false);
        mFifthOpenImage.setEnabled(false);
        mSixthOpenImage.setEnabled(false);
        mSeventhOpenImage.setEnabled(false);
    }

    private void moveWithBezier(final View fromView, final View toView, final AnimatorEndListener animatorEndListener) {
        // The 1000 ms shrink to 63% runs alongside the 1000 ms path. scaleView always starts at 1,
        // so the reused image begins each flight at full size.
        scaleView(fromView, 0.63f);

        PointF startPoint = new PointF(fromView.getX(), fromView.getY());
        // Both points are positions within each view's own parent. The flight therefore lands on
        // the slot only when those parents share an origin.
        PointF endPoint = new PointF(toView.getX(), toView.getY());

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(), startPoint, endPoint);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();

                // Offsets for the shrink around the view's centre pivot, so the visible top-left
                // corner follows the curve. Example: width 200 shrinks to 126, and (200 − 126) / 2
                // = 37 is subtracted from point.x.
                fromView.setX(point.x - (float) (fromView.getWidth() - fromView.getWidth() * 0.63) / 2);
                fromView.setY(point.y - (float) (fromView.getHeight() - fromView.getHeight() * 0.63) / 2);
            }
        });

        valueAnimator.setDuration(1000);
        // The caller's end listener is attached to the path animator, not to the scale set.
        valueAnimator.addListener(animatorEndListener);
        valueAnimator.start();
    }

    /**
     * Hides all seven face-up images; nothing in this class calls it.
     */
    public void hideOpenImages() {
        mFirstOpenImage.setVisibility(View.GONE);
        mSecondOpenImage.setVisibility(View.GONE);
        mThirdOpenImage.setVisibility(View.GONE);
        mFourthOpenImage.setVisibility(View.GONE);
        mFifthOpenImage.setVisibility(View.GONE);
        mSixthOpenImage.setVisibility(View.GONE);
        mSeventhOpenImage.setVisibility(View.GONE);
    }

    private void loadCardImage(SimpleTarotCard tarotCard, ImageView imageView) {
        String url = tarotCard.getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, imageView);
        // Direction 2 shows the card upside down. Any other direction leaves the image's current
        // rotation as it is.
        if (tarotCard.getDirection() == 2) {
            imageView.setRotation(180);
        }
    }

    /**
     * Posted so it runs after layout. It scrolls to an absolute position.
     */
    public void scrollToCard(final int position) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                // position is 1-based. Example: 39 with cardWidth 90 scrolls to 38 × 90 = 3420, so
                // centerX = 540 + 3420 = 3960, which falls in card 38's range [3915, 4005) and
                // shows "第39张".
                int newPosition = position * cardWidth - cardWidth;

                // Only the horizontal scroll changes; the current y is kept.
                mScrollView.scrollTo(newPosition, mScrollView.getScrollY());
            }
        });
    }

    private void slideUp(View view) {
        // Moves the view up from translation 0 to −dip2px(92) over 1000 ms at a constant speed.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, -ScreenUtil.dip2px(context, 46 * 2));
        translationY.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();//组合动画

        animatorSet.setDuration(1000);
        animatorSet.playTogether(translationY);
        animatorSet.start();
    }

    private void scaleView(View view, float scale) {
        // Animates both axes from 1 to scale over 1000 ms, linearly.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, scale);
        scaleX.setInterpolator(new LinearInterpolator());

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, scale);
        scaleY.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();//组合动画

        animatorSet.setDuration(1000);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    private void flipCard(View hide, View open, AnimatorEndListener animatorEndListener) {
        // The open view is made visible first so that its animator can bring it in. The two
        // animators are loaded from fixed resource ids, and only the open animator's end reaches
        // the listener.
        open.setVisibility(View.VISIBLE);
        AnimatorSet hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, 2130837518);
        AnimatorSet openAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, 2130837519);

        hideAnimator.setTarget(hide);
        openAnimator.setTarget(open);
        openAnimator.addListener(animatorEndListener);
        hideAnimator.start();
        openAnimator.start();
    }
}
