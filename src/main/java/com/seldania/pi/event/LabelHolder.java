/*
 * Carries one label string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class LabelHolder {
    public LabelHolder(String label){
        this.label = label;
    }
    public String label;
}
