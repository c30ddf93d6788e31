/*
 * Shows the signed-in user's profile and routes each editable row to a separate editor screen.
 * refreshProfileInfo reads the SelfEntity held by UserSession and fills the bound text views; it
 * runs once in onCreate and again whenever a ProfileUpdatedEvent arrives on the main thread.
 * Clicking a row builds an EditInfoEntity with a type code, title and current value and hands it
 * to ModifyActivity. The avatar row instead picks an image and uploads it through AvatarPresenter,
 * whose callbacks showUserInfo and showMessage report success or failure back here. Views are
 * bound and the event bus registered in onCreate before any refresh, and onDestroy undoes the
 * registration.
 */
package com.seldania.pi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.manager.CityData;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.event.EditProfileClosedEvent;
import com.seldania.pi.core.event.ProfileUpdatedEvent;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.base.RxGalleryBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.PathCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.presenter.AvatarPresenter;
import com.seldania.pi.view.UserInfoView;
import com.seldania.pi.data.model.EditInfoEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.feature.humanMap.activity.HumanMainActivity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.XYString;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies selectImage, the loading dialog and the presenter field; BackCallback
 * receives header button events and UserInfoView receives the avatar upload results.
 */
public class EditProfileActivity extends RxGalleryBaseActivity<UserInfoView, AvatarPresenter> implements BackCallback, UserInfoView {
    /**
     * Set to this activity in onCreate and null before then, so anything that uses it must run
     * after onCreate.
     */
    Context mContext;
    /**
     * Path of the image most recently chosen in the avatar picker; it is stored even when the
     * picker returns an empty path.
     */
    String mAvatarPath;
    /**
     * Read from the key_from extra and defaulting to 0 when the screen was opened through start,
     * which puts no extras.
     */
    int mFrom;

