package com.seldania.pi.data.model;

/**
 * Public fields named after the keys in the sample below. sex is kept as a String even though the
 * sample value looks numeric.
 */
public class ThirdUserInfoEntity {

    /**
     * openid : OPENID
     * nickname : NICKNAME
     * sex : 1
     * province : PROVINCE
     * city : CITY
     * country : COUNTRY
     * headimgurl : HEADIMGURL
     * unionid : 123456
     */

    public String openid;
    public String nickname;
    public String sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
}
