/*
 * Robolectric tests of BrowserActivity with a signed-in account on a StubServer; setUp and
 * tearDown frame both. engine digs the platform WebView out of the X5 view in rl_browser_parent.
 * pageLoaded feeds it the title and page-finished callbacks a real engine would send, and then
 * settles. One test opens a notice's page from the notice center, checks the load and the read
 * mark, then calls the page bridge object's methods. The other opens a page directly and tries
 * sharing to apps that are not installed.
 */
package com.seldania.pi.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.feature.messageCenter.activity.NoticeCenterActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.messages.SignedIn;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.util.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.Account;
import stubserver.StubServer;

/**
 * Job 50: an activity notice opens its page of the server in BrowserActivity; the page's script
 * calls the app's bridge objects. No web engine runs here, so the test plays the engine's part: it
 * reports the page loaded and makes the calls the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowserJobTest {
    private final Host host = new Host();
    /**
     * The Robolectric application, used to start activities and read the intents they recorded.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        server = host.startServer();
        account = SignedIn.user(server);
    }

    @After
    public void tearDown() {
        // UserSession is a singleton, so it is cleared here or the signed-in user would carry into
        // the next test.
        host.close();
        UserSession.getInstance().clear();
    }

    /** The system web view that the X5 view runs on here (no X5 core is installed). */
    private WebView engine() {
        // The X5 view must be the first child. The lookup runs on each call, so it follows
        // whatever browser activity is current.
        ViewGroup parent = (ViewGroup) host.find("rl_browser_parent");
        return (WebView) ((X5WebView) parent.getChildAt(0)).getView();
    }

    /** What the engine reports once it loaded the page: its title, then the page finished. */
    private void pageLoaded(String url, String title) {
        // Title before finish, in the order an engine reports them. settle then runs what those
        // callbacks posted.
        ShadowWebView engine = shadowOf(engine());
        engine.getWebChromeClient().onReceivedTitle(engine(), title);
        engine.getWebViewClient().onPageFinished(engine(), url);
        host.settle();
    }

    @Test
    public void activityNoticeOpensItsPageAndTheBridgeAnswers() throws Exception {
        server.setPage("summer.html", "夏日活动", "七月每天签到领积分");
        JSONObject notice = server.addNotice(account, "20", "夏日活动", "");
        // The link is set after addNotice, so tapping the notice opens this page.
        notice.put("link", server.pageUrl("summer.html"));
        NoticeCenterActivity.start(app);
        host.launch(shadowOf(app).getNextStartedActivity());
        host.tap("活动通知");
        host.tap("iv_image");

        assertTrue(host.activity() instanceof BrowserActivity);
        assertEquals(server.pageUrl("summer.html"), shadowOf(engine()).getLastLoadedUrl());
        // Opening the notice also sends the read request, whose path is MSG_READ followed by the
        // notice id.
        assertNotNull(server.lastRequest(ApiUrls.MSG_READ + notice.getString("id")));
        pageLoaded(server.pageUrl("summer.html"), "夏日活动");
        // Only after the finished callback does the browser show and the empty layout hide.
        assertEquals(View.VISIBLE, host.find("rl_browser_parent").getVisibility());
        assertEquals(View.GONE, host.find("empty_layout").getVisibility());

        // The object registered under appObject is the activity itself, so its methods are called
        // as a page script would call them.
        BrowserActivity bridge = (BrowserActivity) shadowOf(engine()).getJavascriptInterface("appObject");
        assertEquals("android", bridge.getPlatform());
        // A page script calls the bridge from off the main thread, so finishAct runs on its own
        // thread. join waits for it, and settle runs what it posted to the main thread.
        Thread script = new Thread(bridge::finishAct);
        script.start();
        script.join();
        host.settle();
        assertFalse(host.activity() instanceof BrowserActivity);
    }

    @Test
    public void sharingThePageToWeChatOrWeiboWithoutTheAppKeepsTheSheet() {
        server.setPage("summer.html", "夏日活动", "七月每天签到领积分");
        JSONObject notice = server.addNotice(account, "20", "夏日活动", "");
        BrowserActivity.launchWithFrom(app, server.pageUrl("summer.html"), "夏日活动", notice.getString("id"), "web_from_act");
        host.launch(shadowOf(app).getNextStartedActivity());
        pageLoaded(server.pageUrl("summer.html"), "夏日活动");
        host.tap("header_right_img_btn");
        host.tap("rl_wx");

        assertEquals("微信版本过低或未安装", ShadowToast.getTextOfLatestToast());
        host.tap("rl_wb");
        assertEquals("微博未安装", ShadowToast.getTextOfLatestToast());
        // Looked up only to show that the share sheet is still there after both refusals.
        host.find("rl_q_zone");
    }
}
