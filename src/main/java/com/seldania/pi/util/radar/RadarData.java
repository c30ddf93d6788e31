package com.seldania.pi.util.radar;

public class RadarData {
}
