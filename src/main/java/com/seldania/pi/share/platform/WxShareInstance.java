/*
 * Sends share and login requests to the WeChat app through its open SDK, and turns the app's
 * replies into ShareListener callbacks. Image, link and mini-program shares each build a
 * WXMediaMessage, pick the chat or timeline scene from the PlateForm, and hand it to sendReq.
 * Images given by URL are first downloaded with OkGo. On Android N and newer, with a WeChat that
 * passes checkVersionValid, images go as FileProvider content URIs granted to the WeChat package.
 * authorize only sends the request; the reply arrives later in handleResult, which exchanges the
 * code for a token and fetches user info. Rx subscriptions are stored through addDisposable so
 * that recycle can dispose them before it detaches and nulls the SDK handle.
 */
package com.seldania.pi.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableBody;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.data.model.WeichatAccessToken;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.share.config.ShareManager;
import com.seldania.pi.share.listener.ShareListener;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class WxShareInstance extends BaseShareInstance {
    /**
     * SDK handle created and registered in the constructor. recycle sets it to null, so every send
     * method needs recycle not to have run yet; checkVersionValid is the only method that tests it
     * for null.
     */
    private IWXAPI mIWXAPI;

    private static final String TAG = "seldania";
    private static final int TARGET_SIZE = 200;
    private static final int THUMB_SIZE = 1024 * 256;
    /**
     * Context given to the constructor, used to look up resources, write bitmaps to files and
     * build FileProvider URIs.
     */
    Context mContext;
    /**
     * Endpoint that handleResult calls to swap the authorization code for an access token and
     * openid.
     */
    private static String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Endpoint called second in the login chain, with the token and openid from the first
     * response.
     */
    private static String GET_USERINFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Registers appId with the SDK right after creating the handle, so every later sendReq goes
     * out under that app id.
     */
    public WxShareInstance(Context context, String appId) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, appId, true);
        mIWXAPI.registerApp(appId);
        mContext = context;
    }

    /**
     * Transaction id made of the current time in milliseconds plus a fixed suffix, so 12345 ms
     * gives "12345seldania". authorize also uses it as the auth state.
     */
    private String buildTransaction() {
        return (System.currentTimeMillis() + "seldania");
    }

    /**
     * Picks the image source from imgType. An online type with an empty URL falls back to the
     * entity bitmap. An online URL is downloaded asynchronously and then shared as a local file. A
     * local type uses imgPath, and any other type uses the bitmap. The listener is dereferenced on
     * the synchronous paths, so it must not be null there.
     */
    @Override
    public void shareImage(final ShareUtil.PlateForm plateForm, final ShareEntity shareEntity, Activity activity, final ShareListener listener) {

        if (shareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_ONLINE) {
            //网络图片
            if (TextUtils.isEmpty(shareEntity.getOnlineImgUrl())) {
                shareImageToWx(plateForm, shareEntity, shareEntity.getImgBitmap(), listener);
                listener.closeLoadingDialog();
                return;
            }

            // File name carries the current millis so that downloads in separate milliseconds do
            // not overwrite each other.
            String fileName = "share_" + System.currentTimeMillis() + ".jpg";

            OkGo.get(shareEntity.getOnlineImgUrl()).execute(new FileCallback(fileName) {
                @Override
                public void onSuccess(Response<File> response) {
                    // The callback can run after the caller is gone, so a null listener ends it
                    // quietly.
                    if (listener == null) {
                        return;
                    }
                    listener.closeLoadingDialog();
                    if (response == null) {
                        listener.shareFailure(new Exception());
                        return;
                    }
                    // The body is the saved File, and toString gives its path, which is shared
                    // like a local image.
                    String filePath = response.body().toString();
                    if (!TextUtils.isEmpty(filePath)) {
                        shareLocalImageToWx(plateForm, shareEntity, filePath, listener);
                    } else {
                        listener.shareFailure(new Exception());
                    }

                }

                @Override
                public void onError(Response<File> response) {
                    if (listener == null) {
                        return;
                    }
                    listener.closeLoadingDialog();
                    listener.shareFailure(new Exception());
                }


                // Progress is ignored; the loading dialog is closed only in onSuccess or onError.
                @Override
                public void downloadProgress(Progress progress) {

                }
            });
            // Returns early so the closeLoadingDialog at the end does not run before the download
            // has finished.
            return;
        } else if (shareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_LOCAL) {
            //本地图片
            if (!TextUtils.isEmpty(shareEntity.getImgPath())) {
                shareLocalImageToWx(plateForm, shareEntity, shareEntity.getImgPath(), listener);
            } else {
                listener.shareFailure(new Exception());
            }
        } else {
            //Bitmap
            shareImageToWx(plateForm, shareEntity, shareEntity.getImgBitmap(), listener);
        }

        listener.closeLoadingDialog();
    }

    /**
     * Shares an image file by path. An empty path reports a cancel, not a failure. If the
     * newer-API checks pass, the path becomes a content URI that WeChat can read. Otherwise the
     * raw path is used, plus a 100x100 thumbnail when the entity has a bitmap.
     */
    private void shareLocalImageToWx(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, String path, ShareListener listener) {
        if (TextUtils.isEmpty(path)) {
            listener.shareCancel();
            return;
        }
        WXMediaMessage mediaMessage = new WXMediaMessage();
        // Both checks must hold: the content-URI form needs Android N or newer and a WeChat that
        // reports a high enough API level.
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            File file = new File(path);
            String uri = getFileUri(mContext, file);
            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(uri);
            mediaMessage.mediaObject = imgObj;
        } else {
            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(path);
            mediaMessage.mediaObject = imgObj;
            if (shareEntity.getImgBitmap() != null) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(shareEntity.getImgBitmap(), 100, 100, true);
                mediaMessage.thumbData = BitmapUtil.bitmapToByteArray(thumbBmp, true);
                // The entity bitmap is recycled once the thumbnail is made, so callers must not
                // draw that bitmap again after this share.
                shareEntity.getImgBitmap().recycle();
            }

        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = mediaMessage;
        // WEIXIN_CIRCLE goes to the timeline; every other PlateForm goes to a chat session.
        req.scene = plateForm == ShareUtil.PlateForm.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);

    }

    /**
     * Shares a bitmap. On the newer-API path the bitmap is written to a file through FileUtil and
     * sent as a content URI. If the path or URI comes back empty, the request still goes out, but
     * with no media object. On the older path the bitmap is embedded directly with a 100x100
     * thumbnail. A null bitmap sends nothing and calls no listener method.
     */
    private void shareImageToWx(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, Bitmap bitmap, ShareListener listener) {
        WXMediaMessage mediaMessage = new WXMediaMessage();
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            if (bitmap != null) {
                String path = FileUtil.bitmapToPath(mContext, bitmap);
                if (!TextUtils.isEmpty(path)) {
                    String uri = getFileUri(mContext, new File(path));
                    if (!TextUtils.isEmpty(uri)) {
                        WXImageObject imgObj = new WXImageObject();
                        imgObj.setImagePath(uri);
                        mediaMessage.mediaObject = imgObj;
                    }
                }
            } else {
                return;
            }
        } else {
            if (bitmap != null) {
                mediaMessage.mediaObject = new WXImageObject(bitmap);
            } else {
                return;
            }
            if (bitmap == null) {
                int drawableId = mContext.getResources().getIdentifier("ic_launcher", "drawable", "com.seldania.pi");
                Drawable drawable = ContextCompat.getDrawable(mContext, drawableId);
                if (drawable != null) {
                    byte[] imgArray = BitmapUtil.drawableToByte(drawable, 100, 100);
                    if (imgArray != null) {
                        mediaMessage.thumbData = imgArray;
                    }
                }
            } else {
                // Thumbnail is scaled to a fixed 100x100, whatever the source aspect ratio, before
                // it is turned into bytes.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                mediaMessage.thumbData = BitmapUtil.bitmapToByteArray(thumbBmp, true);
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = mediaMessage;
        req.scene = plateForm == ShareUtil.PlateForm.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);
    }

    /**
     * Sends plain text: the body is the weixin description. The loading dialog is closed first
     * because nothing here is asynchronous.
     */
    @Override
    public void shareText(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, Activity activity, ShareListener listener) {
        listener.closeLoadingDialog();
        WXTextObject textObj = new WXTextObject();
        textObj.text = shareEntity.getShareInfo().getWeixin_description();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The timeline shows only a title, so the description is used as the title there; chat
        // sessions get the title and the description separately.
        if (plateForm == ShareUtil.PlateForm.WEIXIN_CIRCLE) {
            msg.title = shareEntity.getShareInfo().getWeixin_description();
        } else {
            msg.title = shareEntity.getShareInfo().getWeixin_title();
            msg.description = shareEntity.getShareInfo().getWeixin_description();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = msg;
        req.scene = plateForm == ShareUtil.PlateForm.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);
    }

    /**
     * Shares a web link, with the image used only as its thumbnail. The image source is chosen by
     * imgType as in shareImage, but the online download runs as an Rx chain on the io scheduler
     * and delivers to the main thread. Files are decoded and passed through
     * BitmapUtil.getZoomImage with 500 before shareObjectToWx scales them to a thumbnail.
     */
    @Override
    public void shareMedia(final ShareUtil.PlateForm plateForm, final ShareEntity shareEntity, Activity activity, final ShareListener listener) {

        if (shareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_ONLINE) {
            //网络图片
            if (TextUtils.isEmpty(shareEntity.getOnlineImgUrl())) {
                shareObjectToWx(plateForm, shareEntity, shareEntity.getImgBitmap(), listener);
                listener.closeLoadingDialog();
                return;
            }


            OkGo.<File>get(shareEntity.getOnlineImgUrl())
                    .converter(new FileConvert())
                    .adapt(new ObservableResponse<File>())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<File>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Also stores the observer's disposable; both go through addDisposable
                            // and are released by dispose in recycle.
                            addDisposable(disposable);
                        }

                        // A failed download reports failure and closes the dialog; no share
                        // request is sent.
                        @Override
                        public void onError(Throwable e) {
                            if (listener == null) {
                                return;
                            }
                            listener.shareFailure(new Exception());
                            listener.closeLoadingDialog();
                        }

                        // Runs after onNext on success, so the dialog stays open until the share
                        // request has been handed to WeChat.
                        @Override
                        public void onComplete() {
                            if (listener == null) {
                                return;
                            }
                            listener.closeLoadingDialog();
                        }

                        @Override
                        public void onNext(Response<File> fileResponse) {
                            if (listener == null) {
                                return;
                            }
                            if (fileResponse == null) {
                                listener.shareFailure(new Exception());
                                return;
                            }
                            // The response body is the downloaded File, and its toString path is
                            // decoded into a bitmap.
                            String filePath = fileResponse.body().toString();
                            if (!TextUtils.isEmpty(filePath)) {
                                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                bitmap = BitmapUtil.getZoomImage(bitmap, 500);
                                shareObjectToWx(plateForm, shareEntity, bitmap, listener);
                            } else {
                                listener.shareFailure(new Exception());
                            }
                        }
                    });
            // Returns early so the trailing closeLoadingDialog waits for the Rx chain to finish.
            return;
        } else if (shareEntity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_LOCAL) {
            //本地图片
            if (!TextUtils.isEmpty(shareEntity.getImgPath())) {
                // Decodes the local file synchronously on the calling thread before zooming and
                // sharing it.
                Bitmap bitmap = BitmapFactory.decodeFile(shareEntity.getImgPath());
                bitmap = BitmapUtil.getZoomImage(bitmap, 500);
                shareObjectToWx(plateForm, shareEntity, bitmap, listener);
            } else {
                listener.shareFailure(new Exception());
            }
        } else {
            //Bitmap
            shareObjectToWx(plateForm, shareEntity, shareEntity.getImgBitmap(), listener);
        }

        listener.closeLoadingDialog();
    }

    /**
     * Sends a mini-program card to a chat session whatever plateForm is. webpageUrl comes from the
     * weixin link, and userName, path and type come from the entity. The thumbnail is made from
     * the entity bitmap as it is, without scaling.
     */
    @Override
    public void shareMiniProgram(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, Activity activity, ShareListener shareListener) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = shareEntity.getShareInfo().getWeixin_link();
        object.miniprogramType = shareEntity.getMiniProgramType();
        object.userName = shareEntity.getMiniProgramGhId();
        object.path = shareEntity.getMiniProgramPath();
        WXMediaMessage msg = new WXMediaMessage(object);

        byte[] thumbData = BitmapUtil.bitmapToByteArray(shareEntity.getImgBitmap(), true);
        msg.title = shareEntity.getShareInfo().getWeixin_title();
        msg.description = shareEntity.getShareInfo().getWeixin_description();
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);

        shareListener.closeLoadingDialog();
    }

    /**
     * Builds and sends a web-page message. The text is truncated to 30 characters plus "...", so a
     * 45-character text becomes 33 characters. On the timeline the truncated title becomes
     * msg.title. In a session, msg.title is the full title and the truncated description goes in
     * msg.description. The title and description used must not be null, since length() is called
     * on them.
     */
    private void shareObjectToWx(ShareUtil.PlateForm plateForm, ShareEntity shareEntity, Bitmap bitmap, ShareListener listener) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareEntity.getShareInfo().getWeixin_link();
        WXMediaMessage msg = new WXMediaMessage(webpage);

        String description = shareEntity.getShareInfo().getWeixin_description();
        if (plateForm == ShareUtil.PlateForm.WEIXIN_CIRCLE) {
            //朋友圈
            description = shareEntity.getShareInfo().getWeixin_title();
        }
        if (description.length() > 30) {
            description = description.substring(0, 30) + "...";
        }
        if (plateForm == ShareUtil.PlateForm.WEIXIN_CIRCLE) {
            msg.title = description;
        } else {
            msg.title = shareEntity.getShareInfo().getWeixin_title();
            msg.description = description;
        }

        if (bitmap != null) {
            // A 150x150 thumbnail is made only when a bitmap is given; otherwise the message has
            // no thumbData.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.thumbData = BitmapUtil.bitmapToByteArray(thumbBmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = msg;
        req.scene = plateForm == ShareUtil.PlateForm.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);
    }

    /**
     * Asks for a user-info scope authorization, with a fresh transaction string as state. The
     * result comes back only through handleResult.
     */
    @Override
    public void authorize(ShareUtil.PlateForm plateForm, Activity activity, ShareListener shareListener) {
        shareListener.closeLoadingDialog();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = buildTransaction();
        mIWXAPI.sendReq(req);
    }

    @Override
    public boolean isInstall(Context context) {
        // Asks the SDK whether WeChat is installed; the context argument is not used.
        return mIWXAPI.isWXAppInstalled();
    }

    /**
     * Feeds an incoming intent to the SDK and routes its response. A successful auth starts the
     * token and user-info chain. Any other success calls shareSuccess, and a user cancel calls
     * shareCancel. Other codes become a failure chosen by response type. The listener comes from
     * the ShareUtil singleton, and outside the Rx callbacks it is used without a null check, so it
     * must be set before WeChat replies.
     */
    @Override
    public void handleResult(Intent intent, int requestCode, int resultCode) {
        mIWXAPI.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:

                        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;

                            // Token request built from the configured app id and secret and the
                            // one-time code from the auth response.
                            StringBuffer getAccessTokenUrl = new StringBuffer(ACCESS_TOKEN_URL)
                                    .append("?appid=").append(ShareManager.getInstance().getConfig().getWxAppId())
                                    .append("&code=").append(authResp.code)
                                    .append("&secret=").append(ShareManager.getInstance().getConfig().getWxSecret())
                                    .append("&grant_type=authorization_code");

                            //发送请求获取Access_Token
                            OkGo.<String>get(getAccessTokenUrl.toString()).converter(new StringConvert()).adapt(new ObservableBody<String>())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    //解析成功之后再请求用户信息
                                    .flatMap(new Function<String, Observable<String>>() {
                                        // Runs on the io scheduler. The token JSON is parsed into
                                        // WeichatAccessToken, and an empty or missing access_token
                                        // throws, which sends the chain to onError and reports a
                                        // login failure. A usable token leads to the user-info
                                        // request, which sends openid and access_token both in the
                                        // URL and as params.
                                        @Override
                                        public Observable<String> apply(String response) throws Exception {
                                            //处理Access_Token获取不到的情况

                                            if (null != response) {
                                                WeichatAccessToken accessToken = JSON.parseObject(response, WeichatAccessToken.class);
                                                if (accessToken == null || TextUtils.isEmpty(accessToken.access_token)) {
                                                    throw new Exception("登录失败");
                                                }
                                                //获取用户信息
                                                StringBuffer getUserInfoUrl = new StringBuffer(GET_USERINFO_URL)
                                                        .append("?appid=").append(accessToken.openid)
                                                        .append("&access_token=").append(accessToken.access_token);

                                                return OkGo.<String>get(getUserInfoUrl.toString()).params("access_token", accessToken.access_token).params("openid", accessToken.openid).converter(new StringConvert()).adapt(new ObservableBody<String>())
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(Schedulers.io());
                                            }

                                            return null;
                                        }

                                    }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // Stores the login chain's disposable so that recycle
                                            // can cancel it while the requests are in flight.
                                            addDisposable(d);
                                        }

                                        @Override
                                        public void onNext(String response) {

                                            // Runs on the main thread. If no listener is
                                            // registered by now, the result is dropped.
                                            if (ShareUtil.getInstance().getShareListener() == null) return;

                                            if (null == response) {
                                                ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                                return;
                                            }

                                            // The user-info endpoint can answer with an error
                                            // object; an errcode key marks that case, which is
                                            // reported as a failure instead of being parsed as
                                            // ThirdInfo.
                                            if (JSON.parseObject(response).containsKey("errcode")) {
                                                ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                                return;
                                            }

                                            ThirdInfo userInfo = JSON.parseObject(response, ThirdInfo.class);
                                            ShareUtil.getInstance().getShareListener().authSuccess(userInfo, 1);
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            // Any error in either request, including the thrown
                                            // missing-token exception, ends here as a login
                                            // failure.
                                            if (ShareUtil.getInstance().getShareListener() == null) return;
                                            ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            // A successful reply that is not an auth response is treated as a
                            // completed share.
                            ShareUtil.getInstance().getShareListener().shareSuccess();
                        }
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ShareUtil.getInstance().getShareListener().shareCancel();
                        break;
                    default:
                        // Failures are labelled by response type: auth and send-message types get
                        // fixed messages, and any other type passes the SDK's errStr through.
                        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                            ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                            ShareUtil.getInstance().getShareListener().shareFailure(new Exception("分享失败"));
                        } else {
                            ShareUtil.getInstance().getShareListener().shareFailure(new Exception(baseResp.errStr));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Disposes the stored Rx subscriptions first, so callbacks stop before the handle goes away;
     * then detaches and nulls the SDK handle. The instance cannot send after this.
     */
    @Override
    public void recycle() {
        dispose();
        mIWXAPI.detach();
        mIWXAPI = null;
    }


    /**
     * True only when the handle is non-null and the installed WeChat reports a supported API level
     * at or above the fixed threshold. Any exception from the query is swallowed and yields false.
     */
    public boolean checkVersionValid() {
        boolean ret = false;
        try {
            if (mIWXAPI != null && mIWXAPI.getWXAppSupportAPI() >= 0x27000D00) {
                ret = true;
            }
        } catch (Exception e) {
        }
        return ret;

    }

    /**
     * Content URIs are used only from Android N onward; older releases keep plain file paths.
     */
    public boolean checkAndroidNotBelowN() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        return true;
    }

    /**
     * Returns null if the file is null or missing. Otherwise it builds a FileProvider URI with the
     * authority packageName + ".fileprovider" (package "a.b" gives "a.b.fileprovider"), which must
     * match a provider declared by the app. It then grants the WeChat package read access to that
     * URI and returns it as a string.
     */
    public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            Uri u = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            context.grantUriPermission("com.tencent.mm", u, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return u.toString();
        }
        return null;
    }

}
