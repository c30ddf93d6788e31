/*
 * Pairs an annotation text with two int codes, inner_code and master_code. The ints default to 0
 * and the string to null until a setter runs, and nothing here relates the two codes.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLInnerCode {

    private String annotation;

    private int inner_code;

    private int master_code;

    public String getAnnotation() {
        return annotation;
    }

    public int getInner_code() {
        return inner_code;
    }

    public int getMaster_code() {
        return master_code;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setInner_code(int inner_code) {
        this.inner_code = inner_code;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }
}
