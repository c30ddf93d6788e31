/*
 * Pairs an int subconscious_code, which is 0 until set, with an annotation string that stays null
 * until set. Neither setter validates its input.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLSubconsciousCode {

    private int subconscious_code;

    private String annotation;

    public String getAnnotation() {
        return annotation;
    }

    public int getSubconscious_code() {
        return subconscious_code;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setSubconscious_code(int subconscious_code) {
        this.subconscious_code = subconscious_code;
    }
}
