/*
 * Empty subclass of PopupCheckEvent, so it also counts as that type.
 */
package com.seldania.pi.core.event;

public class UpdateDialogClosedEvent extends PopupCheckEvent {
}
