package com.seldania.pi.event;

import com.seldania.pi.core.event.NetUnavailableEvent;

public class SpareHotel extends NetUnavailableEvent {
}
