package com.seldania.pi.core.event;

/**
 * Empty subclass of WishListChangedEvent, so it also counts as that type.
 */
public class WishPublishedEvent extends WishListChangedEvent {
}
