/*
 * Tests recharging the coin balance with no payment app present. Each test starts its own server
 * and member and opens RechargeActivity from the intent its start method built. Paying through
 * Alipay or WeChat creates an order but pays nothing. The Alipay test then marks the order paid on
 * the server and checks the history and the balance. Coins are kept in hundredths: 3000 shows as
 * 30.00.
 */
package com.seldania.pi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.RechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Account;
import stubserver.StubServer;

/** Job 40: a recharge through Alipay stays unpaid; once the order is paid the balance and the history show it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RechargeJobTest {
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void unpaidUntilPaidThenBalanceAndHistory() {
        StubServer server = host.startServer();
        Account me = Member.signIn(server, "13800000001");
        RechargeActivity.start(RuntimeEnvironment.getApplication());
        host.launch(Member.started());
        assertEquals("0", text("tv_money_2"));
        host.tap("30 派币");
        host.tap("btn_alipay");
        // The chosen amount, 30, goes to the sign request as sid.
        assertEquals("30", server.lastRequest("/pay/1.1/sign").param("sid"));
        assertEquals("派币充值", server.orderSubject(server.orderIds().get(0)));
        // No Alipay app here: nothing is paid, the balance stays.
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.coins);

        // The order is paid here, on the server; the app learns of it when the history loads.
        server.markOrderPaid(server.orderIds().get(0));
        host.tap("ib_right");
        List<String> history = Member.listed(host, "rv_delta_history");
        assertTrue(history.toString(), history.contains("充值") && history.contains("+30派币"));
        assertEquals(3000, me.coins);
        // Two backs leave the history and the recharge page; starting it again rereads the
        // balance.
        host.back();
        host.back();
        RechargeActivity.start(RuntimeEnvironment.getApplication());
        host.launch(Member.started());
        assertEquals("30.00", text("tv_money_2"));
    }

    /** WeChat Pay without the WeChat app: the order is made but not paid, the history stays empty. */
    @Test
    public void weChatPayWithoutWeChatPaysNothing() {
        StubServer server = host.startServer();
        Account me = Member.signIn(server, "13800000001");
        RechargeActivity.start(RuntimeEnvironment.getApplication());
        host.launch(Member.started());
        host.tap("btn_weichat");
        // No amount was tapped, so the request carries 6.
        assertEquals("6", server.lastRequest("/pay/1.1/sign").param("sid"));
        // The WeChat result page was started and finished, as host.events records.
        assertTrue(host.events.toString(), host.events.contains("finished WXPayEntryActivity"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.coins);
        host.tap("ib_right");
        // No visible text in the history list means no entry.
        assertTrue(Member.texts(host.find("rv_delta_history"), new ArrayList<>()).isEmpty());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
