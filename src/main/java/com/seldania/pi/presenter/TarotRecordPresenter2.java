/*
 * Pages through tarot records for a TarotRecordListView and deletes them. loadRecordsOfType and
 * deleteRecord handle records of a given type, while loadRecords and markRecordDeleted handle
 * purchased records. Both loaders share one offset counter, so resetting either one also starts
 * the other from 0. Every request's Disposable goes through addDisposable, and release detaches
 * and clears the view.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.data.model.tarot.TarotRecordListEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.TarotRecordListView;

import io.reactivex.disposables.Disposable;

public class TarotRecordPresenter2 extends RxPresenter<TarotRecordListView> {
    TarotRecordListView view;
    /**
     * offset grows by one for each non-empty page, not by the number of records, and is sent with
     * limit 10. After two full pages it is 2, not 20.
     */
    int offset = 0;
    int limit = 10;

    public TarotRecordPresenter2(TarotRecordListView view) {
        this.view = view;
    }

    /**
     * reset sets offset to 0 first. A non-empty list advances offset and goes to
     * appendTarotRecords when reset is true, or to showTarotRecords otherwise. An empty or null
     * list calls showTarotRecordsEmpty and leaves offset unchanged. Errors show their message, and
     * hideLoading runs only in onComplete.
     */
    public void loadRecordsOfType(final boolean reset, final int type) {
        if (reset == true) {
            offset = 0;
        }
        TarotApi.getRecordList(offset, limit, type, new NObserver<TarotRecordListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onNext(TarotRecordListEntity result) {
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    offset ++;
                    if (reset) {
                        view.appendTarotRecords(result.getList());
                    } else {
                        view.showTarotRecords(result.getList());
                    }
                } else {
                    view.showTarotRecordsEmpty();
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Failures are ignored. Every emitted result passes the caller's type to
     * showTarotRecordsError, and onComplete hides loading.
     */
    public void deleteRecord(String id, final int type) {
        TarotApi.deleteRecord(id, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(String result) {
                view.showTarotRecordsError(type);
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Same flow as loadRecordsOfType but against the purchased-record list, with no type argument
     * and the same shared offset.
     */
    public void loadRecords(final boolean reset) {
        if (reset == true) {
            offset = 0;
        }
        TarotApi.getPurchasedRecordList(offset, limit, new NObserver<TarotRecordListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(TarotRecordListEntity result) {
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    offset ++;
                    if (reset) {
                        view.appendTarotRecords(result.getList());
                    } else {
                        view.showTarotRecords(result.getList());
                    }
                } else {
                    view.showTarotRecordsEmpty();
                }
            }
        });
    }

    /**
     * Mirrors deleteRecord for purchased records: errors are dropped, and each response passes
     * type to showTarotRecordsError.
     */
    public void markRecordDeleted(String id, final int type) {
        TarotApi.deletePurchasedRecord(id, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(String s) {
                view.showTarotRecordsError(type);
            }
        });
    }
}
