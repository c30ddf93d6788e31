/*
 * Holds a single tarot fortune result with the same card, title, orientation, keyword and summary
 * fields as TarotEntity. It has fortune_data where TarotEntity has date, and it has no theme
 * fields.
 */
package com.seldania.pi.data.model.tarot;

public class TarotFortuneEntity {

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
    private String fortune_data;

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
    private String keyword;

    /**
     * 关键词解释
     */
    private String keyword_description;

    /**
     * 综述
     */
    private String summary;

    public String getCard_name() {
        return card_name;
    }

    public String getCard_url() {
        return card_url;
    }

    public String getFortune_data() {
        return fortune_data;
    }

    public String getFortune_title() {
        return fortune_title;
    }

    /**
     * Returns is_up raw, and there is no isUp helper as in TarotEntity, so callers compare with 1
     * themselves; an unset field reads as 0.
     */
    public int getIs_up() {
        return is_up;
    }

    /**
     * The field here is keyword, while TarotEntity's getter of the same name reads key_word, so
     * the two classes share accessor names over different field names.
     */
    public String getKeyword() {
        return keyword;
    }

    public String getKeyword_description() {
        return keyword_description;
    }

    public String getSummary() {
        return summary;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public void setFortune_data(String fortune_data) {
        this.fortune_data = fortune_data;
    }

    public void setFortune_title(String fortune_title) {
        this.fortune_title = fortune_title;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeyword_description(String keyword_description) {
        this.keyword_description = keyword_description;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
