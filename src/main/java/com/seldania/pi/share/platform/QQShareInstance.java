/*
 * Drives QQ login and QQ or Qzone sharing through the Tencent SDK and reports every outcome to the
 * listener held by ShareUtil, not to the listener passed into the public methods. Each public
 * entry point first sets mActionType, and each MyUIListener copies that value when it is created,
 * so an SDK callback knows whether it is finishing a share or a login. A login runs three
 * asynchronous steps: the SDK login, an HTTP request for the unionid, and a user-info query, which
 * together fill one ThirdInfo. handleResult passes activity results back to the SDK, and the SDK
 * then calls a listener built from the current action type.
 */
package com.seldania.pi.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableBody;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.share.listener.ShareListener;
import com.seldania.pi.util.FileUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class QQShareInstance extends BaseShareInstance {
    /**
     * Private codes compared only to each other, to tell a share callback from a login callback.
     */
    private static final int ACTION_SHARE_TYPE = 100;
    private static final int ACTION_AUTH_TYPE = 101;

    /**
     * Action last started by a public method, read whenever a MyUIListener is built; handleResult
     * builds its listener from this value when the result arrives, so starting another action
     * before then changes how that result is read.
     */
    private int mActionType = ACTION_SHARE_TYPE;
    private Tencent mTencent;
    /**
     * Activity taken from the constructor's weak reference. share(), shareLocalImage(), the
     * user-info query and recycle() use it, not the activity passed to the public methods.
     */
    private Activity activity;
    public QQShareInstance(WeakReference<Activity> activityWeakReference, String appid) {
        super();

        // The activity must still be alive here, because its application context is used to create
        // the Tencent instance below.
        activity = activityWeakReference.get();
        mTencent = Tencent.createInstance(appid, activity.getApplicationContext());
    }

    @Override
    public boolean isInstall(Context context) {
        return true;
    }

    /**
     * Routes the SDK result for one action to ShareUtil's listener. Every path rereads that
     * listener when the callback runs and returns silently if it is null.
     */
    private class MyUIListener implements IUiListener {
        private int actionType = ACTION_SHARE_TYPE;

        /**
         * Copies the action type once, so a later change to mActionType does not alter how this
         * listener reads its result.
         */
        public MyUIListener(WeakReference actionType) {
            this.actionType = (int) actionType.get();
        }

        @Override
        public void onCancel() {
            // A cancelled share and a cancelled login are both reported as shareCancel.
            if (ShareUtil.getInstance().getShareListener() == null)
                return;
            ShareUtil.getInstance().getShareListener().shareCancel();
        }

        @Override
        public void onComplete(Object o) {
            // Share actions end at once with shareSuccess, login results start the chain below,
            // and any other action type is ignored.
            if (actionType != ACTION_SHARE_TYPE) {
                if (actionType == ACTION_AUTH_TYPE) {
                    // The SDK delivers the login result as an org.json object, which is reparsed
                    // with fastjson so its keys can be checked.
                    org.json.JSONObject obj = (org.json.JSONObject) o;
                    JSONObject jsonObject = JSON.parseObject(obj.toString());
                    // A login result without access_token is reported as login failure. Otherwise
                    // the token, openid and expiry are stored on mTencent, so the user-info query
                    // below runs under this login.
                    if (jsonObject.containsKey("access_token")) {
                        String token = jsonObject.getString("access_token");
                        String openId = jsonObject.getString("openid");
                        String expires_in = jsonObject.getString("expires_in");
                        mTencent.setOpenId(openId);
                        mTencent.setAccessToken(token, expires_in);
                        // Also asks /me for the unionid. The request runs on the io scheduler and
                        // results come back on the main thread. The system property qq.api.base
                        // points it at a server on this machine instead of graph.qq.com.
                        OkGo.<String>get(System.getProperty("qq.api.base", "https://graph.qq.com") + "/oauth2.0/me")
                                .params("access_token", token)
                                .params("unionid", 1)//获取unionid
                                .converter(new StringConvert())
                                .adapt(new ObservableBody<String>())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // On this observer, an empty body, a failed parse and a
                                        // request error all end as login failure.
                                        if (ShareUtil.getInstance().getShareListener() == null)
                                            return;
                                        if (TextUtils.isEmpty(s)) {
                                            ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                            return;
                                        }
                                        // The body is expected in a wrapped form such as cb(
                                        // {"openid":"o"} ). Splitting on "(" and taking index 1
                                        // gives  {"openid":"o"} ), and splitting that on ")" and
                                        // taking index 0 leaves  {"openid":"o"} , which is parsed
                                        // into ThirdInfo.
                                        String[] strings = s.split("\\(");
                                        String[] strings1 = strings[1].split("\\)");
                                        ThirdInfo thirdInfo = JSON.parseObject(strings1[0], ThirdInfo.class);
                                        if (thirdInfo == null) {
                                            ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                            return;
                                        }
                                        // Queries the profile with the token stored on mTencent
                                        // above; its callbacks carry out the final step of the
                                        // login.
                                        new UserInfo(activity, mTencent.getQQToken()).getUserInfo(new IUiListener() {
                                            @Override
                                            public void onComplete(Object o) {
                                                org.json.JSONObject obj = (org.json.JSONObject) o;
                                                JSONObject userInfo = JSON.parseObject(obj.toString());
                                                // Both nickname and gender must be present. The
                                                // avatar, province and city are copied as found and
                                                // may be null. The listener check comes after the
                                                // copying, so the filled object is dropped when no
                                                // listener is set.
                                                if (userInfo.containsKey("nickname") && userInfo.containsKey("gender")) {
                                                    thirdInfo.setNickname(userInfo.getString("nickname"));
                                                    thirdInfo.setSex(userInfo.getString("gender"));
                                                    thirdInfo.setHeadimgurl(userInfo.getString("figureurl_qq_2"));
                                                    thirdInfo.setProvince(userInfo.getString("province"));
                                                    thirdInfo.setCity(userInfo.getString("city"));
                                                    if (ShareUtil.getInstance().getShareListener() == null)
                                                        return;
                                                    ShareUtil.getInstance().getShareListener().authSuccess(thirdInfo, 2);
                                                } else {
                                                    if (ShareUtil.getInstance().getShareListener() == null)
                                                        return;
                                                    ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                                }
                                            }

                                            @Override
                                            public void onError(UiError uiError) {
                                                if (ShareUtil.getInstance().getShareListener() == null)
                                                    return;
                                                ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                            }

                                            // A cancelled profile query is reported as login
                                            // failure, not as cancellation.
                                            @Override
                                            public void onCancel() {
                                                if (ShareUtil.getInstance().getShareListener() == null)
                                                    return;
                                                ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                            }

                                            @Override
                                            public void onWarning(int i) {

                                            }
                                        });
                                    }

                                    // Errors from the unionid request arrive here on the main
                                    // thread and are reported as login failure.
                                    @Override
                                    public void onError(Throwable e) {
                                        if (ShareUtil.getInstance().getShareListener() == null)
                                            return;
                                        ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    } else {
                        if (ShareUtil.getInstance().getShareListener() == null)
                            return;
                        ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                    }
                }
            } else {
                if (ShareUtil.getInstance().getShareListener() == null)
                    return;
                ShareUtil.getInstance().getShareListener().shareSuccess();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (ShareUtil.getInstance().getShareListener() == null)
                return;
            // Error code -6 gets its own message whatever the action. Other errors get a share or
            // login message chosen by action type, and an action type that is neither reports
            // nothing.
            if (uiError != null && uiError.errorCode == -6) {
                ShareUtil.getInstance().getShareListener().shareFailure(new Exception("QQ版本过低或未安装"));
            } else {
                if (actionType == ACTION_SHARE_TYPE) {
                    ShareUtil.getInstance().getShareListener().shareFailure(new Exception("分享失败"));
                } else if (actionType == ACTION_AUTH_TYPE) {
                    ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                }
            }
        }

        @Override
        public void onWarning(int i) {
            Log.e("qqshare", "onWarning:" + i);
        }
    }


    @Override
    public void authorize(ShareUtil.PlateForm mCurrentPlatform, Activity activity, ShareListener shareListener) {
        // The action is marked as login before the SDK call, so the listener built in handleResult
        // also reads the result as a login. When the session is already valid, no login runs and
        // no listener hears back; the shareListener parameter is never read.
        mActionType = ACTION_AUTH_TYPE;
        if (!mTencent.isSessionValid()) {
            mTencent.login(activity, "get_simple_userinfo", new MyUIListener(new WeakReference(mActionType)));
        }
    }

    @Override
    public void shareText(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity, Activity activity, ShareListener shareListener) {
        mActionType = ACTION_SHARE_TYPE;
        shareListener.closeLoadingDialog();
    }

    @Override
    public void shareImage(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity, Activity activity, ShareListener shareListener) {
        mActionType = ACTION_SHARE_TYPE;
        shareLocalImage(mCurrentPlatform, mShareEntity);
        // The loading dialog closes as soon as the SDK call has been made, not when its result
        // arrives.
        shareListener.closeLoadingDialog();
    }

    @Override
    public void shareMedia(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity, Activity activity, ShareListener shareListener) {
        mActionType = ACTION_SHARE_TYPE;
        share(mCurrentPlatform, mShareEntity);
        shareListener.closeLoadingDialog();
    }

    @Override
    public void shareMiniProgram(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity, Activity activity, ShareListener shareListener) {
        mActionType = ACTION_SHARE_TYPE;
        shareListener.closeLoadingDialog();
    }

    @Override
    public void handleResult(Intent data, int requestCode, int resultCode) {
        Tencent.handleResultData(data, new MyUIListener(new WeakReference(mActionType)));
    }

    @Override
    public void recycle() {
        // Logs out and drops the Tencent instance, then finishes the activity held since
        // construction, and finally calls the base class's dispose().
        if (mTencent != null) {
            mTencent.logout(activity);
            mTencent = null;
        }
        if (activity != null) {
            activity.finish();
        }
        dispose();
    }

    private void share(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity) {
        // Builds a link share from the QQ target URL, title and summary. TENCENT goes to shareToQQ
        // with single-string image keys, and any other platform goes to shareToQzone with image
        // lists.
        Bundle params = new Bundle();
        params.putString("targetUrl", mShareEntity.getShareInfo().getQq_link());
        params.putString("title", mShareEntity.getShareInfo().getQq_title());
        params.putString("summary", mShareEntity.getShareInfo().getQq_description());
        if (mCurrentPlatform == ShareUtil.PlateForm.TENCENT) {
            // SHARE_IMAGE_TYPE_LOCAL is a local path, BITMAP a bitmap written to a local file, ONLINE
            // an online URL that falls back to the bitmap when empty. Other type values add no image.
            if (mShareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_ONLINE) {
                if (TextUtils.isEmpty(mShareEntity.getOnlineImgUrl())) {
                    params.putString("imageLocalUrl", FileUtil.convertToLocalPath(activity, mShareEntity.getImgBitmap()));
                } else {
                    params.putString("imageUrl", mShareEntity.getOnlineImgUrl());
                }
            } else if (mShareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_LOCAL) {
                params.putString("imageLocalUrl", mShareEntity.getImgPath());
            } else if (mShareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_BITMAP) {
                params.putString("imageLocalUrl", FileUtil.convertToLocalPath(activity, mShareEntity.getImgBitmap()));
            }
            // The listener copies the share action type set by the caller, so the SDK result ends
            // in shareSuccess or a share-failure message.
            mTencent.shareToQQ(activity, params, new MyUIListener(new WeakReference(mActionType)));
        } else {
            ArrayList<String> imageUrls = new ArrayList<>();
            if (mShareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_ONLINE) {
                if (TextUtils.isEmpty(mShareEntity.getOnlineImgUrl())) {
                    imageUrls.add(FileUtil.convertToLocalPath(activity, mShareEntity.getImgBitmap()));
                    params.putStringArrayList("imageLocalUrl", imageUrls);
                } else {
                    imageUrls.add(mShareEntity.getOnlineImgUrl());
                    params.putStringArrayList("imageUrl", imageUrls);
                }
            } else if (mShareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_LOCAL) {
                imageUrls.add(mShareEntity.getImgPath());
                params.putStringArrayList("imageLocalUrl", imageUrls);
            } else if (mShareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_BITMAP) {
                imageUrls.add(FileUtil.convertToLocalPath(activity, mShareEntity.getImgBitmap()));
                params.putStringArrayList("imageLocalUrl", imageUrls);
            }
            // The same list is stored under imageUrl whatever the branch, so a local path ends up
            // under both keys, and a type that matches no branch leaves imageUrl holding an empty
            // list.
            params.putStringArrayList("imageUrl", imageUrls);
            mTencent.shareToQzone(activity, params, new MyUIListener(new WeakReference(mActionType)));
        }
    }

    /**
     * The image type must be SHARE_IMAGE_TYPE_LOCAL, BITMAP or ONLINE. Anything else reports
     * failure with a message-less exception and makes no SDK call.
     */
    private void shareLocalImage(ShareUtil.PlateForm mCurrentPlatform, ShareEntity mShareEntity) {
        Bundle params = new Bundle();
        // Unlike share(), no target URL, title or summary is set; only the request type and a
        // single image key are sent.
        params.putInt("req_type", 5);
        if (mCurrentPlatform == ShareUtil.PlateForm.TENCENT) {
            switch (mShareEntity.getImgType()) {
                // An ONLINE type uses the URL even when it is empty, with no fallback to the
                // bitmap as share() has.
                case ShareUtil.SHARE_IMAGE_TYPE_ONLINE://网络图片
                    params.putString("imageUrl", mShareEntity.getOnlineImgUrl());
                    break;
                case ShareUtil.SHARE_IMAGE_TYPE_LOCAL://本地图片
                    params.putString("imageLocalUrl", mShareEntity.getImgPath());
                    break;
                case ShareUtil.SHARE_IMAGE_TYPE_BITMAP://bitmap
                    params.putString("imageLocalUrl", FileUtil.convertToLocalPath(activity, mShareEntity.getImgBitmap()));
                    break;
                default:
                    ShareUtil.getInstance().getShareListener().shareFailure(new Exception());
                    return;
            }
            mTencent.shareToQQ(activity, params, new MyUIListener(new WeakReference(mActionType)));
        } else {
            switch (mShareEntity.getImgType()) {
                case ShareUtil.SHARE_IMAGE_TYPE_ONLINE://网络图片
                    params.putString("imageUrl", mShareEntity.getOnlineImgUrl());
                    break;
                case ShareUtil.SHARE_IMAGE_TYPE_LOCAL://本地图片
                    params.putString("imageLocalUrl", mShareEntity.getImgPath());
                    break;
                case ShareUtil.SHARE_IMAGE_TYPE_BITMAP://bitmap
                    params.putString("imageLocalUrl", FileUtil.convertToLocalPath(activity, mShareEntity.getImgBitmap()));
                    break;
                default:
                    ShareUtil.getInstance().getShareListener().shareFailure(new Exception());
                    return;
            }
            // Non-TENCENT platforms differ from TENCENT only by this flag, and both still go
            // through shareToQQ.
            params.putInt("cflag", 1);
            mTencent.shareToQQ(activity, params, new MyUIListener(new WeakReference(mActionType)));
        }
    }
}
