/*
 * Empty subclass of RefreshSelfReportEvent, usable wherever that type is expected.
 */
package com.seldania.pi.common.event;

import com.seldania.pi.core.event.RefreshSelfReportEvent;

public class BirthdayUpdatedEvent extends RefreshSelfReportEvent {
}
