/*
 * Shows the unlocked report. onViewCreated reads the entity, a bought flag, a year string and a
 * friend id from the arguments. It then calls bindData, which fills the header, the life-code
 * block and three content sections whose items the SharePresenter builds. Recommendations are
 * loaded only when bought is false. Scrolling sends a capped value to the host activity. The share
 * button shows a loading indicator and asks the presenter for share info; showShareInfo, a
 * ShareView callback, then opens a share dialog whose success path requests points and shows a
 * toast. The presenter comes from createPresenter and is detached in onDestroy.
 */
package com.seldania.pi.feature.report.LuckMoney2020.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LifeCodeDeltaLayout;
import com.seldania.pi.feature.report.CommonModule.layout.MultiViewContentLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.LuckMoney2020.entity.LuckMoneyReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.report.luckmoney.presenter.SharePresenter;
import com.seldania.pi.report.luckmoney.view.ShareView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import me.kareluo.ui.R;

/**
 * The fragment implements ShareView itself, and createPresenter passes this, so the presenter
 * reports back to this fragment.
 */
public class LuckMoneyUnlockedFragment extends RxBaseFragment<ShareView, SharePresenter> implements ShareView {

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;

    @Bind(R.id.topUserInfoLayout_report)
    TopUserInfoLayout mTopUserInfoLayout;

    @Bind(R.id.lifeCodeDeltaLayout)
    LifeCodeDeltaLayout mLifeCodeDeltaLayout;
    @Bind(R.id.luckMoneySummaryLayout)
    MultiViewContentLayout mLuckMoneySummaryLayout;
    @Bind(R.id.luckMoneyDetailLayout)
    MultiViewContentLayout mLuckMoneyDetailLayout;
    @Bind(R.id.luckMoneySuggestionLayout)
    MultiViewContentLayout mLuckMoneySuggestionLayout;

    @Bind(R.id.moreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;

    LuckMoneyReportEntity reportEntity;

    /**
     * When true, recommendations are hidden instead of loaded.
     */
    boolean bought;
    String friendId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_luck_money_unlocked;
    }

