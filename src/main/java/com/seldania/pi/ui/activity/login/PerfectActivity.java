/*
 * Completes a user profile that arrives through intent extras, together with a login token. The
 * user edits nickname, avatar, gender and birthday, and the changes are submitted through the
 * presenter. onCreate binds the views, fills them from the profile and builds the birthday picker
 * once. The picker, radio and avatar handlers keep the birthday and avatarPath fields and the
 * gender label current, and each refreshes a default avatar derived from birthday and sex.
 * onConfirmClick validates the input and chooses a confirmation dialog by comparing the edited
 * labels with the profile; the dialog callback sends the update. On success, showSelfInfo stores
 * the token and profile in UserSession, posts events and closes the other activities.
 */
package com.seldania.pi.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.base.RxGalleryBaseActivity;
import com.seldania.pi.callback2.PathCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.api.ApiUrls.UrlUtil;
import com.seldania.pi.event.FlagHolder;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.manager.NewUserGuide;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.presenter.SelfInfoEditPresenter;
import com.seldania.pi.view.SelfInfoView;
import com.seldania.pi.data.model.LoginParams;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.service.AdJumpHelper;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.ui.dialog.AlertMutilDialog;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.util.LifeNumberUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.LengthFilterUtil;
import com.seldania.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

public class PerfectActivity extends RxGalleryBaseActivity<SelfInfoView, SelfInfoEditPresenter> implements SelfInfoView {

    @Bind(R.id.top_line)
    View mTopView;

    @Bind(R.id.iv_login_avatar)
    RoundedImageView mIvAvatar;

    @Bind(R.id.et_login_nickname)
    EditText mEtNickname;

    @Bind(R.id.tv_login_gender)
    TextView mTvGender;

    @Bind(R.id.tv_login_birthday)
    TextView mTvBirthday;

    @Bind(R.id.btn_login_confirm)
    Button mBtnConfirm;

    @Bind(R.id.rg_login_choose)
    MultiRadioGroup mRgChoose;

    @Bind(R.id.rb_login_male)
    RadioButton mRbMale;

    @Bind(R.id.rb_login_female)
    RadioButton mRbFemale;

    @Bind(R.id.tv_login_female)
    TextView mTvGenderFemale;

    @Bind(R.id.tv_login_male)
    TextView mTvGenderMale;

    @Bind(R.id.rl_login_gender_container)
    RelativeLayout rlGender;

    /**
     * Token handed in by the caller. Its string goes into every update request, and the whole
     * entity is saved into UserSession on success.
     */
    private TokenEntity tokenEntity;

    /**
     * Profile read from the key_self extra. populateViews, the click handlers and getSelectedSex
     * all dereference it, and its update counts decide which edits are allowed.
     */
    private SelfEntity selfEntity;

    /**
     * Local image path from the picker. It stays null until the user picks an image and is passed
     * to the update as is.
     */
    private String avatarPath;

    /**
     * Birthday in yyyyMMdd form, as sent in the update and as used to derive the default avatar.
     * mTvBirthday shows the same date as yyyy-MM-dd.
     */
    private String birthday;

    /**
     * Built once in showBirthdayPicker and reused by onBirthdayChoose and by the picker's own
     * buttons.
     */
    TimePickerView pickerView;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because every later step touches the bound views.
        ButterKnife.bind(this);
        // context must be set before populateViews, which passes it to the image loader.
        context = this;

        watchNickname();

        setStatusBarHeight(mTopView);

        selfEntity = getIntent().getParcelableExtra("key_self");
        tokenEntity = getIntent().getParcelableExtra("key_token");
        // The config is initialized before populateViews and any refreshAvatar call, because
        // refreshAvatar reads the default-avatar lookup from it.
        XYConfigUtil.getInstance().initConfig();

        populateViews();

        mBtnConfirm.setSelected(true);

        // The fallback string is used only when the profile has no birthday, and it only affects
        // where the picker opens; see showBirthdayPicker.
        showBirthdayPicker(selfEntity != null && !TextUtils.isEmpty(selfEntity.getBirthday())
                ? selfEntity.getBirthday() : "19900701");

        AnalyticsHelper.setPageProperty(this,"report_name",getResources().getString(R.string.analytics_property_autoregister));
        AnalyticsHelper.setPageProperty(this, "page_name", "完善信息页");

