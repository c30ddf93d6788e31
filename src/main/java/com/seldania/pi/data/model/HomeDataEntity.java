/*
 * Carries the home screen payload as public fields: a brief text report, lucky colour info, a
 * tarot card result, an image link and an energy number.
 */
package com.seldania.pi.data.model;

/**
 * @Description 首页数据
 */
public class HomeDataEntity {
    public BriefReport brief_report;//文本总结
    public LuckyColorInfo lucky_color;// 锦鲤色
    public TarotFortune tarot_fortune;//塔罗运势
    public String code_knowledge_home_img;
    public int energy_number;//今日能量

    public class BriefReport{
        public String summary_description;
        public String label;
    }

    public static class TarotFortune{
        public String current_date;
        public int is_decode;/**1 已解锁 */
        public String card_name;
        public String card_url;//塔罗牌图片
        public int is_up;//1 正
        public String label;

        /**
         * True only when is_decode is exactly 1; any other value counts as locked.
         */
        public boolean isDecode() {
            return is_decode == 1;
        }

        /**
         * Only 1 reads as upright.
         */
        public boolean isUp() {
            return is_up == 1; }
    }
}
