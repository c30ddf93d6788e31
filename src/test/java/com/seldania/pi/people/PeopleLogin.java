// Test support for the home and people tests: signs a new user with a birthday in the way the app
// keeps a session (token and profile in UserSession), and takes the intent the app's own start
// method built.
package com.seldania.pi.people;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;

import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.StubServer;

public final class PeopleLogin {

    public static Account signIn(StubServer server) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", "小π");
        account.profile.put("birthday", "19900101");
        account.profile.put("sex", 2);
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(1);
        UserSession.getInstance().setToken2(token);
        UserSession.getInstance().setSelf(JSON.parseObject(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    /** The intent the app's own start method built (it called startActivity with it). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
