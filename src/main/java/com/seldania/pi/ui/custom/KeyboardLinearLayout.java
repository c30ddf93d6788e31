/*
 * Linear layout that detects the soft keyboard by comparing the window's visible frame with the
 * display height on every global layout pass and notifies a KeyboardListener when the result
 * changes. The watcher is added in the three- and four-argument constructors and removed in
 * destroyDrawingCache. The last height seen is kept on the outer layout, so a callback fires only
 * when the measured difference moves.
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
import android.widget.LinearLayout;

public class KeyboardLinearLayout extends LinearLayout {

    public KeyboardLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public KeyboardLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registration happens in this constructor and the four-argument one. The one- and
        // two-argument constructors reach it by chaining.
        layoutListener = new GlobalLayoutWatcher();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Mirrors the three-argument constructor so instances built with a style resource also get a
     * watcher.
     */
    public KeyboardLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        layoutListener = new GlobalLayoutWatcher();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    private KeyboardListener keyboardListener;

    private boolean keyboardVisible;
    /**
     * -1 cannot equal any first reading of 0 or more, so the first pass always reaches the
     * listener.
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

        /**
         * 0 marks the cache as empty; once a positive height is read, it is returned without
         * asking WindowManager again.
         */
        int screenHeight = 0;

        Rect visibleFrame = new Rect();
        private int getScreenHeight() {
            if (screenHeight > 0) {
                return screenHeight;
            }
            WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            return screenHeight = display.getHeight();
        }


        @Override
        public void onGlobalLayout() {
            KeyboardLinearLayout.this.getWindowVisibleDisplayFrame(visibleFrame);
            int screenHeight = getScreenHeight();
            // The keyboard height is the part of the display below the visible frame. For example,
            // 2000 − 1400 = 600.
            int keyboardHeight = screenHeight - visibleFrame.bottom;
            // An unchanged height returns early, so layout passes with no change do not repeat
            // callbacks.
            if (KeyboardLinearLayout.this.keyboardHeight == keyboardHeight) {
                return;
            }
            KeyboardLinearLayout.this.keyboardHeight = keyboardHeight;
            // The threshold is one seventh of the display, with integer division: 2000 / 7 = 285,
            // so 600 counts as visible, while a small gap such as a 100 px bar does not.
            boolean isVisible = Math.abs(keyboardHeight) > screenHeight / 7;
            keyboardVisible = isVisible;
            if (null != keyboardListener) {
                // The raw difference is passed along even when isVisible is false, so listeners
                // may get small non-zero heights.
                keyboardListener.onKeyboardChanged(isVisible, keyboardHeight);
            }

        }
    }

}
