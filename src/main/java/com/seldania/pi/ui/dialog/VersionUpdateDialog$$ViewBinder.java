/*
 * Wires a VersionUpdateDialog to its layout: bind looks up each required view by id in source,
 * casts it into the matching field of target, and attaches click listeners that forward to the
 * dialog's handlers. unbind later clears those fields. bind must run after the layout is set and
 * before any field is read, and unbind drops the view references once the dialog is done with
 * them.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class VersionUpdateDialog$$ViewBinder<T extends VersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // absent, so every id used here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'mTvVersionName'");
    target.mTvVersionName = finder.castView(view, R.id.tv_version_name, "field 'mTvVersionName'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.tv_progress_text, "field 'mTvProgressText'");
    target.mTvProgressText = finder.castView(view, R.id.tv_progress_text, "field 'mTvProgressText'");
    view = finder.findRequiredView(source, R.id.tv_apk_progress, "field 'mTvApkProgress'");
    target.mTvApkProgress = finder.castView(view, R.id.tv_apk_progress, "field 'mTvApkProgress'");
    view = finder.findRequiredView(source, R.id.tv_download_cancel, "field 'mTvDownloadCancel' and method 'onDownloadCancelClick'");
    target.mTvDownloadCancel = finder.castView(view, R.id.tv_download_cancel, "field 'mTvDownloadCancel'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_content, "field 'mTvVersionContent'");
    target.mTvVersionContent = finder.castView(view, R.id.tv_version_content, "field 'mTvVersionContent'");
    view = finder.findRequiredView(source, R.id.double_btn_layout, "field 'mDoubleBtnLayout'");
    target.mDoubleBtnLayout = finder.castView(view, R.id.double_btn_layout, "field 'mDoubleBtnLayout'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onDownloadOrInstallClick'");
    target.mBtnDownload = finder.castView(view, R.id.btn_download, "field 'mBtnDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadOrInstallClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apk_size, "field 'mTvApkSize'");
    target.mTvApkSize = finder.castView(view, R.id.tv_apk_size, "field 'mTvApkSize'");
    // The two-button layout's download button and the forced-update button call the same handler,
    // which then chooses between downloading and installing.
    view = finder.findRequiredView(source, R.id.btn_force_download, "field 'mBtnForceDownload' and method 'onDownloadOrInstallClick'");
    target.mBtnForceDownload = finder.castView(view, R.id.btn_force_download, "field 'mBtnForceDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadOrInstallClick();
      }
    });
    // The close button only gets a listener; no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to the views.
    target.mTvVersionName = null;
    target.mProgressLayout = null;
    target.mTvProgressText = null;
    target.mTvApkProgress = null;
    target.mTvDownloadCancel = null;
    target.mTvVersionContent = null;
    target.mDoubleBtnLayout = null;
    target.mBtnDownload = null;
    target.mTvApkSize = null;
    target.mBtnForceDownload = null;
  }
}
