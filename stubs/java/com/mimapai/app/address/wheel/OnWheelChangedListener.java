// Stand-in for com.mimapai.app.address.wheel.OnWheelChangedListener (no source or artifact exists):
// told when a WheelView's current item changes.
package com.mimapai.app.address.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
