/*
 * Base for the items of an XMarqueeView: subclasses create and bind one view per position.
 * XMarqueeView.setAdapter sets the back-link, so notifyDataChanged can ask the view to rebuild;
 * before that link exists it does nothing.
 */
package com.seldania.marquee;

import android.view.View;

import java.util.List;

/**
 * Feeds an XMarqueeView: one view per item. The marquee rebuilds its views after
 * notifyDataChanged.
 */
public abstract class MarqueeViewAdapter<T> {

    protected List<T> data;
    private XMarqueeView marqueeView;

    public MarqueeViewAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        // A null list counts as zero items.
        return data == null ? 0 : data.size();
    }

    void attach(XMarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    public void notifyDataChanged() {
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }
}
