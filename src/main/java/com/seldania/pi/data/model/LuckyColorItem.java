/*
 * Groups one lucky colour title type with its underwear and outerwear string lists and a list of
 * TarotLabelDetail recommendations, all reached through plain getters and setters.
 */
package com.seldania.pi.data.model;

import java.util.List;

/**
 * @Description 锦鲤色下面标签
 */
public class LuckyColorItem {
    private int title_type;
    private List<String> underwear;
    private List<String> outerwear;
    /**
     * Getters return the stored list itself, so changes a caller makes to it show up in this
     * object; null until set.
     */
    private List<TarotLabelDetail> recommendList;

    public int getTitle_type() {
        return title_type;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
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

    public List<TarotLabelDetail> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<TarotLabelDetail> recommendList) {
        this.recommendList = recommendList;
    }
}
