/*
 * Runs third-party sharing and authorization through one process-wide instance. share() or
 * authorize() stores the platform, the entity and a wrapped listener, then calls
 * WXShareCallbackActivity.newInstance, passing 100 for a share and 101 for authorization. Later,
 * shareAction() or authAction() takes a weak reference to an Activity, builds the platform
 * instance, checks that the app is installed, then authorizes or dispatches on the entity's style
 * for that platform. handleResult() forwards activity results to the current instance. Every
 * terminal callback on the wrapped listener calls recycle(), and a second share() before then
 * overwrites the first one's state.
 */
package com.seldania.pi.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.share.config.ShareManager;
import com.seldania.pi.share.listener.ShareInstance;
import com.seldania.pi.share.listener.ShareListener;
import com.seldania.pi.share.platform.DefaultShareInstance;
import com.seldania.pi.share.platform.QQShareInstance;
import com.seldania.pi.share.platform.WeiboShareInstance;
import com.seldania.pi.share.platform.WxShareInstance;
import com.seldania.pi.weixin.WXShareCallbackActivity;

import java.lang.ref.WeakReference;

/**
 * 分享的工具类
 */
public class ShareUtil {

    /**
     * 文本分享
     */
    public static final int SHARE_TYPE_TEXT = 1000;

    /**
     * 单图分享
     */
    public static final int SHARE_TYPE_IMAGE = 1001;

    /**
     * 多媒体分享
     */
    public static final int SHARE_TYPE_MULTI = 1002;

    /**
     * 小程序分享
     */
    public static final int SHARE_TYPE_MINI = 1003;

    /**
     * 分享时使用图片本地地址
     */
    public static final int SHARE_IMAGE_TYPE_LOCAL = 1;

    /**
     * 分享时使用图片 Bitmap
     */
    public static final int SHARE_IMAGE_TYPE_BITMAP = 2;

    /**
     * 分享时使用 图片在线路径
     */
    public static final int SHARE_IMAGE_TYPE_ONLINE = 3;

    /**
     * 分享的监听
     */
    private ShareListener mShareListener;

    /**
     * 分享平台
     */
    private PlateForm mPlatform;

    /**
     * 分享实体类
     */
    private ShareEntity mShareEntity;

    /**
     * 分享实例
     */
    private ShareInstance mShareInstance;

    /**
     * 平台定义
     */
    public enum PlateForm {

        /**
         * Each constant carries a key returned by getPlatform; WEIXIN_CIRCLE's key is "timeline",
         * not its own name.
         */
        TENCENT("qq"),
        QZONE("qzone"),
        WEIXIN("weixin"),
        WEIXIN_CIRCLE("timeline"),
        WEIBO("weibo");

        private final String platform;

        PlateForm(String platform) {
            this.platform = platform;
        }

        public String getPlatform() {
            return platform;
        }

    }

    /**
     * 构造监听实例
     *
     * @param listener 外部传入的监听
     * @return 返回的监听代理类
     */
    private ShareListener buildProxyListener(ShareListener listener) {

        // Every stored listener is wrapped, so terminal callbacks clean up without callers calling
        // recycle() themselves.
        return new ShareListenerProxy(listener);
    }

    /**
     * 监听的代理类，内置监听，授权成功、分享成功、取消、失败的回调
     * 都会先走到 recycle() 方法中，不需要外部再手动 recycle()
     */
    private class ShareListenerProxy extends ShareListener {

        /**
         * Its own reference to the caller's listener lets delegation keep working after recycle()
         * has nulled ShareUtil.mShareListener.
         */
        private final ShareListener mShareListener;

        ShareListenerProxy(ShareListener shareListener) {

            mShareListener = shareListener;
        }

        @Override
        public void authSuccess(ThirdInfo thirdInfo, int loginType) {

            // recycle() runs before delegating, so state is already cleared when the caller's
            // callback runs. A new share started inside that callback is therefore not wiped out
            // afterwards.
            recycle();

            mShareListener.authSuccess(thirdInfo, loginType);
        }

        @Override
        public void closeLoadingDialog() {

            // Like shareRequest, this is an in-progress notice and does not recycle, so the
            // running share keeps its state.
            mShareListener.closeLoadingDialog();
        }

        @Override
        public void shareCancel() {

            recycle();

            mShareListener.shareCancel();
        }

        @Override
        public void shareFailure(Exception e) {

            recycle();

            mShareListener.shareFailure(e);
        }

        @Override
        public void shareRequest() {

            mShareListener.shareRequest();
        }

        @Override
        public void shareSuccess() {

            recycle();

            mShareListener.shareSuccess();
        }
    }

