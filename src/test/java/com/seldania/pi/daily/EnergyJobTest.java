package com.seldania.pi.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.EnergyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Account;
import stubserver.DailyRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EnergyJobTest {
    private final Host host = new Host();
    private StubServer server;
    private Account me;

    @Before
    public void setUp() {
        server = host.startServer();
        me = Daily.user(server, "小明", "19900120", 90);
        // The home energy row starts the screen.
        host.launch(Daily.startedBy(EnergyActivity::start));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Job 16: today's card is received, an earlier day of the calendar shows its card, the card is saved. */
    @Test
    public void energyCardCalendarAndSave() {
        host.tap("领取成功");
        assertTrue(me.daily.containsKey("energy " + LocalDate.now()));
        assertTrue(host.find(dots(LocalDate.now())).isShown());
        assertFalse(host.find("not_sign_in_layout").isShown());

        LocalDate earlier = LocalDate.now().minusMonths(1).withDayOfMonth(15);
        DailyRoutes.receiveEnergy(server, me, earlier.toString());
        host.tap("btn_pre");
        // The month opens on its first day, whose card was not received.
        assertTrue(host.find("not_sign_in_layout").isShown());
        assertEquals(dots(earlier.withDayOfMonth(1)), text("tv_title3"));
        tapDay(earlier);
        assertEquals(me.daily.get("energy " + earlier).getString("energy_number"), text("ev_energy_num"));

        host.tap("rl_save_to_phone");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    /** A day after today is not opened; the calendar says why. */
    @Test
    public void futureDayIsRefused() {
        host.tap("领取成功");
        host.tap("btn_next");
        tapDay(LocalDate.now().plusMonths(1).withDayOfMonth(1));
        assertEquals("只能查看今天及以前的能量", ShadowToast.getTextOfLatestToast());
        assertTrue(host.find(dots(LocalDate.now())).isShown());
    }

    private static String dots(LocalDate day) {
        return day.toString().replace("-", ".");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Taps the day's cell of the month grid (weeks from Sunday, 30dp week bar, 48dp rows). */
    private void tapDay(LocalDate day) {
        View calendar = host.find("calendarView");
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float dp = calendar.getResources().getDisplayMetrics().density;
        Daily.tapAt(host, calendar, (cell % 7 + 0.5f) * calendar.getWidth() / 7f, (30 + 48 * (cell / 7 + 0.5f)) * dp);
    }
}
