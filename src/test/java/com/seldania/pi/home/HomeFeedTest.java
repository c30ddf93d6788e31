/*
 * Robolectric tests of the main screen's home feed and its report tab, each run against a stub
 * server that the shared Host starts before every test and closes after it. Most tests sign a user
 * in, shape the server's data or routes, launch MainActivity, then find, scroll to or tap views by
 * id or visible text and assert on what is shown or on the intent of the screen that opens. Server
 * setup comes before launchMain in every test, so the screen meets the data or the failing route
 * when it loads. The guest test instead empties the session, so the screen has to obtain a guest
 * before it can ask for the feed.
 */
package com.seldania.pi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldania.pi.manager.UserSession;
import com.seldania.pi.people.PeopleLogin;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Account;
import stubserver.Fail;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Host and,
     * through it, its own server.
     */
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() {
        // Tests add accounts, files, ads or failing routes to this server before launching the
        // screen.
        server = host.startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so one test's Host does not carry into the
        // next.
        host.close();
    }

    /**
     * Each call brings up a new MainActivity; the ad test uses a second call to see the feed again
     * after changing the ad on the server.
     */
    private void launchMain() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Job 9: the feed shows my name and numbers, the heart tests, the categories and the newest and most bought reports. */
    @Test
    public void showsServerContent() {
        PeopleLogin.signIn(server);
        // A second account holding report 15 gives the server a purchase besides the signed-in
        // user's, for the most bought list checked at the end.
        Account buyer = server.newAccount(1);
        buyer.reports.add(StubServer.obj("goods_report_id", "15"));
        launchMain();
        // find serves as an assertion here: the test stops if no view carries the text.
        host.find("小π");
        assertEquals("3", ((TextView) host.find("life_number_text_O")).getText().toString());
        // scrollTo moves the feed until the text is in sight, since a RecyclerView lays out only
        // rows near the screen and find could not reach the rest.
        PeopleLogin.scrollTo(host, "recycler_view", "恋爱性格小测试");
        PeopleLogin.scrollTo(host, "recycler_view", "情感");
        PeopleLogin.scrollTo(host, "recycler_view", "2022全年运势大揭秘");
        host.tap("最热");
        host.find("因果发展报告");
    }

    /** The bottom ad opens its link; the user's id and token go along only to a page of the app's own server. */
    @Test
    public void bottomAdSendsTheSessionOnlyToTheAppsOwnPages() {
        Account me = PeopleLogin.signIn(server);
        String token = UserSession.getInstance().getToken().getToken();
        // An 8 by 2 pixel PNG stored on the stub gives the ad a real image, so the ad view has
        // something to show and take the tap.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String image = server.putFile("ad.png", png.toByteArray());
        // The first link points to a host other than the stub server, so it must reach the web
        // screen unchanged.
        server.setAdvertisingSpace(10, "夏日活动", image, "https://partner.example/summer.html");
        launchMain();
        PeopleLogin.scrollTo(host, "recycler_view", "iv_bottom_ad");
        host.tap("iv_bottom_ad");
        // key_url is read from the intent of the screen the tap opened; an exact match proves
        // nothing was appended to the outside link.
        assertEquals("https://partner.example/summer.html", host.activity().getIntent().getStringExtra("key_url"));

        // Back leaves the web screen so the feed can be launched again with the changed ad.
        host.back();
        // pageUrl gives a page on the stub server itself, which the app treats as its own server.
        server.setAdvertisingSpace(10, "夏日活动", image, server.pageUrl("summer.html"));
        launchMain();
        PeopleLogin.scrollTo(host, "recycler_view", "iv_bottom_ad");
        host.tap("iv_bottom_ad");
        // For its own page the link gains seldania_id and Token as query parameters, in that
        // order; with uid 7 and token t it would end in summer.html?seldania_id=7&Token=t.
        assertEquals(server.pageUrl("summer.html") + "?seldania_id=" + me.uid + "&Token=" + token,
                host.activity().getIntent().getStringExtra("key_url"));
    }

    /** With no session at all the feed first gets a guest account, then loads for that guest. */
    @Test
    public void guestIsFetchedBeforeTheFeed() {
        // Both the signed-in session and the guest are emptied, so the screen starts with no
        // identity at all.
        UserSession.getInstance().clear();
        UserSession.getInstance().setGuest(null);
        launchMain();
        assertNotNull(UserSession.getInstance().getGuest());
        // A recorded request to the home page route shows the feed was asked for after the guest
        // was obtained.
        assertNotNull(server.lastRequest("/home_page/1.2/get"));
        PeopleLogin.scrollTo(host, "recycler_view", "2022全年运势大揭秘");
    }

    /** Job 10: a category chip on the home opens the report tab scrolled to that category. */
    @Test
    public void chipOpensCatalogueAtItsCategory() {
        PeopleLogin.signIn(server);
        launchMain();
        PeopleLogin.scrollTo(host, "recycler_view", "关系");
        host.tap("关系");
        RecyclerView catalogue = (RecyclerView) host.find("mRecyclerView");
        assertTrue(catalogue.isShown());
        LinearLayoutManager layout = (LinearLayoutManager) catalogue.getLayoutManager();
        // The first visible row's title, not merely the list being shown, proves the list was
        // scrolled to the tapped category.
        TextView first = (TextView) layout.findViewByPosition(layout.findFirstVisibleItemPosition()).findViewById(com.seldania.pi.R.id.tv_title);
        assertEquals("关系", first.getText().toString());
        host.find("恋人相处指南");
    }

    /** The report tab whose load fails shows the retry page, not an endless loading spinner. */
    @Test
    public void catalogueThatFailsOffersRetry() {
        PeopleLogin.signIn(server);
        // Every request to the catalogue route fails with this error, so the tab's first load
        // cannot succeed.
        server.route("/public/report/1.3/all_view", r -> {
            throw new Fail("服务繁忙");
        });
        launchMain();
        host.tap("rl_tarot_report");
        assertTrue(host.find("layoutLoadFail").isShown());
        // The spinner being hidden shows that the failure ended the loading state rather than
        // leaving it running under the retry page.
        assertFalse(host.find("iconLoading").isShown());
    }
}
