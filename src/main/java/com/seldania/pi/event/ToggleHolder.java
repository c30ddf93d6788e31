package com.seldania.pi.event;

public class ToggleHolder {

    boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public ToggleHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
