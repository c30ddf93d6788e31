/*
 * A process-wide list of activities, with static helpers to look them up and finish them. Every
 * finish helper goes through finishActivity, which removes the entry before calling finish.
 */
package com.seldania.pi.app;

import android.app.Activity;

import com.seldania.pi.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in creation order, kept by ForegroundTracker (push on create, remove
 * on destroy).
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest live instance of the class, or null.
     */
    public static Activity findActivity(Class<? extends Activity> cls) {
        List<Activity> list = INSTANCE.activities;
        // Walks from the newest entry; only an exact class match counts, not a subclass, and
        // finishing instances are skipped.
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void finishActivity(Activity activity) {
        INSTANCE.activities.remove(activity);
        activity.finish();
    }

    public static void finishActivitiesOf(Class<? extends Activity> cls) {
        // Iterates over a copy because finishActivity removes entries; removing from the live list
        // inside the loop would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(INSTANCE.activities)) {
            if (activity.getClass() == cls) {
                finishActivity(activity);
            }
        }
    }

    public static void finishAllExceptMain() {
        for (Activity activity : new ArrayList<>(INSTANCE.activities)) {
            // Uses instanceof, so subclasses of MainActivity are kept too.
            if (!(activity instanceof MainActivity)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every activity in the stack and empties it.
     */
    public static void clearStack() {
        for (Activity activity : new ArrayList<>(INSTANCE.activities)) {
            finishActivity(activity);
        }
    }
}
