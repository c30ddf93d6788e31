// Test support for the tools tests (heart tests, book of answers, running notes, fly star, human
// design): a signed-in user as the log-in leaves the session (token and user info in UserSession),
// and the start of a screen with the intent the app's own start method builds.
package com.seldania.pi.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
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
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setSelf(new Gson().fromJson(account.self(server).toJSONString(), SelfEntity.class));
        return account;
    }

    /**
     * Runs the app's start method from an activity (standing for the screen the job starts from,
     * which belongs to other areas) and launches the screen it asks for.
     */
    static Activity open(Host host, Consumer<Activity> start) {
        start.accept(Robolectric.buildActivity(Activity.class).create().get());
        return host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * As open(), but the server answers only once the screen has laid out, as over a real network
     * (here an answer can come back before the first frame, which no device shows).
     */
    static Activity openOverNetwork(Host host, StubServer server, Consumer<Activity> start) {
        Activity activity;
        synchronized (server) {
            activity = open(host, start);
        }
        host.settle();
        return activity;
    }

    /** Long-presses the row that shows the text, as a finger held on it does. */
    static void longPress(Host host, String text) {
        View view = host.find(text);
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        host.settle();
    }

    /** Whether the top window shows a view with this id name or text. */
    static boolean shows(Host host, String idOrText) {
        try {
            return host.find(idOrText).isShown();
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Touches the view at the height fraction fy of its seen part (0 top, 1 bottom), as a finger tap does. */
    static void tapAt(Host host, View view, float fy) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        float x = seen.exactCenterX();
        float y = seen.top + fy * seen.height();
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The screen keeps drawing while the wheel scrolls to the touched item (computeScroll runs in draw).
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            host.waitFor(20);
            root.draw(canvas);
        }
        host.settle();
    }

    /** The views of the type in the top window, in layout order. */
    static <T extends View> List<T> all(Host host, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(host.top(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }
}
