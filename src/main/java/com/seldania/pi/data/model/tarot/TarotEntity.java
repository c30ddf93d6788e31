/*
 * Holds one day's tarot reading: card name and cover, date, fortune title, orientation, keyword
 * and its explanation, summary, a theme id and a list of TarotThemeEntity. It is a plain bean with
 * no Parcel support. Its only derived value is isUp, which reads is_up.
 */
package com.seldania.pi.data.model.tarot;

import java.util.List;

public class TarotEntity {

    /**
     * 牌名
     */
    private String card_name;

    /**
     * 牌封面地址
     */
    private String card_url;

    /**
     * 日
     */
    private String date;

    /**
     * 运势标题
     */
    private String fortune_title;

    /**
     * 是否正位: 0逆位， 1正位
     */
    private int is_up;

    /**
     * 关键词
     */
    private String key_word;

    /**
     * 关键词解释
     */
    private String key_word_description;

    /**
     * 综述
     */
    private String summary;

    /**
     * theme_id and themes are set independently, and nothing here checks that theme_id matches an
     * entry in themes.
     */
    private int theme_id;

    private List<TarotThemeEntity> themes;

    public String getCard_name() {
        return card_name;
    }

    public String getCard_url() {
        return card_url;
    }

    public String getDate() {
        return date;
    }

    public String getFortune_title() {
        return fortune_title;
    }

    public int getIs_up() {
        return is_up;
    }

    /**
     * The keyword accessors are named getKeyword and getKeyword_description, while the fields are
     * key_word and key_word_description. Renaming either side needs a search on both spellings.
     */
    public String getKeyword() {
        return key_word;
    }

    public String getKeyword_description() {
        return key_word_description;
    }

    public String getSummary() {
        return summary;
    }

    public int getTheme_id() {
        return theme_id;
    }

    public List<TarotThemeEntity> getThemes() {
        return themes;
    }

    /**
     * Compares with 1 exactly: is_up 1 gives true and 0 gives false. Any other value, such as 2 or
     * the 0 of a field that was never set, also gives false.
     */
    public boolean isUp() {
        return is_up == 1;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFortune_title(String fortune_title) {
        this.fortune_title = fortune_title;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public void setKeyword(String key_word) {
        this.key_word = key_word;
    }

    public void setKeyword_description(String key_word_description) {
        this.key_word_description = key_word_description;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTheme_id(int theme_id) {
        this.theme_id = theme_id;
    }

    public void setThemes(List<TarotThemeEntity> themes) {
        this.themes = themes;
    }
}
