/*
 * Shows a web page in a YouzanBrowser whose address and optional title arrive as the intent extras
 * key_url and key_title. onCreate binds the views, loads the page and registers three callbacks. A
 * download asks for confirmation and then hands its URL to another app with ACTION_VIEW. A browser
 * state event fills in the title, shows the close button and stops the refresh spinner, and
 * pull-to-refresh reloads the page. The back button and the hardware back key share one path that
 * steps back through page history before finishing the activity.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.DownloadListener;
import com.seldania.pi.R;
import com.seldania.pi.listener.ConfirmListener;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdkx5.YouzanBrowser;

public class YouZanActivity extends BaseActivity {

    @Bind(R.id.top_view)
    View mTopView;

    @Bind(R.id.view_browser)
    YouzanBrowser mWebView;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.btn_close)
    TextView mBtnClose;
    @Bind(R.id.stll_layout)
    SwipeRefreshLayout mRefreshLayout;
    private String url;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_zan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the bound fields below, which stay null until it
        // runs.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        // Either extra may be absent; an empty or missing title leaves the layout's text until the
        // state event supplies the page title.
        url = getIntent().getStringExtra("key_url");
        title = getIntent().getStringExtra("key_title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        mWebView.loadUrl(url);
        VdsAgent.loadUrl((View) mWebView, url);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                new AlertDialog.Builder()
                        .setTitle(R.string.webview_download_title)
                        .setMessage(R.string.webview_download_content)
                        .setPositiveButton(R.string.app_ok)
                        .setNegativeButton(R.string.app_cancel)
                        .setListener(new ConfirmListener() {

                            @Override
                            public void onConfirm() {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                            // Cancel takes no action, so the download is dropped.
                            @Override
                            public void onCancel() {

                            }
                        }).show(getSupportFragmentManager());
            }
        });
        mWebView.subscribe(new AbsStateEvent() {

            @Override
            public void call(Context context) {
                // A non-empty extra title wins over the page's title; with key_title absent the
                // bar shows whatever mWebView.getTitle() returns.
                mTvTitle.setText((TextUtils.isEmpty(title) ? mWebView.getTitle() : title));
                mBtnClose.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility((View) mBtnClose, View.VISIBLE);
                // Ends the spinner started by a pull-to-refresh, because the reload below has no
                // other completion hook in this class.
                mRefreshLayout.setRefreshing(false);
            }
        });
        mWebView.hideTopbar(false);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
            }
        });
    }

    @OnClick(R.id.ib_back)
    public void onBackClick() {
        // The null check covers calls after onDestroy has cleared mWebView; in that case the back
        // action just finishes.
        if (mWebView != null && mWebView.pageCanGoBack()) {
            mWebView.pageGoBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed, so the key-up still reaches the superclass;
        // returning true stops the default back handling, which would finish without stepping
        // through page history.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped, JavaScript is disabled and history and content are cleared before
        // destroy, so no page keeps loading or running script while the activity goes away;
        // nulling the field sends later onBackClick calls to the finish branch.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
