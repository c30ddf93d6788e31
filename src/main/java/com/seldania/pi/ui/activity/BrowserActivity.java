/*
 * Hosts an X5 web view that loads the URL passed in the launching intent, keeps the header title
 * in step with the page, and offers sharing, image saving and file picking. onCreate sets up the
 * window and the loading layout. initWebView then reads the intent extras, builds the web view and
 * its clients, and starts the load, while loadNoticeTitle separately fetches a notice title for
 * sharing. The header title comes from the intent title when it is non-empty, otherwise from
 * webTitle, which is fed by onReceivedTitle or by page script through JsBridge and TitleHandler.
 * The back key and the header's back action both step back through web history before finishing.
 */
package com.seldania.pi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.util.Base64;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.seldania.pi.R;
import com.seldania.pi.api.NoticeApi;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.app.App;
import com.seldania.pi.base.GalleryBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.PathCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.feature.messageCenter.bean.NoticeActivityEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.DownloadService;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.ThirdPlatUtil;
import com.seldania.pi.util.X5WebView;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;

public class BrowserActivity extends GalleryBaseActivity {

    /**
     * Created in initWebView and set to null in onDestroy; getTitle, showSettingsDialog and
     * onNewIntent check it for null.
     */
    private X5WebView webView;
    /**
     * Address from the intent's key_url, replaced in onNewIntent; used as the share link and to
     * decide in onReceivedTitle whether page titles reach the header.
     */
    private String url = "";
    /**
     * Title from the intent's key_title, possibly null; when non-empty it takes precedence over
     * every page-supplied title in the header.
     */
    private String title = "";

    /**
     * The four bound views are assigned by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @Bind(R.id.headerlayout_browser)
    HeaderLayout mHlHeader;
    @Bind(R.id.rl_browser_parent)
    ViewGroup mViewParent;
    /**
     * Used only by dispatchTouchEvent to decide when the soft keyboard should be hidden.
     */
    @Bind(R.id.touch_view)
    EditText mTouchView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Delivered and then cleared in onActivityResult, either with the returned data URI or with
     * null on cancel.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Title of the root page of the web history; it is set only while the web view cannot go back.
     * It is the header fallback and the share fallback.
     */
    private String webTitle = "";
    /**
     * Created with the activity, so its messages run on the activity's main thread; JsBridge posts
     * to it instead of touching the header from a script callback.
     */
    private final TitleHandler titleHandler = new TitleHandler(this);

    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity in memory.
     */
    private static class TitleHandler extends Handler {
        private final WeakReference<BrowserActivity> activityRef;

        public TitleHandler(BrowserActivity activity) {
            this.activityRef = new WeakReference<BrowserActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BrowserActivity act = activityRef.get();
            // Only message code 0x64 is handled. For example, with title "" and webTitle "Sale",
            // the header shows "Sale".
            if (msg.what == 0x64) {
                act.mHlHeader.setTitle(TextUtils.isEmpty(act.title) ? act.webTitle : act.title);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ButterKnife.bind(this);

        // Requests hardware acceleration for the whole window before the web view is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        SessionManager.getInstance().setLastActive(0L);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        setupWindowFlags();

        // A retry shows the loading state again and reloads; onPageFinished hides it once the
        // reload completes.
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.showLoading();
                webView.reload();

            }
        });
        // The loading view stays up until onPageFinished, or the 600 ms guide timer, hides it and
        // reveals mViewParent.
        mEmptyLayout.showLoading();

