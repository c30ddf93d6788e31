package com.seldania.pi.event;

import com.seldania.pi.data.event.NewMessageEvent;

public class SpareDelta extends NewMessageEvent {
}
