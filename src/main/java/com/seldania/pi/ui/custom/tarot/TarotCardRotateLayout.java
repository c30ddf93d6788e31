/*
 * Shows a fan of tarot cards that the user spins by dragging around a pivot, then picks one card
 * that flies out, flips over and moves to a point chosen by the OverlayCallback. The constructor
 * inflates the cards, setData deals them in with animations, and the end of a deal-in turns
 * interaction on. Touch moves turn into an angle delta added to rotation, which
 * updateCardRotations clamps and applies to every visible card's image container. A fast release
 * hands the remaining speed to FlingRunnable, which keeps rotating with decay through posted
 * steps. A tap runs selectCard, which chains flyCardToTarget, revealCard and moveCardTo through
 * animator end listeners and reports to the callback through onMessage, locate and onDisplay.
 */
package com.seldania.pi.ui.custom.tarot;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.OverlayCallback;
import com.seldania.pi.util.BezierEvaluator;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ToastUtil;

public class TarotCardRotateLayout extends FrameLayout {

    /**
     * Receives the chosen card id, the deal-in end events, the target point for the picked card
     * and the final display event; while it is null, taps never select a card.
     */
    OverlayCallback listener;

    LayoutInflater inflater;

    /**
     * False until a deal-in animation ends, and false again once a card is picked; while false,
     * touches go straight to the children and card taps show a toast instead.
     */
    private boolean interactive;
    /**
     * Position of the first card, read right after inflation and before the card is added or laid
     * out; setData moves the first five cards back to it.
     */
    private float initialX;
    private float initialY;
    /**
     * True while FlingRunnable keeps rescheduling itself; a new touch down cancels it.
     */
    private boolean flinging;

    private float lastX;
    private float lastY;
    /**
     * Sum of angle changes in degrees since the last touch down, used for the fling speed and to
     * tell a drag from a tap.
     */
    private float totalDelta;
    private FlingRunnable flingRunnable;
    /**
     * Shared spin offset in degrees, kept within minRotation..maxRotation by updateCardRotations
     * and subtracted from each card's base angle.
     */
    private float rotation = 0;
    private static int minRotation = -30;
    private static int maxRotation = 135;
    private int cardWidth;
    private int cardHeight;
    private boolean selecting;
    /**
     * Larger of the measured width and height; half of it serves as both coordinates of the pivot
     * in getAngle and getQuadrant.
     */
    private int maxSize;
    /**
     * Number of cards inflated by initCards; only the first five start visible.
     */
    private int cardCount = 26;
    private long downTime;
    /**
     * Minimum release speed, in degrees per second, that starts a fling.
     */
    private int flingThreshold = 100;
    String cardId = "";
    String imageUrl;
    boolean faceUp;

    Context context;


