/*
 * Builds one child view per adapter position and keeps the selected positions in a set that all
 * click handlers share. setAdapter must come before any refresh, since refresh reads the adapter.
 * refresh drops every view, prunes stale positions and rebuilds the views with their selected
 * state restored; a tap that the click listener does not consume toggles its position and reports
 * a copy of the set.
 */
package com.seldania.pi.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags built by a TagAdapter. A tap goes to the OnTagClickListener first; when it
 * does not consume the tap, the tag's selected state flips and the OnSelectListener hears the set
 * of selected positions.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    /**
     * LinkedHashSet keeps positions in the order they were first selected.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        // A new adapter starts with nothing selected.
        selected.clear();
        refresh();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        removeAllViews();
        // Drops positions past the new end: with position 4 selected and the count shrunk to 4, it
        // is removed so it is never applied or reported.
        for (Iterator<Integer> it = selected.iterator(); it.hasNext(); ) {
            if (it.next() >= adapter.getCount()) {
                it.remove();
            }
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(this, i, adapter.getItem(i));
            view.setSelected(selected.contains(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returning true from the click listener leaves the selection untouched.
                    if (onTagClickListener != null && onTagClickListener.onTagClick(view, position, TagFlowLayout.this)) {
                        return;
                    }
                    // remove returns false when the position was not selected, and it is then
                    // added, so each tap toggles it.
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    view.setSelected(selected.contains(position));
                    if (onSelectListener != null) {
                        // The listener gets a copy, so changing it does not alter this layout's
                        // set.
                        onSelectListener.onSelected(new LinkedHashSet<>(selected));
                    }
                }
            });
            addView(view);
        }
    }
}
