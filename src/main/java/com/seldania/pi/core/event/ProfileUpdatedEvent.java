package com.seldania.pi.core.event;

import com.seldania.pi.app.event.SelfProfileChanged;
import com.seldania.pi.common.event.SelfInfoUpdated;
import com.seldania.pi.event.SpareEcho;

public class ProfileUpdatedEvent extends SpareEcho
        implements ProfileRefreshEvent, SelfInfoChangedEvent, SelfInfoUpdated, SelfProfileChanged {
}
