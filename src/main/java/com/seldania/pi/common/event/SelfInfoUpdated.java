/*
 * Empty marker interface, implemented by ProfileUpdatedEvent and therefore by its subclasses.
 */
package com.seldania.pi.common.event;

public interface SelfInfoUpdated {
}
