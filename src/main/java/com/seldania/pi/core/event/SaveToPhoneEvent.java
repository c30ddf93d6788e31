/*
 * Empty subclass of SaveToGalleryEvent; SaveShareImageEvent extends it in turn.
 */
package com.seldania.pi.core.event;

import com.seldania.pi.event.SaveToGalleryEvent;

public class SaveToPhoneEvent extends SaveToGalleryEvent {
}
