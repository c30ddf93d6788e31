package com.seldania.pi.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.tarot.TarotReadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TarotReadingTest {
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() {
        server = host.startServer();
        TarotLogin.signIn(server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Job 27: shuffle, pick three cards, the free part shows them; the reading stays locked until paid. */
    @Test
    public void drawsThreeCardsAndShowsTheFreePart() {
        TarotListEntryActivity.startWithSort(RuntimeEnvironment.getApplication(), 1);
        host.launch(TarotLogin.started());
        host.tap("TA对我是真心的吗？");
        draw();
        JSONArray drawn = server.lastRequest("/tarot_divination/1.0/record/add").json().getJSONArray("tarot_divination_card_model_list");
        assertEquals(3, drawn.size());
        JSONObject first = drawn.getJSONObject(0);
        assertEquals(first.getString("card_id") + "•" + (first.getIntValue("direction") == 2 ? "逆位" : "正位"), text("tv_de_first"));
        // Checkout: WeChat (the default) is not installed, so the order stays unpaid and the reading locked.
        host.tap("解锁完整解读");
        host.tap("btn_purchase");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        host.back();
        host.find("解锁完整解读");

        // The test pays that order; the checkout takes the price from the balance and the full reading opens.
        server.markOrderPaid(server.orderIds().get(0));
        host.tap("解锁完整解读");
        host.tap("btn_purchase");
        host.tap("btn_ok");
        assertTrue(host.activity() instanceof TarotReadingActivity);
        assertTrue(text("tv_explain").startsWith("关于“TA对我是真心的吗？”，发展的位置上是" + first.getString("card_id")));
    }

    /** A name-based code asks for the name first; an empty one is refused; the name goes into the draw. */
    @Test
    public void nameCodeAsksForANameFirst() {
        TarotListEntryActivity.startWithSort(RuntimeEnvironment.getApplication(), 3);
        host.launch(TarotLogin.started());
        host.tap("我和TA的爱情会如何发展？");
        assertEquals("我和", text("tv_left_label"));
        host.events.clear();
        host.tap("button_submit");
        assertTrue(host.events.toString(), host.events.isEmpty());
        assertEquals("点击输入昵称", ((TextView) host.find("tarot_check_et")).getHint().toString());

        host.type("tarot_check_et", "小明");
        host.tap("button_submit");
        assertTrue(host.activity() instanceof TarotReadingActivity);
        draw();
        assertEquals("小明", server.lastRequest("/tarot_divination/1.0/record/add").json().getString("name"));
        assertEquals("我和小明的爱情会如何发展？", text("tv_tarot_title"));

        // A card's meaning comes from the server's deck.
        JSONObject first = server.lastRequest("/tarot_divination/1.0/record/add").json()
                .getJSONArray("tarot_divination_card_model_list").getJSONObject(0);
        host.tap("first_open_image");
        assertTrue(text("tv_tarot_name").startsWith(first.getString("card_id") + "•"));
        assertEquals(first.getJSONObject("simple_tarot_card").getString("key_words"), text("tv_keyword"));
    }

    /** Shuffles and picks three cards. */
    private void draw() {
        host.tap("btn_start");
        for (int i = 0; i < 3; i++) {
            host.waitFor(500);
            host.tap("塔罗");
        }
    }
}
