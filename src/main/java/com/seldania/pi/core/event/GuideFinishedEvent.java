/*
 * Both a PopupCheckEvent and a GuideTipEvent at once, with nothing added.
 */
package com.seldania.pi.core.event;

import com.seldania.pi.common.event.GuideTipEvent;

public class GuideFinishedEvent extends PopupCheckEvent implements GuideTipEvent {
}
