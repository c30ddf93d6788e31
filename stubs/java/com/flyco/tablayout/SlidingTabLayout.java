// Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout (a fork; no registry serves it):
// a scrollable strip of tab titles bound to a ViewPager. A tap switches the pager and calls the
// listener, the indicator follows the pager, a tab can carry a red dot or number, and the selected
// tab can show an icon in place of its title.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int TEXT_SELECTED = 0xFF333333;
    private static final int TEXT_NORMAL = 0xFF999999;

    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final SparseIntArray msgs = new SparseIntArray();
    private final SparseArray<float[]> msgMargins = new SparseArray<>();
    private ViewPager pager;
    private List<CharSequence> titles = new ArrayList<>();
    private int current;
    private int scrollPosition;
    private float pageOffset;
    private OnTabSelectListener listener;
    private boolean selectedIsIcon;
    private Map<String, Integer> icons;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds the pager; the titles are its adapter's page titles. */
    public void setViewPager(ViewPager viewPager) {
        // A pager without an adapter yields no tabs in this stub, whereas the library throws
        // IllegalStateException when the pager or its adapter is null.
        PagerAdapter adapter = viewPager.getAdapter();
        List<CharSequence> list = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            list.add(title == null ? "" : title);
        }
        bind(viewPager, list);
    }

    /** Binds the pager with the given titles. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        // The titles are not checked, whereas the library throws IllegalStateException when they
        // are empty or their count differs from the adapter's page count.
        bind(viewPager, new ArrayList<CharSequence>(Arrays.asList(titles)));
    }

    protected void bind(ViewPager viewPager, List<CharSequence> titles) {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(this);
        this.titles = titles;
        current = pager.getCurrentItem();
        scrollPosition = current;
        pageOffset = 0;
        msgs.clear();
        tabs.removeAllViews();
        int padding = (int) (12 * dp);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine();
            tab.setOnClickListener(v -> onTabClick(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position != current) {
            pager.setCurrentItem(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == current;
            String title = titles.get(i).toString();
            Integer icon = selectedIsIcon && selected && icons != null ? icons.get(title) : null;
            tab.setText(icon != null ? "" : title);
            tab.setCompoundDrawablesWithIntrinsicBounds(icon != null ? icon : 0, 0, 0, 0);
            tab.setTextColor(selected ? TEXT_SELECTED : TEXT_NORMAL);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    public void setCurrentTab(int position) {
        pager.setCurrentItem(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** In place of its title, the selected tab shows the icon mapped to that title. */
    public void setSelectedIsIcon(boolean selectedIsIcon, Map<String, Integer> icons) {
        this.selectedIsIcon = selectedIsIcon;
        this.icons = icons;
        updateTabs();
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    /** A red badge with the number, or a dot when the number is 0. */
    protected void showMsg(int position, int number) {
        msgs.put(position, number);
        invalidate();
    }

    public void hideMsg(int position) {
        msgs.delete(position);
        invalidate();
    }

    /** Moves the tab's badge right by leftPadding and up by bottomPadding (pixels). */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        // The offsets are used as pixels, whereas the library converts them from dp.
        msgMargins.put(position, new float[]{leftPadding, bottomPadding});
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = tabs.getChildCount();
        if (count == 0 || scrollPosition >= count) {
            return;
        }
        View tab = tabs.getChildAt(scrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (pageOffset > 0 && scrollPosition + 1 < count) {
            View next = tabs.getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * pageOffset;
            right += (next.getRight() - right) * pageOffset;
        }
        float inset = (right - left) / 2 - 10 * dp;
        paint.setColor(TEXT_SELECTED);
        canvas.drawRect(tabs.getLeft() + left + inset, getHeight() - 3 * dp, tabs.getLeft() + right - inset, getHeight() - dp, paint);
        for (int i = 0; i < msgs.size(); i++) {
            int position = msgs.keyAt(i);
            if (position >= count) {
                continue;
            }
            TextView view = (TextView) tabs.getChildAt(position);
            float[] margin = msgMargins.get(position, new float[2]);
            float textWidth = view.getPaint().measureText(view.getText().toString());
            float x = tabs.getLeft() + view.getLeft() + view.getWidth() / 2f + textWidth / 2 + margin[0];
            float y = view.getHeight() / 2f - view.getTextSize() / 2 - margin[1];
            drawBadge(canvas, x, y, msgs.valueAt(i));
        }
    }

    private void drawBadge(Canvas canvas, float x, float y, int number) {
        paint.setColor(0xFFFF3B30);
        if (number <= 0) {
            canvas.drawCircle(x + 4 * dp, y, 4 * dp, paint);
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        paint.setTextSize(10 * dp);
        float half = Math.max(8 * dp, paint.measureText(text) / 2 + 4 * dp);
        canvas.drawRoundRect(x, y - 8 * dp, x + half * 2, y + 8 * dp, 8 * dp, 8 * dp, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x + half, y - (paint.ascent() + paint.descent()) / 2, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        pageOffset = positionOffset;
        if (position < tabs.getChildCount()) {
            View tab = tabs.getChildAt(position);
            scrollTo((int) (tab.getLeft() + tab.getWidth() * positionOffset + tab.getWidth() / 2f - getWidth() / 2f), 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
