/*
 * Shares text and images to Weibo through the SDK client held by ShareManager, and runs Weibo
 * login that ends in a ThirdInfo profile. Each share method picks an image source (a remote URL
 * downloaded on the io scheduler, a local path or an in-memory bitmap), turns it into a file Uri
 * and sends a WeiboMultiMessage. The SDK reports the outcome later, so the host must pass the
 * returned Intent to handleResult, which sends success, failure or cancel to ShareUtil's shared
 * listener. Async downloads and the login profile request register their Disposables, so recycle
 * can cancel them while it finishes the held Activity.
 */
package com.seldania.pi.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.seldania.pi.model.ThirdInfo;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WeiboShareInstance extends BaseShareInstance {
    /**
     * Host Activity that every share call uses to build Uris and to launch the SDK; handleResult
     * and recycle use it rather than their arguments. It is null after recycle, or from the start
     * if the weak reference was already cleared.
     */
    private Activity activity;
    /**
     * The key argument is not stored or read; the SDK client comes from ShareManager instead.
     */
    public WeiboShareInstance(WeakReference<Activity> weakActivity, String key) {
        activity = weakActivity.get();
    }

    private MultiImageObject getImageObject(String localImgPath) {
        MultiImageObject imageObject = new MultiImageObject();
        ArrayList<Uri> arrayList = new ArrayList<>();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = activity.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(activity, authority, new File(localImgPath));
            arrayList.add(uri);
        }else {
            arrayList.add(Uri.fromFile(new File(localImgPath)));
        }
        imageObject.imageList = arrayList;
        return imageObject;
    }

    private TextObject getTextObject(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * Writes the bitmap to a file via FileUtil and shares it as an image-only message. If the
     * bitmap or activity is missing, it finishes any live activity and reports failure at once.
     * Otherwise the listener hears nothing here, because success, failure or cancel only arrive
     * later through handleResult.
     */
    private void shareImageToWb(Bitmap bitmap, ShareListener listener) {
        if(bitmap == null || activity == null) {
            if(activity != null) {
                activity.finish();
            }
            listener.shareFailure(new Exception());
            return;
        }
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        multiMessage.multiImageObject = getImageObject(FileUtil.bitmapToPath(activity, bitmap));
        ShareManager.getInstance().getWbAPI().shareMessage(activity, multiMessage, true);
    }

    /**
     * Shares an existing file path as is, with no decoding or rescaling. The listener is not used;
     * the result comes back through handleResult.
     */
    private void shareLocalImageToWb(String localImgPath, ShareListener listener) {
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        multiMessage.multiImageObject = getImageObject(localImgPath);
        ShareManager.getInstance().getWbAPI().shareMessage(activity, multiMessage, true);
    }

    /**
     * Like shareImageToWb, but takes a file path and adds a text part only when title is
     * non-empty, so a null or "" title gives an image-only post.
     */
    private void shareObjectToWb(String localImgPath, String title, ShareListener listener) {
        if(activity == null || localImgPath == null) {
            if(activity != null) {
                activity.finish();
            }
            listener.shareFailure(new Exception());
            return;
        }
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        if (!TextUtils.isEmpty(title)) {
            multiMessage.textObject = getTextObject(title);
        }
        multiMessage.multiImageObject = getImageObject(localImgPath);
        ShareManager.getInstance().getWbAPI().shareMessage(activity, multiMessage, true);
    }

    @Override
    public void authorize(final ShareUtil.PlateForm plateForm, final Activity activity, final ShareListener listener) {
        // The login runs 300 ms later on the Looper of the calling thread, so this must be called
        // from a thread that has a Looper, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The authorize callbacks report to ShareUtil's global listener; the listener
                // parameter of this method is never called.
                ShareManager.getInstance().getWbAPI().authorize(activity, new WbAuthListener() {
                    @Override
                    public void onComplete(final Oauth2AccessToken oauth2AccessToken) {
                        // After the token arrives, the user's profile is fetched from the
                        // users/show endpoint with the token and uid, and the JSON body is parsed
                        // on the io thread before the result moves to the main thread.
                        OkGo.<String>get("https://api.weibo.com/2/users/show.json")
                                .params("access_token", oauth2AccessToken.getAccessToken())
                                .params("uid", oauth2AccessToken.getUid())
                                .converter(new StringConvert())
                                .adapt(new ObservableBody<String>())
                                .subscribeOn(Schedulers.io())
                                .map(new Function<String, ThirdInfo>() {
                                    @Override
                                    public ThirdInfo apply(String response) throws Exception {
                                        if(response == null) {
                                            return null;
                                        }
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        ThirdInfo thirdInfo = new ThirdInfo();
                                        thirdInfo.setNickname(jsonObject.getString("name"));
                                        thirdInfo.setHeadimgurl(jsonObject.getString("profile_image_url"));
                                        // The Weibo uid from the token, not a field of the
                                        // response, is used as the union id.
                                        thirdInfo.setUnionid(oauth2AccessToken.getUid());
                                        // Any gender other than exactly "m", including "f", "n" or
                                        // a missing field, maps to "2"; for example "m" gives "1"
                                        // and "f" gives "2".
                                        thirdInfo.setSex(TextUtils.equals(jsonObject.getString("gender"), "m") ? "1" : "2");
                                        return thirdInfo;
                                    }
                                }).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ThirdInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Registering the Disposable lets recycle cancel a profile
                                        // request still in flight.
                                        WeiboShareInstance.this.addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(ThirdInfo t) {
                                        // A listener cleared while the request ran makes the
                                        // result be dropped silently.
                                        if(ShareUtil.getInstance().getShareListener() == null) {
                                            return;
                                        }
                                        if(t!= null) {
                                            ShareUtil.getInstance().getShareListener().authSuccess(t, 3);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if(ShareUtil.getInstance().getShareListener() == null) {
                                            return;
                                        }
                                        ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }

                    @Override
                    public void onError(UiError uiError) {
                        // SDK login errors and cancels are forwarded without the null check used
                        // in the profile callbacks above.
                        ShareUtil.getInstance().getShareListener().shareFailure(new Exception("登录失败"));
                    }

                    @Override
                    public void onCancel() {
                        ShareUtil.getInstance().getShareListener().shareCancel();
                    }
                });
            }
        }, 300);

    }

    @Override
    public void handleResult(Intent intent, int requestCode, int resultCode) {
        // Every activity result goes through both the share callback and authorizeCallback, so one
        // entry point serves both the share and the login flows, and the host need not tell them
        // apart.
        ShareManager.getInstance().getWbAPI().doResultIntent(intent, new WbShareCallback() {
            @Override
            public void onComplete() {
                // Share results go to ShareUtil's global listener, not to the listener passed to
                // the share method.
                ShareUtil.getInstance().getShareListener().shareSuccess();
            }

            @Override
            public void onError(UiError uiError) {
                ShareUtil.getInstance().getShareListener().shareFailure(new Exception("分享失败"));
            }

            @Override
            public void onCancel() {
                ShareUtil.getInstance().getShareListener().shareCancel();
            }
        });
        ShareManager.getInstance().getWbAPI().authorizeCallback(activity, requestCode, resultCode, intent);
    }

    @Override
    public boolean isInstall(Context context) {
        // The context argument is ignored; the SDK client answers from its own state.
        return ShareManager.getInstance().getWbAPI().isWBAppInstalled();
    }

    @Override
    public void recycle() {
        // Finishing and clearing the activity makes later shareImageToWb and shareObjectToWb calls
        // take their failure path instead of using a dead Activity.
        if(activity != null) {
            activity.finish();
            activity = null;
        }
        // Cancels downloads and profile requests registered through addDisposable, so their
        // callbacks no longer reach the listener.
        dispose();
    }

    @Override
    public void shareImage(ShareUtil.PlateForm form, ShareEntity entity, Activity activity, final ShareListener listener) {
        // SHARE_IMAGE_TYPE_ONLINE means an online URL, falling back to the entity bitmap when the
        // URL is empty. SHARE_IMAGE_TYPE_LOCAL means a local file path. Any other value shares the
        // entity bitmap.
        if(entity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_ONLINE) {
            // Without a URL, the in-memory bitmap is shared at once and the loading dialog closes
            // before the SDK reports back.
            if(TextUtils.isEmpty(entity.getOnlineImgUrl())) {
                shareImageToWb(entity.getImgBitmap(), listener);
                listener.closeLoadingDialog();
                return;
            }
            // FileConvert saves the response to a file on the io thread; registering the
            // Disposable in doOnSubscribe lets recycle abort the download.
            OkGo.<File>get(entity.getOnlineImgUrl())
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
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<File> response) {
                            if(listener == null) {
                                return;
                            }
                            if(response == null) {
                                listener.shareFailure(new Exception());
                                return;
                            }
                            // The body is the downloaded File, and its toString gives the path
                            // that is decoded next.
                            String imgPath = response.body().toString();
                            if(!TextUtils.isEmpty(imgPath)) {
                                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                                // The decoded image goes through BitmapUtil.getZoomImage with 500
                                // before shareImageToWb writes it to a new file and shares it.
                                bitmap = BitmapUtil.getZoomImage(bitmap, 500);
                                shareImageToWb(bitmap, listener);
                            } else {
                                listener.shareFailure(new Exception());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener == null) {
                                return;
                            }
                            listener.shareFailure(new Exception());
                            // On the async path the dialog closes only here or in onComplete,
                            // never in onNext.
                            listener.closeLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            if(listener == null) {
                                return;
                            }
                            listener.closeLoadingDialog();
                        }
                    });
            // Returning here keeps the closeLoadingDialog at the end from running while the
            // download is still pending.
            return;
        }else if(entity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_LOCAL){
            if(!TextUtils.isEmpty(entity.getImgPath())) {
                shareLocalImageToWb(entity.getImgPath(), listener);
            }else {
                listener.shareFailure(new Exception());
            }
        }else{
            shareImageToWb(entity.getImgBitmap(), listener);
        }
        // Closes the dialog for the local and bitmap branches right after the hand-off to the SDK,
        // before any result from handleResult.
        listener.closeLoadingDialog();
    }

    @Override
    public void shareMedia(ShareUtil.PlateForm form, final ShareEntity entity, final Activity activity, final ShareListener listener) {
        // Follows the same image-source split as shareImage, but posts the Sina description as
        // text next to the image.
        if(entity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_ONLINE) {
            if(TextUtils.isEmpty(entity.getOnlineImgUrl())) {
                // With no URL, the entity bitmap is written to a file first and shared with the
                // description text.
                shareObjectToWb(FileUtil.bitmapToPath(activity, entity.getImgBitmap()), entity.getShareInfo().getSina_description(), listener);
                listener.closeLoadingDialog();
                return;
            }
            OkGo.<File>get(entity.getOnlineImgUrl())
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
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<File> response) {
                            if(listener == null) {
                                return;
                            }
                            if(response == null) {
                                listener.shareFailure(new Exception());
                                return;
                            }
                            String imgPath = response.body().toString();
                            if(!TextUtils.isEmpty(imgPath)) {
                                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                                bitmap = BitmapUtil.getZoomImage(bitmap, 500);
                                // The downloaded image is decoded, passed through getZoomImage
                                // with 500, and written to a new file before sharing.
                                shareObjectToWb(FileUtil.bitmapToPath(activity, bitmap), entity.getShareInfo().getSina_description(), listener);
                            }else {
                                listener.shareFailure(new Exception());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener == null) {
                                return;
                            }
                            listener.shareFailure(new Exception());
                            listener.closeLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            if(listener == null) {
                                return;
                            }
                            listener.closeLoadingDialog();
                        }
                    });
            return;
        }else if(entity.getImgType() == ShareUtil.SHARE_IMAGE_TYPE_LOCAL){
            if(!TextUtils.isEmpty(entity.getImgPath())) {
                // Unlike shareImage's local branch, the local file is decoded and rescaled here,
                // and a new file is written before sharing.
                Bitmap bitmap = BitmapFactory.decodeFile(entity.getImgPath());
                bitmap = BitmapUtil.getZoomImage(bitmap, 500);
                shareObjectToWb(FileUtil.bitmapToPath(activity, bitmap), entity.getShareInfo().getSina_description(), listener);
            }else {
                listener.shareFailure(new Exception());
            }
        }else{
            // The title and link are joined with no separator, so a title "Spring sale" and link
            // value L become the text "Spring sale" + L.
            String description = entity.getShareInfo().getSina_title() + entity.getShareInfo().getSina_link();
            shareObjectToWb(FileUtil.bitmapToPath(activity, entity.getImgBitmap()), description, listener);
        }
        listener.closeLoadingDialog();
    }

    @Override
    public void shareText(ShareUtil.PlateForm form, ShareEntity entity, Activity activity, ShareListener listener) {
        // Sends a text-only message with the Sina description; the dialog is not closed here, and
        // the result arrives only through handleResult.
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = entity.getShareInfo().getSina_description();
        multiMessage.textObject = textObject;
        ShareManager.getInstance().getWbAPI().shareMessage(activity, multiMessage, true);
    }

    /**
     * Returns without sharing and without calling the listener.
     */
    @Override
    public void shareMiniProgram(ShareUtil.PlateForm form, ShareEntity entity, Activity activity, ShareListener listener) {

    }
}
