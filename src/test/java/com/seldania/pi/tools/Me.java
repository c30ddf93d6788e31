// Test support for the tools tests (heart tests, book of answers, running notes, fly star, human
// design): a signed-in user as the log-in leaves the session (token and user info in UserSession),
// and the start of a screen with the intent the app's own start method builds.
package com.seldania.pi.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.google.gson.Gson;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import stubserver.Account;
import stubserver.StubServer;

final class Me {

    /** A user born 1992-03-14 08:30 (UTC+8), signed in. */
    static Account signIn(StubServer server) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", "小安");
        account.profile.put("sex", 2);
        account.profile.put("birthday", "19920314");
        account.profile.put("birth_time", "08:30");
        account.profile.put("time_zone", "GMT+08:00");
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(account.userType());
        UserSession.getInstance().setToken2(token);
        UserSession.getInstance().setSelf(new Gson().fromJson(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    /** Runs the app's start method with the application context and launches the screen it asks for. */
    static Activity open(Host host, Consumer<Application> start) {
        Application app = RuntimeEnvironment.getApplication();
        start.accept(app);
        return host.launch(shadowOf(app).getNextStartedActivity());
    }

    /** Long-presses the row that shows the text, as a finger held on it does. */
    static void longPress(Host host, String text) {
        View view = host.find(text);
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        host.settle();
    }
}
