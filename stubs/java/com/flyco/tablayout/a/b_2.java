// Stand-in for FlycoTabLayout's OnTabSelectListener under its shrunk name (com.flyco.tablayout.a.b_2):
// m(position) when another tab is tapped, b(position) when the selected tab is tapped again.
package com.flyco.tablayout.a;

public interface b_2 {
    void m(int position);

    void b(int position);
}
