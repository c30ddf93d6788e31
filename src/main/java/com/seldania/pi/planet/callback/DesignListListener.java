/*
 * Callback that delivers an integer code, a list of DesignData entries and a hasMore flag.
 */
package com.seldania.pi.planet.callback;

import com.seldania.pi.feature.humanMap.bean.DesignData;

import java.util.List;

public interface DesignListListener {

    public void onDesignList(
            int code,
            List<DesignData> designDataList,
            boolean hasMore);
}
