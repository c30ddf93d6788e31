/*
 * Checks the lucky-colour screen under Robolectric against a StubServer. The screen has a pager
 * with one page per pinned person, a date strip, a colour list, and a chooser for which person's
 * colours go on the home page. setUp creates me, adds a friend through PeopleRoutes and pins both
 * under key 1 of commonPeople, then launches the screen on my page. Tests find views in the
 * current page's fragment and tap them at coordinates through Daily.tapAt. They then read texts
 * and adapter counts, or the Account's daily map.
 */
package com.seldania.pi.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.R;
import com.seldania.pi.feature.luckycolor.LuckyColorActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LuckyColorJobTest {
    private final Host host = new Host();
    private StubServer server;
    private Account me;

    @Before
    public void setUp() {
        server = host.startServer();
        me = Daily.user(server, "小明", "19900115", 60);
        JSONObject friend = PeopleRoutes.addPerson(server, me, "小红", "19920308", 2, 1);
        // Pinned in this order, my page comes first and the friend's page is the next one the drag
        // reaches.
        me.commonPeople.put(1, new ArrayList<>(Arrays.asList(me.uid, friend.getString("id"))));
        // The home lucky-colour card starts the screen on the page of the person shown there (me).
        host.launch(Daily.startedBy(context -> LuckyColorActivity.launch(context, me.uid, false)));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Job 17: my colours by date, then a pinned person's, whose colours I put on the home page. */
    @Test
    public void myColoursByDateAndAPinnedPersons() {
        host.tap("btn_tip_know");
        assertFalse(host.find("fl_tip").isShown());

        View mine = page();
        assertEquals("小明", text(mine, R.id.tv_nickname));
        LocalDate day = LocalDate.now().plusDays(2);
        // Date cells show month and day only: the ISO text yyyy-MM-dd loses its year and its
        // dashes become dots, giving MM.dd.
        View cell = findText(mine.findViewById(R.id.date_recycler), day.toString().substring(5).replace("-", "."));
        Daily.tapAt(host, cell, cell.getWidth() / 2f, cell.getHeight() / 2f);
        // The header date uses unpadded numbers (month, 月, day, 日) and is matched as a prefix,
        // since more text may follow.
        assertTrue(text(mine.findViewById(R.id.dl_delta), R.id.tv_date).startsWith(day.getMonthValue() + "月" + day.getDayOfMonth() + "日"));
        chooseHomeColours(mine, "财运");

        // Dragging the pager 500 px to the left moves to the friend's page.
        host.drag("viewPager", -500, 0);
        View friends = page();
        assertEquals("小红", text(friends, R.id.tv_nickname));
        assertEquals("5号人", text(friends, R.id.tv_master_code));
        chooseHomeColours(friends, "贵人运");
        assertEquals("贵人运", text(friends, R.id.tv_home_label_tag));
        // One person's colours are on the home page: my page no longer says so.
        assertFalse(mine.findViewById(R.id.ll_home_page_show).isShown());
        // The server's record of the home-page choice is kept in the daily map under "lucky_color
        // home".
        assertEquals(2, me.daily.get("lucky_color home").getIntValue("type"));
    }

    /** A date the server has no colours for shows none, not those of the date shown before. */
    @Test
    public void aDateWithoutColoursShowsNone() {
        host.tap("btn_tip_know");
        View mine = page();
        RecyclerView colours = mine.findViewById(R.id.center_recycler_view);
        assertEquals(5, colours.getAdapter().getItemCount());
        // The route is replaced after the first load, so the five colours came from the default
        // answer and the next date's request gets an empty list.
        server.route("/user/1.0/lucky_color", r -> StubServer.obj("nickname", "小明", "recommend", new JSONArray()));
        View cell = findText(mine.findViewById(R.id.date_recycler), LocalDate.now().plusDays(2).toString().substring(5).replace("-", "."));
        Daily.tapAt(host, cell, cell.getWidth() / 2f, cell.getHeight() / 2f);
        assertEquals(0, colours.getAdapter().getItemCount());
    }

    /** Touching outside the chooser closes it and changes nothing. */
    @Test
    public void chooserClosesOutside() {
        host.tap("btn_tip_know");
        View mine = page();
        Daily.tapAt(host, mine.findViewById(R.id.btn_home_label), 10, 10);
        View chooser = mine.findViewById(R.id.choose_tag_popup_window);
        assertTrue(chooser.isShown());
        // The second tap lands 10 px above the chooser's bottom edge, a point the test treats as
        // outside its rows.
        Daily.tapAt(host, chooser, chooser.getWidth() / 2f, chooser.getHeight() - 10);
        assertFalse(chooser.isShown());
        assertEquals(null, me.daily.get("lucky_color home"));
    }

    private void chooseHomeColours(View page, String kind) {
        Daily.tapAt(host, page.findViewById(R.id.btn_home_label), 10, 10);
        View row = findText(page.findViewById(R.id.choose_tag_popup_window), kind);
        Daily.tapAt(host, row, row.getWidth() / 2f, row.getHeight() / 2f);
    }

    /** The root view of the pager's current page. */
    private View page() {
        ViewPager pager = (ViewPager) host.find("viewPager");
        // Pages come from the adapter's fragment for the current index, so the returned view
        // belongs to that live fragment.
        return ((FragmentEntityPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static View findText(View in, String text) {
        // Depth-first search for a TextView whose whole text equals the given one; children are
        // tried in order, and null means no match.
        if (in instanceof TextView && text.equals(((TextView) in).getText().toString())) return in;
        if (in instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) in).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) in).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
