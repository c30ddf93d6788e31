/*
 * Extends its data.event namesake, which is written in full to avoid the name clash, and also
 * implements MessageRefreshEvent.
 */
package com.seldania.pi.core.event;

import com.seldania.pi.common.event.MessageRefreshEvent;

public class NewMessageEvent extends com.seldania.pi.data.event.NewMessageEvent
        implements MessageRefreshEvent {
}
