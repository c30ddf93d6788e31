package com.seldania.pi.data.model;

/**
 * @Description 首页 Subtitle
 */
public class HomeSubtitleEntity {
    public String subtitle;//子标题
    public int titleSize; //子标题字符串文字大小
    public int titleColor; //子标题字符串文字颜色
    /**
     * Both flags default to false when not set.
     */
    public boolean showMore;
    public boolean showWhiteLine;
}
