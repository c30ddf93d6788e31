/*
 * Holds one code in two forms, the int old_age_unicode and the text old_age_unicode_string, plus
 * an annotation. The two forms are set by separate setters, and nothing here keeps them in step.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLOldCode {

    private int old_age_unicode;

    private String old_age_unicode_string;

    private String annotation;

    public String getAnnotation() {
        return annotation;
    }

    public int getOld_age_unicode() {
        return old_age_unicode;
    }

    public String getOld_age_unicode_string() {
        return old_age_unicode_string;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setOld_age_unicode(int old_age_unicode) {
        this.old_age_unicode = old_age_unicode;
    }

    public void setOld_age_unicode_string(String old_age_unicode_string) {
        this.old_age_unicode_string = old_age_unicode_string;
    }
}
