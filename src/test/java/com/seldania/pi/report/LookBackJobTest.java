/*
 * Robolectric tests of the year look-back screens against a StubServer, signed in through
 * ReportUser. One follows the 2020 look-back to a year report and checks that the same report id
 * reaches both the intent and the server request. The other makes the 2019 history route throw so
 * the screen falls back to its failure view.
 */
package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldania.pi.feature.report.LookBack2020.LookBack2019Activity;
import com.seldania.pi.feature.report.LookBack2020.LookBack2020Activity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Fail;
import stubserver.StubServer;

/** Job 23: the 2020 look-back lists that year's reports and leads to one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LookBackJobTest {
    private final Host host = new Host();

    /**
     * Runs after each test, even a failing one, so the next test starts without this Host's server
     * or activities.
     */
    @After
    public void close() {
        host.close();
    }

    @Test
    public void lookBackLeadsToTheYearsReport() {
        StubServer server = host.startServer();
        ReportUser.signIn(server, "小明", "19900315");
        LookBack2020Activity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        // Entries are found by their shown text, which the look-back lists from the server's
        // answer.
        assertTrue(host.find("2020年个人财富解析").isShown());
        assertTrue(host.find("2020年个人工作解析").isShown());

        host.tap("2020全年运势大揭秘");
        assertTrue(host.activity() instanceof RY2020Activity);
        // The id and year the entry carries go into the intent extras unchanged, and the report
        // screen then asks the server for that same id.
        assertEquals("11-2020", host.activity().getIntent().getStringExtra("key_report_id"));
        assertEquals("2020", host.activity().getIntent().getStringExtra("key_year_number"));
        assertEquals("11-2020", server.lastRequest("/report/1.0/info/get").param("report_id"));
    }

    /** The 2019 look-back cannot load: the no-network view takes the place of the loading view. */
    @Test
    public void failedLoadShowsNoNetwork() {
        StubServer server = host.startServer();
        ReportUser.signIn(server, "小明", "19900315");
        // Registered before the activity starts, so the screen's first and only load meets the
        // failing route.
        server.route("/public/report/1.0/history/2019", r -> {
            throw new Fail("服务繁忙");
        });
        LookBack2019Activity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        // Both views are checked so a screen that shows the failure view while still spinning
        // would fail.
        assertTrue(host.find("layoutLoadFail").isShown());
        assertFalse(host.find("iconLoading").isShown());
    }
}
