/*
 * Builds the swipe menu for each list row: rows of view type 2 get no menu, and every other row
 * gets one delete item on its right side, styled with a close-icon background, red text on grey,
 * and a fixed width.
 */
package com.seldania.pi.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.seldania.pi.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * 左滑删除 设置参数
 */

public class ActionMenuCreator implements SwipeMenuCreator {

    private Context context;

    public ActionMenuCreator(Context context) {
        this.context = context;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
        // The width is read from resources as a pixel size, so the item keeps the same
        // density-independent width on every screen.
        final int width = context.getResources().getDimensionPixelSize(R.dimen.dp49);

        //类型为2的条目没有删除按钮
        if (i == 2) {
            return;
        }

        SwipeMenuItem closeItem = new SwipeMenuItem(context)
                .setBackground(R.drawable.ic_circle_close)
                .setText(R.string.delete)
                .setTextColor(Color.parseColor("#B00116"))
                .setBackgroundColor(Color.parseColor("#DFDFDF"))
                .setWidth(width)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // 右侧按钮
        rightMenu.addMenuItem(closeItem);
    }
}
