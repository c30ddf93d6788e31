/*
 * Process-wide holder of the share configuration and the Weibo API object. init must run first: it
 * stores the config, registers the Weibo app with an AuthInfo built from the config's Weibo id,
 * redirect URL and secret, and initialises OkGo, which the QQ login's follow-up request goes
 * through. Until init runs, both getters return null.
 */
package com.seldania.pi.share.config;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

public class ShareManager {
    private ShareConfig mConfig;
    private IWBAPI mWbAPI;

    private static class InstanceHolder {
        private static final ShareManager sInstance = new ShareManager();
    }

    public static ShareManager getInstance() {
        return InstanceHolder.sInstance;
    }

    public ShareConfig getConfig() {
        return mConfig;
    }

    public IWBAPI getWbAPI() {
        return mWbAPI;
    }

    public void init(Application application, ShareConfig mConfig) {
        this.mConfig = mConfig;
        final AuthInfo authInfo = new AuthInfo(application, this.mConfig.getWbAppId(), mConfig.getWbRedirectUrl(), this.mConfig.getWbSecret());
        mWbAPI = WBAPIFactory.createWBAPI(application);
        mWbAPI.registerApp(application, authInfo);
        mWbAPI.setLoggerEnable(false);
        OkGo.getInstance().init(application);
    }
}
