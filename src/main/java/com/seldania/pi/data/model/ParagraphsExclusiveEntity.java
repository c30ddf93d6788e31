package com.seldania.pi.data.model;

import java.util.List;

public class ParagraphsExclusiveEntity {

    private String title;
    private List<ParagraphsEntity> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ParagraphsEntity> getContent() {
        return content;
    }

    public void setContent(List<ParagraphsEntity> content) {
        this.content = content;
    }
}
