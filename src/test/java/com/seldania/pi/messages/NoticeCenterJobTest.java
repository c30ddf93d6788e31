/*
 * Opens the message centre and its module lists for notices seeded on the stub server for a user
 * that setUp signs in. Each notice is added with a module code: "10" notices appear under the
 * system-message module and "7" notices under the good-morning/good-night module. Extra fields are
 * put on the object that addNotice returns before any screen is opened, and the screens then show
 * them. tearDown closes the host and clears the process-wide UserSession, so no test inherits
 * another test's sign-in.
 */
package com.seldania.pi.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.feature.messageCenter.activity.NoticeCenterActivity;
import com.seldania.pi.feature.messageCenter.activity.NoticeDetailActivity;
import com.seldania.pi.feature.messageCenter.activity.NoticeGoodDayNightActivity;
import com.seldania.pi.feature.messageCenter.activity.NoticeListActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Account;
import stubserver.StubServer;

/** Job 46: the message centre from the home's top bar, a module's notices, a notice's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeCenterJobTest {
    private final Host host = new Host();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        server = host.startServer();
        account = SignedIn.user(server);
    }

    @After
    public void tearDown() {
        host.close();
        // UserSession is a singleton, so without this the token set in setUp would still be there
        // in the next test.
        UserSession.getInstance().clear();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void homeCountOpensTheCentreAndReadingLowersIt() {
        server.addNotice(account, "10", "版本更新", "新版本已上线");
        // feedback_content is the text that the detail screen shows as the reply.
        server.addNotice(account, "10", "反馈已处理", "感谢你的反馈").put("feedback_content", "问题已修复");
        server.addNotice(account, "6", "有人回复了你", "说得好").put("module_type", "1");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // The top-bar label carries the unread count: three notices gives "消息 3".
        host.tap("消息 3");
        assertTrue(host.activity() instanceof NoticeCenterActivity);
        host.find("反馈已处理");
        host.tap("系统消息");
        assertTrue(host.activity() instanceof NoticeListActivity);
        host.find("版本更新");
        host.waitFor(600);
        host.tap("反馈已处理");
        assertTrue(host.activity() instanceof NoticeDetailActivity);
        assertEquals("感谢你的反馈", text("tv_detail"));
        assertEquals("问题已修复", text("tv_reply_content"));
        // The reply block is shown only because this notice has feedback_content.
        assertEquals(View.VISIBLE, host.find("ll_reply_layout").getVisibility());

        // Three backs return from the detail, the list and the centre to the home. The count then
        // falls from 3 to 1, so both system notices count as read while the module-6 reply stays
        // unread.
        host.back();
        host.back();
        host.back();
        host.find("消息 1");
    }

    @Test
    public void goodDayNightModuleOpensItsOwnList() {
        // An empty content is allowed here because this module shows one_words instead.
        JSONObject night = server.addNotice(account, "7", "晚安", "");
        night.put("one_words", "今天辛苦了");
        night.put("type", 2);
        NoticeCenterActivity.start(RuntimeEnvironment.getApplication());
        // The shadow application records the intent that start issued, and launching it brings up
        // the centre.
        host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        host.tap("早安晚安");

        assertTrue(host.activity() instanceof NoticeGoodDayNightActivity);
        host.find("今天辛苦了");
    }

    /** A reply given at half past noon shows its hour as 12, not 00. */
    @Test
    public void replyAtNoonKeepsItsHour() {
        // fluentPut returns the notice so the reply time can be chained on.
        server.addNotice(account, "10", "反馈已处理", "感谢你的反馈").fluentPut("feedback_content", "问题已修复")
                .put("feedback_time", "2024-05-01 12:30:00");
        NoticeCenterActivity.start(RuntimeEnvironment.getApplication());
        host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        host.tap("系统消息");
        host.waitFor(600);
        host.tap("反馈已处理");

        // The seconds are dropped, and the hour must stay 12.
        assertEquals("2024-05-01 12:30", text("tv_reply_time"));
    }
}
