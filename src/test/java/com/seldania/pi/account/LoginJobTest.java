/*
 * Exercises the sign-in paths of LoginActivity under Robolectric against a StubServer: phone plus
 * SMS code, QQ, the WeChat refusal, and the xiaomi channel through MiCommplatform. Each test opens
 * the screen through Accounts.open and taps and types by view id or text. It then checks the
 * server's Account found by phone, its thirdParty map (key "2" for QQ, "4" for the Mi uid) and the
 * global UserSession. Tests that set the QQ or Mi test accounts, system properties or the
 * SessionManager channel undo them in a finally block, because these are process-wide and would
 * leak into later tests when an assertion fails.
 */
package com.seldania.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.tencent.tauth.Tencent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.login.LoginOrBindPhoneActivity;
import com.seldania.pi.ui.activity.login.PerfectActivity;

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
public class LoginJobTest {
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = host.startServer();
        // Each test starts from a signed-out session, since UserSession is a singleton reached
        // through getInstance rather than state owned by the test instance.
        Accounts.signedOut();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Job 2: phone and SMS code register a new account, PerfectActivity asks for nickname and birthday. */
    @Test
    public void phoneLoginRegistersAndCompletesProfile() throws Exception {
        Accounts.open(host, LoginActivity::start);
        host.tap("btn_confirm");
        assertTrue(host.activity() instanceof LoginOrBindPhoneActivity);
        host.type("et_mobile", "13800000001");
        host.tap("btn_verify");
        // SMS codes are taken from what StubServer recorded for that number after btn_verify asked
        // for one.
        host.type("et_code", server.lastSmsCode("13800000001"));
        host.tap("cb_agree");
        host.tap("btn_login");
        // Passing the activity as the message makes a failure name the screen actually shown.
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof PerfectActivity);
        host.type("et_nickname", "小明");
        host.tap("fl_birthday");
        // tv_ok accepts whatever date the picker starts on, which is why the birthday is later
        // checked only for being non-empty.
        host.tap("tv_ok");
        host.tap("btn_confirm");
        host.tap("btn_open");
        Account account = server.accountByPhone("13800000001");
        assertEquals("小明", account.profile.getString("nickname"));
        assertFalse(account.profile.getString("birthday").isEmpty());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("小明", UserSession.getInstance().getSelf().getNickname());
    }

    /**
     * Job 3: WeChat finds no app and says so; QQ signs in (its stand-in account, its /me answered by
     * the stand-in server), the new QQ user binds a phone and goes on to PerfectActivity.
     */
    @Test
    public void thirdPartyLoginBindsPhone() {
        Tencent.setTestAccount("qq-open-1", "qq-token-1");
        System.setProperty("qq.account.nickname", "QQ小明");
        System.setProperty("qq.account.gender", "男");
        try {
            Accounts.open(host, LoginActivity::start);
            host.tap("btn_qq");
            // Before cb_agree is ticked, the QQ button is refused with the toast asking the user
            // to read and accept the user agreement and privacy policy.
            assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
            host.tap("cb_agree");
            host.tap("btn_wx");
            assertEquals("微信版本过低或未安装", ShadowToast.getTextOfLatestToast());
            host.tap("btn_qq");
            assertTrue(String.valueOf(host.activity()), host.activity() instanceof LoginOrBindPhoneActivity);
            host.type("et_mobile", "13800000003");
            host.tap("btn_verify");
            host.type("et_code", server.lastSmsCode("13800000003"));
            host.tap("btn_login");
            assertTrue(String.valueOf(host.activity()), host.activity() instanceof PerfectActivity);
            Account account = server.accountByPhone("13800000003");
            // The new account carries the QQ union id under key "2", and its nickname and sex come
            // from the system properties, with gender 男 stored as sex 1.
            assertEquals(StubServer.qqUnionId("qq-token-1"), account.thirdParty.get("2"));
            assertEquals("QQ小明", account.profile.getString("nickname"));
            assertEquals(1, account.profile.getIntValue("sex"));
        } finally {
            Tencent.setTestAccount(null, null);
            System.clearProperty("qq.account.nickname");
            System.clearProperty("qq.account.gender");
        }
    }

    /** Job 4: on the Xiaomi channel a known Mi account signs straight in and the app opens the main screen. */
    @Test
    public void xiaomiLoginSignsIn() {
        Account account = server.newAccount(1);
        account.profile.put("nickname", "小米用户");
        account.profile.put("birthday", "19920202");
        // Putting the Mi uid under key "4" before sign-in makes this a known account, so the app
        // goes straight to MainActivity instead of the phone binding seen in
        // xiaomiLoginBindsPhone.
        account.thirdParty.put("4", "mi-uid-2");
        SessionManager.getInstance().setChannel("xiaomi");
        MiCommplatform.setTestAccount("mi-uid-2", "mi-session-2");
        try {
            Accounts.open(host, LoginActivity::start);
            host.tap("cb_agree");
            host.tap("btn_mi");
            assertTrue(String.valueOf(host.activity()), host.activity() instanceof MainActivity);
            assertTrue(UserSession.getInstance().isLoggedIn());
            assertEquals(account.uid, UserSession.getInstance().getSelf().getUid());
        } finally {
            SessionManager.getInstance().clearChannel();
            MiCommplatform.setTestAccount(null, null);
        }
    }

    /** On the Xiaomi channel a new Mi account must bind a phone (no skip) before it is registered. */
    @Test
    public void xiaomiLoginBindsPhone() {
        SessionManager.getInstance().setChannel("xiaomi");
        MiCommplatform.setTestAccount("mi-uid-1", "mi-session-1");
        try {
            Accounts.open(host, LoginActivity::start);
            host.tap("cb_agree");
            host.tap("btn_mi");
            assertTrue(String.valueOf(host.activity()), host.activity() instanceof LoginOrBindPhoneActivity);
            // The skip button is in the layout but must be hidden on this path, so isShown is
            // checked rather than its presence.
            assertFalse(host.find("btn_next_skip").isShown());
            host.type("et_mobile", "13800000004");
            host.tap("btn_verify");
            host.type("et_code", server.lastSmsCode("13800000004"));
            host.tap("btn_login");
            assertTrue(String.valueOf(host.activity()), host.activity() instanceof PerfectActivity);
            assertEquals("mi-uid-1", server.accountByPhone("13800000004").thirdParty.get("4"));
        } finally {
            SessionManager.getInstance().clearChannel();
            MiCommplatform.setTestAccount(null, null);
        }
    }

    /** A wrong code is refused by the status check; an empty phone leaves the code button off. */
    @Test
    public void wrongCodeAndEmptyPhoneAreRefused() {
        Accounts.open(host, LoginActivity::start);
        host.tap("btn_confirm");
        host.tap("btn_verify");
        // With an empty phone no code is recorded and the verify button stays disabled.
        assertNull(server.lastSmsCode(""));
        assertFalse(host.find("btn_verify").isEnabled());
        host.type("et_mobile", "13800000002");
        host.tap("btn_verify");
        String code = server.lastSmsCode("13800000002");
        // Picks a code that is sure to differ from the real one: if the server sent 000000 the
        // test types 111111, otherwise it types 000000.
        host.type("et_code", code.equals("000000") ? "111111" : "000000");
        host.tap("cb_agree");
        host.tap("btn_login");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof LoginOrBindPhoneActivity);
        // A refused code must not register the number.
        assertNull(server.accountByPhone("13800000002"));
    }
}
