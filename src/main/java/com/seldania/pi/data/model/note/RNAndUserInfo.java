/*
 * Holds a user's avatar, name, id and three int values as public fields; unset ints read as 0.
 */
package com.seldania.pi.data.model.note;

public class RNAndUserInfo {
    public String avatar;
    public String name;
    public String user_id;
    public int status;
    public int fleeting_time;
    public int master_code;
}
