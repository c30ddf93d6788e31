/*
 * Carries one source string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class SourceHolder {
    public String source;

    public SourceHolder(String source) {
        this.source = source;
    }
}
