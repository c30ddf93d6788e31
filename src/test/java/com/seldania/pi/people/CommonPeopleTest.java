/*
 * Checks the per-feature lists of pinned common people, both on screen and on the stub server.
 * setUp signs in, adds two people (阿朱 and 小李) to the account and launches the home.
 * PeopleRoutes.commonPeople(server, account, n) reads the server's ordered id list for list n. The
 * lucky-colour flow fills list 1, and CommonPeopleListActivity started with 2 fills list 2. A new
 * list starts with only the user's own id pinned, and each pick is appended after it.
 */
package com.seldania.pi.people;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.feature.commonPeople.CommonPeopleListActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;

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
import java.util.Arrays;
import java.util.List;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommonPeopleTest {
    private final Host host = new Host();
    private StubServer server;
    private Account account;
    /**
     * The two people's server ids, compared against the pinned id lists.
     */
    private String azhu;
    private String xiaoli;

    @Before
    public void setUp() {
        server = host.startServer();
        account = PeopleLogin.signIn(server);
        azhu = PeopleRoutes.addPerson(server, account, "阿朱", "19851120", 2, 1).getString("id");
        xiaoli = PeopleRoutes.addPerson(server, account, "小李", "19920315", 1, 1).getString("id");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Picks the person in the opened people list. */
    private void pick(String name) {
        // A RecyclerView holds views only for rows on screen, so the row is scrolled into view
        // before it is tapped.
        PeopleLogin.scrollTo(host, "recycler_view", name);
        host.tap(name);
    }

    /** The names of the list's rows, top to bottom. */
    private List<String> names(String listId) {
        RecyclerView list = (RecyclerView) host.find(listId);
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the result covers the rows currently laid out, not
        // the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Job 13: people picked for the lucky colour are pinned in the order picked; a pinned one can't be picked twice. */
    @Test
    public void pinsPeopleInOrder() {
        host.tap("幸运色");
        host.tap("知道了");
        host.tap("btn_pai_list");
        assertEquals("ColorCommonPeopleListActivity", host.activity().getClass().getSimpleName());
        host.tap("btn");
        pick("小李");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        host.tap("btn");
        pick("阿朱");
        // The user's own entry stays first, and the picks follow in the order they were made: 小李,
        // then 阿朱.
        assertEquals(Arrays.asList("小π", "小李", "阿朱"), names("recycler"));
        assertEquals(Arrays.asList(account.uid, xiaoli, azhu), PeopleRoutes.commonPeople(server, account, 1));
        host.tap("btn");
        pick("阿朱");
        // Picking someone already pinned is refused with this toast and leaves the list as it was.
        assertEquals("该π友已选择", ShadowToast.getTextOfLatestToast());
    }

    /** The running-note list keeps its own pins; removing one leaves the others in order, the last can't go. */
    @Test
    public void removesButKeepsOne() {
        CommonPeopleListActivity.start(host.activity(), 2, 0);
        host.settle();
        host.tap("btn_add_people");
        pick("阿朱");
        assertEquals(Arrays.asList(account.uid, azhu), PeopleRoutes.commonPeople(server, account, 2));
        // Pinning into list 2 leaves list 1 holding just the user.
        assertEquals(Arrays.asList(account.uid), PeopleRoutes.commonPeople(server, account, 1));
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        // Every row has a btn_del, so the button is clicked on the first row's view directly
        // rather than looked up by id.
        list.getChildAt(0).findViewById(R.id.btn_del).performClick();
        host.settle();
        // Deletion goes through a confirm dialog.
        host.tap("删除");
        assertEquals(Arrays.asList(azhu), PeopleRoutes.commonPeople(server, account, 2));
        // Only 阿朱 is left, so deleting is refused with a toast and no dialog.
        list.getChildAt(0).findViewById(R.id.btn_del).performClick();
        host.settle();
        assertEquals("至少保留1个常用人", ShadowToast.getTextOfLatestToast());
    }

    /** Deleting a row above the picked person keeps the pick on that person. */
    @Test
    public void deleteKeepsThePick() {
        CommonPeopleListActivity.start(host.activity(), 2, 0);
        host.settle();
        host.tap("btn_add_people");
        pick("阿朱");
        host.tap("btn_add_people");
        pick("小李");
        // The list is closed and then started again with a starting selection.
        host.back();
        // With 2 as the last argument the selection starts on row 2, which is 小李 after the user
        // and 阿朱. Deleting row 0 moves 小李 to row 1, where the selected icon must now show.
        CommonPeopleListActivity.start(host.activity(), 2, 2);
        host.settle();
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        list.getChildAt(0).findViewById(R.id.btn_del).performClick();
        host.settle();
        host.tap("删除");
        assertEquals(Arrays.asList("阿朱", "小李"), names("recycler_view"));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.view_selected_icon).getVisibility());
    }
}
