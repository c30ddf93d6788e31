/*
 * Empty subclass of NetUnavailableEvent, so it also counts as that type.
 */
package com.seldania.pi.core.event;

public class NetworkUnavailableEvent extends NetUnavailableEvent {
}
