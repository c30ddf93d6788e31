/*
 * Base screen for the app's activities that adds soft-keyboard handling, status-bar styling, a
 * shared loading dialog and RxJava subscription tracking on top of SwipeBackActivity. onCreate
 * inflates the subclass layout and then sets up ImmersionBar, so a subclass must change settings
 * that affect that setup before calling super.onCreate. Subscriptions added through addDisposable,
 * and views the input method still references, are released in onDestroy. A touch that starts
 * where WindowUtil says the keyboard should go can dismiss it, governed by the public
 * hideKeyboardOnTouch flag.
 */
package com.seldania.pi.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.FlymeOSStatusBarFontUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.seldania.pai.refresh.swipebacklayout.SwipeBackActivity;
import com.seldania.pi.R;
import com.seldania.pi.ui.dialog.LoadingDialog;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.WindowUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends SwipeBackActivity {
    /**
     * When true, a touch-down that WindowUtil.isShouldHideKeyboard accepts hides the soft keyboard
     * in dispatchTouchEvent; a subclass can set it false to keep the keyboard open.
     */
    public boolean hideKeyboardOnTouch = true;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null before creation and after
     * destruction.
     */
    public Activity activity;
    public LoadingDialog loadingDialog;
    /**
     * Created lazily by the first addDisposable call and disposed in onDestroy; stays null on
     * screens that never add a subscription.
     */
    private CompositeDisposable disposables;
    /**
     * Assigned only in initImmersionBar, and only when immersive mode is enabled at that moment;
     * it stays null when a subclass disabled immersive mode before onCreate.
     */
    protected ImmersionBar immersionBar;
    /**
     * Read once, by initImmersionBar during onCreate; changing it afterwards does not alter the
     * current window.
     */
    private boolean immersiveEnabled = true;

    /**
     * 获取布局资源
     */
    protected abstract int getLayoutId();

    /**
     * Focus is moved first because the input method attaches to the focused view; flag value 0
     * asks for a plain, non-implicit show.
     */
    public void focusAndShowKeyboard(View view, Activity activity) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Turns the swipe-back gesture of the inherited SwipeBackLayout on or off for this screen.
     */
    protected void setSwipeGestureEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a gesture is checked, so one tap hides the keyboard once instead of on
        // every move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (WindowUtil.isShouldHideKeyboard(v, event)) {
                if (hideKeyboardOnTouch) {
                    // hideKeyboard does nothing when the view has no window token.
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置是否启用沉浸模式（默认启用）
     */
    public void setImmersiveEnabled(boolean enabled) {
        // Must be called before super.onCreate to matter, since initImmersionBar reads the flag
        // only there.
        this.immersiveEnabled = enabled;
    }

    /**
     * Reconfigures the existing ImmersionBar: the argument picks dark or light status-bar font,
     * the bar's own keyboard handling is turned off and the status bar is made transparent.
     */
    public void applyImmersion(boolean darkStatusBarIcons) {
        immersionBar.statusBarDarkFont(darkStatusBarIcons);

        immersionBar.keyboardEnable(false);

        immersionBar.transparentStatusBar();

        // Builder settings reach the window only when init() runs, so this call must stay last.
        immersionBar.init();
    }

    @Override
    public void finish() {
        super.finish();
    }

    protected void setStatusBarColor(int color) {
        ScreenUtil.setStatusBarColor(this, color);
    }

    /**
     * loadingDialog keeps its reference after dismissal, so the next showLoading finds a dialog
     * that is not showing and replaces it with a new one.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // A value of -1 means the subclass sets its own content, so nothing is inflated here.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
        }
        // Runs after the content view is set, and is the only point where immersiveEnabled is
        // read.
        initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        // The self reference, the tracked subscriptions and the views the input method still
        // holds are released before the base class tears down.
        activity = null;
        disposeSubscriptions();
        fixInputMethodLeak(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The container is kept rather than nulled; an RxJava CompositeDisposable disposes anything
     * added after it was disposed, so later addDisposable calls end their subscriptions at once.
     */
    public void disposeSubscriptions() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        // When enabled, the bar is built with fitsSystemWindows off, so no status-bar padding is
        // added, then initialised, and applyImmersion(true) sets dark icons on a transparent bar
        // and initialises it again.
        if (immersiveEnabled) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
            applyImmersion(true);
        }
    }

    /**
     * 设置状态栏状态（深色字体图标）
     */
    public void setupWindowFlags() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older systems skip it; this call
        // replaces every other system UI visibility flag on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The vendor checks are independent of the API check, so one device can receive both the
        // standard flag and a vendor call.
        if (OSUtils.isMIUI6Later()) {
            setMiuiStatusBarDarkMode(getWindow(), true);
        }
        if (OSUtils.isFlymeOS4Later()) {
            FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, R.color.status_bar_light);
        }
    }

    /**
     * 设置状态栏占位视图高度
     */
    public void setStatusBarHeight(View view) {
        // The placeholder view must already have layout params; its height is replaced by the
        // status bar height in pixels.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * At most one loading dialog is on screen; a dismissed one is discarded, a new LoadingDialog
     * is created and shown, and then it is reported to VdsAgent.
     */
    public void showLoading() {
        //如果对象不为null并且是在显示则直接返回
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    private void hideKeyboard(IBinder token) {
        // A view that is not attached to a window has no token, so nothing is hidden;
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Lazy creation means screens that never subscribe allocate no container.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 设置状态栏字体图标为深色（MIUI）
     *
     * @param window    需要设置的窗口
     * @param darkmode  是否把状态栏字体及图标颜色设置为深色
     * @return boolean  成功执行返回true
     *
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
        // Stays false for a null window or when any reflective step throws; every exception is
        // swallowed, so devices without MiuiWindowManager just get false.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags is looked up on the window's runtime class with two int
                // parameters; both calls pass the flag second and pass either the flag or 0 first.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 清除InputMethodManager中仍持有的属于该context的视图引用，避免内存泄漏
     */
    public static void fixInputMethodLeak(Context context) {
        // A null context or a missing InputMethodManager service ends the method without changes.
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }
        // Each name is read as a private field of InputMethodManager; a name absent on the running
        // platform throws, and the catch lets the loop go on to the next name.
        String[] strings = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field field = null;
        Object obj_get = null;
        for (int i = 0; i < strings.length; i++) {
            String str_field = strings[i];
            try {
                field = inputMethodManager.getClass().getDeclaredField(str_field);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                obj_get = field.get(inputMethodManager);
                if (obj_get != null && obj_get instanceof View) {
                    View view = (View) obj_get;
                    // Only views owned by this exact context are cleared; the loop stops at the
                    // first field that holds a view of another context and leaves later fields
                    // untouched, while null or non-view values just move on to the next name.
                    if (view.getContext() == context) {
                        Log.e("", str_field);
                        field.set(inputMethodManager, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
