/*
 * Empty subclass of LoadAdListEvent, so it also counts as that type.
 */
package com.seldania.pi.core.event;

public class DailyTopPopClosedEvent extends LoadAdListEvent {
}
