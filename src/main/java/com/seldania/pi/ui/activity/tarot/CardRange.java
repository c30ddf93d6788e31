package com.seldania.pi.ui.activity.tarot;

/**
 * The horizontal span [start, end) one fanned card covers, in pixels.
 */
public class CardRange {

    public int start;
    public int end;
}
