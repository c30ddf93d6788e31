package com.seldania.pi.data.model.tarot;

/**
 * One life area of a year-tarot reading. lock 1 keeps it locked.
 */
public class TarotYearResultEntity {

    private int type;
    private String key;
    private float score;
    private String des;
    private int lock;

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public float getScore() {
        return score;
    }

    public String getDes() {
        return des;
    }

    public int getLock() {
        return lock;
    }
}
