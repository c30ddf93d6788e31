/*
 * Shows a scrolling row of 78 tappable cards from which the user picks four, one per slot. init
 * inflates and binds the layout and pads the container so the first card sits under the screen
 * center. It then creates one card view per index, plus a pixel range in slots that the scroll
 * listener uses to label the card under the center. Each tap draws a card from TarotDeck, adds it
 * to selectedCards, reports it to the CardLayoutCallback and flies mIvTranslate into the next free
 * slot, blocking taps until that flight ends. When the fourth flight ends, all four slots flip,
 * rise and the option labels fade.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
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
 * Callers must pass a CardLayoutCallback through setTarotSelectionListener before the first tap.
 * The tap handler and the fourth slot's animation call it without a null check.
 */
public class Sample4_1_SelectionView extends FrameLayout {

    /**
     * Holds the 78 card views. Each card is placed only by its left margin, and the container's
     * left padding shifts the whole row.
     */
    @Bind(R.id.container)
    FrameLayout mCardContainer;
    /**
     * Its horizontal scroll drives the card counter text. Sliding is switched off while a picked
     * card is in flight.
     */
    @Bind(me.kareluo.ui.R.id.scrollView)
    SlideScrollView mScrollView;
    /**
     * Per slot: the open image gets the drawn card's picture and later flips in, the hide image
     * appears when the card lands, and the label layout is hidden at that moment.
     */
    @Bind(R.id.first_open_image)
    ImageView mFirstOpenImage;
    @Bind(R.id.first_hide_image)
    ImageView mFirstHideImage;
    @Bind(R.id.first_image_bg)
    ImageView mFirstImageBorder;
    @Bind(R.id.first_card_label)
    LinearLayout mFirstCardLabel;
    @Bind(R.id.tv_first_option_name)
    TextView mTvFirstOptionName;
    @Bind(R.id.second_open_image)
    ImageView mSecondOpenImage;
    @Bind(R.id.second_hide_image)
    ImageView mSecondHideImage;
    @Bind(R.id.second_image_bg)
    ImageView mSecondImageBorder;
    @Bind(R.id.second_card_label)
    LinearLayout mSecondCardLabel;
    @Bind(R.id.tv_second_option_name)
    TextView mTvSecondOptionName;
    @Bind(R.id.third_open_image)
    ImageView mThirdOpenImage;
    @Bind(R.id.third_hide_image)
    ImageView mThirdHideImage;
    @Bind(R.id.third_image_bg)
    ImageView mThirdImageBorder;
    @Bind(R.id.third_card_label)
    LinearLayout mThirdCardLabel;
    @Bind(R.id.tv_third_option_name)
    TextView mTvThirdOptionName;
    @Bind(R.id.fourth_open_image)
    ImageView mFourthOpenImage;
    @Bind(R.id.fourth_hide_image)
    ImageView mFourthHideImage;
    @Bind(R.id.fourth_image_bg)
    ImageView mFourthImageBorder;
    @Bind(R.id.fourth_card_label)
    LinearLayout mFourthCardLabel;
    @Bind(R.id.tv_fourth_option_name)
    TextView mTvFourthOptionName;
    /**
     * Reused for every pick: it is placed over the tapped card, flown to the slot and set GONE
     * when the flight ends.
     */
    @Bind(R.id.iv_translate)
    ImageView mIvTranslate;
    @Bind(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @Bind(R.id.tv_content_tip)
    TextView mTvContentTip;
    @Bind(R.id.tv_selection)
    TextView mTvSelection;
    Context context;
    CardLayoutCallback cardCallback;

    int cardSpacing;// 牌之间的间隔
    /**
     * Half the screen width in pixels. Added to the scroll x, it gives the content x under the
     * screen center.
     */
    int centerX = 0;
    int cardOffset;// 第一张牌的距左距离
    boolean canSelect = true;//是否允许选牌
    /**
     * One pixel range per card in container coordinates: index is the card's left edge and count
     * is its exclusive right edge. Example at 1080 px wide with 30 dp = 90 px: cardOffset is 495,
     * so card 0 covers [495, 585) and card 1 covers [585, 675).
     */
    List<TarotIndexPair> slots = new ArrayList<>();
    /**
     * Grows by one entity per pick, in slot order 1 to 4. getSelectionTarotCards hands out this
     * same list.
     */
    List<TarotCardEntity> selectedCards = new ArrayList<>();
    /**
     * Each flag turns true as soon as its slot is chosen, before the flight ends, so the next tap
     * goes to the next slot.
     */
    boolean firstRevealed;
    boolean secondRevealed;
    boolean thirdRevealed;
    boolean fourthRevealed;
    SimpleTarotCard firstCard;
    SimpleTarotCard secondCard;
    SimpleTarotCard thirdCard;
    SimpleTarotCard fourthCard;
    /**
     * Keys are card indexes 0 to 77. A present key makes a second tap on that card do nothing.
     */
    ArrayMap<Integer, Boolean> pickedPositions = new ArrayMap<>();// 已经选牌的集合

    /**
     * All three constructors end in init, so the layout, card views and slot ranges exist right
     * after construction.
     */
    public Sample4_1_SelectionView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public Sample4_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public Sample4_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * animateFlip makes each of these images visible again when its slot flips.
     */
    public void hideOpenImages() {
        mFirstOpenImage.setVisibility(View.GONE);
        mSecondOpenImage.setVisibility(View.GONE);
        mThirdOpenImage.setVisibility(View.GONE);
        mFourthOpenImage.setVisibility(View.GONE);
    }

    /**
     * Rotation is applied only for direction 2. For any other direction the view's current
     * rotation is left as it is.
     */
    private void loadCardImage(SimpleTarotCard card, ImageView iv) {
        String url = card.getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, iv);

        //- 逆位
        if (card.getDirection() == 2) {
            iv.setRotation(180f);
        }
    }

