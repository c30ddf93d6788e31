// Test support for the points tests: a user signed in as the log-in leaves the session (token and
// profile in UserSession; no sex chosen yet, so the profile task is still open), the intent a start
// method of the app built, and the texts of a screen.
package com.seldania.pi.points;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Account;
import stubserver.StubServer;

final class Member {

    static Account signIn(StubServer server, String phone) {
        Account account = server.newAccount(1);
        account.profile.put("phone", phone);
        account.profile.put("nickname", "小π");
        account.profile.put("birthday", "19900101");
        TokenEntity token = new TokenEntity();
        token.setToken(server.issueToken(account));
        token.setUser_type(1);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setSelf(JSON.parseObject(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    /** The intent the app's own start method built (it called startActivity with it). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the shown text views under the view, in layout order. */
    static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView && ((TextView) view).length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The texts of the list with this id once its answer is in (a loaded machine may answer after the host settled). */
    static List<String> listed(Host host, String id) {
        List<String> texts = new ArrayList<>();
        for (int tries = 0; tries < 50 && texts.isEmpty(); tries++) {
            if (tries > 0) host.waitFor(100);
            texts = texts(host.find(id), new ArrayList<>());
        }
        return texts;
    }

    /** Draws the screen for a few frames as a device does: a pager scrolls on to the chosen tab in its draw pass. */
    static void draw(Host host) {
        View root = host.top();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            host.waitFor(20);
            root.draw(canvas);
        }
        host.settle();
    }

    /** Clicks the view with this id in the list row that shows the text. */
    static void clickInRow(View root, String text, int id) {
        View row = find(root, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        row.findViewById(id).performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
