/*
 * Collects a new friend's name, gender, birthday and relation, plus an optional birth time, birth
 * city and time zone, and uploads them through FriendPresenter. onCreate binds the views,
 * configures the screen from the "key_from" mode extra, builds the relation grid and selects
 * female as the default gender. The pickers write their results into activity fields, and submit
 * reads those fields to build the request parameters. The answer arrives in onFriendAccepted,
 * where fromMode decides whether to open the report screen or return the friend to the caller; a
 * duplicate friend raises a dialog instead. Birthday and gender changes also refresh a default
 * avatar until the user picks a photo.
 */
package com.seldania.pi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxGalleryBaseActivity;
import com.seldania.pi.callback2.PathCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.event.FriendHolder;
import com.seldania.pi.event.FirstFriendAddedEvent;
import com.seldania.pi.core.manager.BornTimeData;
import com.seldania.pi.manager.CityData;
import com.seldania.pi.manager.CityRepository;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.common.api.ApiUrls.UrlUtil;
import com.seldania.pi.data.model.CityJsonEntity;
import com.seldania.pi.data.model.ConfigEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.RelationSectionEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.presenter.FriendPresenter;
import com.seldania.pi.view.FriendRequestView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.custom.KeyboardLinearLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.ui.viewholder.RelationHolder;
import com.seldania.pi.util.LifeNumberUtil;
import com.seldania.pi.util.MarginDecoration;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.LengthFilterUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's FriendRequestView and as the root layout's keyboard listener. The
 * presenter field, showLoading, dismissLoading, selectImage and the status bar helpers are
 * inherited, because this class does not declare them.
 */
public class AddPiFriendCommonActivity extends RxGalleryBaseActivity<FriendRequestView, FriendPresenter> implements FriendRequestView, KeyboardLinearLayout.KeyboardListener {

