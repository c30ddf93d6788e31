// Stand-in for GrowingIO's auto-tracking hooks (com.growingio.android.sdk.autoburry.VdsAgent), which
// its build plugin put beside the app's own calls. Analytics only: every hook does nothing, and the
// call beside it (add, show, replace, getActivity, ...) is made by the app's code as it stands.
package com.growingio.android.sdk.autoburry;

import android.view.View;

public class VdsAgent {

    /**
     * GrowingIO's agent records the tapped view as a click event here, but this stub records
     * nothing, so no click data leaves the app.
     */
    public static void onClick(Object listener, View view) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onCheckedChanged(Object listener, View button, boolean isChecked) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void showToast(Object toast) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void setWebChromeClient(Object webView, Object chromeClient) {
    }

    public static void onProgressChangedStart(Object webView, int progress) {
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onBroadcastReceiver(Object receiver, Object context, Object intent) {
    }

    public static void onServiceStartCommand(Object service, Object intent, int flags, int startId) {
    }

    public static void onReceiveLocation(Object listener, Object location) {
    }

    public static void onNotify(Object notificationManager, String tag, int id, Object notification) {
    }

    public static void onPendingIntentGetActivityShortBefore(Object context, int requestCode, Object intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Object context, int requestCode, Object intent, int flags, Object pendingIntent) {
    }
}
