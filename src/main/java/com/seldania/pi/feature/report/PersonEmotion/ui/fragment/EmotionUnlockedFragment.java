/*
 * Shows an unlocked emotion report. newInstance packs the report entity and flags into arguments.
 * onViewCreated binds the views, reads those arguments, and fills the header, lead-language list,
 * four content sections and recommendation footer from the entity. Scroll distance becomes a
 * capped value passed to the host activity when it implements ReportIndexListener. The share
 * button asks the presenter for share info, which comes back through showShareInfo to open a share
 * dialog; after a successful share, the fragment queries points and shows a toast.
 */
package com.seldania.pi.feature.report.PersonEmotion.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.app.App;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.data.model.EmotionReportEntity;
import com.seldania.pi.data.model.ParagraphsEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.feature.report.emotion.presenter.ShareInfoPresenter;
import com.seldania.pi.feature.report.emotion.view.ShareInfoView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.pi.ui.adapter.EmotionReportContentAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.R;

/**
 * 已解锁页
 */

public class EmotionUnlockedFragment extends RxBaseFragment<ShareInfoView, ShareInfoPresenter> implements ShareInfoView {

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.report_head_layout)
    ReportHeadLayout reportHeadLayout;
    @Bind(R.id.tv_nickname2)
    TextView tvNickname2;
    @Bind(R.id.tv_report_name2)
    TextView tvReportName2;
    @Bind(R.id.iv_link)
    ImageView ivLink;
    @Bind(R.id.tv_fleet_time)
    TextView tvFleetTime;

    @Bind(R.id.rv_lead_language)
    RecyclerView rvLeadLanguage;
    @Bind(R.id.rv_locked_content)
    RecyclerView rvLockedContent;
    @Bind(R.id.more_hot_recommend_layout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    /**
     * Set only in onAttach, and only when the host activity implements the interface; otherwise it
     * stays null, so every use is null-checked.
     */
    ReportIndexListener reportScrollListener;
    /**
     * Also set only in onAttach when the host implements ReportCallback; it is passed on to the
     * recommendation layout even when it is null.
     */
    ReportCallback footerClickListener;
    EmotionReportEntity reportEntity;

    ContentTextListAdapter leadLanguageAdapter;
    EmotionReportContentAdapter lockedContentAdapter;
    LinearLayoutManager leadLanguageLayoutManager;
    LinearLayoutManager lockedContentLayoutManager;

    /**
     * When true, the recommendation list is hidden instead of loaded.
     */
    boolean fromBought;
    String friendId;

    /**
     * 实例化对象
     */
    public static EmotionUnlockedFragment newInstance(EmotionReportEntity entity, boolean fromBought, String entityId, String friendId) {
        // The bundle keys written here must match the ones onViewCreated reads back.
        EmotionUnlockedFragment fragment = new EmotionUnlockedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", entity);
        bundle.putString("key_report_id", entityId);
        bundle.putBoolean("key_from_bought", fromBought);
        bundle.putString("key_friend_id", friendId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emotion_unlocked;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initScrollListener and the bind methods below, since all of
        // them dereference view fields.
        ButterKnife.bind(this, view);



        initScrollListener();

        Bundle arguments = getArguments();
        // reportEntity must not be null, because every bind step below dereferences it.
        reportEntity = arguments.getParcelable("key_data");
        arguments.getString("key_report_id");
        fromBought = arguments.getBoolean("key_from_bought");
        friendId = arguments.getString("key_friend_id");
        // Creates the adapters, so it has to run before bindLeadLanguages and bindParagraphs,
        // which call methods on them.
        initRecyclerViews();

        bindReportHead();


        // 内容页
        bindHeadInfo();
        bindLeadLanguages();
        bindParagraphs();
        loadRecommendations(reportEntity.getArticle_id());
        // Starts the index at 0. onAttach is the only place this field is set, so it is null
        // unless the host activity implements ReportIndexListener.
        if (reportScrollListener != null) {
            reportScrollListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    /**
     * 初始化滚动监听
     */
    private void initScrollListener() {
        mScrollView.requestFocus();
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View view, int x, int y, int oldx, int oldy) {
                // Converts the vertical scroll offset to dip and scales it by 10, capped at 255.
                // For example, if px2dip returns 12, i is 120; if it returns 30, i is 300 and is
                // capped to 255.
                int dip = ScreenUtil.px2dip(activity, y);
                int i = dip * 10;
                if (i > 255) {
                    i = 255;
                }
                if (reportScrollListener != null) {
                    reportScrollListener.onIndexChanged(i);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, so it no longer calls back into this
        // view. The recommendation layout is also released here.
        presenter.detachView();
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    /**
     * 顶部按钮点击事件
     */
    @OnClick({R.id.btn_top, R.id.btn_share})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            //分享报告
            case R.id.btn_share:
                // The loading indicator is dismissed through showMessage or hideLoading, which are
                // the view callbacks the presenter can use.
                showLoading();
                // The request is keyed by the user report record id; the result arrives
                // asynchronously in showShareInfo.
                presenter.loadShareInfo(reportEntity.getUser_report_record_id());
                break;
            case R.id.btn_top:
                scrollToTop();
                break;
        }
    }

    public void scrollToTop() {

        // mScrollView is null when this runs before the views are bound.
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }


    @Override
    public void showMessage(String message) {
        // The message text is not displayed; this call only dismisses the loading indicator.
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Both casts are guarded, so a host that implements neither interface leaves both
        // listeners null.
        if (context instanceof ReportIndexListener) {
            reportScrollListener = (ReportIndexListener) context;
        }
        if (context instanceof ReportCallback) {
            footerClickListener = (ReportCallback) context;
        }
    }


    /**
     * 初始化结论列表，洞察列表
     */
    private void initRecyclerViews() {
        // 引语
        leadLanguageAdapter = new ContentTextListAdapter(8);
        // Vertical scrolling is turned off so the list lays out all its rows and moves with the
        // enclosing scroll view instead of scrolling on its own.
        leadLanguageLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        leadLanguageLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeadLanguage.setLayoutManager(leadLanguageLayoutManager);

        rvLeadLanguage.setAdapter(leadLanguageAdapter);

        // 洞察
        lockedContentAdapter = new EmotionReportContentAdapter();
        // Configured the same way as the lead-language list so the content sections scroll
        // together with the page.
        lockedContentLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        lockedContentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLockedContent.setLayoutManager(lockedContentLayoutManager);
        rvLockedContent.setAdapter(lockedContentAdapter);
    }


    /**
     * 绑定引语数据
     */
    private void bindLeadLanguages() {
        leadLanguageAdapter.setLines(reportEntity.getLead_languages());
        rvLeadLanguage.setPadding(0, 0, 0, 0);

    }

    /**
     * 绑定洞察数据
     */
    private void bindParagraphs() {

        // Four sections in a fixed order: emotion feature, love sense, emotion model and most
        // suitable. The adapter shows them in the order they are added.
        List<ParagraphsEntity> lockedList = new ArrayList<>();
        lockedList.add(reportEntity.getEmotion_feature());
        lockedList.add(reportEntity.getLove_sense());
        lockedList.add(reportEntity.getEmotion_model());
        lockedList.add(reportEntity.getMost_suitable());
        lockedContentAdapter.setData(lockedList);


    }

    /**
     * 加载并绑定关联报告
     */
    private void loadRecommendations(String articleId) {

        // The footer listener can be null when the host activity does not implement
        // ReportCallback.
        mMoreHotRecommendLayout.setAboutLifeVisible(true);
        mMoreHotRecommendLayout.setFooterClickListener(footerClickListener);
        if (!fromBought) {
            // Recommendations are fetched only when the report was not opened from a purchase;
            // passing articleId and friendId lets the layout key the request to this report.
            mMoreHotRecommendLayout.loadReportsWithFlag("pea001", true, articleId, true, friendId, -1);
        } else {
            mMoreHotRecommendLayout.hideRecommendContent();
        }

    }

    private void bindHeadInfo() {
        tvNickname2.setText(reportEntity.getNickname());
        // tvReportName2 shows the entity's birthday.
        tvReportName2.setText(reportEntity.getBirthday());
        // The fleet_time string gets the master code, converted to text, as its format argument.
        tvFleetTime.setText(String.format(getString(R.string.fleet_time), String.valueOf(reportEntity.getMaster_code())));
        // origin 2: report opened from a fleet
        if (reportEntity.getOrigin() == 2) {
            // Origin 2 hides the report-name line and link icon and shows the fleet time instead.
            // The other branch shows the name and icon and leaves tvFleetTime's visibility
            // unchanged. VdsAgent is told of each visibility change made to the text views.
            tvReportName2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvReportName2, View.GONE);
            ivLink.setVisibility(View.GONE);

            tvFleetTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvFleetTime, View.VISIBLE);
        } else {
            tvReportName2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvReportName2, View.VISIBLE);
            ivLink.setVisibility(View.VISIBLE);
        }


    }

    private void bindReportHead() {
        // Passes the life number and the emotion report title to the header, with 4 as the second
        // argument.
        reportHeadLayout.bindNumbers(reportEntity.getLife_number(), 4, getString(R.string.title_emotion_report));
    }


    @Override
    public void showShareInfo(ShareInfoEntity shareInfo) {
        Bundle args = new Bundle();
        // The dialog reads the share type and report name from these arguments.
        args.putInt("share_type", 10);
        args.putString("share_report_name", reportEntity.getReport_name());
        CommonShareDialog dialog = new CommonShareDialog();
        dialog.setArguments(args);

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfo);
        // All five share channels get the same share type value.
        shareEntity.setWbShareType(1002);
        shareEntity.setWxShareType(1002);
        shareEntity.setWxCircleShareType(1002);
        shareEntity.setQqShareType(1002);
        shareEntity.setQzoneShareType(1002);

        dialog.setShareEntity(shareEntity);

        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public void onError() {

            }

            @Override
            public void success() {

                // Runs only after a share succeeds; the response decides which toast appears.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the fragment lets it be disposed
                        // together with the fragment's other subscriptions.
                        EmotionUnlockedFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // A result from 1 to 3 shows the points-earned toast. Any other value,
                        // including 0 or a negative number, shows the plain share prompt, and so
                        // does a failed request.
                        if (integer > 0 && integer <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_get_points);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_it_with_your_friends);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_it_with_your_friends);
                    }
                });
            }

            @Override
            public void cancel() {

            }

            @Override
            public ShareEntity getShareEntity() {
                return null;
            }
        });
        // Using the child fragment manager ties the dialog to this fragment rather than to the
        // activity.
        dialog.show(getChildFragmentManager(), "share");
    }

    @Override
    protected ShareInfoPresenter createPresenter() {
        // The presenter receives this fragment as its view, so its results come back through
        // showShareInfo, showMessage and hideLoading.
        return new ShareInfoPresenter(this);
    }


}
