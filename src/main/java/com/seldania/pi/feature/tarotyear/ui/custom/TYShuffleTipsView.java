/*
 * Shows shuffle tip text in a box whose width is derived from the screen width; setTips replaces
 * the text.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.utils.ScreenUtil;

public class TYShuffleTipsView extends FrameLayout {

	TextView tipsText;

	public TYShuffleTipsView(@NonNull Context context) {
		super(context, null);
		initView(context);
	}

	public TYShuffleTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);
		initView(context);
	}

	public TYShuffleTipsView(@NonNull Context context, @Nullable AttributeSet attrs,
							 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


	/**
	 * 初始化视图
	 *
	 * @param context context
	 */
	private void initView(Context context) {
		inflate(context, R.layout.view_ty_shuffle_tips, this);
		tipsText = (TextView) findViewById(R.id.mTvTips);

		// The cast requires mTvTips to sit directly in a RelativeLayout in view_ty_shuffle_tips.
		// The width is the screen width minus dip2px of 90: if the screen width is 1080 and dip2px
		// returns 270, the text gets 810.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tipsText.getLayoutParams();
		lp.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 90);
		tipsText.setLayoutParams(lp);
	}


	/**
	 * tipsText is found in every constructor, so this can be called on any instance right after
	 * construction.
	 */
	public void setTips(CharSequence tips) {
		tipsText.setText(tips);
	}
}
