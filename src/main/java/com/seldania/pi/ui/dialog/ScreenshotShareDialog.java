/*
 * Shows a captured screenshot in a full-width, dialog-styled Activity and lets the user share it
 * to one of four platforms, save it to the gallery, or close. start passes the file path in the
 * "key_data" extra, and onCreate hands it to compressScreenshot. Its callback decodes the result,
 * trims the navigation bar when one is shown, sizes the preview and stores the bitmap in
 * screenshot. Until that happens, share and save clicks only show share_image_not_ready. Each
 * share or save merges screenshot with a capture of the QR layout, and the exits through
 * dismissDialog play the closing animation.
 */
package com.seldania.pi.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.luban.CompressionPredicate;
import com.seldania.luban.Luban;
import com.seldania.luban.OnCompressListener;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.share.listener.ShareListener;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 系统截屏分享对话框
 */

public class ScreenshotShareDialog extends Activity {

	/**
	 * 截屏图片组件
	 */
	@Bind(R.id.screenshot_image)
	RoundedImageView mScreenshotImage;
	/**
	 * 截屏图片
	 */
	Bitmap screenshot;
	/**
	 * 二维码图片组件
	 */
	@Bind(R.id.iv_qr)
	ImageView mIvQr;
	/**
	 * 二维码布局
	 */
	@Bind(R.id.cl_qr)
	ConstraintLayout mClQr;
	/**
	 * 上下文
	 */
	Context context;

	@OnClick({R.id.btn_share_weibo, R.id.btn_share_wxcircle, R.id.btn_share_wx, R.id.btn_share_qq, R.id.btn_save, R.id.btn_cancel})
	public void onBtnClick(View view) {
		// Share buttons leave the double-click check to shareTo, while save does its own check
		// below before building the merged image.
		switch (view.getId()) {
			case R.id.btn_share_qq:
				shareTo(ShareUtil.PlateForm.TENCENT);
				break;
			case R.id.btn_share_weibo:
				shareTo(ShareUtil.PlateForm.WEIBO);
				break;
			case R.id.btn_share_wx:
				shareTo(ShareUtil.PlateForm.WEIXIN);
				break;
			case R.id.btn_share_wxcircle:
				shareTo(ShareUtil.PlateForm.WEIXIN_CIRCLE);
				break;
			case R.id.btn_save:
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				Bitmap bitmap = buildShareBitmap();
				if (bitmap == null) {
					ToastUtil.showCenter(context, R.string.share_image_not_ready);
					return;
				}
				BitmapUtil.saveToGallery(context, bitmap, App.getInstance().getString(R.string.screenshot_gallery_title), App.getInstance().getString(R.string.screenshot_gallery_desc));
				dismissDialog();
				break;
			case R.id.btn_cancel:
				dismissDialog();
				break;
		}
	}