    /**
     * The ViewBinder assigns these fields directly, so they must keep at least package visibility.
     */
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.fl_birthday)
    FrameLayout mFlBirthday;
    @Bind(R.id.et_relation)
    EditText mEtRelation;
    @Bind(R.id.et_note)
    EditText mEtNote;
    @Bind(R.id.tv_gender)
    TextView mTvGender;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.rg_choose)
    MultiRadioGroup mRgChoose;
    @Bind(R.id.rb_male)
    RadioButton mRbMale;
    @Bind(R.id.rb_female)
    RadioButton mRbFemale;
    @Bind(R.id.rv_recycler_view)
    AutoHeightRecyclerView mRvRecyclerView;
    @Bind(R.id.root_view)
    KeyboardLinearLayout mRootView;
    @Bind(R.id.relation_line)
    View mRelationLine;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btn_nav_right)
    LinearLayout mBtnNavRight;
    @Bind(R.id.btn_back)
    View mBtnBack;
    @Bind(R.id.sv_scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @Bind(R.id.fl_born_time_view)
    FrameLayout mFlBormTimeView;   //时间view
    @Bind(R.id.tv_born_time)
    TextView mTvBornTime;   //出生时间
    @Bind(R.id.fl_born_city_view)
    FrameLayout mFlBornCityView;  //城市view
    @Bind(R.id.tv_born_city)
    TextView mTvBornCity;
    @Bind(R.id.fl_shi_qu)
    FrameLayout mFlShiQu;  //时区view
    @Bind(R.id.tv_shi_qu_time)
    TextView mTvShiQuTime;   //时区

    /**
     * Holds the birthday as yyyyMMdd. Only the birthday picker sets it, so it stays null until a
     * date is chosen. refreshAvatar and the "birthday" request parameter both depend on it.
     */
    String birthday;
    /**
     * Backing list for the relation grid. An item click clears and refills it, then notifies the
     * adapter.
     */
    List<RelationSectionEntity> relationSections;
    MultiAdapter adapter;
    Context context;
    /**
     * Type code (1 to 6) of the checked relation. buildRelations sets it as a side effect.
     */
    int relationType = 0;
    /**
     * Local file chosen by the user. When it is set, submit uploads it with the request.
     */
    String avatarPath;
    /**
     * Default avatar URL computed by refreshAvatar. It is only displayed and is never added to the
     * request.
     */
    String avatarUrl;
    /**
     * Cleared once a photo is picked, which stops refreshAvatar from overwriting that photo.
     */
    boolean useDefaultAvatar = true;
    /**
     * The birthday picker is built once, in initTitle. The three options pickers are rebuilt every
     * time they are opened.
     */
    TimePickerView birthdayPicker;
    OptionsPickerView bornTimePicker;
    OptionsPickerView bornCityPicker;
    OptionsPickerView timeZonePicker;
    /**
     * Holds the selected hour code and minute code joined by ":". It is null until a time is
     * picked.
     */
    String bornTime;
    /**
     * Holds "province;city", which showBornCityPicker splits to restore the selection.
     * bornLatitude and bornLongitude hold the chosen city's coordinates as strings.
     */
    String bornArea;
    String bornLatitude;
    String bornLongitude;
    /**
     * Code of the selected time-zone entry. It is sent as "time_zone" and is required in mode 109.
     */
    String timeZoneCode;
    /**
     * Entry mode read from "key_from", defaulting to 102. It sets labels and buttons in
     * applyFromMode and chooses the post-save path in onFriendAccepted and onActivityResult.
     */
    int fromMode;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the launch from a non-activity Context. No result comes back
     * on this path.
     */
    public static void start(Context context, String title, int from) {
        Intent intent = new Intent(context, AddPiFriendCommonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", from);
        bundle.putString("key_title", title);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses request code 101. When a returning mode saves a friend, the caller receives result code
     * 101 with the friend under "key_data".
     */
    public static void startForResult(WeakReference<Activity> reference, String title, int from) {
        Activity activity = reference.get();
        Intent intent = new Intent(activity, AddPiFriendCommonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", from);
        bundle.putString("key_title", title);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_add_pi_friend_common;
    }

    @Override
    protected FriendPresenter createPresenter() {
        // Turns immersion off as part of creating the presenter, before the presenter exists.
        applyImmersion(false);
        return new FriendPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because every step below touches bound views.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        context = this;
        setListeners();
        // applyFromMode reads the mode and builds the relation grid, and it must run before any
        // handler that uses fromMode.
        applyFromMode();
        // Caps the name at 16 characters and the custom relation at 10. LengthFilterUtil shows the
        // given message when input goes over the limit.
        LengthFilterUtil.lengthFilter(this, mEtNote, 16, "超出字符限制");
        LengthFilterUtil.lengthFilter(this, mEtRelation, 10, "超出字符限制");
        // Sets female as the default gender. birthday is still null at this point, so
        // refreshAvatar loads nothing yet.
        onFemaleClick();
        // initTitle reads this config immediately afterwards. If getConfig returns null or an
        // empty pattern, the relation hint is left unchanged.
        XYConfigUtil.getInstance().initConfig();
        initTitle();
    }

    @Override
    protected void onDestroy() {
        // Releases subscriptions and the presenter before the base class teardown runs.
        disposeSubscriptions();
        presenter.destroy();
        super.onDestroy();
    }

    private void initTitle() {
        String title = getIntent().getStringExtra("key_title");
        ConfigEntity config = XYConfigUtil.getInstance().getConfig();
        // The server config can replace the hint on the custom relation field.
        if (config != null && !TextUtils.isEmpty(config.friend_relationship_pattern)) {
            mEtRelation.setHint(config.friend_relationship_pattern);
        }
        mFlBirthday.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
        mEtNote.setHint(R.string.pi_friend_note_hint);
        // Builds the birthday picker here, once, so onBirthdayChoose can show it on any later
        // click.
        initBirthdayPicker("");
    }

    private void setListeners() {
        mBtnNavRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login. Otherwise the friend list opens for a result
                // with the current mode, and that result comes back in onActivityResult.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(context);
                    return;
                }
                MyPaiFriendActivity.startForResult(new WeakReference<Activity>(AddPiFriendCommonActivity.this), fromMode);
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Makes the root layout report keyboard changes to onKeyboardChanged.
        mRootView.setKeyboardListener(this);
    }


    @Override
    public void onKeyboardChanged(boolean showing, int keyboardHeight) {
        if (mEtRelation.isFocused()) {
            // Raises the scroll view only while the relation field has focus. For example, a 600
            // px keyboard and a 50 px field give a translationY of -600 + 100 = -500.
            mScrollView.setTranslationY(showing ? -keyboardHeight + mEtRelation.getHeight() * 2 : 0);
        }
        if (!showing) {
            // When the keyboard closes, the input method is also dismissed explicitly for the
            // relation field.
            WindowUtil.hideKeyboard(new WeakReference<>(mEtRelation), new WeakReference<Context>(this));
        }
    }

    private void applyFromMode() {
        // A missing extra falls back to 102, which uses the submit label and hides the nav-right
        // button.
        fromMode = getIntent().getIntExtra("key_from", 102);
        switch (fromMode) {
            // Only mode 100 and the default branch show the nav-right button. The 102/103/105
            // group, mode 109 and the default branch do not set the save button's visibility, so
            // it keeps the layout's value.
            case 100:
                mBtnSave.setText(R.string.pi_friend_btn_save);
                mTvSubtitle.setText(R.string.pi_friend_subtitle_report);
                mBtnSave.setVisibility(View.VISIBLE);
                mBtnNavRight.setVisibility(View.VISIBLE);
                break;
            case 101:
                mBtnSave.setText(R.string.pi_friend_btn_save);
                mTvSubtitle.setText(R.string.pi_friend_subtitle_select);
                mBtnSave.setVisibility(View.VISIBLE);
                mBtnNavRight.setVisibility(View.GONE);
                break;
            case 102:
            case 103:
            case 105:
                mBtnSave.setText(R.string.pi_friend_btn_submit);
                mTvSubtitle.setText(R.string.pi_friend_subtitle_select);
                mBtnNavRight.setVisibility(View.GONE);
                break;
            case 104:
                mBtnSave.setText(R.string.pi_friend_btn_save);
                mTvSubtitle.setText(R.string.pi_friend_subtitle_report);
                mBtnSave.setVisibility(View.VISIBLE);
                mBtnNavRight.setVisibility(View.GONE);
                break;
            case 106:
                mBtnSave.setText(R.string.pi_friend_btn_save);
                mTvSubtitle.setText(R.string.pi_friend_subtitle_select);
                mBtnSave.setVisibility(View.VISIBLE);
                mBtnNavRight.setVisibility(View.GONE);
                break;
            // Mode 109 clears the save button's text and marks born time and time zone as required
            // in their hints. submit enforces both fields in this mode.
            case 109:
                mBtnSave.setText("");
                mTvSubtitle.setText(R.string.pi_friend_subtitle_select);
                mBtnNavRight.setVisibility(View.GONE);
                mTvBornTime.setHint("出生时间（必填）");
                mTvBornTime.setHintTextColor(Color.parseColor("#999999"));
                mTvShiQuTime.setHint("时区（必填）");
                mTvShiQuTime.setHintTextColor(Color.parseColor("#999999"));
                break;
            default:
                mBtnSave.setText(R.string.pi_friend_btn_submit);
                mTvSubtitle.setText(R.string.pi_friend_subtitle_select);
                mBtnNavRight.setVisibility(View.VISIBLE);
                break;
        }

        // buildRelations(3) checks the fourth entry, so relationType starts at 4. The free-text
        // relation input starts hidden.
        relationSections = buildRelations(3);
        hideRelationInput();
        // Three columns over the six entries from buildRelations make two rows.
        mRvRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MultiAdapter();
        adapter.register(new RelationHolder());
        adapter.set(relationSections);
        mRvRecyclerView.setAdapter(adapter);
        int h_space = getResources().getDimensionPixelSize(R.dimen.x26);
        // Adds the x26 dimension as spacing through MarginDecoration.
        mRvRecyclerView.addItemDecoration(new MarginDecoration(0, h_space, 0, 0));
        adapter.setOnItemClickListener(new MultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                hideRelationInput();
                // Position 5 is the last of the six entries and the only one that shows the
                // free-text relation input. Every click hides the input first, so choosing any
                // other entry hides it again.
                if (position == 5) {
                    showRelationInput();
                }
                relationSections.clear();
                // Rebuilding with the clicked position checks that entry and sets relationType to
                // position + 1. For example, a click at position 2 gives type 3.
                relationSections.addAll(buildRelations(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates six entries typed 1 to 6, with labels from TarotUtils. Only the entry at index is
     * checked. An index outside 0 to 5 checks nothing and leaves relationType unchanged.
     */
    private List<RelationSectionEntity> buildRelations(int index) {
        List<RelationSectionEntity> relationSections = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            int type = i + 1;

            boolean checked = false;
            if (index == i) {
                checked = true;
                relationType = type;
            }
            RelationSectionEntity relation = new RelationSectionEntity(type, TarotUtils.getRelationLabel(type), checked);
            relationSections.add(relation);
        }
        return relationSections;
    }

    private void showRelationInput() {
        mEtRelation.setVisibility(View.VISIBLE);
        mRelationLine.setVisibility(View.VISIBLE);
    }

    private void hideRelationInput() {
        mEtRelation.setVisibility(View.GONE);
        mRelationLine.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Ends the loading state that submit started.
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick(R.id.fl_birthday)
    public void onBirthdayChoose() {
        // birthdayPicker already exists here, because initTitle built it during onCreate.
        birthdayPicker.show();
    }

    @OnClick(R.id.fl_born_city_view)
    public void onBornAreaClick() {
        // Each of these three handlers rebuilds its picker from current data on every click.
        showBornCityPicker();
    }

    @OnClick(R.id.fl_born_time_view)
    public void onBornTimeClick() {
        showBornTimePicker();
    }

    @OnClick(R.id.fl_shi_qu)
    public void onShiQuClick() {
        showTimeZonePicker();
    }

    @Override
    public void onFriendAccepted(FriendEntity friend) {
        // Mode 103 never posts the first-friend event. Other modes post it when the server marks
        // this as the first friend (is_first_add 1).
        if (fromMode != 103 && friend.getIs_first_add() == 1) {
            EventBusHelper.post(new FirstFriendAddedEvent());
        }
        // An origin of 2 marks the friend as AI, and this flag is passed to the report screen.
        boolean isAi = friend.getOrigin() == 2;
        // A duplicate result replaces all success handling with a dialog and returns. The dialog's
        // onError callback opens the friend list for a result if no list is on the activity stack,
        // and otherwise just finishes.
        if (friend.getIs_repeat() == 1) {
            //重复
            AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
            builder.setTitleRes(R.string.common_tip_title);
            builder.setMessageRes(R.string.pi_friend_exists_confirm);
            builder.setOpenTextRes(R.string.pi_friend_exists_create_btn);
            builder.setCancelTextRes(R.string.pi_friend_exists_cancel_btn);
            builder.setCallback(new SimpleCallback() {

                @Override
                public void onError() {
                    if (ActivityStack.findActivity(MyPaiFriendActivity.class) == null) {
                        //当前没有列表，跳转到列表
                        MyPaiFriendActivity.startForResult(new WeakReference<Activity>(AddPiFriendCommonActivity.this), fromMode);
                    } else {
                        finish();
                    }
                }
            });
            builder.show(getSupportFragmentManager());
            return;
        }
        // Every mode except 100 returns the friend to its caller. Mode 102 shows a toast through
        // the application context, mode 109 first closes any open MyPaiFriendActivity, and other
        // modes show a toast. Then the friend goes to the event bus and is set as result 101 under
        // "key_data".
        if (fromMode != 100) {
            if (fromMode == 102) {
                ToastUtil.show(App.getInstance(), R.string.save_success);
            } else if (fromMode == 109) {
                ActivityStack.finishActivitiesOf(MyPaiFriendActivity.class);
            } else {
                ToastUtil.show(context, R.string.add_success); //添加成功
            }
            EventBusHelper.post(new FriendHolder(friend));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_data", friend);
            intent.putExtras(bundle);
            setResult(101, intent);
            finish();
            return;
        }
        // Mode 100 does not return a result. It opens the report screen for the new friend's id
        // instead.
        ToastUtil.show(context, R.string.add_success); //添加成功
        DecodeActivity.startWithFriend(context, friend.getId(), isAi);
        finish();
    }

    @Override
    public void onFriendRejected(FriendEntity friend) {

    }

    @OnClick({R.id.btn_female, R.id.rb_female})
    public void onFemaleClick() {
        // Checking the button first means getGenderCode reads the new choice, both for the gender
        // label and for the avatar.
        mRbFemale.setChecked(true);
        mTvGender.setText(SelfEntity.getGender(getGenderCode()));
        refreshAvatar();
    }

    @OnClick({R.id.btn_male, R.id.rb_male})
    public void onMaleClick() {
        mRbMale.setChecked(true);
        mTvGender.setText(SelfEntity.getGender(getGenderCode()));
        refreshAvatar();
    }

    @OnClick(R.id.btn_save)
    public void onBtnSave() {
        // Saving requires a login. A logged-out user is sent to the login screen, and the form
        // stays as it is.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }
        submit();
    }

    private void submit() {
        // Validation runs in order: name, birthday, then in mode 109 the born time and time zone.
        // The first failure shows a toast and returns before loading starts.
        String note = mEtNote.getText().toString().trim();
        String date = mTvBirthday.getText().toString().trim();
        String relation = mEtRelation.getText().toString().trim();
        ArrayMap<String, String> params = new ArrayMap<>();
        if (TextUtils.isEmpty(note)) {
            ToastUtil.show(this, R.string.empty_role_name);
            return;
        }
        params.put("name", note);
        // This checks the displayed date text, but the request sends the yyyyMMdd birthday field,
        // which the same picker callback sets.
        if (TextUtils.isEmpty(date)) {
            ToastUtil.show(this, R.string.pi_report_holder_valid);
            return;
        }
        if (fromMode == 109) {
            if (TextUtils.isEmpty(bornTime)) {
                ToastUtil.show(this, "请选择出生时间");
                return;
            }
            if (TextUtils.isEmpty(timeZoneCode)) {
                ToastUtil.show(this, "请选择时区");
                return;
            }
        }
        // The gender code comes from the radio group: 2 for female and 1 otherwise.
        params.put("sex", String.valueOf(getGenderCode()));
        params.put("birthday", birthday);
        params.put("relationship_type", String.valueOf(relationType));
        // other_relation carries whatever text the relation field holds, including while the field
        // is hidden.
        params.put("other_relation", relation);
        // Friends created here are always sent with origin "1", whereas onFriendAccepted treats a
        // returned origin of 2 as AI.
        params.put("origin", "1");

        // Optional details are added only when they were picked. Coordinates are added only as a
        // pair, so a request never carries one coordinate without the other.
        if (!TextUtils.isEmpty(bornTime)) {
            params.put("born_time", bornTime);
        }
        if (!TextUtils.isEmpty(bornArea)) {
            params.put("born_area", bornArea);
        }
        if (!TextUtils.isEmpty(bornLatitude) && !TextUtils.isEmpty(bornLongitude)) {
            params.put("born_latitude", bornLatitude);
            params.put("born_longitude", bornLongitude);
        }
        if (!TextUtils.isEmpty(timeZoneCode)) {
            params.put("time_zone", timeZoneCode);
        }

        // Loading stays visible until showMessage or hideLoading dismisses it.
        showLoading();
        // image stays null when no photo was picked, and the request is then uploaded without a
        // file.
        File image = null;
        if (!TextUtils.isEmpty(avatarPath)) {
            image = new File(avatarPath);
        }
        presenter.uploadFriend(params, image);
    }

    private void refreshAvatar() {
        // Runs only when the avatar is still the default and a birthday exists. It derives a
        // master code from the yyyyMMdd birthday and looks up the configured avatar for that code
        // and the current gender.
        if (useDefaultAvatar && !TextUtils.isEmpty(birthday)) {
            avatarUrl = XYConfigUtil.getInstance().getMasterCodeAvatar(LifeNumberUtil.getMasterCode(birthday), getGenderCode());
            ImageLoadUtil.displayCircleImage(context, UrlUtil.ensureHttpPrefix(avatarUrl), mIvAvatar);
        }
    }

    private int getGenderCode() {
        int genderId = mRgChoose.getCheckedRadioButtonId();
        // Returns 2 when the checked id equals R.id.rbFemale and 1 for any other id.
        int genderCode = genderId == R.id.rbFemale ? 2 : 1;
        return genderCode;
    }

    @OnClick(R.id.ll_avatar)
    public void onAvatarClick() {
        // A rapid second tap is ignored, so only one image chooser opens.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        selectImage(1, 1, new PathCallback() {
            @Override
            public void onPathSelected(String path) {
                avatarPath = path;
                // An empty path leaves the previous avatar and the default-avatar state unchanged.
                if (!TextUtils.isEmpty(avatarPath)) {
                    useDefaultAvatar = false;
                    ImageLoadUtil.displayCircleLocalImage(context, avatarPath, mIvAvatar);
                }
            }
        });
    }

    private void initBirthdayPicker(String birthday) {
        // The picker's initial selection is whatever strToCalendar returns for the given string,
        // which is parsed as yyyyMMdd.
        Calendar selectedDate = DateUtil.strToCalendar(birthday, "yyyyMMdd");
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 11 select the second and
        // twelfth months of those years.
        startDate.set(1900, 1, 10);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Confirming stores two formats: yyyy-MM-dd for display and yyyyMMdd in the
                // birthday field. It then refreshes the default avatar.
                mTvBirthday.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                AddPiFriendCommonActivity.this.birthday = DateUtil.dateToString(date, "yyyyMMdd");
                refreshAvatar();
            }
        });
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView confirm = (TextView) v.findViewById(R.id.btn_confirm);
                final TextView cancel = (TextView) v.findViewById(R.id.btn_cancel);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel values to onTimeSelect. Cancel only
                        // dismisses the picker, so the stored birthday is kept.
                        birthdayPicker.returnData();
                        birthdayPicker.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        birthdayPicker.dismiss();
                    }
                });
                final RadioButton solarCalRbBtn = (RadioButton) v.findViewById(R.id.rb_solar_calendar_btn);
                final RadioButton lunarCalRbBtn = (RadioButton) v.findViewById(R.id.rb_lunar_calendar_btn);
                solarCalRbBtn.setChecked(true);
                solarCalRbBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The solar button acts only while the picker is in lunar mode, so
                        // repeated taps cannot flip the mode back. Switching to solar sets the
                        // column weights to 1 and 1.1, and switching to lunar sets them to 0.8 and
                        // 1.
                        if (!birthdayPicker.isLunarCalendar()) {
                            return;
                        }
                        solarCalRbBtn.setChecked(true);
                        birthdayPicker.setLunarCalendar(!birthdayPicker.isLunarCalendar());
                        applyWeights(v, 1f, 1.1f);
                    }
                });
                lunarCalRbBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (birthdayPicker.isLunarCalendar()) {
                            return;
                        }
                        lunarCalRbBtn.setChecked(true);
                        birthdayPicker.setLunarCalendar(!birthdayPicker.isLunarCalendar());
                        applyWeights(v, 0.8f, 1f);
                    }
                });
            }

            // first column gets weight1, all remaining columns get weight2
            private void applyWeights(View v, float weight1, float weight2) {
                // Each child of the container is expected to carry LinearLayout params.
                // setLayoutParams is called so the new weight takes effect in the next layout
                // pass.
                ViewGroup radioGroup = (ViewGroup) v.findViewById(R.id.timepicker);
                View firstChild = radioGroup.getChildAt(0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
                layoutParams.weight = weight1;
                firstChild.setLayoutParams(layoutParams);
                for (int i = 1; i < radioGroup.getChildCount(); i++) {
                    View child = radioGroup.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.weight = weight2;
                    child.setLayoutParams(params);
                }
            }
        });
        // Shows only the year, month and day wheels. Hours, minutes and seconds are hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setContentTextSize(16);
        builder.setTextColorCenter(Color.parseColor("#666666"));
        builder.setLineSpacingMultiplier(1.7f);
        // Cyclic wheels wrap around from their last value back to their first.
        builder.isCyclic(true);
        builder.isCenterLabel(false);
        builder.setDividerColor(Color.parseColor("#ebebeb"));
        birthdayPicker = builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on any request code, but only when the result carries a FriendEntity under
        // "key_data". Mode 100 opens the report screen. Modes 101, 104 and 109 pass the same
        // Intent back as result 101, and other modes stay on this screen.
        if (data != null) {
            FriendEntity entity = (FriendEntity) data.getParcelableExtra("key_data");
            if (entity != null) {
                boolean isAi = entity.getOrigin() == 2;
                if (fromMode == 100) {
                    DecodeActivity.startWithFriend(context, entity.getId(), isAi);
                    finish();
                } else if (fromMode == 101 || fromMode == 104 || fromMode == 109) {
                    setResult(101, data);
                    finish();
                }
            }
        }
    }


    private void showBornCityPicker() {
        //条件选择器
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                ArrayList<CityJsonEntity> cities = CityRepository.getInstance().getCities();
                // options1 indexes the province list and options2 the city within that province.
                // The same CityRepository list feeds setPicker below.
                String province = cities.get(options1).getPickerViewText();
                String city = cities.get(options1).getCityList().get(options2).getName();
                CityJsonEntity.CityBean entity = cities.get(options1).getCityList().get(options2);
                // Stored as "province;city" so the next open can split it and restore the
                // selection.
                bornArea = province + ";" + city;
                bornLatitude = entity.getLat() + "";
                bornLongitude = entity.getLng() + "";
                // Coordinates are stored at full precision for the request. The label shows them
                // rounded to two decimals with roundHalfDown, after the province and city names.
                double roundLng = ArithUtil.roundHalfDown(entity.getLng(), 2);
                double roundLat = ArithUtil.roundHalfDown(entity.getLat(), 2);
                StringBuffer sb = new StringBuffer();
                sb.append(province)
                        .append(" ").append(entity.getName()).append("  ").append(roundLng > 0 ? roundLng + "" : roundLng + "").append("  ").append(roundLat > 0 ? roundLat + "" : roundLat + "");
                mTvBornCity.setText(sb.toString());
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView confirm = (TextView) v.findViewById(R.id.btn_confirm);
                final TextView cancel = (TextView) v.findViewById(R.id.btn_cancel);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bornCityPicker.returnData();
                        bornCityPicker.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bornCityPicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#ebebeb"));
        builder.setTextColorCenter(Color.parseColor("#666666"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        // The picker is rebuilt on every open, so the restored selection always reflects the
        // latest bornArea.
        bornCityPicker = builder.build();

        bornCityPicker.setPicker(CityRepository.getInstance().getCities(), CityRepository.getInstance().getCityNames());//添加数据
        String[] cityData = new String[]{"", ""};
        if (!TextUtils.isEmpty(bornArea)) {
            // Splits the stored value back into its province and city names. The repository then
            // turns those names into wheel indices.
            cityData = bornArea.split("\\;");
        }
        String province = cityData[0];
        String city = cityData[1];
        int provinceIndex = CityRepository.getInstance().findProvinceIndex(province);
        int cityIndex = CityRepository.getInstance().findCityIndex(province, city);
        bornCityPicker.setSelectOptions(provinceIndex, cityIndex);
        bornCityPicker.show();//显示
    }

    private void showBornTimePicker() {
        //条件选择器
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // The hours list drives both wheels. Each hour's city list holds the minute codes
                // read here, and the two codes are joined into bornTime.
                final List<CityJsonEntity> timeCities = BornTimeData.getHours();
                String hour = timeCities.get(options1).getCode();
                String minute = timeCities.get(options1).getCityList().get(options2).getCode();
                bornTime = hour + ":" + minute;
                mTvBornTime.setText(bornTime);
                // Only when no zone has been chosen yet, picking a time also fills the zone
                // returned by CityData.findByCode("8"). In mode 109, submit's time-zone check then
                // passes without a separate pick.
                if (TextUtils.isEmpty(timeZoneCode)) {
                    //默认北京时区
                    CityJsonEntity timeCityEntity = CityData.findByCode("8");
                    timeZoneCode = timeCityEntity.getCode();
                    mTvShiQuTime.setText(timeCityEntity.getName());
                }
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_time_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView confirm = (TextView) v.findViewById(R.id.btn_confirm);
                final TextView cancel = (TextView) v.findViewById(R.id.btn_cancel);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bornTimePicker.returnData();
                        bornTimePicker.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bornTimePicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#ebebeb"));
        builder.setTextColorCenter(Color.parseColor("#666666"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        bornTimePicker = builder.build();

        bornTimePicker.setPicker(BornTimeData.getHours(), BornTimeData.getMinutes());//添加数据
        int hourIndex = 0;
        int minuteIndex = 0;
        String[] timeData;
        // The saved time is restored only when bornTime splits into at least two parts. Otherwise
        // both wheels start at index 0.
        if (!TextUtils.isEmpty(bornTime) && (timeData = bornTime.split(":")).length >= 2) {
            String hour = timeData[0];
            String minute = timeData[1];
            hourIndex = BornTimeData.indexOfHour(hour);
            minuteIndex = BornTimeData.indexOfMinute(minute);
        }
        bornTimePicker.setSelectOptions(hourIndex, minuteIndex);
        bornTimePicker.show();//显示
    }

    private void showTimeZonePicker() {
        //条件选择器
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // A null or unnamed entry is ignored, and the previous zone and label stay as they
                // were.
                CityJsonEntity cityEntity = CityData.getByIndex(options1);
                if (cityEntity != null && !TextUtils.isEmpty(cityEntity.getName())) {
                    timeZoneCode = cityEntity.getCode();
                    mTvShiQuTime.setText(cityEntity.getName());
                }
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView confirm = (TextView) v.findViewById(R.id.btn_confirm);
                final TextView cancel = (TextView) v.findViewById(R.id.btn_cancel);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeZonePicker.returnData();
                        timeZonePicker.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeZonePicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#ebebeb"));
        builder.setTextColorCenter(Color.parseColor("#666666"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        timeZonePicker = builder.build();

        timeZonePicker.setPicker(CityData.listCities());//添加数据
        // Opens on the entry that matches the current timeZoneCode, as returned by
        // CityData.indexOfCode.
        timeZonePicker.setSelectOptions(CityData.indexOfCode(timeZoneCode));
        timeZonePicker.show();//显示
    }

}
