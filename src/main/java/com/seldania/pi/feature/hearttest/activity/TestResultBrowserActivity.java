/*
 * Shows a heart test result web page in a WebView and exports it as an A4 PDF in the Downloads
 * folder. onCreate binds the views and calls initData, which reads the intent extras, fixes the
 * PDF path and builds the WebView. When the page finishes loading, the header's save text appears.
 * Tapping it requests storage permission, and a grant leads to createPdf, which lays the page out
 * through the WebView's print adapter and, once layout finishes, calls writePdf to write into the
 * same file descriptor. pdfDescriptor, pageRanges, printAdapter and pdfFile carry state from
 * createPdf to writePdf, so writePdf depends on createPdf having run first.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.seldania.dx.proxy.ProxyBuilder;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.FileUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * describe: 测试结果浏览页面
 */
public class TestResultBrowserActivity extends BaseActivity {

    /**
     * The bound view fields are filled by the generated binder during ButterKnife.bind in onCreate
     * and are null before that call.
     */
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.view_parent)
    ViewGroup mViewParent;
    @Bind(R.id.iv_back_up)
    ImageView mIvBackUp;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Created in setupWebView rather than inflated from the layout, added to mViewParent, and
     * destroyed and nulled in onDestroy.
     */
    WebView webView;

    /**
     * Filled from the "key_url" and "key_title" extras in initData; getStringExtra returns null
     * for a missing extra, which replaces these empty defaults.
     */
    private String url = "";
    private String title = "";
    /**
     * Starts as the "key_heart_test_name" extra, then gets "_" and a MMddhhmmss timestamp appended
     * to form the PDF base name.
     */
    private String heartTestName = "";
    private WebSettings webSettings;
    /**
     * Full path of the export file, fixed once in initData and reused by every export until
     * onDestroy clears it.
     */
    private String pdfPath;
    /**
     * Opened in createPdf and written by writePdf; it is closed on the layout-failure path, the
     * IO-error path and after either write result.
     */
    private ParcelFileDescriptor pdfDescriptor;
    /**
     * The page range and print adapter are built in createPdf and read again in writePdf.
     */
    private PageRange[] pageRanges;
    private PrintDocumentAdapter printAdapter;
    /**
     * Set in createPdf; the write callback checks it for null because onDestroy clears it.
     */
    private File pdfFile;


    @Override
    protected int getLayoutId() {
        // Runs every time getLayoutId is called, turning immersive mode off for this screen.
        setImmersiveEnabled(false);
        return R.layout.activity_test_result_browser;
    }

    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("key_url");
        title = intent.getStringExtra("key_title");

        // A missing title shows as an empty header title rather than the text "null".
        mHlHeader.setTitle(TextUtils.isEmpty(title) ? "" : title);
        // The save-as-PDF header text is configured only on KitKat and above, the level where
        // WebView.createPrintDocumentAdapter exists; it starts hidden, and onPageFinished or
        // onProgressChanged at 100 shows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mHlHeader.setSkipText("保存为PDF");
            mHlHeader.setSkipTextColor(R.color.colorPrimary);
            mHlHeader.setSkipTextBold();
            mHlHeader.setSkipTextSize(14);
            View rightSkipTextView = mHlHeader.getRightSkipTextView();
            rightSkipTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rightSkipTextView, View.GONE);

        }
        // onClose starts the export through the permission request; onBack just finishes the
        // activity.
        mHlHeader.setListener(new BackCallback() {
            @Override
            public void onClose() {
                requestStoragePermission();
            }

            @Override
            public void onBack() {
                finish();
            }
        });
        heartTestName = intent.getStringExtra("key_heart_test_name");
        // For example, a name of "MBTI" becomes "MBTI_" followed by ten digits for month, day,
        // 12-hour hour, minute and second. A missing extra gives a name beginning "null_", because
        // string concatenation prints null.
        String dateStr = DateUtil.dateToString(new Date(), "MMddhhmmss");
        heartTestName = heartTestName + "_" + dateStr;
        String fileName = heartTestName + ".pdf";
        // The file goes into a fixed subfolder of the public Downloads directory on external
        // storage.
        String fileParentPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "mimapai" + File.separator;
        pdfPath = fileParentPath + fileName;
        File file = new File(pdfPath);
        // Any file with the same name is removed and an empty one is created here; createPdf
        // repeats the delete-and-create so each export starts from an empty file.
        if (file.exists()) {
            file.delete();
        }
        FileUtil.createFile(file);
        // setupWebView needs mViewParent bound, which onCreate ensures by calling ButterKnife.bind
        // before initData.
        setupWebView();

    }


    private void requestStoragePermission() {
        // requestEach emits one Permission per requested name, and here only
        // WRITE_EXTERNAL_STORAGE is requested.
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Granted starts the export. Denied with the rationale flag false, as
                        // after a permanent denial, opens the settings dialog. Denied with the
                        // flag true does nothing, so the next tap asks again.
                        if (permission.granted) {
                            createPdf();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showPermissionDialog();
                        }
                    }
                });
    }

    private void showPermissionDialog() {
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
        builder.setTitleRes(R.string.title_permission);
        builder.setMessageRes(R.string.message_permission);
        builder.setOpenTextRes(R.string.open);
        builder.setCancelTextRes(R.string.cancel);
        builder.setOpenColorRes(R.color.colorPrimary);
        // onStart only defers to the base class; onError sends the user to the system settings
        // through DeviceUtil so the permission can be granted there.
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

    private void setupWebView() {
        // The view fills mViewParent, but mViewParent is only made visible in onPageFinished.
        webView = new WebView(this, null);
        mViewParent.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient() {
            // Reveals the loaded page by hiding the empty layout and progress bar and showing the
            // back-to-top button and the save-as-PDF header text.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mEmptyLayout.hide();
                mViewParent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mViewParent, View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mProgressBar, View.GONE);
                mIvBackUp.setVisibility(View.VISIBLE);
                View rightSkipTextView = mHlHeader.getRightSkipTextView();
                rightSkipTextView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rightSkipTextView, View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            // At 100 percent the bar hides and the save text appears; any lower value shows the
            // bar and sets it to that percent. The VdsAgent start and end calls wrap the base
            // call.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mProgressBar, View.GONE);
                    View rightSkipTextView = mHlHeader.getRightSkipTextView();
                    rightSkipTextView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rightSkipTextView, View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mProgressBar, View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView, webChromeClient);

        webSettings = webView.getSettings();
        // A desktop browser string is appended to the default user agent instead of replacing it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; "
                + "Mozilla/5.0 (Linux; Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0");
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 设置支持缩放
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setSupportMultipleWindows(false); // 多窗口
        webSettings.setAppCacheEnabled(true); // 设置启用缓存
        webSettings.setGeolocationEnabled(true); // 启用地理定位
        // App cache, database and geolocation data go to private app directories from getDir,
        // which creates each directory if it is absent.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptEnabled(true); //设置支持Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 让JavaScript自动打开窗口，缺省为false，布尔值，容许JavaScript自动打开窗口
        webSettings.setDomStorageEnabled(true); // 设置开启DOM存储功能
        // LOAD_NO_CACHE sends every load to the network, so a retry reload fetches a fresh page.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowContentAccess(true); // 使用内置的内容提供器的内容访问。缺省值为true
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes AppObjectBridge to page JavaScript under the name appObject; this is only
        // reachable because JavaScript is enabled above.
        webView.addJavascriptInterface(new AppObjectBridge(), "appObject");
        // Loading starts here, and the empty layout keeps its loading state until onPageFinished
        // hides it.
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
    }

    /**
     * Lays out the web page as A4 pages and continues with writing the PDF.
     */
    private void createPdf() {
        // The loading indicator stays up until one of the layout or write callbacks, or a catch
        // block, dismisses it.
        showLoading();
        // Set before the callback proxies are built below, pointing the dexcache property at the
        // app's cache directory for the generated classes.
        System.setProperty("dexmaker.dexcache", getCacheDir().getPath());
        try {
            pdfFile = new File(pdfPath);
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            pdfFile.createNewFile();
            // Read-write descriptor on the fresh file; it is copied into a final local so the
            // anonymous handler can close this exact descriptor.
            pdfDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_WRITE);
            final ParcelFileDescriptor descriptor = pdfDescriptor;
            PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;
            // A4 paper with no margins, colour mode and a 500 by 500 dpi resolution; the same
            // attributes are passed to onLayout as both the old and the new attributes.
            PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(mediaSize)
                    .setResolution(new PrintAttributes.Resolution("id", PRINT_SERVICE, 500, 500))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            int printResolution = 500;
            // Converts the content height into a page index. With a content height of 3000 and
            // A4's height of 11690 mils, 3000 * 500 / 11690 is 128 in integer math, so pages 0 to
            // 128 are requested. The product is computed in int before the division.
            int finalHeight = (webView.getContentHeight() * printResolution / mediaSize.getHeightMils());
            pageRanges = new PageRange[]{new PageRange(0, finalHeight)};
            // The adapter calls run in the order onStart, onLayout, then onWrite, and onWrite is
            // only reached from writePdf after layout reports finished.
            printAdapter = webView.createPrintDocumentAdapter();
            printAdapter.onStart();
            printAdapter.onLayout(attributes,
                    attributes,
                    new CancellationSignal(),
                    createLayoutCallback(new InvocationHandler() {
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // onLayoutFinished continues to writePdf; any other callback, such as
                            // failure or cancellation, closes the descriptor, dismisses loading
                            // and shows a retry toast.
                            if (method.getName().equals("onLayoutFinished")) {
                                writePdf();
                            } else {
                                closeDescriptor(descriptor);
                                dismissLoading();
                                Toast toast = Toast.makeText(TestResultBrowserActivity.this, "导出失败,请重试", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                            // Every callback method is void, so null is returned.
                            return null;
                        }
                    }),
                    new Bundle());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dismissLoading();
            ToastUtil.show(App.getInstance(), "导出失败");
        } catch (IOException e) {
            e.printStackTrace();
            closeDescriptor(pdfDescriptor);
            dismissLoading();
            ToastUtil.show(App.getInstance(), "导出失败");
        }

    }

    /**
     * Null-safe close used on every exit path; a failed close is only logged.
     */
    private void closeDescriptor(ParcelFileDescriptor descriptor) {
        if (descriptor == null)
            return;
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the laid-out pages into the PDF file.
     *
     * @throws IOException if the write callback proxy cannot be created
     */
    private void writePdf() throws IOException {
        // Runs only on KitKat and above, matching the print adapter's availability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final ParcelFileDescriptor descriptor = pdfDescriptor;
            PrintDocumentAdapter.WriteResultCallback writeResultCallback =
                    createWriteCallback(new InvocationHandler() {

                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            // On success the file is announced to the media scanner so other apps
                            // can see it, the path is shown and loading is dismissed. Any other
                            // callback, such as failure or cancellation, shows a failure toast.
                            // Both branches then close the descriptor.
                            if (method.getName().equals("onWriteFinished")) {
                                // onDestroy clears pdfFile, so a write that finishes after the
                                // activity is gone returns here before the broadcast and toast.
                                if (pdfFile == null) {
                                    return null;
                                }
                                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.fromFile(pdfFile);
                                scanFileIntent.setData(contentUri);
                                sendBroadcast(scanFileIntent);
                                ToastUtil.show(App.getInstance(), "已保存至：" + pdfPath);
                                dismissLoading();
                            } else {
                                dismissLoading();
                                Toast toast = Toast.makeText(TestResultBrowserActivity.this, "导出失败", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                            closeDescriptor(descriptor);
                            return null;
                        }
                    });
            // Writes the page range computed in createPdf into the same descriptor that the layout
            // step used.
            printAdapter.onWrite(pageRanges,
                    descriptor,
                    new CancellationSignal(),
                    writeResultCallback);
        }
    }

    public class AppObjectBridge {

        @JavascriptInterface
        public void jumpToMBTITestPage(String goodsId) {
            // Returns early when ClickUtil reports a fast double click, so repeated calls do not
            // each open the question screen.
            if (ClickUtil.isFastDoubleClick()) return;
            HeartTestQuestionDescActivity.startWithGoodsId(TestResultBrowserActivity.this, goodsId);
        }
    }

    /**
     * Create a WriteResultCallback
     */
    public static PrintDocumentAdapter.WriteResultCallback createWriteCallback(InvocationHandler invocationHandler) throws IOException {
        // ProxyBuilder.forClass with a handler builds an instance of the callback type whose
        // method calls reach the handler; the IOException declared by build passes to the caller.
        Class classType = PrintDocumentAdapter.WriteResultCallback.class;
        ProxyBuilder proxyBuilder = ProxyBuilder.forClass(classType);
        proxyBuilder.handler(invocationHandler);
        return (PrintDocumentAdapter.WriteResultCallback) proxyBuilder.build();
    }

    /**
     * Create a LayoutResultCallback
     */
    public static PrintDocumentAdapter.LayoutResultCallback createLayoutCallback(InvocationHandler invocationHandler) throws IOException {
        // Built the same way as createWriteCallback, but for the layout callback type.
        Class classType = PrintDocumentAdapter.LayoutResultCallback.class;
        ProxyBuilder proxyBuilder = ProxyBuilder.forClass(classType);
        proxyBuilder.handler(invocationHandler);
        return (PrintDocumentAdapter.LayoutResultCallback) proxyBuilder.build();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Must come before initData and the listeners below, which all use the bound views.
        ButterKnife.bind(this);

        // Hardware acceleration is switched on for the window that hosts the WebView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        setupWindowFlags();
        initData();

        mIvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Scrolls the WebView back to its origin; the button only becomes visible in
                // onPageFinished.
                webView.scrollTo(0, 0);
            }
        });

        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Retry shows the loading state again and reloads, and onPageFinished hides it
                // when the reload completes.
                mEmptyLayout.showLoading();
                webView.reload();
            }
        });
        // Initial loading state, kept until onPageFinished hides the empty layout.
        mEmptyLayout.showLoading();
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        // The WebView is detached from its parent, stopped, has JavaScript disabled and its
        // history cleared before destroy. The export fields are nulled so a late write callback
        // finds pdfFile null.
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
            pdfPath = null;
            pdfDescriptor = null;
            pageRanges = null;
            printAdapter = null;
            pdfFile = null;
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled. createPdf runs when no entry in grantResults is
        // PERMISSION_DENIED, which is also the case when the array is empty.
        switch (requestCode) {
            case 101: {
                boolean isAllGranted = true;
                for (int resultCode : grantResults) {
                    if (resultCode == PackageManager.PERMISSION_DENIED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    createPdf();
                }
                break;
            }
        }
    }

    /**
     * Puts the three extras that initData reads back under the same keys; the url extra is the
     * page the WebView loads.
     */
    public static void start(Context context, String url, String title, String heartTestName) {
        Intent intent = new Intent(context, TestResultBrowserActivity.class);
        if (!(context instanceof Activity)) {
            //noinspection WrongConstant
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        intent.putExtra("key_heart_test_name", heartTestName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
