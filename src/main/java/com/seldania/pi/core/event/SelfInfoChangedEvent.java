/*
 * Empty marker interface, implemented by ProfileUpdatedEvent and its subclasses.
 */
package com.seldania.pi.core.event;

public interface SelfInfoChangedEvent {
}
