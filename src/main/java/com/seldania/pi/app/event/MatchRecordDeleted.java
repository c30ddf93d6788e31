/*
 * Empty subclass of MatchRecordChangedEvent, so it also counts as that event type.
 */
package com.seldania.pi.app.event;

import com.seldania.pi.core.event.MatchRecordChangedEvent;

public class MatchRecordDeleted extends MatchRecordChangedEvent {
}
