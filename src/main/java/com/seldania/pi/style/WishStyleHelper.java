/*
 * Maps a wish type code to its display styling: background and text colours as ready-to-use colour
 * ints, a colour resource id, drawable ids for badge, image, icon, selected icon, border and
 * banner, and a label. Every getter handles codes 1 to 8 and returns the type-1 entry for any
 * other value, including 0 and negatives. A new type therefore needs a case in every getter, or it
 * is styled as type 1 without any error. The methods hold no state, and their results depend only
 * on the code passed in.
 */
package com.seldania.pi.style;

import android.graphics.Color;
import com.seldania.pi.R;

public class WishStyleHelper {

    /**
     * Each call parses the hex string into an opaque ARGB int ready for setBackgroundColor; for
     * example, type 3 parses "#FFE287" to 0xFFFFE287, and the FF alpha is added because the string
     * has six digits.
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
            // Unknown types, for example 9 or 0, share type 1's background.
            default:
                return Color.parseColor("#FFC8CB");
        }
    }

    /**
     * The same type code gives the text colour paired with getBackgroundColor, parsed the same
     * way, so type 8 yields 0xFF3C3C3C.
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
                // Unknown types fall back to type 1's text colour, keeping it paired with the
                // fallback background.
                return Color.parseColor("#EB415C");
        }
    }

    /**
     * Returns a resource id, not a colour; resolve it through the resources, for example with
     * ContextCompat.getColor, before passing it to a method that expects a colour int such as
     * setTextColor.
     */
    public static int getColorRes(int type) {
        switch (type) {
            case 1:
                return R.color.wish_text_love;
            case 2:
                return R.color.wish_text_career;
            case 3:
                return R.color.wish_text_wealth;
            case 4:
                return R.color.wish_text_affairs;
            case 5:
                return R.color.wish_text_safety;
            case 6:
                return R.color.wish_text_health;
            case 7:
                return R.color.wish_text_birth;
            case 8:
                return R.color.wish_text_fortune;
            default:
                return R.color.wish_text_love;
        }
    }

    /**
     * Drawable ids follow the type number, so type 5 returns the badge whose name ends in _5; the
     * result is an id for setImageResource or getDrawable, not a Drawable.
     */
    public static int getBadgeRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_wish_style_badge_res_1;
            case 2:
                return R.drawable.ic_wish_style_badge_res_2;
            case 3:
                return R.drawable.ic_wish_style_badge_res_3;
            case 4:
                return R.drawable.ic_wish_style_badge_res_4;
            case 5:
                return R.drawable.ic_wish_style_badge_res_5;
            case 6:
                return R.drawable.ic_wish_style_badge_res_6;
            case 7:
                return R.drawable.ic_wish_style_badge_res_7;
            case 8:
                return R.drawable.ic_wish_style_badge_res_8;
            default:
                return R.drawable.ic_wish_style_badge_res_1;
        }
    }

    /**
     * Same numbering as the badge: type n returns the image ending in _n, and unknown types get
     * _1.
     */
    public static int getImageRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_wish_style_image_res_1;
            case 2:
                return R.drawable.ic_wish_style_image_res_2;
            case 3:
                return R.drawable.ic_wish_style_image_res_3;
            case 4:
                return R.drawable.ic_wish_style_image_res_4;
            case 5:
                return R.drawable.ic_wish_style_image_res_5;
            case 6:
                return R.drawable.ic_wish_style_image_res_6;
            case 7:
                return R.drawable.ic_wish_style_image_res_7;
            case 8:
                return R.drawable.ic_wish_style_image_res_8;
            default:
                return R.drawable.ic_wish_style_image_res_1;
        }
    }


    /**
     * Type n returns the icon ending in _n; unknown types get _1.
     */
    public static int getIconRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_wish_style_icon_res_1;
            case 2:
                return R.drawable.ic_wish_style_icon_res_2;
            case 3:
                return R.drawable.ic_wish_style_icon_res_3;
            case 4:
                return R.drawable.ic_wish_style_icon_res_4;
            case 5:
                return R.drawable.ic_wish_style_icon_res_5;
            case 6:
                return R.drawable.ic_wish_style_icon_res_6;
            case 7:
                return R.drawable.ic_wish_style_icon_res_7;
            case 8:
                return R.drawable.ic_wish_style_icon_res_8;
            default:
                return R.drawable.ic_wish_style_icon_res_1;
        }
    }

    /**
     * Kept parallel to getIconRes, so a given type gets matching plain and selected icons, with
     * the same type-1 fallback.
     */
    public static int getSelectedIconRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_wish_style_selected_icon_res_1;
            case 2:
                return R.drawable.ic_wish_style_selected_icon_res_2;
            case 3:
                return R.drawable.ic_wish_style_selected_icon_res_3;
            case 4:
                return R.drawable.ic_wish_style_selected_icon_res_4;
            case 5:
                return R.drawable.ic_wish_style_selected_icon_res_5;
            case 6:
                return R.drawable.ic_wish_style_selected_icon_res_6;
            case 7:
                return R.drawable.ic_wish_style_selected_icon_res_7;
            case 8:
                return R.drawable.ic_wish_style_selected_icon_res_8;
            default:
                return R.drawable.ic_wish_style_selected_icon_res_1;
        }
    }

    /**
     * Type n returns the border ending in _n; unknown types get _1.
     */
    public static int getBorderRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_wish_style_border_res_1;
            case 2:
                return R.drawable.ic_wish_style_border_res_2;
            case 3:
                return R.drawable.ic_wish_style_border_res_3;
            case 4:
                return R.drawable.ic_wish_style_border_res_4;
            case 5:
                return R.drawable.ic_wish_style_border_res_5;
            case 6:
                return R.drawable.ic_wish_style_border_res_6;
            case 7:
                return R.drawable.ic_wish_style_border_res_7;
            case 8:
                return R.drawable.ic_wish_style_border_res_8;
            default:
                return R.drawable.ic_wish_style_border_res_1;
        }
    }

    /**
     * Type n returns the banner ending in _n; unknown types get _1.
     */
    public static int getBannerRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_wish_style_banner_res_1;
            case 2:
                return R.drawable.ic_wish_style_banner_res_2;
            case 3:
                return R.drawable.ic_wish_style_banner_res_3;
            case 4:
                return R.drawable.ic_wish_style_banner_res_4;
            case 5:
                return R.drawable.ic_wish_style_banner_res_5;
            case 6:
                return R.drawable.ic_wish_style_banner_res_6;
            case 7:
                return R.drawable.ic_wish_style_banner_res_7;
            case 8:
                return R.drawable.ic_wish_style_banner_res_8;
            default:
                return R.drawable.ic_wish_style_banner_res_1;
        }
    }

    /**
     * Returns fixed string literals rather than string resources, so the text is the same in every
     * device locale; the labels match the notes beside the colours.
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
