/*
 * Contract with a single method: implementers answer isVisible with a boolean.
 */
package com.seldania.pi.core.event;

public interface CouponPointEvent {
    boolean isVisible();
}