    /**
     * sInstance is created the first time getInstance touches InstanceHolder, and JVM class
     * initialization guarantees that happens once, even across threads.
     */
    private static class InstanceHolder {
        private static final ShareUtil sInstance = new ShareUtil();
    }

    public static ShareUtil getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * 通过 分享方式以及 Activity 获取分享实例
     *
     * @param platform 分享方式
     * @param activity Activity
     * @return 分享实例
     */
    private ShareInstance getShareInstance(PlateForm platform, Activity activity) {

        // Both WeChat targets share one instance type, and so do QQ and QZone; the actual target
        // is passed later to each share call. App ids are read from ShareManager's config each
        // time an instance is built.
        switch (platform) {

            case WEIXIN:
            case WEIXIN_CIRCLE:
                return new WxShareInstance(activity, ShareManager.getInstance().getConfig().getWxAppId());

            case WEIBO:
                return new WeiboShareInstance(new WeakReference<>(activity), ShareManager.getInstance().getConfig().getWbAppId());
            case TENCENT:
            case QZONE:
                return new QQShareInstance(new WeakReference<>(activity),
                        ShareManager.getInstance().getConfig().getQqAppid());
            default:
                return new DefaultShareInstance();
        }
    }

    /**
     * 当前分享类回收的时候需要执行的操作，主要用于释放对象内存，
     * 包括：分享实体类、分享监听、分享实例
     */
    public void recycle() {

        // mPlatform is left alone, so handleResult still sees the last platform after a share
        // ends.
        mShareEntity = null;
        mShareListener = null;

        // The null check makes repeat calls harmless, such as an external call after a terminal
        // callback has already recycled.
        if (mShareInstance != null) {
            mShareInstance.recycle();
        }

        mShareInstance = null;
    }

