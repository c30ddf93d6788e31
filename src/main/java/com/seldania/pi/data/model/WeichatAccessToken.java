package com.seldania.pi.data.model;

/**
 * expires_in is a lifetime in seconds, per the key notes below, not an absolute expiry timestamp.
 */
public class WeichatAccessToken {

    /**
     * "access_token":"ACCESS_TOKEN",  接口调用凭证
     "expires_in":7200,  access_token接口调用凭证超时时间，单位（秒）
     "refresh_token":"REFRESH_TOKEN", 用户刷新access_token
     "openid":"OPENID",  授权用户唯一标识
     "scope":"SCOPE", 用户授权的作用域，使用逗号（,）分隔
     "unionid":"UNIONID"  只有在用户将公众号绑定到微信开放平台帐号后，才会出现该字段。

     */

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;

}
