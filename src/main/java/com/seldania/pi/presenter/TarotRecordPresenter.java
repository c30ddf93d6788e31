/*
 * Saves a tarot record and loads the full card list. saveTarotRecord serializes the record to JSON
 * with fastjson and shows the record the server returns. loadTarotCards stores a non-empty card
 * list in the shared TarotDeck instance before calling showTarotRecordEmpty, so anything reading
 * the deck from that call sees the new cards. A null or empty list changes nothing.
 */
package com.seldania.pi.presenter;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.TarotRecordView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 塔罗牌
 */
public class TarotRecordPresenter extends RxPresenter<TarotRecordView> {

    TarotRecordView view;

    public TarotRecordPresenter(TarotRecordView view) {
        this.view = view;
    }

    public void saveTarotRecord(TarotRecordEntity recordEntity) {
        // The record is sent as one JSON string, so every field that fastjson serializes from the
        // entity is sent with it.
        TarotApi.addRecord(JSON.toJSONString(recordEntity), new NObserver<TarotRecordEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotRecordEntity entity) {
                view.showTarotRecord(entity);
            }
        });
    }

    public void loadTarotCards() {
        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<SimpleTarotCard> cards) {
                if (cards != null && cards.size() > 0) {
                    // The deck is filled before the view call, so the view can read the new cards
                    // as soon as it is notified.
                    TarotDeck.getInstance().setCards(cards);
                    view.showTarotRecordEmpty();
                }
            }


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
