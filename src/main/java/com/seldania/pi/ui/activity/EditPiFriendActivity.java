/*
 * Lets the user create or edit a friend profile and submit it through FriendPresenter. The profile
 * covers name or note, gender, birthday, relationship, born time, time zone, birth city and
 * avatar. onCreate binds the views and reads the intent extras to set button text and build the
 * relation grid, then fillPageData fills the form from the passed FriendEntity (null means a new
 * friend) and prepares the birthday picker. Pickers and click handlers write shared fields such as
 * birthday, bornTimeCode, bornArea and timeZoneCode, and submitFriend turns these into request
 * parameters. Presenter results arrive in onFriendAccepted or onFriendRejected. These either warn
 * about a duplicate, or post a FriendIndex event and close the screen.
 */
package com.seldania.pi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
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
import android.widget.RelativeLayout;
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.base.RxGalleryBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.PathCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.core.manager.BornTimeData;
import com.seldania.pi.manager.CityData;
import com.seldania.pi.manager.CityRepository;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.common.api.ApiUrls.UrlUtil;
import com.seldania.pi.data.model.CityJsonEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.RelationSectionEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.feature.humanMap.activity.HumanMainActivity;
import com.seldania.pi.presenter.FriendPresenter;
import com.seldania.pi.view.FriendRequestView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.KeyboardLinearLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.ui.dialog.AlertMutilDialog;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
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
 * 编辑友人页面
 */
