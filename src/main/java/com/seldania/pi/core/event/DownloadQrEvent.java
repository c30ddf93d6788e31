/*
 * Empty subclass of IdentityRefreshEvent; it has no fields or behaviour of its own.
 */
package com.seldania.pi.core.event;

public class DownloadQrEvent extends IdentityRefreshEvent {
}
