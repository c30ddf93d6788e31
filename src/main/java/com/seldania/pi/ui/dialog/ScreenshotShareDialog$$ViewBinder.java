/*
 * Wires ScreenshotShareDialog to its layout. bind looks up each required view by id in source and
 * casts it into the matching target field. It gives the six action buttons a
 * DebouncingOnClickListener that forwards the clicked view to target.onBtnClick, which then
 * branches on the view id. unbind clears only the three view fields; the click listeners stay set
 * on their views.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class ScreenshotShareDialog$$ViewBinder<T extends ScreenshotShareDialog>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the id is absent from source, so
		// every id listed here must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.screenshot_image, "field 'mScreenshotImage'");
		target.mScreenshotImage = finder.castView(view, R.id.screenshot_image, "field 'mScreenshotImage'");
		view = finder.findRequiredView(source, R.id.iv_qr, "field 'mIvQr'");
		target.mIvQr = finder.castView(view, R.id.iv_qr, "field 'mIvQr'");
		view = finder.findRequiredView(source, R.id.cl_qr, "field 'mClQr'");
		target.mClQr = finder.castView(view, R.id.cl_qr, "field 'mClQr'");
		view = finder.findRequiredView(source, R.id.btn_share_weibo, "method 'onBtnClick'");
		// All six buttons share one handler; passing v on is what lets onBtnClick tell them apart
		// by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_share_wxcircle, "method 'onBtnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_share_wx, "method 'onBtnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_share_qq, "method 'onBtnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_save, "method 'onBtnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onBtnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnClick(v);
			}
		});
	}

	/**
	 * Only the view fields are cleared here; the listeners still hold target and are not removed
	 * from their views.
	 */
	@Override
	public void unbind(T target) {
		target.mScreenshotImage = null;
		target.mIvQr = null;
		target.mClQr = null;
	}
}
