/*
 * Loads a month of energy entries, saves a new energy value, finds the entry for a given day and
 * loads share info. saveEnergy sends star_power. On a non-null result it shows the entry and
 * reloads that month's list. The list is cached in energyList, which findEnergyByDate searches.
 * The callbacks for the two energy requests and for share info return early once release has
 * cleared the view.
 */
package com.seldania.pi.presenter;

import android.text.TextUtils;

import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.api.EnergyApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.EnergyEntity;
import com.seldania.pi.data.model.EnergyListEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.EnergyView;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class EnergyPresenter extends RxPresenter<EnergyView> {

    EnergyView view;

    /**
     * Holds the last non-empty month list received. A null or empty response keeps the previous
     * list, so lookups may still see an earlier month.
     */
    List<EnergyEntity> energyList;


    public EnergyPresenter(EnergyView view) {
        this.view = view;
    }

    public void loadEnergyList(int year, int month) {
        EnergyApi.fetchEnergyList(year, month, new NObserver<EnergyListEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(EnergyListEntity entity) {
                if (view == null) return;
                if (entity != null && entity.list != null && entity.list.size() > 0) {
                    energyList = entity.list;
                    view.showEnergyList(energyList);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * year and month are used only for the list reload that follows a successful save, so the
     * cached list is refreshed after the save.
     */
    public void saveEnergy(String star_power,
                           int year, int month) {
        EnergyApi.fetchEnergy(star_power, new NObserver<EnergyEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(EnergyEntity entity) {

                if (view == null) return;

                if (entity != null) {
                    view.showEnergy(entity);
                    view.showEnergyDetail(entity);

                    loadEnergyList(year, month);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }
        });
    }

    /**
     * Builds a zero-padded key and compares it exactly with create_time, so a create_time carrying
     * a time part never matches. For year Y, month 3 and day 7, the key is Y-03-07. Returns the
     * first match, or null when nothing matches or no list is cached.
     */
    public EnergyEntity findEnergyByDate(int year, int month, int day) {
        String monthStr = String.valueOf(month);
        String dayStr = String.valueOf(day);

        if (month < 10) {
            monthStr = "0" + month;
        }

        if (day < 10) {
            dayStr = "0" + day;
        }

        if (energyList != null && energyList.size() > 0) {
            for (int i = 0; i < energyList.size(); i++) {
                EnergyEntity entity = energyList.get(i);
                if (!TextUtils.isEmpty(entity.create_time)) {
                    boolean sameDate = TextUtils.equals(year + "-" + monthStr + "-" + dayStr, entity.create_time);
                    if (sameDate) {
                        return entity;
                    }
                }

            }
        }

        return null;
    }

    public void loadShareInfo(int nav_id) {
        ApiRequests.fetchShareInfo(nav_id, new NObserver<ShareInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ShareInfoEntity entity) {
                if (view == null) return;
                if (entity != null) {
                    view.showShareInfo(entity);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

}
