/*
 * Loads a fixed report page in a WebView built at runtime and saves it as an A4 PDF in a folder
 * under the public Downloads directory. The chain runs onCreate, preparePdfFile and setupWebView.
 * It continues with onPageFinished, printToPdf, the layout callback, writePdf and the write
 * callback, which announces the file to the media scanner and shows its path. The print callbacks
 * are generated at runtime with ProxyBuilder and dispatched by method name, and the steps share
 * the file, descriptor, page ranges and adapter through fields.
 */
package com.seldania.pi.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.dx.proxy.ProxyBuilder;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.hearttest.activity.HeartTestQuestionDescActivity;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.FileUtil;
import com.seldania.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Date;

public class BrowserToPdfDialog extends Activity {
    @Bind(R.id.framelayout_web_print)
    ViewGroup mViewParent;
    /**
     * Created in setupWebView and nulled in onDestroy, which releases the other export fields only
     * while this is non-null.
     */
    WebView webView;
    private String url = "";
    private String reportName = "";
    private File pdfFile;      //生成的PDF文件
    private String pdfPath;    //生成的PDF文件路径
    private ParcelFileDescriptor pdfDescriptor;     //PDF的文件描述符
    private PageRange[] pageRanges;     //需要生成到PDF文件的页面，此处是全部页面
    private PrintDocumentAdapter printAdapter;      //PDF打印适配器
    private WebSettings webSettings;              //WebView的设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
        setContentView(R.layout.activity_web_print);
        setFinishOnTouchOutside(false);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Binding must come before preparePdfFile, because setupWebView adds the WebView to
        // mViewParent.
        ButterKnife.bind(BrowserToPdfDialog.this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        preparePdfFile();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent and has JavaScript switched off before destroy()
        // is called.
        if(null != webView){
            ViewParent parent = webView.getParent();
            if(null != parent) {
                ((ViewGroup)parent).removeView(webView);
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

    /**
     * Request code 101 restarts the export only when no result is PERMISSION_DENIED; an empty
     * grantResults array leaves allGranted true and also starts printToPdf.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                boolean allGranted = true;
                for (int result: grantResults) {
                    if(result == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    printToPdf();
                }
            }
        }
    }

    /**
     * Fixes the URL and builds the file name from the "key_heart_test_name" extra plus a
     * timestamp. It then replaces any file at that path with an empty one and only afterwards sets
     * up the WebView, so pdfPath is ready before the page can finish loading.
     */
    private void preparePdfFile() {
        Intent intent = getIntent();
        url = "https://web.example/deep_report_new.html?userReportRecordId=REPORT_RECORD_ID&reportId=14-2021";
        reportName = intent.getStringExtra("key_heart_test_name");
        // The pattern gives ten digits for month, day, hour, minute and second; hh is the 12-hour
        // clock, so the name carries no AM/PM mark.
        String date = DateUtil.dateToString(new Date(),"MMddhhmmss");
        // A missing extra leaves reportName null, and string concatenation turns it into the text
        // "null" here.
        reportName = reportName + "_" + date;
        String reportFullName = reportName + ".pdf";
        String savePath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DOWNLOADS
                + File.separator + "demoapp" + File.separator;
        pdfPath = savePath + reportFullName;
        File file = new File(pdfPath);
        if (file.exists()) {
            file.delete();
        }
        FileUtil.createFile(file);
        setupWebView();
    }

    /**
     * Acts only on API 19 and above, where the print API exists; lower levels return without
     * writing. The descriptor is copied into a final local so that the callback closes the one
     * this write used, even if printToPdf later replaces the field.
     */
    private void writePdf() throws IOException {
        if(Build.VERSION.SDK_INT >= 19) {
            final ParcelFileDescriptor descriptor = this.pdfDescriptor;
            PrintDocumentAdapter.WriteResultCallback results = createWriteCallback(
                    new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // Any other method that reaches the proxy, such as a failure or cancellation
                    // callback, goes to the else branch.
                    if (method.getName().equals("onWriteFinished")) {       //文件写入成功的回调
                        // onDestroy can clear pdfFile before the write ends; the callback then
                        // returns without broadcasting.
                        if(pdfFile == null)
                            return null;
                        // The media scanner broadcast makes the new file show up for apps that
                        // browse shared media.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(pdfFile);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        ToastUtil.show(App.getInstance(), "已保存至：" + pdfPath);

                    } else {
                        Toast toast = Toast.makeText(BrowserToPdfDialog.this, "导出失败", Toast.LENGTH_SHORT);

                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    closeDescriptor(descriptor);
                    return null;
                }
            });

            // Writes the pages in pageRanges into the descriptor that printToPdf opened; the
            // result arrives through the proxy above.
            printAdapter.onWrite(this.pageRanges,
                    descriptor, new CancellationSignal(), results);
        }
    }

    /**
     * Needs mViewParent bound and url set. Loading starts last, after all settings and the
     * "appObject" bridge are in place, so the first page load already sees them.
     */
    private void setupWebView(){
        webView = new WebView(this, null);
        mViewParent.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load starts a new export, which deletes and recreates the file at
                // pdfPath.
                printToPdf();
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
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);
        webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Appends a desktop browser string to the WebView's own user agent instead of replacing
        // it.
        webSettings.setUserAgentString(userAgent+"; Mozilla/5.0 (Linux; Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0");
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation data go to private app directories that getDir creates
        // with mode 0.
        webSettings.setAppCachePath(getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP content inside an HTTPS page is blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Page scripts reach JsBridge through the global name appObject.
        webView.addJavascriptInterface(new JsBridge(), "appObject");
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
    }

    /**
     * 核心功能：导出PDF
     */
    private void printToPdf() {
        // Sets the dexmaker.dexcache system property to the app cache directory before
        // createLayoutCallback builds its proxy below.
        System.setProperty("dexmaker.dexcache",getCacheDir().getPath());
        try {
            //创建PDF文件
            pdfFile = new File(pdfPath);
            // Deletes whatever preparePdfFile or an earlier export left, so each run writes into
            // an empty file.
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            pdfFile.createNewFile();        //成功创建一个空文件
            //创建PDF文件的文件描述符
            pdfDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_WRITE);     //关联文件和文件描述符
            // Final copy so that the layout callback closes this run's descriptor even if a later
            // run replaces pdfDescriptor.
            final ParcelFileDescriptor descriptor = pdfDescriptor;
            //设置PDF打印文件配置
            PrintAttributes printAttributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)     //设置PDF页面的尺寸A4
                    .setResolution(new PrintAttributes.Resolution("id", "print", 500, 500))       //设置dpi
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)      //设置外边框
                    .build();
            //设置PDF页面范围
            float height = webView.getContentHeight()*500/printAttributes.getMediaSize().getHeightMils();
            // Content height times 500 dpi divided by the A4 height of 11690 mils, in integer math
            // before the float conversion. For example, a content height of 5000 gives 2,500,000 /
            // 11690 = 213, so pages 0 to 213 are requested.
            pageRanges = new PageRange[]{new PageRange(0, (int)height)};

            // The adapter is driven directly through onStart, onLayout and later onWrite, with no
            // system print dialog shown.
            printAdapter = webView.createPrintDocumentAdapter();    //创建新的适配器
            //启动PDF文件打印
            printAdapter.onStart();
            //根据PDF的其他配置信息设置打印内容布局
            printAdapter.onLayout(printAttributes, printAttributes, new CancellationSignal(), createLayoutCallback(new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // writePdf can throw IOException, which invoke passes on through its throws
                    // Throwable clause.
                    if (method.getName().equals("onLayoutFinished")) {
                        writePdf();
                    } else {
                        closeDescriptor(descriptor);
                        Toast toast = Toast.makeText(BrowserToPdfDialog.this, "导出失败,请重试", Toast.LENGTH_SHORT);

                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    return null;
                }
            }), new Bundle());
        } catch (FileNotFoundException e) {
            // FileNotFoundException comes from ParcelFileDescriptor.open and is caught before the
            // broader IOException; both show the same failure toast.
            e.printStackTrace();
            ToastUtil.show(App.getInstance(), "导出失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(App.getInstance(), "导出失败");
        }
    }

    /**
     * Skips a null descriptor and only logs a close error, because it runs inside callbacks that
     * have no caller to report to.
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
     * Builds a subclass of the callback at runtime through ProxyBuilder, with each callback method
     * routed to the handler's invoke along with its name and arguments; build() can throw
     * IOException.
     */
    public static PrintDocumentAdapter.WriteResultCallback createWriteCallback(InvocationHandler handler)
            throws IOException {
        ProxyBuilder<PrintDocumentAdapter.WriteResultCallback> builder = ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback.class);
        builder.handler(handler);
        return builder.build();
    }

    /**
     * Does the same as createWriteCallback, for the layout result callback that printToPdf uses.
     */
    public static PrintDocumentAdapter.LayoutResultCallback createLayoutCallback(InvocationHandler handler)
            throws IOException {
        ProxyBuilder<PrintDocumentAdapter.LayoutResultCallback> builder = ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback.class);
        builder.handler(handler);
        return builder.build();
    }

    public class JsBridge {
        @JavascriptInterface
        public void jumpToMBTITestPage(String goodsId) {
            if(ClickUtil.isFastDoubleClick()){
                return;
            }
            HeartTestQuestionDescActivity.startWithGoodsId(BrowserToPdfDialog.this, goodsId);
        }
    }
}
