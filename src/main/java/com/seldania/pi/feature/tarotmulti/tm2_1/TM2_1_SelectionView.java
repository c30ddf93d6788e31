/*
 * Shows a horizontal row of 78 face-down card views and lets the user pick five, one at a time;
 * each pick flies into its slot, and after the fifth lands all five flip face up and slide upward.
 * init inflates the layout, binds views, sets padding and builds the card views along with a
 * parallel list of horizontal ranges, which the scroll listener uses to label the card under the
 * screen center. Each tap draws a card from the TarotDeck singleton by its index and wraps it as a
 * TarotCardEntity. The entity is appended to selectedCards and reported to the CardLayoutCallback
 * with its slot number, 1 to 5. The five opened flags fill slots strictly in order, and
 * selectionEnabled together with the scroll lock stops a new pick while the shared flying image is
 * moving.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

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
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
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
 * A FrameLayout that inflates its whole content into itself; all three constructors end in init,
 * so every field below is ready once construction returns.
 */
public class TM2_1_SelectionView extends FrameLayout {

    /**
     * Holds the 78 card views, each placed by a left margin of cardSpacing times its index; its
     * padding comes from updateCardPadding.
     */
    @Bind(R.id.container)
    FrameLayout mCardContainer;
    /**
     * Wraps the card container; setSlide(false) freezes scrolling while a card is in flight, and
     * each slot's end listener turns it back on.
     */
    @Bind(me.kareluo.ui.R.id.scrollView)
    SlideScrollView mScrollView;
    /**
     * The scroll listener writes the 1-based number of the card under the screen center here.
     */
    @Bind(R.id.tvSelection)
    TextView mTvSelection;
    @Bind(R.id.ivFirstOpen)
    ImageView mFirstOpenImage;
    @Bind(R.id.tvFirstTitle)
    TextView mTvFirstTitle;
    @Bind(R.id.ivFirstHide)
    ImageView mFirstHideImage;
    @Bind(R.id.ivFirstBorder)
    ImageView mFirstImageBorder;
    @Bind(R.id.llFirstCardLabel)
    LinearLayout mFirstCardLabel;
    @Bind(R.id.ivSecondOpen)
    ImageView mSecondOpenImage;
    @Bind(R.id.tvSecondTitle)
    TextView mTvSecondTitle;
    @Bind(R.id.ivSecondHide)
    ImageView mSecondHideImage;
    @Bind(R.id.ivSecondBorder)
    ImageView mSecondImageBorder;
    @Bind(R.id.llSecondCardLabel)
    LinearLayout mSecondCardLabel;
    @Bind(R.id.ivThirdOpen)
    ImageView mThirdOpenImage;
    @Bind(R.id.tvThirdTitle)
    TextView mTvThirdTitle;
    @Bind(R.id.ivThirdHide)
    ImageView mThirdHideImage;
    @Bind(R.id.ivThirdBorder)
    ImageView mThirdImageBorder;
    @Bind(R.id.llThirdCardLabel)
    LinearLayout mThirdCardLabel;
    @Bind(R.id.ivFourthOpen)
    ImageView mFourthOpenImage;
    @Bind(R.id.tvFourthTitle)
    TextView mTvFourthTitle;
    @Bind(R.id.ivFourthHide)
    ImageView mFourthHideImage;
    @Bind(R.id.ivFourthBorder)
    ImageView mFourthImageBorder;
    @Bind(R.id.llFourthCardLabel)
    LinearLayout mFourthCardLabel;
    @Bind(R.id.tvFourthOptionName)
    TextView mTvFourthOptionName;
    @Bind(R.id.ivFifthOpen)
    ImageView mFifthOpenImage;
    @Bind(R.id.tvFifthTitle)
    TextView mTvFifthTitle;
    @Bind(R.id.ivFifthHide)
    ImageView mFifthHideImage;
    @Bind(R.id.ivFifthBorder)
    ImageView mFifthImageBorder;
    @Bind(R.id.llFifthCardLabel)
    LinearLayout mFifthCardLabel;
    @Bind(R.id.tvFifthOptionName)
    TextView mTvFifthOptionName;
    /**
     * Shared image moved from a tapped card to its slot, so only one flight can run at a time.
     */
    @Bind(R.id.iv_translate)
    ImageView mIvTranslate;
    @Bind(R.id.topLayout)
    ConstraintLayout mTopLayout;
    @Bind(R.id.tvContentTip)
    TextView mTvContentTip;



