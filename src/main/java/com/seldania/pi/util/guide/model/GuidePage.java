/*
 * Holds one guide page's settings, set through chained methods and read by Controller when the
 * page is shown and drawn. Highlights come in two kinds: ones tied to a view, whose place is
 * measured on every draw, and fixed rectangles, which are always drawn as rectangles. The lists
 * and arrays passed in or returned are the page's own, not copies.
 */
package com.seldania.pi.util.guide.model;

import android.graphics.RectF;
import android.view.View;

import com.seldania.pi.util.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: its highlights, background colour and tip layout. A tap on one of the
 * layout's click ids, or anywhere when everywhereCancelable is set, moves on to the next page.
 */
public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    /**
     * ARGB black with alpha 0xB2, that is 178 of 255, about 70% opaque.
     */
    private int backgroundColor = 0xB2000000;
    /**
     * 0 means no tip layout, and Controller then inflates nothing.
     */
    private int layoutRes;
    /**
     * Ids in the tip layout whose click moves to the next page. Calling setLayoutRes with only a
     * layout leaves this empty.
     */
    private int[] clickToDismissIds = new int[0];
    /**
     * True by default, so a tap anywhere on the overlay advances unless this is turned off.
     */
    private boolean everywhereCancelable = true;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        return addHighLightWithOptions(view, HighLight.Shape.RECTANGLE, options);
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new HighLight(view, null, shape, options));
        return this;
    }

    /**
     * The rectangle is in overlay coordinates, and HighLight returns a copy of it on each draw.
     */
    public GuidePage addHighLightWithOptions(RectF rectF, HighlightOptions options) {
        highLights.add(new HighLight(null, rectF, HighLight.Shape.RECTANGLE, options));
        return this;
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * The varargs array is stored as passed, so the ids are checked only when the layout is
     * inflated.
     */
    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
