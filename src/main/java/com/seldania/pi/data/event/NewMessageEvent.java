/*
 * Base class with no fields; core's NewMessageEvent of the same name extends it.
 */
package com.seldania.pi.data.event;

public class NewMessageEvent {
}