	/**
	 * 创建分享图片
	 *
	 * @return Bitmap
	 */
	private Bitmap buildShareBitmap() {
		if (screenshot == null) {
			return null;
		}
		// 生成二维码图片
		Bitmap qrBitmap = ScreenUtil.shotView(mClQr);
		// The QR layout is captured as a bitmap via ScreenUtil.shotView; a null capture is treated
		// like a missing screenshot, and both callers then show the not-ready toast.
		if (qrBitmap == null) {
			return null;
		}
		return BitmapUtil.mergeBitmap(screenshot, qrBitmap);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the enter animation pair when this screen opens; dismissDialog reuses the same
		// pair on close.
		overridePendingTransition(R.anim.screenshot_share_enter, R.anim.screenshot_share_exit);
		setContentView(R.layout.dialog_screenshot_share);
		ButterKnife.bind(this);
		// Touching outside the window does not finish it, so only the buttons and the back key
		// close the screen.
		setFinishOnTouchOutside(false);
		// context is set before the QR load and the compression callback's adjustImageSize, both
		// of which read it.
		context = this;
		//获取传递的参数，并初始化
		String path = getIntent().getStringExtra("key_data");
		//加载压缩
		compressScreenshot(path);
		//初始化窗体
		Window window = getWindow();
		// The width is forced to MATCH_PARENT after setContentView so the dialog-styled window
		// spans the whole screen width.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		//加载二维码
		String qrImg = XYConfigUtil.getInstance().getUserConfig() != null
				? XYConfigUtil.getInstance().getUserConfig().getAutomatic_screenshot_qr_img() : "";
		ImageLoadUtil.displayRectImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(qrImg), mIvQr);
	}

	@Override
	protected void onDestroy() {
		// ShareUtil is reached through getInstance, so its recycle runs here before the activity
		// is torn down.
		ShareUtil.getInstance().recycle();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event acts, so a held key does not trigger twice; returning false
		// skips the superclass handling and leaves dismissDialog to close with the animation.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			dismissDialog();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 组件入口
	 *
	 * @param path 截屏文件路径
	 */
	public static void start(Context activity, String path) {
		Intent intent = new Intent(activity, ScreenshotShareDialog.class);
		Bundle bundle = new Bundle();
		bundle.putString("key_data", path);
		// NEW_TASK lets start be called with any Context, such as an application context, not only
		// an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 * 分享逻辑
	 *
	 * @param platForm 平台
	 */
	public void shareTo(ShareUtil.PlateForm platForm) {
		// Rapid repeat taps are dropped so several images are not built and sent at once.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		Bitmap bitmap = buildShareBitmap();
		if (bitmap == null) {
			ToastUtil.showCenter(context, R.string.share_image_not_ready);
			return;
		}
		ShareEntity shareEntity = new ShareEntity();
		shareEntity.setImgBitmap(bitmap);
		// The entity carries the bitmap directly and marks the image type for every platform
		// field, so the platForm argument alone decides where it goes.
		shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_BITMAP);
		shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
		shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
		shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
		shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
		shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
		// Results come back through ActivityShareListener, which closes this screen on success,
		// failure or cancel.
		ShareUtil.getInstance().share(context, shareEntity, platForm, new ActivityShareListener(this));
	}

	/**
	 * 压缩截屏内容
	 *
	 * @param screenshotPath 被压缩的截屏
	 */
	private void compressScreenshot(String screenshotPath) {
		// The callbacks below are the only place where screenshot is assigned.
		Luban.with(ScreenshotShareDialog.this)
				.load(screenshotPath)
				.ignoreBy(100)
				.filter(new CompressionPredicate() {
					@Override
					public boolean apply(String path) {
						return true;
					}
				})
				.setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(File file) {
						if (file == null) {
							// A missing or undecodable file finishes without the closing
							// animation, unlike onError, which goes through dismissDialog.
							finish();
							return;
						}
						screenshot = BitmapFactory.decodeFile(file.toString());
						if (screenshot == null) {
							finish();
							return;
						}
						// When a navigation bar is shown, its height is cut from the bitmap so the
						// preview and shared image hold only screen content; the crop result
						// replaces screenshot, and a null result also finishes.
						if (ScreenUtils.isNavigationBarShow(ScreenshotShareDialog.this)) {
							int navBarHeight = ScreenUtils.getNavigationBarHeight(ScreenshotShareDialog.this);
							screenshot = BitmapUtil.cropScreenshotNavBitmap(screenshot, navBarHeight);
							if (screenshot == null) {
								finish();
								return;
							}
							adjustImageSize(screenshot);
							mScreenshotImage.setImageBitmap(screenshot);
						} else {
							adjustImageSize(screenshot);
							mScreenshotImage.setImageBitmap(screenshot);
						}
					}

					@Override
					public void onError(Throwable e) {
						dismissDialog();
					}
				}).launch();
	}

	/**
	 * 设置imageView的尺寸
	 *
	 * @param screenshot 截屏图片
	 */
	private void adjustImageSize(Bitmap screenshot) {
		int shotH = screenshot.getHeight();
		int shotW = screenshot.getWidth();
		// The preview height is the screenshot height minus 290dp, and the width keeps ratio p.
		// For a 1080x1920 shot where 290dp is 870px, H is 1050; with p at 0.5625 the width is
		// (int) 590.625 = 590.
		int H = shotH - ScreenUtils.dp2px(context, 290);
		double p = ArithUtil.div(shotW, shotH);
		// The cast requires mScreenshotImage to sit directly inside a RelativeLayout in the
		// layout.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScreenshotImage.getLayoutParams();
		lp.height = H;
		lp.width = (int) (H * p);
		mScreenshotImage.setLayoutParams(lp);
	}

	/**
	 * 弹出动画消失
	 */
	private void dismissDialog() {
		finish();
		// Called after finish so the animation pair applies to the closing transition.
		overridePendingTransition(R.anim.screenshot_share_enter, R.anim.screenshot_share_exit);
	}

	/**
	 * 分享回调
	 */
	private class ActivityShareListener extends ShareListener {
		/**
		 * A weak reference lets the activity be collected while a share is pending; each callback
		 * returns early once it is gone.
		 */
		private WeakReference activityRef;

		private ActivityShareListener(Activity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void closeLoadingDialog() {

		}

		@Override
		public void shareSuccess() {
			Activity activity = (Activity) activityRef.get();
			if (activity == null) {
				return;
			}
			ToastUtil.showCenter(context, R.string.share_done);
			dismissDialog();
		}

		@Override
		public void shareFailure(Exception e) {
			Activity activity = (Activity) activityRef.get();
			if (activity == null) {
				return;
			}
			ToastUtil.show(activity, e.getMessage());
			dismissDialog();
		}

		@Override
		public void shareCancel() {
			Activity activity = (Activity) activityRef.get();
			if (activity == null) {
				return;
			}
			ToastUtil.show(activity, activity.getResources().getString(R.string.share_canceled));
			dismissDialog();
		}

		@Override
		public void authSuccess(ThirdInfo thirdInfo, int platForm) {

		}
	}
}
