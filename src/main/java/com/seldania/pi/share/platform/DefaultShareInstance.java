/*
 * Shares through the system chooser. Every share method builds a plain-text ACTION_SEND intent and
 * opens it in a chooser titled "分享" (share). Only text is sent, so shareText sends the WeChat
 * description, and the image, media and mini-program shares send the Weibo title followed by the
 * online image URL. The platform and listener arguments are never read, so no success, failure or
 * cancel is ever reported, and authorize and handleResult do nothing.
 */
package com.seldania.pi.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.share.listener.ShareListener;

public class DefaultShareInstance extends BaseShareInstance {
    @Override
    public boolean isInstall(Context context) {
        // Any app that accepts ACTION_SEND of plain text counts, matching the type the share methods send.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    @Override
    public void authorize(ShareUtil.PlateForm mCurrentPlatform, Activity activity, ShareListener shareListener) {
    }

    @Override
    public void shareText(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity, Activity activity, ShareListener shareListener) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // Only the WeChat description is sent; no image URL is added, unlike the other three share
        // methods.
        intent.putExtra("android.intent.extra.TEXT", mShareEntity.getShareInfo().getWeixin_description());
        intent.setType("text/plain");
        // createChooser makes the system ask which app to use each time instead of going straight
        // to a default app.
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public void shareImage(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity, Activity activity, ShareListener shareListener) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // Example: a title "News" and an image URL U give the text "News U"; String.format turns a
        // null title or URL into the word null.
        intent.putExtra("android.intent.extra.TEXT", String.format("%s %s", mShareEntity.getShareInfo().getSina_title(), mShareEntity.getOnlineImgUrl()));
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public void shareMedia(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity, Activity activity, ShareListener shareListener) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", String.format("%s %s", mShareEntity.getShareInfo().getSina_title(), mShareEntity.getOnlineImgUrl()));
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public void shareMiniProgram(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity, Activity activity, ShareListener shareListener) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", String.format("%s %s", mShareEntity.getShareInfo().getSina_title(), mShareEntity.getOnlineImgUrl()));
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public void handleResult(Intent intent, int requestCode, int resultCode) {
    }

    @Override
    public void recycle() {
        // This class keeps no state of its own, so recycling only calls the base class's
        // dispose().
        dispose();
    }
}
