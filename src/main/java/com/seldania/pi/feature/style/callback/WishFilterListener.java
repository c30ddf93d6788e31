/*
 * Callback that receives the WishFilterParams chosen when a filter is applied.
 */
package com.seldania.pi.feature.style.callback;

import com.seldania.pi.data.model.wishingWall.WishFilterParams;

public interface WishFilterListener {
    void onFilterApplied(WishFilterParams params);
}
