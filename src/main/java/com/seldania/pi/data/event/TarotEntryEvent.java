/*
 * Empty subclass of ShowTarotTabEvent that adds no state of its own.
 */
package com.seldania.pi.data.event;

import com.seldania.pi.core.event.ShowTarotTabEvent;

public class TarotEntryEvent extends ShowTarotTabEvent {
}
