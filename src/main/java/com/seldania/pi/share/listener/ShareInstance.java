package com.seldania.pi.share.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;

/**
 * One share platform (WeChat, QQ, Weibo or the system chooser) as ShareUtil drives it.
 */
public interface ShareInstance {

    boolean isInstall(Context context);

    void authorize(ShareUtil.PlateForm plateForm, Activity activity, ShareListener listener);

    void shareText(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, Activity activity, ShareListener listener);

    void shareImage(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, Activity activity, ShareListener listener);

    void shareMedia(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, Activity activity, ShareListener listener);

    void shareMiniProgram(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, Activity activity, ShareListener listener);

    /**
     * The platform's answer, delivered to the proxy activity.
     */
    void handleResult(Intent intent, int requestCode, int resultCode);

    void recycle();
}
