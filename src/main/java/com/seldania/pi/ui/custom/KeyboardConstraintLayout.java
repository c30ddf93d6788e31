/*
 * Constraint layout that infers the soft keyboard's height from global layout passes and reports
 * changes to a KeyboardListener. A GlobalLayoutWatcher is added to the view tree observer at
 * construction. On each pass it subtracts the window's visible frame bottom from the display
 * height and calls the listener only when that difference changes. destroyDrawingCache removes the
 * watcher before delegating.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardConstraintLayout extends ConstraintLayout {


    public KeyboardConstraintLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * Called from the three-argument constructor, which the one- and two-argument constructors
     * chain to, so every instance gets exactly one watcher.
     */
    private void registerLayoutListener() {
        layoutListener = new GlobalLayoutWatcher();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public KeyboardConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs)  {
        this(context, attrs, 0);
    }



    public KeyboardConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        registerLayoutListener();
    }

    private KeyboardListener keyboardListener;

    private boolean keyboardVisible;
    /**
     * Starts at -1 so the first layout pass always counts as a change. For example, a difference
     * of 0 differs from -1 and reports (false, 0).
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
            // The display height is read once and cached; later passes reuse it.
            if (screenHeight > 0) {
                return screenHeight;
            }
            WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            return screenHeight = display.getHeight();
        }


        @Override
        public void onGlobalLayout() {
            KeyboardConstraintLayout.this.getWindowVisibleDisplayFrame(visibleFrame);
            int screenHeight = getScreenHeight();
            // For example, with a 1920 px display and a visible bottom of 1200, the height is 720.
            int keyboardHeight = screenHeight - visibleFrame.bottom;
            // Repeated layout passes with the same height return here, so the listener hears only
            // changes.
            if (KeyboardConstraintLayout.this.keyboardHeight == keyboardHeight) {
                return;
            }
            KeyboardConstraintLayout.this.keyboardHeight = keyboardHeight;
            // The threshold uses integer division: 1920 / 7 is 274, and 720 > 274 counts as
            // visible. Math.abs lets a negative difference count by its size.
            boolean isVisible = Math.abs(keyboardHeight) > screenHeight / 7;
            keyboardVisible = isVisible;
            if (null != keyboardListener) {
                keyboardListener.onKeyboardChanged(isVisible, keyboardHeight);
            }

        }
    }
}
