/*
 * Holds one lucky colour title (its type number, title text and two clothing lists) as a plain
 * bean without Parcelable support.
 */
package com.seldania.pi.data.model;

import java.util.List;

/**
 * @Description 锦鲤色
 */
public class LuckyColorTitle {

    private int title_type;
    private String title;
    /**
     * Both lists are stored and returned by reference and stay null until set, so callers need a
     * null check before iterating.
     */
    private List<String> underwear;
    private List<String> outerwear;

    public int getTitle_type() {
        return title_type;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getUnderwear() {
        return underwear;
    }

    public void setUnderwear(List<String> underwear) {
        this.underwear = underwear;
    }

    public List<String> getOuterwear() {
        return outerwear;
    }

    public void setOuterwear(List<String> outerwear) {
        this.outerwear = outerwear;
    }
}
