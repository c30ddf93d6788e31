package com.seldania.pi.util.guide.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

import com.seldania.utils.ScreenUtil;

/**
 * Screen helpers of the guide package; sizes come from ScreenUtil, the navigation bar is read
 * here.
 */
public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        return ScreenUtil.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether the navigation bar takes part of the screen: the display's real height is larger
     * than the height left to the app.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y > size.y;
    }
}
