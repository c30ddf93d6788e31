/*
 * Shows a horizontal strip of 78 face-down cards that the user scrolls and taps to pick one.
 * initView inflates and binds the layout, sets the strip padding and scroll listener, then builds
 * each card with its click handler and its hit range. Scrolling updates a label with the 1-based
 * number of the card under the screen center. A tap moves a copy of the card along a curve to the
 * open slot, draws the card from the deck and reports it to the callback. It then flips the card,
 * slides it up and fades out the top layout. The animating, canSelect and pickedPositions fields
 * guard this path against repeated taps.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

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
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.activity.tarot.SlideScrollView;
import com.seldania.pi.ui.activity.tarot.CardRange;
import com.seldania.pi.ui.activity.tarot.SimpleAnimatorListener;
import com.seldania.pi.util.BezierEvaluator;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TM1_1_SelectionView extends FrameLayout {

    /**
     * The click path calls this without a null check, so it must be set before any card is tapped.
     */
    CardLayoutCallback tarotSelectionListener;

    Context context;

    @Bind(me.kareluo.ui.R.id.scrollView)
    SlideScrollView mScrollView;

    @Bind(R.id.container)
    FrameLayout mCardContainer;

    @Bind(R.id.tv_selection)
    TextView mTvSelection;

    /**
     * 30dp in pixels. It is the distance between the left edges of neighbouring cards and the step
     * used when scrolling to a card.
     */
    int cardWidth;

    @Bind(R.id.top_layout)
    ConstraintLayout mTopLayout;

    @Bind(R.id.iv_first_open)
    ImageView mFirstOpenImage;

    @Bind(R.id.iv_first_hide)
    ImageView mFirstHideImage;

    @Bind(R.id.iv_first_border)
    ImageView mFirstImageBorder;

    @Bind(R.id.iv_move)
    ImageView mIvTranslate;

    @Bind(R.id.tv_content_tip)
    TextView mTvContentTip;


    /**
     * Set to true when a pick starts. No method in this class sets it back to false.
     */
    boolean animating;

    SimpleTarotCard selectedCard;

    /**
     * Half the screen width. onScrolled adds it to the scroll offset to find the card under the
     * center.
     */
    int screenCenter = 0;

    /**
     * Cleared on the first accepted tap. No method here sets it back to true, so later taps return
     * early.
     */
    boolean canSelect = true;

    /**
     * One entry per card, in card order, holding the card's horizontal span in content coordinates
     * including the left padding.
     */
    List<CardRange> cardRanges = new ArrayList<>();

    int startOffset;

    /**
     * getSelectionTarotCards returns this list itself, not a copy.
     */
    List<TarotCardEntity> selectedCards = new ArrayList<>();

    /**
     * Keys are the 0-based card indices that have already been picked.
     */
    ArrayMap<Integer, Boolean> pickedPositions = new ArrayMap<>();

    /**
     * Every constructor ends in initView, which builds the whole strip.
     */
    public TM1_1_SelectionView(@NonNull Context context) {
        super(context, null);
        new SimpleAnimatorListener() {};
        initView(context);
    }

    public TM1_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        new SimpleAnimatorListener() {};
        initView(context);
    }

    public TM1_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new SimpleAnimatorListener() {};
        initView(context);
    }

    public void hideOpenImage() {
        mFirstOpenImage.setVisibility(GONE);
    }

    /**
     * A view Animation only changes how the view is drawn, so visibility is set separately to
     * leave the layout hidden afterwards.
     */
    private void hideTopLayout() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(1000);
        mTopLayout.startAnimation(fadeOut);
        mTopLayout.setVisibility(View.INVISIBLE);
        mFirstImageBorder.setVisibility(View.INVISIBLE);
    }

    /**
     * Only direction 2 sets a rotation. Any other value leaves the rotation the view already has.
     */
    private void loadCardImage(SimpleTarotCard simpleTarotCard, ImageView imageView) {
        String url = simpleTarotCard.getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, imageView);
        if (simpleTarotCard.getDirection() == 2) {
            imageView.setRotation(180);
        }
    }

    /**
     * Posted so the scroll runs after layout, once the strip has its width. position is 1-based.
     */
    public void scrollToCard(final int position) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                // For position 39 and a cardWidth of 90px, this scrolls to 38 * 90 = 3420. With
                // the left padding, that puts card 39 under the screen center.
                int diff = position * cardWidth - cardWidth;
                mScrollView.scrollTo(diff, mScrollView.getScrollY());
            }
        });
    }

    private void initView(Context context) {
        this.context = context;
        // Example: on a 1080px-wide screen at density 3, screenCenter is 540 and cardWidth is 90.
        screenCenter = ScreenUtil.getScreenWidth(context) / 2;
        cardWidth = ScreenUtil.dip2px(this.context, 30);
        ButterKnife.bind(this, inflate(context, R.layout.multi11_tarot_selection_layout, this));

        // updateCardPadding must run before the loop, because each card range adds startOffset.
        // Otherwise startOffset would still be 0.
        setupScrollListener();
        updateCardPadding();

        if (SessionManager.getInstance().isHuawei()) {
            mTvContentTip.setText(R.string.custom_select_card_tip_hw);
        } else {
            mTvContentTip.setText(R.string.custom_select_card_tip);
        }

        cardRanges.clear();

        // Each card's tag is its 0-based index. The click handler reads the tag back to pick and
        // draw the card.
        for (int i = 0; i < 78; i++) {
            final View frameLayout = inflate(context, R.layout.item_scroll_card, null);
            frameLayout.setTag(i);
            frameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped if they come too fast, after a pick has started, during the
                    // animation, or on an index already picked.
                    if (ClickUtil.isFastDoubleClick()) return;
                    if (!canSelect) return;
                    if (animating) {
                        return;
                    }
                    int index = (Integer) v.getTag();
                    if (pickedPositions.containsKey(index)) return;
                    pickedPositions.put(index, true);
                    // Locks both selection and sliding before the animation starts, so the strip
                    // cannot move while positions are measured.
                    canSelect = false;
                    mScrollView.setSlide(false);
                    int[] location = new int[2];
                    frameLayout.getLocationOnScreen(location);
                    frameLayout.setVisibility(INVISIBLE);
                    frameLayout.setClickable(false);
                    frameLayout.setEnabled(false);
                    int[] parentLocation = new int[2];
                    ((View) mIvTranslate.getParent()).getLocationOnScreen(parentLocation);
                    mIvTranslate.setX(location[0] - parentLocation[0]);
                    mIvTranslate.setY(location[1] - parentLocation[1]);
                    mIvTranslate.setAlpha(1f);
                    mIvTranslate.setVisibility(View.VISIBLE);
                    if (!animating) {
                        animating = true;
                        animateBezierMove(mIvTranslate, mFirstOpenImage, new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Sliding is re-enabled, but canSelect stays false, so no second
                                // card can be picked.
                                mScrollView.setSlide(true);
                                canSelect = false;
                                mIvTranslate.setVisibility(View.GONE);
                                mFirstHideImage.setVisibility(View.VISIBLE);
                                mFirstImageBorder.setBackgroundResource(R.mipmap.read_tarot_card_background_icon);
                                tarotSelectionListener.onReset();
                                // 开始翻牌
                                playFlipAnimation(mFirstHideImage, mFirstOpenImage, new SimpleAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // 上移
                                        slideUp(mFirstOpenImage);
                                        tarotSelectionListener.onLayoutChanged();
                                        hideTopLayout();
                                    }
                                });
                            }
                        });
                        // The card is drawn and reported right away, while the move animation is
                        // still running, not when it ends.
                        selectedCard = TarotDeck.getInstance().drawCard(index);
                        selectedCard.setCard_title("状况");
                        selectedCard.setRepresentation("状况");
                        selectedCard.setType(10);
                        TarotCardEntity tarotCardEntity = new TarotCardEntity();
                        tarotCardEntity.setCard_id(selectedCard.getName());
                        tarotCardEntity.setDirection(selectedCard.getDirection());
                        tarotCardEntity.setSimple_tarot_card(selectedCard);
                        tarotCardEntity.setType(1);
                        tarotCardEntity.setRepresentation("状况");
                        tarotCardEntity.setSimple_tarot_card(selectedCard);
                        selectedCards.add(tarotCardEntity);
                        loadCardImage(selectedCard, mFirstOpenImage);
                        // The second argument, 1, is passed with the entity for this single-card
                        // layout.
                        tarotSelectionListener.onCardPlaced(tarotCardEntity,1);
                    }
                }
            });

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cards overlap: each is offset by cardWidth from the last, whatever its own measured
            // width.
            layoutParams.leftMargin = cardWidth * i;
            frameLayout.setLayoutParams(layoutParams);
            mCardContainer.addView(frameLayout);

            CardRange cardRange = new CardRange();
            // Example: with startOffset 495 and cardWidth 90, card 38 spans 495 + 3420 = 3915 up
            // to 4005.
            cardRange.start = startOffset + layoutParams.leftMargin;
            cardRange.end = startOffset + layoutParams.leftMargin + cardWidth;
            cardRanges.add(cardRange);
        }
        // Sits above the tap flow; no method in this class enables it again.
        mFirstOpenImage.setEnabled(false);
    }

    /**
     * Moves the view 220dp up over one second at constant speed, from a translationY of 0.
     */
    private void slideUp(View view) {
        int deY = ScreenUtil.dip2px(context, 220);
        ObjectAnimator scrollUpAnim = ObjectAnimator.ofFloat(view, "translationY", 0f, -deY);
        scrollUpAnim.setInterpolator(new LinearInterpolator());
        // 为动画元素关联属性动画
        AnimatorSet animatorSet = new AnimatorSet();// 组合动画
        animatorSet.setDuration(1000);//设置动画时间
        animatorSet.playTogether(scrollUpAnim); //设置动画
        animatorSet.start(); //启动动画
    }

    /**
     * Scales from 1 up to the given factor over one second. animateBezierMove uses it to grow the
     * moving card by 10%.
     */
    private void scaleView(View view, float scale) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale);
        scaleX.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale);
        scaleY.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(scaleX,scaleY);
        animatorSet.start();
    }

    private void animateBezierMove(final View view, final View targetView, SimpleAnimatorListener animatorListener) {
        scaleView(view,1.1f);
        // Runs for one second from the view's current position to the target's, with points given
        // by BezierEvaluator.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(),new PointF(view.getX(), view.getY()),new PointF(targetView.getX(), targetView.getY()));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF)animation.getAnimatedValue();
                // (w - 1.1w) / 2 is -0.05w, so x becomes the curve point plus 5% of the width. For
                // a 90px-wide view, that is 4.5px.
                view.setX(pointF.x - (float) (view.getWidth()-view.getWidth()*1.1) / 2);
                view.setY(pointF.y - (float) (view.getHeight()-view.getHeight()*1.1) / 2);
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.addListener(animatorListener);
        valueAnimator.start();
    }

    /**
     * Both animator sets start together. The listener is attached only to the flip-in set, so it
     * fires when the face card has turned in. toView is made visible first so the flip-in can be
     * seen.
     */
    private void playFlipAnimation(View fromView, View toView, SimpleAnimatorListener animatorListener) {
        toView.setVisibility(View.VISIBLE);
        AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_out);
        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_in);
        set1.setTarget(fromView);
        set2.setTarget(toView);
        set2.addListener(animatorListener);
        set1.start();
        set2.start();
    }

    private void setupScrollListener() {
        mScrollView.setScrollChangedListener(new SlideScrollView.ScrollChangedListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // Converts the scroll offset into the content x under the screen center. With
                // scroll 3420 and center 540, the point is 3960.
                l = screenCenter + l;
                for (int i = 0; i < cardRanges.size(); i++) {
                    CardRange cardRange = cardRanges.get(i);
                    // The range is half-open, so a point on a shared edge belongs to the later
                    // card. In the example above, 3960 falls in card index 38, so the label shows
                    // 39.
                    if (l >= cardRange.start && l < cardRange.end) {
                        mTvSelection.setText("第" + (i + 1) + "张");
                        break;
                    }
                }
            }
        });
    }

    /**
     * Scrolls to the middle of the 78 cards once the view is visible.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        scrollToCard(39);
    }

    public List<TarotCardEntity> getSelectionTarotCards() {
        return selectedCards;
    }

    public void setTarotSelectionListener(CardLayoutCallback listener) {
        tarotSelectionListener = listener;
    }

    /**
     * The left padding centers card 0 at scroll 0. At 1080px and density 3, startOffset is 540 -
     * 45 = 495, and the right padding is 540 - 105 = 435.
     */
    public void updateCardPadding() {
        int startAndEndMargin = ScreenUtil.dip2px(context,35);
        int answerImageMargin = screenCenter - startAndEndMargin;
        startOffset = (ScreenUtil.getScreenWidth(context) / 2) - (cardWidth / 2);
        mCardContainer.setPadding(startOffset, 0, answerImageMargin, 0);
    }
}
