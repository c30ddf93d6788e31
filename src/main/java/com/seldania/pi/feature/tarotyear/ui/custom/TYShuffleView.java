/*
 * Draws a deck of card images and plays a fixed, chained shuffle animation over them, then reports
 * to a ReleaseCallback when it ends. Every constructor calls initCards. It adds cardCount
 * children, each an inflated card layout whose ImageView is found by R.id.iv_image, and only the
 * first five are visible. startShuffle animates every card, and the last child's shrink starts
 * gatherCards. Child 1's swing then leads to swapPairs, its final shake leads to spreadCards, and
 * the last child's slide-up calls onRelease. After startShuffle, each later step starts only from
 * the end listener of the one before it, so callers only need to call startShuffle.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.callback.ReleaseCallback;
import com.seldania.pi.ui.activity.tarot.AnimatorEndListener;
import com.seldania.pi.ui.activity.tarot.TarotAnimations;
import com.seldania.utils.ScreenUtil;

public class TYShuffleView extends FrameLayout {
    /**
     * Raw pixel step, not converted from dp, for the diagonal stack; card i of the first five is
     * shifted (4 - i) steps right and down.
     */
    int offsetStep = 10;
    /**
     * Number of card views that initCards builds; swapPairs reads children 0 through 9 and
     * gatherCards treats index 9 as its last case, so the chain as written expects ten.
     */
    int cardCount = 10;

    /**
     * Stores the context that spreadCards later uses for dp conversion, then builds every card; it
     * runs in each constructor after the field initializers, so defaultListener already exists.
     */
    private void initCards(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < cardCount; i++) {
            // With attachToRoot false, inflate returns the item itself with FrameLayout params
            // generated from this parent, and addView below attaches it once.
            View item = inflater.inflate(R.layout.item_card_shuffle, this, false);
            ImageView image = item.findViewById(R.id.iv_image);
            // Each card is 130 by 210 dp with a 40 dp top margin; spreadCards derives its slide
            // distance from the same 40 and 210.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ScreenUtil.dip2px(context, 130),
                    ScreenUtil.dip2px(context, 210));
            params.topMargin = ScreenUtil.dip2px(context, 40);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            image.setLayoutParams(params);
            image.setVisibility(GONE);
            // only the top five cards are shown, stacked with a diagonal offset
            if (i >= 0 && i <= 4) {
                // FrameLayout draws later children on top, so child 4 sits on top with no shift,
                // while child 0 lies at the bottom shifted (4 - 0) * 10 = 40 px right and down.
                image.setTranslationX(offsetStep * (4 - i));
                image.setTranslationY(offsetStep * (4 - i));
                image.setVisibility(VISIBLE);
            }
            addView(item);
        }
    }

    public TYShuffleView(@NonNull Context context) {
        super(context, null);
        initCards(context);
    }

    ReleaseCallback listener;

    /**
     * Slides every card up by the same distance; only the last child's end listener reports
     * completion, so the callback fires when that card's slide ends.
     */
    private void spreadCards() {
        // The 40 dp top margin plus 15 percent of the 210 dp card height gives 40 + 31.5 = 71.5
        // dp, converted to pixels.
        int shortOffset = ScreenUtil.dip2px(context, 40 + 0.15f * 210);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View root = getChildAt(i);
            View targetView = root.findViewById(R.id.iv_image);
            if (i == childCount - 1) {
                TarotAnimations.slideUp(targetView, shortOffset,
                        new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Without a registered listener the chain simply stops here.
                                if (listener == null) {
                                    return;
                                }
                                listener.onRelease();
                            }
                        });
            } else {
                TarotAnimations.slideUp(targetView, shortOffset, defaultListener);
            }
        }
    }

    /**
     * Must be set before the final slide-up ends to receive onRelease; a later call replaces the
     * earlier listener.
     */
    public void setOnShuffleListener(ReleaseCallback listener) {
        this.listener = listener;
    }

    /**
     * Starts a swing on every card, walking the children from last to first; count - 1 - i is the
     * child's index, and each index picks its own fixed argument set.
     */
    private void gatherCards() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View root = getChildAt(count - 1 - i);
            View targetView = root.findViewById(R.id.iv_image);
            if (count - 1 - i == 0) {
                TarotAnimations.playCardSwing(
                        1000,
                        1350,
                        targetView, 450, 200, 400, defaultListener);
            } else if (count - 1 - i == 1) {
                // Only child 1's swing continues the chain: when it ends, swapPairs runs and then
                // spreadCards, while every other card uses defaultListener and triggers nothing.
                TarotAnimations.playCardSwing(
                        1300,
                        1300,
                        targetView, 600, 300, 600, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                swapPairs(new AnimatorEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        spreadCards();
                                    }
                                });
                            }
                        });
            } else if (count - 1 - i == 2) {
                TarotAnimations.playCardSwing(
                        1250,
                        1050,
                        targetView, 550, 260, 520, defaultListener);
            } else if (count - 1 - i == 3) {
                TarotAnimations.playCardSwing(
                        1500,
                        900,
                        targetView, 500, 250, 500, defaultListener);
            } else if (count - 1 - i == 4) {
                TarotAnimations.playCardSwing(
                        1300,
                        750,
                        targetView, 580, 280, 560, defaultListener);
            } else if (count - 1 - i == 5) {
                TarotAnimations.playCardSwing(
                        1400,
                        600,
                        targetView, 650, 340, 680, defaultListener);
            } else if (count - 1 - i == 6) {
                TarotAnimations.playCardSwing(
                        1400,
                        450,
                        targetView, 670, 320, 640, defaultListener);
            } else if (count - 1 - i == 7) {
                TarotAnimations.playCardSwing(
                        1400,
                        300,
                        targetView, 630, 320, 640, defaultListener);
            } else if (count - 1 - i == 8) {
                TarotAnimations.playCardSwing(
                        1300,
                        150,
                        targetView, 700, 350, 700, defaultListener);
            } else {
                // Index 9, and any higher index if cardCount grows, uses this last set; its second
                // value 0 ends the series 1350, 1300, 1050, 900, 750, 600, 450, 300, 150, which
                // falls as the index rises.
                TarotAnimations.playCardSwing(
                        1500,
                        0,
                        targetView, 720, 360, 720, defaultListener);
            }
        }
    }

    public TYShuffleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initCards(context);
    }

    public TYShuffleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCards(context);
    }

    /**
     * Entry point of the shuffle; it makes every card visible, including the five that initCards
     * left hidden.
     */
    public void startShuffle() {
        for (int i = 0; i < getChildCount(); i++) {
            View parent = getChildAt(i);
            ImageView image = parent.findViewById(R.id.iv_image);
            image.setVisibility(VISIBLE);
            if (i >= 0 && i <= 4) {
                // The first five cards receive the same offsets initCards applied, for example 30
                // and 30 px for child 1.
                TarotAnimations.flyInAndShrink(image, offsetStep * (4 - i), offsetStep * (4 - i));
            } else if (i == getChildCount() - 1) {
                // Only the last child's shrink starts gatherCards, so that step needs the last
                // child to be index 5 or higher; with cardCount 10 it is child 9.
                TarotAnimations.shrink(image, new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        gatherCards();
                    }
                });
            } else {
                TarotAnimations.shrink(image, defaultListener);
            }
        }
    }

    /**
     * Overrides nothing, so it adds no step after an animation; it is passed wherever the chain
     * does not continue.
     */
    AnimatorEndListener defaultListener = new AnimatorEndListener() {
    };
    Context context;
    LayoutInflater inflater;

    /**
     * Shakes pairs of children in two rounds and calls onDone after the last pair; it reads
     * children 0 to 9 directly, so it needs all ten cards.
     */
    private void swapPairs(AnimatorEndListener onDone) {
        View view1 = getChildAt(0);
        View view2 = getChildAt(1);
        View view3 = getChildAt(2);
        View view4 = getChildAt(3);
        View view5 = getChildAt(4);
        View view6 = getChildAt(5);
        View view7 = getChildAt(6);
        View view8 = getChildAt(7);
        View view9 = getChildAt(8);
        View view10 = getChildAt(9);
        TarotAnimations.shakeViews(view4, view1, defaultListener);
        TarotAnimations.shakeViews(view5, view2, defaultListener);
        // The second round waits only for the pair of children 5 and 2; the pairs (3, 0) and (4,
        // 1) start alongside it.
        TarotAnimations.shakeViews(view6, view3, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                TarotAnimations.shakeViews(view10, view9, defaultListener);
                TarotAnimations.shakeViews(view8, view7, defaultListener);
                TarotAnimations.shakeViews(view6, view5, defaultListener);
                TarotAnimations.shakeViews(view4, view3, defaultListener);
                // Pair (1, 0) carries onDone, which gatherCards uses to start spreadCards.
                TarotAnimations.shakeViews(view2, view1, onDone);
            }
        });
    }

}
