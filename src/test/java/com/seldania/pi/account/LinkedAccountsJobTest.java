/*
 * Drives the account-linking screens with Robolectric taps against a StubServer and checks the
 * server's Account record after each step. setUp starts the server through Host, signs out, and
 * sets a QQ test account with nickname and gender system properties. tearDown clears those
 * process-wide values before closing the host, so other test classes start without them. Each test
 * registers a user with Accounts and walks to the screen. It then asserts on the Account's
 * thirdParty map, where key "2" holds the union id derived from the QQ token, and on the profile,
 * phone, current activity and toasts.
 */
package com.seldania.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.AccountMergeActivity;
import com.seldania.pi.ui.activity.SettingActivity;
import com.seldania.pi.ui.activity.ThirdAccountActivity;
import com.tencent.tauth.Tencent;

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
public class LinkedAccountsJobTest {
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = host.startServer();
        Accounts.signedOut();
        // The token given here is the one the assertions pass to StubServer.qqUnionId, so the
        // expected id stays in step with this account.
        Tencent.setTestAccount("qq-open-2", "qq-token-2");
        System.setProperty("qq.account.nickname", "QQ小红");
        System.setProperty("qq.account.gender", "女");
    }

    @After
    public void tearDown() {
        Tencent.setTestAccount(null, null);
        System.clearProperty("qq.account.nickname");
        System.clearProperty("qq.account.gender");
        host.close();
    }

    /** Job 6: me page → Settings → account screen: bind QQ, unbind it again, change the phone; the write-off shows the new one. */
    @Test
    public void bindUnbindQqAndChangePhone() throws Exception {
        Account me = Accounts.user(server, "13900000002", "小红", "19950310");
        Accounts.main(host);
        host.tap("rl_mine");
        host.tap("layout_guide_close");
        host.tap("btn_setting");
        host.tap("utl_third_account");
        assertTrue(host.activity() instanceof ThirdAccountActivity);

        // The first tap on the unbound QQ row binds it; tapping the row again once it is bound
        // opens the unbind confirmation, which btn_open accepts.
        host.tap("QQ");
        assertEquals(StubServer.qqUnionId("qq-token-2"), me.thirdParty.get("2"));
        host.find("QQ小红");

        host.tap("QQ");
        host.tap("btn_open");
        assertFalse(me.thirdParty.containsKey("2"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());

        host.tap("手机号");
        host.type("et_mobile", "13900000009");
        host.tap("btn_verify");
        // The code is read from what StubServer recorded for the new number, so the change passes
        // the SMS check without a real message.
        host.type("et_code", server.lastSmsCode("13900000009"));
        host.tap("btn_login");
        assertEquals("13900000009", me.phone());
        assertTrue(host.activity() instanceof ThirdAccountActivity);
        host.find("13900000009");
        // Opening the write-off page checks that the new number reached what that page shows, not
        // only the server record.
        host.tap("layout_logout");
        host.find("手机号：13900000009");
    }

    /** A QQ account that has a mini-program profile is merged: the chosen profile is kept. */
    @Test
    public void bindingMergesMiniProgramProfile() throws Exception {
        Account me = Accounts.user(server, "13900000003", "小红", "19950310");
        // A mini-program user is registered under the same union id that the QQ token yields,
        // which makes binding go to AccountMergeActivity instead of finishing directly.
        server.addMiniProgramUser(StubServer.qqUnionId("qq-token-2"), "小程序小红", 2, "19880808");
        Accounts.open(host, SettingActivity::start);
        host.tap("utl_third_account");
        host.tap("QQ");
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof AccountMergeActivity);
        host.tap("mini_layout");
        host.tap("confirm_btn");
        host.tap("btn_open");
        assertTrue(host.activity() instanceof ThirdAccountActivity);
        assertEquals(StubServer.qqUnionId("qq-token-2"), me.thirdParty.get("2"));
        // The merge keeps the profile chosen with mini_layout, so birthday and nickname must now
        // be the mini-program's, not the ones the user was created with.
        assertEquals("19880808", me.profile.getString("birthday"));
        assertEquals("小程序小红", me.profile.getString("nickname"));
    }
}
