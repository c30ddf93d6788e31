/*
 * Empty subclass of ShowReportTabEvent, adding no fields or behaviour.
 */
package com.seldania.pi.common.event;

import com.seldania.pi.core.event.ShowReportTabEvent;

public class ShowReportListEvent extends ShowReportTabEvent {
}
