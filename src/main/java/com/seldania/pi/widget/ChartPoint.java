package com.seldania.pi.widget;

public class ChartPoint {
}
