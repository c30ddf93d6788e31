/*
 * Downloads images for three kinds of start request and stores the results. The request_type extra
 * picks the path: a web page image is saved under the camera folder and announced to the media
 * scanner, a remote avatar is downloaded and uploaded as the user's avatar, and any other type is
 * treated as an ad image. The ad path reuses an existing local copy, or queues a download whose
 * result may be saved in preferences. Each network call is handed to a shared executor that
 * onCreate starts, and every file is named by the MD5 of its URL.
 */
package com.seldania.pi.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldania.pi.R;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.event.SelfUpdatedEvent;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.util.FileUtil;
import com.seldania.pi.util.JSONCheckUtil;
import com.seldania.pi.util.LooperExecutor;
import com.seldania.utils.MD5Util;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class DownloadService extends Service {

    /**
     * Set by each onStartCommand call and read only within that same call.
     */
    String requestType;
    private LooperExecutor executor;

    @Override
    public void onCreate() {
        super.onCreate();

        // onCreate runs before any onStartCommand, so the executor is already started when the
        // branches below queue work on it.
        executor = new LooperExecutor();
        executor.requestStart();

        getCacheDir().getAbsolutePath();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // A service restarted by the system can be given a null intent; nothing is queued then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // This is kept in a field. The ad branch hands its own copy to the download, so a later
        // start command does not change how a finished ad download is handled.
        requestType = intent.getStringExtra("request_type");
        if (requestType == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // A null or unrecognised type goes through neither image branch. Every other non-null
        // value takes the ad branch at the else below, including values that are not AD_DOWNLOAD.
        if (requestType.equals(JumpType.WEBVIEW_IMAGE_DOWNLOAD.getValue())) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String url = intent.getStringExtra("request_img_download");
                    // The path ends with a separator and is not created here; FileCallback is
                    // given it as the target directory as it stands.
                    String path = Environment.getExternalStorageDirectory() + File.separator
                            + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                    // Hashing the URL makes the name stable, so saving the same image twice writes
                    // the same file rather than a second copy.
                    String fileName = MD5Util.getMD5(url) + ".jpg";
                    downloadFile(url, path, fileName);
                }
            });

        } else if (requestType.equals(JumpType.THIRD_PART_IMAGE_REPLACE.getValue())) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String requestAvatar = intent.getStringExtra("request_avatar");
                    String requestToken = intent.getStringExtra("request_token");
                    // The token extra is only checked for presence. The upload later takes its
                    // token from UserSession instead.
                    if (!TextUtils.isEmpty(requestAvatar) && !TextUtils.isEmpty(requestToken)) {
                        downloadAvatar(requestAvatar);
                    }
                }
            });

        } else {
            // From here up to the executor call, the work runs on the thread that delivered the
            // start command. The preference read and file deletion happen before any download is
            // queued.
            final AdEntity adEntity = (AdEntity) intent.getParcelableExtra("request_ad");
            if (adEntity == null || TextUtils.isEmpty(adEntity.getUrl())) {
                return super.onStartCommand(intent, flags, startId);
            }

            // The name is built the same way as for the stored ad, so the two names match exactly
            // when the URLs hash the same.
            String fileName = MD5Util.getMD5(adEntity.getUrl()) + ".jpg";
            File fileDir = FileUtil.getTempImageFilePath(App.getContext());
            if (fileDir == null) {
                return super.onStartCommand(intent, flags, startId);
            }

            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            String localFilePath = fileDir.getPath() + File.separator + fileName;
            File newFile = new File(localFilePath);
            // The stored ad only affects whether the new file is removed before the existence
            // check below. If nothing valid is stored, a file already on disk is kept.
            String storeAdJson = Preference.getInstance().getString(Preference.Item.PREF_AD);
            if (JSONCheckUtil.isJSONObjectValid(storeAdJson)) {
                AdEntity storeAd = JSON.parseObject(storeAdJson, AdEntity.class);
                if (storeAd != null && !TextUtils.isEmpty(storeAd.getUrl())) {
                    // the stored ad differs from the new one, so drop the local file
                    if (!TextUtils.equals(fileName, MD5Util.getMD5(storeAd.getUrl()) + ".jpg")) {
                        com.seldania.utils.FileUtil.deleteFile(newFile);
                    }
                }
            }

            // A file that survives the check above is reused, and no download or preference write
            // happens. For example, when the same ad URL is sent again, the matching file already
            // exists and the command returns here.
            if (newFile.exists()) {
                return super.onStartCommand(intent, flags, startId);
            }

            final String adRequestType = requestType;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    downloadAd(adEntity, fileDir.getPath(), fileName, adRequestType);
                }
            });
        }

        // Each path, including the early exits, returns the base Service result, so the restart
        // policy never depends on the request.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The request is tagged with this service and writes the body to path plus fileName.
     */
    private void downloadFile(String url, String path, String fileName) {
        RequestFactory.getRequest(url)
                .tag(this)
                .execute(new FileCallback(path, fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The media scanner broadcast lets gallery apps index the new file. The
                        // success toast follows it.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(response.body().getAbsoluteFile());
                        intent.setData(uri);
                        sendBroadcast(intent);
                        ToastUtil.show(App.getContext(), R.string.s_download_complete);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        ToastUtil.show(App.getContext(), R.string.s_download_error);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }
                });
    }

    /**
     * The entity is captured by the callback and changed in place on success, so the JSON written
     * to preferences carries the new local path.
     */
    private void downloadAd(final AdEntity adEntity, String path, String fileName, final String adRequestType) {
        RequestFactory.getRequest(adEntity.getUrl())
                .tag(this)
                .execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String localAdFilePath = response.body().getAbsolutePath();
                        adEntity.setLocal_url(localAdFilePath);
                        // For any other type that reaches this method, the image is still saved
                        // and local_url is set, but preferences are left untouched.
                        if (JumpType.AD_DOWNLOAD.getValue().equals(adRequestType)) {
                            String storeAdJson = Preference.getInstance().getString(Preference.Item.PREF_AD);
                            if (JSONCheckUtil.isJSONObjectValid(storeAdJson)) {
                                AdEntity storeAd = JSON.parseObject(storeAdJson, AdEntity.class);
                                // The old stored entry is read before it is overwritten, because
                                // once the new JSON replaces it the old file's path can no longer
                                // be found. The path comparison keeps a re-download to the same
                                // path from deleting the file just written.
                                if (storeAd != null && !TextUtils.isEmpty(storeAd.getLocal_url()) && !TextUtils.equals(storeAd.getLocal_url(), localAdFilePath)) {
                                    com.seldania.utils.FileUtil.deleteFile(new File(storeAd.getLocal_url()));
                                }
                            }
                            // The stored ad is replaced only after a successful download, so a
                            // failed download leaves the previous entry and its file in place.
                            Preference.getInstance().putString(Preference.Item.PREF_AD, JSON.toJSONString(adEntity));
                        }
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public void onError(Response<File> response) {
                    }
                });
    }

    /**
     * Runs on the executor and uses the same temporary image folder as the ad branch, creating it
     * if needed. It gives up quietly when no folder is available.
     */
    private void downloadAvatar(String url) {
        File path = FileUtil.getTempImageFilePath(App.getContext());
        if (path == null) {
            return;
        }
        if (!path.exists()) {
            path.mkdirs();
        }

        String fileName = MD5Util.getMD5(url) + ".jpg";
        RequestFactory.getRequest(url)
                .tag(this)
                .execute(new FileCallback(path.getPath(), fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // Only a downloaded file with a body is passed on to the upload; a failed
                        // download ends without any upload.
                        if (response != null && response.body() != null) {
                            uploadAvatar(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
    }

    /**
     * The params map is sent empty, and the file plus the session token make up the request.
     */
    private void uploadAvatar(File file) {
        ArrayMap<String, String> params = new ArrayMap<>();
        UserApi.uploadAvatarAndGetSelf(params, file, UserSession.getInstance().getToken().getToken(),
                new NObserver<SelfEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SelfEntity selfEntity) {
                        // A non-null profile from the server replaces the session's copy before
                        // SelfUpdatedEvent is posted. Subscribers therefore read the updated
                        // profile when they handle it.
                        if (selfEntity != null) {
                            Log.e("tester", "replace_success");
                            UserSession.getInstance().setSelf(selfEntity);
                            EventBusHelper.post(new SelfUpdatedEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
