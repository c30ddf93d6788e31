package com.seldania.pi.widget;

/**
 * A point of a LineView line: its value and its kind (1 lowest, 2 highest, 3 any other).
 */
public class ChartPoint {

    private final int type;
    private final Integer value;

    public ChartPoint(int type, Integer value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Integer getValue() {
        return value;
    }
}
