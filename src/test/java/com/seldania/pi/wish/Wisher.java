/*
 * Shared setup for the wishing wall tests. Each test gets a fresh StubServer with two accounts, 小红
 * and 小明, and is signed in as 小明: a server-issued token and 小明's profile go into UserSession
 * before any screen opens. Subclasses open screens through the app's own start methods plus
 * launchStarted, and read them with text and shows.
 */
package com.seldania.pi.wish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.StubServer;

/** The wishing wall's tests: the stand-in server, me (小明) signed in, 小红 who wishes too. */
abstract class Wisher {
    final Host host = new Host();
    final Application app = RuntimeEnvironment.getApplication();
    StubServer server;
    Account me;
    Account red;

    @Before
    public void setUp() {
        server = host.startServer();
        red = account("小红", "19950610", 2);
        me = account("小明", "19900315", 0);
        TokenEntity token = new TokenEntity();
        // The token is issued by the server for me, so the app's requests are answered as 小明's.
        token.setToken(server.issueToken(me));
        token.setUser_type(1);
        UserSession.getInstance().setToken(token);
        // The profile the server holds for me is turned from fastjson into the app's SelfEntity by
        // way of its JSON text.
        UserSession.getInstance().setSelf(new Gson().fromJson(me.self(server).toJSONString(), SelfEntity.class));
    }

    @After
    public void tearDown() {
        host.close();
        // UserSession is a singleton that outlives the test, so it is cleared here to leave
        // nothing of this sign-in for later tests.
        UserSession.getInstance().clear();
    }

    Account account(String nickname, String birthday, int sex) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", nickname);
        account.profile.put("birthday", birthday);
        account.profile.put("sex", sex);
        return account;
    }

    /** Launches the screen the app's own start method asked for. */
    void launchStarted() {
        // Under Robolectric a start call on the application only records the intent;
        // getNextStartedActivity takes that intent and the host launches it.
        host.launch(shadowOf(app).getNextStartedActivity());
    }

    String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    boolean shows(String text) {
        try {
            // find fails with an AssertionError when nothing matches, and this method counts that
            // as not shown.
            return host.find(text).isShown();
        } catch (AssertionError e) {
            return false;
        }
    }
}
