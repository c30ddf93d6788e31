// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener. The code
// implements it under both its real method names and the shrunk ones of com.flyco.tablayout.a.b_2,
// so the shrunk calls hand on to the real names unless an implementer overrides them.
package com.flyco.tablayout.listener;

import com.flyco.tablayout.a.b_2;

public interface OnTabSelectListener extends b_2 {

    default void onTabSelect(int position) {
    }

    default void onTabReselect(int position) {
    }

    @Override
    default void m(int position) {
        onTabSelect(position);
    }

    @Override
    default void b(int position) {
        onTabReselect(position);
    }
}
