/*
 * End-to-end start-up tests run on Robolectric against a stub server. They cover the privacy
 * prompt, the guest session and tabs, sign-in with the first-run guide, the chain of start-up
 * popups, splash and overlay ads, the update dialog, and the "me" page with its shop link. setUp
 * wipes the UserSession and NewUserGuide singletons so each test starts as a new device, and tests
 * that should skip the prompt set PREF_PRIVACY_DIALOG themselves before launch. signIn puts a
 * server account's token and profile straight into UserSession. text, guides and shownTab read
 * whatever activity the host has on top.
 */
package com.seldania.pi.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.entry.TarotListEntryFragment;
import com.seldania.pi.feature.wishingWall.dialog.WishNoticeDialog;
import com.seldania.pi.manager.NewUserGuide;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.SettingActivity;
import com.seldania.pi.ui.activity.SplashActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.dialog.AHPopActDialog;
import com.seldania.pi.ui.dialog.OverlaysAdDialog;
import com.seldania.pi.ui.dialog.OverlaysCouponActDialog;
import com.seldania.pi.ui.dialog.VersionUpdateDialog;
import com.seldania.pi.ui.fragment.HomeFragment;
import com.seldania.pi.ui.fragment.MyCenterFragment;
import com.seldania.pi.ui.fragment.ReportListFragment;
import com.seldania.pi.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.Account;
import stubserver.FamousRoutes;
import stubserver.StubServer;

