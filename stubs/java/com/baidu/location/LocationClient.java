// Stand-in for Baidu location's client (com.baidu.location.LocationClient), a device. Once started
// it reports, on the main thread, to every registered listener the location that the system
// properties baidu.location.lat and baidu.location.lon give (as given, in the asked coordinate
// type), else a report without a fix (both coordinates Double.MIN_VALUE); again every scan span
// until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** No foreground-service notification is shown here. */
    public void disableLocInForeground(boolean removeNotification) {
    }

    private static BDLocation currentLocation() {
        try {
            String lat = System.getProperty("baidu.location.lat");
            String lon = System.getProperty("baidu.location.lon");
            if (lat != null && lon != null) {
                return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lon.trim()));
            }
        } catch (NumberFormatException ignored) {
            // an unreadable setting is no fix
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE);
    }
}
