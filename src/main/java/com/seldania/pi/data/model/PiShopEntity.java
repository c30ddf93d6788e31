/*
 * Describes one shop entry; type selects how link is read, per the codes noted beside each field.
 */
package com.seldania.pi.data.model;

/**
 * <p><b>描述：</b>Pi店
 */
@SuppressWarnings("unused")
public class PiShopEntity {
    public String title;
    public String img;
    public int type;//1=代码知识，2=containerweb,3=本地原生
    public String code_knowledge_menu_img;
    public String link; // 如果是code_knowledge就为介绍页，其它如果为图片就是图片url，功能就为相应的action的tag
}
