/*
 * Runs the human-design chart's share sheet through three outcomes in one test against a stub
 * server: a share that fails, a save to the gallery, and a share that succeeds and earns points.
 * setUp signs a user in and writes the same birth time and time zone into both the server
 * account's profile and the local UserSession. Only then does it start MainActivity and
 * HumanMainActivity on top of it. The test turns the static Tencent share flag on, and tearDown
 * turns it off before closing the host, so later tests start with shares failing.
 */
package com.seldania.pi.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;

import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.feature.humanMap.activity.HumanMainActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.messages.SignedIn;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.StubServer;

/** Job 47: the share sheet of a card (the human-design chart): a platform with no app, saving, the share reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareJobTest {
    /**
     * The host holds the stub server, the activity on top and the event log; every step of the
     * test goes through it.
     */
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        // The server must be up before SignedIn.user can create an account on it.
        server = host.startServer();
        account = SignedIn.user(server);
        // The profile is written on the server account and in the local session alike, so what the
        // app holds matches what the server answers.
        account.profile.put("birth_time", "08:30");
        account.profile.put("time_zone", "+8");
        UserSession.getInstance().getSelf().setBirth_time("08:30");
        UserSession.getInstance().getSelf().setTime_zone("+8");
        // MainActivity runs first so HumanMainActivity.start has an activity to start from; settle
        // lets the chart screen finish loading before any tap.
        host.launch(new Intent(app, MainActivity.class));
        HumanMainActivity.start(host.activity());
        host.settle();
    }

    @After
    public void tearDown() {
        // setTestShareSucceeds is static and outlives this test, so it is reset here before the
        // host closes.
        Tencent.setTestShareSucceeds(false);
        host.close();
        // UserSession is a singleton; clearing it keeps this user out of the next test.
        UserSession.getInstance().clear();
    }

    /** The chart's share button (clicked, not tapped: its place on the screen is the human-design screen's layout). */
    private void openShareSheet() {
        host.find("constraint_share_layout").performClick();
        host.settle();
    }

    @Test
    public void qqWithoutTheAppFailsSavingWritesAndASharedCardEarnsPoints() {
        // First round, with the default failing share: the toast reports the platform app missing,
        // and no points request may reach the server.
        openShareSheet();
        host.tap("rl_q_q");
        assertEquals("QQ版本过低或未安装", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(ApiUrls.POINTS_ADD));

        // The sheet is reopened for each step, so every action starts from a fresh sheet.
        openShareSheet();
        host.tap("tv_save");
        assertEquals(app.getString(R.string.tips_save_gallery_success), ShadowToast.getTextOfLatestToast());
        // The save must appear as the first insert recorded by the content resolver's shadow, and
        // it must target the shared external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());

        // With the flag on, the same tap reaches the reward path; account.points is the stub
        // server's count for this user.
        Tencent.setTestShareSucceeds(true);
        openShareSheet();
        host.tap("rl_q_q");
        assertNotNull(server.lastRequest(ApiUrls.POINTS_ADD));
        assertEquals(10, account.points);
        assertEquals(app.getString(R.string.share_done_with_points), ShadowToast.getTextOfLatestToast());
    }
}
