// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener:
// onTabSelect(position) when another tab is tapped, onTabReselect(position) when the selected tab
// is tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
