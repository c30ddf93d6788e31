/*
 * Adds no members to NewMessageEvent, so only its type sets it apart.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.event.NewMessageEvent;

public class NoticeListClosedEvent extends NewMessageEvent {
}
