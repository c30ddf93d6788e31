/*
 * Holds three popup strings, content, iknow and go_and_see, each with a getter and setter and no
 * checks, so unset values read back as null.
 */
package com.seldania.pi.data.model;

/**
 * <p><b>描述：</b>添加到亲子时弹窗实体
 */
@SuppressWarnings("unused")
public class PaternityAgePopup {

    private String content;
    private String iknow;
    private String go_and_see;

    public String getContent() {
        return content;
    }

    public String getGo_and_see() {
        return go_and_see;
    }

    public String getIknow() {
        return iknow;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGo_and_see(String go_and_see) {
        this.go_and_see = go_and_see;
    }

    public void setIknow(String iknow) {
        this.iknow = iknow;
    }
}
