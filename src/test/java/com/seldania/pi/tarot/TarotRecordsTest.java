/*
 * Drives the tarot records screen under Robolectric against the stub server: each test signs in,
 * seeds readings through TarotRoutes, opens the screen with a list number and checks its rows. The
 * first test opens each seeded reading from its row's btn_check and checks the detail text, then
 * deletes the top row by long press and checks that a fresh launch still shows it gone. The second
 * checks that a delete in list 101 leaves the reading in list 100. rows() sees only rows the
 * RecyclerView has laid out, so open() scrolls to reach later ones.
 */
package com.seldania.pi.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.tarot.TarotReadingRecordActivity;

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

import stubserver.Account;
import stubserver.StubServer;
import stubserver.TarotRoutes;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TarotRecordsTest {
    private final Host host = new Host();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        server = host.startServer();
        // The returned account is what addReading seeds readings under.
        account = TarotLogin.signIn(server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Job 30: my readings list each kind; each opens its own screen; a long press deletes one. */
    @Test
    public void opensEachKindAndDeletesByLongPress() {
        TarotRoutes.addReading(server, account, "tlny001", false);
        TarotRoutes.addReading(server, account, "tlms001", false, "小明", "小亮");
        TarotRoutes.addReading(server, account, "tarot103", true, "小明");
        TarotRoutes.addReading(server, account, "tarot201", false);
        TarotReadingRecordActivity.start(RuntimeEnvironment.getApplication(), 100);
        host.launch(TarotLogin.started());
        assertEquals(5, ((RecyclerView) host.find("recycler")).getAdapter().getItemCount()); // and the footer

        open("我和TA的爱情会如何发展？");
        assertEquals("关于“我和小明的爱情会如何发展？”，发展的位置上是愚者正位：新的开始、自由、冒险。", text("tv_explain"));
        host.back();
        open("TA对我是真心的吗？");
        host.find("解锁完整解读");
        host.back();
        open("和谁交往更好？（二选一）");
        assertEquals("选择小明的状况", text("d_tv_sub_title"));
        host.back();
        open("年度运势");
        assertEquals("事业", text("d_tv_title"));
        host.back();

        // The newest record (the free single reading) is deleted by a long press and the confirmation.
        ((RecyclerView) host.find("recycler")).scrollToPosition(0);
        host.settle();
        // performLongClick skips Host.touch, so the settle before it lets the scroll lay out row 0
        // first.
        rows().get(0).performLongClick();
        host.settle();
        host.tap("btn_del");
        host.tap("btn_open");
        assertEquals(4, ((RecyclerView) host.find("recycler")).getAdapter().getItemCount());
        host.back();
        // A new screen reloads the list, so four items here shows the delete outlived the first
        // screen.
        TarotReadingRecordActivity.start(RuntimeEnvironment.getApplication(), 100);
        host.launch(TarotLogin.started());
        assertEquals(4, ((RecyclerView) host.find("recycler")).getAdapter().getItemCount());
        assertEquals("我和TA的爱情会如何发展？", ((TextView) rows().get(0).findViewById(R.id.tv_title)).getText().toString());
    }

    private List<View> rows() {
        RecyclerView list = (RecyclerView) host.find("recycler");
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children holding btn_check count as records, so the footer is never returned or
            // tapped.
            if (list.getChildAt(i).findViewById(R.id.btn_check) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private void open(String title) {
        RecyclerView list = (RecyclerView) host.find("recycler");
        for (int scroll = 0; scroll < 5; scroll++) {
            for (View row : rows()) {
                if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                    // performClick skips Host.touch and its wait for the app's double-tap guard,
                    // so the test waits itself.
                    host.waitFor(600);
                    row.findViewById(R.id.btn_check).performClick();
                    host.settle();
                    return;
                }
            }
            // Half-height steps keep a row from passing unseen; after five steps without the title
            // the test fails.
            list.scrollBy(0, list.getHeight() / 2);
            host.settle();
        }
        throw new AssertionError("no record " + title);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The bought list holds only bought readings; deleting there leaves the reading in my records. */
    @Test
    public void boughtListDeletesOnlyFromItself() {
        TarotRoutes.addReading(server, account, "tarot103", true, "小明");
        TarotRoutes.addReading(server, account, "tarot201", false);
        TarotReadingRecordActivity.start(RuntimeEnvironment.getApplication(), 101);
        host.launch(TarotLogin.started());
        // Of the two seeded readings, only the one added with true appears in list 101.
        assertEquals(1, rows().size());
        rows().get(0).performLongClick();
        host.settle();
        host.tap("btn_del");
        host.tap("btn_open");
        // With its only row deleted, the list is hidden rather than shown empty.
        assertFalse(host.find("recycler").isShown());
        host.back();
        TarotReadingRecordActivity.start(RuntimeEnvironment.getApplication(), 100);
        host.launch(TarotLogin.started());
        assertEquals(2, rows().size());
    }
}
