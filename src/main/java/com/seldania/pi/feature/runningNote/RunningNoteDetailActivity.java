/*
 * Shows one running note together with its owner's profile and the life-number data for the note's
 * month, and lets the user star, edit, add or delete notes from it. launch packs a friend ID, a
 * date and a note ID into the Intent. onCreate binds the views, reads those values back and starts
 * asynchronous ChronicleApi requests; their NObserver callbacks fill the views and keep results in
 * noteInfo and lifeNumber. Each subscription goes through addDisposable and is disposed in
 * onDestroy. EventBus links this screen with others: it posts NameCount, TitledItem and StringPair
 * after actions, and listens for NoteItemHolder and TitledItem to refresh the shown note.
 */
package com.seldania.pi.feature.runningNote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.api.ChronicleApi;
import com.seldania.pi.event.NameCount;
import com.seldania.pi.event.NoteItemHolder;
import com.seldania.pi.event.StringPair;
import com.seldania.pi.event.TitledItem;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.note.NoteItemInfo;
import com.seldania.pi.data.model.note.RNAndUserInfo;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.feature.runningNote.dialog.RunningNoteDateChooseDialog;
import com.seldania.pi.feature.runningNote.view.NoteDeltaLayout;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningNoteDetailActivity extends BaseActivity implements ReportNavLayout.NavActionListener {

    /**
     * Set to this in onCreate and used as the Context for image loading, popups, toasts and
     * starting other screens, so it is null before onCreate runs.
     */
    Context activityContext;

    /**
     * The note's month as read from the Intent. It is replaced when a matching NoteItemHolder
     * event arrives, and the new value is used for the next life-number load.
     */
    private String date;
    private String friendId;
    private String noteId;
    /**
     * The last note returned by the detail request. It stays null until that request succeeds, and
     * while it is null onPiListClicked does not open the editor. After a star toggle its star
     * takes the server's value.
     */
    NoteItemInfo noteInfo;
    /**
     * Null until the life-number request succeeds, and the btn_to_name case does nothing until
     * then.
     */
    LifeNumberEntity lifeNumber;

    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvUserName;
    @Bind(R.id.iv_master_code)
    ImageView mIvMasterCode;
    @Bind(R.id.tv_running_year_num)
    TextView mTvRunningYearNum;
    @Bind(R.id.tv_tag_1)
    TextView mTvTag1;
    @Bind(R.id.tv_tag_2)
    TextView mTvTag2;
    @Bind(R.id.tv_tag_3)
    TextView mTvTag3;
    @Bind(R.id.tv_note_title)
    TextView mTvNoteTitle;
    @Bind(R.id.tv_note_content)
    TextView mTvNoteContent;

    @Bind(R.id.ll_select)
    LinearLayout mLlSelectLayout;
    @Bind(R.id.tv_note_title_date)
    TextView mTvTitleDate;

    @Bind(R.id.ndl_note_delta)
    NoteDeltaLayout mNoteDeltaLayout;
    @Bind(R.id.moreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.tv_last_modify_time)
    TextView mTvLastModifyTime;
    @Bind(R.id.iv_star_option)
    ImageView mIvStarOption;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_running_note_detail;
    }

    /**
     * Stores the three values under the same keys that readIntentExtras reads back.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the screen. A null
     * friendId or date makes onCreate skip the loads that need it.
     */
    public static void launch(Context context, String friendId, String date, String noteId) {
        Intent intent = new Intent(context, RunningNoteDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_friend_id", friendId);
        bundle.putString("key_date", date);
        bundle.putString("key_note_id", noteId);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initHeaderNav and the later steps, because they all use the bound
        // fields. Registering with EventBus here pairs with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        activityContext = this;
        setStatusBarColor(Color.parseColor("#FEE8B4"));
        setupWindowFlags();
        initHeaderNav();
        // Extras must be read before loadNoteDetail, which needs noteId. The header setup above
        // does not use them.
        readIntentExtras();
        mHeaderNav.setPiListButton(R.drawable.ic_running_note_detail_header_nav, Color.parseColor("#8B4427"), "编辑");
        mLlSelectLayout.setVisibility(View.VISIBLE);
        loadNoteDetail(noteId);
        // Profile data needs only a friend ID. The month title, life number and article
        // recommendations also need a date, and recommendations are skipped while InReviewChecker
        // reports a review state.
        if (!TextUtils.isEmpty(friendId)) {
            if (!TextUtils.isEmpty(date)) {
                // Shows the date with year/month markers, e.g. "2020年05月"
                String tmpDate = date.replaceAll("-", "年");
                mTvTitleDate.setText(tmpDate + "月");
                loadLifeNumber(friendId, date);
                if (!InReviewChecker.getInstance().checkInReview()) {
                    mMoreHotRecommendLayout.loadArticleRecommend(date, "running-note");
                }
            }
            loadUserInfo(friendId);
        }
        // A footer tap either opens the about-life-number screen or opens the tapped report for
        // this friend.
        mMoreHotRecommendLayout.setFooterClickListener(new ReportCallback() {
            @Override
            public void onReportSent() {
                AboutLifeNumberActivity.start(activity);
            }

            @Override
            public void onLinkReported(ReportLinkEntity linkEntity) {
                ReportNavigator.openReport(activity, linkEntity.getId(), friendId, true, false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps pending network callbacks from writing to views of a destroyed
        // activity. The recommend layout is released before the superclass teardown.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    /**
     * Fills the profile header from a user-info response. Tapping the avatar opens a popup menu
     * for that user, and its page choices go to pageJumpListener. master_code is turned into a
     * string only to look up the rank icon.
     */
    public void bindUserInfo(RNAndUserInfo friendInfo) {
        ImageLoadUtil.displayCircleImage(activityContext,
                friendInfo.avatar,
                mIvAvatar);
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopViewUtil.showPopMenu(activityContext, friendInfo.user_id, R.layout.pop_menu_avatar, mIvAvatar, pageJumpListener);
            }
        });
        mTvUserName.setText(friendInfo.name);
        String masterCode = String.valueOf(friendInfo.master_code);
        mIvMasterCode.setImageResource(RankIconMapper.getIconRes(masterCode));
    }


    private void readIntentExtras() {
        friendId = getIntent().getStringExtra("key_friend_id");
        date = getIntent().getStringExtra("key_date");
        noteId = getIntent().getStringExtra("key_note_id");
    }

    private void initHeaderNav() {
        mHeaderNav.setTitle(getString(R.string.title_running_note_detail));
        mHeaderNav.setDarkTheme();
        mHeaderNav.showSwitchPeopleButton();
        mHeaderNav.setNavBackground(Color.parseColor("#FEE8B4"));
        mHeaderNav.setListener(this);
    }

    @Override
    public void onPiListClicked() {
        // Editing needs a session; without one the login screen opens and nothing else happens.
        // The editor also waits for the note detail, because it is prefilled with that note's
        // title, content and star.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(getBaseContext());
            return;
        }
        NoteItemInfo oldNote = noteInfo;
        if (oldNote == null) {
            return;
        }
        RunningNoteEditActivity.start(activityContext,
                friendId,
                date,
                noteId,
                oldNote.title,
                oldNote.content,
                oldNote.star);
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.iv_question, R.id.fl_user_info, R.id.btn_add, R.id.btn_delete, R.id.iv_star_option})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_note:
                RunningNoteGuideActivity.start(activityContext);
                return;
            case R.id.btn_to_name:
                // Sends the friend ID and running year number to subscribers, then closes the
                // screen. The tap is ignored until lifeNumber has loaded.
                if (lifeNumber == null) {
                    return;
                }
                EventBusHelper.post(new NameCount(friendId, lifeNumber.runningYearNum));
                finish();
                return;
            case R.id.btn_to_edit:
                // The callback's date parameter shadows the field, so the editor opens for the
                // month the user picked, not the month shown on this screen.
                RunningNoteDateChooseDialog dialog = RunningNoteDateChooseDialog.newInstance();
                dialog.setListener(new RunningNoteDateChooseDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        RunningNoteEditActivity.start(activityContext, friendId, date);
                    }
                });
                dialog.show(getSupportFragmentManager(), "note_date_dlg2");
                return;
            case R.id.btn_delete_run_note:
                // Asks for confirmation first. The loading indicator and deleteNote are started
                // from the callback's onError method, while onStart only defers to SimpleCallback.
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setMessage("确认删除吗？");
                builder.setOpenText("删除");
                builder.setCancelText("取消");
                builder.setCallback(new SimpleCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError() {
                        showLoading();
                        deleteNote(noteId);
                    }
                });
                builder.show(getSupportFragmentManager());
                return;
            case R.id.iv_star_option:
                showLoading();
                // The current selection is read before the request and its opposite is sent, so
                // the request asks to flip the star. The loading indicator is dismissed on error
                // or on completion.
                boolean isStar = mIvStarOption.isSelected();
                ChronicleApi.updateStarStatus(noteId, !isStar, new NObserver<NoteItemInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NoteItemInfo noteItemInfo) {
                        // The icon toggles its own selection, while noteInfo.star and the posted
                        // TitledItem carry the star value the server returned.
                        mIvStarOption.setSelected(!mIvStarOption.isSelected());
                        if (noteInfo != null) {
                            noteInfo.star = noteItemInfo.star;
                        }
                        EventBusHelper.post(new TitledItem(friendId, noteId, noteItemInfo.star));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
                return;
            default:
                break;
        }
    }

    private void deleteNote(String noteId) {
        // The API takes a list, so the single ID is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(noteId);
        ChronicleApi.deleteChronicles(list, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                dismissLoading();
                // Only a non-empty response counts as success: subscribers get the friend and note
                // IDs, a toast confirms the deletion and the screen closes. An empty response only
                // hides the loading indicator and leaves the screen open.
                if (!TextUtils.isEmpty(s)) {
                    EventBusHelper.post(new StringPair(friendId, RunningNoteDetailActivity.this.noteId));
                    ToastUtil.showCenter(activityContext,"删除成功");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    private void loadNoteDetail(String noteId) {
        ChronicleApi.getChronicleDetail(noteId, new NObserver<NoteItemInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(NoteItemInfo noteItemInfo) {
                noteInfo = noteItemInfo;
                // A star value of 1 shows the icon selected and any other value shows it
                // unselected. An empty title, content or update time leaves that view's current
                // text in place.
                mIvStarOption.setSelected(noteItemInfo.star == 1);
                if (!TextUtils.isEmpty(noteInfo.title)) {
                    mTvNoteTitle.setText(noteInfo.title);
                }
                if (!TextUtils.isEmpty(noteInfo.content)) {
                    mTvNoteContent.setText(noteInfo.content);
                }
                if (!TextUtils.isEmpty(noteInfo.last_update_time)) {
                    mTvLastModifyTime.setText(noteInfo.last_update_time);
                }
            }
        });
    }

    private void loadLifeNumber(String fid, String date) {
        ChronicleApi.getLifeNumber(fid, date, new NObserver<LifeNumberEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(LifeNumberEntity lifeEntity) {
                // A null response is ignored, so any earlier lifeNumber and its views stay as they
                // were.
                if (lifeEntity != null) {
                    lifeNumber = lifeEntity;
                    if (mNoteDeltaLayout != null) {
                        mNoteDeltaLayout.setData(lifeEntity);
                    }
                    // Shown as the prefix 流年 followed by the number, e.g. 流年7 for a runningYearNum
                    // of 7.
                    mTvRunningYearNum.setText("流年" + lifeEntity.runningYearNum);
                    // All three tags are hidden first, so a reload does not leave labels from an
                    // earlier month on screen.
                    mTvTag1.setVisibility(View.GONE);
                    mTvTag2.setVisibility(View.GONE);
                    mTvTag3.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(lifeEntity.fleeting_label)) {
                        // Labels are split on the ideographic comma "、". Only one to three labels
                        // are shown. With more than three, no tag view is shown.
                        String[] tags = lifeEntity.fleeting_label.split("、");
                        if (tags.length == 1) {
                            mTvTag1.setVisibility(View.VISIBLE);
                            mTvTag1.setText(tags[0]);
                        } else if (tags.length == 2) {
                            mTvTag1.setVisibility(View.VISIBLE);
                            mTvTag2.setVisibility(View.VISIBLE);
                            mTvTag1.setText(tags[0]);
                            mTvTag2.setText(tags[1]);
                        } else if (tags.length == 3) {
                            mTvTag1.setVisibility(View.VISIBLE);
                            mTvTag2.setVisibility(View.VISIBLE);
                            mTvTag3.setVisibility(View.VISIBLE);
                            mTvTag1.setText(tags[0]);
                            mTvTag2.setText(tags[1]);
                            mTvTag3.setText(tags[2]);
                        }
                    }
                }
            }
        });
    }

    private void loadUserInfo(String friendId) {
        ChronicleApi.getUserOrFriendInfo(friendId, new NObserver<RNAndUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RNAndUserInfo userInfo) {
                // A null response leaves the profile header untouched.
                if (userInfo != null) {
                    bindUserInfo(userInfo);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NoteItemHolder holder) {
        // Acts only when a friend ID is present and the event has a non-empty title and a content
        // field equal to this screen's note ID. It then fills the views from holder.item, takes
        // its date into the date field, and requests the life number and full note detail again.
        if (holder != null && !TextUtils.isEmpty(holder.title) && !TextUtils.isEmpty(friendId) && !TextUtils.isEmpty(holder.content) && holder.content.equals(noteId)) {
            mTvNoteTitle.setText(holder.item.title);
            mTvNoteContent.setText(holder.item.content);
            mTvLastModifyTime.setText(holder.item.last_update_time);

            date = holder.item.date;
            // Uses the same month formatting as onCreate.
            String tmpDate = date.replaceAll("-", "年");
            mTvTitleDate.setText(tmpDate + "月");

            mIvStarOption.setSelected(holder.item.star == 1);

            loadLifeNumber(friendId, date);
            loadNoteDetail(noteId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TitledItem item) {
        // Updates only the star icon, for an event with a non-empty title and a subtitle equal to
        // this note's ID; an index of 1 selects the icon.
        if (item != null && !TextUtils.isEmpty(item.title) && !TextUtils.isEmpty(friendId) && !TextUtils.isEmpty(item.subtitle) && item.subtitle.equals(noteId)) {
            mIvStarOption.setSelected(item.index == 1);
        }
    }

    /**
     * Receives page choices from the avatar popup and passes them to PopViewUtil.jumpToPage. The
     * loading indicator shows from subscription until onNext, an error or completion, and the
     * subscription is tracked so onDestroy disposes it.
     */
    ProgressCallback pageJumpListener = new ProgressCallback() {

        @Override
        public void onProgress(String pageName, int pageIndex) {
            PopViewUtil.jumpToPage(activity, pageName, pageIndex, new NObserver<FriendEntity>() {

                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                    addDisposable(d);
                }

                @Override
                public void onNext(FriendEntity userInfo) {
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
        }
    };
}
