/*
 * Displays one report fetched through BigReportPresenter, either as a locked preview with an
 * unlock entry or as full content with a share button. loadReport puts the page into a loading
 * state and asks the presenter, which answers through the BigReportShareView callbacks
 * showBigReport, showMessage, showShareInfo and hideLoading. reportId, friendId and recordId come
 * from the launching intent and are reused on each reload, triggered by the retry button, a
 * NameHolder event or a person picked in MyPaiFriendActivity. onDestroy tears down the presenter,
 * recommendation layout, wave animation and event-bus registration set up in onCreate.
 */
package com.seldania.pi.ui.activity.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.BigReportEntity;
import com.seldania.pi.data.model.CoordinationEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.presenter.BigReportPresenter;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.view.BigReportShareView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.pi.ui.adapter.ReportCommonAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.widget.WaterWaveView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateCommonReportActivity extends RxBaseActivity<BigReportShareView, BigReportPresenter>
	implements BigReportShareView {
	/**
	 * These fields are filled by ButterKnife.bind in onCreate and stay null until then, so nothing
	 * may touch them before that call.
	 */
	@Bind(R.id.tv_nick_name2) TextView tvNickName2;
	@Bind(R.id.iv_title_icon) ImageView ivTitleIcon;
	@Bind(R.id.tv_money_luck2) TextView tvMoneyLuck2;
	@Bind(R.id.tv_birthday) TextView tvBirthday;
	@Bind(R.id.iv_link) ImageView ivLink;
	@Bind(R.id.tv_report_name2) TextView tvReportName2;
	@Bind(R.id.rvContent) AutoHeightRecyclerView rvContent;
	@Bind(R.id.tv_lead_language) TextView tvLeadLanguage;
	@Bind(R.id.report_detail_list) AutoHeightRecyclerView reportDetailList;
	@Bind(R.id.rl_lock) RelativeLayout rlLock;
	@Bind(R.id.fl_lock) FrameLayout flLock;
	@Bind(R.id.tv_report_hint) TextView tvReportHint;
	@Bind(R.id.report_nav_layout) ReportNavLayout reportNavLayout;
	@Bind(R.id.custom_scroll_view) CustomScrollView customScrollView;
	@Bind(R.id.ll_bottom_layout) LinearLayout llBottomLayout;
	@Bind(R.id.more_recommend_layout) MoreHotRecommendLayout mMoreHotRecommendLayout;
	@Bind(R.id.wave_view) WaterWaveView waterWaveView;
	@Bind(R.id.rl_hint) RelativeLayout rlHint;
	@Bind(R.id.back_up) ImageView backUp;
	@Bind(R.id.report_head_layout) ReportHeadLayout reportHeadLayout;
	@Bind(R.id.empty_layout) EmptyLayout emptyLayout;
	@Bind(R.id.tv_content_count) TextView tvContentCount;
	@Bind(R.id.share_layout) ConstraintLayout mShareLayout;

	private String reportId;
	/**
	 * An empty or null value requests the signed-in user's own report; onActivityResult stores an
	 * empty string when the picked person is the user.
	 */
	private String friendId;
	/**
	 * Assigned only in showBigReport; onLockClicked reads it, so it holds data only after a report
	 * has loaded.
	 */
	BigReportEntity reportEntity;
	private boolean isFromMatch = false;
	private boolean isFromBought = false;
	private ReportCommonAdapter reportAdapter;
	private ContentTextListAdapter contentAdapter;
	/**
	 * Taken from the intent and cleared whenever another person is picked, so a reload for that
	 * person is not tied to the earlier record.
	 */
	private String recordId;
	private String displayName;
	/**
	 * Null until the first showBigReport; it is used as the analytics parameter and the share
	 * dialog argument.
	 */
	private String reportName;

	public PrivateCommonReportActivity() {
		new DecimalFormat("0.00");
	}

	/**
	 * Only report_id is set here, so onCreate reads friendId and recordId as null and both flags
	 * as false; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the page.
	 */
	public static void start(Context context, String reportId) {
		Intent intent = new Intent(context, PrivateCommonReportActivity.class);
		intent.putExtra("report_id", reportId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * The extra keys written here are the ones onCreate reads back into the fields.
	 */
	public static void start(Context context, String friendId, String reportId, String birthday, String recordId,
							 boolean isFromMatch, boolean isFromBought) {
		Intent intent = new Intent(context, PrivateCommonReportActivity.class);
		intent.putExtra("friend_id", friendId);
		intent.putExtra("report_id", reportId);
		intent.putExtra("birthday", birthday);
		intent.putExtra("record_id", recordId);
		intent.putExtra("is_from_match", isFromMatch);
		intent.putExtra("is_from_bought", isFromBought);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no intent carries no person, so the report currently shown is left as it
		// is.
		if (data == null) {
			return;
		}
		// requestCode is not checked: any result whose intent holds a FriendEntity under
		// "key_data" switches the page to that person and reloads.
		FriendEntity friends = data.getParcelableExtra("key_data");
		if (friends != null) {
			// isFromMatch is recomputed for each pick, true only when getOrigin() returns 2.
			isFromMatch = friends.getOrigin() == 2;
			recordId = null;
			// The note wins over the name when it is non-empty; with an empty note and a name "X"
			// the result is "X", and with both empty it falls back to "".
			displayName = TextUtils.isEmpty(friends.getNote())? friends.getName(): friends.getNote();
			if (TextUtils.isEmpty(displayName)) {
				displayName = "";
			}
			String id = friends.getId();
			// Picking yourself sets friendId to "" so loadReport requests your own report instead
			// of a friend's.
			if (id.equals(UserSession.getInstance().getSelf().getUid())) {
				friendId = "";
			} else {
				friendId = friends.getId();
			}
			loadReport();
		}
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_chinese_big_report;
	}

	@Override protected BigReportPresenter createPresenter() {
		return new BigReportPresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		EventBusHelper.register(this);
		friendId = getIntent().getStringExtra("friend_id");
		reportId = getIntent().getStringExtra("report_id");
		recordId = getIntent().getStringExtra("record_id");
		isFromMatch = getIntent().getBooleanExtra("is_from_match", false);
		isFromBought = getIntent().getBooleanExtra("is_from_bought", false);

		applyImmersion(false);
		// The status-bar spacer in the nav layout is sized here because applyImmersion makes the
		// page draw under the status bar.
		setStatusBarHeight(reportNavLayout.getStatusBarView());
		reportNavLayout.setNavBackground(Color.parseColor("#1c1f3d"));
		// Vertical scrolling is turned off so the list lays out all its rows inside the outer
		// CustomScrollView, which does all scrolling; the second list below uses the same setup.
		LinearLayoutManager contentLayout = new LinearLayoutManager(this) {
			@Override public boolean canScrollVertically() {
				return false;
			}
		};
		contentLayout.setOrientation(LinearLayoutManager.VERTICAL);
		contentAdapter = new ContentTextListAdapter(4);
		rvContent.setLayoutManager(contentLayout);
		rvContent.setAdapter(contentAdapter);

		reportAdapter = new ReportCommonAdapter();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
			@Override public boolean canScrollVertically() {
				return false;
			}
		};
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		reportDetailList.setLayoutManager(linearLayoutManager);
		reportDetailList.setAdapter(reportAdapter);

		// Pages opened from a bought report hide the nav buttons for switching to another person.
		if (isFromBought) {
			reportNavLayout.hidePiButtons();
		}

		// The retry button repeats the same load with the current ids.
		emptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
			@Override public void onRetry() {
				loadReport();
			}
		});

		// Loading starts only after both adapters are attached, because showBigReport fills them.
		loadReport();
		setupListeners();
		startWaveAnimation();
	}

	/**
	 * Wires the recommendation footer and, unless the page came from a bought report, loads
	 * reports related to articleId for the same person.
	 */
	private void loadRecommendations(String articleId) {
		ReportCallback callback = new ReportCallback() {

			@Override public void onReportSent() {
				AboutLifeNumberActivity.start(activity);
			}

			@Override public void onLinkReported(ReportLinkEntity entity) {
				ReportNavigator.openReport(activity, entity.getId(), friendId, isFromMatch, isFromBought);

				// Close this page shortly after the linked report is opened.
				new Handler().postDelayed(new Runnable() {
					@Override public void run() {
						finish();
					}
				}, 500);
			}
		};
		mMoreHotRecommendLayout.setFooterClickListener(callback);
		if (!isFromBought) {
			reportNavLayout.setType(false);
			mMoreHotRecommendLayout.loadReportsByType(reportId, articleId, true, friendId, -1);
		} else {
			mMoreHotRecommendLayout.hideRecommendContent();
		}
	}

	/**
	 * Hides the content and back-to-top arrow and shows the loading state; the presenter replies
	 * through showBigReport on success or showMessage on failure.
	 */
	private void loadReport() {
		backUp.setVisibility(View.GONE);
		customScrollView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.showLoading();
		presenter.loadBigReport(reportId, friendId, "", recordId);
	}

	private void setupListeners() {
		reportNavLayout.setListener(new ReportNavLayout.NavActionListener() {
			@Override public void onPiListClicked() {
				// Signed-out users are sent to login and the friend picker does not open.
				if (!UserSession.getInstance().isLoggedIn()) {
					LoginActivity.start(PrivateCommonReportActivity.this);
					return;
				}
				// The picker's choice comes back with request code 101 to onActivityResult, which
				// reloads the report for that person.
				MyPaiFriendActivity.startForResult(new WeakReference<Activity>(PrivateCommonReportActivity.this), 101);
				// The event is skipped before the first report loads, since reportName is still
				// null then.
				if (!TextUtils.isEmpty(reportName)) {
					ArrayMap<String, String> params = new ArrayMap<>();
					params.put("report_name", reportName);
					AnalyticsHelper.trackEventWithParams("report_change_other_click", params);
				}
			}

			@Override public void onBackClick() {
				finish();
			}
		});
		customScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
			@Override public void onScrollChanged(View scrollView, int dx, int dy, int oldx, int oldy) {
				// Fade in the nav background while scrolling, capped at full opacity.
				int height = ScreenUtil.px2dip(PrivateCommonReportActivity.this, dy) * 10;
				if (height > 255) {
					height = 255;
				}

				reportNavLayout.setNavBackgroundAlpha(height);
			}
		});
	}

	/**
	 * Starts the pulsing wave: circles grow from a 46 dp to a 75 dp radius over 2000 ms at a
	 * linear rate; onDestroy stops it.
	 */
	private void startWaveAnimation() {
		waterWaveView.setDuration(2000);
		waterWaveView.setStyle(Paint.Style.FILL);
		waterWaveView.setColor(Color.parseColor("#FDEDC0"));
		waterWaveView.setSpeed(600);
		waterWaveView.setInitialRadius(ScreenUtil.dip2px(this, 46));
		waterWaveView.setMaxRadius(ScreenUtil.dip2px(this, 75));
		waterWaveView.setInterpolator(new LinearInterpolator());
		waterWaveView.start();
	}

	/**
	 * Called by the presenter on success; it swaps the loading layout for the content, fills the
	 * header, stores the entity for onLockClicked, then fills the body and loads recommendations.
	 */
	@Override public void showBigReport(BigReportEntity bigReportEntity) {
		displayName = TextUtils.isEmpty(bigReportEntity.getNote())
			? bigReportEntity.getNickname() : bigReportEntity.getNote();
		emptyLayout.setVisibility(View.GONE);
		reportName = bigReportEntity.getReport_name();
		customScrollView.setVisibility(View.VISIBLE);
		// The nav background is reset to transparent because the page is shown from the top again,
		// and the scroll listener fades it back in.
		reportNavLayout.setNavBackgroundAlpha(0);
		reportNavLayout.setTitle(bigReportEntity.getReport_name());
		tvNickName2.setText(TextUtils.isEmpty(bigReportEntity.getNote())
			? bigReportEntity.getNickname() : bigReportEntity.getNote());
		tvMoneyLuck2.setText(bigReportEntity.getFleet_time());
		tvReportName2.setText(String.format(
			getString(R.string.report_nums), String.valueOf(bigReportEntity.getMaster_code())));
		// The title icon and the about-life entry appear only when getIs_locked() is not 1, that
		// is, for an unlocked report.
		ivTitleIcon.setVisibility(bigReportEntity.getIs_locked() != 1 ? View.VISIBLE : View.GONE);
		mMoreHotRecommendLayout.setAboutLifeVisible(bigReportEntity.getIs_locked() != 1? true: false);

		this.reportEntity = bigReportEntity;
		tvBirthday.setText(reportEntity.getBirthday());
		tvBirthday.setVisibility(View.VISIBLE);
		ivLink.setVisibility(View.VISIBLE);
		bindReportContent(bigReportEntity);

		loadRecommendations(bigReportEntity.getArticle_id());
		AnalyticsHelper.setPageProperty(this, "report_name", bigReportEntity.getReport_name());
	}

	/**
	 * Fills the body for either the locked or the unlocked state and scrolls back to the top.
	 */
	private void bindReportContent(BigReportEntity reportDes) {
		// The paragraph is split on "\r\n": "a\r\nb" becomes two rows, text using only "\n" stays
		// one row, and an empty paragraph yields one empty row.
		contentAdapter.setLines(Arrays.asList(reportDes.getEnvironment().getParagraph().split("\r\n")));
		tvContentCount.setText(reportDes.getSurplus_text_description());
		backUp.setVisibility(reportDes.getIs_locked() != 1 ? View.VISIBLE :View.GONE);
		// In the locked state the share area and detail list are hidden, the lock and hint are
		// shown, and the lead text gets 100 dp of bottom padding.
		if (reportDes.getIs_locked() == 1) {
			mShareLayout.setVisibility(View.GONE);
			reportHeadLayout.bindNumbers(reportDes.getLife_number(), 1,
				App.getInstance().getString(R.string.big_report_cm_title));
			tvLeadLanguage.setText(reportDes.getLead_languages());
			flLock.setVisibility(View.VISIBLE);
			tvReportHint.setVisibility(View.VISIBLE);
			tvLeadLanguage.setPadding(0, 0, 0, ScreenUtil.dip2px(this, 100));
			reportDetailList.setVisibility(View.GONE);
			rlHint.setVisibility(View.VISIBLE);
			tvContentCount.setText(reportDes.getSurplus_text_description());
			mMoreHotRecommendLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(activity, 25));
		} else {
			mShareLayout.setVisibility(View.VISIBLE);
			// The fortune content is copied into a new list so that adding the analysis entry does
			// not change the entity's own list.
			List<CoordinationEntity> details = new ArrayList<>(reportDes.getFortune_content());
			reportDetailList.setVisibility(View.VISIBLE);
			reportHeadLayout.bindNumbers(reportDes.getLife_number(), 1,
				App.getInstance().getString(R.string.big_report_xk_title));
			flLock.setVisibility(View.GONE);
			rlHint.setVisibility(View.GONE);
			tvReportHint.setVisibility(View.GONE);
			tvLeadLanguage.setText(reportDes.getLead_languages());
			tvLeadLanguage.setPadding(0, 0, 0, 0);
			// The analysis title and content are added as the last entry of the detail list.
			details.add(new CoordinationEntity(
				reportDes.getAnalysis_title(), "", reportDes.getAnalysis_content()));
			reportAdapter.replaceEntities(details);
			mMoreHotRecommendLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(activity, 65));
		}
		// Scrolling to the top on every bind stops a reload from keeping the previous report's
		// scroll position.
		customScrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Any NameHolder event, delivered on the main thread, reloads the report with the current ids.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveMessage(NameHolder event) {
		loadReport();
	}

	/**
	 * Share big report.
	 */
	@OnClick(R.id.share_layout)
	public void onShareClick() {
		// The loading dialog stays up until the presenter calls showShareInfo and hideLoading, or
		// showMessage on failure.
		showLoading();
		presenter.share();
	}

	/**
	 * Builds the share dialog from the presenter's share info, with every platform share type set
	 * to SHARE_TYPE_MULTI.
	 */
	@Override public void showShareInfo(ShareInfoEntity entity) {
		Bundle bundle = new Bundle();
		bundle.putInt("share_type", 10);
		bundle.putString("share_report_name", reportName);
		CommonShareDialog dialog = new CommonShareDialog();
		dialog.setArguments(bundle);
		ShareEntity shareEntity = new ShareEntity();
		shareEntity.setShareInfo(entity);
		shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
		shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
		shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_MULTI);
		shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
		shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
		dialog.setShareEntity(shareEntity);
		dialog.setClickCallback(new ShareAdapter() {
			@Override public void success() {
				// After a successful share the integral result decides the toast: 2 shows the
				// success message, while 0 or 5 shows the no-integral message, as does a request
				// error.
				JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
					@Override public void onNext(Integer integer) {
						if (integer > 0 && integer <= 3) {
							ToastUtil.show(App.getInstance(), R.string.toast_share_integral_success);
						} else {
							ToastUtil.show(App.getInstance(), R.string.toast_share_no_integral);
						}
					}

					@Override public void onError(Throwable e) {
						ToastUtil.show(App.getInstance(), R.string.toast_share_no_integral);
					}

					@Override public void onSubscribe(Disposable d) {
						// Registering the subscription with the activity ties the request to the
						// activity's lifetime.
						PrivateCommonReportActivity.this.addDisposable(d);
					}
				});
			}

			@Override public ShareEntity getShareEntity() {
				return null;
			}

			@Override public void onError() {
			}

			@Override public void cancel() {
			}
		});
		dialog.show(getSupportFragmentManager(), "share");
	}

	@OnClick(R.id.back_up)
	public void onBackUpClicked() {
		customScrollView.smoothScrollTo(0, 0);
	}

	@OnClick(R.id.rl_lock)
	public void onLockClicked() {
		// This check sits on top of the debouncing click listener, so a rapid second tap opens the
		// purchase page only once.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}

		// Reads reportEntity, which showBigReport must have set, and sends its report name with
		// the unlock click event.
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("report_name", reportEntity.getReport_name());
		AnalyticsHelper.trackEventWithParams("unlock_btn_click", params);

		UserSimpleReportDataEntity data = new UserSimpleReportDataEntity();
		data.setReportId(reportId);
		data.setBirthday(reportEntity.getBirthday());
		// The nickname follows the same rule as the header: the note if it is non-empty, otherwise
		// the nickname.
		data.setNickname(TextUtils.isEmpty(reportEntity.getNote()) ? reportEntity.getNickname() : reportEntity.getNote());
		data.setReportTitle(reportEntity.getReport_name());
		data.setMasterCode(reportEntity.getMaster_code());
		data.setReportName(reportEntity.getReport_name());
		data.setReportType(reportEntity.getReport_type());
		data.setFriendId(friendId);
		// The purchase page receives the report and person identity built above, including
		// friendId so the unlock applies to the person being viewed.
		PurchaseReportActivity.start(this, data);
	}

	/**
	 * The message text is ignored: any error shows the no-network state, whose retry calls
	 * loadReport.
	 */
	@Override public void showMessage(String message) {
		emptyLayout.showNoNet();
		dismissLoading();
	}

	@Override public void hideLoading() {
		dismissLoading();
	}

	/**
	 * Presenter, recommendation layout, wave animation and event-bus registration are released
	 * before super.onDestroy so that no callback reaches the page after it is destroyed.
	 */
	@Override
	protected void onDestroy() {
		presenter.destroy();
		mMoreHotRecommendLayout.release();
		waterWaveView.stop();
		EventBusHelper.unregister(this);
		super.onDestroy();
	}
}
