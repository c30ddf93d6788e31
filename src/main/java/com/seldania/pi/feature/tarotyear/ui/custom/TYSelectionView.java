/*
 * Shows a horizontal scrollable row of 78 card views, lets taps pick six of them, and hands each
 * pick to a CardLayoutCallback. A tap draws a SimpleTarotCard from TarotDeck by the tapped card's
 * position and fills the first empty slot of six, in fixed order. An overlay image then flies from
 * the tapped card to that slot while canSelect blocks further taps. When the sixth card lands, all
 * six slots flip together and move to points the callback supplies, and the top layout and titles
 * are hidden. The picks live in selectedCards, the six revealed flags and selectedPositions, and
 * nothing in this class clears them.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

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

import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.app.App;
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

public class TYSelectionView extends FrameLayout
{
    @Bind(R.id.container) FrameLayout mCardContainer;
    @Bind(me.kareluo.ui.R.id.scrollView) SlideScrollView mScrollView;
    /**
     * Views of the first slot, repeated for slots two to six. The open image gets the drawn card's
     * picture and is the flight target. On landing, the hidden image appears, the label is removed
     * and the title is shown. At the end, the hidden image is flipped away.
     */
    @Bind(R.id.first_open_image) ImageView mFirstOpenImage;
    @Bind(R.id.tv_position_hint1) TextView mTvPositionHint1;
    @Bind(R.id.tv_first_title) TextView mTvFirstTitle;
    @Bind(R.id.first_hide_image) ImageView mFirstHideImage;
    @Bind(R.id.first_card_label) LinearLayout mFirstCardLabel;

    @Bind(R.id.second_open_image) ImageView mSecondOpenImage;
    @Bind(R.id.tv_position_hint2) TextView mTvPositionHint2;
    @Bind(R.id.tv_second_title) TextView mTvSecondTitle;
    @Bind(R.id.second_hide_image) ImageView mSecondHideImage;
    @Bind(R.id.second_card_label) LinearLayout mSecondCardLabel;

    @Bind(R.id.third_open_image) ImageView mThirdOpenImage;
    @Bind(R.id.tv_position_hint3) TextView mTvPositionHint3;
    @Bind(R.id.tv_third_title) TextView mTvThirdTitle;
    @Bind(R.id.third_hide_image) ImageView mThirdHideImage;
    @Bind(R.id.third_card_label) LinearLayout mThirdCardLabel;

    @Bind(R.id.fourth_open_image) ImageView mFourthOpenImage;
    @Bind(R.id.tv_position_hint4) TextView mTvPositionHint4;
    @Bind(R.id.tv_fourth_title) TextView mTvFourthTitle;
    @Bind(R.id.fourth_hide_image) ImageView mFourthHideImage;
    @Bind(R.id.fourth_card_label) LinearLayout mFourthCardLabel;

    @Bind(R.id.fifth_open_image) ImageView mFifthOpenImage;
    @Bind(R.id.tv_position_hint5) TextView mTvPositionHint5;
    @Bind(R.id.tv_fifth_title) TextView mTvFifthTitle;
    @Bind(R.id.fifth_hide_image) ImageView mFifthHideImage;
    @Bind(R.id.fifth_card_label) LinearLayout mFifthCardLabel;

    @Bind(R.id.sixth_open_image) ImageView mSixthOpenImage;
    @Bind(R.id.tv_position_hint6) TextView mTvPositionHint6;
    @Bind(R.id.tv_sixth_title) TextView mTvSixthTitle;
    @Bind(R.id.sixth_hide_image) ImageView mSixthHideImage;
    @Bind(R.id.sixth_card_label) LinearLayout mSixthCardLabel;

    /**
     * mTvSelection shows the number of the card under the screen centre; mIvTranslate is the
     * overlay that flies a tapped card to its slot.
     */
    @Bind(R.id.tv_selection) TextView mTvSelection;
    @Bind(R.id.iv_translate) ImageView mIvTranslate;
    @Bind(R.id.topLayout) ConstraintLayout mTopLayout;

    /**
     * Each border gets a background drawable when its slot's card lands, and hideLayoutAndTitles
     * makes it invisible.
     */
    @Bind(R.id.first_image_border) ImageView mFirstImageBorder;
    @Bind(R.id.second_image_border) ImageView mSecondImageBorder;
    @Bind(R.id.third_image_border) ImageView mThirdImageBorder;
    @Bind(R.id.fourth_image_border) ImageView mFourthImageBorder;
    @Bind(R.id.fifth_image_border) ImageView mFifthImageBorder;
    @Bind(R.id.sixth_image_border) ImageView mSixthImageBorder;
    @Bind(R.id.five_star_view) ImageView mFiveStarView;
    @Bind(R.id.tv_content_tip) TextView mTvContentTip;

    /**
     * Half the screen width in pixels, taken once in init. It is the screen centre for the scroll
     * listener and the base of both container paddings.
     */
    int halfScreenWidth = 0;
    /**
     * False from an accepted tap until that card's flight animation ends. A tap during a flight is
     * therefore ignored, and two cards never fly at once.
     */
    boolean canSelect = true;

    /**
     * One span per card, in tag order. index holds the card's start x and count its exclusive end
     * x, in container coordinates. Each span is one cardSpacing wide, so neighbouring spans touch
     * without overlapping.
     */
    List<TarotIndexPair> cardSpans = new ArrayList<>();

    /**
     * Entities in slot order. Each is inserted at its slot number, which equals the list's size at
     * that moment as long as no caller changes the list returned by getSelectionTarotCards.
     */
    List<TarotCardEntity> selectedCards = new ArrayList<>();

    SimpleTarotCard firstCard, secondCard, thirdCard, fourthCard, fifthCard, sixthCard;

    /**
     * Must be set through setTarotSelectionListener before the first tap, because every tap branch
     * and the final flip call it without a null check.
     */
    CardLayoutCallback selectionListener;
    Context context;

    /**
     * Set in order from first to sixth, one per accepted tap and before that card's animation
     * starts. A tap fills the first slot whose flag is false; once all six are true, taps are
     * ignored.
     */
    boolean firstRevealed, secondRevealed, thirdRevealed, fourthRevealed, fifthRevealed, sixthRevealed;

    /**
     * Used as a set of picked card tags (0 to 77), with every value true, so the same card cannot
     * be picked twice.
     */
    ArrayMap<Integer, Boolean> selectedPositions = new ArrayMap<>();

    /**
     * cardSpacing is the 30dp step between neighbouring cards. scrollOffset is the container's
     * left padding, the x where card 0 starts.
     */
    int cardSpacing, scrollOffset;

    /**
     * An empty end listener shared by the first five flips; only the sixth flip's own listener
     * carries the sequence on.
     */
    AnimatorEndListener flipEndListener = new AnimatorEndListener()
    {

    };

    /**
     * All three constructors call init after super, so a view built in code and one inflated from
     * XML get the same card row.
     */
    public TYSelectionView(@NonNull Context context)
    {
        super(context);
        init(context);
    }

    public TYSelectionView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public TYSelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Final cleanup after the six cards start moving. The top layout still fades over 1000 ms
     * although it is set invisible at once, because a parent keeps drawing a child that has a
     * running Animation. The titles, star image and borders vanish immediately.
     */
    private void hideLayoutAndTitles()
    {
        Animation mAlphaAnimation = new AlphaAnimation(1F, 0F);
        mAlphaAnimation.setDuration(1000);//执行动画
        mTopLayout.startAnimation(mAlphaAnimation);
        mTopLayout.setVisibility(INVISIBLE);
        mFiveStarView.setVisibility(INVISIBLE);
        mTvFirstTitle.setVisibility(INVISIBLE);
        mTvSecondTitle.setVisibility(INVISIBLE);
        mTvThirdTitle.setVisibility(INVISIBLE);
        mTvFourthTitle.setVisibility(INVISIBLE);
        mTvFifthTitle.setVisibility(INVISIBLE);
        mTvSixthTitle.setVisibility(INVISIBLE);

        mFirstImageBorder.setVisibility(INVISIBLE);
        mSecondImageBorder.setVisibility(INVISIBLE);
        mThirdImageBorder.setVisibility(INVISIBLE);
        mFourthImageBorder.setVisibility(INVISIBLE);
        mFifthImageBorder.setVisibility(INVISIBLE);
        mSixthImageBorder.setVisibility(INVISIBLE);
    }

    private void setupScrollListener()
    {
        // Shows the number of the card that sits at the screen centre
        mScrollView.setScrollChangedListener((scrollX, scrollY, oldScrollX, oldScrollY) ->
        {
            // Adding scrollX turns the screen centre into container x. Example at 1080 px width
            // and density 3: half width 540, spacing 90, offset 495. scrollX 900 gives centre
            // 1440, which lies in span 10, from 1395 to 1485, so the text shows card 11.
            int center = halfScreenWidth + scrollX;

            // A linear scan that stops at the first span containing the centre. A centre left of
            // card 0 or past card 77 matches none and leaves the text unchanged.
            for (int i = 0; i < cardSpans.size(); ++i)
            {
                TarotIndexPair indexPair = cardSpans.get(i);

                if (center >= indexPair.index && center < indexPair.count)
                {
                    mTvSelection.setText("第" + (i + 1) + "张");
                    break;
                }
            }
        });
    }

    /**
     * scrollToCard(39) centres the card numbered 39 of 78. Because scrollToCard adds to the
     * current scroll position, a second call to show scrolls further.
     */
    public void show()
    {
        this.setVisibility(VISIBLE);
        scrollToCard(39);
    }

    /**
     * Returns the live list, not a copy, holding one entity per slot filled so far, in slot order.
     */
    public List<TarotCardEntity> getSelectionTarotCards()
    {
        return selectedCards;
    }

    public void setTarotSelectionListener(CardLayoutCallback callback)
    {
        selectionListener = callback;
    }

    /**
     * Pads the container so that both the first and the last card can reach the centre. With 1080
     * px width and density 3, scrollOffset is 540 − 45 = 495 px and the right padding is 540 − 105
     * = 435 px. cardSpacing must already be set, as init ensures. The spans built in init use the
     * offset in effect when init runs.
     */
    public void updateCardPadding()
    {

        int rightPadding = halfScreenWidth - ScreenUtil.dip2px(context, 35);

        scrollOffset = (ScreenUtil.getScreenWidth(context) / 2) - (cardSpacing / 2);

        mCardContainer.setPadding(scrollOffset, 0, rightPadding, 0);
    }

    /**
     * Order matters here. The sizes come before updateCardPadding, inflate comes before
     * ButterKnife.bind, and bind comes before any field is used. The card loop then needs
     * scrollOffset already set to build the spans.
     */
    private void init(final Context context)
    {
        this.context = context;

        halfScreenWidth = ScreenUtil.getScreenWidth(context) / 2;

        cardSpacing = ScreenUtil.dip2px(this.context, 30);

        inflate(context, R.layout.view_ty_selection, this);

        ButterKnife.bind(this, this);

        // Picks one of two tip strings, based on a SessionManager flag.
        mTvContentTip.setText(SessionManager.getInstance().isHuawei() ? R.string.ty_select_tip_hw : R.string.ty_select_tip);

        setupScrollListener();

        updateCardPadding();

        cardSpans.clear();

        // Builds the 78 card views. Each view's tag is its index, which later serves as the
        // TarotDeck.drawCard argument and as the duplicate key.
        for (int i = 0; i < 78; i++)
        {
            final View card = inflate(context, R.layout.item_tarot_selection_card, null);
            card.setTag(i);
            card.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    // Checked before anything else, so a rapid double tap is dropped before the
                    // card is marked.
                    if(ClickUtil.isFastDoubleClick()){
                        return ;
                    }
                    if (!canSelect)
                        return;


                    // Once the sixth tap is accepted this stays true, so picking stays off even
                    // after the last flight ends and canSelect is true again.
                    if (firstRevealed && secondRevealed && thirdRevealed && fourthRevealed && fifthRevealed && sixthRevealed)
                    {
                        return;
                    }

                    // A guard on top of the view being disabled below: a tag that was already
                    // picked is rejected.
                    int tag = (int) v.getTag();
                    if (selectedPositions.containsKey(tag))
                        return;

                    selectedPositions.put(tag, true);

                    // Locks picking, and with setSlide(false) also scrolling, until this card's
                    // end listener turns both back on.
                    canSelect = false;

                    mScrollView.setSlide(false);

                    // The overlay starts at the tapped card's on-screen position while the card
                    // itself is hidden, so the overlay takes its place. setAlpha(1) and VISIBLE
                    // undo the GONE left by the previous landing.
                    int[] outLocation = new int[2];
                    v.getLocationOnScreen(outLocation);
                    v.setVisibility(View.INVISIBLE);
                    v.setClickable(false);
                    v.setEnabled(false);
                    mIvTranslate.setX(outLocation[0]);
                    mIvTranslate.setY(outLocation[1]);
                    mIvTranslate.setAlpha(1f);
                    mIvTranslate.setVisibility(VISIBLE);

                    // The first slot whose flag is false wins. The flag is set before the
                    // animation starts, so the next accepted tap goes to the next slot.
                    if (!firstRevealed)
                    {
                        firstRevealed = true;
                        animateToTarget(mIvTranslate, mFirstOpenImage, new AnimatorEndListener()
                        {
                            @Override
                            public void onAnimationEnd(final Animator animation)
                            {
                                mScrollView.setSlide(true);

                                canSelect = true;
                                mIvTranslate.setVisibility(GONE);
                                mFirstHideImage.setVisibility(VISIBLE);
                                mFirstCardLabel.setVisibility(GONE);
                                mTvFirstTitle.setVisibility(VISIBLE);
                                mFirstImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        // Draws by the tapped position and builds the entity with type 4 and the
                        // career strings. The entity is stored at index 0 and sent to the callback
                        // at once, before the overlay lands, while the slot image loads during the
                        // flight.
                        firstCard = TarotDeck.getInstance().drawCard(tag);
                        firstCard.setCard_title(App.getInstance().getString(R.string.ty_card_title_career));
                        firstCard.setType(4);
                        TarotCardEntity cardEntity = new TarotCardEntity();
                        cardEntity.setCard_id(firstCard.getName());
                        cardEntity.setDirection(firstCard.getDirection());
                        cardEntity.setSimple_tarot_card(firstCard);
                        cardEntity.setType(4);
                        cardEntity.setRepresentation(App.getInstance().getString(R.string.ty_card_career));
                        cardEntity.setSimple_tarot_card(firstCard);
                        selectedCards.add(0, cardEntity);
                        loadCardImage(firstCard, mFirstOpenImage);
                        selectionListener.onCardPlaced(cardEntity, 4);
                    } else if (!secondRevealed)
                    {
                        // Slots two to five repeat the first slot's steps with their own views and
                        // title strings, types 5 to 8, and list indices 1 to 4.
                        secondRevealed = true;
                        animateToTarget(mIvTranslate, mSecondOpenImage, new AnimatorEndListener()
                        {
                            @Override
                            public void onAnimationEnd(final Animator animation)
                            {
                                mScrollView.setSlide(true);

                                canSelect = true;
                                mIvTranslate.setVisibility(GONE);
                                mSecondHideImage.setVisibility(VISIBLE);
                                mSecondCardLabel.setVisibility(GONE);
                                mTvSecondTitle.setVisibility(VISIBLE);
                                mSecondImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        secondCard = TarotDeck.getInstance().drawCard(tag);
                        secondCard.setCard_title(App.getInstance().getString(R.string.ty_card_title_wealth));
                        secondCard.setType(5);
                        TarotCardEntity cardEntity = new TarotCardEntity();
                        cardEntity.setCard_id(secondCard.getName());
                        cardEntity.setDirection(secondCard.getDirection());
                        cardEntity.setSimple_tarot_card(secondCard);
                        cardEntity.setType(5);
                        cardEntity.setRepresentation(App.getInstance().getString(R.string.ty_card_wealth));
                        cardEntity.setSimple_tarot_card(secondCard);
                        selectedCards.add(1, cardEntity);
                        loadCardImage(secondCard, mSecondOpenImage);
                        selectionListener.onCardPlaced(cardEntity, 5);
                    } else if (!thirdRevealed)
                    {
                        thirdRevealed = true;
                        animateToTarget(mIvTranslate, mThirdOpenImage, new AnimatorEndListener()
                        {
                            @Override
                            public void onAnimationEnd(final Animator animation)
                            {
                                mScrollView.setSlide(true);

                                canSelect = true;
                                mIvTranslate.setVisibility(GONE);
                                mThirdHideImage.setVisibility(VISIBLE);
                                mThirdCardLabel.setVisibility(GONE);
                                mTvThirdTitle.setVisibility(VISIBLE);
                                mThirdImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        thirdCard = TarotDeck.getInstance().drawCard(tag);
                        thirdCard.setCard_title(App.getInstance().getString(R.string.ty_card_title_emotion));
                        thirdCard.setType(6);
                        TarotCardEntity cardEntity = new TarotCardEntity();
                        cardEntity.setCard_id(thirdCard.getName());
                        cardEntity.setDirection(thirdCard.getDirection());
                        cardEntity.setSimple_tarot_card(thirdCard);
                        cardEntity.setType(6);
                        cardEntity.setRepresentation(App.getInstance().getString(R.string.ty_card_emotion));
                        cardEntity.setSimple_tarot_card(thirdCard);
                        selectedCards.add(2, cardEntity);
                        loadCardImage(thirdCard, mThirdOpenImage);
                        selectionListener.onCardPlaced(cardEntity, 6);
                    } else if (!fourthRevealed)
                    {
                        fourthRevealed = true;
                        animateToTarget(mIvTranslate, mFourthOpenImage, new AnimatorEndListener()
                        {
                            @Override
                            public void onAnimationEnd(final Animator animation)
                            {
                                mScrollView.setSlide(true);

                                canSelect = true;
                                mIvTranslate.setVisibility(GONE);
                                mFourthHideImage.setVisibility(VISIBLE);
                                mFourthCardLabel.setVisibility(GONE);
                                mTvFourthTitle.setVisibility(VISIBLE);
                                mFourthImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        fourthCard = TarotDeck.getInstance().drawCard(tag);
                        fourthCard.setCard_title(App.getInstance().getString(R.string.ty_card_title_interpersonal));
                        fourthCard.setType(7);
                        TarotCardEntity cardEntity = new TarotCardEntity();
                        cardEntity.setCard_id(fourthCard.getName());
                        cardEntity.setDirection(fourthCard.getDirection());
                        cardEntity.setSimple_tarot_card(fourthCard);
                        cardEntity.setType(7);
                        cardEntity.setRepresentation(App.getInstance().getString(R.string.ty_card_interpersonal));
                        cardEntity.setSimple_tarot_card(fourthCard);
                        selectedCards.add(3, cardEntity);
                        loadCardImage(fourthCard, mFourthOpenImage);
                        selectionListener.onCardPlaced(cardEntity, 7);
                    } else if (!fifthRevealed)
                    {
                        fifthRevealed = true;
                        animateToTarget(mIvTranslate, mFifthOpenImage, new AnimatorEndListener()
                        {
                            @Override
                            public void onAnimationEnd(final Animator animation)
                            {
                                mScrollView.setSlide(true);

                                canSelect = true;
                                mIvTranslate.setVisibility(GONE);
                                mFifthHideImage.setVisibility(VISIBLE);
                                mFifthCardLabel.setVisibility(GONE);
                                mTvFifthTitle.setVisibility(VISIBLE);
                                mFifthImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        fifthCard = TarotDeck.getInstance().drawCard(tag);
                        fifthCard.setCard_title(App.getInstance().getString(R.string.ty_card_title_academic));
                        fifthCard.setType(8);
                        TarotCardEntity cardEntity = new TarotCardEntity();
                        cardEntity.setCard_id(fifthCard.getName());
                        cardEntity.setDirection(fifthCard.getDirection());
                        cardEntity.setSimple_tarot_card(fifthCard);
                        cardEntity.setType(8);
                        cardEntity.setRepresentation(App.getInstance().getString(R.string.ty_card_academic));
                        cardEntity.setSimple_tarot_card(fifthCard);
                        selectedCards.add(4, cardEntity);
                        loadCardImage(fifthCard, mFifthOpenImage);
                        selectionListener.onCardPlaced(cardEntity, 8);
                    } else
                    {
                        // Reached only when the first five flags are set and the sixth is clear,
                        // because the all-revealed guard has already returned otherwise. It uses
                        // type 9 and index 5.
                        sixthRevealed = true;
                        animateToTarget(mIvTranslate, mSixthOpenImage, new AnimatorEndListener()
                        {
                            @Override
                            public void onAnimationEnd(final Animator animation)
                            {
                                mScrollView.setSlide(true);

                                canSelect = true;
                                mIvTranslate.setVisibility(GONE);
                                mSixthHideImage.setVisibility(VISIBLE);
                                mSixthCardLabel.setVisibility(GONE);
                                mTvSixthTitle.setVisibility(VISIBLE);
                                mSixthImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);

                                // All six cards chosen: flip them open, then move them into the final layout
                                selectionListener.onReset();
                                // All six flips start together from the same animator resources,
                                // so they run equally long, and the end of the sixth flip marks
                                // the end of all six.
                                flipCards(mFirstHideImage, mFirstOpenImage, flipEndListener);
                                flipCards(mSecondHideImage, mSecondOpenImage, flipEndListener);
                                flipCards(mThirdHideImage, mThirdOpenImage, flipEndListener);
                                flipCards(mFourthHideImage, mFourthOpenImage, flipEndListener);
                                flipCards(mFifthHideImage, mFifthOpenImage, flipEndListener);
                                flipCards(mSixthHideImage, mSixthOpenImage, new AnimatorEndListener()
                                {
                                    @Override
                                    public void onAnimationEnd(final Animator animation)
                                    {
                                        // getCardPoints must return at least six points.
                                        // moveToPosition shifts each PointF it receives in place.
                                        List<PointF> points = selectionListener.getCardPoints();
                                        moveToPosition(mFirstOpenImage, points.get(0));
                                        moveToPosition(mSecondOpenImage, points.get(1));
                                        moveToPosition(mThirdOpenImage, points.get(2));
                                        moveToPosition(mFourthOpenImage, points.get(3));
                                        moveToPosition(mFifthOpenImage, points.get(4));
                                        moveToPosition(mSixthOpenImage, points.get(5));
                                        // Called right after the six moves start, not after they
                                        // end; hideLayoutAndTitles then fades the top layout.
                                        selectionListener.onLayoutChanged();
                                        hideLayoutAndTitles();
                                    }
                                });
                            }
                        });

                        sixthCard = TarotDeck.getInstance().drawCard(tag);
                        sixthCard.setCard_title(App.getInstance().getString(R.string.ty_card_title_health));
                        sixthCard.setType(9);
                        TarotCardEntity cardEntity = new TarotCardEntity();
                        cardEntity.setCard_id(sixthCard.getName());
                        cardEntity.setDirection(sixthCard.getDirection());
                        cardEntity.setSimple_tarot_card(sixthCard);
                        cardEntity.setType(9);
                        cardEntity.setRepresentation(App.getInstance().getString(R.string.ty_card_health));
                        cardEntity.setSimple_tarot_card(sixthCard);
                        selectedCards.add(5, cardEntity);
                        loadCardImage(sixthCard, mSixthOpenImage);
                        selectionListener.onCardPlaced(cardEntity, 9);
                    }
                }
            });


            // Cards sit 0, 30, 60 … dp from the container's padded left edge.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = i * cardSpacing;
            card.setLayoutParams(params);
            mCardContainer.addView(card);

            // Worked span: with offset 495 and spacing 90, card 2 covers x from 675 up to 765,
            // matching the scroll listener's centre test.
            TarotIndexPair indexPair = new TarotIndexPair();
            indexPair.index = scrollOffset + params.leftMargin;
            indexPair.count = scrollOffset + params.leftMargin + cardSpacing;
            cardSpans.add(indexPair);
        }

        mFirstOpenImage.setEnabled(false);
        mSecondOpenImage.setEnabled(false);
        mThirdOpenImage.setEnabled(false);
    }

    /**
     * Moves from to to's position over 1000 ms while shrinking it to 0.63 in parallel. The
     * listener is attached to the path animator, so end work runs when the path finishes, at the
     * same moment as the scale.
     */
    private void animateToTarget(final View from, View to, AnimatorEndListener listener)
    {
        scaleView(from, 0.63f);

        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(),
                new PointF(from.getX(), from.getY()),
                new PointF(to.getX(), to.getY()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation)
            {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // Scaling keeps the view's centre fixed, so its visible left edge sits (width −
                // 0.63·width)/2 to the right of x. Subtracting that puts the visible edge on the
                // path. For a 300 px wide view the shift is 55.5 px, and the match is exact once
                // the scale reaches 0.63 at the end.
                from.setX(pointF.x - (float)(from.getWidth() - from.getWidth() * 0.63)  / 2);
                from.setY(pointF.y - (float)(from.getHeight() - from.getHeight() * 0.63)  / 2);
            }
        });
        animator.setDuration(1000);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Hides all six slot images without touching the hidden images or labels.
     */
    public void hideOpenImages()
    {
        mFirstOpenImage.setVisibility(GONE);
        mSecondOpenImage.setVisibility(GONE);
        mThirdOpenImage.setVisibility(GONE);
        mFourthOpenImage.setVisibility(GONE);
        mFifthOpenImage.setVisibility(GONE);
        mSixthOpenImage.setVisibility(GONE);
    }

    /**
     * Loads the card's URL into the slot image; direction 2 turns the image upside down by
     * rotating it 180 degrees.
     */
    private void loadCardImage(SimpleTarotCard tarotCard, ImageView imageView)
    {
        String url = tarotCard.getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, imageView );
        if (tarotCard.getDirection() == 2)
        {
            imageView.setRotation(180);
        }
    }

    public void scrollToCard(final int index)
    {
        // Deferred with post, so the scroll runs on a later turn of the UI thread rather than
        // inside the caller.
        mScrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                // The offset is (index − 1) × cardSpacing, applied relative to the current scroll.
                // Index 39 with 90 px spacing scrolls 3420 px, which puts the centre at 540 + 3420
                // = 3960, the midpoint of span 38, the card numbered 39.
                int cardOffset = index * cardSpacing - cardSpacing;
                mScrollView.scrollBy(cardOffset, cardOffset);
            }
        });
    }


    /**
     * Moves a slot image to a callback-supplied point while growing it to 1.28 over 1000 ms. The
     * point is shifted in place: y loses the getCardCount() value plus 44 dp and gains 9 dp, and x
     * gains 6 dp. At density 3 with getCardCount() returning 600, y 1500 becomes 1500 − 732 + 27 =
     * 795 and x 100 becomes 118.
     */
    private void moveToPosition(final View view, PointF position)
    {
        int containerHeight = selectionListener.getCardCount();

        int toolbarHeight = ScreenUtil.dip2px(context, 44);
        position.y = position.y - (containerHeight + toolbarHeight) + ScreenUtil.dip2px(context, 9);
        position.x += ScreenUtil.dip2px(context, 6);

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.28f);
        animatorX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.28f);
        animatorY.setInterpolator(new LinearInterpolator());


        ValueAnimator translateAnimator = ValueAnimator.ofObject(
                new BezierEvaluator(),
                new PointF(view.getX(), view.getY()),
                new PointF(position.x, position.y));
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation)
            {
                PointF pointF = (PointF) animation.getAnimatedValue();
                view.setX(pointF.x);
                view.setY(pointF.y);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The set's 1000 ms duration is applied to each child, so scale and path end together.
        animatorSet.setDuration(1000);
        animatorSet.playTogether(animatorX, animatorY, translateAnimator);
        animatorSet.start();
    }

    /**
     * Scales from an explicit 1.0, so the reused overlay starts full size on each flight even
     * though the previous flight left it at 0.63.
     */
    private void scaleView(View view, float scale)
    {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale);
        animatorX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale);
        animatorY.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    /**
     * Shows to first so its in animation is visible, then starts the out animation on from and the
     * in animation on to in the same call. Both animator resources are loaded by literal id and
     * must be AnimatorSets for the casts; the listener fires when the in set ends.
     */
    private void flipCards(View from, View to, AnimatorEndListener listener)
    {
        to.setVisibility(View.VISIBLE);

        AnimatorSet outAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, 2130837518);
        AnimatorSet inAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, 2130837519);
        outAnimatorSet.setTarget(from);
        inAnimatorSet.setTarget(to);
        inAnimatorSet.addListener(listener);
        outAnimatorSet.start();
        inAnimatorSet.start();

    }

}
