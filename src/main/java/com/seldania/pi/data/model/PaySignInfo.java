/*
 * Holds an sid and a sign_content string for a payment signature, stored and returned unchanged
 * with no validation.
 */
package com.seldania.pi.data.model;

/**
 * <p><b>描述：</b>支付信息签名
 */
@SuppressWarnings("unused")
public class PaySignInfo {
    private String sid;
    private String sign_content;

    public String getSid() {
        return sid;
    }

    public String getSign_content() {
        return sign_content;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSign_content(String sign_content) {
        this.sign_content = sign_content;
    }
}
