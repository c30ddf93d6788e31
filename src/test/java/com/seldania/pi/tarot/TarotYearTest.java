package com.seldania.pi.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.seldania.pi.R;

import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.seldania.pi.testing.Host;

import java.util.ArrayList;
import java.util.List;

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
public class TarotYearTest {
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

    /** Job 29: six cards for the year's aspects; one aspect unlocked alone, then the rest at once. */
    @Test
    public void unlocksOneAspectThenAll() {
        TarotListEntryActivity.startWithSort(RuntimeEnvironment.getApplication(), 4);
        host.launch(TarotLogin.started());
        host.tap("年度");
        host.tap("btn_start");
        for (int i = 0; i < 6; i++) {
            host.waitFor(500);
            host.tap("塔罗");
        }
        JSONArray drawn = server.lastRequest("/tarot_divination/1.0/year_fortune/add").json().getJSONArray("tarot_divination_card_model_list");
        assertEquals(6, drawn.size());
        assertEquals(6, locks().size());

        // One aspect: the dialog's single choice; the first payment fails, the test pays, the aspect opens.
        unlock();
        host.tap("layout_single_view");
        host.tap("btn_ok");
        host.tap("btn_purchase");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        host.back();
        server.markOrderPaid(server.orderIds().get(0));
        unlock();
        host.tap("layout_single_view");
        host.tap("btn_ok");
        host.tap("btn_purchase");
        host.tap("btn_ok");
        assertEquals(5, locks().size());
        assertTrue(text("d_tv_des").startsWith("运势详情：事业方面抽到" + drawn.getJSONObject(0).getString("card_id")));

        // All the rest at once: the dialog's default choice; the test pays that order too.
        unlock();
        host.tap("btn_ok");
        host.tap("btn_purchase");
        host.back();
        server.markOrderPaid(server.orderIds().get(server.orderIds().size() - 1));
        unlock();
        host.tap("btn_ok");
        host.tap("btn_purchase");
        host.tap("btn_ok");
        assertEquals(0, locks().size());
    }

    /** Taps the first aspect still locked. */
    private void unlock() {
        host.waitFor(600);
        locks().get(0).performClick();
        host.settle();
        // the dialog's choice drops a tap that comes within half a second of the last click (ClickUtil)
        host.waitFor(600);
    }

    /** The shown locks of the year's aspects, top to bottom. */
    private List<View> locks() {
        List<View> shown = new ArrayList<>();
        collect(host.top(), shown);
        return shown;
    }

    private static void collect(View view, List<View> shown) {
        if (view.getId() == R.id.d_lock_view && view.isShown()) shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
