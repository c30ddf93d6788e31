// Stand-in for kareluo popmenu's me.kareluo.ui.PopupMenuView (no registry serves it): a popup window
// that lists the visible items of a Menu, each in a view inflated from the given layout (its TextView
// gets the title), and shows at the first side of the anchor (top 0, left 1, right 2, bottom 3, in the
// order given to setSites) where it fits on screen. A click reports the item and dismisses the popup
// unless the listener returns true.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopupMenuView extends PopupWindow {
    private static final int TOP = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int BOTTOM = 3;

    public interface OnMenuClickListener {
        /** Returns true to keep the popup open. */
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }

    private final Context context;
    private final int itemLayout;
    private final LinearLayout container;
    private int[] sites = {BOTTOM, TOP, LEFT, RIGHT};
    private OnMenuClickListener listener;

    public PopupMenuView(Context context, int itemLayout) {
        super(context);
        this.context = context;
        this.itemLayout = itemLayout;
        float dp = context.getResources().getDisplayMetrics().density;
        container = new LinearLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setStroke((int) dp, 0xFFDDDDDD);
        background.setCornerRadius(6 * dp);
        container.setBackground(background);
        container.setPadding((int) (4 * dp), (int) (4 * dp), (int) (4 * dp), (int) (4 * dp));
        setContentView(container);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void inflate(Menu menu) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            final int position = container.getChildCount();
            final OptionMenu option = new OptionMenu(item.getItemId(), item.getTitle());
            View view = inflater.inflate(itemLayout, container, false);
            TextView text = findText(view);
            if (text != null) {
                text.setText(option.getTitle());
            }
            view.setOnClickListener(v -> {
                if (listener == null || !listener.onOptionMenuClick(position, option)) {
                    dismiss();
                }
            });
            container.addView(view);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    public void setOrientation(int orientation) {
        container.setOrientation(orientation);
    }

    /** The sides to try, in order. */
    public void setSites(int... sites) {
        this.sites = sites;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        container.measure(View.MeasureSpec.makeMeasureSpec(frame.width(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(frame.height(), View.MeasureSpec.AT_MOST));
        int w = container.getMeasuredWidth();
        int h = container.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int[] chosen = null;
        for (int site : sites) {
            int x = site == LEFT ? at[0] - w : site == RIGHT ? at[0] + anchor.getWidth() : at[0] + (anchor.getWidth() - w) / 2;
            int y = site == TOP ? at[1] - h : site == BOTTOM ? at[1] + anchor.getHeight() : at[1] + (anchor.getHeight() - h) / 2;
            if (site == TOP || site == BOTTOM) {
                x = Math.max(frame.left, Math.min(x, frame.right - w));
            }
            if (chosen == null) {
                chosen = new int[]{x, y};
            }
            if (x >= frame.left && x + w <= frame.right && y >= frame.top && y + h <= frame.bottom) {
                chosen = new int[]{x, y};
                break;
            }
        }
        setWidth(w);
        setHeight(h);
        showAtLocation(anchor, Gravity.NO_GRAVITY, chosen[0], chosen[1]);
    }
}
