/*
 * Shows the screen where two people are chosen for a paired report of the type given by
 * "key_type", then opens the result screen for them. onCreate reads the two optional people and
 * the type from the intent, derives guideKey, styles the views, and asks the presenter for the
 * guide, which is displayed through showGuide. The person slots are filled from the intent and
 * from FriendRef events after the friend picker, and are kept current by FriendIndex and
 * ProfileChangedEvent events. selectedIndex tells the FriendRef handler which slot the picker was
 * opened for, and event-bus registration lasts from onCreate to onDestroy.
 */
package com.seldania.pi.feature.report.DoublePerson.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.ProfileChangedEvent;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.report.doubleperson.presenter.DoubleReportGuidePresenter;
import com.seldania.pi.module.report.doubleperson.view.DoubleReportGuideView;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.DoublePerson.entity.DoubleReportLeaderGuide;
import com.seldania.pi.feature.report.DoublePerson.ui.layout.SelectLeaderLanguageLayout;
import com.seldania.pi.feature.report.DoublePerson.ui.layout.SelectPersonLayout;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.EditProfileActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.report.DoubleReportResultActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoublePersonSelectActivity extends RxBaseActivity<DoubleReportGuideView, DoubleReportGuidePresenter> implements DoubleReportGuideView {

    @Bind(R.id.top_scroll_view)
    CustomScrollView mScrollView;

    @Bind(R.id.ll_main_layout)
    LinearLayout mMainLayout;

    @Bind(R.id.nv_report_nav_layout)
    ReportNavLayout mReportNavLayout;

    @Bind(R.id.sl_report_leader_language)
    SelectLeaderLanguageLayout mLeaderLanguageLayout;

    @Bind(R.id.rl_report_grid)
    ReportGridLayout mReportGridLayout;

    @Bind(R.id.tv_choose_title)
    TextView mTvChooseTitle;

    @Bind(R.id.sp_select_first_person)
    SelectPersonLayout mFirstPersonLayout;

    @Bind(R.id.sp_select_second_person)
    SelectPersonLayout mSecondPersonLayout;

    @Bind(R.id.el_report_grid_empty)
    EmptyLayout mEmptyLayout;

    /**
     * Key for both the guide and the result screen, built once in onCreate as the type plus "001";
     * e.g. "rml" becomes "rml001".
     */
    String guideKey;

    /**
     * People in the first and second slot; either may be null until picked, and starting the
     * report needs both.
     */
    private FriendEntity firstPerson;
    private FriendEntity secondPerson;
    /**
     * Slot the picker or editor was last opened for: 0 for the first person, 1 for the second. It
     * is set before each launch and read by the FriendRef handler.
     */
    private int selectedIndex = 0;
    /**
     * Report type from the intent. refreshViews calls equals and switch on it, so it must not be
     * null, and only "rml" and "rms" get a colour scheme and title.
     */
    private String personType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_report_select_person;
    }

    @Override
    protected DoubleReportGuidePresenter createPresenter() {
        return new DoubleReportGuidePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before anything touches them. The intent is read before refreshViews,
        // which needs both personType and guideKey.
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        setStatusBarHeight(mReportNavLayout.getStatusBarView());

        firstPerson = getIntent().getParcelableExtra("key_first_people");
        secondPerson = getIntent().getParcelableExtra("key_second_people");
        personType = getIntent().getStringExtra("key_type");

        guideKey = personType + "001";

        setListeners();
        refreshViews();
        presenter.loadGuide(guideKey);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate; without it the bus would keep
        // holding this destroyed activity and delivering events to it.
        EventBusHelper.unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(FriendIndex event) {
        FriendEntity entity = event.getFriend();
        if (firstPerson != null && entity.getId().equals(firstPerson.getId())) {
            firstPerson.setAvatar(entity.getAvatar());
            firstPerson.setSex(entity.getSex());
            firstPerson.setName(entity.getName());
            firstPerson.setNote(entity.getNote());
            firstPerson.setBirthday(entity.getBirthday());
            firstPerson.setMaster_code(entity.getMaster_code());
            firstPerson.setMaster_code_description(entity.getMaster_code_description());
            firstPerson.setMatch_value(entity.getMatch_value());
            firstPerson.setRelationship_type(entity.getRelationship_type());
            mFirstPersonLayout.setPersonData(firstPerson);
        }

        if (secondPerson != null && entity.getId().equals(secondPerson.getId())) {
            secondPerson.setAvatar(entity.getAvatar());
            secondPerson.setSex(entity.getSex());
            secondPerson.setName(entity.getName());
            secondPerson.setNote(entity.getNote());
            secondPerson.setBirthday(entity.getBirthday());
            secondPerson.setMaster_code(entity.getMaster_code());
            secondPerson.setMaster_code_description(entity.getMaster_code_description());
            secondPerson.setMatch_value(entity.getMatch_value());
            secondPerson.setRelationship_type(entity.getRelationship_type());
            mSecondPersonLayout.setPersonData(secondPerson);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(FriendRef event) {
        if (selectedIndex == 0) {
            firstPerson = event.getFriend();
            mFirstPersonLayout.setPersonData(firstPerson);
        } else {
            secondPerson = event.getFriend();
            mSecondPersonLayout.setPersonData(secondPerson);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(ProfileChangedEvent event) {
        if (null != firstPerson && firstPerson.getId().equals(UserSession.getInstance().getSelf().getUid())) {
            firstPerson.setAvatar(UserSession.getInstance().getSelf().getAvatar());
            firstPerson.setSex(UserSession.getInstance().getSelf().getSex());
            firstPerson.setName(UserSession.getInstance().getNickname());
            firstPerson.setBirthday(UserSession.getInstance().getSelf().getBirthday());
            firstPerson.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
            firstPerson.setMaster_code_description(UserSession.getInstance().getSelf().getMaster_code_description());
            mFirstPersonLayout.setPersonData(firstPerson);
        }
        if (null != secondPerson && secondPerson.getId().equals(UserSession.getInstance().getSelf().getUid())) {
            secondPerson.setAvatar(UserSession.getInstance().getSelf().getAvatar());
            secondPerson.setSex(UserSession.getInstance().getSelf().getSex());
            secondPerson.setName(UserSession.getInstance().getNickname());
            secondPerson.setBirthday(UserSession.getInstance().getSelf().getBirthday());
            secondPerson.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
            secondPerson.setMaster_code_description(UserSession.getInstance().getSelf().getMaster_code_description());
            mSecondPersonLayout.setPersonData(secondPerson);
        }
    }

    private void setListeners() {

        // Retry shows the loading state and requests the guide again with the same key that
        // guideKey holds.
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.showLoading();
                presenter.loadGuide(personType + "001");
            }
        });

        mReportNavLayout.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onPiListClicked() {

            }
        });

        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // The nav bar fades in as the page scrolls: alpha is ten times the scroll offset
                // in dp, clamped to 255. E.g. 12 dp gives 120, while 26 dp gives 260, which is
                // clamped to 255 and so fully opaque.
                int alpha = ScreenUtil.px2dip(activity, y) * 10;
                if (alpha > 255) {
                    alpha = 255;
                }
                mReportNavLayout.setNavBackgroundAlpha(alpha);
            }
        });

        // Each slot's listener records its index before acting, so a later FriendRef lands in the
        // slot the user acted on. A profile tap opens the editor for that person, and a change
        // request reopens the picker.
        mFirstPersonLayout.setListener(new SelectPersonLayout.PersonActionListener() {
            @Override
            public void onProfileSelected() {
                selectedIndex = 0;
                editFriend(firstPerson);
            }

            @Override
            public void onChangeRequested() {
                selectFirstPerson();
            }
        });

        mSecondPersonLayout.setListener(new SelectPersonLayout.PersonActionListener() {
            @Override
            public void onProfileSelected() {
                selectedIndex = 1;
                editFriend(secondPerson);
            }

            @Override
            public void onChangeRequested() {
                selectSecondPerson();
            }
        });
    }

    /**
     * Both slots launch the same picker with the same value, so selectedIndex is the only thing
     * that tells the result which slot it is for.
     */
    private void selectFirstPerson() {
        selectedIndex = 0;
        MyPaiFriendActivity.start(this, 105);
    }

    private void selectSecondPerson() {
        selectedIndex = 1;
        MyPaiFriendActivity.start(this, 105);
    }

    @OnClick({R.id.tv_start_report, R.id.sp_select_first_person, R.id.sp_select_second_person})
    public void onBtnClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_start_report: {
                // The report needs both people; otherwise a centred toast asks the user to pick
                // two. The result screen gets the guide key, both ids, null and the type.
                if (firstPerson == null || secondPerson == null) {
                    ToastUtil.showCenter(this, "请选择两个人");
                } else {
                    DoubleReportResultActivity.start(this, guideKey, firstPerson.getId(), secondPerson.getId(), null,personType);
                }
                break;
            }

            case R.id.sp_select_first_person: {
                if (firstPerson == null) {
                    selectFirstPerson();
                }
                break;
            }

            case R.id.sp_select_second_person: {
                if (secondPerson == null) {
                    selectSecondPerson();
                }
                break;
            }
        }
    }

    /**
     * Applies type-dependent styling. Both slots get red corners for "rml" and blue corners
     * otherwise; nav colour, page background, title text and nav style are set only for "rml" or
     * "rms", so any other type keeps the layout defaults. People passed in the intent are shown
     * here.
     */
    private void refreshViews() {
        mReportNavLayout.hidePiButtons();
        mLeaderLanguageLayout.setStyle(guideKey);
        mFirstPersonLayout.setContainerBackground(personType.equals("rml") ? R.drawable.bg_red_square_corner : R.drawable.bg_blue_square_corner);
        mSecondPersonLayout.setContainerBackground(personType.equals("rml") ? R.drawable.bg_red_square_corner : R.drawable.bg_blue_square_corner);

        if (firstPerson != null) {
            mFirstPersonLayout.setPersonData(firstPerson);
        }

        if (secondPerson != null) {
            mSecondPersonLayout.setPersonData(secondPerson);
        }

        switch (personType) {
            case "rml": {
                mReportNavLayout.setNavBackground(Color.parseColor("#fec1d6"));
                mMainLayout.setBackgroundResource(R.drawable.bg_report_title_red);
                mTvChooseTitle.setText("添加生日，立即获取恋人相处指南");
                mReportNavLayout.setNavStyle(1);
                break;
            }
            case "rms": {
                mReportNavLayout.setNavBackground(Color.parseColor("#a5b0ff"));
                mMainLayout.setBackgroundResource(R.drawable.bg_report_title_blue);
                mTvChooseTitle.setText("添加生日，立即获取夫妻关系读心报告");
                mReportNavLayout.setNavStyle(2);
                break;
            }
        }
    }

    /**
     * Callers pass the two people, either of which may be null, and the type, which must be
     * non-null because refreshViews switches on it.
     */
    public static void start(Context context, FriendEntity firstPerson, FriendEntity secondPerson, String type) {
        Intent intent = new Intent(context, DoublePersonSelectActivity.class);
        intent.putExtra("key_first_people", firstPerson);
        intent.putExtra("key_second_people", secondPerson);
        intent.putExtra("key_type", type);
        // FLAG_ACTIVITY_NEW_TASK allows the given context to be one that is not an Activity, such
        // as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Chooses the edit screen: the current user's own entry opens profile editing, and other
     * friends open the friend editor with 2 when getOrigin() is 2 and with 1 otherwise.
     * friendEntity must be non-null.
     */
    private void editFriend(FriendEntity friendEntity) {

        if (friendEntity.getId().equals(UserSession.getInstance().getSelf().getUid())) {
            EditProfileActivity.start(this);
        } else if (friendEntity.getOrigin() == 2) {
            EditPiFriendActivity.start(new WeakReference<Activity>(this), friendEntity, 2);
        } else {
            EditPiFriendActivity.start(new WeakReference<Activity>(this), friendEntity, 1);
        }
    }

    @Override
    public void showGuide(DoubleReportLeaderGuide leaderGuide) {
        mEmptyLayout.hide();
        mScrollView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mScrollView, View.VISIBLE);
        mReportNavLayout.setNavBackgroundAlpha(0);
        mReportNavLayout.setTitle(leaderGuide.report_name);
        mLeaderLanguageLayout.setLeaderNames(leaderGuide.report_about, leaderGuide.report_source);
        mReportGridLayout.setReportData(leaderGuide.unlock_prompt, leaderGuide.report_overview, guideKey);
    }
}
