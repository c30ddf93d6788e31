// Test support for the message and share tests: a new user with a birthday, signed in as the log-in
// leaves the session (token and profile in UserSession).
package com.seldania.pi.messages;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;

import stubserver.Account;
import stubserver.StubServer;

public final class SignedIn {

    public static Account user(StubServer server) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", "小π");
        account.profile.put("birthday", "19900101");
        account.profile.put("sex", 2);
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(1);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setSelf(JSON.parseObject(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }
}
