package com.seldania.pi.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPeopleTest {
    private final Host host = new Host();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        server = host.startServer();
        account = PeopleLogin.signIn(server);
        PeopleRoutes.addPerson(server, account, "阿朱", "19851120", 2, 1);
        PeopleRoutes.addPerson(server, account, "小李", "19920315", 1, 1);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The list row (a child of the list) that shows the text, scrolled into the list's sight. */
    private View row(String text) {
        View view = PeopleLogin.scrollTo(host, "recycler_view", text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private boolean shows(String text) {
        try {
            host.find(text);
            return true;
        } catch (AssertionError no) {
            return false;
        }
    }

    /** Job 12: add someone (女, with a birth time and time zone from the rows' pickers), edit (an empty name is refused) and delete by long press, and search. */
    @Test
    public void managesPeople() {
        MyPaiFriendActivity.startAtPosition(host.activity(), 102, 0); // as the my-centre entry starts it
        host.settle();
        host.find("共添加2位π友");
        host.tap("添加");
        host.tap("添加π友");
        host.tap("fl_birthday");
        host.tap("btn_confirm");
        host.tap("rbFemale");
        host.tap("fl_born_time");
        host.tap("btn_confirm");
        host.tap("fl_shiqu");
        host.tap("btn_confirm");
        host.type("et_note", "王姐");
        host.tap("btn_save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        host.find("王姐");
        JSONObject added = account.people.get(2);
        assertEquals(2, added.getIntValue("sex"));
        assertEquals("00:00 8", added.getString("born_time") + " " + added.getString("time_zone"));

        row("阿朱").performLongClick();
        host.settle();
        host.tap("编辑");
        host.type("et_note", "");
        host.tap("btn_save");
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        host.type("et_note", "阿朱朱");
        host.tap("btn_save");
        host.find("阿朱朱");

        row("小李").performLongClick();
        host.settle();
        host.tap("删除");
        host.tap("确定");
        assertFalse(shows("小李"));
        assertEquals(2, account.people.size());

        host.tap("btn_search");
        host.type("edit_search_friend", "阿");
        host.find("阿朱朱");
        assertFalse(shows("王姐"));
    }

    /** Sorted by master code, the list shows the header of each group, "自己" first. */
    @Test
    public void sortsByMasterCodeUnderGroupHeaders() {
        MyPaiFriendActivity.startAtPosition(host.activity(), 102, 0);
        host.settle();
        host.tap("btn_section");
        host.tap("btn_sort_master_code");
        assertEquals("label", host.activity().getResources().getResourceEntryName(host.find("自己").getId()));
    }

    /** "Share my card" fetches my identity card and the share links and offers the share sheet. */
    @Test
    public void sharesMyCard() {
        MyPaiFriendActivity.start(host.activity(), 102);
        host.settle();
        host.tap("添加");
        host.tap("分享我的名片");
        host.find("朋友圈");
        assertTrue(server.lastRequest("/user/1.0/card") != null);
    }

    /** Opened without a person, the edit page adds the person it is given as a new one. */
    @Test
    public void editPageWithoutAPersonAddsOne() {
        host.activity().startActivity(new Intent(host.activity(), EditPiFriendActivity.class));
        host.settle();
        host.tap("fl_birthday");
        host.tap("tv_finish");
        host.type("et_note", "老王");
        host.tap("btn_save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, account.people.size());
        assertEquals("老王", account.people.get(2).getString("name"));
    }
}
