/*
 * Empty subclass of WishPopEvent; adds no fields or behaviour.
 */
package com.seldania.pi.common.event;

import com.seldania.pi.core.event.WishPopEvent;

public class AdDialogDestroyedEvent extends WishPopEvent {
}
