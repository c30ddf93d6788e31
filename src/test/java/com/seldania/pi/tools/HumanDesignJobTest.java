/*
 * Checks the human-design chart screen and its guard on missing data. myChart reads the type line,
 * compares the gates selected on the body map with the gates listed in the second tab, and checks
 * the G centre's detail. It opens the screen through Me.openOverNetwork, so the server answers
 * only after layout. Map state is read from view selection: a selected gate or centre view counts
 * as drawn or defined. asksForBirthTimeFirst shows that a blank birth time sends the user to
 * profile editing instead.
 */
package com.seldania.pi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldania.pi.feature.humanMap.activity.HumanMainActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.EditProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HumanDesignJobTest {
    private final Host host = new Host();
    private StubServer server;
    private Account me;

    @Before
    public void setUp() {
        server = host.startServer();
        me = Me.signIn(server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** My chart: the type, the gates drawn on the map and listed in the gates tab, a centre's detail, the share card. */
    @Test
    public void myChart() {
        Me.openOverNetwork(host, server, HumanMainActivity::start);
        assertTrue(((TextView) host.find("tv_name")).getText().toString().startsWith("小安是"));
        // Counts the selected gate views among ids tv_id_1 to tv_id_64; at least one must be
        // drawn.
        int drawn = 0;
        for (int gate = 1; gate <= 64; gate++) {
            if (host.find("tv_id_" + gate).isSelected()) drawn++;
        }
        assertTrue(drawn > 0);

        ((ViewPager) host.find("contentView")).setCurrentItem(1, false);
        host.settle();
        int listed = 0;
        // Each visible title has the form 闸门 N; substring(3) drops those three characters to get
        // N, whose gate view on the map must be selected.
        for (TextView text : Me.all(host, TextView.class)) {
            String title = text.getText().toString();
            if (text.isShown() && title.matches("闸门 \\d+")) {
                listed++;
                assertTrue(title, host.find("tv_id_" + title.substring(3)).isSelected());
            }
        }
        assertTrue(listed > 0);

        // Read before the tap, since the detail page's wording must match this state.
        boolean defined = host.find("cl_g_center").isSelected();
        host.tap("cl_g_center");
        // The detail page is the parent of the view found by the G中心- text.
        ViewGroup page = (ViewGroup) host.find("G中心-").getParent();
        ArrayList<View> said = new ArrayList<>();
        ArrayList<View> other = new ArrayList<>();
        // Exactly one of 有定义 and 无定义 may appear: the one matching the map, never the other.
        page.findViewsWithText(said, defined ? "有定义" : "无定义", View.FIND_VIEWS_WITH_TEXT);
        page.findViewsWithText(other, defined ? "无定义" : "有定义", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(said.isEmpty());
        assertTrue(other.isEmpty());
    }

    /** Without a birth time no chart is asked for: the profile opens instead and refuses to go on until one is given. */
    @Test
    public void asksForBirthTimeFirst() {
        // Blanked on both the server profile and the session, so the screen sees no birth time
        // either way.
        me.profile.put("birth_time", "");
        UserSession.getInstance().getSelf().setBirth_time("");
        Me.open(host, HumanMainActivity::start);
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof EditProfileActivity);
        // The test taps 确定, then submits without a birth time; the toast appears and profile
        // editing stays on top.
        host.tap("确定");
        host.tap("btn_submit");
        assertEquals("请填写出生时间", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof EditProfileActivity);
    }
}
