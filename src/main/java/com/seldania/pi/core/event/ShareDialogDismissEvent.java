/*
 * Implements ShareFinishEvent and TarotShareHideEvent, so one instance counts as both.
 */
package com.seldania.pi.core.event;

public class ShareDialogDismissEvent implements ShareFinishEvent, TarotShareHideEvent {
}
