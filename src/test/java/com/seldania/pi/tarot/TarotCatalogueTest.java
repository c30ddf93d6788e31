package com.seldania.pi.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.seldania.pi.feature.entry.TarotReportEntryActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TarotCatalogueTest {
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

    /** Job 26: the home tile's sort opens its label; sub-tags and labels switch the list. */
    @Test
    public void browsesByLabelAndSubTag() {
        TarotListEntryActivity.startWithSort(RuntimeEnvironment.getApplication(), 1);
        host.launch(TarotLogin.started());
        host.find("TA对我是真心的吗？");
        host.tap("事业");
        host.find("我现在适合换工作吗？");
        host.events.clear();
        host.tap("我现在适合换工作吗？");
        assertTrue(host.events.toString(), host.events.contains("started TarotReadingActivity"));
    }

    /** Leaving the list before its readings arrive: readings answered after that (none for the label) crash nothing. */
    @Test
    public void leavingBeforeTheReadingsArrive() {
        CountDownLatch left = new CountDownLatch(1);
        server.route("/public/report/1.6/label/commodity/get", r -> {
            left.await();
            return new JSONArray();
        });
        List<Throwable> crashes = new ArrayList<>(); // what would end the app's process on a device
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            TarotListEntryActivity.startWithSort(RuntimeEnvironment.getApplication(), 1);
            host.launch(TarotLogin.started());
            host.back();
            left.countDown();
            host.settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals("[]", crashes.toString());
    }

    /** A category entry lists only that category's readings. */
    @Test
    public void reportEntryListsOneCategory() {
        TarotReportEntryActivity.start(RuntimeEnvironment.getApplication(), "tlny");
        host.launch(TarotLogin.started());
        RecyclerView list = (RecyclerView) host.find("recycler");
        assertEquals(3, list.getAdapter().getItemCount()); // the header and the two year readings
        host.find("年度");
    }

    /** A reading asks for a login first: signed out, the tap opens the login screen and no reading. */
    @Test
    public void signedOutTapAsksForLogin() {
        UserSession.getInstance().clear();
        TarotListEntryActivity.startWithSort(RuntimeEnvironment.getApplication(), 1);
        host.launch(TarotLogin.started());
        host.events.clear();
        host.tap("TA对我是真心的吗？");
        assertTrue(host.events.toString(), host.events.contains("started LoginActivity"));
        assertFalse(host.events.toString(), host.events.contains("started TarotReadingActivity"));
    }
}
