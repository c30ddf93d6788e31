/*
 * Mutable holder for a user's nickname, avatar, remark and sex code, which starts at 1.
 */
package com.seldania.pi.data.model;

public class SimpleUserEntity {
    public String nickname = ""; //昵称
    public String avatar = ""; //头像
    public String remark = ""; //备注
    public int sex = 1;
}
