/*
 * Runs a chain of startup pop-ups on an AdPopView. checkUpdate either shows an update prompt or
 * falls to checkAgeGate, which stops for users under 18 or calls gotoNextAfterLogin. From there
 * the chain passes through loadCoupon, loadPopup, loadAdList and loadWishPop; each step shows its
 * own pop-up when the server returns content and otherwise moves to the next. Separate calls load
 * a single ad, the download QR text, the unread coupon count and the push client id, and each
 * subscription is registered with addDisposable.
 */
package com.seldania.pi.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.api.CouponApi;
import com.seldania.pi.api.FamousApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.data.model.UpdateVersionEntity;
import com.seldania.pi.data.model.coupon.CouponNewEntity;
import com.seldania.pi.data.model.wishingWall.WishPopEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.core.event.DownloadQrEvent;
import com.seldania.pi.feature.famous.bean.AHPop;
import com.seldania.pi.manager.NewUserGuide;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.view.AdPopView;
import com.seldania.utils.DateUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class StartupPresenter extends RxPresenter<AdPopView> {
	/**
	 * Receives every pop-up. release nulls it, and the delayed push-id callback checks for that.
	 */
	AdPopView adPopView;
	Context context;

	public StartupPresenter(Context context, AdPopView view) {
		this.context = context;
		this.adPopView = view;
	}

	/**
	 * density is forwarded as is; only a non-null ad is shown, and this call starts no other step.
	 */
	public void loadAd(String density) {
		ApiRequests.fetchAdByDensity(density, new NObserver<AdEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(AdEntity entity) {
				if (entity != null) {
					adPopView.showAd(entity);
				}
			}
		});
	}

	/**
	 * b is forwarded to loadPopup, so a missing coupon or an error falls through to the next step
	 * with the same flag.
	 */
	public void loadCoupon(boolean b) {
		CouponApi.getNewCoupon(new NObserver<CouponNewEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(CouponNewEntity entity) {
				if (entity != null) {
					adPopView.showNewCoupon(entity);
				} else {
					loadPopup(b);
				}
			}

			@Override
			public void onError(Throwable t) {
				loadPopup(b);
			}
		});
	}

	public void checkUpdate() {
		ApiRequests.fetchUpdateVersion(new NObserver<UpdateVersionEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(UpdateVersionEntity entity) {
				if (entity != null) {
					// The prompt needs a server build above the installed version code and
					// update_window_switch equal to 1. Example: build 12 against installed 11 with
					// switch 0 skips the prompt and goes to checkAgeGate.
					if ((entity.getBuild_version() > DeviceUtil.OS.getAPPVersionCode
							(context))&&entity.getUpdate_window_switch()==1) {
						adPopView.showUpdateVersion(entity);
					} else {
						checkAgeGate();
					}
				} else {
					checkAgeGate();
				}
			}

			@Override
			public void onError(Throwable t) {
				checkAgeGate();
			}

		});
	}

	public void loadDownloadQr() {
		UserApi.getAppConfigText(new NObserver<String>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(String entity) {
				// A non-empty value is stored under PREF_DOWNLOAD_QR before DownloadQrEvent is
				// posted, so listeners can read it from Preference. Null and empty strings are
				// ignored.
				if (!TextUtils.isEmpty(entity)) {
					Preference.getInstance().putString(Preference
							.Item.PREF_DOWNLOAD_QR,entity);
					EventBusHelper.post(new DownloadQrEvent());

				}
			}

			// These empty overrides skip whatever NObserver does by default for errors and
			// completion.
			@Override
			public void onError(Throwable t) {
			}

			@Override
			public void onComplete() {
			}
		});
	}

	public void loadAdList() {
		ApiRequests.fetchAds(new NObserver<ArrayList<AdEntity>>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(ArrayList<AdEntity> entity) {
				// A null or empty ad list, like an error, moves the chain on to loadWishPop.
				if (entity != null && entity.size() > 0) {
					adPopView.showAds(entity);
				} else {
					loadWishPop();
				}
			}

			@Override
			public void onError(Throwable t) {
				loadWishPop();
			}
		});
	}

	public void loadCount() {
		CouponApi.getUnreadCouponCount(new NObserver<Integer>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(Integer integer) {
				if (integer != null) {
					// A non-null unread count is passed to showPopError; errors and completion
					// keep NObserver's handling through super.
					adPopView.showPopError(integer);
				}
			}

			@Override
			public void onComplete() {
				super.onComplete();
			}

			@Override
			public void onError(Throwable t) {
				super.onError(t);
			}
		});
	}

	public void loadWishPop() {
		WishingWallApi.getPopup(new NObserver<WishPopEntity>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(WishPopEntity entity) {
				if (entity != null) {
					// A birthday notice takes priority and is shown as type 2, and a back-wish
					// notice as type 1. With neither present, nothing is shown and the chain ends.
					if (null != entity.getBirthday_notice()) {
						adPopView.showWishPop(2, entity.getBirthday_notice());
					} else if (null != entity.getBack_wish_notice()) {
						adPopView.showWishPop(1, entity.getBack_wish_notice());
					}
				}
			}

			@Override
			public void onError(Throwable t) {
				super.onError(t);
			}
		});
	}

	/**
	 * Nulls both the view and the context after cancelling subscriptions, so no callback that runs
	 * later can use them.
	 */
	public void release() {
		detachView();
		this.unsubscribe();
		this.adPopView = null;
		this.context = null;
	}

	/**
	 * A user who is not logged in goes straight to loadPopup with true. A logged-in user who is
	 * due the guide gets showPopLoading, and the chain stops there. Anyone else starts with the
	 * new-coupon check.
	 */
	public void gotoNextAfterLogin() {
		if (!UserSession.getInstance().isLoggedIn()) {
			loadPopup(true);
		} else if (NewUserGuide.getInstance().shouldShowGuide()) {
			adPopView.showPopLoading();
		} else {
			loadCoupon(true);
		}
	}

	public void checkAgeGate() {
		if (UserSession.getInstance().isLoggedIn()) {
			// The stored birthday string is parsed with the pattern yyyyMMdd.
			Calendar uCa = DateUtil.strToCalendar(UserSession.getInstance()
					.getSelf().getBirthday(), "yyyyMMdd");
			Calendar c = Calendar.getInstance();
			// Subtracting 18 from the current year gives the latest birth year that can already be
			// adult. Calendar.MONTH is zero-based, hence the +1 on both months.
			int cYear = c.get(Calendar.YEAR) - 18;
			int cMonth = c.get(Calendar.MONTH) + 1;
			int cDay = c.get(Calendar.DAY_OF_MONTH);

			int uYear = uCa.get(Calendar.YEAR);
			int uMonth = uCa.get(Calendar.MONTH) + 1;
			int uDay = uCa.get(Calendar.DAY_OF_MONTH);

			// under 18
			if (uYear > cYear||(cYear==uYear&&uMonth>cMonth)
					||(cYear==uYear&&uMonth==cMonth&&uDay>cDay)) {
				// Under 18 means a birth year after cYear, or the same year with a later month, or
				// the same month with a later day. Example: with cYear Y and a birthday in year Y,
				// in the current month but one day after today, the user is still 17 and the chain
				// ends here.
				adPopView.hidePopLoading();
			} else {
				gotoNextAfterLogin();
			}
		} else {
			gotoNextAfterLogin();
		}
	}

	public void loadCid() {
		// A known push id is sent at once; otherwise a single retry is scheduled 30 seconds later
		// on the main thread.
		if (!TextUtils.isEmpty(UserSession.getInstance().getPushId())) {
			UserApi.updatePushClientId(UserSession.getInstance().getPushId());
		} else {
			Observable.just("cid")
					.delay(30, TimeUnit.SECONDS)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new NObserver<String>() {
						@Override
						public void onSubscribe(Disposable d) {
							addDisposable(d);
						}

						@Override
						public void onNext(String s) {
							// Sends whatever getPushId returns at that moment. A delay that fires
							// after release sees a null adPopView and sends nothing.
							if (adPopView == null) {
								return;
							}
							UserApi.updatePushClientId(UserSession.getInstance().getPushId());
						}
					});
		}
	}

	/**
	 * A pop is shown only when it has yesterday or month content. Otherwise, and on error, b
	 * decides whether the chain continues to loadAdList.
	 */
	public void loadPopup(boolean b) {
		FamousApi.getAHPop(new NObserver<AHPop>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(AHPop ahPop) {
				if (ahPop != null&&(ahPop.getYesterday_pop()!=null
						||ahPop.getMonth_pop()!=null)) {
					adPopView.showFamousPop(ahPop);
				} else if (b){
					loadAdList();
				}
			}

			@Override
			public void onError(Throwable t) {
				if (b){
					loadAdList();
				}
			}
		});
	}
}
