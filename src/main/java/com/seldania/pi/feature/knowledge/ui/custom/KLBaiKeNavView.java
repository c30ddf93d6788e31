/*
 * A navigation tab with a title and an indicator view, inflated from kl_view_baike_nav in every
 * constructor and bound through ButterKnife. Callers set the text with setTitle and switch the
 * selected look with highlight and resetHighlight. These two toggle fake-bold text and the
 * indicator's visibility together, and report each visibility change to VdsAgent.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;

public class KLBaiKeNavView extends FrameLayout {
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mIndicatorView)
    View mIndicatorView;

    public KLBaiKeNavView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public KLBaiKeNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KLBaiKeNavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.kl_view_baike_nav, this);
        ButterKnife.bind(this);
    }

    /**
     * Reverses highlight: clears fake bold and hides the indicator with GONE so it takes no space.
     * Redraws are posted because changing the Paint directly does not refresh the views.
     */
    public void resetHighlight() {
        mTvTitle.getPaint().setFakeBoldText(false);
        mIndicatorView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mIndicatorView, GONE);
        mTvTitle.postInvalidate();
        mIndicatorView.postInvalidate();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void highlight() {
        mTvTitle.getPaint().setFakeBoldText(true);
        mIndicatorView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mIndicatorView, VISIBLE);
        mTvTitle.postInvalidate();
        mIndicatorView.postInvalidate();
    }
}
