/*
 * Base holder with one public Object value, which stays null until assigned.
 */
package com.seldania.pi.event;

public class Payload {
    public Object value;
}
