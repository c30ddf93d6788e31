/*
 * Read-only theme made of a numeric id, a title, a tag string and a list of content strings, each
 * exposed only through a getter.
 */
package com.seldania.pi.data.model.tarot;

import java.util.List;

public class TarotThemeEntity {

    private int theme_id;
    private String theme_title;
    private String theme_tag;
    private List<String> theme_content;

    public int getTheme_id() {
        return theme_id;
    }

    public String getTheme_title() {
        return theme_title;
    }

    public String getTheme_tag() {
        return theme_tag;
    }

    public List<String> getTheme_content() {
        return theme_content;
    }
}
