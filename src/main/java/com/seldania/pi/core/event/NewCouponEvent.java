/*
 * Empty subclass of CouponRefreshEvent that adds no state of its own.
 */
package com.seldania.pi.core.event;

public class NewCouponEvent extends CouponRefreshEvent {
}
