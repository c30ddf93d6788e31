/*
 * Second title bar variant that inflates header_layout_v2 and maps four controls onto a
 * NavigationCallback. Back calls onBack, the right image button and the skip button call onHide,
 * and the second right image button calls onShow. Each handler reads listener at tap time and does
 * nothing while it is null. Each image button is made visible when it is given an image.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.NavigationCallback;

public class HeaderLayoutV2 extends FrameLayout {

	NavigationCallback listener;
	TextView titleView;

	FrameLayout backButton;
	ImageButton rightButton;
	ImageButton secondRightButton;
	Button skipButton;

	/**
	 * Called from the three-argument constructor, which the other two chain to, so the view fields
	 * are set before any public method runs.
	 */
	private void setupView(Context context) {

		inflate(context, R.layout.header_layout_v2, this);

		titleView = findViewById(R.id.header_title);
		backButton = findViewById(R.id.header_back_left);
		rightButton = findViewById(R.id.header_right_img_btn);
		skipButton = findViewById(R.id.header_right_text_btn);
		secondRightButton = findViewById(R.id.header_second_right_img_btn);

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (listener == null) return;
				listener.onBack();
			}

		});
		// This handler and the skip button's handler both call onHide, so the callback cannot tell
		// the two apart.
		rightButton.setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (listener == null) return;
				listener.onHide();
			}

		});
		skipButton.setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (listener == null) return;
				listener.onHide();
			}

		});
		// This is the only control that calls onShow.
		secondRightButton.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (listener == null) return;
				listener.onShow();
			}
		});
	}

	public String getTitle() {
		// Returns plain text; any spans on the title are lost.
		return titleView.getText().toString();
	}

	public HeaderLayoutV2(@NonNull Context context) {
		this(context, null);
	}

	public void setHeaderRightBg(int resourceId) {
		rightButton.setImageResource(resourceId);
		// Setting an image also shows the button, so no separate show call is needed.
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setHeaderSecondRightBg(int resourceId) {
		secondRightButton.setImageResource(resourceId);
		secondRightButton.setVisibility(View.VISIBLE);
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public HeaderLayoutV2(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeaderLayoutV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupView(context);
	}

	public void setListener(NavigationCallback l) {
		listener = l;
	}


	public void setSkipText(String content) {
		skipButton.setText(content);
		skipButton.setVisibility(VISIBLE);
		VdsAgent.onSetViewVisibility(skipButton, VISIBLE);
		// Removes any compound drawables the button had, leaving only the text.
		skipButton.setCompoundDrawables(null, null, null, null);
	}
}
