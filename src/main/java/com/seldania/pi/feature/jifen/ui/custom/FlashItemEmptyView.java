/*
 * Shows the placeholder row for an empty coupon list. All four constructors call initView,
 * whatever attributes or style they receive. initView inflates item_jifencoupon_list_empty as a
 * child of this frame and then runs ButterKnife.bind; no field is declared here for that binding
 * to fill.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FlashItemEmptyView extends FrameLayout {
    public FlashItemEmptyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_jifencoupon_list_empty, this);
        ButterKnife.bind(this);
    }

    public FlashItemEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlashItemEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FlashItemEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
