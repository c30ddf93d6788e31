/*
 * Plays a card shuffle animation over ten stacked card views and reports completion to a
 * TarotRefreshListener. initViews inflates the cards and shows the first five as a diagonal stack.
 * startShuffle brings all cards in, and when the last card's shrink ends, animateShuffle swings
 * each card. The end of card 1's swing runs swapCards, whose final pair ends by calling
 * animateGather, and the last card's slide-up ends by calling onRefresh. Only those chained end
 * callbacks order the stages; the other animations use a listener that does nothing.
 */
package com.seldania.pi.ui.activity.tarot;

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
import com.seldania.utils.ScreenUtil;

public class TarotShuffleView extends FrameLayout {
    Context                context;
    LayoutInflater         inflater;
    TarotRefreshListener   shuffleListener;
    /**
     * An AnimatorEndListener with nothing overridden, shared by every animation that needs no
     * follow-up step.
     */
    AnimatorEndListener emptyAnimatorListener = new AnimatorEndListener() {
    };
    /**
     * A raw pixel step, not converted from dp. Card i of the first five is shifted by 10 * (4 -
     * i), so card 0 sits 40 px right and down and card 4 sits at 0.
     */
    int offsetX = 10;
    /**
     * swapCards reads children 0 to 9 by index, so fewer than ten cards breaks the swap stage.
     * With five or fewer, startShuffle never reaches animateShuffle at all.
     */
    int cardCount = 10;

    /**
     * All three constructors build the cards through initViews; this one passes null attributes to
     * FrameLayout.
     */
    public TarotShuffleView(@NonNull Context context) {
        super(context, null);
        initViews(context);
    }

