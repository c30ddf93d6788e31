/*
 * Callback with separate notifications for the first option list and a refreshed one.
 */
package com.seldania.pi.feature.style.callback;

import com.seldania.pi.data.model.wishingWall.WishOptionBean;

import java.util.List;

public interface WishOptionsCallback {
    void onOptionsLoaded(List<WishOptionBean> options);
    void onOptionsRefreshed(List<WishOptionBean> newOptions);
}
