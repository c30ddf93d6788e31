/*
 * Loads a mini report for a member code and two names from one of three ReportApi2 endpoints. The
 * three loaders handle results identically and differ only in the endpoint they call. A non-null
 * report is shown with its memberCode, and null shows the empty state. Loading is hidden on
 * completion, and errors only show their message. Callbacks use the view field inherited from
 * RxPresenter.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.MiniReportEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.MiniReportView;

import io.reactivex.disposables.Disposable;

public class MiniReportPresenter extends RxPresenter<MiniReportView> {

	/**
	 * The view argument is not stored here; the callbacks reach the view through the inherited
	 * field.
	 */
	public MiniReportPresenter(MiniReportView view) {
	}

	/**
	 * Arguments are passed to getMiniReport2020 with memberCode first, so the order differs from
	 * this method's own parameters.
	 */
	public void loadMiniReport(String name1, String name2, String memberCode) {
		ReportApi2.getMiniReport2020(memberCode, name1, name2, new NObserver<MiniReportEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(MiniReportEntity entity) {
				if (entity != null) {
					view.showMiniReport(entity, memberCode);
				}else {
					view.showMiniReportEmpty();
				}
			}

			@Override
			public void onComplete() {
				view.hideLoading();
			}

			@Override
			public void onError(Throwable t) {
				view.showMessage(t.getMessage());
			}
		});
	}

	/**
	 * Same flow as loadMiniReport, against getMiniReport2021.
	 */
	public void loadMiniReportAlt(String name1, String name2, String memberCode) {
		ReportApi2.getMiniReport2021(memberCode, name1, name2, new NObserver<MiniReportEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(MiniReportEntity entity) {
				if (entity != null) {
					view.showMiniReport(entity, memberCode);
				}else {
					view.showMiniReportEmpty();
				}
			}

			@Override
			public void onComplete() {
				view.hideLoading();
			}

			@Override
			public void onError(Throwable t) {
				view.showMessage(t.getMessage());
			}
		});
	}

	/**
	 * Same flow as loadMiniReport, against getFortuneMini2.
	 */
	public void loadMiniReportShared(String name1, String name2, String memberCode) {
		ReportApi2.getFortuneMini2(memberCode, name1, name2, new NObserver<MiniReportEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(MiniReportEntity entity) {
				if (entity != null) {
					view.showMiniReport(entity, memberCode);
				} else {
					view.showMiniReportEmpty();
				}
			}

			@Override
			public void onComplete() {
				view.hideLoading();
			}

			@Override
			public void onError(Throwable t) {
				view.showMessage(t.getMessage());
			}
		});
	}

	/**
	 * Only detaches and cancels tracked subscriptions, because this class holds no view reference
	 * of its own to clear.
	 */
	public void release() {
		detachView();
		this.unsubscribe();
	}
}
