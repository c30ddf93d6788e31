// Stand-in for com.mimapai.app.address.wheel.WheelView (no source or artifact exists): a scrolling
// wheel (the pickers' com.contrarywind.view.WheelView) that reads its items from a WheelTextAdapter
// each time it draws and tells its changing listeners about every change of the current item.
package com.mimapai.app.address.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.mimapai.app.address.wheel.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends com.contrarywind.view.WheelView {
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private WheelTextAdapter adapter;
    private int current;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener(this::changed);
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        itemsChanged();
        current = super.getCurrentItem();
    }

    @Override
    protected int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return adapter.getItemText(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    /** Selects the item and reports the change; animated shows the wheel scrolling to it. */
    public void setCurrentItem(int index, boolean animated) {
        int old = current;
        setCurrentItem(index);
        if (animated) {
            animateFrom(old);
        }
        changed(super.getCurrentItem());
    }

    private void changed(int index) {
        int old = current;
        current = index;
        if (old != index) {
            for (OnWheelChangedListener listener : listeners) {
                listener.onChanged(this, old, index);
            }
        }
    }
}
