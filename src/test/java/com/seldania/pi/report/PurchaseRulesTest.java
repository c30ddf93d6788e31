/*
 * Robolectric tests of checks the checkout makes before or after paying, against a StubServer. One
 * sets the app to the xiaomi channel with a MiCommplatform test account and pay result. It then
 * checks that the server's sign check, not the SDK result, decides the outcome: no report and no
 * coins. The other marks a chosen coupon used between opening the checkout and paying, and expects
 * a refusal before any order exists. SessionManager and MiCommplatform hold their settings
 * statically, so tearDown resets them.
 */
package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Account;
import stubserver.StubServer;

/** The checkout's own checks: the server's pay-sign check decides what is paid, and a coupon is checked again before paying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PurchaseRulesTest {
    private final Host host = new Host();

    /**
     * The channel, session, test account and pay result are static and outlive this test instance.
     * Resetting them keeps the xiaomi setup out of later tests.
     */
    @After
    public void close() {
        host.close();
        SessionManager.getInstance().setChannel(null);
        SessionManager.getInstance().setSession(null);
        MiCommplatform.setTestAccount(null, null);
        MiCommplatform.setTestPayResult(MiCommplatform.PAY_CANCEL);
    }

    /** The Xiaomi build: the SDK reports the payment done, but the server holds the order unpaid. */
    @Test
    public void sdkSaysPaidButServerCheckSaysUnpaid() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        // The account's third-party id is the same id MiCommplatform is given two lines down.
        account.thirdParty.put("4", "mi-1001");
        SessionManager.getInstance().setChannel("xiaomi");
        MiCommplatform.setTestAccount("mi-1001", "mi-session");
        MiCommplatform.setTestPayResult(-4006);
        PrivateYearReportActivity.startWithReportId(RuntimeEnvironment.getApplication(), "11");
        host.launch(ReportUser.started());
        host.tap("rl_lock");
        host.tap("btn_purchase");
        // The sign check goes to the server with thirdpart "4", the key the account's third-party
        // id was stored under. The failure toast and the empty reports and coins follow that
        // server answer.
        assertEquals("4", server.lastRequest("/pay/1.0/sign/check").param("thirdpart"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(account.reports.isEmpty());
        assertEquals(0, account.coins);
    }

    /** A coupon chosen at checkout but used up meanwhile stops the payment before any order is opened. */
    @Test
    public void couponUsedMeanwhileIsRefused() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        // Valid from today for thirty days, so the checkout offers it.
        account.coupons.add(StubServer.obj("id", "c1", "title", "报告立减10元", "type", 2, "minusValue", "10",
                "validate_start", LocalDate.now().toString(), "validate_end", LocalDate.now().plusDays(30).toString()));
        PrivateYearReportActivity.startWithReportId(RuntimeEnvironment.getApplication(), "11");
        host.launch(ReportUser.started());
        host.tap("rl_lock");
        // The coupon is marked used after the checkout screen loaded it but before paying, so only
        // a check made at pay time can see it.
        account.coupons.get(0).put("used", true);
        host.tap("btn_purchase");
        assertEquals("优惠券已使用", ShadowToast.getTextOfLatestToast());
        // The refusal comes before an order is opened on the server.
        assertTrue(server.orderIds().isEmpty());
    }
}
