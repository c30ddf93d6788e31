/*
 * Screen contract for the graph feature: base info, title tabs, a result list paired with a tab,
 * and separate load-error and empty states.
 */
package com.seldania.pi.flystar.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.flystar.bean.FXBaseInfo;
import com.seldania.pi.feature.flystar.bean.FXRedirectResult;
import com.seldania.pi.feature.flystar.bean.FXTab;

import java.util.List;

public interface FlyStarView extends BaseView {

    void showBaseInfo(FXBaseInfo value);

    void showTabs(List<String> titles);

    void showResults(List<FXRedirectResult> titles,FXTab tab);

    void showLoadError();

    void showEmpty();
}
