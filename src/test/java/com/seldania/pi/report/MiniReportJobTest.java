/*
 * One Robolectric test of the mini fortune report for a guest session. It starts the report with
 * its id and title, launches the recorded intent, and checks the locked price block, the guest
 * nickname and the hidden share entry. It then shows that the person switch sends a guest to log
 * in.
 */
package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.report.MiniReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Job 22: a mini fortune report; locked with its price, and switching the person asks a guest to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MiniReportJobTest {
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void lockedMiniReportAndSwitchingAsksForLogin() {
        StubServer server = host.startServer();
        // A guest session, not signIn, so UserSession holds only a guest; that is what makes the
        // person switch ask for a log-in.
        ReportUser.guest(server, "19920708");
        // The null arguments are left unset for this start.
        MiniReportActivity.start(RuntimeEnvironment.getApplication(), null, "2022-cf", null, "2022财运提升", "2022");
        host.launch(ReportUser.started());
        // The purchase group showing together with the share layout hidden is the locked state.
        assertTrue(host.find("purchase_group").isShown());
        assertTrue(((TextView) host.find("tv_price")).getText().toString().contains("9.90"));
        assertEquals("游客", ((TextView) host.find("tv_nickname")).getText().toString());
        assertFalse(host.find("constraint_share_layout").isShown());

        host.tap("btn_pai_list");
        assertTrue(host.activity() instanceof LoginActivity);
    }
}
