/*
 * Relative layout that reports soft keyboard visibility and height to a KeyboardListener, measured
 * on each global layout pass as the display height minus the bottom of the window's visible frame.
 * The watcher is attached at construction, detached in destroyDrawingCache, and calls back only
 * when the measured height changes from the last stored value.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class KeyboardRelativeLayout extends RelativeLayout {

	public KeyboardRelativeLayout(@NonNull Context context) {
		this(context, null);
	}

	/**
	 * Shared by the three- and four-argument constructors; the shorter ones chain to the
	 * three-argument one.
	 */
	private void registerLayoutListener() {
		layoutListener = new GlobalLayoutWatcher();
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public KeyboardRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public KeyboardRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		registerLayoutListener();
	}

	public KeyboardRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		registerLayoutListener();
	}


	private KeyboardListener keyboardListener;

	private boolean keyboardVisible;
	/**
	 * The -1 start forces a callback on the first layout pass, even when the keyboard is hidden.
	 */
	private int keyboardHeight = -1;

	GlobalLayoutWatcher layoutListener;

	@Override
	public void destroyDrawingCache() {
		if (layoutListener != null) {
			getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		}
		super.destroyDrawingCache();
	}

	public void setKeyboardListener(KeyboardListener keyboardListener) {
		this.keyboardListener = keyboardListener;
	}

	public interface KeyboardListener {
		void onKeyboardChanged(boolean isVisible, int keyboardHeight);
	}

	private class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

		int screenHeight = 0;

		Rect visibleFrame = new Rect();

		private int getScreenHeight() {
			// The cached value is reused once positive, so display size changes after the first
			// read are not picked up.
			if (screenHeight > 0) {
				return screenHeight;
			}
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			return screenHeight = display.getHeight();
		}


		@Override
		public void onGlobalLayout() {
			KeyboardRelativeLayout.this.getWindowVisibleDisplayFrame(visibleFrame);
			int screenHeight = getScreenHeight();
			// For example, a 1600 px display with a visible bottom of 900 gives 700.
			int keyboardHeight = screenHeight - visibleFrame.bottom;
			if (KeyboardRelativeLayout.this.keyboardHeight == keyboardHeight) {
				return;
			}
			KeyboardRelativeLayout.this.keyboardHeight = keyboardHeight;
			// 1600 / 7 is 228 with integer division, and 700 exceeds it, so the keyboard counts as
			// visible.
			boolean isVisible = Math.abs(keyboardHeight) > screenHeight / 7;
			keyboardVisible = isVisible;
			if (null != keyboardListener) {
				keyboardListener.onKeyboardChanged(isVisible, keyboardHeight);
			}

		}
	}

}