public class EditPiFriendActivity extends RxGalleryBaseActivity<FriendRequestView, FriendPresenter>
        implements KeyboardLinearLayout.KeyboardListener, BackCallback, FriendRequestView {

    /**
     * Bundle keys shared by the two start methods and initIntentData. When a key is missing from
     * the intent, initIntentData falls back to origin 1, source 102 and false for both flags.
     */
    private static final String KEY_ORIGIN = "key_origin";
    public static final String KEY_FROM = "key_from";
    private static final String KEY_DATA = "key_data";
    private static final String KEY_ACTION_CLICK = "key_action_click";
    private static final String KEY_JUMP_TO_NEW_PAGE = "key_jump_to_new_page";

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They are null before that call and
     * after the binder's unbind.
     */
    @Bind(R.id.hlHeader)
    HeaderLayout mHlHeader;
    @Bind(R.id.ivAvatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tvName)
    TextView mTvName;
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
    @Bind(R.id.etRelation)
    EditText mEtRelation;
    @Bind(R.id.topView)
    View mTopView;
    @Bind(R.id.rootView) KeyboardLinearLayout mRootView;
    @Bind(R.id.relationLine)
    View mRelationLine;
    @Bind(R.id.btnSave)
    Button mBtnSave;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.llAvatarLayout)
    LinearLayout mLlAvatarLayout;
    @Bind(R.id.rlEditLayout)
    RelativeLayout mRlEditLayout;
    @Bind(R.id.ivEditAvatar)
    RoundedImageView mIvEditAvatar;
    @Bind(R.id.tvEditName)
    TextView mTvEditName;
    @Bind(R.id.flBormTimeView)
    FrameLayout mFlBormTimeView;
    @Bind(R.id.tvBornTime)
    TextView mTvBornTime;
    @Bind(R.id.flBornCityView)
    FrameLayout mFlBornCityView;
    @Bind(R.id.tvBornCity)
    TextView mTvBornCity;
    @Bind(R.id.flShiQu)
    FrameLayout mFlShiQu;
    @Bind(R.id.tvShiQuTime)
    TextView mTvShiQuTime;
  @Bind(R.id.rlGenderLayout) RelativeLayout mRlGenderLayout;
  @Bind(R.id.genderBottomLine) View mGenderBottomLine;
  @Bind(R.id.llRelationLayout) LinearLayout mLlRelationLayout;
  @Bind(R.id.viewNoteLine) View mViewNoteLine;

  MultiAdapter adapter;
    /**
     * origin comes from KEY_ORIGIN. A value of 3 hides most rows in onCreate and suppresses the
     * save toast. fromSource comes from KEY_FROM and changes the buttons, the required fields and
     * how onClose and onActivityResult behave.
     */
    int origin;
    int fromSource;
    TimePickerView birthdayPicker;
    /**
     * A null value means a new friend is being created. Otherwise getOrigin picks the form branch:
     * 1 fills the own-profile form, and any other value fills the note-only form. Origins 2 and 3
     * also lock the avatar.
     */
    FriendEntity friendEntity; // 编辑时的对象
    /**
     * Set when the instance is constructed. Picker callbacks and image loads use it as their
     * Context.
     */
    Context context = this;

    /**
     * avatarPath is a local file chosen in the image picker and is sent with uploadFriend or
     * updateFriend. avatarUrl is set by refreshAvatar and fillPageData to the default master-code
     * avatar that is displayed.
     */
    String avatarPath, avatarUrl;

    List<RelationSectionEntity> relations;
    /**
     * birthday is stored as yyyyMMdd. bornTimeCode is the hour code and the minute code joined by
     * a colon. bornArea is province and city joined by a semicolon. The latitude and longitude
     * keep the city bean's full precision.
     */
    String birthday;
    String bornTimeCode;
    String bornArea; // 出生的城市
    String bornLatitude;
    String bornLongitude;
    String timeZoneCode; // 时区
    /**
     * Each show method rebuilds its picker and stores it here. The picker's own finish and cancel
     * buttons read these fields, so build() has to assign them before show() is called.
     */
    OptionsPickerView bornTimePicker;
    OptionsPickerView bornAreaPicker;
    OptionsPickerView shiQuPicker;

    /**
     * While this is true, refreshAvatar replaces the avatar with a default chosen from the
     * birthday's master code and the gender. A picked image or a stored avatar sets it to false.
     */
    boolean useDefaultAvatar = true;
    /**
     * Relationship code 1 to 6, set only as a side effect of buildRelationList. It stays at its
     * previous value (0 at first) when no grid index matches.
     */
    int relationshipType = 0;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK and passes only origin and entity. The screen therefore runs
     * with source 102 and both boolean flags false.
     */
    public static void start(WeakReference<Activity> weakReference, FriendEntity entity, int origin) {
        Activity activity = weakReference.get();
        Intent intent = new Intent(activity, EditPiFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ORIGIN, origin);
        bundle.putParcelable(KEY_DATA, entity);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * isEditModify only matters when fromSource is 109, where it can trigger the missing-born-time
     * prompt. jumpToNewPage makes a successful save open HumanMainActivity.
     */
    public static void start(Context context, FriendEntity entity, int origin, int fromSource,
                              boolean isEditModify, boolean jumpToNewPage) {
        Intent intent = new Intent(context, EditPiFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ORIGIN, origin);
        bundle.putInt(KEY_FROM, fromSource);
        bundle.putBoolean(KEY_ACTION_CLICK, isEditModify);
        bundle.putBoolean(KEY_JUMP_TO_NEW_PAGE, jumpToNewPage);
        bundle.putParcelable(KEY_DATA, entity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Touches bound views, so it must run after ButterKnife.bind. It must also run before
     * fillPageData, which reads friendEntity and fromSource.
     */
    private void initIntentData() {

        origin = getIntent().getIntExtra(KEY_ORIGIN, 1);
        fromSource = getIntent().getIntExtra(EditPiFriendActivity.KEY_FROM, 102);
        this.friendEntity = getIntent().getParcelableExtra(KEY_DATA);
        this.jumpToNewPage = getIntent().getBooleanExtra(KEY_JUMP_TO_NEW_PAGE, false);
        boolean isEditModify = getIntent().getBooleanExtra(KEY_ACTION_CLICK, false);

        // Sources 100 and 101 show the header's update icon and the finish label. Source 109 shows
        // its own save label. Other sources keep the plain save text and the button's layout
        // visibility.
        if (fromSource == 100
                || fromSource == 101
        ) {
            mHlHeader.setHeaderRightBg(R.drawable.icon_update);
            mBtnSave.setText(R.string.complete_finish1);
            mBtnSave.setVisibility(View.VISIBLE);
        } else if(fromSource == 109) {
          mBtnSave.setText(R.string.button_text_edit_index_save);
          mBtnSave.setVisibility(View.VISIBLE);
          // With source 109 and the edit-modify flag, a cancelable one-button dialog appears when
          // the passed friend lacks a born time or a time zone.
          if(isEditModify) {
            if (friendEntity != null && (TextUtils.isEmpty(friendEntity.getBorn_time())
              || TextUtils.isEmpty(friendEntity.getTime_zone()))) {
              String content = "请补充出生时间";
              if(!TextUtils.isEmpty(friendEntity.getBorn_time()) && TextUtils.isEmpty(friendEntity.getTime_zone())) {
                content = "";
              }
              AlertSingleButtonDialog.Builder builder = new AlertSingleButtonDialog.Builder();
              builder.withCancelable(true);
              builder.withCanceledOnTouchOutside(true);
              builder.withContent(content);
              builder.withTitle("");
              builder.withButtonText("");
              builder.withListener(new SimpleCallback() {
                @Override
                public void onError() {
                }
              });
              builder.show(getSupportFragmentManager());
            }
          }
          // These hints only mark born time and time zone as required. The actual check happens in
          // submitFriend when fromSource is 109.
          mTvBornTime.setHint("出生时间（必填）");
          mTvBornTime.setHintTextColor(Color.parseColor("#999999"));
          mTvShiQuTime.setHint("时区（必填）");
          mTvShiQuTime.setHintTextColor(Color.parseColor("#999999"));
        } else {
            mBtnSave.setText(R.string.button_text_save);
        }

        if(friendEntity != null) {
          // The stored relationship type counts from 1 and the grid index from 0. For example,
          // type 6 gives index 5, the "other" entry, which also shows the free-text relation
          // input.
          relations = buildRelationList(friendEntity.getRelationship_type() - 1);
          hideRelationInput();
          // 第六项为“其他”关系，需要输入关系名称
          if(friendEntity.getRelationship_type() - 1 == 5) {
            showRelationInput();
          }
        } else {
          // 显示默认数据
          relations = buildRelationList(3);
          hideRelationInput();
        }
        // 初始化Recyclerview，添加关系列表
        mRvRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MultiAdapter();
        adapter.register(new RelationHolder());
        adapter.set(relations);
        mRvRecyclerView.setAdapter(adapter);
        // Every grid item gets a top margin of the dp_15 dimension through MarginDecoration.
        int topPadding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        mRvRecyclerView.addItemDecoration(
                new MarginDecoration(0, topPadding, 0, 0));

        // A tap rebuilds all six entries with the tapped position checked, which also sets
        // relationshipType to position + 1. Only position 5 leaves the relation input visible.
        adapter.setOnItemClickListener(new MultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
              hideRelationInput();
              if(position == 5) {
                showRelationInput();
              }
              relations.clear();
              relations.addAll(buildRelationList(position));
              adapter.notifyDataSetChanged();
            }
        });

      // Friends of origin 2 or 3 show the plain avatar row and hide the edit-avatar row. Every
      // other case, including a new friend, shows the edit row.
      if (friendEntity != null
          && (friendEntity.getOrigin() == 2
          || friendEntity.getOrigin() == 3)) {
        mLlAvatarLayout.setVisibility(View.VISIBLE);
        mRlEditLayout.setVisibility(View.GONE);
      } else {
        mLlAvatarLayout.setVisibility(View.GONE);
        mRlEditLayout.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Runs only while the default avatar is in use and a birthday is known. The master code comes
     * from the birthday and the current gender, so picking a birthday or switching gender can
     * change the picture.
     */
    private void refreshAvatar() {
      if(useDefaultAvatar && !TextUtils.isEmpty(birthday)) {
        String localPicPath = XYConfigUtil.getInstance()
                .getMasterCodeAvatar(LifeNumberUtil.getMasterCode(birthday), getGenderCode());
        avatarUrl = localPicPath;
        ImageLoadUtil.displayCircleImage(context, UrlUtil.ensureHttpPrefix(localPicPath), mIvAvatar);
        ImageLoadUtil.displayCircleImage(context, UrlUtil.ensureHttpPrefix(avatarUrl), mIvEditAvatar);
      }
    }

    /**
     * Has three branches: no friend (create), origin 1 (own record, fully editable) and other
     * origins (name read-only, only the note and a few fields editable).
     */
    private void fillPageData() {

        // The relation hint comes from the remote config when one is loaded. onCreate calls
        // initConfig just before this method.
        if (XYConfigUtil.getInstance().getConfig() != null) {
            mEtRelation.setHint(XYConfigUtil.getInstance().getConfig().friend_relationship_pattern);
        }

      if(friendEntity == null) {
        // With no friend there is no stored birthday, so the picker starts from whatever
        // DateUtil.strToCalendar returns for an empty string.
        mFlBirthday.setVisibility(View.VISIBLE);

        mHlHeader.setTitle(getString(R.string.edit_others));
        mEtNote.setHint(R.string.please_input_note);
        showBirthdayPicker("");
      } else if (friendEntity.getOrigin() == 1) {

          // In this branch the friend's name goes into the editable mEtNote, because submitFriend
          // sends that field as "name" for origin 1.
          mHlHeader.setTitle(getString(R.string.edit_myself));
          mTvGender.setText(SelfEntity.getGender(friendEntity.getSex()));
          // A stored avatar turns the default off. Without one, the default is taken from the
          // stored master code and sex rather than from the birthday.
          if (!TextUtils.isEmpty(friendEntity.getAvatar())) {
            useDefaultAvatar = false;
            ImageLoadUtil.displayCircleImage(context , UrlUtil.ensureHttpPrefix(friendEntity.getAvatar()), mIvAvatar);
            ImageLoadUtil.displayCircleImage(context , UrlUtil.ensureHttpPrefix(friendEntity.getAvatar()), mIvEditAvatar);
          } else {
            useDefaultAvatar = true;
            String localPicPath = XYConfigUtil.getInstance()
                .getMasterCodeAvatar(friendEntity.getMaster_code(), friendEntity.getSex());
            avatarUrl = localPicPath;
            ImageLoadUtil.displayCircleImage(context , UrlUtil.ensureHttpPrefix(localPicPath), mIvAvatar);
            ImageLoadUtil.displayCircleImage(context , UrlUtil.ensureHttpPrefix(avatarUrl), mIvEditAvatar);
          }
          // Sex 1 checks male and anything else checks female. This overrides the female default
          // set in onCreate.
          if (friendEntity.getSex() == 1) {
            mRbMale.setChecked(true);
          } else {
            mRbFemale.setChecked(true);
          }
          mEtNote.setText(friendEntity.getName());
          mEtNote.setSelection(mEtNote.getText().toString().length());
          mFlBirthday.setVisibility(View.VISIBLE);
          // Converts the stored yyyyMMdd value into yyyy-MM-dd for display. The raw value is kept
          // in birthday for comparison in onBtnSave and for submitting.
          mTvBirthday.setText(DateUtil.formatDate(friendEntity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
          birthday = friendEntity.getBirthday();

          mFlBormTimeView.setVisibility(View.VISIBLE);
          mFlShiQu.setVisibility(View.VISIBLE);
          mFlBornCityView.setVisibility(View.VISIBLE);

          // These values are copied only when non-empty. Otherwise the fields stay null, so the
          // pickers open at their first entry and submitFriend omits these keys.
          if(!TextUtils.isEmpty(friendEntity.getBorn_time())) {
            bornTimeCode = friendEntity.getBorn_time();
            mTvBornTime.setText(friendEntity.getBorn_time());
          }

          if(!TextUtils.isEmpty(friendEntity.getTime_zone())) {
            timeZoneCode = friendEntity.getTime_zone();
            String timeZoneName = CityData.findByCode(friendEntity.getTime_zone()).getName();
            mTvShiQuTime.setText(timeZoneName);
          }

          // A stored area without a semicolon is not shown. Only the first two parts are kept, and
          // the display text adds longitude and then latitude after the names. bornLatitude and
          // bornLongitude are not filled here, so coordinates are sent only after the city is
          // picked again.
          if(!TextUtils.isEmpty(friendEntity.getBorn_area())) {
            if(friendEntity.getBorn_area().indexOf(";") != -1) {
              String[] splitArr = friendEntity.getBorn_area().split("\\" +";");
              bornArea = splitArr[0] + ";" + splitArr[1];
              String bornCity = splitArr[0]+" "+splitArr[1];
              String latitude = friendEntity.getBorn_latitude() > 0 ? ""+friendEntity.getBorn_latitude() : ""+friendEntity.getBorn_latitude();
              String lngText = friendEntity.getBorn_longitude() > 0 ? ""+friendEntity.getBorn_longitude() : ""+friendEntity.getBorn_longitude();
              bornCity = ""+bornCity + " " + lngText + " " + latitude;
              mTvBornCity.setText(bornCity);
            }
          }


          String tmpBirthday = "";
          if(!TextUtils.isEmpty(friendEntity.getBirthday())) {
            tmpBirthday = friendEntity.getBirthday();
          }
          // Builds the picker with the stored birthday preselected. The picker is only shown later
          // by onBirthdayChoose.
          showBirthdayPicker(tmpBirthday);

          mEtNote.setHint(R.string.please_input_note);

          mEtRelation.setText(friendEntity.getOther_relation());

          LengthFilterUtil.lengthFilter(this, mEtRelation, 10, null);
        } else {

        mFlBormTimeView.setVisibility(View.VISIBLE);
        mFlShiQu.setVisibility(View.VISIBLE);
        mFlBornCityView.setVisibility(View.GONE);

        useDefaultAvatar = false;
        mHlHeader.setTitle(getString(R.string.edit_myself));
          mTvGender.setText(SelfEntity.getGender(friendEntity.getSex()));
          if (!TextUtils.isEmpty(friendEntity.getAvatar())) {
            ImageLoadUtil.displayCircleImage(context , UrlUtil.ensureHttpPrefix(friendEntity.getAvatar()), mIvAvatar);
            ImageLoadUtil.displayCircleImage(context , UrlUtil.ensureHttpPrefix(friendEntity.getAvatar()), mIvEditAvatar);
          }
          if (friendEntity.getSex() == 1) {
            mRbMale.setChecked(true);
          } else {
            mRbFemale.setChecked(true);
          }
          mTvName.setText(friendEntity.getName());
          mEtNote.setText(friendEntity.getNote());
          mEtNote.setSelection(mEtNote.getText().toString().length());

          mEtNote.setHint(R.string.please_input_remark);

          mEtRelation.setText(friendEntity.getOther_relation());

          LengthFilterUtil.lengthFilter(this, mEtRelation, 10, null);
        }

    }

    /**
     * The header sends onBack and onClose here, and the root layout reports keyboard changes to
     * onKeyboardChanged.
     */
    private void bindListeners() {
        mHlHeader.setListener(this);
        mRootView.setKeyboardListener(this);
    }

  /**
   * 显示出生地选择
   */
  private void showBornAreaPicker() {
    // 选中城市回调
    OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // 返回的分别是三个级别的选中位置
        // 暂时只用二级间的省和地级市
        ArrayList<CityJsonEntity> entities = CityRepository.getInstance().getCities();
        String provName = entities.get(options1).getPickerViewText();
        // options1 picks the province and options2 the city within it. Coordinates are stored
        // unrounded for submitting, while the label shows them rounded to two decimals by
        // ArithUtil.roundHalfDown.
        CityJsonEntity.CityBean cityBean = entities.get(options1).getCityList().get(options2);
        String cityName = cityBean.getName();
        bornArea = provName+";"+cityName;
        bornLatitude = String.valueOf(cityBean.getLat());
        bornLongitude = String.valueOf(cityBean.getLng());
        double longitude = ArithUtil.roundHalfDown(cityBean.getLng(), 2);
        double latitude = ArithUtil.roundHalfDown(cityBean.getLat(), 2);
        StringBuffer sb = new StringBuffer();
        sb.append(provName).append(" ").append(cityName).append("  ");
        sb.append(""+ (longitude > 0 ? ""+longitude : ""+longitude)).append("  ")
          .append(""+ (latitude > 0 ? ""+latitude : ""+latitude));
        mTvBornCity.setText(sb.toString());
      }
    });
    // 设置自定义取消确定
    builder.setLayoutRes(R.layout.addr_picker_view,
            new CustomListener() {
              @Override
              public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                  @Override
                  @Instrumented
                  public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    bornAreaPicker.returnData();
                    bornAreaPicker.dismiss();
                  }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                  @Override
                  @Instrumented
                  public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    bornAreaPicker.dismiss();
                  }
                });
              }
            });
    builder.setDividerColor(Color.parseColor("#ebebeb"));
    builder.setTextColorCenter(Color.parseColor("#666666"));
    builder.setContentTextSize(18);
    builder.setLineSpacingMultiplier(1.9f);
    builder.isCenterLabel(false);
    bornAreaPicker = builder.build();
    bornAreaPicker.setPicker(CityRepository.getInstance().getCities(), CityRepository.getInstance().getCityNames());
    // 默认选定的城市位置
    String provName = "";
    String cityName = "";
    if (!TextUtils.isEmpty(bornArea)) {
      provName = bornArea.split("\\" +";")[0];
      cityName = bornArea.split("\\" +";")[1];
    }
    int tmpProvIndex = CityRepository.getInstance().findProvinceIndex(provName);
    int cityIndex = CityRepository.getInstance().findCityIndex(provName, cityName);
    bornAreaPicker.setSelectOptions(tmpProvIndex, cityIndex);
    bornAreaPicker.show();
  }

  private void showBornTimePicker() {
    // The hours from BornTimeData form the first level and the minutes the second. The stored code
    // is built from the entries' codes, not their display text.
    OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // 返回的分别是三个级别的选中位置
        List<CityJsonEntity> provinceList = BornTimeData.getHours();
        String code = provinceList.get(options1).getCode();
        CityJsonEntity.CityBean cityBean = provinceList.get(options1).getCityList().get(options2);
        String cityName = cityBean.getCode();
        bornTimeCode = code+":"+cityName;
        mTvBornTime.setText(bornTimeCode);

        // 未选时区时默认使用代码为 "8" 的时区
        if(TextUtils.isEmpty(timeZoneCode)) {
          // Because of this default, picking a born time also satisfies the time zone requirement
          // that source 109 checks in submitFriend.
          CityJsonEntity cityJsonEntity = CityData.findByCode("8");
          timeZoneCode = cityJsonEntity.getCode();
          mTvShiQuTime.setText(cityJsonEntity.getName());
        }
      }
    });
    // 设置自定义取消确定
    builder.setLayoutRes(R.layout.addr_picker_view,
                    new CustomListener() {
                      @Override
                      public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                          @Override
                          @Instrumented
                          public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            bornTimePicker.returnData();
                            bornTimePicker.dismiss();
                          }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                          @Override
                          @Instrumented
                          public void onClick(View v) {
                            VdsAgent.onClick(this, v);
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
    bornTimePicker.setPicker(BornTimeData.getHours(), BornTimeData.getMinutes());
    // 默认选定的位置
    int tmpProvIndex = 0;
    int cityIndex = 0;
    if(!TextUtils.isEmpty(bornTimeCode)) {
      String[] params = bornTimeCode.split(":");
      if(params.length >= 2) {
        tmpProvIndex = BornTimeData.indexOfHour(params[0]);
        cityIndex = BornTimeData.indexOfMinute(params[1]);
      }
    }
    bornTimePicker.setSelectOptions(tmpProvIndex, cityIndex);
    bornTimePicker.show();
  }

    private void showRelationInput() {
        mEtRelation.setVisibility(View.VISIBLE);
        mRelationLine.setVisibility(View.VISIBLE);
    }

  private void showTimeZonePicker() {
    // Single-level picker over CityData.listCities(). A selection is taken only when the entry
    // exists and has a non-empty name; otherwise the previous time zone stays.
    OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        CityJsonEntity timeZone = CityData.getByIndex(options1);
        if(timeZone != null && !TextUtils.isEmpty(timeZone.getName())) {
          timeZoneCode = timeZone.getCode();
          mTvShiQuTime.setText(timeZone.getName());
        }
      }
    });

    //设置自定义取消确定
    builder.setLayoutRes(R.layout.addr_picker_view,
        new CustomListener() {
          @Override
          public void customLayout(View v) {
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
            TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
              @Override
              @Instrumented
              public void onClick(View v) {
                VdsAgent.onClick(this, v);
                shiQuPicker.returnData();
                shiQuPicker.dismiss();
              }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              @Instrumented
              public void onClick(View v) {
                VdsAgent.onClick(this, v);
                shiQuPicker.dismiss();
              }
            });
          }
        });
    builder.setDividerColor(Color.parseColor("#ebebeb"));
    builder.setTextColorCenter(Color.parseColor("#666666"));
    builder.setContentTextSize(18);
    builder.setLineSpacingMultiplier(1.9f);
    builder.isCenterLabel(false);
    shiQuPicker = builder.build();
    shiQuPicker.setPicker(CityData.listCities());
    //默认选定的时区位置
    shiQuPicker.setSelectOptions(CityData.indexOfCode(timeZoneCode));
    shiQuPicker.show();
  }



    /**
     * Returns six entries with codes 1 to 6 and labels from TarotUtils.getRelationLabel. For
     * example, selectedIndex 2 checks the entry with code 3 and sets relationshipType to 3. An
     * index outside 0 to 5 checks nothing and leaves relationshipType unchanged.
     */
    private List<RelationSectionEntity> buildRelationList(int selectedIndex) {
        List<RelationSectionEntity> data = new ArrayList<>();
        for (int idx = 0; idx < 6; idx++) {
            boolean checked = false;
            int code = idx + 1;
            if (idx == selectedIndex) {
                checked = true;
                relationshipType = code;
            }
            data.add(new RelationSectionEntity(code, TarotUtils.getRelationLabel(code), checked));
        }
        return data;
    }

  /**
   * 构建生日选择器
   */
  private void showBirthdayPicker(String birthday) {
    Calendar selectedCal = DateUtil.strToCalendar(birthday,"yyyyMMdd");

    Calendar startDate = Calendar.getInstance();
    // Calendar.set counts months from zero. The fields that are not set keep the current time of
    // day.
    startDate.set(1900, 1, 10);
    Calendar endDate = Calendar.getInstance();
    endDate.set(2040, 11, 31);
    TimePickerBuilder timeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {

      @Override
      public void onTimeSelect(Date date, View v) {
        // Stores the date in yyyyMMdd for submitting and shows it as yyyy-MM-dd, then lets
        // refreshAvatar pick a default avatar for the new birthday.
        mTvBirthday.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
        EditPiFriendActivity.this.birthday = DateUtil.dateToString(date, "yyyyMMdd");
        refreshAvatar();
      }
    });
    // 设置初始选择和可以选择的范围
    timeBuilder.setDate(selectedCal);
    timeBuilder.setRangDate(startDate, endDate);
    timeBuilder.setLayoutRes(R.layout.birthday_picker_view,
            new CustomListener() {
              @Override
              public void customLayout(final View pickerView) {
                final TextView tvFinish = (TextView) pickerView.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) pickerView.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                  @Override
                  @Instrumented
                  public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    birthdayPicker.returnData();
                    birthdayPicker.dismiss();
                  }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                  @Override
                  @Instrumented
                  public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    birthdayPicker.dismiss();
                  }
                });
                final RadioButton tvCommonDate = (RadioButton) pickerView
                        .findViewById(R.id.tv_common_time);
                final RadioButton tvLunarDate = (RadioButton) pickerView
                        .findViewById(R.id.tv_lunar_time);

                // 公历、农历切换，同时调整各列的宽度权重
                tvCommonDate.setChecked(true);
                tvCommonDate.setOnClickListener(new View.OnClickListener() {
                  @Override
                  @Instrumented
                  public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Switching modes only happens when the mode actually changes. The solar
                    // layout uses weights 1.0 and 1.1, and the lunar layout narrows the first
                    // column to 0.8 against 1.0.
                    if (birthdayPicker.isLunarCalendar()) {
                      tvCommonDate.setChecked(true);
                      birthdayPicker.setLunarCalendar(!birthdayPicker.isLunarCalendar());
                      applyWeights(pickerView, 1.0F, 1.1F);
                    }
                  }
                });
                tvLunarDate.setOnClickListener(new View.OnClickListener() {
                  @Override
                  @Instrumented
                  public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!birthdayPicker.isLunarCalendar()) {
                      tvLunarDate.setChecked(true);
                      birthdayPicker.setLunarCalendar(!birthdayPicker.isLunarCalendar());
                      applyWeights(pickerView, 0.8F, 1.0F);
                    }
                  }
                });
              }

              // Gives the first child of llWeight weight1 and every later child weight2. Each
              // child must use LinearLayout layout params.
              private void applyWeights(View pickerView, float weight1, float weight2) {
                ViewGroup viewGroup = (ViewGroup) pickerView.findViewById(R.id.llWeight);
                View view1 = viewGroup.getChildAt(0);
                LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) view1.getLayoutParams();
                param1.weight = weight1;
                view1.setLayoutParams(param1);

                for (int idx = 1; idx < viewGroup.getChildCount(); idx++) {
                  View view2 = viewGroup.getChildAt(idx);
                  LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) view2.getLayoutParams();
                  param2.weight = weight2;
                  view2.setLayoutParams(param2);
                }
              }
            });
    // Only year, month and day wheels are shown. The flags turn off hours, minutes and seconds.
    timeBuilder.setType(new boolean[]{true, true, true, false, false, false});
    timeBuilder.setContentTextSize(16);
    timeBuilder.setTextColorCenter(Color.parseColor("#666666"));
    timeBuilder.setLineSpacingMultiplier(1.7f);
    // Cyclic wheels wrap around, so scrolling past the last value continues from the first.
    timeBuilder.isCyclic(true);
    timeBuilder.isCenterLabel(false);
    timeBuilder.setDividerColor(Color.parseColor("#ebebeb"));
    birthdayPicker = timeBuilder.build();
  }

    /**
     * Validates the input, collects request parameters, shows loading and passes them to the
     * presenter. It returns early on each failed check, before showLoading.
     */
    private void submitFriend() {
        String note = mEtNote.getText().toString().trim();
        mTvBirthday.getText().toString().trim();
        String otherRelation = mEtRelation.getText().toString().trim();

        ArrayMap<String, String> params = new ArrayMap<>();
        // For a new friend or an origin-1 record, the text is required and sent as "name". For
        // other origins it is sent as "note" and may be empty.
        if(friendEntity == null || friendEntity.getOrigin() == 1) {
          if (TextUtils.isEmpty(note)) {
            ToastUtil.show(this, R.string.hint_note_not_blank);
            return;
          }
          params.put("name", note);
        } else {
          params.put("note", note);
        }

    // Source 109 requires both a born time and a time zone. This check comes after the name check,
    // so a blank name is reported first.
    if(fromSource == 109) {
      if(TextUtils.isEmpty(bornTimeCode)) {
        ToastUtil.show(this, "请选择出生时间");
        return;
      }
      if(TextUtils.isEmpty(timeZoneCode)) {
        ToastUtil.show(this, "请选择时区");
        return;
      }
    }

        // Gender comes from the radio group. relationship_type is 0 if the grid never selected an
        // index, and birthday may be null for friends of other origins.
        params.put("sex", String.valueOf(getGenderCode()));
        params.put("birthday", birthday);
        params.put("relationship_type", String.valueOf(relationshipType));
        params.put("other_relation", otherRelation);
        if(friendEntity != null) {
          params.put("id", friendEntity.getId());
        }
        // Optional fields are added only when non-empty. Latitude and longitude are sent only as a
        // pair.
        if(!TextUtils.isEmpty(bornTimeCode)) {
          params.put("born_time", bornTimeCode);
        }
        if(!TextUtils.isEmpty(bornArea)) {
          params.put("born_area", bornArea);
        }
        if(!TextUtils.isEmpty(bornLatitude) && !TextUtils.isEmpty(bornLongitude)) {
          params.put("born_latitude", bornLatitude);
          params.put("born_longitude", bornLongitude);
        }
        if(!TextUtils.isEmpty(timeZoneCode)) {
          params.put("time_zone", timeZoneCode);
        }

        // The loading indicator is dismissed by showMessage or hideLoading when the presenter
        // reports back.
        showLoading();

        File avatarFile = null;

        // For a new friend or an origin-1 record, a picked avatar file is attached and origin is
        // sent as "1". A missing entity calls uploadFriend and an existing one calls updateFriend.
        if(friendEntity == null || friendEntity.getOrigin() == 1) {
          if (!TextUtils.isEmpty(avatarPath)) {
            avatarFile = new File(avatarPath);
          }

          params.put("origin", "1");

          if(friendEntity == null) {
            presenter.uploadFriend(params, avatarFile);
          } else {
            presenter.updateFriend(params, avatarFile);
          }
        } else if (friendEntity.getOrigin() == 3) {

          SimpleArrayMap<String, String> params2 = new ArrayMap<>();
          params2.put("id", friendEntity.getId());
          params2.put("born_time", bornTimeCode);
          params2.put("time_zone", timeZoneCode);

          // An origin-3 friend is updated with its own origin value and no avatar file.
          params.put("origin", String.valueOf(friendEntity.getOrigin()));

          presenter.updateFriend(params, null);

        } else {
          // Any other existing friend is updated with origin "2" and no avatar file.
          params.put("origin", String.valueOf(2));
          presenter.updateFriend(params, null);
        }
    }



    // 选中女性时为 2，其余情况为 1
    private int getGenderCode() {
        return mRgChoose.getCheckedRadioButtonId() == R.id.rbFemale ? 2 : 1;
    }

    /**
     * Bound to both the radio button and the male icon. It rewrites the gender text from the
     * group's checked id and lets refreshAvatar swap the default picture.
     */
    @OnClick({R.id.rbMale, R.id.ivMale})
    public void onMaleClick() {
        mRbMale.setChecked(true);
        mTvGender.setText(SelfEntity.getGender(getGenderCode()));
        refreshAvatar();
    }

    @OnClick({R.id.rbFemale, R.id.ivFemale})
    public void onFemaleClick() {
        mRbFemale.setChecked(true);
        mTvGender.setText(SelfEntity.getGender(getGenderCode()));
        refreshAvatar();
    }

    @Override
    protected FriendPresenter createPresenter() {
        return new FriendPresenter(this);
    }

    /**
     * Only dismisses the loading indicator that submitFriend showed.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onFriendAccepted(FriendEntity friendEntity) {
      // Accepted and rejected results share one handler, so both go through the duplicate check
      // below.
      onFriendRejected(friendEntity);
    }

  /**
   * Copied from KEY_JUMP_TO_NEW_PAGE in initIntentData.
   */
  boolean jumpToNewPage;

    @Override
    public void onFriendRejected(final FriendEntity friendEntity) {
      // is_repeat 1 reports a duplicate relationship. The dialog callback opens
      // MyPaiFriendActivity for a result when none is on ActivityStack, and otherwise just closes
      // this screen.
      if(friendEntity.getIs_repeat() == 1) {
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
        builder.setTitleRes(R.string.hint);
        builder.setMessageRes(R.string.create_relationship_repeat2);
        builder.setOpenTextRes(R.string.confirm);
        builder.setCancelTextRes(R.string.alert_dialog_cancel);
        builder.setCallback(new SimpleCallback() {
          @Override
          public void onError() {
            if(ActivityStack.findActivity(MyPaiFriendActivity.class) == null) {
              MyPaiFriendActivity.startForResult(new WeakReference<Activity>(EditPiFriendActivity.this), fromSource);
            } else {
              finish();
            }
          }
        });
        builder.show(getSupportFragmentManager());
      } else {
        // On success this can open HumanMainActivity for the saved friend. Source 109 also closes
        // every MyPaiFriendActivity. The toast is skipped for origin 3, then a FriendIndex event
        // carries the origin and the entity before this screen finishes.
        if(jumpToNewPage) {
          // 创建成功，页面跳转
          HumanMainActivity.startWithFriend(context, friendEntity.getId());
        }
        if(fromSource == 109) {
          ActivityStack.finishActivitiesOf(MyPaiFriendActivity.class);
        }
        if(this.origin != 3) {
          ToastUtil.show(context, R.string.save_success);
        }
        EventBusHelper.post(new FriendIndex(origin, friendEntity));
        finish();
      }
    }

    /**
     * Without a login it opens LoginActivity and submits nothing.
     */
    @OnClick(R.id.btnSave)
    public void onBtnSave() {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }

      // 生日有改动时先弹窗确认
      if(friendEntity != null
      && !TextUtils.isEmpty(birthday)
      && !TextUtils.equals(friendEntity.getBirthday(), birthday)
      ) {
        AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
        builder.setTitleRes(R.string.hint);
        builder.setContentText(String.format(getString(R.string.original_birthday_is),
            DateUtil.formatDate(birthday, "yyyyMMdd", "yyyy-MM-dd")));
        builder.setDetailText(getString(R.string.either_birthday_is_correct));
        builder.setOpenTextRes(R.string.immediately_modify_birthday);
        builder.setCancelTextRes(R.string.revise);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setListener(new SimpleCallback() {
          @Override
          public void onError() {
            submitFriend();
          }
        });
        builder.show(getSupportFragmentManager());
        return;
      }
      submitFriend();
    }

    /**
     * Shows the picker built by fillPageData; it reuses the picker instead of building a new one.
     */
    @OnClick(R.id.flBirthday)
    public void onBirthdayChoose() {
        birthdayPicker.show();
    }

    @OnClick(R.id.flBornCityView)
    public void onBornAreaClick() {
      showBornAreaPicker();
    }

    @OnClick(R.id.flBormTimeView)
    public void onBornTimeClick() {
        showBornTimePicker();
    }

    @OnClick(R.id.flShiQu)
    public void onShiQuClick() {
        showTimeZonePicker();
    }

    /**
     * Repeated fast taps are ignored, and friends of origin 2 or 3 cannot change their avatar. A
     * non-empty picked path is stored for upload, turns the default avatar off and is shown in
     * both image views.
     */
    @OnClick(R.id.llAvatarLayout) // 点击添加头像
    public void onAvatarClick() {
        if (ClickUtil.isFastDoubleClick()) return;
    if(friendEntity != null
        && (friendEntity.getOrigin() == 2
        || friendEntity.getOrigin() == 3)) return;
        selectImage(1, 1, new PathCallback() {
            @Override
            public void onPathSelected(String path) {
                avatarPath = path;
                if (!TextUtils.isEmpty(avatarPath)) {
                    useDefaultAvatar = false;
                  ImageLoadUtil.displayCircleLocalImage(context, avatarPath, mIvAvatar);
                    ImageLoadUtil.displayCircleLocalImage(context, avatarPath, mIvEditAvatar);
                }
            }
        });
    }

    @OnClick(R.id.rlEditLayout)// 点击重新设置头像
    public void onEditAvatarClick() {
        onAvatarClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because every later step reads bound views.
        ButterKnife.bind(this);

        bindListeners();

        setStatusBarHeight(mTopView);

        initIntentData();
        // The note is limited to 16 characters and the relation input to 10.
        LengthFilterUtil.lengthFilter(this, mEtNote, 16, null);
        LengthFilterUtil.lengthFilter(this, mEtRelation, 10, null);

        // Female is checked before fillPageData, so a stored sex can still switch it to male.
        onFemaleClick();

        // Must run before fillPageData, which reads the config for the relation hint.
        XYConfigUtil.getInstance().initConfig();

        fillPageData();

      // Origin 3 leaves only the born-time and time-zone rows, together with the avatar and name,
      // visible.
      if(origin == 3) {
        mRlGenderLayout.setVisibility(View.GONE);
        mGenderBottomLine.setVisibility(View.GONE);
        mFlBirthday.setVisibility(View.GONE);
        mFlBornCityView.setVisibility(View.GONE);
        mLlRelationLayout.setVisibility(View.GONE);

        mEtNote.setVisibility(View.GONE);
        mViewNoteLine.setVisibility(View.GONE);
      }
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onClose() {
        // Without a login it opens LoginActivity. From source 100 it opens MyPaiFriendActivity for
        // a result with request code 100.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }
    if(fromSource == 100) {
      MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 100);
    }
    }

    @Override
    public void onKeyboardChanged(boolean isShow, int keyboardHeight) {
        // 根据键盘高度平移 scroll view
        if (mEtRelation.isFocused()) {
            if (isShow) {
                mScrollView.setTranslationY(-keyboardHeight + mEtRelation.getHeight());
            } else {
                mScrollView.setTranslationY(0);
            }
        }
        if (!isShow) {
            WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtRelation), new WeakReference<Context>(this));
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_edit_pi_friend;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the presenter is destroyed, so no pending result
        // reaches a destroyed view.
        disposeSubscriptions();
        presenter.destroy();
        super.onDestroy();
    }



    private void hideRelationInput() {
        mEtRelation.setVisibility(View.GONE);
        mRelationLine.setVisibility(View.GONE);
    }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results without data or without a FriendEntity are ignored. The local variable hides the
    // friendEntity field.
    if(data == null) {return;}
    FriendEntity friendEntity = data.getParcelableExtra(KEY_DATA);
    if(friendEntity == null) {return;}
    // An origin of 2 marks the friend as matched. Source 100 opens DecodeActivity for that friend,
    // source 101 passes the data back with result code 101, and any other source ignores the
    // result.
    boolean isMatched = friendEntity.getOrigin() == 2;
    if (fromSource == 100) {
      DecodeActivity.startWithFriend(context, friendEntity.getId(), isMatched);
      finish();
    } else if(fromSource == 101) {
      setResult(101, data);
      finish();
    }
  }
}
