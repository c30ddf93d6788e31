/*
 * Clipboard and soft-keyboard helpers, plus a hit test that tells whether a touch fell outside an
 * input view. Most helpers call get() on WeakReference arguments without a null check, so the
 * referents must still be alive. Only copyToClipboard catches the resulting exception.
 */
package com.seldania.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class WindowUtil {

    public static void copyToClipboard(WeakReference<Context> mContext, WeakReference<String> content) {
        try {
            // Any failure, including a cleared reference, is caught and ignored, so a copy can
            // silently not happen.
            ClipboardManager cm = (ClipboardManager) mContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content.get());
            cm.setPrimaryClip(mClipData);
        } catch (Exception e) {
        }
    }

    public static void hideKeyboard(WeakReference<EditText> editText, WeakReference<Context> mContext) {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) mContext.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.get().getWindowToken(), 0);
    }

    public static boolean isShouldHideKeyboard(final View view, MotionEvent ev) {
        if (view == null) return false;
        // 控件不可见时不处理
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // 得到输入框在窗口中上下左右的位置
        final int[] leftTop = {0, 0};
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        // ev coordinates are compared with window-relative bounds using strict inequalities. For a
        // 300x50 view at (100, 200), a touch at (150, 260) or exactly on an edge returns true.
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();

        // 判断触摸的位置是否在输入框之内,如果不在则返回true
        return !(ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom);
    }

    public static void showKeyboard(WeakReference<EditText> editText, WeakReference<Activity> mContext) {
        editText.get().setFocusable(true);
        editText.get().setFocusableInTouchMode(true);
        editText.get().requestFocus();
        // This variant asks for the keyboard by setting the activity window's soft-input mode to
        // always visible, not through the input method manager.
        mContext.get().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void hideKeyboard(WeakReference<View> token) {
        InputMethodManager imm = (InputMethodManager) token.get().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is tried only while the input method is active, using the view's application
        // window token.
        if(imm.isActive()) {
            imm.hideSoftInputFromWindow(token.get().getApplicationWindowToken(), 0);
        }
    }

    public static void showKeyboard(WeakReference<EditText> editText) {
        editText.get().setFocusable(true);
        editText.get().setFocusableInTouchMode(true);
        editText.get().requestFocus();

        InputMethodManager inputManager = (InputMethodManager) editText.get().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first, so the EditText holds focus when it is passed to
        // showSoftInput.
        inputManager.showSoftInput(editText.get(), 0);
    }
}
