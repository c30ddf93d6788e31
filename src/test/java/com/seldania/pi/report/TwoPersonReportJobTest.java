/*
 * One Robolectric test of the two-person report against a StubServer with one friend added.
 * Opening the report from the report list fills in only the user, and starting it asks for two
 * people. Starting from DoublePersonSelectActivity with both people opens the locked result. After
 * the balance is set, the checkout buys it, and the stored purchase names the friend as second
 * person.
 */
package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.feature.report.DoublePerson.ui.activity.DoublePersonSelectActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.report.DoubleReportResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

/** Job 20: the lovers' report for two people, locked until bought for that pair. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TwoPersonReportJobTest {
    private final Host host = new Host();

    /**
     * Runs after each test, even a failing one, to release this Host.
     */
    @After
    public void close() {
        host.close();
    }

    @Test
    public void pickTwoThenReportThenBuy() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        JSONObject friend = PeopleRoutes.addPerson(server, account, "小红", "19920520", 2, 1);

        // From the report list only the user is filled in: starting asks for a second person.
        ReportNavigator.openReport(RuntimeEnvironment.getApplication(), "rml001", null, false, false);
        host.launch(ReportUser.started());
        host.tap("tv_start_report");
        assertEquals("请选择两个人", ShadowToast.getTextOfLatestToast());
        host.back();

        // From a relation match both people come along.
        DoublePersonSelectActivity.start(RuntimeEnvironment.getApplication(), person(account.uid, "小明", "19900315"),
                person(friend.getString("id"), "小红", "19920520"), "rml");
        host.launch(ReportUser.started());
        host.tap("tv_start_report");
        assertTrue(host.activity() instanceof DoubleReportResultActivity);
        assertTrue(host.find("rlLock").isShown());
        // The locked report's share link is answered: no toast since the one above.
        assertEquals(1, ShadowToast.shownToastCount());

        // The balance is set on the server account directly, before the checkout reads it.
        account.coins = 3990;
        host.tap("rlLock");
        assertTrue(host.activity() instanceof PurchaseReportActivity);
        // The checkout's right label shows the second person of the pair.
        assertEquals("小红", ((TextView) host.find("tv_right_label1")).getText().toString());
        host.tap("btn_purchase");
        host.tap("btn_ok");
        assertTrue(host.activity() instanceof DoubleReportResultActivity);
        assertFalse(host.find("rlLock").isShown());
        assertTrue(host.find("mShareLayout").isShown());
        // The stored purchase records the friend as second_friend_id, tying it to this pair.
        assertEquals(friend.getString("id"), account.reports.get(0).getString("second_friend_id"));
    }

    /**
     * Builds the FriendEntity the select screen takes, with only id, name, birthday and origin
     * set.
     */
    private static FriendEntity person(String id, String name, String birthday) {
        FriendEntity person = new FriendEntity();
        person.setId(id);
        person.setName(name);
        person.setBirthday(birthday);
        person.setOrigin(1);
        return person;
    }
}
