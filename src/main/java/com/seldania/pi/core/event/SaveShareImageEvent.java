/*
 * A SaveToPhoneEvent that also implements four empty save marker interfaces, adding nothing.
 */
package com.seldania.pi.core.event;

public class SaveShareImageEvent extends SaveToPhoneEvent
        implements SaveCardEvent, SaveImageEvent, SaveReportImageEvent, TarotSaveImageEvent {
}
