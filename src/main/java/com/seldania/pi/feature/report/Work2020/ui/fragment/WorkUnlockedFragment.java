/*
 * Shows one unlocked work report. newInstance packs the entity and flags into arguments.
 * onViewCreated binds views, reads the arguments back and fills the top info bar, the life-number
 * block, the summary, the detail items and the recommendation area, building the item lists
 * through WorkReportPresenter2. Vertical scroll offsets become a value capped at 255 and go to the
 * host activity when it implements ReportIndexListener. Tapping share shows a loading state and
 * asks the presenter for share info, which returns through the ShareView callbacks and opens a
 * share dialog; a successful share then queries points to pick the toast.
 */
package com.seldania.pi.feature.report.Work2020.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LifeCodeDeltaLayout;
import com.seldania.pi.feature.report.CommonModule.layout.MultiViewContentLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.feature.report.Work2020.entity.WorkReportEntity;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.workreport.presenter.WorkReportPresenter2;
import com.seldania.pi.workreport.view.ShareView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import me.kareluo.ui.R;

public class WorkUnlockedFragment extends RxBaseFragment<ShareView, WorkReportPresenter2> implements ShareView {

    @Bind(R.id.scrollView)
    CustomScrollView              mScrollView;   //整个布局的容器，自定义滚动事件监听

    @Bind(R.id.top_user_info_layout)
    TopUserInfoLayout             mTopUserInfoLayout;  //顶部用户信息条

    @Bind(R.id.life_code_delta_layout)
    LifeCodeDeltaLayout           mLifeCodeDeltaLayout; //用户生命灵数和框根结果

    @Bind(R.id.work_luck_summary_layout)
    MultiViewContentLayout        mWorkLuckSummaryLayout;  //事业运势流年总结项

    @Bind(R.id.luck_money_detail_layout)
    MultiViewContentLayout        mLuckMoneyDetailLayout; //锦囊项

    @Bind(R.id.moreHotRecommendLayout)
    MoreHotRecommendLayout        mMoreHotRecommendLayout; //推荐阅读项

    /**
     * Both stay null unless the host activity implements the matching interface in onAttach; each
     * use of scrollListener is null-checked, while footerListener is handed on as it is.
     */
    ReportIndexListener scrollListener;  //滚动监听器
    ReportCallback      footerListener; //底部点击监听器

    WorkReportEntity reportEntity; //数据实体类
    /**
     * When true, bindReportData hides the recommendation content instead of loading it.
     */
    boolean bought; //是否已购
    /**
     * Read with getString, so it is null when the caller passed null.
     */
    String friendId; //好友的id

    /**
     * 将实体类中的数据同步到布局中
     */
    private void bindReportData() {
        // Arguments without an entity leave every section unfilled, though the views are still
        // bound and the scroll listener is still set.
        if(null != reportEntity) {
            TopInfoData infoData = new TopInfoData();
            infoData.reportId = reportEntity.getId();
            infoData.origin = reportEntity.getOrigin();
            infoData.nickname = reportEntity.getNickname();
            infoData.birthday = reportEntity.getBirthday();
            infoData.isLocked = reportEntity.getIs_locked();
            infoData.masterCode = reportEntity.getMaster_code();
            infoData.liuNianMasterCode = reportEntity.getLiu_nian_master_code();
            mTopUserInfoLayout.setData(infoData);  //将生日，绑定报告等基本信息展示出来

            //将生命灵数和框根展示出来
            mLifeCodeDeltaLayout.insertAndShow(
                    reportEntity.getId(),
                    reportEntity.getReport_title(),
                    reportEntity.getLife_number(),
                    reportEntity.getTriangle_des(),
                    reportEntity.getLiu_nian_summary()
            );

            //将事业运势的总结项展示出来
            mWorkLuckSummaryLayout.bindData(
                    reportEntity.getId(),
                    reportEntity.getYour_summary_title(),
                    presenter.buildSummaryItems(reportEntity, reportEntity.getId())
            );

            //将分析小项展示出来
            mLuckMoneyDetailLayout.bindDataWithLinkVisibility(
                    reportEntity.getId(),
                    reportEntity.getCareer_prompt_title(),
                    presenter.buildReportItems(reportEntity, reportEntity.getId()), false);

            mMoreHotRecommendLayout.setAboutLifeVisible(true);

            //设置底部点击监听
            mMoreHotRecommendLayout.setFooterClickListener(footerListener);

            //如果未已购对应的报告，则默认显示热门推荐，如果已购，则隐藏热门推荐
            if (!bought) {
                mMoreHotRecommendLayout.loadReportsByType(reportEntity.getId(), reportEntity.getArticle_id(), true, friendId, -1);
            } else {
                mMoreHotRecommendLayout.hideRecommendContent();
            }
        }
    }

