/*
 * Empty subclass of ProfileUpdatedEvent, inheriting all of its marker interfaces.
 */
package com.seldania.pi.core.event;

public class SelfUpdatedEvent extends ProfileUpdatedEvent {
}
