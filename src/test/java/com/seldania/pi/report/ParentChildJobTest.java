/*
 * Robolectric tests of choosing a child for the parent-child report against a StubServer with
 * people added to the signed-in account. Calculating with no child chosen gives a toast. A child
 * over twelve leads, through a prompt, to the character report with that child's friend id. A
 * child within 0-12 opens the parent-child report, which requests the report for that child and
 * shows it locked. A birthday computed from today checks the edge just under twelve.
 */
package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.feature.report.ParentChild.ui.activity.ChildSelectActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.report.ParentChildReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

/** Job 21: pick a child of 0-12 for the parent-child report; an older one is pointed to the character report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ParentChildJobTest {
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void pickChildThenReport() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        // Born in 2008, so over twelve, while the second person born mid-2020 is within 0-12.
        JSONObject older = PeopleRoutes.addPerson(server, account, "大宝", "20080101", 1, 1);
        JSONObject child = PeopleRoutes.addPerson(server, account, "小宝", "20200601", 2, 1);
        ChildSelectActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        // Nothing is chosen yet, so calculating gives the add-a-child toast and stays on this
        // screen.
        host.tap("tv_calculate");
        assertEquals("请添加孩子的信息", ShadowToast.getTextOfLatestToast());

        // Over twelve: the report is not for that child, the character report is offered instead.
        host.tap("first_person");
        host.tap("大宝");
        host.tap("tv_calculate");
        // The prompt's button is tapped by its text. The intent it starts carries the older
        // person's id as key_friend_id.
        host.tap("前往查看");
        assertTrue(host.activity() instanceof CharacterReportActivity);
        assertEquals(older.getString("id"), host.activity().getIntent().getStringExtra("key_friend_id"));
        host.back();

        // tv_change_one replaces the chosen child before calculating again.
        host.tap("tv_change_one");
        host.tap("小宝");
        host.tap("tv_calculate");
        assertTrue(host.activity() instanceof ParentChildReportActivity);
        // The report request names the chosen child by friend_id.
        assertEquals(child.getString("id"), server.lastRequest("/report/1.0/info/get").param("friend_id"));
        assertEquals("小宝", text("tv_nickname2"));
        assertTrue(host.find("lock_button_view").isShown());
    }

    /** A child some weeks short of twelve is still within 0-12 and gets the parent-child report. */
    @Test
    public void childJustUnderTwelveGetsTheReport() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        // Today minus twelve years plus thirty days. Run on 2024-03-10, that gives 20120409, so
        // the child turns twelve thirty days later. BASIC_ISO_DATE writes the yyyyMMdd form that
        // addPerson is given elsewhere.
        String birthday = LocalDate.now().minusYears(12).plusDays(30).format(DateTimeFormatter.BASIC_ISO_DATE);
        PeopleRoutes.addPerson(server, account, "大宝", birthday, 1, 1);
        ChildSelectActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        host.tap("first_person");
        host.tap("大宝");
        host.tap("tv_calculate");
        assertTrue(host.activity() instanceof ParentChildReportActivity);
    }

    private String text(String id) {
        return ((android.widget.TextView) host.find(id)).getText().toString();
    }
}
