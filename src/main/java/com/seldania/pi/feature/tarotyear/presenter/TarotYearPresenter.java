/*
 * Loads yearly tarot data through TarotApi and passes each result to a TarotYearView: a fortune
 * for a goods id, a record to refresh, the full card list, and the record created from saved
 * parameters. Each request's onSubscribe hands its Disposable to addDisposable from RxPresenter,
 * and every callback reaches the screen through the view field. Cards from a sync are also stored
 * in the TarotDeck singleton, which is shared beyond this presenter.
 */
package com.seldania.pi.feature.tarotyear.presenter;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.data.model.tarot.TarotYearRecordAddParams;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;
import com.seldania.pi.feature.tarotyear.view.TarotYearView;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @description :  加载/查询 一次抽牌结果的结果
 */
public class TarotYearPresenter extends RxPresenter<TarotYearView> {

    /**
     * Set by the constructor and cleared by destroy; every callback below calls the screen through
     * it.
     */
    TarotYearView view;

    public TarotYearPresenter(TarotYearView view) {
        this.view = view;
    }


    /**
     * 加载年度运势
     * @param goodsId
     */
    public void loadYearFortune(String goodsId) {

        TarotApi.getGoodsInfo(goodsId, new NObserver<TarotYearFortune>() {
            @Override
            public void onNext(TarotYearFortune fortune) {


                // A null fortune ends in the empty state, the same result as a failed request in
                // onError.
                if(fortune!=null){
                    view.showYearFortune(fortune);
                }else{
                    view.showEmptyFortune();
                }


            }

            @Override
            public void onError(Throwable e) {
                view.showEmptyFortune();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    public void loadRecordForUpdate(String recordId) {

        TarotApi.getYearRecord(recordId, new NObserver<TarotYearRecordEntity>() {
            @Override
            public void onNext(TarotYearRecordEntity tarotYearRecordEntity) {
                // Null records are ignored, and onComplete and onError are empty, so a failure
                // changes nothing on screen.
                if(tarotYearRecordEntity!=null){
                    view.showRecordUpdated(tarotYearRecordEntity);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }




    /**
     * 同步塔罗牌
     */
    public void syncTarotCards() {

        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {
            @Override
            public void onNext(List<SimpleTarotCard> cards) {
                // Only a non-empty list replaces the cards in TarotDeck; a null or empty result
                // leaves the stored cards as they were and sends no synced notice.
                if(cards!=null&&cards.size()>0){
                    TarotDeck.getInstance().setCards(cards);

                    view.showCardsSynced();

                }
            }

            @Override
            public void onComplete() {
                // The loading indicator is hidden here on completion, while the error path shows
                // the exception message.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }

    public void destroy() {
        // Detaches and unsubscribes before dropping this class's own view reference.
        detachView();
        unsubscribe();
        view=null;

    }

    /**
     * 保存历史记录
     * @param tarotYearRecordAddParams
     */
    public void addYearRecord(TarotYearRecordAddParams tarotYearRecordAddParams) {


        // The params object is serialized to a JSON string with fastjson before sending, and the
        // returned record goes to showYearRecord as received.
        TarotApi.addYearFortune(JSON.toJSONString(tarotYearRecordAddParams), new NObserver<TarotYearRecordEntity>() {
            @Override
            public void onNext(TarotYearRecordEntity tarotYearRecordEntity) {

                view.showYearRecord(tarotYearRecordEntity);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }
}
