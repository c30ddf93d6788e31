/*
 * Feeds push payloads to the app the way the push service would and follows the notifications they
 * raise. setUp signs a user in and launches the home before each test, and tearDown closes the
 * host and clears the session. The push helper wraps type, title, content and data into one JSON
 * string and returns every notification shown so far. The tests cover a system message opening its
 * notice detail, a page address opening the browser instead, and payloads that must raise nothing.
 */
package com.seldania.pi.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.feature.messageCenter.activity.NoticeDetailActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.Account;
import stubserver.StubServer;

/** Job 45: a push message reaches the app through the push service and its notification opens its target. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushJobTest {
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        server = host.startServer();
        account = SignedIn.user(server);
        host.launch(new Intent(app, MainActivity.class));
    }

    @After
    public void tearDown() {
        host.close();
        UserSession.getInstance().clear();
    }

    /** Hands the payload to the app as the push service does and answers the notifications it shows. */
    private List<Notification> push(String type, String title, String content, Object data) {
        // The data part travels as a JSON string nested inside the outer JSON, or as null when no
        // data is given.
        host.push(JSON.toJSONString(StubServer.obj("type", type, "title", title, "content", content,
                "data", data == null ? null : JSON.toJSONString(data))));
        // The list holds all notifications shown so far, not just the one from this push, so its
        // size keeps growing across pushes.
        return host.notifications();
    }

    @Test
    public void systemMessageOpensItsNoticeDetail() throws Exception {
        // The server's own notice id is sent as msg_id, so the detail opened from the notification
        // can load this notice.
        String id = server.addNotice(account, "10", "今晚系统维护", "23:00 至 24:00 暂停服务").getString("id");
        List<Notification> shown = push("3", "系统消息", "今晚系统维护", StubServer.obj("msg_id", id, "msg_name", "系统消息"));
        assertEquals(1, shown.size());
        assertEquals("今晚系统维护", shadowOf(shown.get(0)).getContentText());
        String next = server.addNotice(account, "10", "新版本上线", "请更新到最新版本").getString("id");
        // A second push adds a second notification rather than replacing the first: the count goes
        // from 1 to 2.
        assertEquals(2, push("3", "系统消息", "新版本上线", StubServer.obj("msg_id", next, "msg_name", "系统消息")).size());

        // The first notification is found by its content text, even though a newer one is also
        // showing.
        host.openNotification("今晚系统维护");
        assertTrue(host.activity() instanceof NoticeDetailActivity);
        assertEquals("今晚系统维护", ((TextView) host.find("tv_name")).getText().toString());
        assertEquals("23:00 至 24:00 暂停服务", ((TextView) host.find("tv_detail")).getText().toString());
    }

    @Test
    public void aPageAddressOpensThePageInsteadOfTheDetail() throws Exception {
        server.setPage("summer.html", "夏日活动", "活动详情");
        // Once h5_url is present, the notification opens that page and msg_id no longer decides
        // the target.
        push("3", "活动", "夏日活动开始了", StubServer.obj("msg_id", "1", "msg_name", "夏日活动", "h5_url", server.pageUrl("summer.html")));
        host.openNotification("夏日活动开始了");

        assertTrue(host.activity() instanceof BrowserActivity);
        // The browser receives the page address in its key_url extra.
        assertEquals(server.pageUrl("summer.html"), host.activity().getIntent().getStringExtra("key_url"));
    }

    @Test
    public void aMessageWithoutContentOrJsonShowsNothing() {
        // A message with an empty content raises no notification, even though it has a msg_id.
        assertEquals(0, push("3", "系统消息", "", StubServer.obj("msg_id", "1")).size());
        // A payload that is not JSON at all must also be dropped without a notification.
        host.push("不是JSON");
        assertEquals(0, host.notifications().size());
    }
}
