/*
 * Exercises the fly-star chart flow against a stub server. It covers the locked chart and its
 * payment, the birth-city form with its wheel pickers, the home map, the detail and the next
 * year's tab. It also covers the paged list of saved charts with delete. The server is kept in a
 * field so tests can change its state mid-test, such as marking the newest order paid or seeding
 * people and purchases. Tests also read the last update request the city form sent. Moves between
 * screens are checked by naming the top activity with host.describe(host.top()).
 */
package com.seldania.pi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.seldania.pi.feature.flystar.activity.FlyStarCityInputActivity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.flystar.activity.MyFlyStarListActivity;
import com.seldania.pi.api.FlyStarApi;
import com.seldania.pi.feature.flystar.bean.FXBaseInfo;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.Req;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FlyStarJobTest {
    private final Host host = new Host();
    /**
     * Kept past setUp so tests can seed data and read the requests the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = host.startServer();
        Me.signIn(server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The birth city's coordinates that the city screen sent last, which the server keeps for the chart. */
    private void assertStoredCity(String lat, String lng) {
        Req update = server.lastRequest("/fly_star_graph/1.0/update");
        assertEquals(lat, update.param("birth_city_lat"));
        assertEquals(lng, update.param("birth_city_lng"));
    }

    /** My chart: locked until the order is paid, then the city (geocoded, and changed), the map and the detail; my charts: delete. */
    @Test
    public void unlockLocateReadAndDelete() {
        // Opened with null and false; the first purchase fails because the new order is still
        // unpaid on the server, and the chart stays locked.
        Me.open(host, a -> FlyStarHomeActivity.start(a, null, false));
        host.tap("btn_ok");
        host.tap("btn_purchase");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        host.back();
        assertTrue(host.find("layout_locked").isShown());

        // The last order id is the one the failed attempt just created; marking it paid lets the
        // next attempt succeed.
        List<String> orders = server.orderIds();
        server.markOrderPaid(orders.get(orders.size() - 1));
        host.tap("layout_locked");
        host.tap("btn_purchase");
        host.tap("btn_ok");
        assertEquals("FlyStarCityInputActivity", host.describe(host.top()));
        // Confirming the first picker with its default item gives the marital status 未婚.
        host.tap("btnOption");
        host.tap("tv_finish");
        assertEquals("未婚", text("tvOptionFirst"));
        // Accepting the city wheel's default gives 北京 东城区, whose coordinates the update must carry
        // as 39.928 and 116.416.
        host.tap("rlBtnOptionThird");
        host.tap("tv_sure");
        assertEquals("中国 北京 北京 东城区", text("tvOptionThird"));
        host.tap("btnCompleteFlyStarCity");
        assertEquals("FlyStarHomeActivity", host.describe(host.top()));
        // The update progress layout must be hidden once the home screen is back.
        assertFalse(host.find("layout_pro_update").isShown());
        assertStoredCity("39.928", "116.416");
        for (int step = 0; step < 4; step++) host.tap("view_solt");

        host.tap("btn_edit");
        host.tap("rlBtnOptionThird");
        // A touch at 0.9 of the province wheel's visible height scrolls it to a lower item, which
        // gives 四川 成都 锦江区 and its coordinates 30.572 and 104.066.
        Me.tapAt(host, host.find("wheel_province"), 0.9f);
        host.tap("tv_sure");
        assertEquals("中国 四川 成都 锦江区", text("tvOptionThird"));
        host.tap("btnCompleteFlyStarCity");
        assertEquals("FlyStarHomeActivity", host.describe(host.top()));
        assertFalse(host.find("layout_pro_update").isShown());
        assertStoredCity("30.572", "104.066");

        host.tap("btn_to_detail");
        assertEquals("本命方位图", text("tv_title"));
        // The north score must be a single digit.
        assertTrue(text("score_north").matches("[0-9]"));
        host.back();
        // The year tab is found by its text, computed as the current year plus one.
        host.tap(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1));
        assertEquals(View.GONE, host.find("ben_ming_indicator").getVisibility());

        Me.open(host, MyFlyStarListActivity::start);
        // The birthday shown is the one Me.signIn set, 19920314, formatted with dashes.
        assertEquals("1992-03-14", text("tv_birthday"));
        Me.longPress(host, "小安");
        host.tap("btn_open");
        assertFalse(Me.shows(host, "小安"));
    }

    /** My charts come ten to a page: scrolled to its end, the list brings the eleventh. */
    @Test
    public void listsChartsPastTheFirstPage() {
        // The token the session holds after signIn identifies the account to seed.
        Account me = server.accountForToken(UserSession.getInstance().getToken().getToken());
        for (int i = 1; i <= 11; i++) {
            List<FXBaseInfo> chart = new ArrayList<>();
            // Each pass adds a person, asks the app's API for that person's chart info, and
            // records a purchase of that chart. settle must run before chart.get(0), since the
            // observer fills the list only when the call completes.
            FlyStarApi.getUnlockStatus(PeopleRoutes.addPerson(server, me, "友" + i, "19900101", 1, 1).getString("id"),
                    new NObserver<FXBaseInfo>() {
                        @Override
                        public void onNext(FXBaseInfo info) {
                            chart.add(info);
                        }
                    });
            host.settle();
            server.addPurchase(me.uid, "fsg001", chart.get(0).getId());
        }
        Me.open(host, MyFlyStarListActivity::start);
        // Three drags of -600 pixels scroll past the first page of ten, so the list must load the
        // next page holding the eleventh chart.
        for (int swipe = 0; swipe < 3; swipe++) host.drag("recycler", 0, -600);
        assertTrue(Me.shows(host, "友11"));
    }

    /** The city form is refused until the marital status and the city it needs are given. */
    @Test
    public void refusesIncompleteCity() {
        // Opened with null, 2 and null, so the form starts empty.
        Me.open(host, a -> FlyStarCityInputActivity.start(a, null, 2, null));
        host.tap("btnCompleteFlyStarCity");
        assertEquals("请完整填写信息", ShadowToast.getTextOfLatestToast());
        host.tap("btnOption");
        host.tap("tv_finish");
        // Reset so the second check sees a new toast rather than the one left from the first tap.
        ShadowToast.reset();
        host.tap("btnCompleteFlyStarCity");
        assertEquals("请完整填写信息", ShadowToast.getTextOfLatestToast());
        assertEquals("FlyStarCityInputActivity", host.describe(host.top()));
    }
}
