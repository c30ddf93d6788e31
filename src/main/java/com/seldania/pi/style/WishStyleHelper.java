package com.seldania.pi.style;

import android.graphics.Color;

/**
 * Style lookups keyed by wish type 1 to 8. Every method falls back to the type 1 value for an
 * unknown type, so an out-of-range type shows as 守护爱情 instead of failing. When adding a type,
 * update every method so they stay in step.
 */
public class WishStyleHelper {

    /**
     * Background tint for a type. It pairs with getTextColor for the same type; for example, type
     * 2 gives a light blue background with dark navy text.
     */
    public static int getBackgroundColor(int type) {
        switch (type) {
            case 1:
                return Color.parseColor("#FFC8CB");  // 守护爱情
            case 2:
                return Color.parseColor("#9DE3FF");  // 飞黄腾达
            case 3:
                return Color.parseColor("#FFE287");  // 招财进宝
            case 4:
                return Color.parseColor("#FFA69E");  // 求事吉顺
            case 5:
                return Color.parseColor("#AFFFFE");  // 出入平安
            case 6:
                return Color.parseColor("#76C893");  // 健康长寿
            case 7:
                return Color.parseColor("#FFB333");  // 生产平安
            case 8:
                return Color.parseColor("#EAEAFD");  // 扫除霉运
            default:
                return Color.parseColor("#FFC8CB");
        }
    }

    /**
     * Text drawn over getBackgroundColor of the same type. It uses a darker shade of the same hue
     * so the label stays readable.
     */
    public static int getTextColor(int type) {
        switch (type) {
            case 1:
                return Color.parseColor("#EB415C");  // 守护爱情
            case 2:
                return Color.parseColor("#002655");  // 飞黄腾达
            case 3:
                return Color.parseColor("#E65E00");  // 招财进宝
            case 4:
                return Color.parseColor("#C93617");  // 求事吉顺
            case 5:
                return Color.parseColor("#004348");  // 出入平安
            case 6:
                return Color.parseColor("#075109");  // 健康长寿
            case 7:
                return Color.parseColor("#E94500");  // 生产平安
            case 8:
                return Color.parseColor("#3C3C3C");  // 扫除霉运
            default:
                return Color.parseColor("#EB415C");
        }
    }

    /**
     * Returns a resource id, unlike the two color methods, which return parsed colors. The ids do
     * not rise with the type: type 5 has the lowest and type 3 the highest. Edit each case by its
     * type, not by its position.
     */
    public static int getColorRes(int type) {
        switch (type) {
            case 1:
                return 2131100060;
            case 2:
                return 2131100055;
            case 3:
                return 2131100061;
            case 4:
                return 2131100057;
            case 5:
                return 2131100054;
            case 6:
                return 2131100056;
            case 7:
                return 2131100059;
            case 8:
                return 2131100058;
            default:
                return 2131100060;
        }
    }

    /**
     * Badge resource per type. It follows the same type-to-id order as getColorRes.
     */
    public static int getBadgeRes(int type) {
        switch (type) {
            case 1:
                return 2131232384;
            case 2:
                return 2131232379;
            case 3:
                return 2131232385;
            case 4:
                return 2131232381;
            case 5:
                return 2131232378;
            case 6:
                return 2131232380;
            case 7:
                return 2131232383;
            case 8:
                return 2131232382;
            default:
                return 2131232384;
        }
    }

    /**
     * Image resource per type, with the same fallback to type 1.
     */
    public static int getImageRes(int type) {
        switch (type) {
            case 1:
                return 2131233219;
            case 2:
                return 2131233214;
            case 3:
                return 2131233220;
            case 4:
                return 2131233216;
            case 5:
                return 2131233213;
            case 6:
                return 2131233215;
            case 7:
                return 2131233218;
            case 8:
                return 2131233217;
            default:
                return 2131233219;
        }
    }


    /**
     * Unselected icon. getSelectedIconRes gives the matching selected state for the same type.
     */
    public static int getIconRes(int type) {
        switch (type) {
            case 1:
                return 2131232366;
            case 2:
                return 2131232361;
            case 3:
                return 2131232367;
            case 4:
                return 2131232363;
            case 5:
                return 2131232360;
            case 6:
                return 2131232362;
            case 7:
                return 2131232365;
            case 8:
                return 2131232364;
            default:
                return 2131232366;
        }
    }

    /**
     * Selected icon. It pairs with getIconRes for the same type.
     */
    public static int getSelectedIconRes(int type) {
        switch (type) {
            case 1:
                return 2131232396;
            case 2:
                return 2131232391;
            case 3:
                return 2131232397;
            case 4:
                return 2131232393;
            case 5:
                return 2131232390;
            case 6:
                return 2131232392;
            case 7:
                return 2131232395;
            case 8:
                return 2131232394;
            default:
                return 2131232396;
        }
    }

    /**
     * Border resource per type, with the same fallback to type 1.
     */
    public static int getBorderRes(int type) {
        switch (type) {
            case 1:
                return 2131232374;
            case 2:
                return 2131232369;
            case 3:
                return 2131232375;
            case 4:
                return 2131232371;
            case 5:
                return 2131232368;
            case 6:
                return 2131232370;
            case 7:
                return 2131232373;
            case 8:
                return 2131232372;
            default:
                return 2131232374;
        }
    }

    /**
     * Banner resource per type, with the same fallback to type 1.
     */
    public static int getBannerRes(int type) {
        switch (type) {
            case 1:
                return 2131232425;
            case 2:
                return 2131232420;
            case 3:
                return 2131232426;
            case 4:
                return 2131232422;
            case 5:
                return 2131232419;
            case 6:
                return 2131232421;
            case 7:
                return 2131232424;
            case 8:
                return 2131232423;
            default:
                return 2131232425;
        }
    }

    /**
     * Label text is hard-coded here rather than read from string resources. The color comments
     * above use the same names.
     */
    public static String getLabel(int type) {
        switch (type) {
            case 1:
                return "守护爱情";
            case 2:
                return "飞黄腾达";
            case 3:
                return "招财进宝";
            case 4:
                return "求事吉顺";
            case 5:
                return "出入平安";
            case 6:
                return "健康长寿";
            case 7:
                return "生产平安";
            case 8:
                return "扫除霉运";
            default:
                return "守护爱情";
        }
    }


}
