/*
 * Drives the knowledge section's purchase flow on screen and checks the unlock state on the stub
 * server. The test signs a user in, opens the knowledge home and taps the master-code entry, which
 * leads to the buy guide while the section is locked. The first checkout has no balance to draw on
 * and falls back to WeChat, which fails. The test then marks the order that attempt created as
 * paid on the server, and the second checkout takes the price from the balance and unlocks the
 * section. Each tap goes through the local helper, which waits half a second first.
 */
package com.seldania.pi.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seldania.pi.feature.knowledge.ui.activity.KLBuyGuideActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLHomeEnterActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMainCodeActivity;
import com.seldania.pi.report.ReportUser;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.PurchaseReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.KnowledgeRoutes;
import stubserver.StubServer;

/** Job 38: the professional section stays locked until an order the server holds as paid buys it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnowledgeUnlockJobTest {
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void lockedUntilPaid() {
        StubServer server = host.startServer();
        // The returned account is kept so the server's unlock flag for this user can be read
        // directly later.
        Account me = ReportUser.signIn(server, "小明", "19900315");
        // start only issues the intent; host.launch brings up the started activity so the host can
        // drive it.
        KLHomeEnterActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        // While locked, the home shows its purchase button.
        assertTrue(host.find("btn_to_purchase").isShown());
        tap("主码");
        assertTrue(host.activity() instanceof KLBuyGuideActivity);

        // The checkout: nothing held, so the price is paid by WeChat, which is not installed here.
        tap("btn_bottom");
        assertTrue(host.activity() instanceof PurchaseReportActivity);
        assertTrue(text("tv_purchase_need").contains("68"));
        tap("btn_purchase");
        // The failed WeChat payment is reported only by this toast.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Two backs leave the checkout and the buy guide and return to the knowledge home.
        host.back();
        host.back();
        tap("主码");
        assertTrue(host.activity() instanceof KLBuyGuideActivity);
        // The failed attempt must leave the section locked on the server too.
        assertFalse(KnowledgeRoutes.unlocked(server, me));

        // The payment of that order reaches the server; the checkout takes the price from the balance.
        server.markOrderPaid(server.orderIds().get(0));
        tap("btn_bottom");
        tap("btn_purchase");
        // With the order paid, the confirmation names the balance currency instead of failing.
        assertTrue(text("tv_content").contains("派币"));
        tap("btn_ok");
        assertTrue(host.activity() instanceof KLHomeEnterActivity);
        // Once the section is unlocked, the purchase button is hidden and the entry opens the
        // content itself.
        assertFalse(host.find("btn_to_purchase").isShown());
        tap("主码");
        assertTrue(host.activity() instanceof KLMainCodeActivity);
        assertEquals("1号人重领导", text("tv_summary"));
    }

    private void tap(String idOrText) {
        // Lets 500 ms pass before every tap made through this helper.
        host.waitFor(500);
        host.tap(idOrText);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
