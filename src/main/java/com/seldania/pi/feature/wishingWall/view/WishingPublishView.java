/*
 * Picker of eight wish types. Once one is tapped, everything else fades and the tapped button
 * flies to a point set from outside. onHeaderItemClick is the single entry for all eight buttons:
 * it locks further taps with the animating flag, fades the rest through hideOtherItems and swaps
 * in the focused icon. It then reports the type number 1 to 8 to the tab listener and starts the
 * move in setTranslateStartPoint. Callers supply setAnimEndView and setTargetPoint before a tap
 * for the move to run, and setAnimationListener to learn when it ends.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.ui.activity.tarot.AnimatorEndListener;
import com.seldania.pi.feature.style.callback.WishTabSelectListener;
import com.seldania.pi.util.AnimUtil;
import com.seldania.pi.util.BezierEvaluator;

public class WishingPublishView extends FrameLayout {

    @Bind(R.id.btn_shou_hu_ai_qing)
    ImageView mIvShouHuAiQing;
    @Bind(R.id.btn_fei_huang_teng_da)
    ImageView mIvFeiHuangTengDa;
    @Bind(R.id.btn_zhao_cai_jin_bao)
    ImageView mIvZhaCaiJinBao;
    @Bind(R.id.btn_qiu_shi_ji_shun)
    ImageView mIvQiuShiJiShun;
    @Bind(R.id.btn_chu_ru_ping_an)
    ImageView mIvChuRuPingAn;
    @Bind(R.id.btn_jian_kang_chang_shou)
    ImageView mIvJianKangChangShou;
    @Bind(R.id.btn_sheng_chan_ping_an)
    ImageView mIvShengChanPingAn;
    @Bind(R.id.btn_sao_chu_mei_yun)
    ImageView mIvSaoChuMeiYun;
    @Bind(R.id.iv_allow)
    ImageView mIvAllow;
    @Bind(R.id.ll_top_label)
    LinearLayout mLlTopLabel;
    @Bind(R.id.tv_title_label)
    TextView mTvTitleLabel;


    /**
     * Set by the first accepted tap; while true, every later tap returns at once, so only one type
     * is picked.
     */
    boolean animating;

    /**
     * Added to the move animator in setTranslateStartPoint so callers receive its end.
     */
    AnimatorEndListener animationListener;
    WishTabSelectListener typeClickListener;
    /**
     * Only checked for null before animating; its position is never read here.
     */
    View animEndView;
    /**
     * End point of the flight path, passed straight to the animator as its final value.
     */
    PointF targetPoint;

    public WishingPublishView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WishingPublishView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WishingPublishView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.weshing_publish_layout, this);
        ButterKnife.bind(inflate);
        // AnimUtil starts mIvAllow's overshoot animation as soon as the views are bound.
        AnimUtil.overshootAnimation(mIvAllow);
    }

    @OnClick({R.id.btn_shou_hu_ai_qing, R.id.btn_fei_huang_teng_da, R.id.btn_zhao_cai_jin_bao, R.id.btn_qiu_shi_ji_shun, R.id.btn_chu_ru_ping_an, R.id.btn_jian_kang_chang_shou, R.id.btn_sheng_chan_ping_an, R.id.btn_sao_chu_mei_yun})
    public void onHeaderItemClick(View view) {
        if (animating) {
            return;
        }
        animating = true;

        // Each case uses the same number for hideOtherItems and onTabSelected. E.g.
        // btn_qiu_shi_ji_shun is 4, so every button except mIvQiuShiJiShun fades and the listener
        // receives 4.
        switch (view.getId()) {
            case R.id.btn_shou_hu_ai_qing:
                hideOtherItems(1);
                // The focused drawable replaces the icon before the move starts, so the button
                // travels in its selected look.
                mIvShouHuAiQing.setImageResource(R.drawable.ic_anchor_tool_item_guard_focus);
                if (typeClickListener != null) {
                    typeClickListener.onTabSelected(1);
                }
                // Runs after the listener call; if animEndView is unset it returns without moving
                // the button.
                setTranslateStartPoint(mIvShouHuAiQing);
                break;

            case R.id.btn_fei_huang_teng_da:
                hideOtherItems(2);
                mIvFeiHuangTengDa.setImageResource(R.drawable.ic_anchor_tool_item_aylele_focus);
                if (typeClickListener != null) {
                    typeClickListener.onTabSelected(2);
                }
                setTranslateStartPoint(mIvFeiHuangTengDa);
                break;

            case R.id.btn_zhao_cai_jin_bao:
                hideOtherItems(3);
                mIvZhaCaiJinBao.setImageResource(R.drawable.ic_anchor_tool_item_fat_money_focus);
                if (typeClickListener != null) {
                    typeClickListener.onTabSelected(3);
                }
                setTranslateStartPoint(mIvZhaCaiJinBao);
                break;

            case R.id.btn_qiu_shi_ji_shun:
                hideOtherItems(4);
                mIvQiuShiJiShun.setImageResource(R.drawable.ic_anchor_tool_item_fortune_focus);
                if (typeClickListener != null) {
                    typeClickListener.onTabSelected(4);
                }
                setTranslateStartPoint(mIvQiuShiJiShun);
                break;

            case R.id.btn_chu_ru_ping_an:
                hideOtherItems(5);
                mIvChuRuPingAn.setImageResource(R.drawable.ic_anchor_tool_item_peace_focus);
                if (typeClickListener != null) {
                    typeClickListener.onTabSelected(5);
                }
                setTranslateStartPoint(mIvChuRuPingAn);
                break;

            case R.id.btn_jian_kang_chang_shou:
                hideOtherItems(6);
                mIvJianKangChangShou.setImageResource(R.drawable.ic_anchor_tool_item_health_focus);
                if (typeClickListener != null) {
                    typeClickListener.onTabSelected(6);
                }
                setTranslateStartPoint(mIvJianKangChangShou);
                break;

            case R.id.btn_sheng_chan_ping_an:
                hideOtherItems(7);
                mIvShengChanPingAn.setImageResource(R.drawable.ic_anchor_tool_item_birth_peace_focus);
                if (typeClickListener != null) {
                    typeClickListener.onTabSelected(7);
                }
                setTranslateStartPoint(mIvShengChanPingAn);
                break;

            case R.id.btn_sao_chu_mei_yun:
                hideOtherItems(8);
                mIvSaoChuMeiYun.setImageResource(R.drawable.ic_anchor_tool_item_clear_position_focus);
                if (typeClickListener != null) {
                    typeClickListener.onTabSelected(8);
                }
                setTranslateStartPoint(mIvSaoChuMeiYun);
                break;
        }
    }

    public void setAnimEndView(View view) {
        animEndView = view;
    }

    public void setAnimationListener(AnimatorEndListener listener) {
        animationListener = listener;
    }

    public void setOnTypeClickListener(WishTabSelectListener listener) {
        typeClickListener = listener;
    }


    /**
     * mIvAllow and mTvTitleLabel always fade. Among the eight buttons, null takes the place of the
     * one matching selected, so that one is not handed to the fade; e.g. selected 3 passes null in
     * place of mIvZhaCaiJinBao.
     */
    private void hideOtherItems(int selected) {
        AnimUtil.alphaGoneAnimation(mIvAllow);
        AnimUtil.alphaGoneAnimation(mTvTitleLabel);

        AnimUtil.alphaGoneAnimation(selected == 1 ? null : mIvShouHuAiQing);
        AnimUtil.alphaGoneAnimation(selected == 2 ? null : mIvFeiHuangTengDa);
        AnimUtil.alphaGoneAnimation(selected == 3 ? null : mIvZhaCaiJinBao);
        AnimUtil.alphaGoneAnimation(selected == 4 ? null : mIvQiuShiJiShun);
        AnimUtil.alphaGoneAnimation(selected == 5 ? null : mIvChuRuPingAn);
        AnimUtil.alphaGoneAnimation(selected == 6 ? null : mIvJianKangChangShou);
        AnimUtil.alphaGoneAnimation(selected == 7 ? null : mIvShengChanPingAn);
        AnimUtil.alphaGoneAnimation(selected == 8 ? null : mIvSaoChuMeiYun);
    }


    /**
     * Must be set before a tap, since setTranslateStartPoint reads it as the animation's end
     * value.
     */
    public void setTargetPoint(PointF pointF) {
        targetPoint = pointF;
    }

    //开始动画
    public void setTranslateStartPoint(final View iv) {

        // Without an end view the button stays where it is.
        if (animEndView == null) return;

        // getX and getY give the button's current position within its parent, translation
        // included.
        float locationX = iv.getX();
        float locationY = iv.getY();

        // BezierEvaluator supplies each intermediate PointF between the start and targetPoint.
        ValueAnimator anim = ValueAnimator.ofObject(new BezierEvaluator(),//这里传入自己实现的估值器
                new PointF(locationX, locationY),
                targetPoint);

        //添加属性动画监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets x and y directly to the evaluated point, overriding the button's
                // laid-out position.
                PointF pointF = (PointF) animation.getAnimatedValue();
                iv.setX(pointF.x);
                iv.setY(pointF.y);
            }
        });

        // The whole flight takes one second.
        anim.setDuration(1000);

        // Callers learn the flight has finished through this listener.
        anim.addListener(animationListener);

        anim.start();
    }

}
