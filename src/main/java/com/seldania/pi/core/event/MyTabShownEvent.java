/*
 * Empty subclass of SelfInfoReloadEvent that adds no state of its own.
 */
package com.seldania.pi.core.event;

public class MyTabShownEvent extends SelfInfoReloadEvent {
}
