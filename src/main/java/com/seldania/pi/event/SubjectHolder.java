/*
 * Carries one subject string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class SubjectHolder {
    public SubjectHolder(String subject) {
        this.subject = subject;
    }

    public String subject;
}
