/*
 * Pages through match history for a record view and requests a match by its code. pageIndex is the
 * shared cursor and advances only when a page returns records. Each request's subscription is
 * tracked through addDisposable so that release can cancel it before the view is cleared.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.api.MatchHistoryApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.MatchHistoryEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.MatchRecordView;

import io.reactivex.disposables.Disposable;

public class MatchHistoryPresenter2 extends RxPresenter<MatchRecordView> {
	MatchRecordView recordView;
	public int pageIndex =0;
	public int pageSize=10;


	public MatchHistoryPresenter2(MatchRecordView view) {
		this.recordView = view;
	}

	/**
	 * A true b restarts from page 0 and replaces the shown records; a false b appends the next
	 * page. Example: after two non-empty loads pageIndex is 2, so b false requests page 2 with
	 * size 10, while b true requests page 0 again.
	 */
	public void loadMatchHistory(boolean b,int fateType) {
		if(b){
			pageIndex = 0;
		}
		MatchHistoryApi.getMatchHistory(pageIndex,pageSize, fateType,new NObserver<MatchHistoryEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(MatchHistoryEntity entity) {
				if (entity != null&&entity.list!=null&&entity.list.size()>0) {
					pageIndex++;
					if(b){
						recordView.showRecords(entity.list);
					}else {
						recordView.appendRecords(entity.list);
					}
				}else {
					recordView.showRecordEmpty();
				}
			}

			@Override
			public void onComplete() {
				recordView.hideLoading();
			}

			@Override
			public void onError(Throwable t) {
				recordView.showMessage(t.getMessage());
			}
		});
	}

	public void release() {
		detachView();
		this.unsubscribe();
		this.recordView = null;
	}

	public void submitMatch(String matchCode){
		MatchHistoryApi.getMatchDetail(matchCode,new NObserver<String>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(String s) {
				recordView.showRecordError(matchCode);
			}



			@Override
			public void onError(Throwable t) {
				// Errors are routed through onComplete, so loading is hidden exactly as on
				// success.
				onComplete();
			}

			@Override
			public void onComplete() {
				recordView.hideLoading();
			}
		});
	}

}
