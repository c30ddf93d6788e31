/*
 * Holds text content plus an optional start icon; the one-argument constructor leaves
 * showStartIcon false and startIcon 0, the Java defaults.
 */
package com.seldania.pi.feature.report.CommonModule.entity;

public class TextContentEntity {
    public String content;
    public boolean showStartIcon;
    public int startIcon;

    public TextContentEntity (String content) {
        this.content = content;
    }

    public TextContentEntity (String content, boolean showStartIcon, int startIcon) {
        this.content = content;
        this.showStartIcon = showStartIcon;
        this.startIcon = startIcon;
    }
}
