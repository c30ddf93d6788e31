package com.seldania.pi.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.feature.famous.ui.activity.AddFamousActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.report.RelationChooseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Account;
import stubserver.FamousRoutes;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamousTest {
    private final Host host = new Host();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        server = host.startServer();
        account = PeopleLogin.signIn(server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Job 15: search the library and match a celebrity; the search offers to propose one. */
    @Test
    public void searchesAndMatches() {
        RelationChooseActivity.start(RuntimeEnvironment.getApplication());
        host.launch(PeopleLogin.started());
        host.tap("iv_jump");
        host.tap("搜名人");
        host.type("et_search_keyword", "苏");
        host.waitFor(600); // the list is asked for half a second after the search counts
        host.find("苏暮雨");
        host.tap("btn_go_match");
        host.find("小π（3号人）与苏暮雨（9号人）的匹配度为63%：互补成长。");
        host.back();
        host.tap("tv_cancel");
        host.tap("tv_add_famous");
        assertEquals("AddFamousActivity", host.activity().getClass().getSimpleName());
    }

    /** A proposal needs the name and the achievements; only a complete one is sent. */
    @Test
    public void proposalNeedsBothFields() {
        AddFamousActivity.start(RuntimeEnvironment.getApplication());
        host.launch(PeopleLogin.started());
        host.type("etNote", "周小舟");
        host.tap("btnSave");
        assertEquals("请填写该名人的主要成就", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("/celebrity_library/1.1/add"));
        host.type("etContent", "写过很多好书");
        host.tap("btnSave");
        host.find("已提交申请！");
        assertEquals("周小舟", server.lastRequest("/celebrity_library/1.1/add").param("celebrity_name"));
    }

    /** Proposing a celebrity needs a login: a guest is sent to log in and nothing is sent. */
    @Test
    public void proposingNeedsLogin() {
        UserSession.getInstance().clear();
        AddFamousActivity.start(RuntimeEnvironment.getApplication());
        host.launch(PeopleLogin.started());
        host.type("etNote", "周小舟");
        host.type("etContent", "写过很多好书");
        host.tap("btnSave");
        assertTrue(host.events.toString(), host.events.contains("started LoginActivity"));
        assertNull(server.lastRequest("/celebrity_library/1.1/add"));
    }

    /** A match that tops the celebrity's matches of its month shows in the next start's popup, which opens my achievements with one top place. */
    @Test
    public void achievementsFromThePopup() {
        String celebrity = FamousRoutes.addCelebrity(server, "韩小北", 4, "19900202", 1, "运动员").getString("celebrity_info_id");
        JSONObject match = PeopleRoutes.calculate(server, account, null, celebrity);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.find("你与韩小北的匹配度" + match.getJSONObject("record_info").getIntValue("match_value") + "%，"
                + LocalDate.now().getMonthValue() + "月和TA匹配的人中你排第一");
        host.tap("查看成就");
        assertEquals("MyAchievementsActivity", host.activity().getClass().getSimpleName());
        host.find("韩小北");
        assertEquals("1", ((TextView) host.find("tv_number")).getText().toString()); // the month tab's count of top places
    }

    /** The celebrity tab scrolled to its end loads the next page below the first one. */
    @Test
    public void nextPageComesBelowTheFirst() {
        for (int i = 1; i <= 15; i++) FamousRoutes.addCelebrity(server, "名人" + i, 1, "19900101", 1, "演员");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MyPaiFriendActivity.startAtPosition(host.activity(), 102, 2);
        host.settle();
        for (int i = 0; i < 8; i++) host.drag("recyclerView", 0, -500);
        ((RecyclerView) host.find("recyclerView")).scrollToPosition(0);
        host.settle();
        host.find("林晓风");
        PeopleLogin.scrollTo(host, "recyclerView", "名人15");
    }

    /** Sorted by latest added, the celebrity tab lists the newest celebrity at the top. */
    @Test
    public void latestSortListsTheNewestFirst() {
        FamousRoutes.addCelebrity(server, "韩小北", 4, "19900202", 1, "运动员");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MyPaiFriendActivity.startAtPosition(host.activity(), 102, 2);
        host.settle();
        host.tap("tv_section_title");
        host.tap("btn_sort_latest");
        assertTrue(Host.within(host.find("韩小北"), ((RecyclerView) host.find("recyclerView")).getChildAt(0)));
    }

    /** A name search with more than a page of results, dragged to its end, loads the second page below the first. */
    @Test
    public void searchLoadsItsSecondPage() {
        for (int i = 1; i <= 25; i++) FamousRoutes.addCelebrity(server, "名人" + i, 1, "19900101", 1, "演员");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MyPaiFriendActivity.startAtPosition(host.activity(), 102, 2);
        host.settle();
        host.tap("btn_search");
        host.type("edit_search_friend", "名人");
        for (int i = 0; i < 10; i++) host.drag("recycler_view", 0, -500);
        assertTrue(Host.within(host.find("名人25"), host.find("recycler_view")));
    }
}