    /**
     * Kept from init for dp conversion, screen width, image loading and animator inflation.
     */
    Context context;
    
    /**
     * Half the screen width in pixels, set in init before updateCardPadding reads it.
     */
    int screenCenter = 0;
    /**
     * Left padding of the card container and the base of every entry in cardRanges.
     */
    int startOffset;
    /**
     * Horizontal step between neighbouring cards, 30dp in pixels. The same value sets card
     * margins, range widths and scrollToCard offsets.
     */
    int cardSpacing;
    
    /**
     * False while a card is flying; the tap handler clears it and each slot's animation end
     * listener sets it back.
     */
    boolean selectionEnabled = true;

    /**
     * Slot flags set in order, first to fifth. The tap handler fills the first slot whose flag is
     * still false and ignores taps once all five are true.
     */
    boolean firstOpened;
    boolean secondOpened;
    boolean thirdOpened;
    boolean fourthOpened;
    boolean fifthOpened;

    CardLayoutCallback selectionListener;

    SimpleTarotCard firstCard;
    SimpleTarotCard secondCard;
    SimpleTarotCard thirdCard;
    SimpleTarotCard fourthCard;
    SimpleTarotCard fifthCard;

    /**
     * One range per card view, in the same order as the views: index is the inclusive left bound
     * and count the exclusive right bound, in container pixels.
     */
    List<TarotIndexPair> cardRanges = new ArrayList<>();
    /**
     * One TarotCardEntity per pick, in slot order.
     */
    List<TarotCardEntity> selectedCards = new ArrayList<>();
    /**
     * Used as a set of tapped card indices so the same card view cannot be picked twice; the
     * stored value is always true.
     */
    ArrayMap<Integer, Boolean> selectedPositions = new ArrayMap<>();

    public TM2_1_SelectionView(@NonNull Context context) {
        super(context, null);
        init(context);
    }
    /**
     * Listener with no overrides, passed to the flips whose end needs no action.
     */
    AnimatorEndListener noOpListener = new AnimatorEndListener() {};

