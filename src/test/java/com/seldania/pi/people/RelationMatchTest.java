/*
 * Drives the relation match under Robolectric against a stub server. Each setup signs in 小π, seeds
 * one person, 阿朱, on the server, opens the main screen and goes on to the relation chooser. The
 * tests then pick the right-hand person, match, and check the result page, the history, the
 * refusal of a self-match or the guide page. The host, the stub server and the signed-in account
 * are shared by setup and tests, and the account's matches list shows what the server kept.
 */
package com.seldania.pi.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RelationMatchTest {
    private final Host host = new Host();
    private StubServer server;
    private Account account;

    @Before
    public void setUp() {
        server = host.startServer();
        // Sign-in puts the token and profile into UserSession, and seeding uses this account, so
        // both come before the launch.
        account = PeopleLogin.signIn(server);
        PeopleRoutes.addPerson(server, account, "阿朱", "19851120", 2, 1);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // These taps end on RelationChooseActivity, the page the refusal and guide tests expect to
        // be on.
        host.tap("测关系");
        host.tap("iv_jump");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Opens the right-hand picker, scrolls its list until the name is laid out (at most 30 scrolls
     * of 300 px) and taps it. The left side stays as opened, which the result text shows to be 小π.
     */
    private void pickRight(String name) {
        host.tap("iv_right_people");
        PeopleLogin.scrollTo(host, "recycler_view", name);
        host.tap(name);
    }

    /** Job 14: match me with someone, read the result, find it in the history and delete it there. */
    @Test
    public void matchesTwoPeople() {
        pickRight("阿朱");
        host.tap("btn_match");
        assertEquals("RelationMatchResult2Activity", host.activity().getClass().getSimpleName());
        host.find("小π（3号人）与阿朱（9号人）的匹配度为63%：互补成长。");
        host.back();
        host.tap("匹配记录");
        View row = host.find("阿朱");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        host.settle();
        host.tap("删除");
        // The second 删除 confirms, and the empty matches list shows the server dropped the record.
        host.tap("删除");
        assertTrue(account.matches.isEmpty());
    }

    /** The result's 贵人 part shows the helpful-person description under its title. */
    @Test
    public void helpfulPersonDescriptionShowsAsDescription() {
        pickRight("阿朱");
        host.tap("btn_match");
        assertEquals("彼此需要多一些耐心。", ((TextView) host.find("tv_guiren_desc")).getText().toString());
    }

    /** Matching someone with themself is refused, and no record is kept. */
    @Test
    public void meWithMeIsRefused() {
        pickRight("小π");
        host.tap("btn_match");
        assertEquals("RelationChooseActivity", host.activity().getClass().getSimpleName());
        assertTrue(account.matches.isEmpty());
    }

    /** 贵人说明 opens from the relation page, shows its title, and its back button leaves it. */
    @Test
    public void opensGuideAndGoesBack() {
        host.tap("tv_gr_guide");
        assertEquals("RelationGRGuideActivity", host.activity().getClass().getSimpleName());
        assertTrue(host.find("贵人说明").isShown());
        host.tap("返回");
        assertEquals("RelationChooseActivity", host.activity().getClass().getSimpleName());
    }
}
