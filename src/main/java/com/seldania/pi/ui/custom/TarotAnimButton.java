/*
 * Decorative button whose layout holds two images, iv_top and iv_bottom. Each constructor calls
 * initView, which inflates the layout into this FrameLayout, finds both images and passes them to
 * TarotAnimations.spinImage and spinImageReverse.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldania.pi.R;
import com.seldania.pi.ui.activity.tarot.TarotAnimations;

public class TarotAnimButton extends FrameLayout {


    /**
     * Each constructor calls its own super and then initView, so the layout is inflated once
     * whichever constructor the framework uses.
     */
    public TarotAnimButton(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TarotAnimButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TarotAnimButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.tarot_anim_btn_layout, this);
        ImageView ivTop = (ImageView) findViewById(R.id.iv_top);
        TarotAnimations.spinImage(ivTop);
        ImageView ivBottom = (ImageView) findViewById(R.id.iv_bottom);
        TarotAnimations.spinImageReverse(ivBottom);
    }
}
