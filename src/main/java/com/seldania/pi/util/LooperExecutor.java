/*
 * Runs posted tasks in order on one background HandlerThread. requestStart must come first,
 * because execute drops tasks while no handler exists. Both methods are synchronized, so the
 * handler is created once and every caller sees it.
 */
package com.seldania.pi.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Runs tasks one after another on its own looper thread, started by requestStart.
 */
public class LooperExecutor implements Executor {

    private Handler handler;

    public synchronized void requestStart() {
        // A second call returns here, so only one thread is started.
        if (handler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("LooperExecutor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (handler == null) {
            Log.w("LooperExecutor", "execute before requestStart, task dropped");
            return;
        }
        handler.post(command);
    }
}
