/*
 * Holds the app credentials for QQ, Weibo and WeChat as plain mutable strings, with no validation,
 * and any field left unset stays null. Each field can be filled by a void setter or by a fluent
 * method that returns this for chaining, and both styles write the same fields. ShareManager.init
 * keeps the object it is given and reads its Weibo values at once, so those must be filled before
 * init is called.
 */
package com.seldania.pi.share.config;

public class ShareConfig {
    private String qqAppid;
    private String wbAppId;
    private String wbRedirectUrl;
    private String wbSecret;
    private String wxAppId;
    private String wxSecret;

    /**
     * Returns a new empty object on every call rather than a shared one, so settings made on one
     * result are not seen through another.
     */
    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public String getQqAppid() {
        return qqAppid;
    }

    public String getWbAppId() {
        return wbAppId;
    }

    public String getWbRedirectUrl() {
        return wbRedirectUrl;
    }

    public String getWbSecret() {
        return wbSecret;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public ShareConfig qqAppid(String qqAppid) {
        this.qqAppid = qqAppid;
        return this;
    }

    public void setQqAppid(String qqAppid) {
        this.qqAppid = qqAppid;
    }

    public void setWbAppId(String wbAppId) {
        this.wbAppId = wbAppId;
    }

    public void setWbRedirectUrl(String wbRedirectUrl) {
        this.wbRedirectUrl = wbRedirectUrl;
    }

    public void setWbSecret(String wbSecret) {
        this.wbSecret = wbSecret;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setWxSecret(String wxSecret) {
        this.wxSecret = wxSecret;
    }

    /**
     * Writes wbAppId, just as wxId below writes wxAppId; these two fluent names are shorter than
     * the fields and getters they pair with.
     */
    public ShareConfig wbId(String wbId) {
        this.wbAppId = wbId;
        return this;
    }

    public ShareConfig wbRedirectUrl(String wbRedirectUrl) {
        this.wbRedirectUrl = wbRedirectUrl;
        return this;
    }

    public ShareConfig wbSecret(String wbSecret) {
        this.wbSecret = wbSecret;
        return this;
    }

    public ShareConfig wxId(String id) {
        this.wxAppId = id;
        return this;
    }

    public ShareConfig wxSecret(String wxSecret) {
        this.wxSecret = wxSecret;
        return this;
    }
}
