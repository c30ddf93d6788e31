// Stand-in for the EasyPopup copy in me.kareluo.ui.easypop (no registry serves it): a PopupWindow
// around the given content view, shown next to an anchor. Vertical gravity: 0 centre, 1 above,
// 2 below, 3 align top, 4 align bottom; horizontal: 0 centre, 1 left of, 2 right of, 3 align left,
// 4 align right.
package me.kareluo.ui.easypop;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow window = new PopupWindow();
    private View content;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(View content) {
        this.content = content;
        return this;
    }

    /** Whether the popup takes focus and a tap outside dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        window.setFocusable(enable);
        window.setOutsideTouchable(enable);
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return this;
    }

    public EasyPopup apply() {
        window.setContentView(content);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int x;
        switch (horizGravity) {
            case 1: x = at[0] - w; break;
            case 2: x = at[0] + anchor.getWidth(); break;
            case 3: x = at[0]; break;
            case 4: x = at[0] + anchor.getWidth() - w; break;
            default: x = at[0] + (anchor.getWidth() - w) / 2; break;
        }
        int y;
        switch (vertGravity) {
            case 1: y = at[1] - h; break;
            case 2: y = at[1] + anchor.getHeight(); break;
            case 3: y = at[1]; break;
            case 4: y = at[1] + anchor.getHeight() - h; break;
            default: y = at[1] + (anchor.getHeight() - h) / 2; break;
        }
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }
}
