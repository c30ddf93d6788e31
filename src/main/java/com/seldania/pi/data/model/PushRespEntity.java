/*
 * Mutable holder for a push message: a type, title, content and a data string, each with its own
 * getter and setter.
 */
package com.seldania.pi.data.model;

/**
 * A push message payload. fastjson fills it, so every field has a setter.
 */
public class PushRespEntity {

    private String type;
    private String title;
    private String content;
    /**
     * data is kept as a plain string, so any structure inside it has to be parsed separately by
     * whoever reads it.
     */
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
