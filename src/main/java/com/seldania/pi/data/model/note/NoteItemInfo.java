/*
 * Holds one note entry together with its author's avatar, name and ids as public fields, with no
 * accessors or logic.
 */
package com.seldania.pi.data.model.note;

public class NoteItemInfo {
    public String avatar;
    public String name;
    public String id;
    public String user_id;
    public String create_time;
    public String title;
    public String content;
    public String last_update_time;
    public int star;
    public String date;
    public String modify_time;
    public String date_format_value;
    public String fleeting_label;
    public int fleeting_time;
    public int master_code;
    public int status;

    /**
     * Defaults to false, and unlike the other fields it uses camelCase rather than snake_case.
     */
    public boolean isChecked;
}
