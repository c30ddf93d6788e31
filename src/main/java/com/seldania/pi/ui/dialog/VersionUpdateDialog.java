/*
 * Shows a new app version as a dialog-styled Activity and lets the user fetch it from a store or
 * download and install the APK directly. start packs an UpdateVersionEntity under "key_version",
 * and onCreate reads it to pick the forced or optional layout and to derive the APK file name and
 * download directory. Those values are shared by the click handlers, the download callbacks and
 * isApkDownloaded. A local APK is installed only when its package name and signature set match the
 * running app. Closing cancels any tagged download and posts UpdateDialogClosedEvent.
 */
package com.seldania.pi.ui.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.core.event.UpdateDialogClosedEvent;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.UpdateVersionEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.util.FileUtil;
import com.seldania.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class VersionUpdateDialog extends Activity {

  /**
   * Used as the OkGo request tag, so cancelTag in onDestroy and onDownloadCancelClick can stop the
   * download started in downloadApk.
   */
  private static final String TAG = VersionUpdateDialog.class.getSimpleName();
  @Bind(R.id.tv_version_name) TextView mTvVersionName;
  @Bind(R.id.progress_layout) RelativeLayout mProgressLayout;
  @Bind(R.id.tv_progress_text) TextView mTvProgressText;
  @Bind(R.id.tv_apk_progress) ProgressBar mTvApkProgress;
  @Bind(R.id.tv_download_cancel) TextView mTvDownloadCancel;
  @Bind(R.id.tv_version_content) TextView mTvVersionContent;
  @Bind(R.id.double_btn_layout) LinearLayout mDoubleBtnLayout;
  @Bind(R.id.btn_download) Button mBtnDownload;
  @Bind(R.id.tv_apk_size) TextView mTvApkSize;
  @Bind(R.id.btn_force_download) TextView mBtnForceDownload;

  //是否强制更新
  boolean forceUpdate;
  /**
   * Created by showLoadingDialog when a download starts and dismissed on the first progress
   * update, on completion or on error.
   */
  LoadingDialog loadingDialog;

  UpdateVersionEntity versionEntity;
  /**
   * Includes the build version, so each release gets its own file; a build version of 42 gives
   * "mimapai42.apk".
   */
  String apkFileName;
  /**
   * May be null; the click handler checks for this, and isApkDownloaded treats the resulting
   * exception as "not downloaded".
   */
  File downloadDir;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //设置动画效果
    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    setContentView(R.layout.dialog_version_update);
    ButterKnife.bind(this);
    setFinishOnTouchOutside(false);

    // The Activity must be launched with a "key_version" parcelable, as start does, because the
    // next line reads from it directly.
    versionEntity = getIntent().getParcelableExtra("key_version");
    forceUpdate = versionEntity.isForce_update();

    // Forced mode shows the single full-width button and optional mode shows the two-button row.
    // The download-cancel link stays hidden in both until showProgressLayout runs.
    if (forceUpdate) {
      mBtnForceDownload.setVisibility(View.VISIBLE);
      mDoubleBtnLayout.setVisibility(View.GONE);
      mTvDownloadCancel.setVisibility(View.GONE);
    } else {
      mBtnForceDownload.setVisibility(View.GONE);
      mDoubleBtnLayout.setVisibility(View.VISIBLE);
      mTvDownloadCancel.setVisibility(View.GONE);
    }

    mTvVersionName.setText(String.format(getString(R.string.lastest_version), versionEntity.getVersion()));
    mTvVersionContent.setText(versionEntity.getContent());
    downloadDir = FileUtil.getDownloadFilePath(App.getInstance());
    apkFileName = new StringBuffer().append("mimapai").append(String.valueOf(versionEntity.getBuild_version())).append(".apk").toString();
    // Labels the buttons "install" instead of "download" when a matching APK already sits in the
    // download directory.
    mBtnDownload.setText(isApkDownloaded() ? R.string.content_installation : R.string.content_download);
    mBtnForceDownload.setText(isApkDownloaded() ? R.string.content_installation : R.string.content_download);
  }

  /**
   * Reads the archive's package info from downloadDir/apkFileName and requires both a matching
   * package name and signatures. A missing or corrupt file, a null downloadDir or a lookup failure
   * all end up as false.
   */
  private boolean isApkDownloaded() {
    try {
      String filePath = downloadDir.getPath() + "/" + apkFileName;
      PackageInfo info = getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
      if (info != null && isSignedLikeInstalledApp(info)) {
        return true;//包名与签名一致
      }
      return false;
    } catch (Exception e) {
      return false;//文件被损坏
    }
  }

  private boolean isSignedLikeInstalledApp(PackageInfo archiveInfo) throws PackageManager.NameNotFoundException {
    if (!getPackageName().equals(archiveInfo.packageName) || archiveInfo.signatures == null) {
      return false;
    }
    PackageInfo installed = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
    if (installed.signatures == null) {
      return false;
    }
    // Comparing as sets makes the check independent of signature order and duplicates.
    return new HashSet<>(Arrays.asList(archiveInfo.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
  }

  @Override protected void onDestroy() {
    // Cancelling here stops a download whose callbacks would otherwise keep updating views of a
    // destroyed Activity.
    OkGo.getInstance().cancelTag(TAG);
    dismissLoadingDialog();
    EventBusHelper.post(new UpdateDialogClosedEvent());
    super.onDestroy();
  }

  @OnClick(R.id.tv_download_cancel) public void onDownloadCancelClick() {
    //取消下载
    OkGo.getInstance().cancelTag(TAG);
    onCancelClick();
  }

  /**
   * When shouldUpdateFromMarket is true, the store page for this package opens and the dialog
   * stays up. If no store app is installed, the ActivityNotFoundException is swallowed and nothing
   * happens.
   */
  @OnClick({ R.id.btn_download, R.id.btn_force_download }) public void onDownloadOrInstallClick() {
    if (!SessionManager.getInstance().shouldUpdateFromMarket()) {
      if (downloadDir == null) {
        ToastUtil.show(App.getInstance(), R.string.prompt_storage);
        return;
      }
      // Rechecked at click time, so an APK finished in an earlier session installs without
      // downloading again.
      if (isApkDownloaded()) {
        //安装
        installApk(downloadDir.getPath() + "/" + apkFileName);
      } else {
        //下载
        downloadApk(versionEntity.getUpdate_url(), downloadDir.getPath());
      }
    } else {
      Uri uri = Uri.parse("market://details?id=" + getPackageName());
      Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
      viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        startActivity(viewIntent);
      } catch (ActivityNotFoundException e) {
      }
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first press is handled; held-key repeats fall through to super.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      if (forceUpdate) {
        //强制更新返回键无效
        return false;
      }
      // In optional mode, back cancels any running download and closes the dialog.
      onDownloadCancelClick();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @OnClick(R.id.btn_close) public void onCancelClick() {
    finish();
    // Called after finish so the slide-out animation applies to this exit.
    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
  }

  /**
   * Shown after a successful download: the single button, now labelled install, appears even in
   * optional mode, and the two-button row stays hidden.
   */
  private void showIdleLayout() {
    mTvVersionName.setText(R.string.update_lastest_version);
    mTvVersionContent.setVisibility(View.VISIBLE);
    mProgressLayout.setVisibility(View.GONE);
    mDoubleBtnLayout.setVisibility(View.GONE);
    mBtnForceDownload.setVisibility(View.VISIBLE);
    mTvDownloadCancel.setVisibility(View.GONE);
  }

  private void showProgressLayout() {
    mTvVersionName.setText(R.string.update_lastest_version);
    mTvVersionContent.setVisibility(View.GONE);
    mProgressLayout.setVisibility(View.VISIBLE);
    mDoubleBtnLayout.setVisibility(View.GONE);
    mBtnForceDownload.setVisibility(View.GONE);
    // The cancel link appears only in optional mode, so a forced update cannot be aborted
    // mid-download.
    mTvDownloadCancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
  }

  public void showLoadingDialog() {
    // Guards against stacking a second spinner when onStart fires while one is already showing.
    if (loadingDialog != null && loadingDialog.isShowing()) return;
    loadingDialog = new LoadingDialog(VersionUpdateDialog.this);
    loadingDialog.show();
  }

  public void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
  }

  public static void start(Context context, UpdateVersionEntity versionEntity) {
    Intent intent = new Intent(context, VersionUpdateDialog.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("key_version", versionEntity);
    intent.putExtras(bundle);
    // NEW_TASK lets callers start the dialog from a non-Activity context such as the application.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * 下载
   */
  private void downloadApk(String url, String downloadDir) {
    GetRequest request = RequestFactory.get(url);
    request.tag(TAG)
        .execute(new FileCallback(downloadDir, apkFileName) {
          @Override public void onSuccess(Response<File> response) {
            try {
              String filePath = response.body().getPath();
              if (filePath != null) {
                // The file is validated again after it is written, because FileCallback saved it
                // to the same downloadDir/apkFileName path that isApkDownloaded reads. A
                // mismatched package or signature shows an error toast instead of installing.
                if (isApkDownloaded()) {
                  installApk(filePath);
                  mBtnDownload.setText(R.string.content_installation);
                  mBtnForceDownload.setText(R.string.content_installation);
                  showIdleLayout();
                } else {
                  ToastUtil.show(VersionUpdateDialog.this, R.string.version_update_error);
                }
              }
            } catch (Exception e) {
              ToastUtil.show(VersionUpdateDialog.this, R.string.version_update_error);
            }
            // Runs after both the success and the error-toast paths, so the spinner never outlives
            // the download.
            dismissLoadingDialog();
          }

          @Override public void onError(Response<File> response) {
            dismissLoadingDialog();
            ToastUtil.show(VersionUpdateDialog.this, R.string.version_update_error);
          }

          @Override public void onStart(Request<File, ? extends Request> request) {
            showLoadingDialog();
          }

          @Override public void downloadProgress(Progress progress) {
            dismissLoadingDialog();
            long downSize = progress.currentSize;
            long totalSize = progress.totalSize;
            showProgressLayout();
            // The long divisions truncate before rint. For example, 5,767,168 bytes becomes 5 and
            // is shown as "5.0M".
            String totalText = Math.rint(totalSize / 1024 / 1024) + "M";
            mTvApkSize.setText(totalText);
            // The bar uses raw byte counts for progress and max. With 2,883,584 of 5,767,168 bytes
            // downloaded, the text reads "50%".
            mTvApkProgress.setProgress((int) downSize);
            mTvApkProgress.setMax((int) totalSize);
            mTvProgressText.setText(Math.round(downSize * 100.f / totalSize) + "%");
          }
        });
  }

  /**
   * 版本安装
   */
  private void installApk(String filePath) {
    File file = new File(filePath);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // On API 24 and later, the installer gets a content URI from the "<package>.fileprovider"
    // authority plus a read grant. Older versions receive the plain file URI.
    if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
      Uri apkUri = FileProvider.getUriForFile(VersionUpdateDialog.this, App.getInstance().getPackageName() + ".fileprovider", file);//在AndroidManifest中的android:authorities值
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
    } else {
      intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    }
    startActivity(intent);
  }
}
