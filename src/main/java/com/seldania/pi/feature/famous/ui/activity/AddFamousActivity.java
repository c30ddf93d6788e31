/*
 * Screen for submitting a new famous-person entry: a name, a text of achievements, a gender, an
 * optional birthday from a wheel dialog, a category from a three-column grid and an optional
 * photo. onCreate binds views first, since every later setup step reads them, then builds the
 * category grid, selects female and creates the birthday picker. Gender and birthday changes feed
 * updateAvatar, which shows a generated avatar until the user picks a photo. Saving needs a
 * logged-in session, checks the two text fields and sends the form through FamousApi, tracking the
 * subscription so onDestroy can dispose it.
 */
package com.seldania.pi.feature.famous.ui.activity;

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
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.base.GalleryBaseActivity;
import com.seldania.pi.callback2.PathCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.api.FamousApi;
import com.seldania.pi.common.api.ApiUrls.UrlUtil;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.RelationSectionEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.custom.KeyboardLinearLayout;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.ui.viewholder.RelationHolder;
import com.seldania.pi.util.LifeNumberUtil;
import com.seldania.pi.util.MarginDecoration;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.LengthFilterUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddFamousActivity extends GalleryBaseActivity implements KeyboardLinearLayout.KeyboardListener {
    @Bind(R.id.v_top)
    View mTopView;
    @Bind(R.id.btnBack)
    View mBtnBack;
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.etNote)
    EditText mEtNote;

    @Bind(R.id.tvGender)
    TextView mTvGender;
    @Bind(R.id.flBirthday)
    FrameLayout mFlBirthday;

    @Bind(R.id.tvBirthday)
    TextView mTvBirthday;

    @Bind(R.id.rgChoose)
    MultiRadioGroup mRgChoose;
    @Bind(R.id.rbMale)
    RadioButton mRbMale;
    @Bind(R.id.rbFemale)
    RadioButton mRbFemale;
    @Bind(R.id.rvRecyclerView)
    AutoHeightRecyclerView mRvRecyclerView;
    @Bind(R.id.btnSave)
    Button mBtnSave;

    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.etContent)
    EditText mEtContent;
    @Bind(R.id.keyboardLayout)
    KeyboardLinearLayout mKeyboardLayout;

    @Bind(R.id.llNavBar)
    LinearLayout mLlNavBar;
    /**
     * Built once in showBirthdayPicker during onCreate; the birthday row and the picker's own
     * confirm, cancel and calendar buttons all use this instance.
     */
    TimePickerView pickerView;
    @BindDimen(R.dimen.layout_margin)
    int dp10;

    /**
     * Sent as category_tag on save; selectRelation sets it to the relationshipType of the selected
     * grid entry, starting from entry 0.
     */
    int relationType = 0;
    List<RelationSectionEntity> relations;
    MultiAdapter adapter;
    Context context;
    /**
     * Chosen birthday as yyyyMMdd; null until the user confirms a date, and only then sent with
     * the form and used for the avatar.
     */
    String birthdayText;
    /**
     * Local path of a user-picked photo; when empty, no file is uploaded.
     */
    String avatarPath;
    String avatarUrl;
    /**
     * Cleared once the user picks a photo, after which updateAvatar no longer replaces the image.
     */
    boolean useDefaultAvatar = true;
    /**
     * Pixels from the content field's top edge to the bottom of the screen, measured after the
     * first layout pass.
     */
    int keyboardOffset;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_add_relation;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        context = this;
        bindListeners();
        initRecyclerView();
        // Caps the name at 16 characters, with the given message when the limit is exceeded.
        LengthFilterUtil.lengthFilter(this, mEtNote, 16, "超出字符限制");
        // Female is the starting gender; birthdayText is still null here, so updateAvatar loads
        // nothing yet.
        onFemaleClick();
        setupBirthdayField();
        applyImmersion(false);
    }

    private void setupBirthdayField() {
        mFlBirthday.setVisibility(View.VISIBLE);
        mEtNote.setHint("填写姓名");
        // Preselects 1 July 1990 on the wheel without setting birthdayText, so the field stays
        // empty until the user confirms.
        showBirthdayPicker("19900701");
    }

    private void bindListeners() {
        mKeyboardLayout.setKeyboardListener(this);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Single entry for the gender rows and buttons, the birthday row and save, told apart by view
     * id; any other id does nothing.
     */
    @OnClick({R.id.llMale, R.id.rbMale, R.id.llFemale, R.id.rbFemale, R.id.flBirthday, R.id.btnSave})
    public void onMaleClick(View view) {
        switch (view.getId()) {
            case R.id.rbMale:
            case R.id.llMale:
                onMaleClick();
                break;
            case R.id.rbFemale:
            case R.id.llFemale:
                onFemaleClick();
                break;
            case R.id.btnSave:
                // A visitor is sent to login with the form left as typed; it is only checked and
                // sent once logged in.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(context);
                    return;
                }
                showSettingsDialog();
                break;
            case R.id.flBirthday:
                pickerView.show();
                break;
        }
    }

    /**
     * Checks the male button, then reads the gender back from the group, so the label and avatar
     * follow what the group reports.
     */
    private void onMaleClick() {
        mRbMale.setChecked(true);
        mTvGender.setText(SelfEntity.getGender(getGender()));
        updateAvatar();
    }

    @Override
    public void onKeyboardChanged(boolean showKeyboard, int keyboardHeight) {
        // Acts only while the content field has focus; with focus elsewhere the current
        // translation is kept.
        if (mEtContent.isFocused()) {
            if (showKeyboard) {
                if (keyboardOffset < keyboardHeight) {
                    // Shifts up by the part of the keyboard that reaches past the field's top,
                    // plus the field's height and dp10. E.g. offset 500, keyboard 800, field 200,
                    // dp10 30 gives -(800 - 500 + 200 + 30) = -530.
                    float diff = -(keyboardHeight - keyboardOffset + mEtContent.getHeight() + dp10);
                    mScrollView.setTranslationY(diff);
                } else {
                    // The keyboard fits below the field's top, so the scroll view is not shifted.
                    mScrollView.setTranslationY(0);
                }
            } else {
                mScrollView.setTranslationY(0);
            }
        }
    }


    private void showBirthdayPicker(String val) {
        // val must be yyyyMMdd; it only sets the wheel's starting position.
        Calendar selectedDate = DateUtil.strToCalendar(val, "yyyyMMdd");
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the range runs from 10 February 1900 to 31 December
        // 2040.
        startDate.set(1900, 1, 10);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvBirthday.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                birthdayText = DateUtil.dateToString(date, "yyyyMMdd");
                updateAvatar();
            }
        });
        // The type flags show only year, month and day wheels, and the wheels wrap around at their
        // ends.
        timePickerBuilder.setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.btn_confirm);
                        TextView ivCancel = (TextView) v.findViewById(R.id.btn_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current date to the
                                // OnTimeSelectListener above before the dialog closes; cancel only
                                // closes it, keeping the previous birthday.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                        // 公历
                        final RadioButton layoutSolar = (RadioButton) v.findViewById(R.id.rb_solar_calendar_btn);
                        final RadioButton layoutLunar = (RadioButton) v.findViewById(R.id.rb_lunar_calendar_btn);
                        layoutSolar.setChecked(true);
                        layoutSolar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Returns early when already in solar mode, so the toggle below
                                // always switches modes.
                                if (!pickerView.isLunarCalendar()) {
                                    return;
                                }
                                layoutSolar.setChecked(true);
                                pickerView.setLunarCalendar(!pickerView.isLunarCalendar());
                                // Solar mode gives the year column weight 1.0 and the other
                                // columns 1.1; lunar mode below uses 0.8 and 1.0.
                                setWeights(v, 1.0f, 1.1f);

                            }
                        });
                        // 农历
                        layoutLunar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (pickerView.isLunarCalendar()) {
                                    return;
                                }
                                layoutLunar.setChecked(true);
                                pickerView.setLunarCalendar(!pickerView.isLunarCalendar());
                                setWeights(v, 0.8f, 1.0f);
                            }
                        });
                    }

                    // Child 0 of the timepicker container is treated as the year column and every
                    // later child gets the second weight; all children must carry LinearLayout
                    // params.
                    private void setWeights(View v, float f1, float f2) {
                        ViewGroup llView = (ViewGroup) v.findViewById(R.id.timepicker);
                        int childCount = llView.getChildCount();
                        View year = llView.getChildAt(0);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) year.getLayoutParams();
                        layoutParams.weight = f1;
                        year.setLayoutParams(layoutParams);
                        for (int i = 1; i < childCount; i++) {
                            View childAt = llView.getChildAt(i);
                            layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                            layoutParams.weight = f2;
                            childAt.setLayoutParams(layoutParams);
                        }

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#666666"))
                .setLineSpacingMultiplier(1.7F)
                .isCyclic(true)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#ebebeb"));
        pickerView = timePickerBuilder.build();
    }

    /**
     * Adds an empty bundle and FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context start the
     * screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddFamousActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        //设置Activity的加载模式
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Validates and submits the form: name and content are trimmed and each must be non-empty,
     * otherwise a toast is shown and nothing is sent.
     */
    private void showSettingsDialog() {
        String username = mEtNote.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.show(this, "填写姓名");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请填写该名人的主要成就");
            return;
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("celebrity_name", username);
        params.put("introduction", content);
        // sex is 1 for male or 2 for female, from getGender.
        params.put("sex", String.valueOf(getGender()));
        // birthday is left out of the request when none was confirmed.
        if (!TextUtils.isEmpty(birthdayText)) {
            params.put("birthday", birthdayText);
        }
        params.put("category_tag", String.valueOf(relationType));

        showLoading();
        // Without a picked photo the file argument is null.
        FamousApi.addFamous(params,
                TextUtils.isEmpty(avatarPath) ? null : new File(avatarPath),
                new NObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so disposeSubscriptions in onDestroy can cancel the request
                        // if the screen closes first.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Any non-null reply counts as accepted; the dialog's listener finishes
                        // this screen when its onError callback is invoked.
                        if (s != null) {
                            AlertSingleButtonDialog.Builder builder = new AlertSingleButtonDialog.Builder();
                            builder.withTitle("已提交申请！");
                            builder.withContent("申请通过后会在［消息中心］通知您，感谢您的支持。");
                            builder.withButtonText("确认");
                            builder.withListener(new SimpleCallback() {
                                @Override
                                public void onError() {
                                    AddFamousActivity.this.finish();
                                }
                            });
                            builder.show(getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is dismissed on completion.
                        dismissLoading();
                    }
                });
    }

    /**
     * Any id other than rbFemale, including none checked, maps to 1; rbFemale maps to 2.
     */
    private int getGender() {
        int checkedId = mRgChoose.getCheckedRadioButtonId();
        return checkedId != R.id.rbFemale ? 1 : 2;
    }

    /**
     * Mirror of the male handler, so the label and avatar follow the female choice.
     */
    private void onFemaleClick() {
        mRbFemale.setChecked(true);
        mTvGender.setText(SelfEntity.getGender(getGender()));
        updateAvatar();
    }

    private void initRecyclerView() {
        mBtnSave.setVisibility(View.VISIBLE);
        // Entry 0 starts selected, which also sets relationType.
        relations = selectRelation(0);
        mRvRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MultiAdapter();
        adapter.register(new RelationHolder());
        adapter.set(relations);
        mRvRecyclerView.setAdapter(adapter);
        // Each grid cell gets a dp_12 top margin through the decoration.
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.dp_12);
        mRvRecyclerView.addItemDecoration(new MarginDecoration(0, spaceSize, 0, 0));

        adapter.setOnItemClickListener(new MultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The list the adapter holds is refilled in place and redrawn, so the tapped
                // position becomes the only selected entry and relationType follows it.
                relations.clear();
                relations.addAll(selectRelation(position));
                adapter.notifyDataSetChanged();
            }
        });

        // Posted so the measurement runs after layout, once the field's screen position is known.
        mEtContent.post(new Runnable() {
            @Override
            public void run() {
                int locationOnScreen[] = new int[2];
                mEtContent.getLocationOnScreen(locationOnScreen);
                // E.g. screen height 2000 with the field's top at 1500 gives an offset of 500.
                keyboardOffset = ScreenUtil.getScreenHeight(context) - locationOnScreen[1];
            }
        });

    }

    private List<RelationSectionEntity> selectRelation(int index) {
        // Marks only index as selected and copies its relationshipType; an index outside the list
        // leaves every entry unselected and relationType unchanged.
        List<RelationSectionEntity> relations = TarotUtils.getRelationSections();
        for (int i = 0; i < relations.size(); i++) {
            if (i == index) {
                relations.get(i).isSelected = true;
                relationType = relations.get(i).relationshipType;
            } else {
                relations.get(i).isSelected = false;
            }
        }
        return relations;
    }

    @OnClick(R.id.avatarContainer)
    public void onAvatarClick() {
        // Rapid repeat taps are ignored before the image picker opens.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        selectImage(1, 1, new PathCallback() {
            @Override
            public void onPathSelected(String path) {
                avatarPath = path;
                // An empty path still overwrites avatarPath, so no file is sent, but the generated
                // avatar stays in use.
                if (!TextUtils.isEmpty(path)) {
                    useDefaultAvatar = false;
                    ImageLoadUtil.displayCircleLocalImage(context, avatarPath, mIvAvatar);
                }
            }
        });
    }

    private void updateAvatar() {
        // Runs after gender or birthday changes; shows the configured avatar for the birthday's
        // master code and the current gender, but only while no photo is picked and a birthday has
        // been confirmed.
        if (useDefaultAvatar && !TextUtils.isEmpty(birthdayText)) {
            avatarUrl = XYConfigUtil.getInstance().getMasterCodeAvatar(LifeNumberUtil.getMasterCode(birthdayText), getGender());
            ImageLoadUtil.displayCircleImage(context, UrlUtil.ensureHttpPrefix(avatarUrl), mIvAvatar);
        }
    }
}
