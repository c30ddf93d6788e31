// The start command: runs the app with Robolectric as its host (not part of the plain `mvn -B test` run).
//
//     mvn -B test -Dtest=StartApp
//     mvn -B test -Dtest=StartApp -Dsteps="tap:tv_agree;wait:3000;tap:rl_mine;back"
//
// It starts the stand-in server (stubs/server), points the app at it (system property pi.api.base), launches the
// manifest's MAIN/LAUNCHER activity and runs the main looper as a device would until things settle; it follows the
// activities the app starts and answers permission requests with "allow". Then it does the steps, in order and
// separated by ";", each on what is on top (an activity, dialog or popup window):
//
//     tap:NAME        taps the shown view with the id NAME (as in R.id.NAME), or else the one with the text NAME, or
//                     else the one of the class NAME (e.g. WheelView); NAME#N, here and in the other steps, takes
//                     the Nth of several shown ones
//     longtap:NAME    holds a finger on the view NAME past the long-press time
//     drag:NAME=DX,DY drags a finger from the middle of the view NAME by DX,DY pixels, holds still and lets go
//                     (touch events: turns picker wheels, swipes pagers)
//     type:NAME=TEXT  puts TEXT into the text field with the id NAME (replacing what is there)
//     sms:NAME=PHONE  types the last SMS code sent to PHONE into the field NAME, as the user reads it off the phone
//     scroll:NAME=PX  scrolls the list or scroll view NAME by PX pixels, as a swipe would
//     push:JSON       hands the message JSON to the app as the push service (Getui) does
//     notice:TITLE=TEXT  the stand-in server sends the signed-in account a system message: stores it for the
//                     message centre and pushes it to the app (StubServer.sendNotice)
//     notification:TEXT  taps the shown notification whose title or text is TEXT
//     screenshot      saves the screen into the picture library (MediaStore) as the device does on a screenshot
//     back            presses the back key
//     wait:MS         lets MS milliseconds pass
//
// After the start and after each step it prints the step, the top activity and window, what the host did, new
// notifications and any toast (a toast with its own view by its texts), and saves the screen as
// target/screens/NN-STEP.png (00-start.png first; old PNGs there are removed).
package com.seldania.pi;

import android.app.Activity;
import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File(System.getProperty("basedir", "."), "target/screens");
    private final Host host = new Host();
    private int toasts;
    private final List<Notification> notifications = new ArrayList<>();

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        for (File old : screens.listFiles((dir, name) -> name.endsWith(".png"))) old.delete();
        stubserver.StubServer server = host.startServer();
        try {
            System.out.println("[start]");
            host.launch();
            show(0, "start");
            int n = 0;
            for (String step : System.getProperty("steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                System.out.println("[step " + ++n + "] " + step);
                int colon = step.indexOf(':');
                String verb = colon < 0 ? step : step.substring(0, colon);
                String arg = colon < 0 ? "" : step.substring(colon + 1);
                if (verb.equals("tap")) {
                    host.tap(arg);
                } else if (verb.equals("longtap")) {
                    host.longTap(arg);
                } else if (verb.equals("drag") && arg.matches(".+=-?\\d+,-?\\d+")) {
                    String[] by = arg.substring(arg.lastIndexOf('=') + 1).split(",");
                    host.drag(arg.substring(0, arg.lastIndexOf('=')), Integer.parseInt(by[0]), Integer.parseInt(by[1]));
                } else if (verb.equals("type") && arg.contains("=")) {
                    host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (verb.equals("sms") && arg.contains("=")) {
                    host.type(arg.substring(0, arg.indexOf('=')), server.lastSmsCode(arg.substring(arg.indexOf('=') + 1)));
                } else if (verb.equals("scroll") && arg.contains("=")) {
                    host.find(arg.substring(0, arg.indexOf('='))).scrollBy(0, Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                    host.settle();
                } else if (verb.equals("push")) {
                    host.push(arg);
                } else if (verb.equals("notice") && arg.contains("=")) {
                    stubserver.Account account = server.accountForToken(UserSession.getInstance().getToken().getToken());
                    if (account == null) throw new IllegalStateException("notice: no account is signed in");
                    server.sendNotice(account, arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (verb.equals("notification")) {
                    host.openNotification(arg);
                } else if (verb.equals("screenshot")) {
                    host.screenshot();
                } else if (verb.equals("back")) {
                    host.back();
                } else if (verb.equals("wait")) {
                    host.waitFor(Long.parseLong(arg));
                } else {
                    throw new IllegalArgumentException("unknown step \"" + step + "\" (tap:NAME, longtap:NAME, drag:NAME=DX,DY, "
                            + "type:NAME=TEXT, sms:NAME=PHONE, scroll:NAME=PX, push:JSON, notice:TITLE=TEXT, notification:TEXT, screenshot, back, wait:MS)");
                }
                show(n, step);
            }
        } finally {
            host.close();
        }
    }

    /** The texts that a toast's own view shows. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) texts.append(texts.length() > 0 ? " " : "").append(text);
        }
        return texts.toString();
    }

    private void show(int n, String step) throws Exception {
        for (String event : host.events) System.out.println("  " + event);
        host.events.clear();
        for (Notification notification : host.notifications()) {
            if (notifications.contains(notification)) continue;
            notifications.add(notification);
            System.out.println("  notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            String more = ShadowToast.shownToastCount() - toasts > 1 ? " (latest of " + (ShadowToast.shownToastCount() - toasts) + ")" : "";
            String text = ShadowToast.getTextOfLatestToast();
            System.out.println("  toast" + more + ": " + (text != null ? text : texts(ShadowToast.getLatestToast().getView())));
            toasts = ShadowToast.shownToastCount();
        }
        Activity activity = host.activity();
        View top = host.top();
        if (activity == null) {
            System.out.println("  the app has closed");
            return;
        }
        File file = new File(screens, String.format("%02d-%s.png", n, step.replaceAll("[^\\p{L}\\p{N}_=.-]+", "_")));
        host.shot(file);
        System.out.println("  activity: " + activity.getClass().getSimpleName()
                + ", top window: " + (top == null ? "none" : host.describe(top)) + " -> " + file);
    }
}
