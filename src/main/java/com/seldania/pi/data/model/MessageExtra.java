package com.seldania.pi.data.model;

/**
 * <p><b>描述：</b>消息实体
 */
public class MessageExtra {

    /**
     * The default 0 matches none of the three listed codes.
     */
    public int type;//cancle friend：1,confirm add info:add friend，2；friend info only refresh page：3
}
