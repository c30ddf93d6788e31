package com.seldania.pi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.seldania.pi.R;
import com.seldania.pi.feature.runningNote.RunningNoteActivity;
import com.seldania.pi.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunningNoteJobTest {
    private final Host host = new Host();

    @Before
    public void setUp() {
        StubServer server = host.startServer();
        Account me = Me.signIn(server);
        // Pinned for running notes on the common-people screen (another area): the user and a friend.
        String friend = PeopleRoutes.addPerson(server, me, "小林", "19900520", 1, 1).getString("id");
        me.commonPeople.put(2, new ArrayList<>(Arrays.asList(me.uid, friend)));
        Me.open(host, RunningNoteActivity::start);
        host.back();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The list row that shows the text. */
    private View row(String text) {
        View view = host.find(text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private boolean above(String upper, String lower) {
        return row(upper).getTop() < row(lower).getTop();
    }

    /** Adds a note of January 2021, or (earlier) of a year picked higher on the year wheel. */
    private void add(String title, boolean earlier) {
        host.tap("iv_new_add_note");
        if (earlier) Me.tapAt(host, Me.all(host, WheelView.class).get(0), 0.1f);
        host.tap("btn_ok");
        host.type("et_title", title);
        host.type("et_content", title + "的经过");
        host.tap("btn_pai_list");
    }

    /** Add two notes, list them by year and by running year, star one and filter by star, edit one, delete both. */
    @Test
    public void addListStarEditDelete() {
        add("第一份工作", false);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        add("搬家", true);
        assertEquals("2018年01月", ((TextView) row("搬家").findViewById(R.id.tv_date)).getText().toString());
        assertTrue(above("第一份工作", "搬家"));
        host.tap("tv_byRunningYear");
        assertTrue(above("搬家", "第一份工作"));

        row("搬家").findViewById(R.id.layout_star).performClick();
        host.settle();
        host.tap("iv_starOption");
        assertTrue(Me.shows(host, "搬家"));
        assertFalse(Me.shows(host, "第一份工作"));
        host.tap("iv_starOption");

        host.tap("第一份工作");
        host.tap("btn_pai_list");
        host.type("et_title", "第一份工作（转正）");
        host.tap("btn_pai_list");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("第一份工作（转正）", ((TextView) host.find("tv_note_title")).getText().toString());
        host.back();
        assertTrue(Me.shows(host, "第一份工作（转正）"));

        host.tap("tv_edit_note");
        for (CheckBox box : Me.all(host, CheckBox.class)) {
            if (box.isShown()) box.performClick();
        }
        host.tap("tv_del_note");
        host.tap("btn_open");
        host.waitFor(600);
        assertFalse(Me.shows(host, "搬家"));
        assertFalse(Me.shows(host, "第一份工作（转正）"));
    }

    /** A note's detail scrolls down to its own buttons: delete there removes the note. */
    @Test
    public void deletesFromDetail() {
        add("第一份工作", false);
        host.tap("第一份工作");
        host.tap("btn_delete_run_note");
        host.tap("btn_open");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Me.shows(host, "第一份工作"));
    }

    /** After the first note is deleted from its detail, the star of the note listed below it stars that note. */
    @Test
    public void starsTheRightNoteAfterADeleteFromDetail() {
        add("第一份工作", false);
        add("搬家", true);
        host.tap("第一份工作");
        host.tap("btn_delete_run_note");
        host.tap("btn_open");
        row("搬家").findViewById(R.id.layout_star).performClick();
        host.settle();
        assertTrue(row("搬家").findViewById(R.id.iv_star).isSelected());
    }

    /** A note without a title is not saved. */
    @Test
    public void refusesBlankTitle() {
        host.tap("iv_new_add_note");
        host.tap("btn_ok");
        host.type("et_title", "  ");
        host.tap("btn_pai_list");
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        assertEquals("RunningNoteEditActivity", host.describe(host.top()));
    }
}
