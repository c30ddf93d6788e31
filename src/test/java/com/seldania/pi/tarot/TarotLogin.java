// Test support for the tarot tests: signs a new user in the way the app keeps a session (token and
// profile in UserSession), since every tarot item asks for a login first.
package com.seldania.pi.tarot;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;

import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

final class TarotLogin {

    static Account signIn(StubServer server) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", "小塔");
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(1);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setSelf(JSON.parseObject(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    /** The intent the app's own start method built (it called startActivity with it). */
    static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }
}
