/*
 * Shows a mail as a closed envelope and then plays an opening animation. onViewCreated parses the
 * mail from the mail_detail JSON argument, fills the text and stamp, and sets mOpened. Half a
 * second later it runs playEnvelopeAnimation, which flips the top flap and then reveals the
 * content through HiddenAnimUtils. onDismiss clears mOpened, so a pending delayed start or a
 * finishing flip does nothing once the dialog closes. Tapping the backdrop only dismisses, while
 * the open button first posts the mail over EventBus.
 */
package com.seldania.pi.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.event.MailDetailHolder;
import com.seldania.pi.common.event.MailDialogDismissedEvent;
import com.seldania.pi.data.model.MailDetailEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.util.HiddenAnimUtils;
import com.seldania.utils.ScreenUtil;

public class OpenMailDialog extends BaseDialogFragment {

    @Bind(R.id.rlMainLayout)
    RelativeLayout rlMainLayout;
    @Bind(R.id.iv_stamp)
    ImageView ivStamp;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_open_letter)
    TextView tvOpenLetter;
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.iv_bottom)
    ImageView ivBottom;
    @Bind(R.id.rl_content_2)
    RelativeLayout rlContent;
    MailDetailEntity mMail;

    /**
     * Set once the views are filled and cleared in onDismiss. The delayed start, this method's
     * entry and the end-of-flip reveal all check it.
     */
    private boolean mOpened;


    private void playEnvelopeAnimation() {
        if (!mOpened) {
            return;
        }
        // The pivot sits at the top edge so the flap hinges there. The 0.8 vertical scale is
        // applied before the flip starts.
        ivTop.setPivotY(0);
        ivTop.setScaleY(0.8f);
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(ivTop, "rotationX", 0f, 180f);
        topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Past the halfway point the flap has turned beyond 90 degrees and is edge-on, so
                // swapping to the open-flap drawable there hides the change. Every later frame
                // sets the same image again.
                if (animation.getAnimatedFraction() > 0.5f) {
                    ivTop.setImageResource(R.drawable.ic_open_mail_iv_top);
                }
            }
        });
        topAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Raising the content and then the bottom image puts the bottom above the content,
                // and both above the flipped flap, before the reveal starts.
                rlContent.bringToFront();
                ivBottom.bringToFront();
                if (mOpened) {
                    // The reveal is skipped if the dialog was dismissed during the flip.
                    HiddenAnimUtils.newInstance(getContext(), rlContent, null, 800).toggle();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(topAnimator);
        // The set's 1000 ms duration is applied to the flap animator it plays.
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Maps the mail's stamp id to a drawable in two steps: "1" to "4" become 0 to 3, and anything
     * else stays -1 and falls to the default branch. For example, "3" gives 2 and the sad stamp,
     * while "7" gives -1 and the heartbeat stamp, the same as "1".
     */
    private int getStampResId(String stampId) {
        int id = -1;
        switch (stampId) {
            case "1":
                id = 0;
                break;
            case "2":
                id = 1;
                break;
            case "3":
                id = 2;
                break;
            case "4":
                id = 3;
                break;
        }
        switch (id) {
            case 0:
            default:
                return R.drawable.ic_stamp_heartbeat;
            case 1:
                return R.drawable.ic_stamp_plain;
            case 2:
                return R.drawable.ic_stamp_sad;
            case 3:
                return R.drawable.ic_stamp_joy;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fixed 310dp width, with the height wrapping the content.
        applyWindowLayout(ScreenUtil.dip2px(getContext(), 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_open_mail, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismissed event is posted on every dismissal, whichever path caused it. mOpened is
        // cleared before the base class handles the dismiss.
        EventBusHelper.post(new MailDialogDismissedEvent());
        mOpened = false;
        super.onDismiss(dialog);
    }

    @OnClick(R.id.rlMainLayout)
    public void onEmptyClicked() {
        dismiss();
    }

    @OnClick(R.id.open_mail_btn)
    public void onMailClicked() {
        // The mail is posted before dismiss starts closing the dialog.
        EventBusHelper.post(new MailDetailHolder(mMail));
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Expects a mail_detail argument holding the mail as JSON. The stamp drawable is resolved
        // through the Activity's resources.
        mMail = JSON.parseObject(getArguments().getString("mail_detail"), MailDetailEntity.class);
        tvContent.setText(mMail.getOpen_mail_pattern());
        ivStamp.setImageDrawable(getActivity().getResources().getDrawable(getStampResId(mMail.getStamp_id())));
        // Sets the flag that the delayed start below checks.
        mOpened = true;

        // 延迟执行动画
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // If the dialog was dismissed within the 500 ms, onDismiss has already
                        // cleared mOpened and the flip is skipped.
                        if (mOpened) {
                            playEnvelopeAnimation();
                        }
                    }
                }, 500);
    }

    /**
     * Unlike the other dialogs here, this one sets no dimAmount and uses MailDialogAnimation.
     */
    protected void applyWindowLayout(int w, int h) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = w;
        params.height = h;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.MailDialogAnimation;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());

    }
}
