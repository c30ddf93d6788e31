/*
 * Groups a title, a content string and a NoteItemInfo into public fields, each stored exactly as
 * passed at construction.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.note.NoteItemInfo;

public class NoteItemHolder {
    public NoteItemHolder(String title, String content, NoteItemInfo item) {
        this.title = title;
        this.content = content;
        this.item = item;
    }

    public String title;
    public String content;
    public NoteItemInfo item;
}
