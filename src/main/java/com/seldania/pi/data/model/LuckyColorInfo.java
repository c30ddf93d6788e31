/*
 * Holds one lucky colour result as a plain bean: an id, birthday, master code and title type, plus
 * a nested life number entity and a LuckyColorTitle with the title and clothing lists. It is not
 * Parcelable, and every field is null or 0 until a setter fills it.
 */
package com.seldania.pi.data.model;

/**
 * @Description 锦鲤色
 */
public class LuckyColorInfo {

    private String id;
    private String birthday;
    private int master_code;
    private int lucky_color_title_type;
    private LifeNumberEntity life_number;
    /**
     * Typed as LuckyColorTitle, so the result carries its own title_type next to
     * lucky_color_title_type above; nothing here keeps the two equal.
     */
    private LuckyColorTitle lucky_color_result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMaster_code() {
        return master_code;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public int getLucky_color_title_type() {
        return lucky_color_title_type;
    }

    public void setLucky_color_title_type(int lucky_color_title_type) {
        this.lucky_color_title_type = lucky_color_title_type;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    public LuckyColorTitle getLucky_color_result() {
        return lucky_color_result;
    }

    public void setLucky_color_result(LuckyColorTitle lucky_color_result) {
        this.lucky_color_result = lucky_color_result;
    }
}
