/*
 * Displays the chosen tarot theme, with a title supplied by setThemeTitle and a guide line picked
 * once by a SessionManager flag. A down arrow bobs without end. Every constructor runs the same
 * order: inflate, bind, start the animation, then set the guide text. The animator is cancelled on
 * detach and started again on reattach.
 */
package com.seldania.pi.ui.custom.tarot;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.manager.SessionManager;
import com.seldania.utils.ScreenUtil;

public class TarotThemeSelectedLayout extends RelativeLayout {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv_tarot_arrow_down)
    ImageView ivTarotArrowDown;

    @Bind(R.id.tv_guide)
    TextView mTvGuide;

    /**
     * Held so the attach and detach callbacks act on the animator created in startArrowAnimation.
     */
    private ObjectAnimator mArrowAnimator;

    public TarotThemeSelectedLayout(Context context) {
        super(context);
        initView(context);
    }

    public TarotThemeSelectedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TarotThemeSelectedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_tarot_theme_selected, this);
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, because the animator targets ivTarotArrowDown.
        startArrowAnimation();

        // The flag is read only here, so a later change to it does not update the text.
        mTvGuide.setText(SessionManager.getInstance().isHuawei()
                ? R.string.tarot_theme_guide_hw : R.string.tarot_theme_guide);
    }

    public void setThemeTitle(String title) {
        tvTitle.setText(title);
    }

    private void startArrowAnimation() {
        // Translates the arrow along Y from 0 to 5 dp in pixels over 600 ms, eased and repeating
        // forever.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivTarotArrowDown, "TranslationY",
                                                               0, ScreenUtil.dip2px(getContext(), 5));
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(600);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        mArrowAnimator = objectAnimator;
        objectAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first attach this skips the start because the constructor already started the
        // animator. After a detach has cancelled it, this restarts it.
        if (mArrowAnimator != null && !mArrowAnimator.isStarted()) {
            mArrowAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the endless animation while the view is off screen.
        if (mArrowAnimator != null) {
            mArrowAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // 消费所有触摸事件，子控件不响应点击
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }
}
