/*
 * Static helpers that start property and view animations on views passed in by callers. Each
 * helper creates its animators and starts them right away, returns nothing, and reports completion
 * only through the listener it is given, where it takes one. Positions are read from the view when
 * the call is made, so each movement is relative to where the view was at that moment. The two
 * spin helpers use the older view Animation API and repeat without end; the others run once for a
 * fixed time.
 */
package com.seldania.pi.ui.activity.tarot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class TarotAnimations {

    /**
     * 塔罗沿弧线往返并旋转的动画
     * @param ms 动画时间
     * @param delay 延迟开启多久
     * @param view 被操作的目标
     * @param r1 贝塞尔控制点的水平偏移
     * @param h 贝塞尔控制点的垂直偏移
     * @param h2 上下移动距离
     * @param animatorListener 第二段动画的监听
     */
    public static void playCardSwing(int ms,int delay,final View view, int r1, int h, int h2, Animator.AnimatorListener animatorListener) {
        // First leg: moves from the current position straight down by h2, curved through a control
        // point offset by (r1, h); for a view at (100,200) with r1=50, h=30, h2=80 the path runs
        // from (100,200) to (100,280) with control (150,230).
        ValueAnimator anim = ValueAnimator.ofObject(new BezierPointEvaluator(new PointF(view.getX() + r1, view.getY() + h)),
                new PointF(view.getX(), view.getY()),new PointF(view.getX(), view.getY()+h2));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                view.setX(pointF.x);
                view.setY(pointF.y);
            }
        });

        // Second leg returns from the lowered point to the start with the control point mirrored
        // to -r1, so with the numbers above it bends through (50,230) and the card swings back on
        // the other side.
        final ValueAnimator anima = ValueAnimator.ofObject(new BezierPointEvaluator(new PointF(view.getX() - r1, view.getY() + h)),
                new PointF(view.getX(), view.getY()+h2),new PointF(view.getX(), view.getY()));
        anima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                view.setX(pointF.x);
                view.setY(pointF.y);
            }
        });

        // Linear rotation from 0 to 720 degrees in 30-degree keyframes, which is two full turns
        // over the time it is given.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation",0, 30, 60, 90, 120,150,180,210,240,270,300,330,360,390,420,450,480,510,540,570,600,630,660,690,720);
        rotationAnimator.setInterpolator(new LinearInterpolator());

        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setInterpolator(new LinearInterpolator());
        anima.setRepeatMode(ValueAnimator.REVERSE);
        anima.setInterpolator(new LinearInterpolator());

        // From Android N the two legs are chained in one set, so one duration and delay cover both
        // and the listener fires once, after the return leg.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            AnimatorSet btmAnimSet = new AnimatorSet();
            btmAnimSet.play(anima).with(rotationAnimator);


            AnimatorSet animSet = new AnimatorSet();
            animSet.play(anim).with(rotationAnimator).before(btmAnimSet);
            // Setting the duration on the outer set also applies it to the chained return set, so
            // each leg takes ms.
            animSet.setDuration(ms);
            animSet.setStartDelay(delay);
            animSet.addListener(animatorListener);
            animSet.start();
        }else{
            // Before N the legs are started as two separate sets, and timing alone makes them
            // follow one another.
            AnimatorSet animSet = new AnimatorSet();
            animSet.play(anim).with(rotationAnimator);
            animSet.setDuration(ms);
            animSet.setStartDelay(delay);
            animSet.start();


            AnimatorSet btmAnimSet = new AnimatorSet();
            btmAnimSet.play(anima).with(rotationAnimator);
            btmAnimSet.setDuration(ms);
            // Starts the return leg when the first leg ends (delay + ms), and only this set
            // carries the listener, so it fires after the return leg as on newer versions.
            btmAnimSet.setStartDelay(delay+ms);
            btmAnimSet.addListener(animatorListener);
            btmAnimSet.start();
        }
    }

    /**
     * 上滑动画
     * @param view 被操作的目标
     * @param offset 位移距离
     * @param animatorListener 动画监听
     */
    public static void slideUp(View view,float offset,Animator.AnimatorListener animatorListener) {
        // With a single value the animator starts from the view's current translationY, so the
        // view always ends at -offset (for example -120 for offset 120), not 120 above where it
        // was.
        ObjectAnimator slideAnimY = ObjectAnimator.ofFloat(view, "translationY", -offset);
        slideAnimY.setInterpolator(new LinearInterpolator());
        slideAnimY.setDuration(400);
        slideAnimY.addListener(animatorListener);
        slideAnimY.start();
    }


    /**
     * 旋转图片
     * @param view 被操作的目标
     */
    public static void spinImage(ImageView view){
        // Turns clockwise about the view's centre once every 2000 ms and repeats without end until
        // the view's animation is cleared or replaced.
        RotateAnimation anim = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f ,Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(2000);
        anim.setFillAfter(true);// 设置保持动画最后的状态
        anim.setRepeatMode(Animation.RESTART);
        anim.setInterpolator(new LinearInterpolator());// 设置插值器
        anim.setRepeatCount(ValueAnimator.INFINITE);
        view.startAnimation(anim);// 开始动画
    }

    /**
     * 晃动视图
     * @param v1 第一个view
     * @param v2 第二个view
     * @param listener 动画监听
     */
    public static void shakeViews(final View v1, final View v2, Animator.AnimatorListener listener) {
        // v1 moves 320 px left and back while v2 moves 320 px right and back, both in the same
        // 1500 ms, each returning to the X it had at call time.
        ValueAnimator anim1 = ValueAnimator.ofFloat(v1.getX(), v1.getX()-320,v1.getX());
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (Float) animation.getAnimatedValue();
                v1.setX(x);
            }
        });

        ValueAnimator anim2 = ValueAnimator.ofFloat(v2.getX(), v2.getX()+320,v2.getX());
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (Float) animation.getAnimatedValue();
                v2.setX(x);
            }
        });

        AnimatorSet as = new AnimatorSet();
        as.play(anim1).with(anim2);
        as.setDuration(1500);
        as.addListener(listener);
        as.start();
    }


    /**
     * 较慢的上滑动画
     * @param view 被操作的目标
     * @param offset 移动距离
     * @param animatorListener 动画监听
     */
    public static void slideUpSlow(View view,float offset,Animator.AnimatorListener animatorListener) {
        // Same end point as slideUp (translationY -offset from the current value), but over 500 ms
        // instead of 400.
        ObjectAnimator slideAnimY = ObjectAnimator.ofFloat(view, "translationY", -offset);
        slideAnimY.setInterpolator(new LinearInterpolator());
        slideAnimY.setDuration(500);
        slideAnimY.addListener(animatorListener);
        slideAnimY.start();
    }

    /**
     * 飞入并且缩小动画
     * @param view 被操作的目标
     * @param x 起始水平偏移
     * @param y 起始垂直偏移
     */
    public static void flyInAndShrink(View view,int x,int y) {
        // The view jumps to translation (x, y) and moves back to its layout position while
        // shrinking to 70% over 400 ms; it stays at that scale afterwards, and no listener is
        // attached.
        ObjectAnimator slideAnimX = ObjectAnimator.ofFloat(view, "translationX", x,0);
        slideAnimX.setInterpolator(new LinearInterpolator());
        ObjectAnimator slideAnimY = ObjectAnimator.ofFloat(view, "translationY", y,0);
        slideAnimY.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.7f);
        scaleXAnim.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY",1, 0.7f);
        scaleYAnim.setInterpolator(new LinearInterpolator());
        AnimatorSet as = new AnimatorSet();
        as.setDuration(400);
        as.playTogether(slideAnimX,slideAnimY,scaleXAnim,scaleYAnim);
        as.start();
    }

    /**
     * 缩小动画
     * @param view 被操作的目标
     * @param animatorListener 动画监听
     */
    public static void shrink(View view,Animator.AnimatorListener animatorListener) {
        // Shrinks to 70% in both axes over 400 ms without moving the view, then tells the
        // listener.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.7f);
        scaleXAnim.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY",1, 0.7f);
        scaleYAnim.setInterpolator(new LinearInterpolator());
        AnimatorSet as = new AnimatorSet();
        as.setDuration(400);
        as.playTogether(scaleXAnim,scaleYAnim);
        as.addListener(animatorListener);
        as.start();
    }

    /**
     * 反向旋转图片
     * @param view 被操作的目标
     */
    public static void spinImageReverse(ImageView view){
        // Same as spinImage but with the end angle set to -360, so the view turns
        // counter-clockwise.
        RotateAnimation anim = new RotateAnimation(0, -360,Animation.RELATIVE_TO_SELF, 0.5f ,Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(2000);
        anim.setFillAfter(true);// 设置保持动画最后的状态
        anim.setRepeatMode(Animation.RESTART);
        anim.setInterpolator(new LinearInterpolator());// 设置插值器
        anim.setRepeatCount(ValueAnimator.INFINITE);
        view.startAnimation(anim);// 开始动画
    }


}