    /**
     * The values go into the arguments Bundle under fixed keys that onViewCreated reads back, so
     * they survive the system re-creating the fragment instead of living only in fields.
     */
    public static WorkUnlockedFragment newInstance(WorkReportEntity reportEntity, boolean bought, String yearNum, String friendId) { //创建fragment并携带四个参数
        WorkUnlockedFragment fragment = new WorkUnlockedFragment();

        Bundle args = new Bundle();
        args.putParcelable("key_data", reportEntity);
        args.putBoolean("key_bought", bought);
        args.putString("key_year_num", yearNum);
        args.putString("key_friend_id", friendId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * The presenter gets this fragment as its ShareView, so share results arrive through
     * showShareInfo, showMessage and hideLoading.
     */
    @Override protected WorkReportPresenter2 createPresenter() {
        return new WorkReportPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_unlocked;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is checked with instanceof, so an activity that implements neither interface
        // leaves both fields null without error.
        if (activity instanceof ReportIndexListener) {
            scrollListener = (ReportIndexListener) activity;
        }
        if(activity instanceof ReportCallback) {
            footerListener = (ReportCallback) activity;
        }
    }

    /*
     * 按钮点击：获取分享信息或回到顶部
     */
    @OnClick({R.id.back_up, R.id.share_layout}) public void onBtnClick(View v) {
        // Both annotated views route here; an id outside the two cases does nothing.
        switch (v.getId()) {
            case R.id.share_layout:
                // The loading state opened here is closed in showMessage or hideLoading.
                showLoading();
                // Share info is requested by the report's user record id, not by the report id
                // used elsewhere in this class.
                presenter.loadShareInfo(reportEntity.getUser_report_record_id());
                break;
            case R.id.back_up:
                scrollToTop();
                break;
        }
    }

    /*
     * 回到顶部
     */
    public void scrollToTop() {
        // The field is null before ButterKnife binds it, so the scroll is skipped then.
        if (null != mScrollView) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // The recommendation layout and the presenter are released before the base class runs its
        // own onDestroy.
        mMoreHotRecommendLayout.release(); //销毁推荐页
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: setupScrollListener and bindReportData both use the bound
        // fields directly, and bindReportData also needs reportEntity, bought and friendId read
        // from the arguments before it runs.
        ButterKnife.bind(this, view);
        setupScrollListener(); //设置滚动监听
        Bundle bundle = getArguments();
        reportEntity = bundle.getParcelable("key_data");
        bought = bundle.getBoolean("key_bought");
        bundle.getString("key_year_num");
        friendId = bundle.getString("key_friend_id");
        bindReportData();  //同步数据
        // Like the scroll callback, this is skipped when the host does not implement
        // ReportIndexListener. Index 0 puts the host in its top state to match the scroll reset.
        if (scrollListener != null) {
            scrollListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    private void setupScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override public void onScrollChanged(View view, int x, int y, int oldX, int oldY) {
                //将纵向滚动距离换算为不超过255的值
                int increment = y;
                // Example: if px2dip turns y into 12 dp the value is 120; 30 dp gives 300, which
                // is cut to 255, so any deeper scroll reports 255.
                int dpValue = ScreenUtil.px2dip(getContext(), increment) * 10;
                if (dpValue > 255) {
                    dpValue = 255;
                }
                if (null != scrollListener) {
                    scrollListener.onIndexChanged(dpValue);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Only the loading state is dismissed; the message text is not shown.
        dismissLoading();
    }

    @Override public void showShareInfo(ShareInfoEntity shareInfo) {
        Bundle args = new Bundle();
        // share_type and the report name go to the dialog as arguments, and the entity below sets
        // the same type code for each of the five share channels.
        args.putInt("share_type", 10);
        args.putString("share_report_name", reportEntity.getReport_name());
        CommonShareDialog fragment = new CommonShareDialog();
        fragment.setArguments(args);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfo);
        shareEntity.setWbShareType(1002);
        shareEntity.setWxShareType(1002);
        shareEntity.setWxCircleShareType(1002);
        shareEntity.setQqShareType(1002);
        shareEntity.setQzoneShareType(1002);
        fragment.setShareEntity(shareEntity);
        // Only success does any work; cancel and onError return without side effects.
        fragment.setClickCallback(new ShareAdapter() {
            @Override public void cancel() {
            }

            @Override public void onError() {

            }


            @Override public void success() {
                // After a successful share the points count is fetched, and its subscription is
                // registered through addDisposable from the base fragment.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_done);
                    }

                    @Override public void onNext(Integer count) {
                        // Example: a count of 1, 2 or 3 shows the points toast; 0, a negative
                        // count, or 4 and above shows the plain one, as does a failed request.
                        if (count > 0 && count <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_done_with_points);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_done);
                        }
                    }
                });
            }

            // The dialog already received its entity through setShareEntity above, so this
            // callback returns none.
            @Override public ShareEntity getShareEntity() {
                return null;
            }
        });
        // Using the child fragment manager ties the dialog to this fragment rather than to the
        // activity.
        fragment.show(getChildFragmentManager(), "share");
    }
}
