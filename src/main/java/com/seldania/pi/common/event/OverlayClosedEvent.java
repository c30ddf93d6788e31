package com.seldania.pi.common.event;

import com.seldania.pi.core.event.ReloadEvent;

/**
 * Posted when the new-coupon popup closes; as a ReloadEvent it makes MainActivity check for the
 * next new coupon and go on with the start-up popups.
 */
public class OverlayClosedEvent extends ReloadEvent {
}
