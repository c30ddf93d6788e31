// Test support for the report tests: an account on the stand-in server whose session the app holds, as
// the log-in leaves it (token and the user info answer in UserSession), and the intent a start method of
// the app built.
package com.seldania.pi.report;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;

import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.StubServer;

public final class ReportUser {

    /** A signed-in user with this nickname and yyyyMMdd birthday. */
    public static Account signIn(StubServer server, String nickname, String birthday) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", nickname);
        account.profile.put("birthday", birthday);
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(1);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setSelf(new Gson().fromJson(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    /** A guest session (no log-in) whose server account has this yyyyMMdd birthday. */
    static Account guest(StubServer server, String birthday) {
        Account account = server.newAccount(Account.GUEST);
        account.profile.put("nickname", "游客");
        account.profile.put("birthday", birthday);
        GuestEntity guest = new GuestEntity();
        guest.setToken(server.issueToken(account));
        guest.setUser_type(Account.GUEST);
        guest.setNickname("游客");
        UserSession.getInstance().clear();
        UserSession.getInstance().setGuest(guest);
        return account;
    }

    /** The intent the app's own start method built (it called startActivity with it). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
