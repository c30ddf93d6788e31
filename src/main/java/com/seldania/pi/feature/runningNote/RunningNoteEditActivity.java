/*
 * Shows a screen for writing a new note or editing an existing one, tied to a friend id and a
 * date. The static start methods pack the friend id, the date and, when editing, the note id,
 * title, content and star flag into extras. onCreate reads those extras, fills the form, and
 * starts loading the user header and the life-number data for the chosen date. Values gathered
 * along the way collect in the shared params map: friend_id, date, fleeting_time, title and
 * content, plus id in edit mode. saveNote sends that map and then updates the star flag using the
 * id the server returns.
 */
package com.seldania.pi.feature.runningNote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.api.ChronicleApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.event.TitledItem;
import com.seldania.pi.event.NoteItemHolder;
import com.seldania.pi.event.SourceHolder;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.pi.data.model.note.NoteItemInfo;
import com.seldania.pi.data.model.note.RNAndUserInfo;
import com.seldania.pi.feature.runningNote.dialog.RunningNoteDateChooseDialog;
import com.seldania.pi.feature.runningNote.view.NoteDeltaLayout;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Also serves as the header's NavActionListener. The header's save button calls onPiListClicked
 * and its back button calls onBackClick.
 */
public class RunningNoteEditActivity extends BaseActivity implements ReportNavLayout.NavActionListener {
    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.iv_masterCode)
    ImageView mIvMasterCode;
    @Bind(R.id.tv_running_year_My)
    TextView mTvRunningYearNum;
    @Bind(R.id.tv_Tag1)
    TextView mTvTag1;
    @Bind(R.id.tv_Tag2)
    TextView mTvTag2;
    @Bind(R.id.tv_Tag3)
    TextView mTvTag3;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_title_date)
    TextView mTvTitleDate;
    @Bind(R.id.note_delta_layout)
    NoteDeltaLayout mNoteDeltaLayout;

    @Bind(R.id.iv_star_option)
    ImageView mIvStarOption;
    /**
     * Holds this activity. It is assigned in onCreate before any request is started, so callbacks
     * that show toasts or start screens can use it.
     */
    Context context;
    /**
     * Stays null until the life-number request returns data. onPiListClicked refuses to save while
     * it is null.
     */
    LifeNumberEntity lifeNumber;

    /**
     * Copies of the launch extras. date is later replaced by the date picked in the dialog.
     */
    private String friendId, date, noteId, title, content;
    /**
     * Stays -1 for a new note. In edit mode it takes the launch star value (1 means starred), and
     * the star button then updates it to the state after each toggle.
     */
    private int starState=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_running_note_edit;
    }
    /**
     * Raw-typed request body for addOrUpdateChronicle. Each step of the screen adds its own keys,
     * and a later put for the same key replaces the earlier value, for example when a new date is
     * picked.
     */
    ArrayMap params = new ArrayMap<>();

    /**
     * 加载流年信息
     */
    private void loadLifeNumber(String friendId, String reportDate) {
        // The subscription is registered through addDisposable so that onDestroy can cancel it if
        // the screen closes before the response arrives.
        ChronicleApi.getLifeNumber(friendId, reportDate , new NObserver<LifeNumberEntity>() {
            @Override
            public void onNext(LifeNumberEntity data) {
                lifeNumber = data;
                if (lifeNumber != null) {
                    if (mNoteDeltaLayout != null) {
                        // The delta layout receives the whole entity. The rest of this method uses
                        // only fleeting_time and fleeting_label.
                        mNoteDeltaLayout.setData(lifeNumber);
                    }
                    // The fleeting_time stored here goes into the saved note, so picking another
                    // date also changes this value before the next save.
                    params.put("fleeting_time", String.valueOf(data.fleeting_time));
                    mTvRunningYearNum.setText("流年"+data.fleeting_time);
                    // All three tags are hidden first. A reload with fewer labels, for example
                    // going from 3 labels to 1, therefore leaves no old tag visible.
                    mTvTag1.setVisibility(View.GONE);
                    mTvTag2.setVisibility(View.GONE);
                    mTvTag3.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data.fleeting_label)) {
                        // Labels are separated by "、". Only 1 to 3 labels are shown; any other
                        // count shows no tag view.
                        String[] labels = data.fleeting_label.split("、");
                        if (labels.length == 1) {
                            mTvTag1.setVisibility(View.VISIBLE);
                            mTvTag1.setText(labels[0]);
                        } else if (labels.length == 2) {
                            mTvTag1.setVisibility(View.VISIBLE);
                            mTvTag2.setVisibility(View.VISIBLE);
                            mTvTag1.setText(labels[0]);
                            mTvTag2.setText(labels[1]);
                        } else if (labels.length == 3) {
                            mTvTag1.setVisibility(View.VISIBLE);
                            mTvTag2.setVisibility(View.VISIBLE);
                            mTvTag3.setVisibility(View.VISIBLE);
                            mTvTag1.setText(labels[0]);
                            mTvTag2.setText(labels[1]);
                            mTvTag3.setText(labels[2]);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }
    /**
     * Loads the avatar, name and rank icon for the header. A null result leaves the header
     * unchanged.
     */
    private void loadUserInfo(String friendId) {
        ChronicleApi.getUserOrFriendInfo(friendId, new NObserver<RNAndUserInfo>() {
            @Override
            public void onNext(RNAndUserInfo data) {
                if (data!= null) {
                    showUserInfo(data);
                }
            }
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

        });
    }

    private void readIntentExtras() {
        friendId = getIntent().getStringExtra("key_friend_id");
        date = getIntent().getStringExtra("key_date");
        noteId = getIntent().getStringExtra("key_note_id");
        title = getIntent().getStringExtra("key_title");
        content = getIntent().getStringExtra("key_content");
    }

    /**
     * Formats date by turning each "-" into "年" and adding "月". A value of the form "Y-M"
     * therefore shows as a bold "Y年M月" followed by a colored "[更换]" hint. It then reloads the
     * life-number data for that date and records the date in params.
     */
    private void updateTitleDate() {
        // date must be non-null here. onCreate calls this method only when the extra is non-empty,
        // and the dialog supplies its own value.
        String dateFmt = date.replaceAll("-", "年");
        mTvTitleDate.setText(Html.fromHtml("<strong>" + dateFmt + "月</strong><font color=\"#648AFF\">[更换]</font>"));
        loadLifeNumber(friendId,date);
        params.put("date", date);
    }

    private void initHeaderNav() {
        mHeaderNav.setTitle(getString(R.string.title_create_note));
        mHeaderNav.setDarkTheme();
        mHeaderNav.setNavBackground(Color.parseColor("#FEE8B4"));
        mHeaderNav.setListener(this);
    }
    /**
     * Saving takes two requests in a row. The first request adds or updates the note from params,
     * and the second sets the star flag on the id it returns. The screen closes only after the
     * second request's onNext.
     */
    private void saveNote() {
        showLoading();
        ChronicleApi.addOrUpdateChronicle(params, new NObserver<NoteItemInfo>() {
            @Override
            public void onNext(final NoteItemInfo data) {
                // The star state is read from the button at the moment the first request succeeds.
                // In a new note this is the only place the chosen star is sent.
                ChronicleApi.updateStarStatus(data.id,mIvStarOption.isSelected(),new NObserver<NoteItemInfo>() {
                    @Override
                    public void onNext(NoteItemInfo info) {
                        dismissLoading();
                        // An empty noteId means the note was created. In that case the detail list
                        // is told to refresh for this friend, and in edit mode the list gets the
                        // updated item instead.
                        if (TextUtils.isEmpty(noteId)) {
                            ToastUtil.showCenter(context,"添加成功");
                            //通知详情列表刷新
                            EventBusHelper.post(new SourceHolder(friendId));
                        } else{
                            ToastUtil.showCenter(context,"修改成功");
                            // Sets the returned item's star field to the button state, 1 or 0,
                            // before it is posted. Receivers of the event then see the same star
                            // state that was just sent.
                            data.star = mIvStarOption.isSelected()?1:0;
                            //通知列表更新数据
                            EventBusHelper.post(new NoteItemHolder(friendId,noteId,data));
                        }
                        finish();
                    }
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
            }
            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
            @Override
            public void onSubscribe(Disposable disposable) {
               addDisposable(disposable);
            }
            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }


    /**
     * The save action runs these checks in order: the user must be logged in, the life-number data
     * must have loaded, and the trimmed title must be non-empty. Only then are title and content
     * put into params and saved.
     */
    @Override
    public void onPiListClicked() {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(getBaseContext());
            return;
        }
        if (lifeNumber == null) {
            ToastUtil.showCenter(context,"数据加载失败");
            return;
        }
        String title  = mEtTitle.getText().toString().trim();
        if (title.length() <=0 ) {
            ToastUtil.showCenter(context,"请填写标题");
            return;
        }
        // Unlike the title, the content is stored without trimming.
        String content = mEtContent.getText().toString();
        params.put("title",title);
        params.put("content",content==null?"":content);
        saveNote();
    }

    @Override
    public void onBackClick() {
        // A blank or whitespace-only title closes the screen immediately. Any other title asks
        // whether to save first.
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            finish();
            return;
        }
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
        builder.setMessage("是否保存内容");
        builder.setOpenText("是");
        builder.setCancelText("否");
        // In this callback, the onError path runs the save flow, which returns early without
        // closing when one of its checks fails. The onStart path closes without saving.
        builder.setCallback(new SimpleCallback() {
            @Override
            public void onError() {
                super.onError();
                onPiListClicked();
            }

            @Override
            public void onStart() {
                super.onStart();
                finish();
            }
        });
        builder.show(getSupportFragmentManager());
    }

    @OnClick({R.id.iv_tip, R.id.btn_add_note, R.id.tv_title_date, R.id.iv_star_option})
    public void onBtnClick(View view) {
        // One handler serves all four clickable views, and view.getId() picks the action.
        // btn_add_note has no case, so a click on it does nothing here.
        switch (view.getId()) {
            case R.id.iv_tip:
                RunningNoteGuideActivity.start(context);
                break;
            case R.id.tv_title_date:
                RunningNoteDateChooseDialog dialog2 = RunningNoteDateChooseDialog.newInstance();
                dialog2.setListener(new RunningNoteDateChooseDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // Updates the outer date field, not the callback parameter.
                        // updateTitleDate then reads the new value and reloads the data for it.
                        RunningNoteEditActivity.this.date = date;
                        updateTitleDate();
                    }
                });
                dialog2.show(getSupportFragmentManager(), "note_date_dlg2");

                break;
            case R.id.iv_star_option:
                // In edit mode the star is sent right away, and the list is notified of the new
                // value. A starState of 0 means the star was selected before the click, and 1
                // means it was not. For a new note only the button changes, and the star is sent
                // later by saveNote.
                if (starState!=-1) {
                    //编辑模式 修改星标状态,并通知列表页更新UI
                    starState = mIvStarOption.isSelected()?0:1;
                    EventBusHelper.post(new TitledItem(friendId, noteId,starState));
                    ChronicleApi.updateStarStatus(noteId,!mIvStarOption.isSelected(),null);
                }
                // The toggle happens after the edit-mode block, so the isSelected() reads above
                // still see the state before the click.
                mIvStarOption.setSelected(!mIvStarOption.isSelected());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate, and every later step in this method assumes
        // the view fields are set.
        ButterKnife.bind(this);
        context = this;
        setStatusBarColor(Color.parseColor("#FEE8B4"));
        setupWindowFlags();

        initHeaderNav();
        // Extras are read before the branches below, because those branches depend on friendId,
        // date and noteId.
        readIntentExtras();
        mEtTitle.setEnabled(true);
        mEtContent.setEnabled(true);
        mHeaderNav.setPiListButton(R.drawable.ic_common_save_ed,Color.parseColor("#8B4427"),"保存");

        // Without a friend id, the header, the date title and the life-number data are not loaded.
        // In that case lifeNumber stays null and the save action is refused.
        if (!TextUtils.isEmpty(friendId)) {
            if (!TextUtils.isEmpty(date)) {
                updateTitleDate();
            }
            loadUserInfo(friendId);
            params.put("friend_id", friendId);
        }
        // The presence of a note id switches the screen to edit mode. This restores the star, adds
        // id to params and fills in the earlier title and content.
        if (!TextUtils.isEmpty(noteId)) {
            //编辑模式 如果是星标状态也要显示
            starState = getIntent().getIntExtra("key_star",-1);
            mIvStarOption.setSelected(starState == 1);
            params.put("id", noteId);
            if (!TextUtils.isEmpty(title)) {
                mEtTitle.setText(title);
                // The cursor is placed at the end of the restored title.
                mEtTitle.setSelection(title.length());
            }
            if (!TextUtils.isEmpty(content)) {
                mEtContent.setText(content);
            }
        }
    }


    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Starts the screen for a new note: no note id, title or content, and a star value of -1.
     */
    public static void start(Context context, String friendId, String date) {
        start(context,friendId, date, null,null,null,-1);
    }

    public static void start(Context context, String friendId, String date,String noteId,String title,String content, int star) {
        Intent intent = new Intent(context, RunningNoteEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_friend_id", friendId);
        bundle.putString("key_date", date);
        bundle.putString("key_note_id", noteId);
        bundle.putString("key_title",title);
        bundle.putString("key_content",content);
        bundle.putInt("key_star",star);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK allows the screen to be started from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置头像、姓名和 master_code 对应的图标
     */
    public void showUserInfo(RNAndUserInfo userInfo) {
        ImageLoadUtil.displayCircleImage(context, userInfo.avatar, mIvAvatar);
        mTvUserName.setText(userInfo.name);
        // master_code is converted to a string because RankIconMapper looks up the icon by a
        // string key.
        mIvMasterCode.setImageResource(RankIconMapper.getIconRes(String.valueOf(userInfo.master_code)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the same save prompt as the header's back button. super.onKeyDown
        // is skipped for this key, so the default back handling does not close the screen first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
