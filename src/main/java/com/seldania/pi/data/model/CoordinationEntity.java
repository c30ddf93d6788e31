package com.seldania.pi.data.model;

/**
 * A titled report paragraph with its keyword. Paragraph lines are separated by "\r\n".
 */
public class CoordinationEntity {

    private String title;
    private String keyword;
    private String paragraph;

    public CoordinationEntity(String title, String keyword, String paragraph) {
        this.title = title;
        this.keyword = keyword;
        this.paragraph = paragraph;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }
}
