/*
 * Shows a parent-child report for one friend: the friend id comes from the launching intent, the
 * presenter is asked to load the report, and the result handed to showParentChildReport is
 * rendered. Rendering fills the nav title, profile, header numbers and lead-language list, then
 * switches between a locked layout, whose unlock button opens the purchase screen, and an unlocked
 * layout with five paragraph sections and sharing. A NameHolder event from the event bus restarts
 * the load. The rendered report is kept in a field that the lock and share handlers read later.
 */
package com.seldania.pi.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.data.model.ParagraphsExclusiveEntity;
import com.seldania.pi.data.model.ParentChildReportEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.knowledge.ui.custom.KLCommendArticleView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.presenter.ReportPresenter;
import com.seldania.pi.view.ParentChildReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.pi.ui.adapter.ParentChildReportTitleAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.custom.report.PersonProfileView;
import com.seldania.pi.ui.custom.report.ReportLockButtonView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentChildReportActivity extends RxBaseActivity<ParentChildReportView, ReportPresenter>
        implements ParentChildReportView {

    @Bind(R.id.report_head_layout2)
    ReportHeadLayout reportHeadLayout;
    @Bind(R.id.my_nav)
    ReportNavLayout mReportNav;
    @Bind(R.id.person_profile_view)
    PersonProfileView mPersonProfileView;
    @Bind(R.id.rl_lead_language)
    RecyclerView rvLeadLanguage;
    @Bind(R.id.rl_locked_content)
    RecyclerView rvLockedContent;
    @Bind(R.id.lock_button_view)
    ReportLockButtonView mReportLockButtonView;
    /**
     * Created in initTitleList and given the five paragraph sections of an unlocked report.
     */
    ParentChildReportTitleAdapter titleAdapter;
    /**
     * Created in initLeadLanguageList, which has to run before setLeadLanguages is called.
     */
    ContentTextListAdapter leadLanguageAdapter;
    @Bind(R.id.customScrollView)
    CustomScrollView customScrollView;
    @Bind(R.id.report_empty_state_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.iv_back_up)
    ImageView ivBackUp;
    @Bind(R.id.tv_hint_contact)
    TextView tvReportHint;
    @Bind(R.id.layout_share)
    ConstraintLayout mShareLayout;
    @Bind(R.id.layout_page_count)
    LinearLayout mLayoutPageCount;
    @Bind(R.id.tv_about_life_number)
    TextView mTvAboutLifeNumber;
    @Bind(R.id.fl_recommend_un_locked_container)
    FrameLayout mUnLockedRecommendLayout;
    @Bind(R.id.fl_recommend_locked_container)
    FrameLayout mLockedRecommendLayout;
    /**
     * Set by showReport; onLockClick and showShareInfo read its fields, so both depend on a report
     * having been rendered first.
     */
    ParentChildReportEntity report;
    Context context;
    /**
     * A single recommendation view shared by both recommend containers; it is moved between them,
     * never duplicated.
     */
    KLCommendArticleView articleView;
    /**
     * Read from the key_friend_ID extra in onCreate and passed to every load request and to the
     * purchase data.
     */
    String friendId;
    /**
     * Set in onDestroy so a report result that arrives afterwards is ignored.
     */
    boolean destroyed;

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    private void setLeadLanguages(List<String> lines) {
        leadLanguageAdapter.setLines(lines);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity; the id
     * travels in the key_friend_ID extra that onCreate reads back.
     */
    public static void launch(Context context, String friendId) {
        Intent intent = new Intent(context, ParentChildReportActivity.class);
        intent.putExtra("key_friend_ID", friendId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Swaps the loading or error layout for the scrollable content; the individual views are
     * filled by showParentChildReport afterwards.
     */
    private void showReport(ParentChildReportEntity report) {
        this.report = report;
        mEmptyLayout.setVisibility(View.GONE);
        customScrollView.setVisibility(View.VISIBLE);
    }

    private void setNavTitle(String title) {
        mReportNav.setTitle(title);
        // The nav starts fully transparent; the scroll listener raises its alpha as the page moves
        // down.
        mReportNav.setNavBackgroundAlpha(0);
    }

    private void setContentCount(String text) {
        tvContentCount.setText(text);
    }

    @OnClick(R.id.iv_back_up)
    public void onBackUpClicked() {
        // Also called at the end of showParentChildReport, so each newly rendered report starts at
        // the top.
        customScrollView.smoothScrollTo(0, 0);
    }

    // Hides the report content and asks the presenter to load it again.
    private void showLoadingState() {
        ivBackUp.setVisibility(View.GONE);
        customScrollView.setVisibility(View.GONE);
        mShareLayout.setVisibility(View.GONE);
        mEmptyLayout.showLoading();
        // friendId must already be read from the intent, which onCreate does before calling this;
        // the content stays hidden until a report is rendered or showMessage switches to the
        // no-network state.
        presenter.loadParentChildReport("prt001", friendId);
    }

    private void initTitleList() {
        // Vertical scrolling is turned off so the list lays out all its rows and the enclosing
        // CustomScrollView does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLockedContent.setLayoutManager(layoutManager);
        rvLockedContent.setAdapter(titleAdapter = new ParentChildReportTitleAdapter());
    }

    private void initLeadLanguageList() {
        // Same non-scrolling setup as the title list, for the same reason.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeadLanguage.setLayoutManager(layoutManager);
        rvLeadLanguage.setAdapter(leadLanguageAdapter = new ContentTextListAdapter(10));
    }

    private void initListeners() {
        mReportNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onPiListClicked() {

            }
        });
        customScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // Fade in the nav background as the page scrolls down
                int scroll = ScreenUtil.px2dip(context, y) * 10;
                // The converted offset is multiplied by ten and capped at 255, the top of the
                // alpha range: 20 gives alpha 200, while 30 gives 300, which is capped, so the nav
                // is opaque from a converted offset of 26 onward.
                if (scroll > 255) {
                    scroll = 255;
                }
                mReportNav.setNavBackgroundAlpha(scroll);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Any message switches the empty layout to its no-network state, replacing the loading
        // state started by showLoadingState.
        mEmptyLayout.showNoNet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the lines below use them; the event bus registration pairs
        // with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        context = this;
        setStatusBarHeight(mReportNav.getStatusBarView());
        mReportNav.hideFriendAndPiButtons();
        mReportNav.setNavBackground(Color.parseColor("#F2BC6B"));
        mReportNav.setDarkTheme();
        mReportLockButtonView.setLockStyle(Color.parseColor("#FF9172"), R.drawable.pair_report_unlock_bg, R.drawable.shape_report_lock_button_shadow);
        initListeners();
        initLeadLanguageList();
        initTitleList();
        // The article view is built once, before any report can arrive, and reused for every
        // render.
        articleView = new KLCommendArticleView(context);
        articleView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // friendId is read before showLoadingState because that call passes it to the presenter.
        friendId = getIntent().getStringExtra("key_friend_ID");
        showLoadingState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_and_child_report;
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, the lock button's wave and the article view, marks the activity
        // destroyed, and leaves the event bus before the superclass teardown.
        presenter.release();
        mReportLockButtonView.stopWave();
        if (articleView != null) {
            articleView.release();
        }
        destroyed = true;
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void showShareInfo(ShareInfoEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 10);
        // Reads report.report_name, so this relies on a report having been rendered; the share
        // layout that triggers it is only made visible for unlocked reports.
        bundle.putString("share_report_name", report.report_name);
        CommonShareDialog commonShareDialog = new CommonShareDialog();
        commonShareDialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(entity);
        // The same share type value is applied to all five share channels.
        int shareType = 1002;
        shareEntity.setWbShareType(shareType);
        shareEntity.setWxShareType(shareType);
        shareEntity.setWxCircleShareType(shareType);
        shareEntity.setQqShareType(shareType);
        shareEntity.setQzoneShareType(shareType);
        commonShareDialog.setShareEntity(shareEntity);
        commonShareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                // After a successful share, an integer is requested from JiFenApi to decide which
                // success toast appears.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the activity through addDisposable.
                        ParentChildReportActivity.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Integer value) {
                        // Only a value from 1 to 3 shows toast_share_success_with_jifen; 0, a
                        // negative value or 4 and above show the plain success toast, as does any
                        // error below.
                        if (value > 0 && value <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.toast_share_success_with_jifen);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.toast_share_success_without_jifen);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show(App.getInstance(), R.string.toast_share_success_without_jifen);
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


        commonShareDialog.show(getSupportFragmentManager(), "share");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        showLoadingState();
    }

    @Override
    public void showParentChildReport(ParentChildReportEntity report) {
        // A result that arrives after onDestroy set destroyed is dropped, so no views of a
        // finished activity are touched.
        if (destroyed) return;
        showReport(report);
        setNavTitle(report.report_name);
        mPersonProfileView.setPersonProfile(report);
        setLeadLanguages(report.lead_languages);
        reportHeadLayout.bindNumbers(report.life_number, 6, getString(R.string.about_life_number_1));
        setContentCount(report.surplus_text_description);
        AnalyticsHelper.setPageProperty(this, "report_name", report.report_name);
        // The two blocks test is_locked == 1 and != 1, so exactly one runs: 1 gives the locked
        // layout, and any other value, such as 0 or 2, gives the unlocked one.
        if (report.is_locked == 1) {
            mReportLockButtonView.setVisibility(View.VISIBLE);
            mLayoutPageCount.setVisibility(View.VISIBLE);
            ivBackUp.setVisibility(View.GONE);
            tvReportHint.setVisibility(View.VISIBLE);
            mTvAboutLifeNumber.setVisibility(View.GONE);
            mShareLayout.setVisibility(View.GONE);
            rvLockedContent.setVisibility(View.GONE);
            // The locked layout puts 130 dip of bottom padding under the lead-language list, and
            // the unlocked block resets it to 0, so a reload that changes state does not keep the
            // old padding.
            rvLeadLanguage.setPadding(0, ScreenUtil.dip2px(this, 20.0F), 0, ScreenUtil.dip2px(this, 130.0F));

            articleView.loadArticle(report.article_id);
            // Both containers are cleared first because the shared articleView may still sit in
            // the other container from an earlier render, and Android refuses to add a view that
            // already has a parent.
            mLockedRecommendLayout.removeAllViews();
            mUnLockedRecommendLayout.removeAllViews();
            mLockedRecommendLayout.addView(articleView);
        }
        if (report.is_locked != 1) {
            mReportLockButtonView.setVisibility(View.GONE);
            mLayoutPageCount.setVisibility(View.GONE);
            ivBackUp.setVisibility(View.VISIBLE);
            tvReportHint.setVisibility(View.GONE);
            mTvAboutLifeNumber.setVisibility(View.VISIBLE);
            mShareLayout.setVisibility(View.VISIBLE);
            rvLeadLanguage.setPadding(0, ScreenUtil.dip2px(this, 20.0F), 0, 0);
            rvLockedContent.setVisibility(View.VISIBLE);
            // The adapter receives the five sections in this fixed order.
            List<ParagraphsExclusiveEntity> items = new ArrayList<>();
            items.add(report.talent);
            items.add(report.communicate);
            items.add(report.childcare);
            items.add(report.relation);
            items.add(report.writeToParents);
            titleAdapter.setItems(items);
            articleView.loadArticle(report.article_id);
            mLockedRecommendLayout.removeAllViews();
            mUnLockedRecommendLayout.removeAllViews();
            mUnLockedRecommendLayout.addView(articleView);
        }
        // Scrolls back to the top so a reloaded report is read from its start.
        onBackUpClicked();
    }

    @OnClick(R.id.lock_button_view)
    public void onLockClick() {
        // isFastDoubleClick drops a second tap in quick succession, on top of the binder's
        // debouncing listener.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("report_name", report.report_name);
        AnalyticsHelper.trackEventWithParams("unlock_btn_click", map);
        UserSimpleReportDataEntity simpleReportDataEntity = new UserSimpleReportDataEntity();
        simpleReportDataEntity.setReportId("prt001");
        simpleReportDataEntity.setBirthday(report.birthday);
        // The note wins when it is non-empty: note "x" with nickname "y" gives "x", while a null
        // or empty note falls back to "y".
        simpleReportDataEntity.setNickname(TextUtils.isEmpty(report.note) ? report.nickname : report.note);
        simpleReportDataEntity.setReportTitle(report.report_name);
        simpleReportDataEntity.setMasterCode(report.master_code);
        simpleReportDataEntity.setReportName(report.report_name);
        simpleReportDataEntity.setReportType(report.report_type);
        simpleReportDataEntity.setFriendId(friendId);
        // The report id matches the one passed to loadParentChildReport, and friendId is carried
        // over, so the purchase screen refers to the same friend's report.
        PurchaseReportActivity.start(this, simpleReportDataEntity);
    }

    @OnClick(R.id.layout_share)
    public void onShareClick() {
        // The loading indicator started here is ended by hideLoading, which calls dismissLoading;
        // the dialog itself is built in showShareInfo.
        showLoading();
        presenter.loadShareInfo();
    }
}
