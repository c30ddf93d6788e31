/*
 * Empty subclass of NetUnavailableEvent; common.event has a separate class with the same name.
 */
package com.seldania.pi.core.event;

public class NoNetworkEvent extends NetUnavailableEvent {
}