        // Order matters: registerContextMenu registers webView, which exists only after
        // initWebView has built it.
        initWebView();
        loadNoticeTitle();
        registerContextMenu();
    }

    @Override
    protected int provideLayoutId() {
        // Turns immersive mode off as a side effect of supplying the layout id.
        setImmersiveEnabled(false);
        return R.layout.activity_browser;
    }

    /**
     * Everything web-related is wired here and must be in place before loadUrl at the end,
     * including both JavaScript objects, so the first page already sees them.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_from")) {
            String mFrom = intent.getStringExtra("key_from");
            // For these three sources a missing key_msg_id returns from the method here, before
            // the URL is read or the web view is created.
            switch (mFrom) {
                case "web_from_act":
                case "web_from_splash_ad":
                case "web_from_popup_ad":
                    if (!intent.hasExtra("key_msg_id")) {
                        return;
                    }

                    // The notice is marked as read only when a user is logged in and the message
                    // id is non-empty.
                    if (UserSession.getInstance().isLoggedIn()) {
                        String mMsgId = intent.getStringExtra("key_msg_id");
                        if (!TextUtils.isEmpty(mMsgId)) {
                            NoticeApi.markNoticeAsRead(mMsgId);
                        }
                    }
                    break;
                // For the guide source, the loading view is hidden after 600 ms whether or not the
                // page has finished loading.
                case "web_from_guide":
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEmptyLayout.hide();
                            mViewParent.setVisibility(View.VISIBLE);
                        }
                    }, 600L);
                    break;
            }
        }
        url = intent.getStringExtra("key_url");
        String mTitle = intent.getStringExtra("key_title");
        title = mTitle;
        // key_title may be null, so an empty header title is set explicitly in that case.
        if (TextUtils.isEmpty(mTitle)) {
            mHlHeader.setTitle("");
        } else {
            mHlHeader.setTitle(title);
        }

        // The web view is built in code and added to fill mViewParent in both directions.
        webView = new X5WebView(this, null);

        mViewParent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // onClose opens the share dialog for the current page; onBack goes through
        // showSettingsDialog exactly like the hardware back key.
        mHlHeader.setListener(new BackCallback() {
            @Override
            public void onClose() {
                String shareTitle;
                // noticeTitle is filled asynchronously by loadNoticeTitle and can still be null
                // here, in which case webTitle is used.
                if (TextUtils.isEmpty(noticeTitle)) {
                    shareTitle = webTitle;
                } else {
                    shareTitle = noticeTitle;
                }

                String shareDesc = getString(R.string.share_act_web_notice);

                ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
                shareInfoEntity.setSina_title(shareTitle);
                // The Sina description joins the title and the link directly; QQ and WeChat
                // instead get the fixed string shareDesc.
                shareInfoEntity.setSina_description(shareTitle + url);
                shareInfoEntity.setSina_link(url);
                shareInfoEntity.setQq_title(shareTitle);
                shareInfoEntity.setQq_description(shareDesc);
                shareInfoEntity.setQq_link(url);
                shareInfoEntity.setWeixin_title(shareTitle);
                shareInfoEntity.setWeixin_description(shareDesc);
                shareInfoEntity.setWeixin_link(url);


                Bundle bundle = new Bundle();
                // The same value 6 is reported back to the page as the platform in
                // onShareAppBridge after a successful share.
                bundle.putInt("share_type", 6);
                CommonShareDialog shareDialog = new CommonShareDialog();
                shareDialog.setArguments(bundle);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setShareInfo(shareInfoEntity);
                // All five share targets use the same SHARE_TYPE_MULTI mode.
                shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
                shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
                shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_MULTI);
                shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
                shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
                shareDialog.setShareEntity(shareEntity);

                // Of these callbacks, only success does anything: it notifies the page by calling
                // its onShareAppBridge function.
                shareDialog.setClickCallback(new ShareAdapter() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public ShareEntity getShareEntity() {
                        return null;
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void success() {
                        // The script's return value is ignored; the empty ValueCallback only
                        // satisfies the signature.
                        webView.evaluateJavascript("javascript:onShareAppBridge({'platform' : 6})", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });

                    }
                });
                shareDialog.show(getSupportFragmentManager(), "share");
            }

            @Override
            public void onBack() {
                showSettingsDialog();
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment scheme links are handed to an external app through ACTION_VIEW, and
                // returning true stops the web view from loading them. When WeChat is missing, a
                // toast is shown and default handling runs; when Alipay is missing, default
                // handling runs with no toast.
                if (url.startsWith("weixin://wap/pay?")) {
                    if (!ThirdPlatUtil.isWeixinAvilible(BrowserActivity.this)) {
                        ToastUtil.showCenter(BrowserActivity.this, R.string.no_wx);
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays://platformapi/startApp?")) {
                    if (!ThirdPlatUtil.isAliPayAvilible(BrowserActivity.this)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // All other URLs use the default handling, so they load inside this web view.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // On API 19 and above, a finished page triggers script that passes the page's
            // msg_title variable to androidObject.getTitle, which is JsBridge.getTitle.
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                mEmptyLayout.hide();
                mViewParent.setVisibility(View.VISIBLE);

                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript("javascript:window.androidObject.getTitle(msg_title)", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });

        // The three fields are per-client state for full-screen custom views; onShowCustomView
        // leaves them unset.
        webView.setWebChromeClient(new WebChromeClient() {
            View customView;
            View originalContainer;
            IX5WebChromeClient.CustomViewCallback customViewCallback;

            // The callback is notified at most once because it is cleared right after use. The
            // view swap runs only when customView is set.
            @Override
            public void onHideCustomView() {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if (customView != null) {
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(originalContainer);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            // The base class image picker is used instead of the chooser parameters. The chosen
            // path goes back as a one-element file URI array, and returning true tells the web
            // view the request is being handled.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<android.net.Uri[]> callback,
                                             FileChooserParams fileChooserParams) {
                selectImage(-1, -1, new PathCallback() {
                    @Override
                    public void onPathSelected(String path) {
                        Uri uri = Uri.fromFile(new File(path));
                        if (callback != null)
                            callback.onReceiveValue(new Uri[]{uri});
                    }
                });
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
            }

            // The title parameter shadows the field, hence BrowserActivity.this.title below. A
            // title containing "404 Not Found" stops the load and clears the view.
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);

                if (!TextUtils.isEmpty(title) && title.indexOf("404 Not Found") != -1) {
                    webView.stopLoading();
                    webView.clearView();
                }

                // url here is the activity field, not the page's address. Titles are applied only
                // when that field is non-empty and not on a weixin.qq host.
                if (!(TextUtils.isEmpty(url))
                        &&
                        !(url.startsWith("https://mp.weixin.qq")
                                || url.startsWith("http://mp.weixin.qq")
                                || url.startsWith("mp.weixin.qq")
                                || url.startsWith("weixin.qq")
                        )
                        ) {
                    // webTitle is recorded only at the root of history. For example, with intent
                    // title "" and root page title "Home", both webTitle and the header become
                    // "Home".
                    if (!webView.canGoBack()) {
                        webTitle = title;
                    }
                    mHlHeader.setTitle(!(TextUtils.isEmpty(BrowserActivity.this.title)) ? BrowserActivity.this.title : title);
                }


                Intent intent = getIntent();
                String mFrom = intent.getStringExtra("key_from");
                // Any of the four listed sources gives key 0 to 3 and shows the share icon in the
                // header; other sources, or none, leave the header unchanged.
                int key = -1;
                if (!TextUtils.isEmpty(mFrom)) {
                    switch (mFrom) {
                        case "web_from_act":
                            key = 0;
                            break;
                        case "web_from_xiaoxuan":
                            key = 1;
                            break;
                        case "web_from_splash_ad":
                            key = 2;
                            break;
                        case "web_from_popup_ad":
                            key = 3;
                            break;
                    }
                    if (key != -1 && (key == 0 || key == 1 || key == 2 || key == 3)) {
                        mHlHeader.setHeaderRightBg(R.mipmap.icon_more_share);
                    }
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

            }
        });

        // Downloads are not done inside the browser. A dialog is shown, and only its callback's
        // onError opens the URL with ACTION_VIEW in a new task.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String s1, String s2, String s3, long l) {
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setTitleRes(R.string.cannot_download_tips);
                builder.setMessageRes(R.string.cannot_download_msg);
                builder.setOpenTextRes(R.string.open);
                builder.setCancelTextRes(R.string.cancel);
                builder.setCallback(new SimpleCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError() {
                        Uri uri = Uri.parse(downloadUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                builder.show(getSupportFragmentManager());
            }
        });

        // Cache, database and geolocation stores go in app-private directories from getDir with
        // mode 0. LOAD_NO_CACHE makes each load skip the HTTP cache.
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // androidObject exposes JsBridge.getTitle, and appObject exposes this activity's
        // getPlatform and finishAct.
        webView.addJavascriptInterface(new JsBridge(), "androidObject");
        webView.addJavascriptInterface(this, "appObject");
        webView.loadUrl(url);

        // createInstance must run before getInstance, which needs an existing instance; the sync
        // then pushes cookies.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * For the four notice sources with a non-empty key_msg_id, fetches the notice detail and keeps
     * its title for the share dialog. The subscription joins the activity's disposables, which
     * onDestroy releases. The key numbers differ from the mapping in onReceivedTitle but serve
     * only as a membership test.
     */
    private void loadNoticeTitle(){
        Intent intent = getIntent();
        if (getIntent().hasExtra("key_from")) {
            String mFrom = intent.getStringExtra("key_from");
            int key = -1;
            switch (mFrom) {
                case "web_from_act":
                    key = 0;
                    break;
                case "web_from_splash_ad":
                    key = 1;
                    break;
                case "web_from_popup_ad":
                    key = 2;
                    break;
                case "web_from_xiaoxuan":
                    key = 3;
                    break;
            }
            if (key != -1 && (key == 0 || key ==1 || key == 2 || key == 3)) {
                String mMsgId = intent.getStringExtra("key_msg_id");
                if (!TextUtils.isEmpty(mMsgId)) {
                    NoticeApi.getActivityNoticeDetail(mMsgId, new NObserver<NoticeActivityEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(NoticeActivityEntity noticeActivityEntity) {
                            if (noticeActivityEntity != null) {
                                noticeTitle = noticeActivityEntity.title;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Stays null until the notice request delivers a non-null entity.
     */
    private String noticeTitle;

    /**
     * Requires webView to be non-null, so it is called only after initWebView.
     */
    private void registerContextMenu() {
        registerForContextMenu(webView);
    }

    /**
     * On each ACTION_DOWN the keyboard is hidden when WindowUtil judges the touch to be outside
     * mTouchView. The event is always passed on to super afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (WindowUtil.isShouldHideKeyboard(mTouchView, event)) {
                WindowUtil.hideKeyboard(new WeakReference<EditText>(mTouchView),
                        new WeakReference<Context>(BrowserActivity.this));
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reached from page script as appObject.getPlatform(), so pages can branch on the host
     * platform.
     */
    @JavascriptInterface
    public String getPlatform() {
        return "android";
    }

    /**
     * Reached from page script as androidObject, including the call made in onPageFinished.
     */
    public class JsBridge {
        @JavascriptInterface
        public void getTitle(String messageTitle) {
            // A title is accepted only when it is non-empty and the view is at its history root;
            // the header update is posted to titleHandler.
            if (!(TextUtils.isEmpty(messageTitle))
                    && webView != null && !webView.canGoBack()) {
                BrowserActivity.this.webTitle = messageTitle;
                titleHandler.sendEmptyMessage(0x64);
            }
        }

    }

    /**
     * Lets a page close the browser through appObject.finishAct().
     */
    @JavascriptInterface
    public void finishAct() {
        finish();
    }

    /**
     * Only image hits, plain or inside a link, get the save item; getExtra supplies the image
     * address. Returning false from the click leaves normal menu handling in place.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

            menu.add(0, 1, 0, R.string.save_img).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    downloadWithPermission(hitTestResult.getExtra());
                    return false;
                }
            });
        }

    }

    /**
     * An OK result for request code 0 delivers the data URI, or null when there is no data. A
     * cancelled result delivers null for any request code, and any other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null != filePathCallback) {
                    Uri uri = null;
                    if (data != null && resultCode == RESULT_OK)
                        uri = data.getData();
                    filePathCallback.onReceiveValue(uri);
                    filePathCallback = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * requestEach emits one Permission. When granted, the image is saved. A denial with no
     * rationale to show leads to the settings dialog, and any other denial does nothing.
     */
    private void downloadWithPermission(String url) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    saveOrDownloadImage(url);
                } else {
                    if (!permission.shouldShowRequestPermissionRationale) {
                        showSettingDialog();
                    }
                }
            }
        });
    }

    /**
     * A data URI is split on commas and the second piece is decoded as Base64. For example,
     * "data:image/png;base64,xyz" gives "xyz". If there is no comma or the decode returns null, a
     * failure toast is shown instead.
     */
    private void saveOrDownloadImage(String url) {
        if (!URLUtil.isValidUrl(url) && url.startsWith("data:image")) {
            String[] split = url.split(",");
            if (split.length < 2) {
                ToastUtil.show(BrowserActivity.this, R.string.save_fail);
                return;
            }
            String base64 = split[1];
            byte[] bytes = Base64.decodeFast(base64);
            if (bytes == null) {
                ToastUtil.show(BrowserActivity.this, R.string.save_fail);
                return;
            }
            BitmapUtil.saveByteToGallery(BrowserActivity.this, bytes,
                    App.getInstance().getString(R.string.save_img_prefix)
                    , App.getInstance().getString(R.string.save_fail));
        } else {
            // Valid network URLs are handed to DownloadService with the image address and the
            // webview-image request type; anything else ends in a failure toast.
            if (URLUtil.isValidUrl(url)) {
                Intent intent = new Intent(BrowserActivity.this, DownloadService.class);
                Bundle bundle = new Bundle();
                bundle.putString("request_img_download", url);
                bundle.putString("request_type", JumpType.WEBVIEW_IMAGE_DOWNLOAD.getValue());
                intent.putExtras(bundle);
                startService(intent);
                return;
            }
            ToastUtil.show(BrowserActivity.this, R.string.save_fail);
        }
    }

    /**
     * Both callbacks finish the activity, and onError first opens the system settings screen for
     * this app.
     */
    private void showSettingDialog(){
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
        builder.setTitleRes(R.string.permission_tips);
        builder.setMessageRes(R.string.permission_rationale);
        builder.setOpenTextRes(R.string.permission_set);
        builder.setCancelTextRes(R.string.cancel);
        builder.setOpenColorRes(R.color.login_blue);
        builder.setCallback(new SimpleCallback() {
            @Override
            public void onStart() {
                super.onStart();
                finish();
            }

            @Override
            public void onError() {
                super.onError();
                DeviceUtil.OS.gotoSettingIntent(getApplicationContext());
                finish();
            }
        });

        builder.show(getSupportFragmentManager());
    }

    /**
     * Subscriptions are disposed first. The web view is then detached from its parent before it is
     * torn down, and the field is nulled so later null checks see it is gone.
     */
    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * The back key press is consumed here and routed through history navigation; other keys go to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showSettingsDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Goes back one page while the web history allows it, and finishes the activity otherwise.
     */
    public void showSettingsDialog() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * A new URL is loaded only when the intent, the web view and the intent's data are all
     * non-null. setIntent is not called, so getIntent() still returns the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (webView == null) {
            return;
        }

        if (intent.getData() == null) {
            return;
        }

        String mUrl = intent.getStringExtra("key_url");
        url = mUrl;
        webView.loadUrl(mUrl);
    }

    /**
     * 客户端内部打开浏览器
     */
    public static void launch(Context context, String url, String title) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the browser. With no key_from
        // set, there is no share icon and no notice title.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("key_url", url);
        // title可能为null
        intent.putExtra("key_title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 客户端内部打开浏览器
     */
    public static void launchWithMsgId(Context context, String url, String title, String msgId) {
        // Adds key_msg_id but no key_from, so initWebView and loadNoticeTitle skip the notice
        // handling.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("key_url", url);
        // title可能为null
        intent.putExtra("key_title", title);
        intent.putExtra("key_msg_id", msgId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 客户端内部打开浏览器
     */
    public static void launchWithFrom(Context context, String url, String title, String msgId, String from) {
        // key_from selects the notice, guide and share behaviour that initWebView, loadNoticeTitle
        // and onReceivedTitle read.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("key_url", url);
        // title可能为null
        intent.putExtra("key_title", title);
        intent.putExtra("key_msg_id", msgId);
        intent.putExtra("key_from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
}
