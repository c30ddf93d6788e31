/*
 * Exercises the decode report screen for a signed-in user, reached through the home tile, through
 * a friend picked from the list, and through DecodeActivity.start. The name and master code on
 * screen are compared with LifeNumberUtil applied to the same birthday string, so the expected
 * values follow the app's own calculation. The last test replaces the reporter route's reply to
 * check the section layout when the suggestion text is missing.
 */
package com.seldania.pi.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.util.LifeNumberUtil;
import com.seldania.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DecodeTest {
    private final Host host = new Host();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        server = host.startServer();
        account = PeopleLogin.signIn(server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Job 11: the home's decode tile takes a new person (a name is required) and shows that person's report. */
    @Test
    public void decodesANewPerson() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("密码解读");
        host.tap("fl_birthday");
        // Confirming the picker without changing it keeps the default date, which the later check
        // shows is today.
        host.tap("btn_confirm");
        host.tap("btn_save");
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        // A missing name stops the save before any add request reaches the server.
        assertNull(server.lastRequest("/mine_friend/1.0/add"));
        host.type("et_note", "小明");
        host.tap("btn_save");
        // The event log is passed as the assertion message, so a failure shows which screens did
        // start.
        assertTrue(host.events.toString(), host.events.contains("started DecodeActivity"));
        // Formatted as yyyyMMdd to match the birthday string the server stored.
        String today = DateUtil.dateToString(new Date(), "yyyyMMdd");
        assertEquals(today, account.people.get(0).getString("birthday"));
        host.find("小明");
        // For example, if today is 20240501, the expected label is "主密码 " followed by
        // getMasterCode("20240501").
        host.find("主密码 " + LifeNumberUtil.getMasterCode(today));
    }

    /** A friend picked from my people list gets that friend's report. */
    @Test
    public void decodesAPickedFriend() {
        PeopleRoutes.addPerson(server, account, "阿朱", "19851120", 2, 1);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("密码解读");
        host.tap("change_friend_layout");
        host.tap("阿朱");
        // The picked friend's report uses that friend's birthday, not the user's.
        host.find("主密码 " + LifeNumberUtil.getMasterCode("19851120"));
    }

    /** My own report, from its start method. */
    @Test
    public void decodesMe() {
        DecodeActivity.start(RuntimeEnvironment.getApplication());
        host.launch(PeopleLogin.started());
        host.find("小π");
        // With no person passed, the report is the signed-in user's, whose master code is 3.
        host.find("主密码 3");
    }

    /** A report without a suggestion text but with words to mark still shows its six sections. */
    @Test
    public void showsTheSectionsWithoutASuggestionText() {
        // The reply has a suggestion title but no suggestion text, plus a special_text_map of
        // words to mark.
        server.route("/user/1.0/reporter", r -> StubServer.obj("nickname", "小π", "master_code", 3,
                "summary_title", "整体概述", "summary_description", Arrays.asList("3号人", "标签", "学习很快"),
                "suggestion_title", "建议", "special_text_map", StubServer.obj("学习", "学习")));
        DecodeActivity.start(RuntimeEnvironment.getApplication());
        host.launch(PeopleLogin.started());
        // All six sections are still built even though the suggestion text is missing.
        assertEquals(6, ((ViewGroup) host.find("report_container")).getChildCount());
    }
}
