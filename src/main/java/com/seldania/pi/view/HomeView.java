package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.HomeAdEntity;
import com.seldania.pi.data.model.HomeDataEntity;
import com.seldania.pi.data.model.HomeReportEntity;
import com.seldania.pi.data.model.ReportClassifyEntity;
import com.seldania.pi.data.model.heart.HeartQuestionInfo;

import java.util.List;

/**
 * Home screen contract; reports come through three callbacks, newest, hot and mini, with
 * the energy state reported apart.
 */
public interface HomeView extends BaseView {

    void showHomeData(HomeDataEntity homeData);

    void showHomeLoading();

    /**
     * showEnergy, loading and energyNumber arrive together, describing the energy number in one call.
     */
    void showHomeState(boolean showEnergy, boolean loading, int energyNumber);

    /**
     * The number of unread notices.
     */
    void showUnreadCount(int count);

    void showHomeAd(HomeAdEntity homeAd);

    void showHotReports(List<HomeReportEntity> homeReports);

    void showMiniReports(List<HomeReportEntity> homeReports);

    void showReportClassify(List<ReportClassifyEntity> classifyList);

    void showGuest(GuestEntity guest);

    void showNewestReports(List<HomeReportEntity> homeReports);

    public void showHeartQuestions(List<HeartQuestionInfo> questionList);
}
