/*
 * Shows an unlocked love report that is passed in as a Parcelable argument. newInstance packs the
 * entity and flags into the arguments. onViewCreated binds the views, reads the arguments, builds
 * two non-scrolling lists inside one scroll view, and fills the header, profile, lead lines, four
 * paragraphs and the recommendation block. Scroll distance is sent to the host activity as a value
 * capped at 255. Sharing runs from a click through presenter.loadShareInfo to showShareInfo, which
 * opens a share dialog, and a successful share then requests points.
 */
package com.seldania.pi.feature.report.ExclusiveLove.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.data.model.EmotionExclusiveReportEntity;
import com.seldania.pi.data.model.ParagraphsExclusiveEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.report.emotion.presenter.ShareInfoPresenter;
import com.seldania.pi.report.emotion.view.ShareInfoView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.pi.ui.adapter.EmoExclusiveReportContentAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.custom.report.PersonProfileView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.R;

/**
 * Acts as the ShareInfoView for its own presenter, so the presenter's results arrive in
 * showShareInfo, hideLoading and showMessage.
 */
public class ExclusiveLoveUnlockedFragment extends RxBaseFragment<ShareInfoView, ShareInfoPresenter> implements ShareInfoView {

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.report_head_layout)
    ReportHeadLayout reportHeadLayout;
    @Bind(R.id.person_profile_view)
    PersonProfileView mPersonProfileView;
    @Bind(R.id.rv_lead_language)
    RecyclerView rvLeadLanguage;
    @Bind(R.id.rv_locked_content)
    RecyclerView rvLockedContent;
    @Bind(R.id.moreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;

    /**
     * Both adapters are created in the init methods and must exist before the bind methods fill
     * them.
     */
    ContentTextListAdapter leadLanguageAdapter;
    EmoExclusiveReportContentAdapter lockedContentAdapter;

    LinearLayoutManager lockedLayoutManager;
    LinearLayoutManager leadLayoutManager;

    /**
     * Both listeners come from the host activity in onAttach and stay null when the activity does
     * not implement the matching interface.
     */
    ReportIndexListener scrollAlphaListener;
    ReportCallback footerListener;

    /**
     * These three fields are filled from the arguments in onViewCreated; the share flow and the
     * recommendation block read them later.
     */
    EmotionExclusiveReportEntity reportEntity;
    String friendId;
    boolean fromBought;

    /**
     * The layout manager refuses vertical scrolling, so the RecyclerView lays out all its rows and
     * the outer CustomScrollView does all the scrolling.
     */
    private void initLeadLanguage() {
        leadLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        leadLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeadLanguage.setLayoutManager(leadLayoutManager);
        leadLanguageAdapter = new ContentTextListAdapter(8);
        rvLeadLanguage.setAdapter(leadLanguageAdapter);
    }

    /**
     * Uses the same non-scrolling setup as the lead list, so the paragraphs also scroll with the
     * page.
     */
    private void initLockedContent() {
        lockedLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lockedLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLockedContent.setLayoutManager(lockedLayoutManager);
        lockedContentAdapter = new EmoExclusiveReportContentAdapter();
        rvLockedContent.setAdapter(lockedContentAdapter);
    }

    /**
     * When the report was opened from a purchase, recommendations are hidden rather than loaded.
     * Otherwise they are loaded with the article id and friend id from the arguments. The footer
     * listener is passed even when it is null.
     */
    private void loadRecommend(String articleId) {
        mMoreHotRecommendLayout.setAboutLifeVisible(true);
        mMoreHotRecommendLayout.setFooterClickListener(footerListener);
        if (!fromBought)
            mMoreHotRecommendLayout.loadReportsWithFlag("pde001", true, articleId, true, friendId, -1);
        else mMoreHotRecommendLayout.hideRecommendContent();
    }

    private void bindLeadLanguages() {
        leadLanguageAdapter.setLines(reportEntity.getLead_languages());
    }

    /**
     * The scroll view takes focus before the listener is attached.
     */
    private void initScrollListener() {
        mScrollView.requestFocus();
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // value passed to the host grows with the scroll distance, capped at 255
                int scrollY = ScreenUtil.px2dip(activity, y) * 10;
                // For example, when px2dip gives 20 dp the value is 200; at 30 dp it would be 300
                // and is cut to 255.
                if (scrollY > 255) scrollY = 255;
                ReportIndexListener listener = scrollAlphaListener;
                if (listener != null) {
                    listener.onIndexChanged(scrollY);
                }
            }
        });
    }

    /**
     * The lead list gets 20 dp of top padding and the locked list is made visible before it is
     * filled.
     */
    private void bindLockedContent() {
        rvLeadLanguage.setPadding(0, ScreenUtil.dip2px(activity, 20), 0, 0);
        rvLockedContent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rvLockedContent, View.VISIBLE);
        // The paragraphs are always shown in this fixed order: performance, meet love, ideal
        // condition, suggestion.
        List<ParagraphsExclusiveEntity> paragraphs = new ArrayList<ParagraphsExclusiveEntity>();
        paragraphs.add(reportEntity.getPerformance());
        paragraphs.add(reportEntity.getMeet_love());
        paragraphs.add(reportEntity.getIdeal_condition());
        paragraphs.add(reportEntity.getSuggestion());
        lockedContentAdapter.setData(paragraphs);
    }

    private void bindPersonProfile() {
        mPersonProfileView.setPersonProfile(reportEntity);
    }

    private void bindReportHead() {
        reportHeadLayout.bindNumbers(reportEntity.getLife_number(), 4, getString(R.string.report_head_life_number));
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Guarded because the back-up click or the host can call this while the scroll view is not
     * bound.
     */
    public void scrollToTop() {
        if (mScrollView != null)
            mScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Only ends the loading state; the message text is not shown.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
    }

    /**
     * Uses the older onAttach(Activity) form and casts the activity to each callback interface
     * only after an instanceof check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ReportIndexListener)
            scrollAlphaListener = (ReportIndexListener) activity;
        if (activity instanceof ReportCallback)
            footerListener = (ReportCallback) activity;
    }

    /**
     * On the share branch, reportEntity must already be set by onViewCreated, because its record
     * id is sent to the presenter.
     */
    @OnClick({R.id.back_up, R.id.share_layout})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back_up:
                scrollToTop();
                break;
            case R.id.share_layout:
                showLoading();
                presenter.loadShareInfo(reportEntity.getUser_report_record_id());
                break;
        }
    }

    /**
     * The presenter and the recommendation layout are released before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        presenter.destroy();
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    /**
     * Left empty because all report data comes from the arguments set in newInstance.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exclusive_love_unlocked;
    }

    /**
     * Views are bound first because every later step touches them. Both list setups run before the
     * bind methods that fill their adapters. getArguments() must hold the keys written by
     * newInstance.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initScrollListener();
        Bundle bundle = getArguments();
        reportEntity = bundle.getParcelable("key_data");
        bundle.getString("key_report_id");
        fromBought = bundle.getBoolean("key_from_bought");
        friendId = bundle.getString("key_friend_id");
        initLeadLanguage();
        initLockedContent();
        bindReportHead();
        bindPersonProfile();
        bindLeadLanguages();
        bindLockedContent();
        loadRecommend(reportEntity.getArticle_id());
        // The host's scroll value starts at 0. The listener is null unless the host implements
        // ReportIndexListener, so it is checked here.
        if (scrollAlphaListener != null)
            scrollAlphaListener.onIndexChanged(0);
        scrollToTop();
    }

    /**
     * Stores the entity, report id, purchase flag and friend id under the keys that onViewCreated
     * reads back.
     */
    public static ExclusiveLoveUnlockedFragment newInstance(EmotionExclusiveReportEntity reportEntity, boolean fromBought, String report_id, String friend_id) {
        ExclusiveLoveUnlockedFragment fragment = new ExclusiveLoveUnlockedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", reportEntity);
        bundle.putString("key_report_id", report_id);
        bundle.putBoolean("key_from_bought", fromBought);
        bundle.putString("key_friend_id", friend_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ShareInfoPresenter createPresenter() {
        return new ShareInfoPresenter(this);
    }

    /**
     * Opens the share dialog with the report name and the share info returned by the presenter.
     * Every share channel is set to the same share type.
     */
    @Override
    public void showShareInfo(final ShareInfoEntity shareInfo) {
        Bundle config = new Bundle();
        config.putInt("share_type", 10);
        config.putString("share_report_name", reportEntity.getReport_name());
        CommonShareDialog dialog = new CommonShareDialog();
        dialog.setArguments(config);
        ShareEntity entity = new ShareEntity();
        entity.setShareInfo(shareInfo);
        entity.setWbShareType(1002);
        entity.setWxShareType(1002);
        entity.setWxCircleShareType(1002);
        entity.setQqShareType(1002);
        entity.setQzoneShareType(1002);
        dialog.setShareEntity(entity);
        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                // After a successful share, fetchIntegerByType with type 7 is sent. A result of 1 to 3 shows
                // one toast; any other value, or an error, shows the other. The subscription is
                // handed to the fragment through addDisposable.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer v) {
                        if (v > 0 && v <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_done_with_points);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_done);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_done);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        ExclusiveLoveUnlockedFragment.this.addDisposable(disposable);
                    }
                });
            }

            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void onError() {
            }

            @Override
            public void cancel() {
            }
        });
        // Uses the child fragment manager, so the dialog is managed by this fragment rather than
        // by the activity.
        dialog.show(getChildFragmentManager(), "share");
    }
}
