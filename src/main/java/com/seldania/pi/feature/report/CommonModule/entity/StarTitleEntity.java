/*
 * Pairs a title with a float star value; the constructor sets both, replacing the -1 default.
 */
package com.seldania.pi.feature.report.CommonModule.entity;

/**
 * 星级
 */

public class StarTitleEntity {
    public String title;
    public float star = -1;

    public StarTitleEntity (String title, float star) {
        this.title = title;
        this.star = star;
    }
}
