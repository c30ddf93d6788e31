/*
 * Tests the list of bought reports for 小明. Each test seeds reports 10 and 11, or only 10, for 小明
 * himself and opens MyBoughtReportActivity from the intent it built. It then works the list:
 * groups show report titles, a group opens to the people it was bought for, and a long press on a
 * row deletes after confirming. The stub account's reports list shows what the server still keeps.
 */
package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MyBoughtReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Account;
import stubserver.ReportRoutes;
import stubserver.StubServer;

/** Job 25: the bought reports, grouped by report; one opens, one is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BoughtReportsJobTest {
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void listOpenAndDelete() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        // The person a report is for: 小明 himself, keyed by the account's uid.
        JSONObject self = StubServer.obj("id", account.uid, "name", "小明", "birthday", "19900315");
        // Report 10 is listed as 性格深度剖析 and 11 as 个人流年运势, as the deletion below shows.
        ReportRoutes.addReport(server, account, "10", self, null);
        ReportRoutes.addReport(server, account, "11", self, null);
        MyBoughtReportActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        assertTrue(host.find("性格深度剖析").isShown());
        assertTrue(host.find("个人流年运势").isShown());

        // A group opens to the people it was bought for; a row opens that report as bought.
        host.tap("性格深度剖析");
        host.tap("小明");
        assertTrue(host.activity() instanceof CharacterReportActivity);
        // The report page is told it was opened from a bought report through key_from_bought.
        assertTrue(host.activity().getIntent().getBooleanExtra("key_from_bought", false));
        host.back();

        // A long press asks before deleting; the server forgets the record and the group goes.
        ((View) host.find("main_item_view").getParent()).performLongClick();
        host.settle();
        // btn_open confirms the deletion.
        host.tap("btn_open");
        assertEquals(1, account.reports.size());
        assertEquals("11", account.reports.get(0).getString("goods_report_id"));
        assertTrue(host.find("个人流年运势").isShown());
        // One group is left in the list.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) host.find("recyclerView")).getAdapter().getItemCount());
    }

    @Test
    public void deletingTheLastReportShowsTheEmptyList() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        ReportRoutes.addReport(server, account, "10", StubServer.obj("id", account.uid, "name", "小明", "birthday", "19900315"), null);
        MyBoughtReportActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        host.tap("性格深度剖析");
        ((View) host.find("main_item_view").getParent()).performLongClick();
        host.settle();
        host.tap("btn_open");
        assertTrue(account.reports.isEmpty());
        // With no report left, the list shows its empty text.
        assertTrue(host.find("还没有已购的深度报告").isShown());
    }
}