    private void initScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // Uses the same scaling as the locked screen but has no footer threshold. For
                // example, 20 dp gives 200, and 30 dp gives 300, which is capped to 255.
                int dip = ScreenUtil.px2dip(activity, y);
                dip *= 10;
                dip = dip > 255 ? 255 : dip;
                if (alphaListener != null) {
                    alphaListener.onIndexChanged(dip);
                }

            }
        });
    }

    /**
     * Needs the views to be bound and the presenter to exist. A null entity leaves every section
     * empty.
     */
    private void bindData() {
        if (reportEntity != null) {

            TopInfoData topInfoData = new TopInfoData();

            topInfoData.reportId = reportEntity.getId();
            topInfoData.origin = reportEntity.getOrigin();
            topInfoData.nickname = reportEntity.getNickname();
            topInfoData.birthday = reportEntity.getBirthday();
            topInfoData.isLocked = reportEntity.getIs_locked();
            topInfoData.masterCode = reportEntity.getMaster_code();
            topInfoData.liuNianMasterCode = reportEntity.getLiu_nian_master_code();

            mTopUserInfoLayout.setData(topInfoData);

            mLifeCodeDeltaLayout.insertAndShow(reportEntity.getId(), reportEntity.getReport_title(), reportEntity.getLife_number(), reportEntity.getTriangle_des(), reportEntity.getLiu_nian_summary());
            // Each section's items are built by the presenter from entity fields and tagged with
            // the report id.
            mLuckMoneySummaryLayout.bindData(reportEntity.getId(), reportEntity.getYour_summary_title(),
                    presenter.buildFortuneItems(reportEntity.getInborn_fortune(), reportEntity.getFortune_chage(), reportEntity.getId()));

            mLuckMoneyDetailLayout.bindData(reportEntity.getId(), reportEntity.getFortune_info_title(),
                    presenter.buildFortuneListItems(reportEntity.getFortune_info(), reportEntity.getId()));

            // Passes false for link visibility in the suggestion section.
            mLuckMoneySuggestionLayout.bindDataWithLinkVisibility(reportEntity.getId(), reportEntity.getSuggestion_title(),
                    presenter.buildSuggestionItems(reportEntity.getSuggestion_leader(), reportEntity.getSuggestion(), reportEntity.getId()),
                    false);

            // Shows the about-life section, which the locked screen hides.
            mMoreHotRecommendLayout.setAboutLifeVisible(true);
            mMoreHotRecommendLayout.setFooterClickListener(footerListener);
            //只有没购买的才加载推荐报告
            if (!bought) {
                mMoreHotRecommendLayout.loadReportsByType(reportEntity.getId(), reportEntity.getArticle_id(), true, friendId, -1);
            } else {
                //隐藏推荐报告
                mMoreHotRecommendLayout.hideRecommendContent();
            }
        }
    }

    ReportIndexListener alphaListener;
    ReportCallback footerListener;

    @Override
    public void showMessage(String msg) {
        // Ignores msg and only dismisses the loading indicator that the share click started.
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ReportIndexListener) {
            alphaListener = (ReportIndexListener) activity;
        }
        if (activity instanceof ReportCallback) {
            footerListener = (ReportCallback) activity;
        }
    }

    @OnClick({R.id.btnTop, R.id.btnShare})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btnShare:
                // The loading indicator shown here is cleared by showMessage or hideLoading. The
                // request needs a non-null reportEntity.
                showLoading();
                presenter.loadShareInfo(reportEntity.getUser_report_record_id());
                break;
            case R.id.btnTop:
                scrollToTop();
                break;
        }
    }

    @Override
    public void onDestroy() {
        mMoreHotRecommendLayout.release();
        // Detaches the view from the presenter before the base class tears down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initScrollListener();
        Bundle bundle = getArguments();
        reportEntity = bundle.getParcelable("key_data");
        // A missing key reads as false, so recommendations are loaded.
        bought = bundle.getBoolean("key_bought");
        String yearNumber = bundle.getString("key_year_number");
        friendId = bundle.getString("key_friend_id");

        // Runs after binding and argument parsing, since it reads both the views and the fields.
        bindData();
        if (alphaListener != null) {
            alphaListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    /**
     * 滚动回到顶部
     */
    public void scrollToTop() {
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }


    /**
     * The parameter order differs from the locked fragment's newInstance: yearNumber comes before
     * friendId here, and because both are Strings a swap still compiles.
     */
    public static LuckMoneyUnlockedFragment newInstance(LuckMoneyReportEntity entity, boolean bought, String yearNumber, String friendId) {
        LuckMoneyUnlockedFragment fragment = new LuckMoneyUnlockedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", entity);
        bundle.putBoolean("key_bought", bought);
        bundle.putString("key_year_number", yearNumber);
        bundle.putString("key_friend_id", friendId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SharePresenter createPresenter() {
        // Gives the presenter this fragment as its view.
        return new SharePresenter(this);
    }

    /**
     * Left empty because every piece of data arrives through the arguments in onViewCreated.
     */
    @Override
    protected void loadData() {
    }


    /**
     * 显示分享信息
     */
    @Override
    public void showShareInfo(ShareInfoEntity shareInfo) {
        Bundle bundle = new Bundle();
        // The fixed codes 10 and 1002 are passed as given, and all five share channels get the
        // same 1002.
        bundle.putInt("share_type", 10);
        // Needs reportEntity to be non-null.
        bundle.putString("share_report_name", reportEntity.getReport_name());
        CommonShareDialog dialog = new CommonShareDialog();
        dialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfo);
        shareEntity.setWbShareType(1002);
        shareEntity.setWxShareType(1002);
        shareEntity.setWxCircleShareType(1002);
        shareEntity.setQqShareType(1002);
        shareEntity.setQzoneShareType(1002);

        dialog.setShareEntity(shareEntity);

        // Only success does any work. cancel and onError do nothing.
        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void cancel() {

            }

            @Override
            public void success() {
                //增加积分
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer amount) {
                        if (amount > 0 && amount <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_success_hint);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_done_hint);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_done_hint);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base class through addDisposable.
                        addDisposable(disposable);
                    }
                });
            }

            @Override
            public void onError() {

            }
        });

        // Uses the child fragment manager so the dialog is tied to this fragment, under the tag
        // "share".
        dialog.show(getChildFragmentManager(), "share");
    }
}
