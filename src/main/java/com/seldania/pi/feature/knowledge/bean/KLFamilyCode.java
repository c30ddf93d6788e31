/*
 * Pairs an int family code with an annotation string in a plain mutable holder; neither value is
 * checked.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLFamilyCode {
    private int family_unicode; // 家码(国标码)
    private String annotation; // 注释

    public String getAnnotation() {
        return annotation;
    }

    public int getFamily_unicode() {
        return family_unicode;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setFamily_unicode(int family_unicode) {
        this.family_unicode = family_unicode;
    }
}
