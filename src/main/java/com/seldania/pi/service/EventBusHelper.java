package com.seldania.pi.service;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's access to the default EventBus. register and unregister may be called more than once
 * for the same subscriber.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
