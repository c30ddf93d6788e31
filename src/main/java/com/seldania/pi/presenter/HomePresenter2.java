/*
 * Drives the home screen. Each load method fires one independent request (energy, ads, questions,
 * report lists, home data, unread count, guest account) and forwards the reply to the HomeView in
 * homeView. Each request registers its Disposable through addDisposable, and none waits for
 * another. A failed report and an offline home-data call end the same way, with showHomeLoading
 * followed by hideLoading. release() detaches, unsubscribes and nulls homeView.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.app.App;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.EnergyApi;
import com.seldania.pi.api.HomeApi;
import com.seldania.pi.api.NoticeApi;
import com.seldania.pi.api.PsychologyTestApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.data.model.EnergyNumber;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.HomeAdEntity;
import com.seldania.pi.data.model.HomeDataEntity;
import com.seldania.pi.data.model.HomeReportEntity;
import com.seldania.pi.data.model.HomeReportMainEntity;
import com.seldania.pi.data.model.ReportClassifyEntity;
import com.seldania.pi.data.model.heart.HeartQuestionInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.HomeView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter2 extends RxPresenter<HomeView> {
    /**
     * The view for all callbacks. It is set in the constructor and nulled by release().
     */
    HomeView homeView;

    public HomePresenter2(HomeView view) {
        homeView = view;
    }

    public void loadEnergy(boolean loading) {
        // A call inside ClickUtil's fast-double-click window returns at once, with no request and
        // no hideLoading.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        EnergyApi.fetchEnergyNumber(new NObserver<EnergyNumber>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);

            }

            @Override
            public void onNext(EnergyNumber number) {
                if (null == number) {
                    return;
                }
                // A status of zero maps to false and any other value to true, and loading passes
                // through unchanged. For example, status 2 with loading true gives
                // showHomeState(true, true, energy_number).
                homeView.showHomeState(number.status != 0, loading, number.energy_number);
            }

            @Override
            public void onComplete() {
                homeView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                homeView.hideLoading();

            }
        });
    }

    public void loadAds() {
        // homeAdEntity goes to showHomeAd as received. This observer overrides neither onComplete
        // nor onError.
        HomeApi.getHomeAd(10, new NObserver<HomeAdEntity>() {
            @Override
            public void onNext(HomeAdEntity homeAdEntity) {
                homeView.showHomeAd(homeAdEntity);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    public void loadHeartQuestions() {
        PsychologyTestApi.getQuestions(new NObserver<List<HeartQuestionInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(List<HeartQuestionInfo> questionInfos) {
                // The list is forwarded as received, and onComplete only defers to NObserver's own
                // handling.
                homeView.showHeartQuestions(questionInfos);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    public void loadHomeReport() {
        HomeApi.getHomeReportMain(new NObserver<HomeReportMainEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HomeReportMainEntity mainEntity) {
                // Each of the four lists is shown only when it is non-null and non-empty, and each
                // is checked on its own. An entity with only hot_list filled calls showHotReports
                // and nothing else.
                if (mainEntity != null) {

                    List<ReportClassifyEntity> classifyEntities = mainEntity.home_category_list;
                    if (classifyEntities != null && classifyEntities.size() > 0) {
                        homeView.showReportClassify(mainEntity.home_category_list);
                    }

                    List<HomeReportEntity> reportEntities = mainEntity.newest_list;
                    if (reportEntities != null && reportEntities.size() > 0) {
                        homeView.showNewestReports(mainEntity.newest_list);
                    }

                    List<HomeReportEntity> reportHotEntities = mainEntity.hot_list;
                    if (reportHotEntities != null && reportHotEntities.size() > 0) {
                        homeView.showHotReports(mainEntity.hot_list);
                    }

                    List<HomeReportEntity> miniReportEntities = mainEntity.goods_mini_report_info2022_set;
                    if (miniReportEntities != null && miniReportEntities.size() > 0) {
                        homeView.showMiniReports(mainEntity.goods_mini_report_info2022_set);
                    }

                } else {
                    // A null entity and a failed request both end in showHomeLoading, then
                    // hideLoading.
                    homeView.showHomeLoading();
                    homeView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                homeView.showHomeLoading();
                homeView.hideLoading();
            }
        });
    }


    public void loadHomeData() {
        // 检查网络是否连接
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            // When offline, OfflineEvent is posted and the view gets the same showHomeLoading and
            // hideLoading pair as a failed report, with no request sent.
            EventBusHelper.post(new OfflineEvent());
            homeView.showHomeLoading();
            homeView.hideLoading();
            return;
        }
        HomeApi.getHomeData(new NObserver<HomeDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HomeDataEntity entity) {
                if (entity != null) {
                    // A null entity is dropped without any view call.
                    homeView.showHomeData(entity);
                }
            }
        });
    }

    public void loadMessageCount() {
        NoticeApi.getUnreadNoticeCount(new NObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Integer num) {
                // homeView is null after release(). This check drops a count that arrives late.
                // The unread count is passed to showUnreadCount.
                if (null != num && homeView != null) {
                    homeView.showUnreadCount(num);
                }
            }

        });
    }

    public void loadGuest() {
        UserApi.fetchGuestAccount(new NObserver<GuestEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(GuestEntity guestEntity) {
                // A null guest only hides loading. A real one goes to showGuest, and because
                // onComplete is empty, loading is not hidden here in that case.
                if (null == guestEntity) {
                    homeView.hideLoading();
                    return;
                }
                homeView.showGuest(guestEntity);
            }

            @Override
            public void onError(Throwable e) {
                homeView.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void release() {
        detachView();
        unsubscribe();
        homeView = null;
    }
}
