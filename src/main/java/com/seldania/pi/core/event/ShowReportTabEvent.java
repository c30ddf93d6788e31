/*
 * Base event with no fields, extended by ShowReportListEvent without additions.
 */
package com.seldania.pi.core.event;

public class ShowReportTabEvent {
}
