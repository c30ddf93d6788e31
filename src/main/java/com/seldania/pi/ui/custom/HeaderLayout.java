/*
 * Title bar that inflates header_layout, keeps references to its title, back area, right image
 * button, right text, right icon and divider, and forwards taps to a BackCallback. The back area
 * calls onBack, while the right image button and the right text both call onClose. Each handler
 * reads listener at tap time, so setListener may come before or after construction, and taps with
 * no listener do nothing. The setters change only the views looked up in setupView.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.BackCallback;

public class HeaderLayout extends FrameLayout {

	BackCallback listener;
	TextView titleView;

	FrameLayout backContainer;
	ImageButton rightButton;
	TextView skipTextView;
	View divider;
	ImageView rightIconView;

	FrameLayout headerBackground;
	/**
	 * Runs once from the three-argument constructor, which the other two chain to, so the fields
	 * used by the setters and getters are filled before any of them can be called.
	 */
	private void setupView(Context contex) {

		inflate(contex, R.layout.header_layout, this);

		headerBackground = findViewById(R.id.header_container);
		titleView = findViewById(R.id.header_title);
		backContainer = findViewById(R.id.header_back_left);
		rightButton = findViewById(R.id.header_right_img_btn);
		skipTextView = findViewById(R.id.header_right_text_btn);

		rightIconView = findViewById(R.id.header_right_img);
		divider = findViewById(R.id.divider);

		backContainer.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// listener is read when the tap happens, not when the handler is attached.
				if (listener == null) return;
				listener.onBack();
			}
		});

		rightButton.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (listener == null) return;
				// The right image button and the right text both end up in onClose, so the
				// callback cannot tell which one was pressed.
				listener.onClose();
			}
		});

		skipTextView.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (listener == null) return;
				listener.onClose();
			}
		});

	}

	public void setSkipTextBold() {
		skipTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	public void showRightButton() {
		rightButton.setVisibility(View.VISIBLE);
	}


	public View getRightBtnView() {
		return rightButton;
	}

	public View getRightSkipTextView() {
		return skipTextView;
	}

	public String getTitle() {
		// Returns the displayed text as a plain string, so any HTML styling from setTitle(String)
		// is dropped.
		return titleView.getText().toString();
	}

	public void setListener(BackCallback l) {
		listener = l;
	}

	public HeaderLayout(@NonNull Context context) {
		this(context, null);
	}

	public void setHeaderRightBg(int resourceId) {
		rightButton.setImageResource(resourceId);
		showRightButton();
	}

	/**
	 * A String argument binds to the String overload below, so only other CharSequence types, such
	 * as Spanned, reach this plain setText.
	 */
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setTitle(String title) {
		// A null or empty title is ignored and the old title stays. Otherwise the string is parsed
		// as HTML, so tags like <b> become styling and entities like &amp; are decoded.
		if (titleView == null || TextUtils.isEmpty(title)) return;
		titleView.setText(Html.fromHtml(title));
	}

	public HeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupView(context);
	}


	public void hideRightButton() {
		rightButton.setVisibility(View.GONE);
	}

	public void setSkipText(String content) {
		skipTextView.setText(content);
		skipTextView.setVisibility(VISIBLE);
		// Visibility changes are also reported to VdsAgent so the analytics SDK tracks what is on
		// screen.
		VdsAgent.onSetViewVisibility(skipTextView, VISIBLE);
		// Clears any icon left by an earlier setSkipTextWithIcon call.
		skipTextView.setCompoundDrawables(null, null, null, null);
	}

	public void setSkipTextColor(int colorResourceId) {
		// Here the argument is a colour resource id and is resolved to a colour through
		// getResources.
		skipTextView.setTextColor(getResources().getColor(colorResourceId));
	}

	public void setSkipTextSize(int size ) {
        // size is taken in dp, so 16 renders at 16 × density pixels.
        skipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size );
    }

	public void setHeaderWhite(int colorResourceId) {
		rightIconView.setImageResource(R.drawable.navigation_icon);
		titleView.setTextColor(Color.parseColor("#ffffff"));
		// Unlike setSkipTextColor, the argument is passed straight to setBackgroundColor, so it is
		// used as an ARGB colour value, not looked up as a resource.
		headerBackground.setBackgroundColor(colorResourceId);
		divider.setVisibility(GONE);
		VdsAgent.onSetViewVisibility(divider, GONE);
	}

	public void setSkipTextWithIcon(String content, int drawableId) {
		skipTextView.setText(content);
		skipTextView.setVisibility(VISIBLE);
		VdsAgent.onSetViewVisibility(skipTextView, VISIBLE);
		Drawable icon = getResources().getDrawable(drawableId);
		// setCompoundDrawables draws nothing without bounds, so the icon is sized to its minimum
		// width and height before it is attached on the left.
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		skipTextView.setCompoundDrawables(icon, null, null, null);
	}

	public void setSkipTextVisible(boolean shouldVisible) {
		// false gives GONE rather than INVISIBLE, so the text's space is released.
		int visibility = shouldVisible ? VISIBLE : GONE;
		skipTextView.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(skipTextView, visibility);
	}
}
