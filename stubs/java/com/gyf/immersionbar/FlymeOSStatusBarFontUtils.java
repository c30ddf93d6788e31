// Stand-in for ImmersionBar's Flyme status-bar icon utility: tints the status bar icons towards the
// given colour, i.e. dark icons for a dark colour and light icons for a light one.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class FlymeOSStatusBarFontUtils {

    public static void setStatusBarDarkIcon(Activity activity, int colorRes) {
        int color = activity.getResources().getColor(colorRes, activity.getTheme());
        boolean dark = Color.luminance(color) < 0.5f;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
