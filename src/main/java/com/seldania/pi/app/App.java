package com.seldania.pi.app;

import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.seldania.pi.database.DatabaseManager;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.service.PushNotifier;
import com.seldania.pi.share.config.ShareConfig;
import com.seldania.pi.share.config.ShareManager;
import com.seldania.pi.ui.dialog.ScreenshotShareDialog;
import com.seldania.utils.FSUdid;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

/**
 * The application: sets up preferences, the device id, HTTP, notifications and sharing at start,
 * the outside SDKs once the privacy terms are accepted, tracks whether the app is in the
 * foreground, and offers a screenshot taken in the app for sharing.
 */
public class App extends Application implements ForegroundTracker.ForegroundListener {

    private static App instance;

    private boolean foreground;
    private String lastScreenshot = "";

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Preference.getInstance().init(this);
        ApiUrls.getInstance().setProduction(Preference.getInstance().getBoolean(Preference.Item.PREF_ENVIRONMENT));
        FSUdid.getInstance().init(this);
        HttpParamsFactory.getInstance().init(this);
        HttpConfig.getInstance().init(this);
        PushNotifier.getInstance().init(this);
        DatabaseManager.getInstance().initForCurrentUser(this);
        // The platforms' app keys are not part of this source.
        ShareManager.getInstance().init(this, ShareConfig.instance()
                .wxId("").wxSecret("").qqAppid("").wbId("").wbRedirectUrl("").wbSecret(""));
        registerActivityLifecycleCallbacks(new ForegroundTracker(this));
        watchScreenshots();
        // SplashActivity starts the SDKs when the terms are accepted; on later starts it is done here.
        if (Preference.getInstance().getBoolean(Preference.Item.PREF_PRIVACY_DIALOG)) {
            initThirdPartySdks();
        }
    }

    /**
     * The outside SDKs, which may run only after the user accepted the privacy terms.
     */
    public void initThirdPartySdks() {
        PushManager.getInstance().initialize(this);
        if (SessionManager.getInstance().isXiaomi()) {
            MiAppInfo miAppInfo = new MiAppInfo();
            miAppInfo.setAppId("");
            miAppInfo.setAppKey("");
            MiCommplatform.Init(this, miAppInfo, new OnInitProcessListener() {
                @Override
                public void finishInitProcess(int code, @Nullable String msg) {
                }
            });
        }
    }

    @Override
    public void onForeground() {
        foreground = true;
    }

    @Override
    public void onBackground() {
        foreground = false;
    }

    /**
     * Ends the signed-in user's session on logout.
     */
    public void cleanup() {
        UserSession.getInstance().clear();
        SessionManager.getInstance().clearGrMatchList();
    }

    /**
     * Offers a new screenshot for sharing while the app is in the foreground. The same picture is
     * offered once; an empty path only forgets the last one.
     */
    public void onScreenshot(String path) {
        if (TextUtils.isEmpty(path)) {
            lastScreenshot = "";
            return;
        }
        if (path.equals(lastScreenshot) || !foreground) {
            return;
        }
        lastScreenshot = path;
        ScreenshotShareDialog.start(this, path);
    }

    /**
     * Watches the media store for new pictures whose path names them a screenshot.
     */
    private void watchScreenshots() {
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        String path = newestImagePath();
                        if (path != null && path.toLowerCase().contains("screenshot")) {
                            onScreenshot(path);
                        }
                    }
                });
    }

    private String newestImagePath() {
        try {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        } catch (SecurityException e) {
            // No storage permission: no screenshot can be read.
            return null;
        }
    }
}
