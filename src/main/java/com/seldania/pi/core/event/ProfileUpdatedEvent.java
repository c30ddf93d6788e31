/*
 * Extends ProfileChangedEvent and implements four empty marker interfaces, so one posted instance
 * is each of those types at once; UserInfoUpdatedEvent and SelfUpdatedEvent inherit all of them.
 */
package com.seldania.pi.core.event;

import com.seldania.pi.app.event.SelfProfileChanged;
import com.seldania.pi.common.event.SelfInfoUpdated;
import com.seldania.pi.event.ProfileChangedEvent;

public class ProfileUpdatedEvent extends ProfileChangedEvent
        implements ProfileRefreshEvent, SelfInfoChangedEvent, SelfInfoUpdated, SelfProfileChanged {
}
