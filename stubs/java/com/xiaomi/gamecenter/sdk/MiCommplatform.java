// Stand-in for the Xiaomi game-center SDK's MiCommplatform (com.xiaomi.gamecenter.sdk). There is no
// Xiaomi account service here. Sign-in answers, on the main thread, with the account that a test set
// (setTestAccount) or that the system properties xiaomi.account.uid and xiaomi.account.session give,
// else as cancelled. Pay always answers "cancelled, nothing paid"; only a test's setTestPayResult
// changes that code.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    /** The code the app reads as a successful sign-in. */
    public static final int LOGIN_SUCCESS = -3007;
    /** Answered when no account is set: the sign-in was cancelled (any other code is failure to the app). */
    public static final int LOGIN_CANCEL = -12;
    /** The code the app reads as a cancelled payment. */
    public static final int PAY_CANCEL = -4005;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static MiAccountInfo testAccount;
    private static int payResult = PAY_CANCEL;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up without the service; init reports done (code 0). */
    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        if (listener != null) MAIN.post(() -> listener.finishInitProcess(0, null));
    }

    /** Test hook: the account that sign-in answers with (null: back to the system properties). */
    public static void setTestAccount(String uid, String sessionId) {
        testAccount = uid == null ? null : new MiAccountInfo(uid, sessionId);
    }

    /** Test hook: the code that every later payment answers with. */
    public static void setTestPayResult(int code) {
        payResult = code;
    }

    /** The code passes only null here; the stand-in shows no alerts. */
    public void setOnAlertListener(Object listener) {
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener, int loginType, String accountType, String devAppAccountId) {
        MiAccountInfo account = testAccount;
        if (account == null) {
            String uid = System.getProperty("xiaomi.account.uid");
            if (!TextUtils.isEmpty(uid)) account = new MiAccountInfo(uid, System.getProperty("xiaomi.account.session"));
        }
        final MiAccountInfo result = account;
        MAIN.post(() -> {
            if (result != null) listener.finishLoginProcess(LOGIN_SUCCESS, result);
            else listener.finishLoginProcess(LOGIN_CANCEL, null);
        });
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        final int code = payResult;
        MAIN.post(() -> listener.finishPayProcess(code, null));
    }
}
