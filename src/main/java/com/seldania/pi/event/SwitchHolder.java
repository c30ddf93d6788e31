/*
 * Holds one public boolean flag, set from the constructor argument.
 */
package com.seldania.pi.event;

public class SwitchHolder {
    public boolean enabled = true;

    public SwitchHolder(boolean b) {
        this.enabled = b;
    }
}
