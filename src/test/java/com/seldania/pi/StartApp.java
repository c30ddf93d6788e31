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
//     tap:NAME        taps the view with the id NAME (as in R.id.NAME), or else the shown view with the text NAME
//     type:NAME=TEXT  puts TEXT into the text field with the id NAME (replacing what is there)
//     sms:NAME=PHONE  types the last SMS code sent to PHONE into the field NAME, as the user reads it off the phone
//     back            presses the back key
//     wait:MS         lets MS milliseconds pass
//
// After the start and after each step it prints the step, the top activity and window, what the host did and any
// toast, and saves the screen as target/screens/NN-STEP.png (00-start.png first; old PNGs there are removed).
package com.seldania.pi;

import android.app.Activity;
import android.view.View;

import com.seldania.pi.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File(System.getProperty("basedir", "."), "target/screens");
    private final Host host = new Host();
    private int toasts;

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
                } else if (verb.equals("type") && arg.contains("=")) {
                    host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (verb.equals("sms") && arg.contains("=")) {
                    host.type(arg.substring(0, arg.indexOf('=')), server.lastSmsCode(arg.substring(arg.indexOf('=') + 1)));
                } else if (verb.equals("scroll") && arg.contains("=")) {
                    host.find(arg.substring(0, arg.indexOf('='))).scrollBy(0, Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                    host.settle();
                } else if (verb.equals("back")) {
                    host.back();
                } else if (verb.equals("wait")) {
                    host.waitFor(Long.parseLong(arg));
                } else {
                    throw new IllegalArgumentException("unknown step \"" + step + "\" (tap:NAME, type:NAME=TEXT, sms:NAME=PHONE, scroll:NAME=PX, back, wait:MS)");
                }
                show(n, step);
            }
        } finally {
            host.close();
        }
    }

    private void show(int n, String step) throws Exception {
        for (String event : host.events) System.out.println("  " + event);
        host.events.clear();
        if (ShadowToast.shownToastCount() > toasts) {
            String more = ShadowToast.shownToastCount() - toasts > 1 ? " (latest of " + (ShadowToast.shownToastCount() - toasts) + ")" : "";
            System.out.println("  toast" + more + ": " + ShadowToast.getTextOfLatestToast());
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
