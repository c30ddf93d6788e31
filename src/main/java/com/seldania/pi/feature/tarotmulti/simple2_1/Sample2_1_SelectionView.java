/*
 * Shows a horizontal row of 78 face-down tarot cards from which the user picks two, one for each
 * option slot. initView inflates and binds the layout and places the cards at a fixed spacing. It
 * also records each card's pixel range, so the scroll listener can label the card under the screen
 * centre. Tapping a card draws a tarot card for that position from TarotDeck, reports it through
 * CardLayoutCallback, and flies the moving image mIvTranslate into the next free slot along a
 * curve. When the second flight ends, both slots flip, slide up, and the option labels are hidden.
 * A listener must be set before the first tap, because mListener is called without a check.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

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
import android.text.Spanned;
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

public class Sample2_1_SelectionView extends FrameLayout {
    Context mContext;
    /**
     * Left padding of the card container, chosen so that the first card is centred on the screen.
     */
    int mStartOffset;
    /**
     * Half the screen width, in pixels. Used as the screen centre in both padding and scroll
     * tracking.
     */
    int mCenterX = 0;
    /**
     * Horizontal distance between the left edges of neighbouring cards: 30dp converted to pixels.
     */
    int mCardSpacing;

    @Bind(R.id.container)
    FrameLayout mCardContainer;
    @Bind(me.kareluo.ui.R.id.scrollView)
    SlideScrollView mScrollView;

    @Bind(R.id.tv_selection)
    TextView mTvSelection;

    @Bind(R.id.iv_first_open)
    ImageView mFirstOpenImage;
    @Bind(R.id.iv_first_hide)
    ImageView mFirstHideImage;
    @Bind(R.id.ll_first_card_label)
    LinearLayout mFirstCardLabel;
    @Bind(R.id.tv_first_option_name)
    TextView mTvFirstOptionName;
    @Bind(R.id.iv_first_image_border)
    ImageView mFirstImageBorder;
    /**
     * Set as soon as the first flight starts, not when it ends. This routes the next tap to the
     * second slot.
     */
    boolean mFirstOpened;

    @Bind(R.id.iv_second_open)
    ImageView mSecondOpenImage;
    @Bind(R.id.iv_second_hide)
    ImageView mSecondHideImage;
    @Bind(R.id.ll_second_card_label)
    LinearLayout mSecondCardLabel;
    @Bind(R.id.tv_second_option_name)
    TextView mTvSecondOptionName;
    @Bind(R.id.iv_second_image_border)
    ImageView mSecondImageBorder;
    boolean mSecondOpened;

    @Bind(R.id.iv_translate)
    ImageView mIvTranslate;

    @Bind(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @Bind(R.id.tv_content_tip)
    TextView mTvContentTip;

    /**
     * One pair per card in container coordinates. index holds the card's start x and count holds
     * its end x, which is exclusive.
     */
    List<TarotIndexPair> mCardRanges = new ArrayList<>();
    /**
     * The picked cards as entities, in pick order. The getter below returns this same list.
     */
    List<TarotCardEntity> mSelectedCards = new ArrayList<>();
    CardLayoutCallback mListener;
    /**
     * False while a flight animation runs, so only one card moves at a time.
     */
    boolean mClickable = true;

    SimpleTarotCard mFirstCard;
    SimpleTarotCard mSecondCard;
    /**
     * Used as a set of tapped positions. Only the presence of a key matters; the value is always
     * true.
     */
    ArrayMap<Integer, Boolean> mPickedIndices = new ArrayMap<>();

    public Sample2_1_SelectionView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    public Sample2_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public Sample2_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void show() {
        this.setVisibility(VISIBLE);
        // Centres the 39th card. scrollToCard(39) scrolls by 38 spacings, which brings card index
        // 38 under the screen centre.
        scrollToCard(39);
    }

    public void hideOpenImages() {
        mFirstOpenImage.setVisibility(View.GONE);
        mSecondOpenImage.setVisibility(View.GONE);
    }

    public List<TarotCardEntity> getSelectionTarotCards() {
        return mSelectedCards;
    }

    /**
     * Expects at least two names. Each label becomes "选" followed by the name, with the name
     * coloured through Html.fromHtml.
     */
    public void setOptionNameList(String[] optionNameList) {
        String blue = "#00D7DD";
        String firstName = optionNameList[0];
        String secondName = optionNameList[1];
        String firstHtml = "选<font color='" + blue + "'>" + firstName + "</font>";
        String secondHtml = "选<font color='" + blue + "'>" + secondName + "</font>";
        Spanned firstSpan = Html.fromHtml(firstHtml);
        Spanned secondSpan = Html.fromHtml(secondHtml);
        mTvFirstOptionName.setText(firstSpan);
        mTvSecondOptionName.setText(secondSpan);
    }

    public void setTarotSelectionListener(CardLayoutCallback listener) {
        mListener = listener;
    }

    /**
     * 设置牌堆左右内边距，使第一张牌从屏幕中央开始排列
     */
    public void updateCardPadding() {
        // The right padding lets the last card scroll back to the centre. Example: a 1080px screen
        // at density 3 gives mCenterX 540 and rightPadding 540 − 105 = 435. With a spacing of 90,
        // mStartOffset is 540 − 45 = 495.
        int rightPadding = mCenterX - ScreenUtil.dip2px(mContext, 35f);
        mStartOffset = (ScreenUtil.getScreenWidth(mContext) / 2) - (mCardSpacing / 2);
        mCardContainer.setPadding(mStartOffset, 0, rightPadding, 0);
    }

    private void initView(Context context) {
        mContext = context;
        // mCenterX and mCardSpacing must be set before updateCardPadding, which reads both. The
        // padding must be set before the card loop, whose ranges use mStartOffset.
        mCenterX = ScreenUtil.getScreenWidth(context) / 2;
        mCardSpacing = ScreenUtil.dip2px(mContext, 30f);

        View view = inflate(context, R.layout.view_sample2_1_selection, this);
        // Binding has to precede initScrollListener and updateCardPadding, because both touch
        // bound views.
        ButterKnife.bind(this, view);

        initScrollListener();
        updateCardPadding();

        // The SessionManager device check selects one of two tip strings.
        if (SessionManager.getInstance().isHuawei()) {
            mTvContentTip.setText(R.string.sample2_select_tip_hw);
        } else {
            mTvContentTip.setText(R.string.sample2_select_tip);
        }

        // 添加塔罗牌
        mCardRanges.clear();
        for (int i = 0; i < 78; i++) {
            View cardView = inflate(context, R.layout.item_tarot_selection_card, null);

            // The tag stores the card's position, so the shared click logic knows which index was
            // tapped.
            cardView.setTag(i);
            cardView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guards run in order: ignore a fast repeat tap, a tap during a flight, a
                    // tap after both slots are filled, and a second tap on the same position.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    if (!mClickable) {
                        return;
                    }

                    if (mFirstOpened && mSecondOpened) {
                        return;
                    }

                    int index = (Integer) view.getTag();
                    if (mPickedIndices.containsKey(index)) {
                        return;
                    }

                    // The position is marked and input is locked before any animation starts. A
                    // tap that arrives during the flight is then ignored.
                    mPickedIndices.put(index, true);
                    mClickable = false;
                    mScrollView.setSlide(false); // 禁止移动牌

                    // 扣牌起始位置
                    int[] originPoint = new int[2];
                    // The screen position is read before the card is hidden, so the flight can
                    // start exactly where the card was.
                    cardView.getLocationOnScreen(originPoint);
                    cardView.setVisibility(View.INVISIBLE);
                    cardView.setClickable(false);
                    cardView.setEnabled(false);

                    // 扣牌动画
                    int[] parentLocation = new int[2];
                    ((View) mIvTranslate.getParent()).getLocationOnScreen(parentLocation);
                    // Subtracting the parent's screen location turns screen coordinates into the
                    // parent's coordinates. mIvTranslate then sits exactly over the tapped card.
                    mIvTranslate.setX(originPoint[0] - parentLocation[0]);
                    mIvTranslate.setY(originPoint[1] - parentLocation[1]);
                    mIvTranslate.setAlpha(1f);
                    mIvTranslate.setVisibility(View.VISIBLE);

                    if (!mFirstOpened) {
                        mFirstOpened = true;

                        // Only the end listener restores scrolling and tapping. The card is drawn
                        // and reported below, straight away, while the flight is still running.
                        animateCardFlight(mIvTranslate, mFirstOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                mScrollView.setSlide(true); // 允许移动牌
                                mClickable = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mFirstHideImage.setVisibility(View.VISIBLE);
                                mFirstCardLabel.setVisibility(View.GONE);

                                mFirstImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);
                            }
                        });

                        // The card is drawn by the tapped position. The entity carries slot number
                        // 1, which is also passed to onCardPlaced.
                        mFirstCard = TarotDeck.getInstance().drawCard(index);

                        mFirstCard.setCard_title("状况");
                        mFirstCard.setRepresentation("状况");
                        mFirstCard.setType(10);
                        TarotCardEntity entity = new TarotCardEntity();

                        entity.setCard_id(mFirstCard.getName());
                        entity.setDirection(mFirstCard.getDirection());
                        entity.setSimple_tarot_card(mFirstCard);
                        entity.setType(1);
                        entity.setRepresentation("状况");
                        entity.setSimple_tarot_card(mFirstCard);
                        mSelectedCards.add(entity);

                        bindCardImage(mFirstCard, mFirstOpenImage);
                        mListener.onCardPlaced(entity, 1);
                    } else if (!mSecondOpened) {
                        mSecondOpened = true;

                        // At the end of this flight, both slots flip together. Only the second
                        // flip carries a follow-up listener, since both load the same animator
                        // resources and start together. Its end slides both face-up images up,
                        // calls onLayoutChanged and hides the option views.
                        animateCardFlight(mIvTranslate, mSecondOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                mScrollView.setSlide(true);
                                mClickable = true;

                                mIvTranslate.setVisibility(View.GONE);

                                mSecondHideImage.setVisibility(View.VISIBLE);
                                mSecondCardLabel.setVisibility(View.GONE);

                                mSecondImageBorder.setBackgroundResource(R.drawable.bg_tyselection_first_image_border);

                                // 回调
                                mListener.onReset();

                                // 动画
                                flipCards(mFirstHideImage, mFirstOpenImage, mNoopListener);
                                flipCards(mSecondHideImage, mSecondOpenImage, new AnimatorEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        slideUp(mFirstOpenImage);
                                        slideUp(mSecondOpenImage);

                                        // 父布局
                                        mListener.onLayoutChanged();

                                        hideOptionViews();
                                    }
                                });
                            }
                        });

                        // Same as the first slot, but the entity type and the onCardPlaced slot
                        // number are 2.
                        mSecondCard = TarotDeck.getInstance().drawCard(index);

                        mSecondCard.setCard_title("状况");
                        mSecondCard.setRepresentation("状况");
                        mSecondCard.setType(10);
                        TarotCardEntity entity = new TarotCardEntity();

                        entity.setCard_id(mSecondCard.getName());
                        entity.setDirection(mSecondCard.getDirection());
                        entity.setSimple_tarot_card(mSecondCard);
                        entity.setType(2);
                        entity.setRepresentation("状况");
                        entity.setSimple_tarot_card(mSecondCard);
                        mSelectedCards.add(entity);

                        bindCardImage(mSecondCard, mSecondOpenImage);
                        mListener.onCardPlaced(entity, 2);
                    }
                }
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each card sits one spacing further right than the previous one. Example: at a
            // spacing of 90, card 2 gets margin 180 and range [495+180, 495+270) = [675, 765).
            params.leftMargin = mCardSpacing * i;
            cardView.setLayoutParams(params);

            mCardContainer.addView(cardView);

            TarotIndexPair pair = new TarotIndexPair();
            // The range includes the container's left padding, to match scrollX + mCenterX in the
            // scroll listener.
            pair.index = mStartOffset + params.leftMargin;
            pair.count = mStartOffset + params.leftMargin + mCardSpacing;
            mCardRanges.add(pair);
        }

        // The slot images are disabled so they take no input.
        mFirstOpenImage.setEnabled(false);
        mSecondOpenImage.setEnabled(false);
    }

    private void initScrollListener() {
        mScrollView.setScrollChangedListener(new SlideScrollView.ScrollChangedListener() {
            @Override
            public void onScrolled(int x, int y, int oldx, int oldy) {
                // Adding the half screen width gives the container x under the screen centre. The
                // first range that contains it sets a 1-based label. If no range matches, before
                // the first card or past the last, the label stays as it was.
                int scrollX = x + mCenterX;
                for (int i = 0; i < mCardRanges.size(); i++) {
                    TarotIndexPair pair = mCardRanges.get(i);
                    if (scrollX >= pair.index && scrollX < pair.count) {
                        mTvSelection.setText("第" + (i + 1) + "张");
                        break;
                    }
                }
            }
        });
    }

    private void bindCardImage(SimpleTarotCard card, ImageView imageView) {
        String imgURL = card.getUrl();
        ImageLoadUtil.displayTarotCardImage(mContext, imgURL, imageView);

        int direction = card.getDirection();
        // Direction 2 turns the image upside down. Any other value leaves its rotation unchanged.
        if (direction == 2) {
            imageView.setRotation(180);
        }
    }

    /**
     * position is 1-based: the scroll distance is spacing × (position − 1). It is posted so it
     * runs after layout, when scrolling takes effect. Example: position 39 at a spacing of 90
     * scrolls to 3420.
     */
    public void scrollToCard(final int position) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                int distance = mCardSpacing * position - mCardSpacing;
                mScrollView.scrollTo(distance, mScrollView.getScrollY());
            }
        });
    }

    private void hideOptionViews() {
        // The top layout fades out over one second. The option names and borders below are hidden
        // at once, without animation.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(1000L);
        mTopLayout.startAnimation(animation);//topTitleLayout动画
        mTopLayout.setVisibility(View.INVISIBLE);

        // top
        mTvFirstOptionName.setVisibility(View.INVISIBLE);
        mFirstImageBorder.setVisibility(View.INVISIBLE);

        mTvSecondOptionName.setVisibility(View.INVISIBLE);
        mSecondImageBorder.setVisibility(View.INVISIBLE);
    }

    private void slideUp(View view) {
        // Moves the view 92dp upward over one second at constant speed. The view keeps that
        // translation afterwards.
        int translateHeight = ScreenUtil.dip2px(mContext, 92);
        ObjectAnimator aniTransY = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{0, 0 - translateHeight});
        aniTransY.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(aniTransY);
        animatorSet.start();
    }

    /**
     * 缩小扣牌
     */
    private void scaleDown(View view, float scaleSize) {
        // Shrinks both axes together from full size to scaleSize over one second.
        ObjectAnimator aniScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scaleSize);
        aniScaleX.setInterpolator(new LinearInterpolator());

        ObjectAnimator aniScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scaleSize);
        aniScaleY.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(aniScaleX, aniScaleY);
        animatorSet.start();
    }

    private void flipCards(View hideCard, View openCard, AnimatorEndListener animatorEndListener) {
        // 翻牌动画
        openCard.setVisibility(View.VISIBLE);
        AnimatorSet showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, 2130837519);
        AnimatorSet hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, 2130837518);

        hideAnimator.setTarget(hideCard);
        showAnimator.setTarget(openCard);
        showAnimator.addListener(animatorEndListener);

        hideAnimator.start();
        showAnimator.start();
    }

    private void animateCardFlight(View fromView, View toView, AnimatorEndListener animatorEndListener) {
        // 0.63 also appears in the update listener below. The shrink and the centring offset must
        // use the same factor.
        float scaleSize = 0.63f;
        scaleDown(fromView, scaleSize);

        final View targetView = fromView;
        // Start and end points are read from getX and getY once, when the flight begins.
        // BezierEvaluator supplies the points in between.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(),
                new PointF(fromView.getX(), fromView.getY()),
                new PointF(toView.getX(), toView.getY()));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                PointF point = (PointF) animator.getAnimatedValue();

                // 缩放后仍以牌的中心沿曲线移动
                targetView.setX(point.x - (float) (targetView.getWidth() - (fromView.getWidth() * 0.63)) / 2);
                targetView.setY(point.y - (float) (targetView.getHeight() - (fromView.getHeight() * 0.63)) / 2);
            }
        });

        // One second, the same as scaleDown, so the shrink and the flight finish together.
        valueAnimator.setDuration(1000);
        valueAnimator.addListener(animatorEndListener);

        valueAnimator.start();
    }

    /**
     * An end listener that does nothing, passed to the first flip because only the second flip
     * drives the follow-up steps.
     */
    AnimatorEndListener mNoopListener = new AnimatorEndListener() {
        @Override
        public void onAnimationEnd(Animator animation) {

        }
    };
}
