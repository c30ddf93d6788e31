// Test support: plays the device's part for the app under Robolectric, so that the start command (StartApp) and
// the job tests drive the screens the same way. It starts the stand-in server and points the app at it, launches
// activities and follows the ones the app starts (a finished one is popped and its result handed back), answers
// permission requests as the system dialog would, runs started services, runs the main looper as a device would,
// gives the window focus to the top window, finds views on the top window (activity, dialog or popup) by id name,
// text or class, taps, long-presses, drags, types, presses back, hands in push messages, opens notifications, takes
// screenshots and draws the screen.
package com.seldania.pi.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.seldania.utils.ClickUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

public class Host {
    /** Step of the clock; the looper runs this often, and real time passes with it. */
    private static final long TICK = 10;
    /** settle() ends when neither the main looper nor another thread did anything for this long ... */
    private static final long QUIET = 400;
    /** ... or after this long (endless animations). */
    private static final long SETTLE_MAX = 10_000;
    /** tap() waits this long for its view to appear. */
    private static final long TAP_WAIT = 3_000;
    /** A drag moves its finger every TICK for this long, then holds still for HOLD ms before letting go (no fling). */
    private static final long DRAG_TIME = 300;
    private static final long HOLD = 250;

    /** The answer the system's permission dialog gives the app. */
    public boolean grantPermissions = true;
    /** How long the person takes to answer that dialog (the app goes on meanwhile, e.g. with its network calls). */
    public long permissionAnswerTime = 1000;
    /** What the host did since it was last cleared: activities started and finished, intents for other apps. */
    public final List<String> events = new ArrayList<>();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Activity any;
    private Intent permissionRequest;
    private long permissionAnsweredAt;
    private int startId;
    private StubServer server;
    private Bitmap frame;
    private View focused;
    private int pushes;

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Starts the stand-in server and points the app at it (system property pi.api.base); its pushes to this device's
     * client id reach the app as push() hands them in.
     */
    public StubServer startServer() {
        server = new StubServer().start();
        System.setProperty("pi.api.base", server.baseUrl());
        System.setProperty("qq.api.base", server.baseUrl() + "/qq");
        server.pushService = (clientId, message) -> {
            String own = PushManager.getInstance().getClientid(app);
            if (own.equals(clientId)) push(message);
            else events.add("push to client id " + clientId + " not delivered: this device's is " + own);
        };
        return server;
    }

    /** Destroys what is still open (so nothing stays registered on the app-wide event bus), stops the server. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).controller.destroy();
        stack.clear();
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
        System.clearProperty("pi.api.base");
        System.clearProperty("qq.api.base");
        if (server != null) server.stop();
        // The next test's clock starts again from the beginning: the app's debounce must not hold this test's taps.
        ReflectionHelpers.setStaticField(com.seldania.utils.ClickUtil.class, "lastClick", Long.MIN_VALUE / 2);
    }

    /** Launches the manifest's MAIN/LAUNCHER activity and lets things settle. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        if (info == null) throw new AssertionError("the manifest has no MAIN/LAUNCHER activity");
        return launch(main.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Launches the activity the intent names on top and lets things settle. */
    public Activity launch(Intent intent) {
        push(intent, intent.getComponent().getClassName(), -1);
        settle();
        return activity();
    }

    /** The top activity, or null when none is left. */
    public Activity activity() {
        return stack.isEmpty() ? null : top(stack).controller.get();
    }

    // ---------------------------------------------------------------- the looper

    /** Runs the main looper until it and the other threads are quiet for QUIET ms (at most SETTLE_MAX). */
    public void settle() {
        run(SETTLE_MAX, true);
    }

    /** Lets ms pass, running what comes due. */
    public void waitFor(long ms) {
        run(ms, false);
    }

