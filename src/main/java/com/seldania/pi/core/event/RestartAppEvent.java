/*
 * Empty subclass of FinishMainEvent, so it also counts as that type.
 */
package com.seldania.pi.core.event;

public class RestartAppEvent extends FinishMainEvent {
}
