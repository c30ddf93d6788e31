/*
 * Adds no members to NetUnavailableEvent, so only its type sets it apart.
 */
package com.seldania.pi.event;

import com.seldania.pi.core.event.NetUnavailableEvent;

public class OfflineEvent extends NetUnavailableEvent {
}
