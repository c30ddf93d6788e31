/*
 * Holds the data for a lucky-colour page: the user's avatar, nickname and birthday, a master code,
 * a life-number entity, a date, a title type and a list of recommended colour items. There are no
 * setters, so nothing shown here changes the values once an instance exists.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class LuckyColorMainEntity {

    private String avatar;
    private String nickname;
    private String birthday;
    private int master_code;
    private LifeNumberEntity life_number;
    private String date;
    private int lucky_color_title_type;
    /**
     * Stays null if the source never filled it, so check it before iterating.
     */
    private List<LuckyColorItem> recommend;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getMaster_code() {
        return master_code;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public String getDate() {
        return date;
    }

    public int getLucky_color_title_type() {
        return lucky_color_title_type;
    }

    public List<LuckyColorItem> getRecommend() {
        return recommend;
    }
}