    public TM2_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TM2_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }




    /**
     * Fades the top layout over 1000ms and hides every slot title, every border and both option
     * names. The top layout is set invisible right after startAnimation; the fade is still drawn
     * while the animation runs, and the view stays hidden afterwards.
     */
    private void hideTitles(){
        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        mTopLayout.startAnimation(animation); // start animation
        mTopLayout.setVisibility(View.INVISIBLE);
        mTvFirstTitle.setVisibility(View.INVISIBLE);
        mTvSecondTitle.setVisibility(View.INVISIBLE);
        mTvThirdTitle.setVisibility(View.INVISIBLE);
        mTvFourthTitle.setVisibility(View.INVISIBLE);
        mTvFifthTitle.setVisibility(View.INVISIBLE);
        mFirstImageBorder.setVisibility(View.INVISIBLE);
        mSecondImageBorder.setVisibility(View.INVISIBLE);
        mThirdImageBorder.setVisibility(View.INVISIBLE);
        mFourthImageBorder.setVisibility(View.INVISIBLE);
        mFifthImageBorder.setVisibility(View.INVISIBLE);
        mTvFourthOptionName.setVisibility(View.INVISIBLE);
        mTvFifthOptionName.setVisibility(View.INVISIBLE);
    }
    /**
     * Adding screenCenter to the horizontal scroll offset gives the container x under the screen
     * center, which is then matched against cardRanges.
     */
    private void setupScrollListener() {
        mScrollView.setScrollChangedListener(new SlideScrollView.ScrollChangedListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // number of the card under the screen center
                int scrollPosition = screenCenter + l;

                // Linear search where the first match wins; a position outside every range leaves
                // the label unchanged. Example with 90px spacing, startOffset 495 and screenCenter
                // 540: scroll 3420 gives 3960, which falls in card 38's range of 3915 to 4005, so
                // the label shows 39.
                for (int i = 0; i < cardRanges.size(); i++) {
                    TarotIndexPair range = cardRanges.get(i);
                    if (scrollPosition >= range.index
                            && scrollPosition < range.count) {
                        mTvSelection.setText("第" + (i + 1) + "张");
                        return;
                    }
                }
            }
        });
    }
    /**
     * Makes the view visible and queues a scroll to card 39; the scroll is posted, so it runs
     * after pending layout.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        scrollToCard(39);
    }

    /**
     * Returns the live list, so callers see cards appended after the call.
     */
    public List<TarotCardEntity> getSelectionTarotCards() {
        return selectedCards;
    }

    /**
     * Needs at least two names, or the indexing throws. The first name labels the fourth slot and
     * the second the fifth. Each is wrapped in a colored font tag and parsed with Html.fromHtml,
     * so markup inside a name is interpreted rather than shown.
     */
    public void setOptionNameList(String[] nameList) {
        String first = nameList[0];
        String second = nameList[1];

        String text1 = "选<font color='#00D7DD'>" + first + "</font>";
        String text2 = "选<font color='#00D7DD'>" + second + "</font>";
        mTvFourthOptionName.setText(Html.fromHtml(text1));
        mTvFifthOptionName.setText(Html.fromHtml(text2));
    }





    /**
     * Must be set before the first tap, since the tap handler and the fifth card's end listener
     * call it without a null check.
     */
    public void setTarotSelectionListener(CardLayoutCallback listener) {
        selectionListener = listener;
    }

    /**
     * The left padding places card 0's range, 495 to 585, around the screen center at scroll 0.
     * Example: a 1080px screen with cardSpacing 90 and 35dp = 105px gives startOffset 540 − 45 =
     * 495 and right padding 540 − 105 = 435. cardRanges are built from startOffset in init, so
     * calling this again with other values leaves those ranges in their old positions.
     */
    public void updateCardPadding() {
        int paddingRight = screenCenter - ScreenUtil.dip2px(context, 35.f);
        startOffset = ScreenUtil.getScreenWidth(context) / 2 - cardSpacing / 2;
        mCardContainer.setPadding(startOffset, 0, paddingRight, 0);
    }


    /**
     * Order matters: screenCenter and cardSpacing must be set before updateCardPadding, and
     * updateCardPadding must run before the loop, because each range is computed from startOffset.
     */
    private void init(Context context) {

        this.context = context;
        screenCenter = ScreenUtil.getScreenWidth(this.context) / 2;
        cardSpacing = ScreenUtil.dip2px(this.context, 30.f);
        // Inflates into this view with it as root, so binding searches the whole layout.
        View view = FrameLayout.inflate(context, R.layout.view_7year_tarot_selection, this);
        ButterKnife.bind(this, view);
        setupScrollListener();
        updateCardPadding();
        // The tip text is chosen by a SessionManager flag.
        if (SessionManager.getInstance().isHuawei()) {
            mTvContentTip.setText(R.string.tarot_selection_tip);
        } else {
            mTvContentTip.setText(R.string.tarot_selection_title);
        }

        // init only runs from the constructors, so the container starts empty and each range lines
        // up with the child at the same index.
        cardRanges.clear();
        for (int i = 0 ; i < 78; i++) {
            View cardView = FrameLayout.inflate(context, R.layout.item_tarot_back_image_layout, null);
            // The tag carries the card's index, 0 to 77; the click handler reads it back as the
            // deck position and as the key in selectedPositions.
            cardView.setTag(i);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Guards run in order: a fast double tap, a card still in flight, all five
                    // slots filled, and a card already picked. Any of these ends the tap with no
                    // change.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (!selectionEnabled) {
                        return;
                    }

                    if ( firstOpened && secondOpened && thirdOpened && fourthOpened && fifthOpened) {
                        return;
                    }

                    int position = (int)v.getTag();
                    if (selectedPositions.containsKey(position)) {
                        return;
                    }

                    // Recorded before any animation starts, so a later tap on the same view is
                    // refused even apart from it being made unclickable below.
                    selectedPositions.put(position, true);

                    // Stays locked until the flight's end listener runs; mIvTranslate is shared,
                    // so a second flight would move the same image mid-path.
                    selectionEnabled = false;

                    mScrollView.setSlide(false);

                    // Screen coordinates are read before the card is hidden. The flying image is
                    // then placed at the card's spot relative to its own parent by subtracting the
                    // parent's screen position. Example: a card at (600, 1200) with the parent at
                    // (0, 200) puts the image at (600, 1000).
                    int[] coordinates = new int[2];
                    cardView.getLocationOnScreen(coordinates);

                    cardView.setVisibility(View.INVISIBLE);
                    cardView.setClickable(false);
                    cardView.setEnabled(false);

                    int[] parentLocation = new int[2];
                    ((View) mIvTranslate.getParent()).getLocationOnScreen(parentLocation);
                    mIvTranslate.setX(coordinates[0] - parentLocation[0]);
                    mIvTranslate.setY(coordinates[1] - parentLocation[1]);
                    // Alpha and visibility are restored because every flight ends with the image
                    // set to GONE.
                    mIvTranslate.setAlpha(1.f);
                    mIvTranslate.setVisibility(View.VISIBLE);

                    // The first false flag picks the slot. Each branch sets its flag before
                    // starting the flight, so the next tap goes to the next slot.
                    if (!firstOpened) {
                        firstOpened = true;
                        flyCardTo(mIvTranslate, mFirstOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Unlocks scrolling and taps, removes the flying image, and shows
                                // the slot's face-down image and title in place of its label.
                                mScrollView.setSlide(true);
                                    selectionEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mFirstHideImage.setVisibility(View.VISIBLE);
                                mFirstCardLabel.setVisibility(View.GONE);
                                mTvFirstTitle.setVisibility(View.VISIBLE);
                                mFirstImageBorder.setBackgroundResource(R.drawable.tarot_selecte_border_bg_4_7years);
                            }
                        });

                        // drawCard takes the tapped index. The entity's type is the slot number,
                        // and the same number goes to onCardPlaced. The face is loaded into the
                        // face-up image while the flight runs; playOpenAnimation later makes that
                        // image visible.
                        firstCard = TarotDeck.getInstance().drawCard(position);
                        firstCard.setCard_title("状况");
                        firstCard.setRepresentation("状况");
                        firstCard.setType(10);
                        TarotCardEntity tarotCardEntity = new TarotCardEntity();
                        tarotCardEntity.setCard_id(firstCard.getName());
                        tarotCardEntity.setDirection(firstCard.getDirection());
                        tarotCardEntity.setSimple_tarot_card(firstCard);
                        tarotCardEntity.setType(1);
                        tarotCardEntity.setRepresentation("状况");
                        tarotCardEntity.setSimple_tarot_card(firstCard);
                        selectedCards.add(tarotCardEntity);
                        loadCardImage(firstCard, mFirstOpenImage);

                        selectionListener.onCardPlaced(tarotCardEntity, 1);

                    } else if (!secondOpened) {
                        secondOpened = true;
                        flyCardTo(mIvTranslate, mSecondOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);

                                selectionEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mSecondHideImage.setVisibility(View.VISIBLE);
                                mSecondCardLabel.setVisibility(View.GONE);
                                mTvSecondTitle.setVisibility(View.VISIBLE);
                                mSecondImageBorder.setBackgroundResource(R.drawable.tarot_selecte_border_bg_4_7years);
                            }
                        });

                        secondCard = TarotDeck.getInstance().drawCard(position);
                        secondCard.setCard_title("状况");
                        secondCard.setRepresentation("状况");
                        secondCard.setType(10);
                        TarotCardEntity tarotCardEntity = new TarotCardEntity();
                        tarotCardEntity.setCard_id(secondCard.getName());
                        tarotCardEntity.setDirection(secondCard.getDirection());
                        tarotCardEntity.setSimple_tarot_card(secondCard);
                        tarotCardEntity.setType(2);
                        tarotCardEntity.setRepresentation("状况");
                        tarotCardEntity.setSimple_tarot_card(secondCard);
                        selectedCards.add(tarotCardEntity);
                        loadCardImage(secondCard, mSecondOpenImage);

                        selectionListener.onCardPlaced(tarotCardEntity, 2);

                    } else if (!thirdOpened) {
                        thirdOpened = true;
                        flyCardTo(mIvTranslate, mThirdOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);

                                selectionEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mThirdHideImage.setVisibility(View.VISIBLE);
                                mThirdCardLabel.setVisibility(View.GONE);
                                mTvThirdTitle.setVisibility(View.VISIBLE);
                                mThirdImageBorder.setBackgroundResource(R.drawable.tarot_selecte_border_bg_4_7years);
                            }
                        });

                        thirdCard = TarotDeck.getInstance().drawCard(position);
                        thirdCard.setCard_title("状况");
                        thirdCard.setRepresentation("状况");
                        thirdCard.setType(10);
                        TarotCardEntity tarotCardEntity = new TarotCardEntity();
                        tarotCardEntity.setCard_id(thirdCard.getName());
                        tarotCardEntity.setDirection(thirdCard.getDirection());
                        tarotCardEntity.setSimple_tarot_card(thirdCard);
                        tarotCardEntity.setType(3);
                        tarotCardEntity.setRepresentation("状况");
                        tarotCardEntity.setSimple_tarot_card(thirdCard);
                        selectedCards.add(tarotCardEntity);
                        loadCardImage(thirdCard, mThirdOpenImage);

                        selectionListener.onCardPlaced(tarotCardEntity, 3);

                    } else if (!fourthOpened) {
                        fourthOpened = true;
                        flyCardTo(mIvTranslate, mFourthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);

                                selectionEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mFourthHideImage.setVisibility(View.VISIBLE);
                                mFourthCardLabel.setVisibility(View.GONE);
                                mTvFourthTitle.setVisibility(View.VISIBLE);
                                mFourthImageBorder.setBackgroundResource(R.drawable.tarot_selecte_border_bg_4_7years);
                            }
                        });

                        fourthCard = TarotDeck.getInstance().drawCard(position);
                        fourthCard.setCard_title("影响");
                        fourthCard.setRepresentation("影响");
                        fourthCard.setType(10);
                        TarotCardEntity tarotCardEntity = new TarotCardEntity();
                        tarotCardEntity.setCard_id(fourthCard.getName());
                        tarotCardEntity.setDirection(fourthCard.getDirection());
                        tarotCardEntity.setSimple_tarot_card(fourthCard);
                        tarotCardEntity.setType(4);
                        tarotCardEntity.setRepresentation("影响");
                        tarotCardEntity.setSimple_tarot_card(fourthCard);
                        selectedCards.add(tarotCardEntity);
                        loadCardImage(fourthCard, mFourthOpenImage);

                        selectionListener.onCardPlaced(tarotCardEntity, 4);

                    } else if (!fifthOpened) {
                        fifthOpened = true;

                        // Unlike the other slots, the fifth flight's end also reports onReset and
                        // flips all five slots together.
                        flyCardTo(mIvTranslate, mFifthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                selectionEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mFifthHideImage.setVisibility(View.VISIBLE);
                                mFifthCardLabel.setVisibility(View.GONE);
                                mTvFifthTitle.setVisibility(View.VISIBLE);
                                mFifthImageBorder.setBackgroundResource(R.drawable.tarot_selecte_border_bg_4_7years);
                                selectionListener.onReset();
                                playOpenAnimation(mFirstHideImage, mFirstOpenImage, noOpListener);
                                playOpenAnimation(mSecondHideImage, mSecondOpenImage, noOpListener);
                                playOpenAnimation(mThirdHideImage, mThirdOpenImage, noOpListener);
                                playOpenAnimation(mFourthHideImage, mFourthOpenImage, noOpListener);
                                playOpenAnimation(mFifthHideImage, mFifthOpenImage, noOpListener);
                                // This flip of the fifth slot carries the listener that runs when
                                // it ends. The listener slides the five face-up images up 92dp,
                                // reports onLayoutChanged and hides the titles, while the other
                                // flips use noOpListener and start at the same moment.
                                playOpenAnimation(mFifthHideImage, mFifthOpenImage, new AnimatorEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        animateSlideUp(mFirstOpenImage);
                                        animateSlideUp(mSecondOpenImage);
                                        animateSlideUp(mThirdOpenImage);
                                        animateSlideUp(mFourthOpenImage);
                                        animateSlideUp(mFifthOpenImage);
                                        selectionListener.onLayoutChanged();
                                        hideTitles();
                                    }
                                });
                            }
                        });

                        // The fifth entity is appended and reported right after the flight starts,
                        // so onCardPlaced with slot 5 runs before onReset in the end listener.
                        fifthCard = TarotDeck.getInstance().drawCard(position);
                        fifthCard.setCard_title("影响");
                        fifthCard.setRepresentation("影响");
                        fifthCard.setType(10);
                        TarotCardEntity tarotCardEntity = new TarotCardEntity();
                        tarotCardEntity.setCard_id(fifthCard.getName());
                        tarotCardEntity.setDirection(fifthCard.getDirection());
                        tarotCardEntity.setSimple_tarot_card(fifthCard);
                        tarotCardEntity.setType(5);
                        tarotCardEntity.setRepresentation("影响");
                        tarotCardEntity.setSimple_tarot_card(fifthCard);
                        selectedCards.add(tarotCardEntity);
                        loadCardImage(fifthCard, mFifthOpenImage);

                        selectionListener.onCardPlaced(tarotCardEntity, 5);

                    }
                }
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // Cards are placed by left margin only, so they overlap whenever a card is wider than
            // cardSpacing; views added later are drawn on top.
            lp.leftMargin = cardSpacing * i;
            cardView.setLayoutParams(lp);
            mCardContainer.addView(cardView);

            // Range i covers startOffset + i·spacing up to startOffset + (i+1)·spacing. With 90px
            // spacing and startOffset 495, card 0 spans 495 to 585 and card 1 spans 585 to 675.
            TarotIndexPair cardRange = new TarotIndexPair();
            cardRange.index = startOffset + lp.leftMargin;
            cardRange.count = startOffset + lp.leftMargin + cardSpacing;
            cardRanges.add(cardRange);
        }
        // The five face-up slot images are left disabled.
        mFirstOpenImage.setEnabled(false);
        mSecondOpenImage.setEnabled(false);
        mThirdOpenImage.setEnabled(false);
        mFourthOpenImage.setEnabled(false);
        mFifthOpenImage.setEnabled(false);
    }
    /**
     * Shrinks the view to 0.63 and moves it along a BezierEvaluator curve from its x/y to the
     * target's x/y, both over 1000ms; the listener is attached to the path animator only. Both
     * points come from getX/getY, so from and to must share a parent coordinate space for the card
     * to land on the target.
     */
    private void flyCardTo(View from, View to, AnimatorEndListener listener) {
        animateScale(from, 0.63f);
        ValueAnimator mAnimator = ValueAnimator.ofObject(new BezierEvaluator(), new PointF(from.getX(), from.getY()), new PointF(to.getX(), to.getY()));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // compensate for the scaled-down size so the card follows the curve
                PointF pointF = (PointF) animation.getAnimatedValue();
                // Scaling is about the view's pivot, so the visible edge sits (w − 0.63w)/2 inside
                // the view's bounds. Example: a 200px-wide image gives 37px, so x = curve x − 37.
                from.setX(pointF.x - (float)(from.getWidth() - from.getWidth() * 0.63) / 2);
                from.setY(pointF.y - (float)(from.getHeight() - from.getHeight() * 0.63) / 2);
            }
        });
        mAnimator.setDuration(1000);
        mAnimator.addListener(listener);
        mAnimator.start();
    }
    /**
     * Removes the five face-up images from layout, leaving slot flags and selectedCards unchanged.
     */
    public void hideOpenImages() {
        mFirstOpenImage.setVisibility(View.GONE);
        mSecondOpenImage.setVisibility(View.GONE);
        mThirdOpenImage.setVisibility(View.GONE);
        mFourthOpenImage.setVisibility(View.GONE);
        mFifthOpenImage.setVisibility(View.GONE);
    }
    /**
     * Rotation is only set for direction 2; any other direction leaves the view's current rotation
     * as it is.
     */
    private void loadCardImage(SimpleTarotCard card, ImageView imageView) {
        String url = card.getUrl();

        ImageLoadUtil.displayTarotCardImage(context, url, imageView);
        // direction 2 is shown upside down
        if (card.getDirection() == 2) {
            imageView.setRotation(180);
        }
    }
    /**
     * position is 1-based. The scroll goes to (position − 1) spacings from the start and is
     * posted so it runs after layout. Example: 39 with 90px spacing scrolls
     * 3420px.
     */
    public void scrollToCard(final int position) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                int offset = cardSpacing * position - cardSpacing;
                mScrollView.scrollTo(offset, mScrollView.getScrollY());
            }
        });
    }
    /**
     * The set's 1000ms duration applies to the child animator; the view ends 92dp above its start
     * and stays there.
     */
    private void animateSlideUp(View view) {
        ObjectAnimator slideUpAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -ScreenUtil.dip2px(context, 92.f));
        slideUpAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(slideUpAnimator);

        animatorSet.start();
    }
    /**
     * Always starts from scale 1 whatever the view's current scale, so each reuse of mIvTranslate
     * after an earlier flight begins at full size.
     */
    private void animateScale(View view, float scale) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale);
        scaleYAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);

        animatorSet.start();
    }

    /**
     * Loads both animator sets from resources on each call. It targets the front set at the
     * face-down image and the back set at the face-up image, then starts them together, and the
     * listener fires when the face-up set ends. The face-up image is made visible first so its
     * animation can be seen.
     */
    private void playOpenAnimation(final View hideImage, final View openImage, AnimatorEndListener listener) {
        openImage.setVisibility(View.VISIBLE);

        AnimatorSet animatorSetR = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                R.animator.rotate_animator_front);
        AnimatorSet animatorSetL = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                R.animator.rotate_animator_back);


        animatorSetR.setTarget(hideImage);
        animatorSetL.setTarget(openImage);
        animatorSetL.addListener(listener);

        animatorSetR.start();
        animatorSetL.start();
    }

}
