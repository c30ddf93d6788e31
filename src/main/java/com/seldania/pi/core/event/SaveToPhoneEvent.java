package com.seldania.pi.core.event;

import com.seldania.pi.event.SpareNovember;

public class SaveToPhoneEvent extends SpareNovember {
}
