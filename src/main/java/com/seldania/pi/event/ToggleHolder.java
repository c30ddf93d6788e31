/*
 * Implements CouponPointEvent and reports, through isVisible, the package-private flag passed to
 * its constructor.
 */
package com.seldania.pi.event;

import com.seldania.pi.core.event.CouponPointEvent;

public class ToggleHolder implements CouponPointEvent {

    boolean enabled = false;

    public boolean isVisible() {
        return enabled;
    }

    public ToggleHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
