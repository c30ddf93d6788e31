// Stand-in for the Youzan shop view (com.youzan.androidsdkx5.YouzanBrowser; no registry serves it).
// The shop itself is a host, so this is a plain X5 WebView that opens the given page, goes back
// through its history, and calls the subscribed state event when a page has loaded.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.event.AbsStateEvent;

public class YouzanBrowser extends WebView {
    private AbsStateEvent stateEvent;
    private boolean hideTopbar;

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (stateEvent != null) {
                    stateEvent.call(getContext());
                }
            }
        });
    }

    public void subscribe(AbsStateEvent event) {
        stateEvent = event;
    }

    /** Kept only: the shop's own top bar belongs to the host's pages. */
    public void hideTopbar(boolean hide) {
        hideTopbar = hide;
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public void pageGoBack() {
        goBack();
    }
}
