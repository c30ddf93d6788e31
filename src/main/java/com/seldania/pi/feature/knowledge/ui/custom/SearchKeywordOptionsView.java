/*
 * Overlay whose radio buttons report a keyword type string to a KeywordOptionListener. Tapping
 * r_btn_title or r_btn_content sends "keyword_type_title" or "keyword_type_content" and hides the
 * overlay. Tapping container_layout hides it without sending anything. Each hide also passes the
 * same GONE change to VdsAgent.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;

public class SearchKeywordOptionsView extends FrameLayout {
    @Bind(R.id.rg_keyword_layout)
    RadioGroup mRgKeywordLayout;
    /**
     * Set through setSearchKeywordOptionListener and null until then.
     */
    KeywordOptionListener listener;
    @Bind(R.id.top_out_view)
    View mTopOutView;

    public SearchKeywordOptionsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SearchKeywordOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchKeywordOptionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_kl_search_keyword_options_dlg, this);
        ButterKnife.bind(this);
    }

    /**
     * Maps the checked radio button to the same strings that onBtnClick sends. With no button
     * checked, or any other id, it returns an empty string.
     */
    private String getKeywordSearchType() {
        switch (mRgKeywordLayout.getCheckedRadioButtonId()) {
            case R.id.r_btn_title:
                return "keyword_type_title";
            case R.id.r_btn_content:
                return "keyword_type_content";
            default:
                return "";
        }
    }

    @OnClick({R.id.r_btn_title, R.id.r_btn_content, R.id.container_layout})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.container_layout:
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
                break;
            case R.id.r_btn_content:
                // Without a listener, a radio tap neither reports nor hides, so the overlay stays
                // open. Only container_layout hides in every case.
                if (listener != null) {
                    listener.onKeywordSelected("keyword_type_content");
                    setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(this, View.GONE);
                }
                break;
            case R.id.r_btn_title:
                if (listener != null) {
                    listener.onKeywordSelected("keyword_type_title");
                    setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(this, View.GONE);
                }
                break;
        }
    }

    public void setSearchKeywordOptionListener(KeywordOptionListener listener) {
        this.listener = listener;
    }

    public void setTopOutViewHeight(int height) {
        // The cast requires the top view's parent to be a LinearLayout, or a ClassCastException is
        // thrown.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTopOutView.getLayoutParams();
        lp.height = height;
        mTopOutView.setLayoutParams(lp);
    }

    /**
     * Receives the chosen type string, one of the two constants used in onBtnClick.
     */
    public interface KeywordOptionListener {
        void onKeywordSelected(String keyword);
    }
}