    private void run(long ms, boolean untilQuiet) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0, quiet = 0; ; t += TICK, quiet += TICK) {
            boolean busy = !looper.isIdle();
            looper.idle();
            drawFrames();
            busy |= follow();
            focus();
            if (busy || othersWorking() || permissionRequest != null) quiet = 0;
            if (t >= ms || untilQuiet && quiet >= QUIET) return;
            try {
                Thread.sleep(TICK);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(TICK));
        }
    }

    /** Draws the windows that asked to be redrawn, as the display would: scrolls and animations advance in draw. */
    private void drawFrames() {
        if (any == null) return;
        for (View root : windows()) {
            if (!root.isDirty() || root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            // the frame's time, which the display sets before each draw and view animations run by
            Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
            if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(frame));
        }
    }

    /**
     * Gives the window focus to the top-most window that takes it (a dialog, a focusable popup, else the activity), as
     * the window manager does; the one that had it loses it (a pressed view there lets go, a long press there ends).
     */
    private void focus() {
        View top = null;
        for (View root : windows()) {
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) top = root;
        }
        if (top == focused) return;
        if (focused != null && focused.hasWindowFocus()) Shadow.<ShadowViewRootImpl>extract(focused.getViewRootImpl()).callWindowFocusChanged(false);
        if (top != null && !top.hasWindowFocus()) Shadow.<ShadowViewRootImpl>extract(top.getViewRootImpl()).callWindowFocusChanged(true);
        focused = top;
    }

    /**
     * True while another thread runs Java code, not just waits (a native poll on a socket counts as waiting; Robolectric binding
     * a call site natively does not), or an AsyncTask runs (a library's, as uCrop's crop: its native steps count as working).
     */
    private static boolean othersWorking() {
        if (((java.util.concurrent.ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) return true;
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = thread.getValue();
            if (thread.getKey() != Thread.currentThread() && thread.getKey().getState() == Thread.State.RUNNABLE
                    && stack.length > 0 && (!stack[0].isNativeMethod() || stack[0].getClassName().startsWith("java.lang.invoke."))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- activities, permissions, services

    /** Does what the system does with the activities and services the app started or finished (once launch() ran). */
    private boolean follow() {
        if (any == null) return false;
        boolean changed = false;
        if (permissionRequest != null && SystemClock.uptimeMillis() >= permissionAnsweredAt) {
            answerPermissions(permissionRequest);
            permissionRequest = null;
            changed = true;
        }
        // Robolectric hands the started activities out newest first; the system starts them in the app's order.
        List<Intent> intents = new ArrayList<>();
        List<Integer> requestCodes = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            ShadowActivity.IntentForResult started = shadowOf(any).getNextStartedActivityForResult();
            intents.add(0, intent);
            requestCodes.add(0, started == null ? -1 : started.requestCode);
        }
        for (int i = 0; i < intents.size(); i++, changed = true) {
            Intent intent = intents.get(i);
            int requestCode = requestCodes.get(i);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                permissionRequest = intent;
                permissionAnsweredAt = SystemClock.uptimeMillis() + permissionAnswerTime;
                continue;
            }
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                events.add("outside the app: " + intent);
                continue;
            }
            push(intent, info.activityInfo.name, requestCode);
        }
        for (Entry entry : new ArrayList<>(stack)) {
            if (entry.controller.get().isFinishing()) {
                pop(entry);
                changed = true;
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; changed = true) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                events.add("no such service: " + intent);
                continue;
            }
            ServiceController<? extends Service> service = services.get(info.serviceInfo.name);
            if (service == null) {
                service = Robolectric.buildService(classOf(info.serviceInfo.name, Service.class), intent).create();
                services.put(info.serviceInfo.name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        for (ServiceController<? extends Service> service : new ArrayList<>(services.values())) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                services.values().remove(service);
                service.destroy();
                changed = true;
            }
        }
        return changed;
    }

    private void push(Intent intent, String className, int requestCode) {
        Entry under = stack.isEmpty() ? null : top(stack);
        if (under != null) under.controller.pause().windowFocusChanged(false);
        Class<? extends Activity> type = classOf(className, Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, new Intent(intent).setClassName(app, className)).setup();
        any = controller.get();
        if (under != null && !under.stopped && !translucent(any)) {
            under.controller.stop();
            under.stopped = true;
        }
        stack.add(new Entry(controller, intent, requestCode));
        events.add("started " + type.getSimpleName());
    }

    private void pop(Entry entry) {
        boolean wasTop = entry == top(stack);
        Activity activity = entry.controller.get();
        if (wasTop) entry.controller.pause();
        stack.remove(entry);
        if (wasTop && !stack.isEmpty()) {
            Entry under = top(stack);
            if (under.stopped) under.controller.restart();
            under.stopped = false;
            if (entry.requestCode >= 0) {
                shadowOf(under.controller.get()).receiveResult(entry.intent,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            under.controller.resume().windowFocusChanged(true);
        }
        if (!entry.stopped) entry.controller.stop();
        entry.controller.destroy();
        events.add("finished " + activity.getClass().getSimpleName());
    }

    private void answerPermissions(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grantPermissions) shadowOf(app).grantPermissions(names);
        events.add((grantPermissions ? "granted " : "denied ") + String.join(", ", names));
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, answer);
    }

    private static boolean translucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    private static <T> Class<? extends T> classOf(String name, Class<T> base) {
        try {
            return Class.forName(name).asSubclass(base);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the manifest names a class that is not there: " + name, e);
        }
    }

    private static <T> T top(List<T> list) {
        return list.get(list.size() - 1);
    }

    // ---------------------------------------------------------------- windows and views

    /**
     * The shown windows' root views, bottom to top: as the window manager stacks them, by their activity's place in the
     * stack, and an activity's own window under its dialogs and popups (which may have been added before it).
     */
    public List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown()) shown.add(root);
        }
        shown.sort(java.util.Comparator.comparingInt(this::layer));
        return shown;
    }

    private int layer(View root) {
        Context context = root.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        for (int i = 0; i < stack.size(); i++) {
            Activity activity = stack.get(i).controller.get();
            if (activity.getWindow().getDecorView() == root) return 2 * i;
            if (activity == context) return 2 * i + 1;
        }
        return 2 * stack.size();
    }

    /** The top-most window's root view (an activity's, a dialog's or a popup's), or null when none is shown. */
    public View top() {
        List<View> shown = windows();
        return shown.isEmpty() ? null : top(shown);
    }

    /** Names what a window shows: the activity or dialog class, "popup window", or the root view's class. */
    public String describe(View root) {
        for (Entry entry : stack) {
            if (entry.controller.get().getWindow().getDecorView() == root) return entry.controller.get().getClass().getSimpleName();
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() == root) return dialog.getClass().getSimpleName();
        }
        return root.getClass().getName().contains("Popup") ? "popup window" : root.getClass().getSimpleName();
    }

    /**
     * The view on the top window with the id NAME, or else with the text NAME, or else of the class NAME (a view drawn
     * without id or text, e.g. WheelView); "NAME#N" takes the Nth of them, counting shown views in the layout's order.
     * Without "#N" a hidden view with the id is taken when none is shown.
     */
    public View find(String name) {
        return find(name, false);
    }

    private View find(String name, boolean shownOnly) {
        View root = top();
        if (root == null) throw new AssertionError("no window is shown");
        Matcher which = Pattern.compile("(.+)#(\\d+)").matcher(name);
        String idOrText = which.matches() ? which.group(1) : name;
        int n = which.matches() ? Integer.parseInt(which.group(2)) : 1;
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        List<View> withId = new ArrayList<>();
        List<View> withText = new ArrayList<>();
        List<View> ofClass = new ArrayList<>();
        collect(root, id, idOrText, withId, withText, ofClass);
        List<View> found = !withId.isEmpty() ? withId : !withText.isEmpty() ? withText : ofClass;
        if (found.size() >= n) return found.get(n - 1);
        View hidden = id == 0 || shownOnly || which.matches() ? null : root.findViewById(id);
        if (hidden != null) return hidden;
        throw new AssertionError("no view \"" + name + "\" on " + describe(root));
    }

    /** The shown views under view with the id, those with the text and those of the class with that name. */
    private static void collect(View view, int id, String name, List<View> withId, List<View> withText, List<View> ofClass) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (id != 0 && view.getId() == id) withId.add(view);
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString().trim())) withText.add(view);
        if (view.getClass().getSimpleName().equals(name)) ofClass.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, name, withId, withText, ofClass);
        }
    }

    /** Touches the middle of the shown view NAME (as find() takes it) and lets go at once, then lets things settle. */
    public void tap(String name) {
        touch(name, 0, 0, 0);
    }

    /** Holds a finger on the middle of the shown view NAME past the long-press time, then lets go and lets things settle. */
    public void longTap(String name) {
        touch(name, 0, 0, ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** Drags a finger from the middle of the shown view NAME by dx, dy pixels (DRAG_TIME ms), holds still, lets go. */
    public void drag(String name, int dx, int dy) {
        touch(name, dx, dy, HOLD);
    }

    /**
     * Puts a finger down on the middle of the shown view's seen part (waiting up to TAP_WAIT ms for it to appear,
     * scrolled into sight first), moves it by dx, dy, holds it for hold ms, lifts it and lets things settle.
     */
    private void touch(String name, int dx, int dy, long hold) {
        // a person's taps come at a person's pace: not within the app's double-tap guard (ClickUtil, on this clock) of
        // the last tap it saw or of its other callers (the home screen's energy request when it resumes)
        long guard = ReflectionHelpers.<Long>getStaticField(ClickUtil.class, "lastClick")
                + ReflectionHelpers.<Long>getStaticField(ClickUtil.class, "DOUBLE_CLICK_MS") - SystemClock.uptimeMillis();
        if (guard > 0) waitFor(guard);
        View view;
        for (long waited = 0; ; waited += TICK) {
            try {
                view = find(name, true);
                break;
            } catch (AssertionError notYet) {
                // a slow machine: what the touch is for may still be on its way, as a person would wait for it
                if (waited >= TAP_WAIT) throw notYet;
                waitFor(TICK);
            }
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("\"" + name + "\" is not shown");
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (!view.getGlobalVisibleRect(seen)) throw new AssertionError("\"" + name + "\" is out of sight");
        }
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        long down = SystemClock.uptimeMillis();
        View root = view.getRootView();
        View taker = taker(root, x, y);
        if (taker != null && !within(view, taker) && !within(taker, view) && over(taker, view)) {
            throw new AssertionError("\"" + name + "\" is covered by " + taker.getClass().getSimpleName()
                    + (taker.getId() > 0 ? " " + app.getResources().getResourceEntryName(taker.getId()) : ""));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        long moves = dx == 0 && dy == 0 ? 0 : DRAG_TIME / TICK;
        for (long i = 1; i <= moves; i++) {
            waitFor(TICK);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / moves, y + dy * i / moves, 0));
        }
        if (hold > 0) waitFor(hold);
        if (moves > 0) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        }
        long up = hold > 0 ? SystemClock.uptimeMillis() : down + 50;
        root.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /**
     * The view that takes a touch at x, y of view (in its own coordinates), as dispatch does: the top-most shown child
     * there first, else the view itself when it is clickable; null when none takes it.
     */
    public static View taker(View view, float x, float y) {
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) view).getChildAt(i);
            float cx = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = y + view.getScrollY() - child.getTop() - child.getTranslationY();
            if (child.getVisibility() != View.VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) continue;
            View taker = taker(child, cx, cy);
            if (taker != null) return taker;
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** True when a is drawn over b (a later child of the parent where their branches part). */
    private static boolean over(View a, View b) {
        for (View branchA = a; branchA.getParent() instanceof ViewGroup; branchA = (View) branchA.getParent()) {
            ViewGroup parent = (ViewGroup) branchA.getParent();
            for (View branchB = b; branchB.getParent() instanceof ViewGroup; branchB = (View) branchB.getParent()) {
                if (branchB.getParent() == parent) return parent.indexOfChild(branchA) > parent.indexOfChild(branchB);
            }
        }
        return true;
    }

    /** True when view is inside (or is) group. */
    public static boolean within(View view, View group) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == group) return true;
        }
        return false;
    }

    /** Puts the text into the text field with the id of that name (what was there is replaced). */
    public void type(String id, String text) {
        TextView field = (TextView) find(id);
        field.requestFocus();
        field.setText(text);
        if (field instanceof EditText) ((EditText) field).setSelection(text.length());
        settle();
    }

    /** Presses the back key on the top window and lets things settle. */
    public void back() {
        View root = top();
        if (root == null) throw new AssertionError("no window is shown");
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Hands the message to the app as the push service (Getui) does when one arrives, and lets things settle. */
    public void push(String message) {
        pushes++;
        PushManager.deliverTransmitMessage(app, "task-" + pushes, "msg-" + pushes, message.getBytes(StandardCharsets.UTF_8));
        settle();
    }

    /** The notifications shown now. */
    public List<Notification> notifications() {
        List<Notification> shown = new ArrayList<>();
        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            shown.add(posted.getNotification());
        }
        return shown;
    }

    /** Taps the shown notification whose title or text is TEXT, as in the notification shade, and lets things settle. */
    public void openNotification(String text) throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted.getTag(), posted.getId());
                notification.contentIntent.send();
                settle();
                return;
            }
        }
        throw new AssertionError("no notification \"" + text + "\"");
    }

    /**
     * What the device does when the person takes a screenshot: it saves the screen as Pictures/Screenshots/
     * Screenshot_DATE-TIME.png in the picture library (MediaStore), whose provider then tells its observers.
     */
    public void screenshot() throws IOException {
        ContentResolver resolver = app.getContentResolver();
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME,
                "Screenshot_" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".png");
        picture.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Screenshots/");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        picture.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture.clear();
        picture.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(uri, picture, null, null);
        // the device's media provider tells of the new picture; Robolectric's (FakeMediaProvider) does not
        resolver.notifyChange(uri, null);
        settle();
    }

    /** Draws the shown windows into a PNG (needs @GraphicsMode(NATIVE)). */
    public void shot(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The screen: the shown windows, bottom to top, placed as their gravity and offsets say. */
    private Bitmap screen() {
        DisplayMetrics display = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    params.x, params.y, at, root.getLayoutDirection());
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
