// Stand-in for the text adapter of the com.mimapai.app.address.wheel module (no source or artifact
// exists): what a WheelView reads its items from; the app's ArrayWheelAdapter fills it in.
package com.mimapai.app.address.wheel.adapter;

import android.content.Context;

public abstract class WheelTextAdapter {
    protected final Context context;

    protected WheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemCount();

    public abstract CharSequence getItemText(int index);
}
