/*
 * Callback that delivers an integer code together with a list of CenterData entries.
 */
package com.seldania.pi.planet.callback;

import com.seldania.pi.feature.humanMap.bean.CenterData;

import java.util.List;

public interface CenterListener {

    public void onCenterList(
            int code,
            List<CenterData> centerDataList);
}
