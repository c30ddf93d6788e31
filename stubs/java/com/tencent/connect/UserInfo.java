// Stand-in for the QQ open SDK's profile request (com.tencent.connect.UserInfo). There is no QQ
// server here: for a valid session it answers, on the main thread, with the profile that the system
// properties qq.account.nickname and qq.account.gender give (keys left out when unset); without a
// valid session it answers onError.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            MAIN.post(() -> listener.onError(new UiError(-1, "no valid QQ session", null)));
            return;
        }
        final JSONObject profile = new JSONObject();
        try {
            profile.putOpt("nickname", System.getProperty("qq.account.nickname"));
            profile.putOpt("gender", System.getProperty("qq.account.gender"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onComplete(profile));
    }
}
