// Test support for the account tests: starts a screen the way the app starts it (its own start
// method, the intent it builds), and a user on the stand-in server whose session the app holds as
// the log-in leaves it (token and the user info answer in UserSession).
package com.seldania.pi.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import stubserver.Account;
import stubserver.StubServer;

final class Accounts {

    /** Forgets what a former test left in the app's session: user, token and guest. */
    static void signedOut() {
        UserSession.getInstance().clear();
        UserSession.getInstance().setGuest(null);
    }

    /** Runs the screen's own start method with the application context and launches what it started. */
    static void open(Host host, Consumer<Application> start) {
        Application app = RuntimeEnvironment.getApplication();
        start.accept(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        host.launch(intent);
    }

    /** MainActivity under the screens, as the app has it (it ends the session on a token error or log-out). */
    static void main(Host host) {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** A user with this phone (may be ""), nickname and yyyyMMdd birthday, signed in. */
    static Account user(StubServer server, String phone, String nickname, String birthday) {
        Account account = server.newAccount(1);
        account.profile.put("phone", phone);
        account.profile.put("nickname", nickname);
        account.profile.put("birthday", birthday);
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(account.userType());
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setSelf(new Gson().fromJson(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }
}
