/*
 * Shows a gesture hint that moves an image down in a loop until the user touches the layout, then
 * hides itself. initView inflates layout_mailbox_guide and starts the looping translation on the
 * image. onInterceptTouchEvent calls hide on each ACTION_DOWN. hide cancels the animation, sets
 * the view GONE and stores false under PREF_OLD_USER_LETTER_GESTURE_GUIDE in Preference.
 */
package com.seldania.pi.ui.custom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.sp.Preference;

public class MailboxGuideLayout extends RelativeLayout {

    private Context context;
    ImageView imageView;
    /**
     * Created once by startAnimation and reused afterwards; hide cancels it.
     */
    ObjectAnimator animator;

    public MailboxGuideLayout(Context context) {
        this(context, null);
    }

    public MailboxGuideLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mailbox_guide, this);
        imageView = (ImageView) view.findViewById(R.id.iv_gesture_guide);
        RelativeLayout guideRootView = (RelativeLayout) view.findViewById(R.id.rl_guide_root);
        startAnimation(imageView);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting lets a touch down anywhere over the children dismiss the guide. Returning
        // the super result keeps normal dispatch, so the touch still reaches the children.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            hide();
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startAnimation(View view) {
        if (animator == null) {
            // Moves the view from 0 to 90 pixels down in one second. Restart mode jumps it back to
            // 0 each cycle instead of sliding it up.
            animator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, 90.0f);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setDuration(1000);
        }
        animator.start();
    }

    public void hide() {
        // The visibility check means that only the first call cancels, hides and writes the
        // preference; later touches do nothing more.
        if (getVisibility() == View.VISIBLE) {
            if (animator != null) {
                animator.cancel();
            }
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
            Preference.getInstance().putBoolean(Preference.Item.PREF_OLD_USER_LETTER_GESTURE_GUIDE, false);
        }
    }
}