    /**
     * Called only at the end of the fourth slot's flip. The fade is a view animation, so
     * mTopLayout keeps being drawn as it fades over one second even though it is set INVISIBLE
     * right after. The option names and borders vanish at once.
     */
    private void hideOptionLabels() {
        Animation aniAlpha = new AlphaAnimation(1f, 0f);
        aniAlpha.setDuration(1000);
        mTopLayout.startAnimation(aniAlpha);
        mTopLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTopLayout, View.INVISIBLE);
        mTvFirstOptionName.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvFirstOptionName, View.INVISIBLE);
        mFirstImageBorder.setVisibility(View.INVISIBLE);
        mTvSecondOptionName.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvSecondOptionName, View.INVISIBLE);
        mSecondImageBorder.setVisibility(View.INVISIBLE);
        mTvThirdOptionName.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvThirdOptionName, View.INVISIBLE);
        mThirdImageBorder.setVisibility(View.INVISIBLE);
        mTvFourthOptionName.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvFourthOptionName, View.INVISIBLE);
        mFourthImageBorder.setVisibility(View.INVISIBLE);
    }

    /**
     * With the example numbers at slots, a scroll of l = 90 gives 540 + 90 = 630. That falls
     * inside card 1's range [585, 675), so the text reads card 2.
     */
    private void bindScrollListener() {
        mScrollView.setScrollChangedListener(new SlideScrollView.ScrollChangedListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // 当前位于屏幕中心的牌
                int realIdx = centerX + l;
                // The search stops at the first match. If no range contains the point, for example
                // beyond either end of the row, the text keeps its previous value.
                for (int i = 0; i < slots.size(); i++) {
                    TarotIndexPair slot = slots.get(i);
                    if (realIdx >= slot.index && realIdx < slot.count) {
                        mTvSelection.setText("第" + (i + 1) + "张");
                        return;
                    }
                }
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        // A scroll of (39 - 1) * cardSpacing puts the center point at cardOffset + 38.5 *
        // cardSpacing. That lies in slot 38, which the listener labels as card 39.
        scrollToCard(39);
    }

    /**
     * Returns the live list, holding zero to four entries depending on how many cards have been
     * picked.
     */
    public List<TarotCardEntity> getSelectionTarotCards() {
        return selectedCards;
    }

    /**
     * Needs at least four names. A shorter array throws ArrayIndexOutOfBoundsException at the
     * first missing index, and any extra entries are ignored.
     */
    public void setOptionNameList(String[] optionNameList) {
        String option1 = optionNameList[0];
        String option2 = optionNameList[1];
        String option3 = optionNameList[2];
        String option4 = optionNameList[3];
        // Only the name sits inside the font tag, so Html.fromHtml colors just the name after the
        // fixed prefix. The name is inserted as it stands, so any markup in it is parsed too.
        String one = "选<font color='#00D7DD'>" + option1 + "</font>";
        String two = "选<font color='#00D7DD'>" + option2 + "</font>";
        String three = "选<font color='#00D7DD'>" + option3 + "</font>";
        String four = "选<font color='#00D7DD'>" + option4 + "</font>";

        mTvFirstOptionName.setText(Html.fromHtml(one));
        mTvSecondOptionName.setText(Html.fromHtml(two));
        mTvThirdOptionName.setText(Html.fromHtml(three));
        mTvFourthOptionName.setText(Html.fromHtml(four));
    }

    public void setTarotSelectionListener(CardLayoutCallback callback) {
        cardCallback = callback;
    }

    /**
     * cardOffset places card 0's left edge half a spacing left of the screen center, so its range
     * straddles the center at scroll 0. The right padding adds scroll room after the last card.
     * Example at 1080 px and density 3: cardOffset = 540 - 45 = 495, and the right padding is 540
     * - 105 = 435.
     */
    public void updateCardContainerPadding() {
        int paddingRight = centerX - ScreenUtil.dip2px(context, 35);
        int screenCenter = ScreenUtil.getScreenWidth(context) / 2;
        cardOffset = screenCenter - cardSpacing / 2;
        mCardContainer.setPadding(cardOffset, 0, paddingRight, 0);
    }

    private void init(final Context context) {
        this.context = context;
        centerX = ScreenUtil.getScreenWidth(context) / 2;
        cardSpacing = ScreenUtil.dip2px(this.context, 30f);
        // Inflating with this view as root attaches the layout here and returns this view, which
        // ButterKnife then fills. No @Bind field may be used before this line.
        ButterKnife.bind(this, FrameLayout.inflate(context, R.layout.view_sample4_1_selection, this));

        bindScrollListener();
        // Must run before the card loop, because every slot range adds cardOffset, which is still
        // 0 until this call.
        updateCardContainerPadding();
        // A session flag picks one of two tip strings.
        if (SessionManager.getInstance().isHuawei()) {
            mTvContentTip.setText(R.string.sample4_select_tip_hw);
        } else {
            mTvContentTip.setText(R.string.sample4_select_tip);
        }
        final int allCardCount = 78;
        slots.clear();
        for (int i = 0; i < allCardCount; i++) {
            // Inflated without a parent so it receives its layout params below before being added
            // to the container.
            final View card = FrameLayout.inflate(context, R.layout.item_tarot_selection_card, null);
            // The tag is the card index 0 to 77. The click handler reads it back as the drawCard
            // argument and the pickedPositions key.
            card.setTag(i);
            card.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The guards, in order, stop a fast repeat click, a tap during a flight, a tap
                    // when all slots are full and a tap on an already picked card. Each of them
                    // ends the tap with no change.
                    if (ClickUtil.isFastDoubleClick()) return;
                    if (!canSelect) return;

                    if (firstRevealed && secondRevealed && thirdRevealed && fourthRevealed) {
                        return;
                    }
                    {
                        int cardIdx = ((Integer) v.getTag());
                        if (pickedPositions.containsKey(cardIdx))
                            return;
                        pickedPositions.put(cardIdx, true);

                        // From here until the flight's end listener runs, taps and scrolling are
                        // blocked, so only one card is in flight at a time and mIvTranslate is
                        // never moved mid-flight.
                        canSelect = false;
                        mScrollView.setSlide(false);
                        int[] pos = new int[2];
                        // The screen position is read while the card is still in place. The card
                        // then hides and stops taking clicks for good.
                        card.getLocationOnScreen(pos);
                        card.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(card, View.INVISIBLE);
                        card.setClickable(false);
                        card.setEnabled(false);
                        // Subtracting the parent's screen position converts the card's screen
                        // position into mIvTranslate's parent coordinates, so the copy starts
                        // right over the hidden card.
                        int[] parentLocation = new int[2];
                        ((View) mIvTranslate.getParent()).getLocationOnScreen(parentLocation);
                        mIvTranslate.setX(pos[0] - parentLocation[0]);
                        mIvTranslate.setY(pos[1] - parentLocation[1]);
                        mIvTranslate.setAlpha(1.0f);
                        mIvTranslate.setVisibility(View.VISIBLE);


                        // The four branches differ only in the slot's views and fields and in the
                        // number 1 to 4 used as entity type and callback position. Only the fourth
                        // branch's end listener also starts the final flip.
                        if (!firstRevealed) {
                            firstRevealed = true;
                            animateCardToTarget(mIvTranslate, mFirstOpenImage, new AnimatorEndListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mScrollView.setSlide(true);
                                    canSelect = true;
                                    mIvTranslate.setVisibility(View.GONE);
                                    mFirstHideImage.setVisibility(View.VISIBLE);
                                    mFirstCardLabel.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(mFirstCardLabel, View.GONE);
                                    mFirstImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                                }
                            });
                            // The card for the tapped index comes from the TarotDeck singleton.
                            // Its image is loaded into the open image while the copy is still
                            // flying.
                            firstCard = TarotDeck.getInstance().drawCard(cardIdx);
                            firstCard.setCard_title("状况");
                            firstCard.setRepresentation("状况");
                            firstCard.setType(10);
                            TarotCardEntity cardEntity = new TarotCardEntity();
                            cardEntity.setCard_id(firstCard.getName());
                            cardEntity.setDirection(firstCard.getDirection());
                            cardEntity.setSimple_tarot_card(firstCard);
                            cardEntity.setType(1);
                            cardEntity.setRepresentation("状况");
                            cardEntity.setSimple_tarot_card(firstCard);
                            selectedCards.add(cardEntity);
                            loadCardImage(firstCard, mFirstOpenImage);
                            // Fires as soon as the flight starts, not when the card lands.
                            cardCallback.onCardPlaced(cardEntity, 1);
                        } else if (!secondRevealed) {
                            secondRevealed = true;
                            animateCardToTarget(mIvTranslate, mSecondOpenImage, new AnimatorEndListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mScrollView.setSlide(true);
                                    canSelect = true;
                                    mIvTranslate.setVisibility(View.GONE);
                                    mSecondHideImage.setVisibility(View.VISIBLE);
                                    mSecondCardLabel.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(mSecondCardLabel, View.GONE);
                                    mSecondImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                                }
                            });
                            secondCard = TarotDeck.getInstance().drawCard(cardIdx);
                            secondCard.setCard_title("状况");
                            secondCard.setRepresentation("状况");
                            secondCard.setType(10);
                            TarotCardEntity cardEntity = new TarotCardEntity();
                            cardEntity.setCard_id(secondCard.getName());
                            cardEntity.setDirection(secondCard.getDirection());
                            cardEntity.setSimple_tarot_card(secondCard);
                            cardEntity.setType(2);
                            cardEntity.setRepresentation("状况");
                            cardEntity.setSimple_tarot_card(secondCard);
                            selectedCards.add(cardEntity);
                            loadCardImage(secondCard, mSecondOpenImage);
                            cardCallback.onCardPlaced(cardEntity, 2);
                        } else if (!thirdRevealed) {
                            thirdRevealed = true;
                            animateCardToTarget(mIvTranslate, mThirdOpenImage, new AnimatorEndListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mScrollView.setSlide(true);
                                    canSelect = true;
                                    mIvTranslate.setVisibility(View.GONE);
                                    mThirdHideImage.setVisibility(View.VISIBLE);
                                    mThirdCardLabel.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(mThirdCardLabel, View.GONE);
                                    mThirdImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                                }
                            });
                            thirdCard = TarotDeck.getInstance().drawCard(cardIdx);
                            thirdCard.setCard_title("状况");
                            thirdCard.setRepresentation("状况");
                            thirdCard.setType(10);
                            TarotCardEntity cardEntity = new TarotCardEntity();
                            cardEntity.setCard_id(thirdCard.getName());
                            cardEntity.setDirection(thirdCard.getDirection());
                            cardEntity.setSimple_tarot_card(thirdCard);
                            cardEntity.setType(3);
                            cardEntity.setRepresentation("状况");
                            cardEntity.setSimple_tarot_card(thirdCard);
                            selectedCards.add(cardEntity);
                            loadCardImage(thirdCard, mThirdOpenImage);
                            cardCallback.onCardPlaced(cardEntity, 3);
                        } else if (!fourthRevealed) {
                            fourthRevealed = true;
                            animateCardToTarget(mIvTranslate, mFourthOpenImage, new AnimatorEndListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mScrollView.setSlide(true);
                                    canSelect = true;
                                    mIvTranslate.setVisibility(View.GONE);
                                    mFourthHideImage.setVisibility(View.VISIBLE);
                                    mFourthCardLabel.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(mFourthCardLabel, View.GONE);
                                    mFourthImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                                    // Runs only after the fourth card lands, before the four flips
                                    // begin.
                                    cardCallback.onReset();
                                    // The first three flips pass endListener and the fourth passes
                                    // its own listener. All four load the same animator resources
                                    // and start together, and the fourth's listener runs the lift
                                    // and the label fade.
                                    animateFlip(mFirstHideImage, mFirstOpenImage, endListener);
                                    animateFlip(mSecondHideImage, mSecondOpenImage, endListener);
                                    animateFlip(mThirdHideImage, mThirdOpenImage, endListener);
                                    animateFlip(mFourthHideImage, mFourthOpenImage, new AnimatorEndListener() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // The lift and the label fade both last one second.
                                            // onLayoutChanged is called as they start, not when
                                            // they finish.
                                            animateLift(mFirstOpenImage);
                                            animateLift(mSecondOpenImage);
                                            animateLift(mThirdOpenImage);
                                            animateLift(mFourthOpenImage);
                                            cardCallback.onLayoutChanged();
                                            hideOptionLabels();
                                        }
                                    });
                                }
                            });
                            fourthCard = TarotDeck.getInstance().drawCard(cardIdx);
                            fourthCard.setCard_title("状况");
                            fourthCard.setRepresentation("状况");
                            fourthCard.setType(10);
                            TarotCardEntity cardEntity = new TarotCardEntity();
                            cardEntity.setCard_id(fourthCard.getName());
                            cardEntity.setDirection(fourthCard.getDirection());
                            cardEntity.setSimple_tarot_card(fourthCard);
                            cardEntity.setType(4);
                            cardEntity.setRepresentation("状况");
                            cardEntity.setSimple_tarot_card(fourthCard);
                            selectedCards.add(cardEntity);
                            loadCardImage(fourthCard, mFourthOpenImage);
                            cardCallback.onCardPlaced(cardEntity, 4);
                        }
                    }
                }
            });

            // Every card shares the container's top-left corner, and only the left margin spreads
            // them out. Example: card 10 at 90 px spacing sits 900 px right of the padding edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int spacing = i;
            int margin = spacing * cardSpacing;
            params.leftMargin = margin;
            card.setLayoutParams(params);

            mCardContainer.addView(card);


            // The range starts where the card view starts, at padding cardOffset plus the margin,
            // so the scroll listener's center point maps onto the card actually shown there.
            TarotIndexPair pair = new TarotIndexPair();
            pair.index = cardOffset + params.leftMargin;// 牌的起始位置
            pair.count = cardOffset + params.leftMargin + cardSpacing;
            slots.add(pair);
        }
        mFirstOpenImage.setEnabled(false);
        mSecondOpenImage.setEnabled(false);
        mThirdOpenImage.setEnabled(false);
        mFourthOpenImage.setEnabled(false);
    }

    /**
     * Posted so the scroll runs after layout, once the scroll view has content to scroll. The
     * target is (cardIdx - 1) * cardSpacing. Example: 39 at 90 px gives 3420.
     */
    public void scrollToCard(final int cardIdx) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                // The vertical scroll is kept. cardIdx counts from 1, so card 1 scrolls to 0,
                // where its range already straddles the center.
                mScrollView.scrollTo(cardIdx * cardSpacing - cardSpacing, mScrollView.getScrollY());
            }
        });
    }

    /**
     * An anonymous subclass that overrides nothing, so it adds no end behavior of its own.
     */
    AnimatorEndListener endListener = new AnimatorEndListener() {
    };

    /**
     * Shrinks the view to 0.63 while moving it along a BezierEvaluator path from its own x/y to
     * the target's x/y, both over one second. Only the path animator gets the listener, so the
     * slot's landing logic runs when the path ends.
     */
    private void animateCardToTarget(final View from, View target, AnimatorEndListener listener) {
        animateScale(from, 0.63f);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(), new PointF(from.getX(), from.getY()), new PointF(target.getX(), target.getY()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // The offset assumes the view shrinks around its center, so the visible left edge
                // sits (w - 0.63w) / 2 inside getX(). Subtracting that puts the visible edge on
                // the path point. Example: a width of 200 gives an offset of 37, so x = point.x -
                // 37.
                from.setX(point.x - (float) (from.getWidth() - 0.63 * from.getWidth()) / 2);
                from.setY(point.y - (float) (from.getHeight() - 0.63 * from.getHeight()) / 2);
            }
        });
        animator.setDuration(1000);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Moves the view up by 92 dp at constant speed over one second, always starting from
     * translationY 0. At density 3 that is 276 px.
     */
    private void animateLift(View view) {
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY", 0, -ScreenUtil.dip2px(context, 92));
        move.setInterpolator(new LinearInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(move);
        set.start();
    }

    /**
     * Always animates from scale 1, whatever the view's current scale, with both axes running
     * together and linearly over one second.
     */
    private void animateScale(View view, float scale) {
        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "scaleX", 1, scale);
        moveX.setInterpolator(new LinearInterpolator());
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "scaleY", 1, scale);
        moveY.setInterpolator(new LinearInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(moveX, moveY);
        set.start();
    }

    /**
     * Makes the target visible first, then starts two animator sets loaded by resource ID: one on
     * the outgoing view and one on the target. The listener is attached only to the target's set,
     * so it runs when that set ends.
     */
    private void animateFlip(final View from, View target, AnimatorEndListener listener) {
        target.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(target, View.VISIBLE);
        AnimatorSet firstSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, 2130837518);
        AnimatorSet secondSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, 2130837519);
        firstSet.setTarget(from);
        secondSet.setTarget(target);
        secondSet.addListener(listener);
        firstSet.start();
        secondSet.start();
    }
}