    private void animateGather() {
        // 71.5 dp, made of the cards' 40 dp top margin plus 31.5 dp, and passed to slideUp for
        // every card.
        int topMargin = ScreenUtil.dip2px(context, 40 + 31.5f);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            View cardView = view.findViewById(R.id.card_view);
            if (i == count - 1) {
                // the last card notifies the listener once all cards are gathered
                TarotAnimations.slideUp(cardView, topMargin, new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Without a listener the animation ends silently. setOnShuffleListener may
                        // still be called any time before the last slide-up ends.
                        if (shuffleListener == null) {
                            return;
                        }
                        shuffleListener.onRefresh();
                    }
                });
            } else {
                TarotAnimations.slideUp(cardView, topMargin, emptyAnimatorListener);
            }
        }
    }

    public void setOnShuffleListener(TarotRefreshListener shuffleListener) {
        this.shuffleListener = shuffleListener;
    }

    private void animateShuffle() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Walks children from last to first. Each index gets its own fixed argument set, and
            // index 9 or any higher index uses the final set.
            int index = count - 1 - i;
            View view = getChildAt(index);
            View cardView = view.findViewById(R.id.card_view);
            if (index == 0) {
                TarotAnimations.playCardSwing(1000, 1350, cardView, 450, 200, 400, emptyAnimatorListener);
            } else if (index == 1) {
                // Only card 1's swing end continues the chain, so the swap starts when that swing
                // finishes, whether or not other cards are still swinging.
                TarotAnimations.playCardSwing(1300, 1300, cardView, 600, 300, 600, new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        swapCards(new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animateGather();
                            }
                        });
                    }
                });
            } else if (index == 2) {
                TarotAnimations.playCardSwing(1250, 1050, cardView, 550, 260, 520, emptyAnimatorListener);
            } else if (index == 3) {
                TarotAnimations.playCardSwing(1500, 900, cardView, 500, 250, 500, emptyAnimatorListener);
            } else if (index == 4) {
                TarotAnimations.playCardSwing(1300, 750, cardView, 580, 280, 560, emptyAnimatorListener);
            } else if (index == 5) {
                TarotAnimations.playCardSwing(1400, 600, cardView, 650, 340, 680, emptyAnimatorListener);
            } else if (index == 6) {
                TarotAnimations.playCardSwing(1400, 450, cardView, 670, 320, 640, emptyAnimatorListener);
            } else if (index == 7) {
                TarotAnimations.playCardSwing(1400, 300, cardView, 630, 320, 640, emptyAnimatorListener);
            } else if (index == 8) {
                TarotAnimations.playCardSwing(1300, 150, cardView, 700, 350, 700, emptyAnimatorListener);
            } else {
                TarotAnimations.playCardSwing(1500, 0, cardView, 720, 360, 720, emptyAnimatorListener);
            }
        }
    }

    private void initViews(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(getContext());
        // Cards are 130 by 210 dp, centred horizontally and 40 dp from the top. The size is set on
        // the inner card view, not on the inflated wrapper.
        int cardWidth = ScreenUtil.dip2px(context, 130);
        int cardHeight = ScreenUtil.dip2px(context, 210);
        for (int i = 0; i < cardCount; i++) {
            // attachToRoot is false, so the view is added explicitly below, which keeps each
            // card's child index equal to i.
            View view = inflater.inflate(R.layout.view_shuffle_card, this, false);
            ImageView cardView = (ImageView) view.findViewById(R.id.card_view);
            LayoutParams params = new LayoutParams(cardWidth, cardHeight);
            params.topMargin = ScreenUtil.dip2px(context, 40);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            cardView.setLayoutParams(params);
            cardView.setVisibility(GONE);
            // only the first five cards are shown, stacked diagonally
            if (i >= 0 && i <= 4) {
                cardView.setTranslationX(offsetX * (4 - i));
                cardView.setTranslationY(offsetX * (4 - i));
                cardView.setVisibility(VISIBLE);
            }
            addView(view);
        }
    }

    public TarotShuffleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TarotShuffleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void startShuffle() {
        // Each card is made visible first, since cards 5 to 9 start out GONE.
        for (int i = 0; i < getChildCount(); i++) {
            ImageView cardView = (ImageView) getChildAt(i).findViewById(R.id.card_view);
            cardView.setVisibility(VISIBLE);
            if (i >= 0 && i <= 4) {
                // Cards 0 to 4 fly in to their stack offsets, for example card 1 to (30, 30) px.
                // For these cards this branch is taken before the last-card check.
                TarotAnimations.flyInAndShrink(cardView, offsetX * (4 - i), offsetX * (4 - i));
            } else if (i == getChildCount() - 1) {
                // The end of the last card's shrink starts the swing stage; cards 5 to 8 shrink
                // with no follow-up.
                TarotAnimations.shrink(cardView, new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animateShuffle();
                    }
                });
            } else {
                TarotAnimations.shrink(cardView, emptyAnimatorListener);
            }
        }
    }

    private void swapCards(final AnimatorEndListener listener) {
        // getChildAt returns null past the child count, so this relies on the ten cards built by
        // initViews.
        final View child0 = getChildAt(0);
        final View child1 = getChildAt(1);
        final View child2 = getChildAt(2);
        final View child3 = getChildAt(3);
        final View child4 = getChildAt(4);
        final View child5 = getChildAt(5);
        final View child6 = getChildAt(6);
        final View child7 = getChildAt(7);
        final View child8 = getChildAt(8);
        final View child9 = getChildAt(9);
        // First round: the pairs (3,0), (4,1) and (5,2) start together, and only the third pair's
        // end triggers the second round.
        TarotAnimations.shakeViews(child3, child0, emptyAnimatorListener);
        TarotAnimations.shakeViews(child4, child1, emptyAnimatorListener);
        TarotAnimations.shakeViews(child5, child2, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Second round: five adjacent pairs start together, and only the (1,0) pair
                // reports to the caller's listener, which in animateShuffle runs animateGather.
                TarotAnimations.shakeViews(child9, child8, emptyAnimatorListener);
                TarotAnimations.shakeViews(child7, child6, emptyAnimatorListener);
                TarotAnimations.shakeViews(child5, child4, emptyAnimatorListener);
                TarotAnimations.shakeViews(child3, child2, emptyAnimatorListener);
                TarotAnimations.shakeViews(child1, child0, listener);
            }
        });
    }
}