    /**
     * These fields are assigned by the view binder during onCreate, and the binder's unbind sets
     * them back to null.
     */
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_gender)
    TextView mTvGender;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_profession)
    TextView mTvProfession;
    @Bind(R.id.tv_education)
    TextView mTvEducation;
    @Bind(R.id.tv_feeling)
    TextView mTvFeeling;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_born_time)
    TextView mTvBornTime;
    @Bind(R.id.tv_born_location)
    TextView mTvBornLocation;
    @Bind(R.id.tv_time_zone)
    TextView mTvTimeZone;
    @Bind(R.id.fl_bottom_layout)
    FrameLayout mFlBottomLayout;

    // Both coordinates and birthplace are stored as "first;second" pairs
    private String buildBornLocation(SelfEntity userInfo) {
        // Returns null unless both the coordinate pair and the birthplace pair are complete and
        // the coordinates are numeric. Example: "30.5;114.3" with birthplace "a;b" yields
        // formatCoordinates("a", "b", 30.5, 114.3). "30.5;" splits into one part because
        // String.split drops trailing empties, and ";114.3" gives an empty latitude, so both of
        // those return null. Parts beyond the second are ignored.
        String temp = userInfo.getBirth_latitude_and_longitude();
        if (TextUtils.isEmpty(temp)) return null;
        if (temp.indexOf(";") == -1) return null;
        String[] latiAndlon = temp.split(";");
        if (latiAndlon.length < 2) return null;
        String lati = latiAndlon[0];
        String lon = latiAndlon[1];
        if (TextUtils.isEmpty(lati) || TextUtils.isEmpty(lon)) return null;
        String address = userInfo.getBirthplace();
        if (TextUtils.isEmpty(address)) return null;
        if (address.indexOf(";") == -1) return null;
        String[] urlAndAddress = address.split(";");
        if (urlAndAddress.length < 2) return null;
        // Only text that XYString.isDoubleOrFloat accepts reaches Double.parseDouble below.
        if (!XYString.isDoubleOrFloat(lati) || !XYString.isDoubleOrFloat(lon)) return null;
        double lati_double = Double.parseDouble(lati);
        double lon_double = Double.parseDouble(lon);
        return TarotUtils.formatCoordinates(urlAndAddress[0], urlAndAddress[1], lati_double, lon_double);
    }

    /**
     * Puts an empty bundle, so key_from is absent and mFrom becomes 0. FLAG_ACTIVITY_NEW_TASK is
     * always set, which lets a non-Activity context start the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An empty session value leaves that view's current text or hint in place rather than clearing
     * it, so a refresh after an event only overwrites what the session holds. Profession,
     * education and relationship status are set unconditionally, even when empty.
     */
    private void refreshProfileInfo() {
        SelfEntity selfEntity = UserSession.getInstance().getSelf();
        if (!TextUtils.isEmpty(selfEntity.getNickname())) {
            mTvNickname.setText(selfEntity.getNickname());
        }
        if (!TextUtils.isEmpty(selfEntity.getBirthday())) {
            // Converts the stored compact date for display, for example "19900315" to
            // "1990-03-15".
            mTvBirthday.setText(DateUtil.formatDate(selfEntity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
        }
        if (selfEntity.getSex() != SelfEntity.SEX_TYPE_UNKNOWN) {
            mTvGender.setText(SelfEntity.getGender(selfEntity.getSex()));
        }
        if (!TextUtils.isEmpty(selfEntity.getBirth_time())) {
            mTvBornTime.setText(selfEntity.getBirth_time());
        }
        if (!TextUtils.isEmpty(selfEntity.getTime_zone())) {
            // The stored value is a code; a code that CityData cannot name leaves the view as it
            // was.
            String timezone = CityData.getNameByCode(selfEntity.getTime_zone());
            if (!TextUtils.isEmpty(timezone)) {
                mTvTimeZone.setText(timezone);
            }
        }
        String bornLocation = buildBornLocation(selfEntity);
        if (!TextUtils.isEmpty(bornLocation)) {
            mTvBornLocation.setText(bornLocation);
        }
        // Area is split on ";" and only its first two parts are shown, joined by a space: "A;B;C"
        // shows "A B", while a value without a separator is not shown at all.
        if (!TextUtils.isEmpty(selfEntity.getArea()) && selfEntity.getArea().split(";").length > 1) {
            mTvCity.setText(selfEntity.getArea().split(";")[0] + " " + selfEntity.getArea().split(";")[1]);
        }
        mTvProfession.setText(selfEntity.getProfession_name());
        mTvEducation.setText(selfEntity.getEducation_name());
        mTvFeeling.setText(selfEntity.getRelationship_status_name());
        if (!TextUtils.isEmpty(selfEntity.getAvatar())) {
            // ensureHttpPrefix turns the stored avatar into a loadable URL before the circular
            // image is drawn.
            ImageLoadUtil.displayCircleImage(mContext, ApiUrls.UrlUtil.ensureHttpPrefix(selfEntity.getAvatar()), mIvAvatar);
        }
    }

    private void setupHeader() {
        // The header reports back and close presses to this activity through BackCallback.
        mHlHeader.setListener(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.xy_activity_edit_profile_layout;
    }

    @Override
    public void hideLoading() {
        // Ends the loading dialog that the avatar picker callback opens with showLoading.
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        // Ignores msg and always shows the save-failed text. It then redraws the avatar from the
        // session copy, replacing the local preview drawn when the image was picked, and ends the
        // loading dialog.
        ToastUtil.show(mContext, R.string.save_failed);
        ImageLoadUtil.displayCircleLocalImage(mContext, UserSession.getInstance().getSelf().getAvatar(), mIvAvatar);
        dismissLoading();
    }

    /**
     * The header's close action does nothing on this screen; only onBack leaves it.
     */
    @Override
    public void onClose() {

    }

    @Override
    public void onBack() {
        finish();
    }

    /**
     * Branches on the clicked view's id. Each editor case builds a fresh EditInfoEntity with its
     * own type code from 0 to 9, a navigation title, a title, the current value and an icon, then
     * starts ModifyActivity and returns. Titles taken from XYConfigUtil's config are left unset
     * when that config is null.
     */
    @OnClick({R.id.rl_avatar, R.id.tv_nickname, R.id.rl_gender, R.id.fl_city,
            R.id.fl_birthday, R.id.fl_born_time, R.id.fl_born_location, R.id.fl_profession, R.id.fl_education,
            R.id.fl_feeling, R.id.fl_time_zone, R.id.btn_submit})
    public void onBtnClick(View view) {
        EditInfoEntity editInfoEntity;
        SelfEntity self = UserSession.getInstance().getSelf();
        switch (view.getId()) {
            case R.id.tv_nickname:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(0);
                editInfoEntity.setNavTitle(getString(R.string.get_nick_name));
                if (XYConfigUtil.getInstance().getConfig() != null) {
                    editInfoEntity.setTitle(XYConfigUtil.getInstance().getConfig().nickname_pattern);
                }
                // The nickname editor gets the displayed text rather than the session value, so it
                // starts from what the row shows.
                editInfoEntity.setContent(mTvNickname.getText().toString());
                editInfoEntity.setResourceId(R.drawable.xy_profile_name);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.rl_avatar:
                // A second guard on top of the debouncing listener, so a quick repeat tap does not
                // open the picker twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                } else {
                    selectImage(1, 1, new PathCallback() {
                        @Override
                        public void onPathSelected(String path) {
                            // The chosen image is previewed at once and then uploaded; an empty
                            // path starts no upload. The loading dialog shown here is ended by
                            // hideLoading or showMessage.
                            mAvatarPath = path;
                            if (!TextUtils.isEmpty(path)) {
                                ImageLoadUtil.displayCircleLocalImage(EditProfileActivity.this.mContext, EditProfileActivity.this.mAvatarPath, EditProfileActivity.this.mIvAvatar);
                                EditProfileActivity.this.showLoading();
                                EditProfileActivity.this.presenter.uploadAvatar(new File(EditProfileActivity.this.mAvatarPath));
                            }
                        }
                    });
                    return;
                }
            case R.id.rl_gender:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(1);
                editInfoEntity.setNavTitle(getString(R.string.gender));
                if (XYConfigUtil.getInstance().getConfig() != null) {
                    // Any sex other than male, including unknown, picks the female pattern.
                    if (self.getSex() == SelfEntity.SEX_TYPE_MALE) {
                        editInfoEntity.setTitle(XYConfigUtil.getInstance().getConfig().sex_male_pattern_one);
                    } else {
                        editInfoEntity.setTitle(XYConfigUtil.getInstance().getConfig().sex_female_pattern_one);
                    }
                }
                editInfoEntity.setTips(getString(R.string.gender_reset));
                editInfoEntity.setContent(mTvGender.getText().toString());
                editInfoEntity.setResourceId(R.drawable.xy_profile_sex);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.fl_birthday:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(2);
                editInfoEntity.setNavTitle(getString(R.string.birth_day));
                // The birthday title comes from the session user rather than from config, so it
                // needs no config null check.
                editInfoEntity.setTitle(UserSession.getInstance().getSelf().getBirthday_pattern());
                editInfoEntity.setContent(mTvBirthday.getText().toString());
                editInfoEntity.setResourceId(R.drawable.xy_profile_birth);
                editInfoEntity.setTips(getString(R.string.birth_reset));
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.fl_city:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(3);
                editInfoEntity.setNavTitle(getString(R.string.area));
                if (XYConfigUtil.getInstance().getConfig() != null) {
                    editInfoEntity.setTitle(XYConfigUtil.getInstance().getConfig().area_pattern);
                }
                // Content stays unset when the session has no area.
                if (!TextUtils.isEmpty(self.getArea())) {
                    editInfoEntity.setContent(UserSession.getInstance().getSelf().getArea());
                }
                editInfoEntity.setResourceId(R.drawable.xy_profile_address);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.fl_profession:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(4);
                editInfoEntity.setNavTitle(getString(R.string.profession));
                if (XYConfigUtil.getInstance().getConfig() != null) {
                    editInfoEntity.setTitle(XYConfigUtil.getInstance().getConfig().profession_pattern);
                }
                editInfoEntity.setContent(UserSession.getInstance().getSelf().getProfession_name());
                editInfoEntity.setResourceId(R.drawable.xy_profile_profession);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.fl_education:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(5);
                editInfoEntity.setNavTitle(getString(R.string.education));
                if (XYConfigUtil.getInstance().getConfig() != null) {
                    editInfoEntity.setTitle(XYConfigUtil.getInstance().getConfig().education_pattern);
                }
                editInfoEntity.setContent(UserSession.getInstance().getSelf().getEducation_name());
                editInfoEntity.setResourceId(R.drawable.xy_profile_education);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.fl_feeling:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(6);
                editInfoEntity.setNavTitle(getString(R.string.feelings));
                if (XYConfigUtil.getInstance().getConfig() != null) {
                    editInfoEntity.setTitle(XYConfigUtil.getInstance().getConfig().relationship_status_pattern);
                }
                editInfoEntity.setContent(UserSession.getInstance().getSelf().getRelationship_status_name());
                editInfoEntity.setResourceId(R.drawable.xy_profile_feelings);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.fl_born_time:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(7);
                editInfoEntity.setNavTitle(getString(R.string.birth_time));
                // The born time and born location titles come from XYConfigUtil helper getters
                // rather than from the config object.
                editInfoEntity.setTitle(XYConfigUtil.getInstance().getBornTimeTips());
                editInfoEntity.setContent(UserSession.getInstance().getSelf().getBirth_time());
                editInfoEntity.setResourceId(R.drawable.xy_profile_birthtime);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.fl_born_location:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(8);
                editInfoEntity.setNavTitle(getString(R.string.born_place));
                editInfoEntity.setTitle(XYConfigUtil.getInstance().getBornLocationTips());
                // The born location editor receives both the formatted text shown in the row and
                // the raw birthplace string that buildBornLocation splits on ";".
                editInfoEntity.setContent(mTvBornLocation.getText().toString());
                editInfoEntity.setBirthPlace(UserSession.getInstance().getSelf().getBirthplace());
                editInfoEntity.setResourceId(R.drawable.xy_profile_bornplace);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.fl_time_zone:
                editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(9);
                editInfoEntity.setNavTitle(getString(R.string.time_zone));
                // This title is a fixed string rather than a config pattern, and content is the
                // stored time zone code, not the name shown in the row.
                editInfoEntity.setTitle("请选择您的出生时间所对应的时区");
                editInfoEntity.setContent(UserSession.getInstance().getSelf().getTime_zone());
                editInfoEntity.setResourceId(R.drawable.xy_profile_timezone);
                ModifyActivity.start(this, editInfoEntity);
                return;
            case R.id.btn_submit:
                // Validation reads the session user, not the text views, so only values present in
                // UserSession count.
                SelfEntity userInfo = UserSession.getInstance().getSelf();
                if (TextUtils.isEmpty(userInfo.getBirth_time())) {
                    // A missing birth time stops submission before the time zone is checked, so
                    // each tap shows at most one prompt.
                    ToastUtil.showCenter(mContext, "请填写出生时间");
                    return;
                }
                if (TextUtils.isEmpty(userInfo.getTime_zone())) {
                    ToastUtil.showCenter(mContext, "请填写时区");
                    return;
                }
                // After validation passes, any open MyPaiFriendActivity instances are closed
                // before moving on.
                ActivityStack.finishActivitiesOf(MyPaiFriendActivity.class);
                // Reuse an open HumanMainActivity instead of starting a new one
                if (ActivityStack.findActivity(HumanMainActivity.class) == null) {
                    HumanMainActivity.start(mContext);
                } else {
                    // An existing instance receives a FriendIndex(0, null) event instead of a
                    // second start.
                    EventBusHelper.post(new FriendIndex(0, null));
                }
                // This screen finishes in both branches.
                finish();
                return;
            default:
                break;
        }
    }

    @Override
    protected AvatarPresenter createPresenter() {
        // This activity is passed as both constructor arguments.
        return new AvatarPresenter(this, this);
    }

    @Override
    public void showUserInfo(SelfEntity userInfo) {
        UserSession.getInstance().setSelf(userInfo);
        ToastUtil.show(mContext, R.string.update_success);
        ImageLoadUtil.displayCircleLocalImage(mContext, userInfo.getAvatar(), mIvAvatar);
        EventBusHelper.post(new ProfileUpdatedEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before every view access below, and mContext must be set
        // before refreshProfileInfo loads the avatar. The event bus registration here pairs with
        // the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        EventBusHelper.register(this);
        setupHeader();
        setStatusBarHeight(mTopView);
        mHlHeader.setTitle(getString(R.string.my_xuan_yi));
        mFrom = getIntent().getIntExtra("key_from", 0);
        SelfEntity selfEntity = UserSession.getInstance().getSelf();
        // Opened to ask for the missing birth time and time zone
        if (mFrom == 109) {
            // In this mode the two required fields get red hints, and the bottom layout is made
            // visible only here.
            String color = "#FF2D55";
            mTvBornTime.setHintTextColor(Color.parseColor(color));
            mTvBornTime.setHint("出生时间（必填）");
            mTvTimeZone.setHintTextColor(Color.parseColor(color));
            mTvTimeZone.setHint("时区（必填）");
            mFlBottomLayout.setVisibility(View.VISIBLE);
            String content = "请补充出生时间";
            // Picks the prompt text: both empty asks for birth time and time zone, and birth time
            // set with time zone empty asks for the time zone. Every other case, including both
            // filled, keeps the birth-time prompt.
            if (TextUtils.isEmpty(selfEntity.getBirth_time()) && TextUtils.isEmpty(selfEntity.getTime_zone())) {
                content = "请补充出生时间和时区";
            } else if (!TextUtils.isEmpty(selfEntity.getBirth_time()) || TextUtils.isEmpty(selfEntity.getTime_zone())) {
                if (!TextUtils.isEmpty(selfEntity.getBirth_time()) && TextUtils.isEmpty(selfEntity.getTime_zone())) {
                    content = "请补充时区";
                }
            }
            AlertSingleButtonDialog.Builder builder = new AlertSingleButtonDialog.Builder();
            builder.withCancelable(true);
            builder.withCanceledOnTouchOutside(true);
            builder.withContent(content);
            builder.withTitle("提示");
            builder.withButtonText("确定");
            // The listener overrides only onError, leaving it empty.
            builder.withListener(new SimpleCallback() {
                @Override
                public void onError() {

                }
            });
            builder.show(getSupportFragmentManager());
        }
        // Runs in every mode after the hints are set, so stored values replace the required hints
        // where the session has them.
        refreshProfileInfo();
    }

    @Override
    protected void onDestroy() {
        // Posts EditProfileClosedEvent before unregistering from the bus, then releases the
        // presenter, with super.onDestroy last.
        disposeSubscriptions();
        EventBusHelper.post(new EditProfileClosedEvent());
        EventBusHelper.unregister(this);
        presenter.release();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because refreshProfileInfo touches views; this activity's own
     * showUserInfo also triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveMessage(ProfileUpdatedEvent event) {
        refreshProfileInfo();
    }

    /**
     * Stores from under key_from, which onCreate reads into mFrom; a value of 109 turns on the
     * required-fields prompt. FLAG_ACTIVITY_NEW_TASK is added only when context is not an
     * Activity, since a non-Activity context needs it to start an activity.
     */
    public static void startWithFrom(Context context, int from) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", from);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
