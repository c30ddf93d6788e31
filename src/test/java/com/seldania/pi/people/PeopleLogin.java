// Test support for the home and people tests: signs a new user with a birthday in the way the app
// keeps a session (token and profile in UserSession), takes the intent the app's own start method
// built, and scrolls a list until a text shows.
package com.seldania.pi.people;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;

import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.StubServer;

public final class PeopleLogin {

    /** A signed-in user 小π, born 1990-01-01 (master code 3). */
    public static Account signIn(StubServer server) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", "小π");
        account.profile.put("birthday", "19900101");
        account.profile.put("sex", 2);
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(1);
        UserSession.getInstance().setToken(token);
        // As the app reads its profile from the server (ResponseConverter, Gson).
        UserSession.getInstance().setSelf(new Gson().fromJson(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    /** The intent the app's own start method built (it called startActivity with it). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Scrolls the list with that id down until a view with the text is laid out, and answers it. */
    public static View scrollTo(Host host, String listId, String text) {
        RecyclerView list = (RecyclerView) host.find(listId);
        for (int i = 0; i < 30; i++) {
            try {
                return host.find(text);
            } catch (AssertionError notYet) {
                list.scrollBy(0, 300);
                host.settle();
            }
        }
        return host.find(text);
    }
}
