package com.seldania.pi.common.event;

/**
 * Event class with no fields, whose type alone forms the message.
 */
public class HomeEvent {
}
