/*
 * Shows one mini report: onCreate reads the friend, report, record, name and year extras, then
 * asks the presenter for the report through a call chosen by year. The presenter answers with
 * showMiniReport, which fills the views, or with showMessage, which switches to a no-network
 * state. A loaded report is shown either locked, with tips, a cover and a priced purchase button,
 * or unlocked, with its content, keywords and a share button. Sharing swaps in a share panel with
 * a QR image and hides the nav so the scroll view can be captured as a bitmap, then restores the
 * report layout when the share dialog reports an error, a cancel or a success. Reloads happen when
 * another person is picked from the friend list, when a NameHolder event arrives, and on retry
 * from the empty view.
 */
package com.seldania.pi.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.event.SaveToGalleryEvent;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MiniReportEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.presenter.MiniReportPresenter;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.view.MiniReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.MiniDeltaLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.custom.report.MiniReportKeywordView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.XYString;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.MixtureTextView;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiniReportActivity extends RxBaseActivity<MiniReportView, MiniReportPresenter> implements MiniReportView {

    /**
     * Set to this in onCreate, before any listener or loader that reads it is installed.
     */
    Context activityContext;

    @Bind(R.id.report_nav)
    ReportNavLayout mReportNavLayout;

    @Bind(R.id.life_number)
    MiniDeltaLayout mMiniDeltaLayout;
    @Bind(R.id.tv_banner)
    TextView mTvBanner;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_luck_title)
    TextView mTvLuckTitle;
    @Bind(R.id.keyword_view)
    MiniReportKeywordView mKeywordView;

    @Bind(R.id.iv_cover_disable)
    ImageView mIvCoverDisable;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.tv_tips2)
    TextView mTvTips2;
    @Bind(R.id.purchase_group)
    LinearLayout mPurchaseLayout;
    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Bind(R.id.share_group)
    ConstraintLayout mShareLayout;

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.constraint_share)
    ConstraintLayout mConstraintLayoutShareView;
    @Bind(R.id.iv_qr)
    ImageView mIvQr;

    @Bind(R.id.view_temp)
    View mViewTemp;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyView;

    @Bind(R.id.tv_report)
    MixtureTextView mTvReport;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Stays null until the first showMiniReport; onPurchaseClick does nothing while it is null.
     */
    MiniReportEntity reportEntity;

    /**
     * onCreate replaces this default with the key_year_number extra, and loadReport compares it
     * against the year constants.
     */
    String yearNumber = TarotUtils.YEAR_2020;



    /**
     * Uses download_qr from the app config, or an empty string when there is no config.
     * ensureHttpPrefix is applied before the image is loaded into mIvQr, which sits in the share
     * panel.
     */
    private void loadQrCode() {
        String qr = "";
        if (XYConfigUtil.getInstance().getConfig() != null) {
            qr = XYConfigUtil.getInstance().getConfig().download_qr;
        }
        ImageLoadUtil.displayRectImage(activityContext, ApiUrls.UrlUtil.ensureHttpPrefix(qr), mIvQr);
    }

    /**
     * Each setVisibility is paired with a VdsAgent.onSetViewVisibility call so the analytics SDK
     * sees the same change. This runs before the scroll view is captured for sharing;
     * showReportLayout reverses exactly these three changes.
     */
    private void showShareLayout() {
        mConstraintLayoutShareView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mConstraintLayoutShareView, View.VISIBLE);
        mViewTemp.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mViewTemp, View.GONE);
        mReportNavLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mReportNavLayout, View.GONE);
    }

    private void showReportLayout() {
        mConstraintLayoutShareView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mConstraintLayoutShareView, View.GONE);
        mViewTemp.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mViewTemp, View.VISIBLE);
        mReportNavLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mReportNavLayout, View.VISIBLE);
    }


    /**
     * friendId null means the report is for the signed-in user; onActivityResult sets it to null
     * when the user picks themselves. A non-empty recordId marks a revisit of a saved record.
     */
    String friendId;
    String reportId;
    String recordId;
    String reportName;

    // 根据年份选择加载报告的接口
    private void loadReport() {
        // All three calls get the same ids. For example, YEAR_2021 goes to loadMiniReportAlt,
        // YEAR_2022 to loadMiniReportShared, and YEAR_2020 or any other value to loadMiniReport.
        if(yearNumber.equals(TarotUtils.YEAR_2021)){
            presenter.loadMiniReportAlt(recordId, friendId, reportId);
        }else if (yearNumber.equals(TarotUtils.YEAR_2022)){
            presenter.loadMiniReportShared(recordId, friendId, reportId);
        }else {
            presenter.loadMiniReport(recordId, friendId, reportId);
        }

    }

    private void setUpListeners() {
        // 随滚动距离调整导航栏背景透明度
        mScrollView.setScrollViewListener((view1, x, y, oldx, oldy) -> {
            // The scroll offset in pixels is converted to dp and multiplied by 10, then clamped to
            // 255. For example, 20 dp gives alpha 200, and 26 dp gives 260, which is clamped, so
            // the nav becomes fully opaque after about 26 dp of scrolling.
            int alpha2 = ScreenUtil.px2dip(activityContext, y) * 10;
            if (alpha2 > 255) {
                alpha2 = 255;
            }
            mReportNavLayout.setNavBackgroundAlpha(alpha2);
        });

        // A retry reloads with whatever ids the fields hold now, including a friend picked
        // earlier.
        mEmptyView.setOnRetryListener(() -> {
            mEmptyView.showLoading();
            loadReport();
        });

        mReportNavLayout.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
                // Users who are not logged in are sent to the login screen instead of the friend
                // list. The friend picked in the list comes back through onActivityResult.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(activityContext); //跳转登录页面
                } else {
                    MyPaiFriendActivity.startForResult(new WeakReference<>(MiniReportActivity.this), 101);
                    ArrayMap<String, String> map = new ArrayMap<>();
                    // prependYear2020 combines reportId with the name from the intent to form the
                    // analytics report name.
                    map.put("report_name", TarotUtils.prependYear2020(reportId, reportName));
                    AnalyticsHelper.trackEventWithParams("report_change_other_click", map);
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }

        });
    }

    /**
     * The locked and unlocked states are opposites: locked shows both tips, the cover and the
     * purchase button and hides share; unlocked does the reverse.
     */
    private void showLockedState() {
        mTvTips.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTips, View.VISIBLE);
        mTvTips2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTips2, View.VISIBLE);
        mIvCoverDisable.setVisibility(View.VISIBLE);
        mPurchaseLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mPurchaseLayout, View.VISIBLE);
        mShareLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mShareLayout, View.GONE);
    }

    private void showUnlockedState() {
        mTvTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvTips, View.GONE);
        mTvTips2.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvTips2, View.GONE);
        mIvCoverDisable.setVisibility(View.GONE);
        mPurchaseLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mPurchaseLayout, View.GONE);
        mShareLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mShareLayout, View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_report;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Any message from the presenter is treated as a failed load. The content and both action
     * buttons are hidden, and the nav is made fully opaque, undoing the 0 alpha that
     * showMiniReport sets.
     */
    @Override
    public void showMessage(String message) {
        hideLoading();
        mEmptyView.showNoNet();
        mScrollView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mScrollView, View.GONE);
        mPurchaseLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mPurchaseLayout, View.GONE);
        mShareLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mShareLayout, View.GONE);
        mReportNavLayout.setNavBackgroundAlpha(255);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, for example when the picker is closed without a choice, nothing is
        // reloaded.
        if (null == data) {
            return;
        }

        FriendEntity param = data.getParcelableExtra("key_data");
        if (param != null) {
            // Picking yourself maps to a null friendId, so the report loads for the signed-in
            // user. recordId is cleared so that the load is for the newly picked person rather
            // than the saved record.
            if (!param.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                friendId = param.getId();
            } else {
                friendId = null;
            }

            showLoading();
            recordId = null;
            loadReport();
        }
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches them. The EventBus registration here
        // is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        activityContext = this;
        applyImmersion(false);
        setStatusBarHeight(mReportNavLayout.getStatusBarView());

        // The year has to be read first because both tips strings are formatted with it.
        yearNumber = getIntent().getStringExtra("key_year_number");
        if (SessionManager.getInstance().isHuawei()) {
            mReportNavLayout.setTitle("财富指南");
            mTvTips.setText(getString(R.string.huawei_cai_fu_pai_mini_bottom_text,yearNumber));
        } else {
            mReportNavLayout.setTitle(getString(R.string.cai_fu_pai_mini_title));
            mTvTips.setText(getString(R.string.common_pai_mini_bottom_text,yearNumber));
        }
        mReportNavLayout.setNavBackground(Color.parseColor("#7427F5"));
        mReportNavLayout.setNavBackgroundAlpha(255);

        setUpListeners();

        loadQrCode();

        friendId = getIntent().getStringExtra("key_friend_id");
        reportId = getIntent().getStringExtra("key_report_id");
        recordId = getIntent().getStringExtra("key_record_id");
        reportName = getIntent().getStringExtra("key_report_name");

        // When viewing a saved record, the nav hides the friend and list buttons, and
        // showMiniReport also leaves the nav type unchanged.
        if (!TextUtils.isEmpty(recordId)) { //再次查看
            mReportNavLayout.hideFriendAndPiButtons();
        }

        // The loading state stays until showMiniReport hides the empty view or showMessage
        // replaces it with the no-network state.
        mEmptyView.showLoading();
        loadReport();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        // The presenter is released before super.onDestroy, after the activity has stopped
        // receiving events.
        presenter.release();
        super.onDestroy();
    }

    @OnClick(R.id.purchase_group)
    public void onPurchaseClick() {
        // This guard is in addition to the debouncing listener that the binder attaches to the
        // same view.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (null == reportEntity) {
            return;
        }

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("report_name", TarotUtils.prependYear2020(reportId, reportEntity.report_name));
        AnalyticsHelper.trackEventWithParams("unlock_btn_click", map);

        UserSimpleReportDataEntity param = new UserSimpleReportDataEntity();
        param.setReportId(reportEntity.id);
        param.setBirthday(reportEntity.birthday);
        // Uses the note when it is non-empty and falls back to the nickname, the same rule
        // showMiniReport uses for the name it displays.
        String nickname = TextUtils.isEmpty(reportEntity.note) ? reportEntity.nickname : reportEntity.note;
        param.setNickname(nickname);
        param.setMasterCode(reportEntity.master_code);
        param.setFriendId(friendId);
        if (SessionManager.getInstance().isHuawei()) {
            param.setReportTitle(String.format("财富指南", reportEntity.report_name));
        } else {
            param.setReportTitle(String.format(getString(R.string.report_2020_menu_feng_name), reportEntity.report_name));
        }
        param.setReportName(reportEntity.report_name);
        param.setReportType(reportEntity.report_type);

        // reportId takes the loaded report's id, so later analytics names and reloads use the id
        // of the report being purchased.
        reportId = reportEntity.id;
        PurchaseReportActivity.start(activityContext, param);
    }

    /**
     * Runs on the main thread and reloads with the current ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nh) {
        loadReport();
    }

    @OnClick(R.id.share_group)
    public void onShareClick() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        //显示分享
        showShareLayout();
        Bundle bundle = new Bundle();
        // The dialog gets share_type 5, and image sharing is set for all five channels.
        bundle.putInt("share_type", 5);
        CommonShareDialog dialog = new CommonShareDialog();
        dialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();

        shareEntity.setShareInfo(new ShareInfoEntity());
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
        dialog.setShareEntity(shareEntity);

        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                //显示分享
                showShareLayout();
                ShareEntity temp = new ShareEntity();
                // The whole scroll view is captured, including the share panel. If the capture
                // fails, null is returned instead of an entity without an image.
                Bitmap bitmap = BitmapUtil.shotScrollView(mScrollView);
                if (bitmap == null ) {
                    return null;
                }
                temp.setImgBitmap(bitmap);
                return temp;
            }

            @Override
            public void onError() {
                showReportLayout();
            }

            @Override
            public void cancel() {
                showReportLayout();
            }

            @Override
            public void success() {
                showReportLayout();
                // After a successful share, points of type 7 are requested. A value from 1 to 3
                // shows the points-awarded toast; 0, a negative value, a value above 3, or an
                // error shows the no-points toast. The subscription is registered with
                // addDisposable.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0 && integer <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_success_jifen_v2);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_success_no_jifen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_success_no_jifen);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
            }
        });

        dialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    protected MiniReportPresenter createPresenter() {
        return new MiniReportPresenter(this);
    }

    @Override
    public void showMiniReport(MiniReportEntity entity, String recordId) {
        // The analytics name is recorded before the Huawei wording change below, so it uses the
        // name as received.
        AnalyticsHelper.setPageProperty(this, "report_name", TarotUtils.prependYear2020(reportId, entity.report_name));
        reportEntity = entity;
        mReportNavLayout.setNavBackgroundAlpha(0);
        mEmptyView.hide();
        mScrollView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mScrollView, View.VISIBLE);
        // The price is divided by 100 before formatting; for example, a price of 990 becomes 9.9.
        // When the report is locked, the report text is set to two spaces and the keywords are
        // reset.
        if (entity.is_locked == 1) {
            showLockedState();
            mTvReport.setText("  ");

            double d = ArithUtil.div(entity.report_price.price, 100.00);
            mTvPrice.setText(String.format(getString(R.string.cai_fu_pai_mini_bottom_yuan), XYString.format(d)));
            mKeywordView.resetKeywordDisplay();
        } else {
            showUnlockedState();
            mTvReport.setText(entity.content);
            if (!TextUtils.isEmpty(entity.keyword)) {
                mKeywordView.setKeyword(entity.keyword);
            } else {
                mKeywordView.resetKeywordDisplay();
            }
        }

        // 华为版本下替换报告名称中的用语
        if (SessionManager.getInstance().isHuawei()) {
            if (entity.report_name.equals("财运提升")) {
                // The entity itself is changed, so a later onPurchaseClick builds its title and
                // name from the changed wording.
                entity.report_name = "财富提升";
            } else if (entity.report_name.equals("家庭生财")) {
                entity.report_name = "家庭致富";
            }
        }

        mTvTitle.setText(entity.report_name);

        mTvBanner.setText(entity.report_copywriting);

        String name = TextUtils.isEmpty(entity.note) ? entity.nickname : entity.note;
        mTvNickname.setText(name);

        if (SessionManager.getInstance().isHuawei()) {
            // Also changed in place on the stored entity before it is shown.
            entity.connect_str = entity.connect_str.replace("财运", "财富");
        }

        mTvLuckTitle.setText(entity.connect_str);
        mMiniDeltaLayout.setData(entity.life_number);

        // this.recordId reads the field, which the parameter of the same name shadows. The nav
        // type is switched only when no saved record is being viewed.
        if (TextUtils.isEmpty(this.recordId)) {
            mReportNavLayout.setType(true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SaveToGalleryEvent event) {
        // Captures the scroll view as it currently looks and saves it to the gallery with the
        // share title and message strings.
        BitmapUtil.saveToGallery(this,
                BitmapUtil.shotScrollView(mScrollView),
                App.getInstance().getString(R.string.share_context_msg),
                App.getInstance().getString(R.string.share_title));
    }

    @Override
    public void showMiniReportEmpty() {

    }







    /**
     * Every argument is put into the intent extras under the keys onCreate reads, and nulls are
     * allowed; a null friendId loads the user's own report. FLAG_ACTIVITY_NEW_TASK lets callers
     * start this activity from a Context that is not an activity.
     */
    public static void start(Context context, String friendId, String reportId, String recordId, String reportName,String yearNumber){
        Intent intent = new Intent(context, MiniReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_friend_id", friendId);
        bundle.putString("key_report_id", reportId);
        bundle.putString("key_record_id",recordId);
        bundle.putString("key_report_name",reportName);
        bundle.putString("key_year_number",yearNumber);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}
