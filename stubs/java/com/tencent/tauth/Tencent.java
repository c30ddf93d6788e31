// Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent). There is no QQ app or QQ
// server here. Sign-in answers, on the main thread, with the account that a test set
// (setTestAccount) or that the system properties qq.account.openid and qq.account.token give, else
// as cancelled. Sharing reports that no QQ app is installed (UiError -6), unless a test has called
// setTestShareSucceeds(true).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** The code the app reads as "QQ missing or too old". */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    /** Lifetime given to a sign-in from a setting or a test. */
    private static final long TOKEN_LIFETIME_SECONDS = 90L * 24 * 3600;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String testOpenId;
    private static String testToken;
    private static boolean shareSucceeds;

    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Test hook: the account that sign-in answers with (null openId: back to the system properties). */
    public static void setTestAccount(String openId, String accessToken) {
        testOpenId = openId;
        testToken = accessToken;
    }

    /** Test hook: true makes shares complete as if QQ took them. */
    public static void setTestShareSucceeds(boolean succeeds) {
        shareSucceeds = succeeds;
    }

    /** No QQ activity is ever started here, so no activity result belongs to the SDK. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void logout(Context context) {
        token.clear();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        String openId = testOpenId != null ? testOpenId : System.getProperty("qq.account.openid");
        String accessToken = testOpenId != null ? testToken : System.getProperty("qq.account.token");
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(accessToken)) {
            MAIN.post(listener::onCancel);
            return 0;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("openid", openId);
            result.put("access_token", accessToken);
            result.put("expires_in", String.valueOf(TOKEN_LIFETIME_SECONDS));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onComplete(result));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerShare(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShare(listener);
    }

    private static void answerShare(final IUiListener listener) {
        if (shareSucceeds) {
            MAIN.post(() -> listener.onComplete(new JSONObject()));
        } else {
            MAIN.post(() -> listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null)));
        }
    }
}
