/*
 * Payload subtype that stores the given name string in the inherited value field.
 */
package com.seldania.pi.event;

public class NamedPayload extends Payload {

    public NamedPayload(String name) {
        value = name;
    }
}
