/*
 * Adds no members to CouponUpdateEvent, so only its type sets it apart.
 */
package com.seldania.pi.event;

import com.seldania.pi.core.event.CouponUpdateEvent;

public class CouponListShownEvent extends CouponUpdateEvent {
}
