package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;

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

/** Job 19: a personal deep report stays a locked preview until an order the server holds as paid buys it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeepReportJobTest {
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void lockedUntilAPaidOrderPaysForIt() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        PrivateYearReportActivity.startWithReportId(RuntimeEnvironment.getApplication(), "11");
        host.launch(ReportUser.started());
        assertTrue(host.find("rl_lock").isShown());
        assertFalse(host.find("mShareLayout").isShown());
        assertTrue(text("tv_nick_name_2").contains("小明"));

        // Checkout: nothing held, so the whole price is paid by WeChat (the default), which is not installed.
        host.tap("rl_lock");
        assertTrue(host.activity() instanceof PurchaseReportActivity);
        assertTrue(text("tv_purchase_need").contains("29.90"));
        assertEquals("微信支付", text("tv_paymethod"));
        host.tap("btn_purchase");
        assertTrue(host.events.contains("started WXPayEntryActivity"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.orderIds().size());
        host.back();
        assertTrue(host.find("rl_lock").isShown());
        assertTrue(account.reports.isEmpty());

        // The payment of that order reaches the server; the checkout now takes the price from the balance.
        server.markOrderPaid(server.orderIds().get(0));
        host.tap("rl_lock");
        assertTrue(text("new_tv_need_recharge_price").startsWith("还需支付0派币"));
        host.tap("btn_purchase");
        assertEquals("购买成功", text("tv_title"));
        host.tap("btn_ok");
        assertTrue(host.activity() instanceof PrivateYearReportActivity);
        assertFalse(host.find("rl_lock").isShown());
        assertTrue(host.find("mShareLayout").isShown());
        assertEquals(0, account.coins);
        assertEquals(1, server.orderIds().size());

        // Sharing the bought report; then switching to another person, for whom it is not bought.
        host.tap("mShareLayout");
        assertEquals(account.reports.get(0).getString("id"),
                server.lastRequest("/purchased_report_share/1.0/link/get").param("user_report_record_id"));
        host.back();
        // the footer's link at the end of the report opens the page about life numbers
        host.find("tv_about_life_number").performClick();
        host.settle();
        assertTrue(host.activity() instanceof AboutLifeNumberActivity);
        host.back();
        PeopleRoutes.addPerson(server, account, "小红", "19920520", 2, 1);
        host.tap("btn_pai_list");
        host.tap("小红");
        assertTrue(host.activity() instanceof PrivateYearReportActivity);
        assertEquals("小红", text("tv_nick_name_2"));
        assertTrue(host.find("rl_lock").isShown());
    }

    /** Switching the person of the character report shows that person's report, not the earlier one. */
    @Test
    public void switchingThePersonShowsTheirReport() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        PeopleRoutes.addPerson(server, account, "小红", "19920520", 2, 1);
        CharacterReportActivity.start(RuntimeEnvironment.getApplication(), "10");
        host.launch(ReportUser.started());
        assertEquals("小明", text("tv_nickname"));
        host.tap("btn_pai_list");
        host.tap("小红");
        assertTrue(host.activity() instanceof CharacterReportActivity);
        assertEquals("小红", text("tv_nickname"));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
