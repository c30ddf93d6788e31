/*
 * Empty subclass of YesterdayPopEvent that adds no state of its own.
 */
package com.seldania.pi.core.event;

public class MonthlyTopPopClosedEvent extends YesterdayPopEvent {
}
