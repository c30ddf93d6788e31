/*
 * Extends DivinationUpdateEvent and copies the given name into both its own name field and the
 * inherited divinationId. The no-argument constructor sets neither.
 */
package com.seldania.pi.event;

import com.seldania.pi.core.event.DivinationUpdateEvent;

public class NameHolder extends DivinationUpdateEvent {
    public String name;

    public NameHolder(String name) {
        this.name = name;
        this.divinationId = name;
    }

    public NameHolder(){

    }

    public NameHolder(String name, int type) {
        this.name = name;
        this.divinationId = name;
    }
}
