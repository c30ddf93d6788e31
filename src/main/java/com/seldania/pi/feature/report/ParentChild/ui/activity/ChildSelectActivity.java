/*
 * Screen where the user picks a child, held as a FriendEntity, before opening a parent-child
 * report. On creation it binds views, registers with EventBus, styles the layouts and asks the
 * presenter to load guide data for the code "prt001". On success showLeaderGuide fills the page;
 * on failure showMessage switches to a no-network view whose retry reloads. The selected child
 * lives in childEntity: FriendRef events replace it and FriendIndex events refresh it in place.
 * onBtnClick uses it to open the parent-child report, to show an age warning that leads to a
 * character report, or to prompt for adding a child.
 */
package com.seldania.pi.feature.report.ParentChild.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.feature.report.DoublePerson.guide.presenter.DoubleReportGuidePresenter;
import com.seldania.pi.feature.report.DoublePerson.guide.view.DoubleReportGuideView;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.PaternityAgePopup;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.DoublePerson.entity.DoubleReportLeaderGuide;
import com.seldania.pi.feature.report.DoublePerson.ui.layout.SelectLeaderLanguageLayout;
import com.seldania.pi.feature.report.DoublePerson.ui.layout.SelectPersonLayout;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.report.ParentChildReportActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildSelectActivity extends RxBaseActivity<DoubleReportGuideView, DoubleReportGuidePresenter>
        implements DoubleReportGuideView {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start work from a non-activity Context, such as an
     * application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChildSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Bind(R.id.scroll_view)
    CustomScrollView mScrollView;
    @Bind(R.id.report_nav_layout)
    ReportNavLayout mReportNavLayout;
    @Bind(R.id.leader_language_layout)
    SelectLeaderLanguageLayout mLeaderLanguageLayout;
    @Bind(R.id.report_grid_layout)
    ReportGridLayout mReportGridLayout;
    @Bind(R.id.first_person_layout)
    SelectPersonLayout mFirstPersonLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.tv_child_title)
    TextView mTvChooseTitle;
    /**
     * Currently selected child. It stays null until a FriendRef event delivers one, and onBtnClick
     * checks it before reading birthday or id.
     */
    FriendEntity childEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_child;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because every call below dereferences the bound view fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the two @Subscribe handlers receive events
        // only while the activity exists.
        EventBusHelper.register(this);
        setStatusBarHeight(mReportNavLayout.getStatusBarView());
        setListeners();
        initLayouts();
        // Listeners are already set by this point, so a failure reported through showMessage can
        // be retried from the empty layout.
        presenter.loadLeaderGuide("prt001");
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration and presenter attachment made during creation, before
        // the base class tears down.
        EventBusHelper.unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it updates a view. It replaces the selected child outright
     * and redraws the person slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(FriendRef event) {
        FriendEntity entity = event.getFriend();
        childEntity = entity;
        mFirstPersonLayout.setPersonData(entity);
    }

    private void initLayouts() {
        mReportNavLayout.hidePiButtons();
        mReportNavLayout.setNavBackground(Color.parseColor("#F2BC6B"));
        // Starts fully transparent; the scroll listener raises the alpha as the page scrolls.
        mReportNavLayout.setNavBackgroundAlpha(0);
        mReportNavLayout.setNavStyle(1);
        mLeaderLanguageLayout.setStyle("prt001");
        mFirstPersonLayout.setInitData("prt001");
        mFirstPersonLayout.setContainerBackground(R.drawable.select_btn_bg_active_short);
        // Draws a child only if one was already selected when the layouts are initialised.
        if (childEntity != null) {
            mFirstPersonLayout.setPersonData(childEntity);
        }
    }

    private void setListeners() {
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Shows the loading state, then repeats the same request made in onCreate.
                mEmptyLayout.showLoading();
                presenter.loadLeaderGuide("prt001");
            }
        });

        mReportNavLayout.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {

            }
            @Override
            public void onBackClick() {
                finish();
            }
        });

        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View view, int x, int y, int oldx, int oldy) {
                // 随滚动距离逐渐显示导航栏背景
                int dpY = ScreenUtil.px2dip(activity, y);
                // Alpha rises by 10 per dp scrolled and is capped at 255. A scroll of 12 dp gives
                // 120; 26 dp gives 260, which is clamped to 255, so the bar is opaque from 26 dp
                // on.
                int alphaValue = dpY * 10;
                if (alphaValue > 255) {
                    alphaValue = 255;
                }
                mReportNavLayout.setNavBackgroundAlpha(alphaValue);
            }
        });
        mFirstPersonLayout.setListener(new SelectPersonLayout.PersonActionListener() {
            @Override
            public void onProfileSelected() {
                openEditFriend(childEntity);
            }

            @Override
            public void onChangeRequested() {
                // Passes the same 106 that onBtnClick uses when no child is selected.
                MyPaiFriendActivity.start(activity, 106);
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLeaderGuide(DoubleReportLeaderGuide entity) {
        // Hides the loading or error state and reveals the content, resetting the alpha to match
        // the initial unscrolled state.
        mEmptyLayout.hide();
        mScrollView.setVisibility(View.VISIBLE);
        mReportNavLayout.setNavBackgroundAlpha(0);
        mReportNavLayout.setTitle(entity.report_name);
        mLeaderLanguageLayout.setLeaderNames(entity.report_about, entity.report_source);
        mReportGridLayout.setReportData(entity.unlock_prompt, entity.report_overview, "prt001");
        mTvChooseTitle.setText(entity.year_guide_language);

    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored: any failure shows the no-network state, whose retry calls
        // loadLeaderGuide again.
        mEmptyLayout.showNoNet();
        mScrollView.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_start, R.id.first_person_layout})
    public void onBtnClick(View v) {
        // Dispatches on the clicked view's id; ids not matched by a case do nothing.
        switch (v.getId()) {
            case R.id.tv_calculate:
                if (childEntity != null) {
                    // The birthday string is parsed in yyyyMMdd form, for example "20150301".
                    Date date = DateUtil.strToDate(childEntity.getBirthday(), "yyyyMMdd");
                    long now = System.currentTimeMillis();
                    // 出生日期不在0-12岁之间时，提示查看性格报告
                    Calendar limit = Calendar.getInstance();
                    limit.add(Calendar.YEAR, -12);
                    // A birthday later than now, or earlier than the same moment twelve years
                    // back, falls outside the range and triggers the dialog. A birthday exactly at
                    // the limit passes.
                    if (date.getTime() > now || date.getTime() < limit.getTimeInMillis()) {
                        // Dialog texts come from the config popup when one exists; otherwise the
                        // built-in defaults below are used.
                        PaternityAgePopup popup = XYConfigUtil.getInstance().getPaternityAgePopup();
                        String content = "";
                        String leftButton = "";
                        String rightButton = "";
                        if (popup != null) {
                            content = popup.getContent();
                            leftButton = popup.getGo_and_see();
                            rightButton = popup.getIknow();
                        }else {
                            content = "本报告适用于0-12岁的孩子。12岁以上，可以查看个人性格深度剖析";
                            leftButton = "前往查看";
                            rightButton = "我知道了";
                        }
                        AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder();
                        alertDialogBuilder.setMessage(content);
                        alertDialogBuilder.setCancelText(leftButton);
                        alertDialogBuilder.setOpenText(rightButton);
                        alertDialogBuilder.setCancelOnTouchOutside(true);
                        // Only onStart is overridden. It opens the character report for the same
                        // child, and the other callbacks keep SimpleCallback's behaviour.
                        alertDialogBuilder.setCallback(new SimpleCallback() {
                            @Override
                            public void onStart() {
                                CharacterReportActivity.startWithParams(activity, childEntity.getId(), "10", "", false,false);
                            }
                        });
                        alertDialogBuilder.show(getSupportFragmentManager());
                    } else {
                        // A child within the age range goes straight to the parent-child report by
                        // id.
                        ParentChildReportActivity.launch(activity, childEntity.getId());
                    }
                } else {
                    // With no child selected, a centred toast asks the user to add one.
                    ToastUtil.showCenter(this, "请添加孩子的信息");
                }
                break;
            case R.id.first_person:
                // Opens the friend list only while no child is selected; once one is chosen, this
                // branch does nothing.
                if (childEntity == null) {
                    MyPaiFriendActivity.start(activity, 106);
                }
                break;
        }
    }

    @Override
    protected DoubleReportGuidePresenter createPresenter() {
        return new DoubleReportGuidePresenter(this);
    }

    private void openEditFriend(FriendEntity entity) {
        // An origin of 2 is passed on as 2, and every other origin as 1.
        if (entity.getOrigin() == 2) {
            EditPiFriendActivity.start(new WeakReference<Activity>(this), entity, 2);
        } else {
            EditPiFriendActivity.start(new WeakReference<Activity>(this), entity, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(FriendIndex event) {
        FriendEntity entity = event.getFriend();
        // Only an update for the child already selected is applied. Its fields are copied onto the
        // existing object rather than replacing it, and then the person slot is redrawn.
        if (childEntity != null) {
            if (entity.getId().equals(childEntity.getId())) {
                childEntity.setAvatar(entity.getAvatar());
                childEntity.setSex(entity.getSex());
                childEntity.setName(entity.getName());
                childEntity.setNote(entity.getNote());
                childEntity.setBirthday(entity.getBirthday());
                childEntity.setMaster_code(entity.getMaster_code());
                childEntity.setMaster_code_description(entity.getMaster_code_description());
                childEntity.setMatch_value(entity.getMatch_value());
                childEntity.setRelationship_type(entity.getRelationship_type());
                mFirstPersonLayout.setPersonData(childEntity);
            }
        }
    }
}
