/*
 * Pages through system notices for a list view, either across all modules or for one module key.
 * Both loaders share pageIndex, so alternating between them without isClear continues the other
 * loader's page count. The index advances only when a page has entries. Errors hide both the
 * general and the notice-specific loading indicator.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.api.NoticeApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.NoticeListView;

import io.reactivex.disposables.Disposable;

public class NoticeSystemPresenter extends RxPresenter<NoticeListView> {
	NoticeListView noticeView;
	/**
	 * Zero-based page cursor shared by both loaders; each page holds 20 entries.
	 */
	int pageIndex=0;
	int pageSize=20;


	public NoticeSystemPresenter(NoticeListView view) {
		this.noticeView = view;
	}

	public void loadNoticeByKeyword(String apiKey, boolean isClear) {
		if(isClear){
			pageIndex = 0;
		}
		NoticeApi.getSystemNoticeDetailsByModule(pageIndex,pageSize,apiKey,new NObserver<NoticeSystemDetailListEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(NoticeSystemDetailListEntity entity) {
				if (entity != null
						&&entity.list!=null
						&&entity.list.size()>0) {
					// The branch is chosen before pageIndex is incremented. Example: after a
					// clear, the first result goes to appendNotices and sets pageIndex to 1, and
					// the next call with isClear false fetches page 1 and goes to showNotices.
					if (pageIndex == 0) {
						noticeView.appendNotices(entity.list);
					} else {
						noticeView.showNotices(entity.list);
					}
					pageIndex++;
				} else {
					noticeView.showNoticeEmpty();
				}
			}

			@Override
			public void onComplete() {
				noticeView.hideLoading();
			}

			@Override
			public void onError(Throwable t) {
				// onComplete is reused to hide the general loading indicator, then the
				// notice-specific one is hidden.
				onComplete();
				noticeView.hideNoticeLoading();
			}
		});
	}

	/**
	 * Same paging rules as loadNoticeByKeyword, without a module key.
	 */
	public void loadNoticeList(boolean isClear) {
		if(isClear){
			pageIndex = 0;
		}
		NoticeApi.getSystemNoticeDetailList(pageIndex,pageSize, new NObserver<NoticeSystemDetailListEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(NoticeSystemDetailListEntity entity) {
				if (entity != null
						&&entity.list!=null
						&&entity.list.size()>0) {
					if (pageIndex == 0) {
						noticeView.appendNotices(entity.list);
					} else {
						noticeView.showNotices(entity.list);
					}
					pageIndex++;
				} else {
					noticeView.showNoticeEmpty();
				}
			}

			@Override
			public void onComplete() {
				noticeView.hideLoading();
			}

			@Override
			public void onError(Throwable t) {
				onComplete();
				noticeView.hideNoticeLoading();
			}
		});
	}
}
