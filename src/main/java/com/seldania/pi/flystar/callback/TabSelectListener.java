/*
 * Single callback that delivers the selected tab.
 */
package com.seldania.pi.flystar.callback;

import com.seldania.pi.feature.flystar.bean.FXTab;

public interface TabSelectListener {
    void onTabSelected(FXTab tab);
}
