/*
 * Carries one public, mutable divinationId string, which is null until assigned.
 */
package com.seldania.pi.core.event;

public class DivinationUpdateEvent {
    public String divinationId;
}
