// Test support for the daily-content tests: an account on the stand-in server whose session the app
// holds, as the log-in leaves it (token and the user info answer in UserSession).
package com.seldania.pi.daily;

import com.google.gson.Gson;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;

import stubserver.Account;
import stubserver.StubServer;

final class SignedIn {

    /** A user with this nickname and yyyyMMdd birthday, registered daysAgo days before today. */
    static Account user(StubServer server, String nickname, String birthday, int daysAgo) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", nickname);
        account.profile.put("birthday", birthday);
        account.profile.put("create_time", java.time.LocalDate.now().minusDays(daysAgo) + " 10:00:00");
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(account.userType());
        UserSession.getInstance().setToken2(token);
        UserSession.getInstance().setSelf(new Gson().fromJson(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }
}
