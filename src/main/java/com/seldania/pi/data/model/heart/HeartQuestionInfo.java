/*
 * Read-only description of a heart-test item: id, goods_id, numeric type, title, name, short
 * description, icon and a flag string. It has no setters, so values never change after creation.
 */
package com.seldania.pi.data.model.heart;

public class HeartQuestionInfo {

    private String id;
    private String goods_id;
    private int type;
    private String title;
    private String name;
    private String short_des;
    private String icon;
    /**
     * The flag is a string, not a boolean, and this class gives it no meaning.
     */
    private String flag;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getShort_des() {
        return short_des;
    }

    public String getIcon() {
        return icon;
    }

    public String getFlag() {
        return flag;
    }
}
