/*
 * Pairs a start and an end time as public longs, unchecked.
 */
package com.seldania.pi.data.model;

public class TimeInfo {
    public long startTime;
    public long endTime;
}
