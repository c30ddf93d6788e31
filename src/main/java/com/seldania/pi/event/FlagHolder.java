/*
 * Exposes a private boolean through isEnabled; the field starts as false.
 */
package com.seldania.pi.event;

public class FlagHolder {

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }
}
