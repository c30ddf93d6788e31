/*
 * Read-only pair of a unicode string and its summary, with getters only.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLUnionCode {

    private String unicode;
    private String summary;

    public String getUnicode() {
        return unicode;
    }

    public String getSummary() {
        return summary;
    }
}
