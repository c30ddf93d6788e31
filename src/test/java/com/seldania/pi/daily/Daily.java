// Test support for the daily-content tests: an account on the stand-in server whose session the app
// holds as the log-in leaves it (token and the user info answer in UserSession), the intent a
// screen's own start method builds, and touches at points of a view (a calendar day, a card).
package com.seldania.pi.daily;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.function.Consumer;

import stubserver.Account;
import stubserver.StubServer;

final class Daily {

    /** A signed-in user with this nickname and yyyyMMdd birthday, registered daysAgo days before today. */
    static Account user(StubServer server, String nickname, String birthday, int daysAgo) {
        Account account = server.newAccount(1);
        account.profile.put("nickname", nickname);
        account.profile.put("birthday", birthday);
        account.profile.put("create_time", LocalDate.now().minusDays(daysAgo) + " 10:00:00");
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(account.userType());
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setSelf(new Gson().fromJson(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    /** The intent that start(context) starts, e.g. startedBy(TarotActivity::start). */
    static Intent startedBy(Consumer<Context> start) {
        Intent[] started = new Intent[1];
        start.accept(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        });
        return started[0];
    }

    /** Touches the view at (x, y) of its own coordinates and lets things settle. */
    static void tapAt(Host host, View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        host.settle();
    }
}
