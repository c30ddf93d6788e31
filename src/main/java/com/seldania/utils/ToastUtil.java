/*
 * Shows short toasts in several looks: the platform style, a blue layout, either of these centred,
 * and a centred layout with an icon. Every entry point returns silently if the context is null or
 * the caller is off the main thread. Each int overload only resolves a string resource and
 * delegates to its String version. showToastOnUI is the route from other threads: it posts to the
 * activity's UI thread, where show runs its own checks. Each toast is passed to VdsAgent.showToast
 * right after show().
 */
package com.seldania.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 描述：Toast工具类几个重载方法
 */
public class ToastUtil {




    /**
     * 判断是否在主线程
     */

    public static boolean isMainThread() {
        // Threads without a Looper get null from myLooper, so they count as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }


    /**
     * 显示系统Toast
     * @param content
     */
    public static void show(final Context context, final String content) {
        if (context == null || !isMainThread()) return;
        if (TextUtils.isEmpty(content)) return;
        // Only Activity and Application contexts get a toast. Any other context shows nothing, and
        // a finishing activity is skipped.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
            Toast systemToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            View view = systemToast.getView(); //用原先的系统toast 的view来展示
            // setView comes before setText, so setText writes into the borrowed platform view.
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else if (context instanceof Application) {
            Toast systemToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            View view = systemToast.getView(); //用原先的系统toast 的view来展示
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }


    public static void show(Context context,int resId){
        if (context == null || !isMainThread()) return;
        // An empty string resource is then dropped by the emptiness check in show.
        show(context,context.getString(resId));
    }

    /**
     * 显示蓝色背景的Toast
     * @param content
     */
    public static void showBlueToast(Context context, String content) {
        // Unlike show, the blue variants do not reject empty content and accept any Context type.
        // The inflated layout must hold a TextView with id content.
        if (context == null || !isMainThread()) return;
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.layout_toast_blue, null);
        TextView tvContent = (TextView) view.findViewById(R.id.content);
        tvContent.setText(content);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
        VdsAgent.showToast(toast);
    }

    public static void showBlueToast(Context context,int resId){
           if (context == null || !isMainThread()) return;
           showBlueToast(context,context.getResources().getString(resId));
    }


    /**
     * 居中显示
     * @param context
     * @param content
     */
    public static void showCenter(Context context, String content) {
        if (context == null || !isMainThread()) return;
        // Content is not checked for emptiness here either, and the 0, 0 offsets put the toast
        // exactly at the centre.
        Toast systemToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        View view = systemToast.getView(); //用原先的系统toast 的view来展示
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setText(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    public static void showCenter(Context context,int resId){
        if (context == null || !isMainThread()) return;
        showCenter(context,context.getResources().getString(resId));
    }

    /**
     * 蓝色主题居中显示
     * @param context
     * @param content
     */
    public static void showCenterBlueToast(Context context, String content) {
        if (context == null || !isMainThread()) return;
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.layout_toast_blue, null);
        TextView tvContent = (TextView) view.findViewById(R.id.content);
        tvContent.setText(content);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        VdsAgent.showToast(toast);
    }

    public static void showCenterBlueToast(Context context,int resId){
        if (context == null || !isMainThread()) return;
        showCenterBlueToast(context,context.getResources().getString(resId));
    }

    /**
     * UI 线程 show toast
     * @param activity
     * @param content
     */
    public static void showToastOnUI(final Activity activity, final String content) {
        // The null and empty checks run on the caller's thread before posting. The finishing check
        // inside show runs later on the UI thread, when the runnable executes.
        if (activity == null || TextUtils.isEmpty(content)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show(activity, content);
            }
        });
    }

    /**
     * 自定义图标
     * @param context
     * @param content
     * @param resId 图标
     */
    public static void showCenter(final Context context, final String content, int resId){
        // Here resId is the drawable for the icon, not a string resource, which is what sets this
        // apart from showCenter(Context, int). The layout must contain iv_image and content.
        if (context == null || !isMainThread()) return;
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.layout_toast_center2, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        TextView tvContent = (TextView) view.findViewById(R.id.content);
        ivImage.setImageResource(resId);
        tvContent.setText(content);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        VdsAgent.showToast(toast);
    }

}
