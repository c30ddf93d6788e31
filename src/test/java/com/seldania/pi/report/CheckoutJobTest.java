/*
 * Tests the checkout of a report for a member with 15 π值, 500 coins (¥5.00) and two coupons, one
 * of them locked for a gift. The page takes the coupon, π值 and coins off the price and lets each
 * be changed. It sends what is left to the chosen payment method. With no Alipay app nothing is
 * paid, and the stub account is checked to be untouched.
 */
package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;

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

/** Job 24: the checkout takes a coupon, π值 and the coin balance off the price; the rest is paid by the chosen method. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckoutJobTest {
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void couponPointsCoinsThenAlipay() {
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        account.points = 15;
        account.coins = 500;
        // A usable coupon worth 10, valid from today for 30 days.
        account.coupons.add(StubServer.obj("id", "c1", "title", "报告立减10元", "type", 2, "minusValue", "10",
                "validate_start", LocalDate.now().toString(), "validate_end", LocalDate.now().plusDays(30).toString()));
        // A coupon locked for a gift is not offered.
        account.coupons.add(StubServer.obj("id", "c2", "title", "报告立减20元", "type", 2, "minusValue", "20", "lock_status", 1,
                "validate_start", LocalDate.now().toString(), "validate_end", LocalDate.now().plusDays(30).toString()));
        // Report 11 is 个人流年运势, as the order subject below confirms.
        PrivateYearReportActivity.startWithReportId(RuntimeEnvironment.getApplication(), "11");
        host.launch(ReportUser.started());
        host.tap("rl_lock");
        // The coupon (10), 10 π值 (1; 20 would need 20) and the coin balance (5) come off 29.90.
        assertEquals("已抵扣¥10.0", text("tv_coupon_delta"));
        assertEquals("已抵扣¥1", text("tv_pi_to_delta"));
        // 500 coins show as ¥5.00, so 29.90 − 10 − 1 − 5 leaves 13.90.
        assertEquals("-¥5.00", text("tv_real_price"));
        assertTrue(text("new_tv_need_recharge_price").startsWith("还需支付13.90派币"));

        host.tap("btn_coupon");
        // Only c1 is offered; the locked c2 is left out.
        assertEquals("1张可用", text("tv_enable_number"));
        host.tap("btn_ok");
        host.tap("btn_pai_deduction");
        // Choosing 20 with only 15 π值 leaves the deduction at ¥1 and the switch off.
        host.tap("btn_20_delta");
        host.tap("btn_ok");
        assertEquals("已抵扣¥1", text("tv_pi_to_delta"));
        assertFalse(((Switch) host.find("switch_button")).isChecked());
        host.tap("btn_delta_selected");
        assertTrue(text("new_tv_need_recharge_price").startsWith("还需支付13.90派币"));

        host.tap("btn_pay_method");
        host.tap("btn_alipay");
        host.tap("btn_ok");
        assertEquals("支付宝", text("tv_paymethod"));
        host.tap("btn_purchase");
        // thirdpart 1 is the Alipay choice, and sid is the 13.90 left to pay.
        assertEquals("1", server.lastRequest("/pay/1.1/sign").param("thirdpart"));
        assertEquals("13.9", server.lastRequest("/pay/1.1/sign").param("sid"));
        assertEquals("个人流年运势", server.orderSubject(server.orderIds().get(0)));
        // No Alipay app here: the payment does not go through and nothing is taken.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // None of the coins, π值, coupon or report changes.
        assertEquals(500, account.coins);
        assertEquals(15, account.points);
        assertFalse(account.coupons.get(0).getBooleanValue("used"));
        assertTrue(account.reports.isEmpty());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
