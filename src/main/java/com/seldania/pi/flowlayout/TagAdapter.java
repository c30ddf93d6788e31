/*
 * Supplies a TagFlowLayout with the tag count, the items and one view per position. attach records
 * the layout, so notifyDataChanged can make it rebuild every tag view; before attachment
 * notifyDataChanged does nothing.
 */
package com.seldania.pi.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Feeds a TagFlowLayout: one view per tag. The layout rebuilds its tags after notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        // A null list counts as zero tags.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.refresh();
        }
    }
}
