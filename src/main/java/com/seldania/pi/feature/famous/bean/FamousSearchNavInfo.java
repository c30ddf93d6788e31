/*
 * Holds two lists of FamousSearchTagInfo, first and secondary classification, with getters and
 * setters. Getters return the stored list itself, not a copy, so a caller that changes a returned
 * list changes this object's state; both lists stay null until set.
 */
package com.seldania.pi.feature.famous.bean;

import java.util.List;

public class FamousSearchNavInfo {
    private List<FamousSearchTagInfo> first_classification;

    private List<FamousSearchTagInfo> secondary_classification;

    public List<FamousSearchTagInfo> getFirst_classification() {
        return first_classification;
    }

    public List<FamousSearchTagInfo> getSecondary_classification() {
        return secondary_classification;
    }

    public void setFirst_classification(List<FamousSearchTagInfo> first_classification) {
        this.first_classification = first_classification;
    }

    public void setSecondary_classification(List<FamousSearchTagInfo> secondary_classification) {
        this.secondary_classification = secondary_classification;
    }
}
