/*
 * Lazily builds one process-wide AppRequestManager on the application context and returns that
 * same instance to every caller. Its Lifecycle starts each listener as soon as it is added and
 * never stops it. Its tree node reports no child managers, so no screen's lifecycle pauses these
 * requests.
 */
package com.seldania.pi.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Hands out the app's AppRequestManager. There is one for the whole application: it is always
 * started, so its loads run for as long as the process does.
 */
public final class GlideHelper {

    private static AppRequestManager requestManager;

    private GlideHelper() {
    }

    /**
     * Synchronized so two threads calling at the same time cannot each build a manager; the
     * context passed on later calls is ignored.
     */
    public static synchronized AppRequestManager getRequestManager(Context context) {
        if (requestManager == null) {
            // Uses the application context, so the static field never holds an activity.
            Context app = context.getApplicationContext();
            requestManager = new AppRequestManager(Glide.get(app), new Lifecycle() {
                @Override
                public void addListener(@NonNull LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(@NonNull LifecycleListener listener) {
                }
            }, new RequestManagerTreeNode() {
                @NonNull
                @Override
                public Set<RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            }, app);
        }
        return requestManager;
    }
}
