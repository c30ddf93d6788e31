/*
 * Tests the points features for a member whose profile has no sex yet. One test completes the
 * profile before opening the points page, earns a second task by rating the app, then reads the
 * history. One exchanges points in the store, refused below the price and accepted at exactly it,
 * and one buys a package with coins. Each opens its page from the intent the page's own start
 * method built and reads the server-side account back.
 */
package com.seldania.pi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.feature.jifen.ui.activity.JiFenActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.IntegralActivity;

import org.junit.After;
import org.junit.Before;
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

/** Jobs 41 and 42: tasks earn points that the history shows; the store exchanges points for a coupon, not with too few. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsJobTest {
    private final Host host = new Host();
    private StubServer server;
    private Account me;

    @Before
    public void setUp() {
        server = host.startServer();
        me = Member.signIn(server, "13800000001");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void tasksEarnPointsThatTheHistoryShows() {
        // Completing the profile before launch is what makes the first reading 20.
        me.profile.put("sex", 2);
        IntegralActivity.start(RuntimeEnvironment.getApplication());
        host.launch(Member.started());
        // The completed profile is the first task done.
        assertEquals("20", text("tv_points"));
        host.tap("积分任务");
        // The pager reaches the tasks tab only in its draw pass, so frames are drawn before
        // tapping a task.
        Member.draw(host);
        host.tap("去应用商店好评");
        assertTrue(host.events.toString(), host.events.toString().contains("market://details"));
        // The store task adds 20 to the 20 from the profile: 40.
        assertEquals(40, me.points);
        host.tap("tv_right");
        List<String> history = Member.listed(host, "recycler_view");
        // Newest first. withoutTimes drops texts that start with four digits and a dash, the
        // times, so only names and amounts are compared.
        assertEquals(List.of("去应用商店好评", "+20", "完善个人资料", "+20"), withoutTimes(history));
    }

    @Test
    public void exchangePointsForACouponButNotWithTooFew() {
        // A balance equal to the price is enough.
        me.points = 20;
        JiFenActivity.startWithPosition(RuntimeEnvironment.getApplication(), 1);
        host.launch(Member.started());
        Member.clickInRow(host.top(), "性格深度剖析抵扣券", R.id.btn_change);
        host.settle();
        // With 20 π值 the character coupon is refused, so its price is above 20; cancelling sends
        // no exchange request.
        assertEquals("π值不足", text("tv_content"));
        host.tap("btn_cancel");
        assertNull(server.lastRequest("/points_mall/exchange"));

        Member.clickInRow(host.top(), "个人流年运势抵扣券", R.id.btn_change);
        host.settle();
        assertEquals("兑换需20π值\n当前余额20π值", text("tv_content"));
        host.tap("btn_open");
        assertEquals("兑换成功，已放入「我的-优惠券」", ShadowToast.getTextOfLatestToast());
        // 20 − 20 leaves 0, and the coupon is added.
        assertEquals(0, me.points);
        assertEquals("个人流年运势抵扣券", me.coupons.get(0).getString("title"));
    }

    @Test
    public void aBoughtPackageHandsOutItsCoupons() {
        me.coins = 2000;
        JiFenActivity.start(RuntimeEnvironment.getApplication());
        host.launch(Member.started());
        Member.clickInRow(host.top(), "个人流年运势抵扣券", R.id.btn_buy);
        host.settle();
        host.tap("btn_purchase");
        // The package costs 990 coins (2000 − 990 = 1010) and adds three coupons to an empty list.
        assertEquals(1010, me.coins);
        assertEquals(3, me.coupons.size());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static List<String> withoutTimes(List<String> texts) {
        List<String> kept = new ArrayList<>();
        for (String text : texts) if (!text.matches("\\d{4}-.*")) kept.add(text);
        return kept;
    }
}
