/*
 * Drives the wish detail screen with Wisher's StubServer and signed-in user. One test lights,
 * blesses with points and words, fulfils and shares the user's own wish. One pays coins to bless
 * 小红's wish, first with an unpaid and then a paid order. One deletes from the user's wish list and
 * reads the blessings the user sent. Each test adds wishes on the server, calls
 * WishingDetailActivity.start with the wish id and launches that intent through launchStarted,
 * then checks both the screen and the server's records.
 */
package com.seldania.pi.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.feature.wishingWall.activity.MySendBlessingActivity;
import com.seldania.pi.feature.wishingWall.activity.MyWishedListActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.WishRoutes;

/** Job 36, a wish opened: light, bless with points or paid coins, words, fulfil, share; my wishes and my blessings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WishDetailJobTest extends Wisher {

    @Test
    public void myWishLitBlessedWithPointsWordsThenFulfilledAndShared() {
        // Thirty points cover the 150-blessing choice below, which costs 15, so 15 points must be
        // left at the end.
        me.points = 30;
        JSONObject wish = WishRoutes.addWish(server, me, 2, "考上研究生", 2, null);
        WishingDetailActivity.start(app, wish.getString("id"), 2);
        launchStarted();
        assertEquals("考上研究生", text("id_tv_pattern"));
        assertEquals("30", text("tv_starcount"));

        // Tapping the count lights the wish: the toast reports 30 blessings sent, and the count
        // goes from 30 to 60.
        host.tap("tv_starcount");
        assertEquals("点亮成功，送出30祝福", ShadowToast.getTextOfLatestToast());
        assertEquals("60", text("tv_starcount"));
        host.tap("为自己送祝福");
        host.tap("mSbPaiZhi");
        // The point slider's choice offers 150 blessings for 15 points.
        assertEquals("+150", text("mTvStarCount"));
        assertEquals("15", text("mTvNeedPaiZhi"));
        host.tap("btnPrePayment");
        assertEquals("送出150祝福，写一句祝福语吧", text("tv_msg"));
        host.type("et_content", "一定能行");
        host.tap("tv_send_now");
        assertEquals("祝福语已送出", ShadowToast.getTextOfLatestToast());
        // Traced: 30 points - 15 = 15 left, and the count is 60 + 150 = 210.
        assertEquals(15, me.points);
        assertEquals("210", text("tv_starcount"));
        assertTrue(shows("一定能行"));

        // Fulfilling sets the wish's status to 2 on the server, shows the back label and disables
        // the button so it takes no second tap.
        host.tap("id_back_wishing");
        assertEquals(2, WishRoutes.wish(server, wish.getString("id")).getIntValue("status"));
        assertTrue(host.find("id_label_back").isShown());
        assertFalse(host.find("id_back_wishing").isEnabled());

        host.tap("iv_share");
        // The share request carries the wish id, and then the share panel offering 微信 opens.
        assertEquals(wish.getString("id"), server.lastRequest("/wishing_wall/1.0/share").param("id"));
        assertTrue(shows("微信"));
    }

    @Test
    public void paidBlessingWaitsForThePayment() {
        JSONObject wish = WishRoutes.addWish(server, red, 1, "希望找到真爱", 2, null);
        WishingDetailActivity.start(app, wish.getString("id"), 2);
        launchStarted();
        // Blessing someone else's wish: sending before any slider is chosen only gives the toast.
        host.tap("送祝福");
        host.tap("btnPrePayment");
        assertEquals("请选择祝福值", ShadowToast.getTextOfLatestToast());
        // The coin slider offers 250 blessings for 2.5.
        host.tap("mSbPaiBi");
        assertEquals("+250", text("mTvStarCount"));
        assertEquals("2.5", text("mTvNeedPaiBi"));

        // Coins go through PurchaseReportActivity; while the order is unpaid on the server, buying
        // fails and no blessing is stored.
        host.tap("btnPrePayment");
        assertTrue(host.activity() instanceof PurchaseReportActivity);
        host.tap("btn_purchase");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(WishRoutes.blessingsOf(server, wish.getString("id")).isEmpty());
        host.back();

        // Once the first order is marked paid, the same pay path goes through: the blessing is
        // saved with 250 coin and the user's coin balance stays 0.
        server.markOrderPaid(server.orderIds().get(0));
        host.tap("btnPrePayment");
        host.tap("btn_purchase");
        host.tap("tv_send_now");
        assertTrue(host.activity() instanceof WishingDetailActivity);
        assertEquals(0, me.coins);
        assertEquals(250, WishRoutes.blessingsOf(server, wish.getString("id")).get(0).getIntValue("coin"));
        // 280 = the 30 a newly added wish showed in the test above + the 250 paid.
        assertEquals("280", text("tv_starcount"));
    }

    @Test
    public void myWishesDeletedAndTheWishesIBlessed() {
        JSONObject wish = WishRoutes.addWish(server, red, 1, "希望找到真爱", 2, null);
        WishRoutes.addWish(server, me, 4, "工作顺利", 2, null);
        JSONObject health = WishRoutes.addWish(server, me, 6, "身体健康", 0, null);
        WishingDetailActivity.start(app, wish.getString("id"), 2);
        launchStarted();
        // Lights 小红's wish once; that light is the +30 the sent-blessings screen totals at the
        // end.
        host.tap("tv_starcount");

        host.tap("id_my_wish_tip");
        assertTrue(host.activity() instanceof MyWishedListActivity);
        // Only the user's two wishes count here, not 小红's.
        assertEquals("已许下 2 个心愿", text("tv_wishing_count"));
        // The long press must go to the list row, so the climb stops at the view the RecyclerView
        // holds.
        View row = host.find("身体健康");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        host.settle();
        host.tap("btn_del");
        host.tap("btn_open");
        // Confirming deletes the wish on the server, and the list drops it while the other wish
        // stays.
        assertNull(WishRoutes.wish(server, health.getString("id")));
        assertFalse(shows("身体健康"));
        assertTrue(shows("工作顺利"));

        host.tap("btn_pai_list");
        assertTrue(host.activity() instanceof MySendBlessingActivity);
        assertTrue(shows("希望找到真爱"));
        assertEquals("+30", text("tv_my_send_total"));
    }
}
