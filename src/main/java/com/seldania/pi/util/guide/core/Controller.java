/*
 * Drives one run of a guide built by Builder. show checks the activity, the pages and the stored
 * count, then on a later UI pass adds a full-screen GuideLayout to the content view, bumps the
 * count and opens page 0. showPage swaps the page and its tip layout and moves on when the user
 * taps; going past the last page calls remove, which detaches the overlay and tells the listener.
 * The overlay field is the shared state: showPage and remove do nothing while it is null, that is
 * before the posted runnable has run or after removal.
 */
package com.seldania.pi.util.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldania.pi.util.guide.model.GuidePage;
import com.seldania.pi.util.guide.model.HighLight;

/**
 * Runs a guide: puts the overlay over the activity's content, steps through the pages and takes
 * the overlay away after the last one. How often each label was shown is kept in the
 * "NewbieGuide" preferences.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences preferences;
    private GuideLayout overlay;
    /**
     * Index of the page on screen, which tap handlers read to go to current + 1. It is -1 until
     * the first page opens.
     */
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.preferences = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        final Activity activity = builder.activity;
        if (activity == null || activity.isFinishing() || builder.guidePages.isEmpty()) {
            return;
        }
        // Count of earlier shows under this label, 0 if none. With showCounts 1, a first call
        // reads 0 and goes on, and a later call reads 1 and returns.
        int shown = preferences.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // Without a content frame there is nowhere to add the overlay, so nothing is shown or
        // counted.
        if (content == null) {
            return;
        }
        // Posted so the highlighted views are laid out before their positions are read.
        content.post(new Runnable() {
            @Override
            public void run() {
                // One guide at a time: while another shows, this one is not shown nor counted.
                for (int i = 0; i < content.getChildCount(); i++) {
                    if (content.getChildAt(i) instanceof GuideLayout) {
                        return;
                    }
                }
                // Written from the count read before posting, and saved with apply, which does not
                // wait for the disk write.
                preferences.edit().putInt(builder.label, shown + 1).apply();
                overlay = new GuideLayout(activity);
                content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onShowed(Controller.this);
                }
                // Page 0 opens after onShowed, so the listener hears of the overlay before any tip
                // layout exists.
                showPage(0);
            }
        });
    }

    /**
     * An index past the end ends the guide, so showPage(size) is how the last tap closes it.
     */
    public void showPage(int index) {
        if (overlay == null) {
            return;
        }
        if (index >= builder.guidePages.size()) {
            remove();
            return;
        }
        current = index;
        GuidePage page = builder.guidePages.get(index);
        overlay.setPage(page);
        // Drops the previous page's tip views, so each page shows only its own layout.
        overlay.removeAllViews();
        // Layout id 0 means no tip layout, so only the dimmed background and its holes are drawn.
        if (page.getLayoutRes() != 0) {
            View tip = LayoutInflater.from(overlay.getContext()).inflate(page.getLayoutRes(), overlay, false);
            overlay.addView(tip);
            // Each id found in the tip gets a listener that moves on, and ids not in the layout
            // are skipped. The default empty array wires nothing.
            for (int id : page.getClickToDismissIds()) {
                View target = tip.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // current is read at tap time, not captured, so a tap moves on from
                            // whichever page is showing.
                            showPage(current + 1);
                        }
                    });
                }
            }
            // Called after the tip is added and wired, so the listener can replace these click
            // listeners or call showPage itself.
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(tip, this);
            }
        }
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    /**
     * A second call finds overlay null and does nothing, so onRemoved fires once per show.
     */
    public void remove() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        // With overlay null, later showPage calls, including those from pending taps, do nothing.
        overlay = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /**
     * The overlay: the page's background with its highlights cut out. It takes every touch, so
     * the screen below cannot be used while the guide shows.
     */
    private class GuideLayout extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GuidePage page;

        GuideLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; this turns drawing on so the background and
            // holes appear.
            setWillNotDraw(false);
            // Drawing goes to an offscreen software layer, so the CLEAR paint erases pixels of
            // this layer only and the screen beneath shows through the holes.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Clickable, so touches anywhere on the overlay, including non-clickable parts of the
            // tip, end here instead of reaching the views below.
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap outside the dismiss ids moves on only if the page allows it.
                    if (page != null && page.isEverywhereCancelable()) {
                        showPage(current + 1);
                    }
                }
            });
        }

        void setPage(GuidePage page) {
            this.page = page;
            // Redraws so the new page's background and holes replace the old ones.
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (page == null) {
                return;
            }
            // The whole overlay is dimmed first, and the holes are then erased from it.
            canvas.drawColor(page.getBackgroundColor());
            // CLEAR makes every pixel the shape covers transparent, whatever the paint's colour.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            for (HighLight highLight : page.getHighLights()) {
                // Positions are read on every draw, so the holes follow views that moved before
                // this frame.
                RectF rect = highLight.getRectF(this);
                if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                    // The circle's diameter is the rect's longer side: a 100×40 view gets radius
                    // 50 centred on it, reaching past the view above and below.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, paint);
                } else {
                    canvas.drawRect(rect, paint);
                }
            }
            // The paint stops erasing here, and decoration runs only after all holes are cut, so
            // no hole erases it.
            paint.setXfermode(null);
            for (HighLight highLight : page.getHighLights()) {
                // options is null when none were given. Only highlights with a drew listener get
                // decoration, each with a freshly computed rect.
                if (highLight.getOptions() != null && highLight.getOptions().onHighlightDrewListener != null) {
                    highLight.getOptions().onHighlightDrewListener.onHighlightDrew(canvas, highLight.getRectF(this));
                }
            }
        }
    }
}