    /**
     * 授权方法
     *
     * @param context  Context
     * @param platform 平台
     * @param listener 监听
     */
    public void authorize(Context context, PlateForm platform, ShareListener listener) {

        // Invalid input returns silently: no state is stored, no callback fires and no activity is
        // started.
        if (context == null) {
            return;
        }

        if (platform == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        // mShareEntity is not touched here, since authAction never reads it.
        mPlatform = platform;
        mShareListener = buildProxyListener(listener);

        WXShareCallbackActivity.newInstance(context, 101);
    }

    /**
     * The referent must be an Intent, or the cast throws ClassCastException. The result goes to
     * the instance built by the latest shareAction or authAction, and is dropped when there is no
     * instance or the intent has been collected.
     */
    public void handleResult(WeakReference weakReference, int requestCode, int responseCode) {

        Intent intent = (Intent) weakReference.get();
        if (mShareInstance != null && intent != null) {
            mShareInstance.handleResult(intent, requestCode, responseCode);
        } else if (intent == null) {
            // A missing intent is passed over without logging only for Weibo.
            if (mPlatform != PlateForm.WEIBO) {
                Log.e("", "");
            }
        } else {
            Log.e("", "");
        }
    }

    /**
     * 开始分享
     *
     * @param context     Context
     * @param shareEntity 分享实体类
     * @param platform    分享方式
     * @param listener    分享监听
     */
    public void share(Context context, ShareEntity shareEntity, PlateForm platform, ShareListener listener) {

        if (context == null) {
            return;
        }

        if (shareEntity == null) {
            return;
        }

        if (platform == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        // These fields are the only way the request reaches shareAction, which reads them later.
        mShareEntity = shareEntity;

        mPlatform = platform;

        mShareListener = buildProxyListener(listener);

        WXShareCallbackActivity.newInstance(context, 100);
    }

    /**
     * 执行真正的分享
     *
     * @param activityWeakReference Activity 弱引用
     */
    public void shareAction(WeakReference activityWeakReference) {

        // With no stored platform, the method returns and leaves the activity open.
        if (mPlatform == null) {
            return;
        }

        Activity activity = (Activity) activityWeakReference.get();

        if (activity == null) {
            return;
        }

        //获取对应的分享实例
        mShareInstance = getShareInstance(mPlatform, activity);

        // A null listener means the request already ended and recycle() ran, or none was stored.
        // The activity closes with no callback, but the instance built just above stays in
        // mShareInstance.
        if (mShareListener == null) {

            activity.finish();
            return;
        }

        //判断 是否安装
        if (!mShareInstance.isInstall(activity)) {

            // The failure goes through the proxy, so state is recycled before activity.finish();
            // only WeChat and Weibo get a specific message.
            switch (mPlatform) {

                case WEIXIN:
                case WEIXIN_CIRCLE:
                    mShareListener.shareFailure(new Exception("微信版本过低或未安装"));
                    break;
                case WEIBO:
                    mShareListener.shareFailure(new Exception("微博未安装"));
                    break;
                case TENCENT:
                case QZONE:
                default:
                    mShareListener.shareFailure(new Exception("程序未安装"));
                    break;
            }

            activity.finish();

            return;
        }

        // mShareEntity must be non-null here. share() sets it, but after authorize() alone it may
        // be null.
        switch (mPlatform) {

            case WEIXIN:

                // Only WeChat sessions handle SHARE_TYPE_MINI: for example wxShareType 1003 calls
                // shareMiniProgram, 1001 calls shareImage and 1002 calls shareMedia.
                switch (mShareEntity.getWxShareType()) {

                    case SHARE_TYPE_MINI:

                        mShareInstance.shareMiniProgram(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    case SHARE_TYPE_IMAGE:

                        mShareInstance.shareImage(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    case SHARE_TYPE_MULTI:

                        mShareInstance.shareMedia(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    // default sits above SHARE_TYPE_TEXT and falls into it, so any unrecognised
                    // value, including the 0 of an unset field, shares text.
                    default:

                    case SHARE_TYPE_TEXT:

                        mShareInstance.shareText(mPlatform, mShareEntity, activity, mShareListener);
                        break;
                }
                break;

            case WEIXIN_CIRCLE:

                // There is no mini-program case here, so a wxCircleShareType of 1003 reaches
                // default and is shared as text.
                switch (mShareEntity.getWxCircleShareType()) {

                    case SHARE_TYPE_IMAGE:

                        mShareInstance.shareImage(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    case SHARE_TYPE_MULTI:

                        mShareInstance.shareMedia(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    default:

                    case SHARE_TYPE_TEXT:

                        mShareInstance.shareText(mPlatform, mShareEntity, activity, mShareListener);
                        break;
                }
                break;

            // Weibo, QQ and QZone follow the same pattern of image, media or else text, each using
            // its own style field.
            case WEIBO:

                switch (mShareEntity.getWbShareType()) {

                    case SHARE_TYPE_IMAGE:

                        mShareInstance.shareImage(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    case SHARE_TYPE_MULTI:

                        mShareInstance.shareMedia(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    default:

                    case SHARE_TYPE_TEXT:

                        mShareInstance.shareText(mPlatform, mShareEntity, activity, mShareListener);
                        break;
                }
                break;

            case TENCENT:
                switch (mShareEntity.getQqShareType()) {

                    case SHARE_TYPE_IMAGE:

                        mShareInstance.shareImage(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    case SHARE_TYPE_MULTI:

                        mShareInstance.shareMedia(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    default:

                    case SHARE_TYPE_TEXT:

                        mShareInstance.shareText(mPlatform, mShareEntity, activity, mShareListener);
                        break;
                }
                break;

            case QZONE:
                switch (mShareEntity.getQzoneShareType()) {

                    case SHARE_TYPE_IMAGE:

                        mShareInstance.shareImage(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    case SHARE_TYPE_MULTI:

                        mShareInstance.shareMedia(mPlatform, mShareEntity, activity, mShareListener);
                        break;

                    default:

                    case SHARE_TYPE_TEXT:

                        mShareInstance.shareText(mPlatform, mShareEntity, activity, mShareListener);
                        break;
                }
                break;

            default:

                mShareInstance.shareText(mPlatform, mShareEntity, activity, mShareListener);
                break;
        }
    }

    /**
     * Same as shareAction up to the install check, then asks the instance to authorize instead of
     * dispatching on a style.
     */
    public void authAction(WeakReference activityWeakReference) {

        if (mPlatform == null) {
            return;
        }

        Activity activity = (Activity) activityWeakReference.get();
        if (activity == null) {
            return;
        }

        //获取对应的分享实例
        mShareInstance = getShareInstance(mPlatform, activity);

        if (mShareListener == null) {

            activity.finish();
            return;
        }

        //判断 是否安装
        if (!mShareInstance.isInstall(activity)) {

            switch (mPlatform) {

                case WEIXIN:
                case WEIXIN_CIRCLE:
                    mShareListener.shareFailure(new Exception("微信版本过低或未安装"));
                    break;
                case WEIBO:
                    mShareListener.shareFailure(new Exception("微博未安装"));
                    break;
                case TENCENT:
                case QZONE:
                default:
                    mShareListener.shareFailure(new Exception("程序未安装"));
                    break;
            }

            // Closes the activity after the failure callback has already recycled the state.
            activity.finish();

            return;
        }
        //执行授权
        mShareInstance.authorize(mPlatform, activity, mShareListener);
    }

    /**
     * Returns the proxy rather than the caller's listener, or null once recycle() has run.
     */
    public ShareListener getShareListener() {

        return mShareListener;
    }
}
