/*
 * Reusable row for the user center. The constructors chain into initView, which inflates the row
 * layout and caches its title, icon, divider, arrow, right-hand text and invite views. Callers
 * then adjust the row through setters. No setter makes the icon, arrow or divider visible again,
 * so hiding one of them lasts for the life of the view.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;

/**
 * 个人中心包装item， 包含一个背景空间，一个icon， 一个title.
 */

public class UserCenterItemLayout extends FrameLayout {

    /**
     * Assigned only in initView; the setters dereference them, so each of these ids must exist in
     * layout_user_center_item.
     */
    TextView tvTitle, tvInvite;
    ImageView ivIcon, ivRightArrow;//右侧箭头
    TextView tvRightContent;//右边文字内容
    View viewDivider;

    public UserCenterItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public UserCenterItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCenterItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_user_center_item, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivIcon = (ImageView) findViewById(R.id.iv_user_center_icon);
        viewDivider = findViewById(R.id.view_divider);
        findViewById(R.id.space_back);
        ivRightArrow = (ImageView) findViewById(R.id.iv_right_arrow);
        tvRightContent = (TextView) findViewById(R.id.tv_right_content);
        tvInvite = (TextView) findViewById(R.id.tv_invite);
    }

    public void setIconAndTitle(int resIcon, CharSequence title) {
        ivIcon.setImageResource(resIcon);
        tvTitle.setText(title);
    }

    public void hideDivider() {
        viewDivider.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(viewDivider, View.GONE);
    }

    /**
     * Hides the arrow and sets the text but leaves tvRightContent's own visibility as the layout
     * defines it.
     */
    public void setRightContent(String text) {
        ivRightArrow.setVisibility(View.GONE);
        tvRightContent.setText(text);
    }

    public void setInviteText(String text) {
        tvInvite.setText(text);
        tvInvite.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvInvite, View.VISIBLE);
    }

    /**
     * Unlike setInviteText, this also forces a fixed text color and an 11dp size. setInviteText
     * does not reset them, so they stay on this view.
     */
    public void setInviteItem(String text) {
        tvInvite.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(tvInvite, VISIBLE);
        tvInvite.setText(text);
        tvInvite.setTextColor(Color.parseColor("#F58D23"));
        tvInvite.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
    }

    /**
     * Title-only variant: the icon is hidden here, and setIconAndTitle only sets the image, so it
     * does not bring the icon back.
     */
    public void setTitle(CharSequence title) {
        ivIcon.setVisibility(GONE);
        tvTitle.setText(title);
    }
}
