/*
 * Empty marker interface; ProfileUpdatedEvent implements it to carry this type.
 */
package com.seldania.pi.app.event;

public interface SelfProfileChanged {
}
