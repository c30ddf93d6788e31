/*
 * Covers leaving an account under Robolectric against a StubServer. The three ways are plain
 * logout and a write-off confirmed by SMS code or, when the user has no phone, by an image code.
 * Each test creates a user through Accounts and walks the Settings screens by taps. It then checks
 * the server side (token lookup, account by uid) together with UserSession's logged-in state.
 */
package com.seldania.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.seldania.pi.feature.logout.LogoutImageCodeActivity;
import com.seldania.pi.feature.logout.LogoutPhoneCodeActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.SettingActivity;
import com.solochen.kotlin.tools.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionEndJobTest {
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = host.startServer();
        Accounts.signedOut();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Job 7: Settings → log out → confirm: the user's token ends and the app runs on a new guest. */
    @Test
    public void logOutBecomesNewGuest() {
        Account me = Accounts.user(server, "13900000004", "小明", "19900101");
        // The token is taken before logging out so the test can show afterwards that the server no
        // longer maps it to an account.
        String token = UserSession.getInstance().getToken().getToken();
        Accounts.main(host);
        Accounts.open(host, SettingActivity::start);
        host.tap("utl_logout");
        host.tap("btn_open");
        assertNull(server.accountForToken(token));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(UserSession.getInstance().isSelfUid(me.uid));
        // After logout the session holds a guest token that the server maps to a guest account
        // distinct from the old user.
        Account guest = server.accountForToken(UserSession.getInstance().getGuest().getToken());
        assertEquals(Account.GUEST, guest.userType());
        assertNotEquals(me.uid, guest.uid);
    }

    /** Job 8: account screen → write off → countdown → confirm → SMS code: the account is gone, the app logged out. */
    @Test
    public void deleteAccountWithSmsCode() {
        Account me = Accounts.user(server, "13900000005", "小明", "19900101");
        Accounts.main(host);
        Accounts.open(host, SettingActivity::start);
        host.tap("utl_third_account");
        host.tap("layout_logout");
        // The write-off button starts disabled; waiting 8000 ms lets its countdown finish so the
        // later tap counts.
        assertFalse(host.find("btn_logout").isEnabled());
        host.waitFor(8000);
        host.tap("btn_logout");
        host.tap("btn_open");
        assertTrue(host.activity() instanceof LogoutPhoneCodeActivity);
        host.type("et_code", server.lastSmsCode("13900000005"));
        host.tap("btn_login");
        assertNull(server.account(me.uid));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** Without a phone the write-off asks for the image code; a wrong one is refused and a new image shown. */
    @Test
    public void deleteAccountWithImageCode() {
        // An empty phone routes the write-off to LogoutImageCodeActivity instead of the SMS page.
        Account me = Accounts.user(server, "", "小明", "19900101");
        Accounts.open(host, SettingActivity::start);
        host.tap("utl_third_account");
        host.tap("layout_logout");
        host.waitFor(8000);
        host.tap("btn_logout");
        host.tap("btn_open");
        assertTrue(host.activity() instanceof LogoutImageCodeActivity);
        String shown = CodeUtils.getInstance().getCode();
        // Types a code that is sure to be wrong: BBBB if the shown code is AAAA, otherwise AAAA.
        host.type("et_verify_code", shown.equals("AAAA") ? "BBBB" : "AAAA");
        host.tap("btn_ok");
        // A refused code clears the field and draws a new image, so CodeUtils now returns a
        // different code.
        assertEquals("", ((EditText) host.find("et_verify_code")).getText().toString());
        assertNotEquals(shown, CodeUtils.getInstance().getCode());
        // The right code typed in lower case is accepted, so the comparison ignores case.
        host.type("et_verify_code", CodeUtils.getInstance().getCode().toLowerCase());
        host.tap("btn_ok");
        assertNull(server.account(me.uid));
    }
}
