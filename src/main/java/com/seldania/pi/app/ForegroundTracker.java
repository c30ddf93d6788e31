/*
 * Counts started activities to decide whether the app is in the foreground, reports the result to
 * a ForegroundListener on each resume and stop, and mirrors activity creation and destruction into
 * ActivityStack. When the count climbs back from zero after reaching it, a positive retry count in
 * SessionManager triggers a SpareJulietTwo event and is then cleared.
 */
package com.seldania.pi.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.seldania.pi.event.SpareJulietTwo;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.service.EventBusHelper;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

	private int startedCount = 0;
	/**
	 * Starts true, so the first activity start after launch is not treated as a return from
	 * background; only a stop that drops startedCount to 0 sets it false.
	 */
	private boolean isForeground = true;
	ForegroundListener callback;

	public ForegroundTracker(ForegroundListener cb) {
		callback = cb;
	}

	private void updateForegroundState() {
		if (startedCount > 0) {
			isForeground = true;
		} else {
			isForeground = false;
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		ActivityStack.getInstance().push(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		ActivityStack.getInstance().remove(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		updateForegroundState();
		if (isForeground) {
			callback.onForeground();
		} else {
			callback.onBackground();
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedCount++;
		if (!isForeground) {
			isForeground = true;
			// Returning from background: post the event and reset the pending count
			if (SessionManager.getInstance().getRetryCount() > 0) {
				EventBusHelper.post(new SpareJulietTwo());
				SessionManager.getInstance().resetRetryCount();
			}
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		startedCount--;
		updateForegroundState();
		if (isForeground) {
			callback.onForeground();
		} else {
			callback.onBackground();
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	public interface ForegroundListener {
		void onForeground();

		void onBackground();
	}
}
