/*
 * Price button variant. It inflates its layout into itself, binds the two price text views through
 * ButterKnife, and passes iv_top and iv_bottom to the same TarotAnimations calls that
 * TarotAnimButton uses. setPrice then writes the formatted amount into mTvPrice.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.activity.tarot.TarotAnimations;
import com.seldania.utils.ArithUtil;

/**
 * 另一种价格按钮样式
 */

public class TarotAnimButton2 extends FrameLayout {
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_price_)
    TextView mTvPriceTitle;

    public TarotAnimButton2(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TarotAnimButton2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TarotAnimButton2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.tarot_anim_btn_layout2, this);

        // This binding must run before setPrice, which dereferences mTvPrice.
        ButterKnife.bind(view);

        ImageView ivTop = (ImageView) findViewById(R.id.iv_top);
        TarotAnimations.spinImage(ivTop);
        ImageView ivBottom = (ImageView) findViewById(R.id.iv_bottom);
        TarotAnimations.spinImageReverse(ivBottom);

    }

    /**
     * The amount goes through ArithUtil.div by 100.0 and roundHalfDown to one place, then gets a ¥
     * prefix. Because v is a double, a whole result such as 20 shows as ¥20.0.
     */
    public void setPrice(double price) {
        double p = ArithUtil.div(price, 100.0);
        double v = ArithUtil.roundHalfDown(p, 1);
        mTvPrice.setText("¥" + v);
    }

}