        LoginParams loginParams = getIntent().getParcelableExtra("key_login_params");
        // start never puts key_login_params, so a launch through start leaves loginParams null and
        // skips this tip. The content text depends on whether the login came from the mobile login
        // page.
        if (loginParams != null && loginParams.isShowThirdTipDialog()) {
            AlertSingleButtonDialog.AlertSingleButtonDialogBuilder mineExitDialog = new AlertSingleButtonDialog.AlertSingleButtonDialogBuilder();
            mineExitDialog.withTitle(getString(R.string.alert_title_third_tip))
                    .withContent(loginParams.isFromMobileLoginPage() ?
                            getString(R.string.perfect_dialog_content_third_login_from_mobile) :
                            getString(R.string.perfect_dialog_content_third_login_not_from_mobile))
                    .withButtonTextRes(R.string.alert_action_open_camera)
                    .withButtonColor("#648aff")
                    .withListener(new SimpleCallback() {
                        @Override
                        public void onError() {
                        }
                    })
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * date, or today in yyyyMMdd when date is empty, decides only the picker's starting position,
     * which always falls in 1990. Calendar months are zero-based, so month 6 is July. The default
     * "19900701" is older than 18 years and therefore takes the else branch, so the picker opens
     * on month 6, day 1 of 1990.
     */
    private void showBirthdayPicker(String date) {
        Calendar calendar = DateUtil.strToCalendar(TextUtils.isEmpty(date) ? DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyyMMdd") : date, "yyyyMMdd");
        Calendar currentCale = Calendar.getInstance();
        // Only the year is compared: a birth year above the current year minus 18 counts as too
        // recent. In that case the picker opens on today's month and day in 1990.
        if (calendar.get(Calendar.YEAR) > currentCale.get(Calendar.YEAR) - 18) {
            calendar.set(1990, currentCale.get(Calendar.MONTH), currentCale.get(Calendar.DATE));
        } else {
            calendar.set(1990, 6, 1);
        }
        Calendar minCal = Calendar.getInstance();
        // Month 1 is February because months start at 0. This is the earliest date the picker
        // allows.
        minCal.set(1900, 1, 23);

        // The latest selectable date is 18 years before today
        Calendar maxCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        maxCal.set(nowCal.get(Calendar.YEAR) - 18, nowCal.get(Calendar.MONTH), nowCal.get(Calendar.DATE));

        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is shown as yyyy-MM-dd but stored as yyyyMMdd; for example, picking
                // 1990-07-01 shows "1990-07-01" and stores "19900701". The default avatar depends
                // on the birthday, so it is refreshed.
                mTvBirthday.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                birthday = DateUtil.dateToString(date, "yyyyMMdd");
                refreshAvatar();
            }
        });
        pvTime.setDate(calendar);
        pvTime.setRangDate(minCal, maxCal);
        // The custom layout provides its own OK, cancel and calendar-mode controls, so their
        // listeners are wired here.
        pvTime.setLayoutRes(R.layout.pickerview_custom_view, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                TextView ivConfirm = (TextView) v.findViewById(R.id.tv_birthday_confirm);
                ivConfirm.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ivConfirm, View.VISIBLE);
                ivConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
                View ll = v.findViewById(R.id.birthday_container);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok);
                TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // returnData makes the picker deliver the selected date to the
                        // OnTimeSelectListener above before closing. Cancel below only dismisses,
                        // so the birthday stays unchanged.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        pickerView.dismiss();
                    }
                });
                final RadioButton rbGregorian = (RadioButton) v.findViewById(R.id.rb_gregorian);
                final RadioButton rbLunar = (RadioButton) v.findViewById(R.id.rb_lunar);
                // The picker starts in Gregorian mode, which matches this default check.
                rbGregorian.setChecked(true);
                rbGregorian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Returning early when already in Gregorian mode ensures the negation
                        // below always switches to the mode just chosen; the lunar handler mirrors
                        // this.
                        if (!pickerView.isLunarCalendar()) {
                            return;
                        }
                        rbGregorian.setChecked(true);
                        pickerView.setLunarCalendar(!pickerView.isLunarCalendar());
                        // In Gregorian mode the first column gets weight 1 and the rest 1.1. Lunar
                        // mode below uses 0.8 and 1, which gives the first column a smaller share.
                        setWeights(v, 1, 1.1f);
                    }
                });
                rbLunar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (pickerView.isLunarCalendar()) {
                            return;
                        }
                        rbLunar.setChecked(true);
                        pickerView.setLunarCalendar(!pickerView.isLunarCalendar());
                        setWeights(v, 0.8f, 1);
                    }
                });
            }

            // Gives the first child of the picker container weight1 and every later child weight2.
            // Each child must carry LinearLayout.LayoutParams, or the cast fails.
            private void setWeights(View v, float weight1, float weight2) {
                ViewGroup group = (ViewGroup) v.findViewById(R.id.picker_container_picker);
                View childAt = group.getChildAt(0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                layoutParams.weight = weight1;
                childAt.setLayoutParams(layoutParams);

                for (int i = 1; i < group.getChildCount(); i++) {
                    View childAt2 = group.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) childAt2.getLayoutParams();
                    layoutParams2.weight = weight2;
                    childAt2.setLayoutParams(layoutParams2);
                }
            }
        });
        // The flags are ordered year, month, day, hour, minute, second, so only the three date
        // columns are shown.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setContentTextSize(18);
        pvTime.setTextColorCenter(Color.parseColor("#666666"));
        pvTime.setLineSpacingMultiplier(1.9f);
        // Cyclic wheels wrap from the last value back to the first.
        pvTime.isCyclic(true);
        pvTime.isCenterLabel(false);
        pvTime.setDividerColor(Color.parseColor("#ebebeb"));
        pickerView = pvTime.build();
    }

    private void watchNickname() {
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * A nickname of 16 or more characters is cut to 16 in the profile object itself before
     * display, and the cursor is placed at its end. A stored birthday is copied into the birthday
     * field, so an unchanged birthday is still sent on submit.
     */
    private void populateViews() {
        ImageLoadUtil.displayCircleImage(context, UrlUtil.ensureHttpPrefix(selfEntity.getAvatar()), mIvAvatar);

        if (!TextUtils.isEmpty(selfEntity.getNickname())) {
            if (selfEntity.getNickname().length() >= 16) {
                selfEntity.setNickname(selfEntity.getNickname().substring(0, 16));
            }
            mEtNickname.setText(selfEntity.getNickname());
            mEtNickname.setSelection(selfEntity.getNickname().length());
        }

        if (!TextUtils.isEmpty(selfEntity.getBirthday())){
            birthday = selfEntity.getBirthday();
            mTvBirthday.setText(DateUtil.formatDate(selfEntity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
        }

        // Sex 1 selects male and any other nonzero value selects female. A value of 0 means unset,
        // so female is preselected and the label comes from the resulting selection.
        if (selfEntity.getSex() != 0) {
            mTvGender.setText(SelfEntity.getGender(selfEntity.getSex()));
            if (selfEntity.getSex() == 1) {
                selectMale();
            } else {
                selectFemale();
            }
        } else {
            selectFemale();
            mTvGender.setText(SelfEntity.getGender(getSelectedSex()));
        }

        // The same 16-character limit used for the truncation above is applied to further typing.
        LengthFilterUtil.lengthFilter(this, mEtNickname, 16, null);
    }


    /**
     * Keeps the radio button and both gender labels in step; selectMale below is the mirror image.
     */
    private void selectFemale() {
        mRbFemale.setChecked(true);
        mTvGenderFemale.setSelected(true);
        mTvGenderMale.setSelected(false);
    }

    private void selectMale() {
        mRbMale.setChecked(true);
        mTvGenderFemale.setSelected(false);
        mTvGenderMale.setSelected(true);
    }

    @OnClick(R.id.iv_login_avatar)
    public void onAvatarClick() {
        // This time-based check comes on top of the binder's debouncing listener.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        selectImage(1, 1, new PathCallback() {
            @Override
            public void onPathSelected(String s) {
                // The path is stored even when empty, but only a non-empty path replaces the
                // displayed image.
                avatarPath = s;
                if (!TextUtils.isEmpty(avatarPath)) {
                    ImageLoadUtil.displayCircleLocalImage(context, avatarPath, mIvAvatar);
                }
            }
        });
    }

    @OnClick(R.id.rl_login_birthday)
    public void onBirthdayChoose() {
        // Birthday edits are allowed while fewer than two updates have been recorded; from two
        // onward only a toast appears.
        if (selfEntity.getBirthday_update_count() < 2) {
            pickerView.show();
        } else {
            ToastUtil.show(this, R.string.birthday_exceed_limit);
        }
    }

    @OnClick(R.id.rl_login_gender_container)
    public void onGenderClicked() {
        // This only shows a warning once two gender updates are used; it does not block the radio
        // buttons itself.
        if (selfEntity.getSex_update_count() >= 2) {
            ToastUtil.show(this, R.string.gender_notice);
        }
    }

    @OnClick({R.id.rb_login_male, R.id.ll_login_male})
    public void onMaleClick() {
        selectMale();
        // The label is read back through getSelectedSex, which also refreshes the group's enabled
        // state. The avatar is refreshed because the default avatar depends on sex.
        mTvGender.setText(SelfEntity.getGender(getSelectedSex()));
        refreshAvatar();
    }

    @OnClick({R.id.rb_login_female, R.id.ll_login_female})
    public void onFemaleClick() {
        selectFemale();
        mTvGender.setText(SelfEntity.getGender(getSelectedSex()));
        refreshAvatar();
    }

    @OnClick(R.id.btn_login_confirm)
    public void onConfirmClick() {
        // An empty nickname or birthday stops the submission with a toast.
        if (!validateInput()) return;

        // The checks below compare labels: birthdayStr is yyyy-MM-dd, so the profile birthday is
        // reformatted into that same form first.
        String birthdayStr = mTvBirthday.getText().toString();
        String sex = mTvGender.getText().toString();

        String birthday1 = DateUtil.formatDate(selfEntity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd");
        // Specific dialogs appear only when one of the update counts is exactly 1. For example,
        // with sex_update_count 1, a stored sex of 1 and the female button chosen while the
        // birthday label is unchanged, the first branch shows a gender-only dialog. When neither
        // value changed, or neither count is 1, control falls through to the generic dialog.
        if (selfEntity.getSex_update_count() == 1 || selfEntity.getBirthday_update_count() == 1) {
            if (!SelfEntity.getGender(selfEntity.getSex()).equals(sex) && birthday1.equals(birthdayStr)) {
                final AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
                builder.setTitleRes(R.string.confirm_change)
                        .setSpannedContent(Html.fromHtml("确认修改性别为：" + sex + "<br/><font color='#FD371C'>确认后将无法再次修改"))
                        .setOpenTextRes(R.string.alert_action_open_camera)
                        .setCancelTextRes(R.string.alert_action_cancel)
                        .setCancelable(true)
                        .setListener(new SimpleCallback() {


                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onError() {
                                // Shows progress, then sends the token, the trimmed nickname, the
                                // yyyyMMdd birthday, sex as "1" or "2", and avatarPath, which is
                                // null when no image was picked. The two branches below send the
                                // same update.
                                showLoading();
                                String nickname = mEtNickname.getText().toString().trim();
                                presenter.updateSelfInfo(tokenEntity.getToken(), nickname, birthday, String.valueOf(getSelectedSex()), null, avatarPath);
                            }

                        })
                        .show(getSupportFragmentManager());
                // Returning here prevents the generic dialog below from also appearing.
                return;
            }

            if (SelfEntity.getGender(selfEntity.getSex()).equals(sex) && !birthday1.equals(birthdayStr)) {
                final AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
                builder.setTitleRes(R.string.confirm_change)
                        .setSpannedContent(Html.fromHtml("确认修改生日为：<br/>生日（公历）：" + birthdayStr + "<br/><font color='#FD371C'>确认后将无法再次修改</font>"))
                        .setDetailText(getString(R.string.birthday_modify_est_tip))
                        .setOpenTextRes(R.string.alert_action_open_camera)
                        .setCancelTextRes(R.string.alert_action_cancel)
                        .setCancelable(true)
                        .setListener(new SimpleCallback() {


                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onError() {
                                showLoading();
                                String nickname = mEtNickname.getText().toString().trim();
                                presenter.updateSelfInfo(tokenEntity.getToken(), nickname, birthday, String.valueOf(getSelectedSex()), null, avatarPath);
                            }

                        })
                        .show(getSupportFragmentManager());
                return;
            }

            if (!SelfEntity.getGender(selfEntity.getSex()).equals(sex) && !birthday1.equals(birthdayStr)) {
                final AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
                builder.setTitleRes(R.string.confirm_change)
                        .setSpannedContent(Html.fromHtml("确认修改生日、性别为：<br/>生日（公历）：" + birthdayStr + "<br/>性别：" + sex + "<br/><font color='#FD371C'>确认后将无法再次修改</font>"))
                        .setDetailText(getString(R.string.birthday_modify_est_tip))
                        .setOpenTextRes(R.string.alert_action_open_camera)
                        .setCancelTextRes(R.string.alert_action_cancel)
                        .setCancelable(true)
                        .setListener(new SimpleCallback() {


                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onError() {
                                showLoading();
                                String nickname = mEtNickname.getText().toString().trim();
                                presenter.updateSelfInfo(tokenEntity.getToken(), nickname, birthday, String.valueOf(getSelectedSex()), null, avatarPath);
                            }

                        })
                        .show(getSupportFragmentManager());
                return;
            }
        }

        // Reached when no branch above returned. The content is formatted from the birthday and
        // gender labels, and the listener sends the same update.
        final AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
        builder.setTitleRes(R.string.confirm_change)
                .setContentText(String.format(getString(R.string.confirm_modify_hint), birthdayStr, sex))
                .setDetailText(getString(R.string.modify_gender_detail))
                .setOpenTextRes(R.string.alert_action_open_camera)
                .setCancelTextRes(R.string.alert_action_cancel)
                .setCancelable(true)
                .setListener(new SimpleCallback() {


                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError() {
                        showLoading();
                        String nickname = mEtNickname.getText().toString().trim();
                        presenter.updateSelfInfo(tokenEntity.getToken(), nickname, birthday, String.valueOf(getSelectedSex()), null, avatarPath);
                    }

                })
                .show(getSupportFragmentManager());
    }

    /**
     * Only presence is checked here, since the input filter already caps nickname length.
     */
    private boolean validateInput() {
        String nickname = mEtNickname.getText().toString().trim();
        String birthdayStr = mTvBirthday.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.show(this, "请填写昵称");
            return false;
        }
        if (TextUtils.isEmpty(birthdayStr)) {
            ToastUtil.show(this, "请选择生日");
            return false;
        }

        return true;
    }

    // Returns 2 when female is checked, otherwise 1 (male)
    private int getSelectedSex() {
        // Besides reading the selection, this enables the group only while fewer than two gender
        // updates have been recorded, so every caller also refreshes that state.
        if (selfEntity.getSex_update_count() < 2) {
            mRgChoose.setEnabled(true);
        } else {
            mRgChoose.setEnabled(false);
        }
        return mRgChoose.getCheckedRadioButtonId() == R.id.rbFemale ? 2 : 1;
    }

    private void refreshAvatar() {
        // The generated avatar is shown only when the user picked no image, the profile has no
        // avatar, and a birthday is known. The image is looked up from the master code derived
        // from the birthday together with the selected sex.
        if (TextUtils.isEmpty(avatarPath) && TextUtils.isEmpty(selfEntity.getAvatar())) {
            if (!TextUtils.isEmpty(birthday)) {
                String avatarUrl = XYConfigUtil.getInstance().getMasterCodeAvatar(LifeNumberUtil.getMasterCode(birthday), getSelectedSex());
                ImageLoadUtil.displayCircleImage(context, UrlUtil.ensureHttpPrefix(avatarUrl), mIvAvatar);
            }
        }
    }

    @Override
    protected SelfInfoEditPresenter createPresenter() {
        return new SelfInfoEditPresenter(this, this);
    }

    @Override
    public void showSelfInfo(SelfEntity selfEntity) {
        // Avatar URLs that don't contain "seldania" are passed to downloadAvatar together with the
        // token.
        if (!TextUtils.isEmpty(selfEntity.getAvatar()) && selfEntity.getAvatar().indexOf("seldania") == -1) {
            AdJumpHelper.downloadAvatar(context, selfEntity.getAvatar(), tokenEntity.getToken(), JumpType.THIRD_PART_IMAGE_REPLACE);
        }
        // Marks the new-user guide as shown for the session about to start.
        NewUserGuide.getInstance().setGuideShown(true);

        // The token and profile are stored before the events are posted, so listeners see the new
        // session. This activity is then finished, followed by every activity except the main one.
        UserSession.getInstance().setToken(tokenEntity);
        UserSession.getInstance().setSelf(selfEntity);
        EventBusHelper.post(new LoginState(false));
        EventBusHelper.post(new FlagHolder());

        ActivityStack.finishActivity(this);
        ActivityStack.finishAllExceptMain();

        AnalyticsHelper.trackEvent("register_success");
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_perfect;
    }


    @Override
    protected void onDestroy() {
        // Leaving while the session does not report a login drops the token. The presenter is
        // released before the base class tears down.
        if (!UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().setToken(null);
        }
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    /**
     * Puts the profile and token under the keys onCreate reads. FLAG_ACTIVITY_NEW_TASK lets
     * context be a non-Activity context.
     */
    public static void start(Context context, SelfEntity entity, TokenEntity tokenEntity) {
        Intent intent = new Intent(context, PerfectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_self", entity);
        bundle.putParcelable("key_token", tokenEntity);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
