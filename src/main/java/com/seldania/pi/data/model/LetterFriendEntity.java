package com.seldania.pi.data.model;

import java.util.List;

/**
 * @Description 我收到 看过 好友
 */
public class LetterFriendEntity {
    public List<Data> list;

    /**
     * Inner, not static, so each instance needs an enclosing LetterFriendEntity.
     */
    public class Data{
        public String nickname;//昵称
        public int sex;
        public String user_id;//id
        public String avatar;//头像
        public String remark;//备注
    }
}
