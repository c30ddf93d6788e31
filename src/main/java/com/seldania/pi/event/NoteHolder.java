/*
 * Holds one string, passed in as title, in the public note field.
 */
package com.seldania.pi.event;

public class NoteHolder {
    public NoteHolder(String title) {
        this.note = title;
    }

    public String note;

}