    public TarotCardRotateLayout(Context context) {
        super(context);
        this.context = context;
        initCards();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Until the first deal-in finishes, the layout does no rotation handling at all.
        if (!interactive) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            // A down during a fling only stops the spin; it is consumed so that no card under the
            // finger receives it.
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                totalDelta = 0;
                downTime = System.currentTimeMillis();
                if (flinging) {
                    removeCallbacks(flingRunnable);
                    flinging = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float lastAngle = getAngle(lastX, lastY);
                float currentAngle = getAngle(x, y);
                // getAngle only sees the vertical part of the direction, so the same finger motion
                // gives opposite angle changes on the two halves; the sign flip makes clockwise
                // motion always add. Example: moving down on the right from angle 10 to 20 adds
                // 10, and the same move on the left subtracts 10.
                if (getQuadrant(x, y) == 1 || getQuadrant(x, y) == 4) {
                    rotation += (currentAngle - lastAngle);
                    totalDelta += (currentAngle - lastAngle);
                } else {
                    rotation += (lastAngle - currentAngle);
                    totalDelta += (lastAngle - currentAngle);
                }
                updateCardRotations();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Speed is in degrees per second: a 30 degree drag in 200 ms gives 1000 * 30 / 200
                // = 150, which is above flingThreshold, so a fling starts and the up is kept from
                // the children.
                float gestureTime = (System.currentTimeMillis() - downTime);
                float velocity = 1000 * totalDelta / gestureTime;
                if (Math.abs(velocity) > flingThreshold && !flinging) {
                    post(flingRunnable = new FlingRunnable(velocity));
                    return true;
                }
                // A release after more than 3 degrees of drag is also swallowed so it does not
                // count as a tap; smaller moves fall through and can click a card button.
                if (Math.abs(totalDelta) > 3) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }



    /**
     * Claiming every event makes a down count as handled even over empty space, so the following
     * move and up events keep reaching dispatchTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the full spec sizes whatever the mode, so the layout fills what its parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        maxSize = Math.max(getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOnItemClickListener(OverlayCallback listener) {
        this.listener = listener;
    }

    /**
     * Spins the fan on with falling speed, one step every 40 ms, until the speed drops below 20
     * degrees per second.
     */
    private class FlingRunnable implements Runnable {
        private float velocity;

        public FlingRunnable(float velocity) {
            this.velocity = velocity;
        }

        @Override
        public void run() {
            if ((int) Math.abs(velocity) < 20) {
                flinging = false;
                return;
            }
            flinging = true;
            // Each step adds velocity / 40 degrees and then slows by about 6%: at 150 the first
            // step adds 3.75 degrees and leaves about 140.6, and 32 steps run before the speed
            // falls under 20.
            rotation += (velocity / 40);
            velocity = velocity / 1.0666f;
            // Once rotation reaches a clamp, later steps keep running but change nothing until the
            // speed has decayed.
            postDelayed(this, 40);
            updateCardRotations();
        }
    }

    /**
     * Clamps rotation to -30..135, then sets each visible card's image container to its base angle
     * minus rotation. Base angles are 10 degrees apart: with 26 cards, child 0 gets -60 + 260 =
     * 200 and child 25 gets -50, so rotation 30 turns them to 170 and -80.
     */
    private void updateCardRotations() {
        rotation = rotation >= maxRotation ? maxRotation : rotation;
        rotation = rotation <= minRotation ? minRotation : rotation;

        for (int i = 0; i < getChildCount(); i++) {
            final View card = getChildAt(i);
            View imgContainer = card.findViewById(R.id.carImgContainer);
            final View button = card.findViewById(R.id.cardButton);
            final ImageView imageView = (ImageView) card.findViewById(R.id.cardFrontImage);
            final int index = i;
            if (card != null && button != null) {
                // Replaces the button listener on every update with one that calls selectCard
                // without the interactive check; the selecting flag in selectCard still blocks a
                // second pick.
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        selectCard(imageView, imgContainer, button, index);
                    }
                });
            }
            // Hidden cards keep their old angle.
            if (card.getVisibility() != View.GONE) {
                float r = -60 + 10 * (getChildCount() - i) + (-rotation);
                imgContainer.setRotation(r);
            }
        }
    }

    /**
     * Rebuilds all children from scratch, so any earlier cards and their state are dropped.
     */
    private void initCards() {
        cardWidth = context.getResources().getDimensionPixelSize(R.dimen.tarot_card_width);
        cardHeight = context.getResources().getDimensionPixelSize(R.dimen.tarot_card_height);
        this.removeAllViews();
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        for (int i = 0; i < cardCount; i++) {
            View cardView = inflater.inflate(R.layout.layout_tarot_card, this, false);
            final View button = cardView.findViewById(R.id.cardButton);
            final View imgContainer = cardView.findViewById(R.id.carImgContainer);
            final ImageView imageView = (ImageView) cardView.findViewById(R.id.cardFrontImage);
            final int index = i;
            if (i == 0) {
                initialX = cardView.getX();
                initialY = cardView.getY();
            }
            cardView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cardView, View.GONE);
            // Only the first five cards start visible, stacked with a 20 px diagonal step: card 0
            // at (80, 80) and card 4 at (0, 0).
            if (i >= 0 && i <= 4) {
                cardView.setTranslationX(20 * (4 - i));
                cardView.setTranslationY(20 * (4 - i));
                cardView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(cardView, View.VISIBLE);
            }
            // The captured index is the child position that hideOtherCards later uses to keep this
            // card.
            button.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!interactive) {
                        ToastUtil.showCenter(context, R.string.tarot_card_animation_running);
                        return;
                    }
                    selectCard(imageView, imgContainer, button, index);
                }
            });
            this.addView(cardView);
        }
    }

    /**
     * A large camera distance keeps the 3D flip from looking stretched; on a screen with density 3
     * it is 48000 px.
     */
    private void setCameraDistanceFor(View view, View card) {
        float distance = 16000 * getResources().getDisplayMetrics().density;
        card.setCameraDistance(distance);
        view.setCameraDistance(distance);
    }

    /**
     * Screen y points down, so 1 is right-above the pivot, 2 left-above, 3 left-below and 4
     * right-below; points on an axis count as right or below.
     */
    private int getQuadrant(float x, float y) {
        int tx = (int) (x - maxSize / 2);
        int ty = (int) (y - maxSize / 2);
        if (tx >= 0) {
            return ty >= 0 ? 4 : 1;
        } else {
            return ty >= 0 ? 3 : 2;
        }
    }

    /**
     * cardView is the image container and button is the card back; taps are ignored while a pick
     * is running, and nothing happens without a listener.
     */
    private void selectCard(ImageView imageView, View cardView, View button, int visibleIndex) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (selecting) {
            return;
        }
        if (listener != null) {
            // Turning interaction off first stops drags and further taps from moving the fan
            // during the pick animations.
            interactive = false;
            selecting = true;

            listener.onMessage(cardId);
            flyCardToTarget(imageView, cardView, button);
            hideOtherCards(visibleIndex);
        }
    }

    /**
     * Stores one id, image and orientation that are used whichever card is tapped, then shows
     * every card and deals each one in. Interaction starts when a deal-in animation ends.
     */
    public void setData(String cardId, String imageUrl, boolean faceUp){
        this.cardId = cardId;
        this.imageUrl = imageUrl;
        this.faceUp = faceUp;
        for (int i = 0; i < getChildCount(); i++){
            final View card = getChildAt(i);
            final View button = card.findViewById(R.id.cardButton);
            final View imgContainer = card.findViewById(R.id.carImgContainer);
            final ImageView imageView = (ImageView) card.findViewById(R.id.cardFrontImage);
            // The first five cards were offset in initCards, so they go back to the first card's
            // original spot before dealing.
            if (i >= 0 && i <= 4) {
                card.setX(initialX);
                card.setY(initialY);
            }
            card.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(card, View.VISIBLE);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!interactive) {
                        ToastUtil.showCenter(context, R.string.tarot_card_animation_running);
                        return;
                    }
                    selectCard(imageView, imgContainer, button, index);
                }
            });
            // Deals from rotation 0 to -60, then turns to the card's fan angle without the current
            // rotation, e.g. -60 + 10 * 26 = 200 for child 0 of 26.
            animateCardIn(imgContainer, 0, -60, -60 + 10 * (getChildCount() - i));
        }
    }

    /**
     * Hides every card except the picked one at once and attaches a one-second slide down by the
     * card's own height.
     */
    private void hideOtherCards(int visibleIndex) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (visibleIndex != i) {
                View v = this.getChildAt(i);
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                animation.setDuration(1000);
                v.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(v, GONE);
                v.setAnimation(animation);
            }
        }
    }

    /**
     * Moves the card to (-cardWidth / 2, screenHeight / 2 - cardHeight) while turning it from
     * initialRotation to rotation, then turns it on to targetRotation; the set's 800 ms applies to
     * each of the two steps.
     */
    public void animateCardIn(View card, float initialRotation, float rotation, float targetRotation) {

        float endX = -cardWidth / 2;
        float endY = getScreenHeight(context) / 2 - cardHeight;
        // 扔卡片的平移、旋转动画
        ObjectAnimator flyInAnimatorTranslationX = ObjectAnimator.ofFloat(card, "translationX", endX);
        ObjectAnimator flyInAnimatorTranslationY = ObjectAnimator.ofFloat(card, "translationY", endY);
        ObjectAnimator flyInAnimatorRotation = ObjectAnimator.ofFloat(card, "rotation", initialRotation, rotation);
        ObjectAnimator animator = ObjectAnimator.ofFloat(card, "rotation", rotation, targetRotation);

        flyInAnimatorTranslationX.setInterpolator(new LinearInterpolator());
        flyInAnimatorTranslationY.setInterpolator(new LinearInterpolator());
        flyInAnimatorRotation.setInterpolator(new LinearInterpolator());
        animator.setInterpolator(new LinearInterpolator());
        // 动画集
        AnimatorSet finalAnimatorSet = new AnimatorSet();
        finalAnimatorSet.setDuration(800);
        finalAnimatorSet.play(flyInAnimatorTranslationX).with(flyInAnimatorTranslationY)
                .with(flyInAnimatorRotation).before(animator);
        finalAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once per dealt card, so onDismiss fires once for every card.
                interactive = true;
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 启动动画
        finalAnimatorSet.start();
    }

    /**
     * Moves the picked card's image container along the path BezierEvaluator produces while
     * straightening it, then flips it. The half sizes that are added and then subtracted cancel,
     * so the end point is simply the X and Y of iv.
     */
    private void flyCardToTarget(final ImageView iv, final View cardView, final View target) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // A face-down card is shown by turning the front image 180 degrees; without an image
            // URL the front image keeps whatever it already shows.
            iv.setRotation(faceUp ? 0 : 180);
            ImageLoadUtil.displayTarotCardImage(context, imageUrl, iv);
        }

        float x = iv.getX() + cardWidth / 2;
        float y = iv.getY() + cardHeight / 2;
        setCameraDistanceFor(target, iv);
        // 扔卡片的平移动画
        ValueAnimator flyInAnimatorTranslation = ValueAnimator.ofObject(new BezierEvaluator(),
                new PointF(cardView.getX(), cardView.getY()),
                new PointF(x - cardWidth / 2, y - cardHeight / 2));
        flyInAnimatorTranslation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                cardView.setX(pointF.x);
                cardView.setY(pointF.y);
            }
        });
        ObjectAnimator flyInAnimatorRotation = ObjectAnimator.ofFloat(cardView, "rotation", cardView.getRotation(), 0);
        flyInAnimatorRotation.setInterpolator(new LinearInterpolator());
        // 动画集
        AnimatorSet finalAnimatorSet = new AnimatorSet();
        finalAnimatorSet.play(flyInAnimatorTranslation).with(flyInAnimatorRotation);
        finalAnimatorSet.setDuration(1000);
        finalAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                revealCard(target, iv);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 启动动画
        finalAnimatorSet.start();
    }

    /**
     * cardView is the card's button and card is its front image; both flip at once, one out and
     * one in, and when the flip-in ends the image is sent to the point that the listener's locate
     * returns.
     */
    private void revealCard(View cardView, final View card) {
        card.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(card, View.VISIBLE);
        AnimatorSet flipRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_right_out);
        AnimatorSet flipRightIn = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_right_in);
        flipRightOut.setTarget(cardView);
        flipRightIn.setTarget(card);
        flipRightIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    PointF point = listener.locate(card);
                    moveCardTo(card, point);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        flipRightOut.start();
        flipRightIn.start();
    }

    /**
     * Over one second, moves the card along the BezierEvaluator path to point and shrinks it to
     * 88.5% on both axes, then notifies the listener through onDisplay.
     */
    public void moveCardTo(final View card, PointF point) {
        // translation
        ValueAnimator flyInAnimatorTranslation = ValueAnimator.ofObject(new BezierEvaluator(),
                new PointF(card.getX(), card.getY()), point);
        flyInAnimatorTranslation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                card.setX(pointF.x);
                card.setY(pointF.y);
            }
        });
        // shrink
        float shrink = 0.885f;
        ObjectAnimator flyInAnimatorShrinkX = ObjectAnimator.ofFloat(card, "scaleX", 1, shrink);
        ObjectAnimator flyInAnimatorShrinkY = ObjectAnimator.ofFloat(card, "scaleY", 1, shrink);

        flyInAnimatorShrinkX.setInterpolator(new LinearInterpolator());
        flyInAnimatorShrinkY.setInterpolator(new LinearInterpolator());
        // 动画集
        AnimatorSet finalAnimatorSet = new AnimatorSet();
        finalAnimatorSet.play(flyInAnimatorTranslation).with(flyInAnimatorShrinkX).with(flyInAnimatorShrinkY);
        finalAnimatorSet.setDuration(1000);
        finalAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onDisplay();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 启动动画
        finalAnimatorSet.start();
    }

    /**
     * Returns the angle in degrees, from -90 to 90, between the pivot-to-point line and the
     * horizontal, taken from the asin of its vertical share, so left and right mirror points give
     * the same value. Example: 100 px right of the pivot gives 0 and 100 px below gives 90. At the
     * pivot itself it returns 0 to avoid dividing by zero.
     */
    private float getAngle(float px, float py) {
        double x = px - (maxSize / 2.0);
        double y = py - (maxSize / 2.0);
        double h = Math.hypot(x, y);
        if (h == 0) {
            return 0;
        }
        return (float) (Math.asin(y / h) * 180 / Math.PI);
    }

    /**
     * Full display height in pixels; animateCardIn uses it for the deal-in target instead of this
     * layout's own height.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