/**
 * Native graphics mode gives png() a real Bitmap to compress, and the fixed screen qualifiers keep
 * every layout the same from run to run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobTest {
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() {
        server = host.startServer();
        // A new device: no session from the tests before in the app's singletons.
        UserSession.getInstance().clear();
        // With the guest cleared, the decline test can prove that no guest was fetched; resetting
        // the guide flag lets the first-run guide show again.
        UserSession.getInstance().setGuest(null);
        NewUserGuide.getInstance().setGuideShown(false);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Job 1: the first start asks for the privacy terms; accepted, the app runs on a guest account and each tab opens.
     * Signed in from "me" as a new user, the first-run guide shows once: a tap on each of its two pages opens the
     * life-number page.
     */
    @Test
    public void acceptingThePrivacyTermsRunsAsGuest() {
        // No privacy preference has been stored yet, so launch shows the terms prompt, and tv_open
        // accepts it.
        host.launch();
        host.tap("tv_open");
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof MainActivity);
        assertTrue(Preference.getInstance().getBoolean(Preference.Item.PREF_PRIVACY_DIALOG));
        // The token the app now holds must map to a guest account on the server, which shows that
        // accepting fetched a guest session.
        assertEquals(Account.GUEST, server.accountForToken(UserSession.getInstance().getToken().getToken()).userType());
        assertEquals(HomeFragment.class, shownTab());
        // Each bottom-bar tap must swap the fragment in container_fragment; shownTab reads only
        // the visible one.
        host.tap("rl_tarot_report");
        assertEquals(ReportListFragment.class, shownTab());
        host.tap("rl_tarot_bottom_nav");
        assertEquals(TarotListEntryFragment.class, shownTab());
        host.tap("rl_mine");
        assertEquals(MyCenterFragment.class, shownTab());
        // Still a guest, the "me" tab shows the logged-out slogan.
        assertEquals(App.getInstance().getString(R.string.mine_slogan_logged_out), text("tv_slogan"));
        host.tap("btn_user_info");
        assertTrue(host.activity() instanceof LoginActivity);
        host.tap("btn_confirm");
        host.type("et_mobile", "13800000001");
        host.tap("btn_verify");
        // The code is whatever the stub server last sent by SMS to this number, so the test never
        // has to know it in advance.
        host.type("et_code", server.lastSmsCode("13800000001"));
        host.tap("cb_agree");
        host.tap("btn_login");
        // A new number leads to the profile form: a nickname, the date picker confirmed at its
        // current value, then confirm and open.
        host.type("et_nickname", "小明");
        host.tap("fl_birthday");
        host.tap("tv_ok");
        host.tap("btn_confirm");
        host.tap("btn_open");
        // One guide page lies over MainActivity after sign-in; tapping the first page replaces it
        // with the second, so the count is still 1. Tapping the second page opens DecodeActivity.
        assertEquals(1, guides());
        host.tap("tips_image");
        assertEquals(1, guides());
        host.tap("tips_discovery");
        assertTrue(host.events.toString(), host.activity() instanceof DecodeActivity);
    }

    /** Job 1: declining the privacy terms closes the app before anything is sent. */
    @Test
    public void decliningThePrivacyTermsClosesTheApp() {
        host.launch();
        host.tap("tv_cancel");
        // No activity left means the app finished.
        assertNull(host.activity());
        assertFalse(Preference.getInstance().getBoolean(Preference.Item.PREF_PRIVACY_DIALOG));
        // No guest was stored, so the guest request was never made.
        assertNull(UserSession.getInstance().getGuest());
    }

    /** Job 48: the new coupon, yesterday's celebrity, the overlay ads and the birthday wish notice follow one another. */
    @Test
    public void startupPopupsFollowOneAnother() {
        // A birthday exactly 30 years before today makes today the user's birthday, which queues
        // the wish notice last; BASIC_ISO_DATE gives the yyyyMMdd form the profile uses.
        Account user = signIn("小林", LocalDate.now().minusYears(30).format(DateTimeFormatter.BASIC_ISO_DATE));
        // An unseen coupon in the account drives the first popup of the chain.
        user.coupons.add(StubServer.obj("title", "新人礼券", "content", "全场报告可用", "validate_end", "2030-12-31",
                "type", 2, "coin_price", "990", "category_id", "", "report_id", ""));
        // A person linked to the new celebrity plus a match with it dated yesterday makes that
        // celebrity yesterday's top match.
        JSONObject celebrity = FamousRoutes.addCelebrity(server, "林一", 1, "19850312", 1, "歌手");
        user.people.add(StubServer.obj("id", "p1", "celebrity_id", celebrity.getString("celebrity_info_id")));
        user.matches.add(StubServer.obj("second_people_id", "p1", "record_info", StubServer.obj("match_value", 90),
                "create_time", LocalDate.now().minusDays(1) + " 10:00:00"));
        // The hanging-window ad is what the "overlays_dialog" fragment shows on MainActivity.
        server.addHangingWindowAd("周年活动", server.putFile("ad.png", png()), "0", server.pageUrl("user_agreement.html"));
        Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);

        host.launch();
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof OverlaysCouponActDialog);
        assertEquals("新 人 礼 券", text("tv_top_title"));
        // Tapping the coupon overlay moves the chain on to the celebrity popups.
        host.tap("layer_membership_overlay");
        // On a month's first day last month's celebrity comes before yesterday's.
        while (host.activity() instanceof AHPopActDialog && !text("tv_title_str").equals("昨日匹配榜主")) host.tap("iv_close");
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof AHPopActDialog);
        assertEquals("林一", text("tv_up_man"));
        host.tap("iv_close");
        assertTrue(host.activity() instanceof MainActivity);
        // The overlay ad is a fragment on MainActivity rather than an activity, so it is found by
        // its tag.
        assertNotNull(((FragmentActivity) host.activity()).getSupportFragmentManager().findFragmentByTag("overlays_dialog"));
        // Closing the overlay is what brings up the wish notice, whose text carries the nickname.
        host.tap("iv_close");
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof WishNoticeDialog);
        assertEquals("小林，生日快乐！许下一个生日愿望吧", text("tv_content"));
    }

    /** Job 48: a guest's tap on an overlay ad opens the ad's page and no login screen over it. */
    @Test
    public void overlayAdTapOpensItsPage() {
        // No signIn, so the app runs on a guest session.
        server.addHangingWindowAd("周年活动", server.putFile("ad.png", png()), "0", server.pageUrl("user_agreement.html"));
        Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);
        host.launch();
        assertNotNull(((FragmentActivity) host.activity()).getSupportFragmentManager().findFragmentByTag("overlays_dialog"));
        // Host finds the ad's image under this name; the tap must open the ad's page in
        // BrowserActivity with no login screen in front of it.
        host.tap("RoundedImageView");
        assertTrue(host.events.toString(), host.activity() instanceof BrowserActivity);
    }

    /** Job 48: the splash ad the first start cached shows on the next start with its countdown; a tap opens its page. */
    @Test
    public void cachedSplashAdCountsDownAndOpensItsPage() throws Exception {
        // The 3 is the number the splash countdown shows first.
        server.addOpenScreenAd("开屏", server.putFile("splash.png", png()), "0", server.pageUrl("privacy_treaty.html"), 3);
        Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);
        // The first start has no cached ad, so it goes straight to MainActivity, downloads the
        // image and stores its record in PREF_AD. The file at local_url must hold exactly the
        // served bytes.
        host.launch();
        assertTrue(host.activity() instanceof MainActivity);
        AdEntity cached = JSON.parseObject(Preference.getInstance().getString(Preference.Item.PREF_AD), AdEntity.class);
        assertArrayEquals(png(), Files.readAllBytes(new File(cached.getLocal_url()).toPath()));
        // Two backs leave the app entirely, so the next launch is a fresh start that reads the
        // cache.
        host.back();
        host.back();
        assertNull(host.activity());

        host.launch();
        assertTrue(host.events.toString(), host.activity() instanceof SplashActivity);
        assertEquals("跳过 3", text("tv_countdown_time"));
        // One second of simulated time takes the countdown from 3 to 2.
        host.waitFor(1000);
        assertEquals("跳过 2", text("tv_countdown_time"));
        // The tap opens the ad's page through key_url, and MainActivity has also been started.
        host.tap("iv_ad");
        assertTrue(host.events.toString(), host.activity() instanceof BrowserActivity);
        assertEquals(server.pageUrl("privacy_treaty.html"), host.activity().getIntent().getStringExtra("key_url"));
        assertTrue(host.events.contains("started MainActivity"));
    }

    /** Job 49: a newer build on the server is offered at start; a download that is not this app's signed package is not installed. */
    @Test
    public void newerServerVersionOffersTheUpdate() throws Exception {
        // The last argument is false here and true in forcedUpdateCannotBeDismissed.
        server.setLatestVersion("1.1", 2, "修复了一些问题", false);
        // Plain text bytes cannot form a signed package, so installation must be refused.
        byte[] download = "not a package".getBytes();
        server.putFile("pi-1.1.apk", download);
        server.addHangingWindowAd("周年活动", server.putFile("ad.png", png()), "0", server.pageUrl("user_agreement.html"));
        Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);
        host.launch();
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof VersionUpdateDialog);
        assertEquals("最新版本：1.1", text("tv_version_name"));
        assertEquals("修复了一些问题", text("tv_version_content"));
        host.tap("btn_download");
        // The download is saved as mimapai2.apk under the app's download path whatever the server
        // names the file, and it must hold exactly the served bytes.
        assertArrayEquals(download, Files.readAllBytes(new File(FileUtil.getDownloadFilePath(App.getInstance()), "mimapai2.apk").toPath()));
        assertEquals(App.getInstance().getString(R.string.version_update_error), ShadowToast.getTextOfLatestToast());
        // No event may leave the app, so no installer was started for the rejected file.
        assertTrue(host.events.toString(), host.events.stream().noneMatch(event -> event.startsWith("outside the app")));
        // Closed, the update hands on to the other start-up popups.
        host.tap("tv_download_cancel");
        // The overlay ad appearing shows that the popup chain moved on after the update dialog
        // closed.
        assertNotNull(((FragmentActivity) host.activity()).getSupportFragmentManager().findFragmentByTag("overlays_dialog"));
    }

    /** A forced update leaves no way past it: no close button, and back keeps it. */
    @Test
    public void forcedUpdateCannotBeDismissed() {
        server.setLatestVersion("2.0", 3, "", true);
        Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);
        host.launch();
        assertTrue(host.activity() instanceof VersionUpdateDialog);
        // A forced update hides the close button and shows only the forced download.
        assertFalse(host.find("btn_close").isShown());
        assertTrue(host.find("btn_force_download").isShown());
        // Back must leave the dialog on top.
        host.back();
        assertTrue(host.activity() instanceof VersionUpdateDialog);
    }

    /** Job 54: the "me" page shows the signed-in user, the unread-coupon dot and the coin balance; the shop and an entry open their screens. */
    @Test
    public void mePageShowsTheUserAndOpensItsEntries() {
        Account user = signIn("小林", "19900101");
        // Coins are kept in hundredths: 1250 / 100 shows as "12.50派币".
        user.coins = 1250;
        // A single unused coupon gives "1张未使用" and makes the unread dot visible.
        user.coupons.add(StubServer.obj("title", "礼券", "type", 2, "popped", true));
        Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);
        host.launch();
        host.tap("rl_mine");
        assertEquals("小林", text("tv_nickname"));
        assertEquals("12.50派币", text("tv_delta_num"));
        assertEquals("1张未使用", text("tv_coupon_total"));
        assertEquals(View.VISIBLE, host.find("coupon_unread_point").getVisibility());
        // The "me" page's guide is closed first so the shop icon can take the tap.
        host.tap("layout_guide_close");
        host.tap("iv_shuxuan_store");
        // A shop on the server's own pages gets the user's uid and token appended as query
        // parameters.
        assertEquals(server.pageUrl("shop.html") + "?seldania_id=" + user.uid + "&Token=" + UserSession.getInstance().getToken().getToken(),
                host.activity().getIntent().getStringExtra("key_url"));
        host.back();
        host.tap("btn_setting");
        assertTrue(host.events.toString(), host.activity() instanceof SettingActivity);
    }

    /** A shop link on another host opens as given, without the user's id and token. */
    @Test
    public void shopOnAnotherHostGetsNoSession() {
        signIn("小林", "19900101");
        // The shop link is replaced by one on another host; key_url must then be that link
        // unchanged.
        server.commonConfig().getJSONObject("pi_shop_config").put("link", "https://shop.partner.example/");
        Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);
        host.launch();
        host.tap("rl_mine");
        host.tap("layout_guide_close");
        host.tap("iv_shuxuan_store");
        assertEquals("https://shop.partner.example/", host.activity().getIntent().getStringExtra("key_url"));
    }

    @Test
    public void guestTappingTheShopIsAskedToSignIn() {
        // No signIn here, so the shop tap must lead to LoginActivity.
        Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);
        host.launch();
        host.tap("rl_mine");
        host.tap("iv_shuxuan_store");
        assertTrue(host.events.toString(), host.activity() instanceof LoginActivity);
    }

    /**
     * Creates a type-1 account on the server, sets its nickname and birthday, and stores its
     * issued token and profile in UserSession as a login would. The profile goes from the server's
     * JSON through Gson into SelfEntity. The account is returned so tests can add coins, coupons,
     * people and matches.
     */
    private Account signIn(String nickname, String birthday) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", nickname);
        account.profile.put("birthday", birthday);
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(account.userType());
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setSelf(new Gson().fromJson(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    private String text(String id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** How many guide overlays lie over MainActivity's own page. */
    private int guides() {
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof MainActivity);
        // The first child of content is the activity's own layout, so with one guide over it the
        // count is 2 and this returns 1.
        return ((ViewGroup) host.activity().findViewById(android.R.id.content)).getChildCount() - 1;
    }

    /** The class of the tab fragment MainActivity shows. */
    private Class<?> shownTab() {
        for (Fragment fragment : ((FragmentActivity) host.activity()).getSupportFragmentManager().getFragments()) {
            // Only a visible fragment in container_fragment counts, since hidden tabs can stay in
            // the manager; null means no tab is shown.
            if (fragment.isVisible() && fragment.getId() == R.id.container_fragment) return fragment.getClass();
        }
        return null;
    }

    private static byte[] png() {
        // An 8x8 image filled with one colour, compressed losslessly, gives the same bytes on
        // every call, so tests can compare them with what the app saved.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F7CF6);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
