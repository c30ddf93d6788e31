package com.seldania.pi.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.TarotActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.DailyRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TarotJobTest {
    private final Host host = new Host();
    private StubServer server;
    private Account me;

    @Before
    public void setUp() {
        server = host.startServer();
        me = Daily.user(server, "小明", "19900115", 60);
        // The home tarot card starts the screen.
        host.launch(Daily.startedBy(TarotActivity::start));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Job 18: pick a theme, draw a card from the fan, today's card shows under the theme, save it. */
    @Test
    public void themeDrawAndSave() {
        host.tap("财运");
        drawCard();
        JSONObject today = DailyRoutes.tarotFortune(server, me);
        assertEquals("今日财运", today.getString("label"));
        assertEquals(today.getString("card_name"), text("tvCardName"));
        assertEquals("今日财运", text("tvTarotTheme"));

        host.tap("tvShare");
        host.tap("tv_save");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    /** Back before a card is drawn goes back to the themes; once drawn, the day's card comes back at once. */
    @Test
    public void otherThemeBeforeDrawingAndOneCardADay() {
        host.tap("财运");
        host.waitFor(2000);
        host.back();
        assertTrue(host.find("tarotThemeSelectLayout").isShown());
        host.tap("情感");
        drawCard();

        host.back();
        host.launch(Daily.startedBy(TarotActivity::start));
        assertEquals("今日情感", text("tvTarotTheme"));
        assertEquals(DailyRoutes.tarotFortune(server, me).getString("card_name"), text("tvCardName"));
    }

    /** Waits for the cards to be dealt and touches the card in the middle of the fan. */
    private void drawCard() {
        host.waitFor(2000);
        View fan = host.find("mLayoutTarotContainer");
        int card = fan.getResources().getDimensionPixelSize(com.seldania.pi.R.dimen.tarot_card_height);
        Daily.tapAt(host, fan, fan.getWidth() / 2f, fan.getResources().getDisplayMetrics().heightPixels / 2f - card + card / 3f);
        host.waitFor(4000);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
