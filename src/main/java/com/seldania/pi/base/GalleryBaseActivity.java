/*
 * Lets a subclass screen pick one image from the gallery, compress it, optionally crop it, and
 * hand the final file path to a PathCallback. selectImage stores the callback and aspect ratio,
 * asks for storage permission and opens the single-image picker. RadioResultHandler compresses the
 * pick into the gallery directory, then either delivers it or starts a crop, whose result returns
 * through onActivityResult. The callback and ratio fields are shared by the compression listener
 * and the crop result, so selectImage must run before either fires.
 */
package com.seldania.pi.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.seldania.luban.CompressionPredicate;
import com.seldania.luban.Luban;
import com.seldania.luban.OnCompressListener;
import com.seldania.pi.R;
import com.seldania.pi.callback2.PathCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.util.FileUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.device.DeviceUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class GalleryBaseActivity extends BaseActivity {
    /**
     * Receives the final path; set by selectImage, and while null every result is silently
     * dropped.
     */
    PathCallback pathCallback;
    /**
     * Crop aspect ratio, 1:1 until selectImage sets it; both set to -1 skips cropping entirely.
     */
    int aspectRatioX = 1;
    int aspectRatioY = 1;

    /**
     * Shown after a permanent storage-permission denial; its onError hook calls
     * DeviceUtil.OS.gotoSettingIntent with the application context.
     */
    private void showSettingsDialog() {
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
        builder.setTitleRes(R.string.dialog_permission_title);
        builder.setMessageRes(R.string.dialog_permission_message);
        builder.setOpenTextRes(R.string.dialog_permission_setting);
        builder.setCancelTextRes(R.string.dialog_permission_refuse);
        builder.setCallback(new SimpleCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError() {
                super.onError();

                DeviceUtil.OS.gotoSettingIntent(getApplicationContext());
            }
        });
        builder.show(getSupportFragmentManager());
    }

    public void startCrop(String path) {
        Uri sourceUri = Uri.fromFile(new File(path));
        // Each crop writes a new JPEG into the cache directory, named by the current millisecond
        // time, so earlier crops are not overwritten.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));

        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        options.setHideBottomControls(true);
        options.setCompressionQuality(50);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG); // 设置jpg格式
        options.setStatusBarColor(getResources().getColor(R.color.color11));
        options.setToolbarColor(Color.BLACK);
        int dragState = UCropActivity.ALL;
        // ALL is passed for each of the three gesture tabs, so every gesture stays enabled
        // whichever tab is active.
        options.setAllowedGestures(dragState,dragState,dragState);
        // 比率
        uCrop.withOptions(options);
        uCrop.withAspectRatio(aspectRatioX,aspectRatioY);
        // The cropper is started for UCrop.REQUEST_CROP, so the cropped file comes back through
        // onActivityResult below.
        uCrop.start(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null) {
                ToastUtil.showCenter(activity, "裁剪失败");
                return;
            }
            // An output Uri with an empty path is treated as a failure, the same as a null Uri.
            if (!TextUtils.isEmpty(resultUri.getPath())) {
                if (pathCallback == null) return;
                pathCallback.onPathSelected(resultUri.getPath());
            } else {
                ToastUtil.showCenter(activity, "裁剪失败");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return provideLayoutId();
    }

    protected abstract int provideLayoutId();

    public void openGallery() {
        // The activity and the result handler are passed only inside WeakReference wrappers.
        RxGalleryFinalApi.openRadioSelectImage(new WeakReference<Activity>(this), new WeakReference<RxBusResultDisposable<ImageRadioResultEvent>>(new RadioResultHandler()), true);
    }


    /**
     * Entry point for subclasses: the ratio and callback are recorded first because the
     * asynchronous picker, compressor and cropper read them later. Passing -1, -1 skips cropping.
     */
    public void selectImage(int aspectRatioX, int aspectRatioY, PathCallback pathCallback) {
        this.pathCallback = pathCallback;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    openGallery();
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    showSettingsDialog();
                }
            }
        });
    }

    private class RadioResultHandler extends RxBusResultDisposable<ImageRadioResultEvent> {

        @SuppressWarnings("ConstantConditions")
        @Override
        protected void onEvent(final ImageRadioResultEvent imageRadioResultEvent) throws Exception {
            // Without a gallery directory there is nowhere to write the compressed file, so the
            // flow stops with an error toast and no callback.
            File photoPath = FileUtil.getGalleryPath();
            if (photoPath == null) {
                ToastUtil.showCenter(activity, R.string.app_error_file);
                return;
            }
            // luban压缩文件生成相册目录
            Luban.with(activity)
                    .load(imageRadioResultEvent.getResult().getThumbnailBigPath())
                    .setTargetDir(photoPath.getPath())
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and any name ending in .gif, in any letter case, are
                            // rejected here with a toast.
                            if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                                ToastUtil.showCenter(activity, "暂不支持gif图");
                                return false;
                            }
                            return true;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (pathCallback == null) return;
                            // Both ratios -1 is the no-crop request, so the compressed file goes
                            // straight to the callback; any other ratio, including the default
                            // 1:1, opens the cropper.
                            if(aspectRatioX == -1 && aspectRatioY == -1) {
                                pathCallback.onPathSelected(file.getAbsolutePath());
                            } else {
                                startCrop(file.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (pathCallback == null) return;
                            // If compression fails, the picker's original big-thumbnail path is
                            // delivered uncropped, so the caller still gets an image.
                            pathCallback.onPathSelected(imageRadioResultEvent.getResult().getThumbnailBigPath());
                        }
                    }).launch();
        }
    }
}
