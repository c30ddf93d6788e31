/*
 * A load-more footer that spins an image. After XML inflation it looks up the ivLoadMore child.
 * Each onMove call with isComplete true loads rotate_loading, sets it to repeat without limit and
 * starts it on that image. Every other SwipeTrigger and SwipeLoadMoreTrigger callback is empty, so
 * nothing in this class clears the animation.
 */
package com.seldania.pai.refresh.swipetoloadlayout.view.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldania.pai.refresh.R;
import com.seldania.pai.refresh.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.seldania.pai.refresh.swipetoloadlayout.SwipeTrigger;

public class GoogleLoadMoreFooterView extends FrameLayout implements SwipeTrigger, SwipeLoadMoreTrigger {
    /**
     * Stays null until onFinishInflate runs, so the view must be inflated from a layout that holds
     * ivLoadMore before onMove sees isComplete true.
     */
    ImageView ivLoadMore;

    public GoogleLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public GoogleLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivLoadMore = (ImageView)findViewById(R.id.ivLoadMore);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (isComplete){
            // A new Animation is loaded on every qualifying onMove and replaces whatever the image
            // was running.
            Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
            operatingAnim.setRepeatMode(Animation.INFINITE);
            operatingAnim.setRepeatCount(Animation.INFINITE);
            ivLoadMore.setAnimation(operatingAnim);
            ivLoadMore.startAnimation(operatingAnim);
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onLoadMore() {

    }
}
