/*
 * Has no fields or methods; only its type carries any meaning.
 */
package com.seldania.pi.event;

public class NewLetterPushOpenedEvent {
}
