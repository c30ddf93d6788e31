/*
 * Empty subclass of NetUnavailableEvent; a separate NoNetworkEvent class also exists in
 * core.event.
 */
package com.seldania.pi.common.event;

import com.seldania.pi.core.event.NetUnavailableEvent;

public class NoNetworkEvent extends NetUnavailableEvent {
}
