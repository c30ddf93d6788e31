/*
 * Delivers all home report data in one entity, and a home ad on its own call.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.HomeAdEntity;
import com.seldania.pi.data.model.HomeReportAllEntity;

public interface HomeReportView extends BaseView {

    void showHomeReportAll(HomeReportAllEntity all);

    void showHomeAd(HomeAdEntity homeAdEntity);
}
