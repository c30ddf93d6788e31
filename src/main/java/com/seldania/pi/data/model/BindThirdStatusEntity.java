/*
 * Public-field holder for one binding row; the BIND_TYPE constants below give int values 0 to 4
 * that type can be compared against.
 */
package com.seldania.pi.data.model;

/**
 * 其余绑定状态相关
 */
public class BindThirdStatusEntity {
    public String title;
    public String nickname;
    public int icon;
    public int type;
    public int status;
    public boolean isLast; //是否最后一条
    public String bind_pattern;
    public String coupon_pattern;


    public static final int BIND_TYPE_PHONE = 0;
    public static final int BIND_TYPE_WX = 1;
    public static final int BIND_TYPE_QQ = 2;
    public static final int BIND_TYPE_WB = 3;
    public static final int BIND_TYPE_IOS = 4;
}
