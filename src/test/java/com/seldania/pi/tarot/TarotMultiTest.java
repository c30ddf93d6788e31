/*
 * Tests the two-option tarot spread: naming both options, drawing five cards, saving the spread
 * and reading it back from the records, and going back from the names screen. setUp signs in
 * through TarotLogin, since tarot items ask for a login first. Each screen is opened through its
 * own start method, and the host then launches the intent that method started.
 */
package com.seldania.pi.tarot;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.tarot.TarotReadingRecordActivity;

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
public class TarotMultiTest {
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

    /**
     * The cast throws if the id is not a TextView.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Job 28: two options named, five cards drawn, the spread saved and read back from the records. */
    @Test
    public void savesATwoOptionSpreadAndReadsItBack() {
        TarotListEntryActivity.startWithSort(RuntimeEnvironment.getApplication(), 2);
        host.launch(TarotLogin.started());
        // With only the first name typed, submit is refused with a toast asking for the other
        // nickname.
        host.tap("和谁交往更好？");
        host.tap("tv_two");
        host.type("tarot_check_et_a", "小明");
        host.tap("button_submit");
        assertEquals("请先填写昵称", ShadowToast.getTextOfLatestToast());
        host.type("tarot_check_et_b", "小亮");
        host.waitFor(600);
        host.tap("button_submit");
        host.tap("btn_start");
        // Five cards are drawn, each tap waiting 500 ms so the previous pick can finish before the
        // next one.
        for (int i = 0; i < 5; i++) {
            host.waitFor(500);
            host.tap("塔罗");
        }
        // The saved request must hold both names in the order typed and five cards; the first card
        // is kept to check the record's detail.
        JSONObject saved = server.lastRequest("/tarot_divination/1.0/multi_select/add").json();
        assertEquals("[\"小明\",\"小亮\"]", saved.getJSONArray("name_list").toJSONString());
        assertEquals(5, saved.getJSONArray("tarot_divination_card_model_list").size());
        JSONObject first = saved.getJSONArray("tarot_divination_card_model_list").getJSONObject(0);

        // Read back from my records: the detail shows the options and the cards the server stored.
        host.back();
        // The records screen is opened through its start method; the host then launches the intent
        // it built.
        TarotReadingRecordActivity.start(RuntimeEnvironment.getApplication(), 100);
        host.launch(TarotLogin.started());
        host.waitFor(600);
        host.tap("btn_check");
        assertEquals("选择小明的状况", text("d_tv_sub_title"));
        // The first card shows its card_id, a newline, and 逆位 when direction is 2 or 正位 otherwise.
        assertEquals(first.getString("card_id") + "\n" + (first.getIntValue("direction") == 2 ? "逆位" : "正位"), text("tv_first_card_text"));
    }

    /** Back from the option names shows the spread picker alone, not on top of the names screen. */
    @Test
    public void backFromNamesShowsOnlyThePicker() {
        TarotListEntryActivity.startWithSort(RuntimeEnvironment.getApplication(), 2);
        host.launch(TarotLogin.started());
        host.tap("和谁交往更好？");
        host.tap("tv_two");
        host.type("tarot_check_et_a", "小明");
        host.back();
        // After back, the container holds one child, the spread picker alone; reopening two
        // options still shows the typed name.
        assertEquals(1, ((ViewGroup) host.find("container")).getChildCount());
        host.tap("tv_two");
        assertEquals("小明", text("tarot_check_et_a"));
    }
}
