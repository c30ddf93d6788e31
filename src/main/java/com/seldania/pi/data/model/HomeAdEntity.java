package com.seldania.pi.data.model;

/**
 * An ad space on the home page. status 0 hides it.
 */
public class HomeAdEntity {

    private int status;
    private String img;
    private String link;
    private String title;

    public int getStatus() {
        return status;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
