package com.seldania.pi.database.helper;

/** A row of the im_user table (UserDBEntityDao); the fields follow its columns. */
public class DatabaseMarker {
    public Long id;
    public String number;
    public String nickname;
    public String avatar;
    public String remark;
    public String gender;
}
