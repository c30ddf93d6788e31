/*
 * Lets the user edit one profile attribute described by the EditInfoEntity passed under
 * "key_info". Type 0 edits a nickname inline; the other types choose a value from an option, date
 * or two-level picker. A tap on the content row opens the picker for that type. The picker's
 * select listener writes both the shown text and a raw value field. onClose compares the shown
 * text with the original content and finishes if nothing changed. Otherwise it builds a parameter
 * map from the raw fields for presenter.loadSelf, asking for confirmation first for sex and
 * birthday. showSelfWithStatus handles success.
 */
package com.seldania.pi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.event.BirthdayUpdatedEvent;
import com.seldania.pi.common.event.UserInfoUpdatedEvent;
import com.seldania.pi.core.manager.BornTimeData;
import com.seldania.pi.manager.CityData;
import com.seldania.pi.manager.CityRepository;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.CityJsonEntity;
import com.seldania.pi.data.model.ConfigJsonEntity;
import com.seldania.pi.data.model.EditInfoEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.presenter.UserInfoPresenter;
import com.seldania.pi.view.SelfTokenView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.ui.dialog.AlertMutilDialog;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.LengthFilterUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One instance serves as the SelfTokenView that UserInfoPresenter reports to and as the header's
 * BackCallback, so presenter results and header actions all arrive here.
 */
public class ModifyActivity extends RxBaseActivity<SelfTokenView
        , UserInfoPresenter>
        implements BackCallback,SelfTokenView {
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.iv_content)
    ImageView mIvContent;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Bind(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Read from the launch intent in onCreate and never replaced. Its type selects the input mode,
     * the picker and the request field, and its content is the baseline onClose compares against.
     * Every handler dereferences it, so it must be set before any click arrives.
     */
    EditInfoEntity editInfo;
    // 上下文
    Context context;
    // 编辑框
    @Bind(R.id.et_edit)
    EditText mEtEdit;

    /**
     * Types 1 and 2 refuse to open a picker once the session profile's update count for that
     * attribute reaches 2, and show a toast instead. Example: if getSex_update_count() returns 2,
     * tapping shows sex_can_not_modify and no picker is built. Type 0 and unknown types do nothing
     * here, because the nickname is edited in the EditText.
     */
    @OnClick(R.id.rl_content)
    public void onContentClick() {
        switch (editInfo.getType()) {
            case 1:
                if(UserSession.getInstance().getSelf().getSex_update_count()>=2){
                    ToastUtil.show(context,R.string.sex_can_not_modify);
                } else {
                    showSexPicker();
                }
                break;
            case 2:
                if(UserSession.getInstance().getSelf().getBirthday_update_count()>=2){
                    ToastUtil.show(context,R.string.birthday_can_not_modify);
                } else {
                    // datePicker is not built here but once in onCreate through
                    // initBirthdayPicker, so this branch depends on onCreate having completed.
                    datePicker.show();
                }
                break;
            case 3:
                showAreaPicker();
                break;
            case 4:
                showProfessionPicker();
                break;
            case 5:
                showEducationPicker();
                break;
            case 6:
                showRelationshipPicker();
                break;
            case 7:
                showBirthTimePicker();
                break;
            case 8:
                showBirthplacePicker();
                break;
            case 9:
                showTimeZonePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 性别
     */
    int sex = -1;
    /**
     * Each options picker field is rebuilt by its show method on every tap. The picker's own
     * finish and cancel listeners read the field when tapped, so it always points at the picker
     * built most recently.
     */
    OptionsPickerView sexPicker;
    TimePickerView datePicker;
    /**
     * Holds the chosen birthday as yyyyMMdd and is set only by the date picker's select listener.
     * onClose sends it raw and reformats it for the confirmation text.
     */
    String selectedBirthday;
    OptionsPickerView areaPicker;
    /**
     * 地区：上海;奉贤区
     */
    String areaValue;
    /**
     * educationId, professionId and relationshipId hold the id of the chosen ConfigJsonEntity, not
     * its list position. They stay at their default of 0 until a selection is made.
     */
    OptionsPickerView educationPicker;
    /**
     * 学历label
     */
    int educationId;
    OptionsPickerView professionPicker;
    /**
     * 职业label
     */
    int professionId;
    OptionsPickerView relationshipPicker;
    /**
     * 恋爱状态label
     */
    int relationshipId;
    OptionsPickerView birthTimePicker;
    OptionsPickerView timeZonePicker;
    /**
     * 出生时间21：21
     */
    String birthTime;
    OptionsPickerView birthplacePicker;
    /**
     * Holds a zone code, not its display name. It starts empty and is seeded from the editInfo
     * content for type 9. onClose compares it directly with that content.
     */
    String timeZone = "";
    /**
     * Stored as province;city, the same shape showBirthplacePicker splits to preselect its wheels.
     * latitude and longitude hold that city's unrounded coordinates as strings.
     */
    String birthplace;
    String latitude;
    String longitude;

    /**
     * 性别弹窗
     */
    private void showSexPicker() {
        // The select callback reads presenter.genderList() again and indexes it with the first
        // wheel position, so it relies on the same list given to setPicker below. sex takes the
        // entry's id and the text shows its name.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ArrayList<ConfigJsonEntity> list = presenter.genderList();
                sex = list.get(options1).getId();
                mTvContent.setText(list.get(options1).getName());
            }
        });
        // The custom layout supplies the buttons. Finish calls returnData, which delivers the
        // current wheel positions to the select listener above, and then dismisses. Cancel only
        // dismisses, so no field or text changes.
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // VdsAgent.onClick is called first with the listener and the view, the
                        // same order used by every click handler in this class.
                        VdsAgent.onClick(this, v);
                        sexPicker.returnData();
                        sexPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        sexPicker.dismiss();
                    }
                });
            }
        });
        // These style settings are repeated unchanged in every options picker of this class, so a
        // change to one look must be copied to the others.
        builder.setDividerColor(Color.parseColor("#DFDFDF"));
        builder.setTextColorCenter(Color.parseColor("#313131"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        sexPicker = builder.build();
        sexPicker.setPicker(presenter.genderList());
        // genderIndex maps the original content to a wheel position, so the picker opens on the
        // current value.
        sexPicker.setSelectOptions(presenter.genderIndex(editInfo.getContent()));
        sexPicker.show();
    }

    /**
     * 专业弹窗
     */
    private void showProfessionPicker() {
        // A null profession list stops here with a toast and no picker is built. An empty but
        // non-null list passes this check.
        if(XYConfigUtil.getInstance().getProfessionList()==null){
            ToastUtil.show(context,R.string.enum_list_empty);
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ArrayList<ConfigJsonEntity> list = XYConfigUtil.getInstance().getProfessionList();
                // The id is kept for the request. The displayed name becomes the text that onClose
                // compares with the original content.
                professionId = list.get(options1).getId();
                mTvContent.setText(list.get(options1).getName());
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        professionPicker.returnData();
                        professionPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        professionPicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#DFDFDF"));
        builder.setTextColorCenter(Color.parseColor("#313131"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        professionPicker = builder.build();
        professionPicker.setPicker(XYConfigUtil.getInstance().getProfessionList());
        // getProfessionOptionPosition converts the original content into the wheel index to
        // preselect.
        professionPicker.setSelectOptions(XYConfigUtil.getInstance().getProfessionOptionPosition(editInfo.getContent()));
        professionPicker.show();
    }

    /**
     * 恋爱状态
     */
    private void showRelationshipPicker() {
        // Same guard as the profession picker, with its own toast text, for a null relationship
        // list.
        if(XYConfigUtil.getInstance().getRelationshipList()==null){
            ToastUtil.show(context,R.string.enum_relationship_empty);
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ArrayList<ConfigJsonEntity> list = XYConfigUtil.getInstance().getRelationshipList();
                relationshipId = list.get(options1).getId();
                mTvContent.setText(list.get(options1).getName());
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        relationshipPicker.returnData();
                        relationshipPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        relationshipPicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#DFDFDF"));
        builder.setTextColorCenter(Color.parseColor("#313131"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        relationshipPicker = builder.build();
        relationshipPicker.setPicker(XYConfigUtil.getInstance().getRelationshipList());
        // getRelationShipOptionPosition preselects the wheel from the original content.
        relationshipPicker.setSelectOptions(XYConfigUtil.getInstance().getRelationShipOptionPosition(editInfo.getContent()));
        relationshipPicker.show();
    }

    /**
     * 时区
     */
    private void showTimeZonePicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picks from CityData's flat list by position. A selection is accepted only when
                // the entry exists and has a non-empty name; then timeZone takes its code and the
                // text takes its name. Otherwise both stay unchanged.
                CityJsonEntity entity = CityData.getByIndex(options1);
                if(entity!=null&&!TextUtils.isEmpty(entity.getName())){
                    timeZone = entity.getCode();
                    mTvContent.setText(entity.getName());
                }
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        timeZonePicker.returnData();
                        timeZonePicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        timeZonePicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#DFDFDF"));
        builder.setTextColorCenter(Color.parseColor("#313131"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        timeZonePicker = builder.build();
        timeZonePicker.setPicker(CityData.listCities());
        // Preselects from the current timeZone code. After an earlier confirm on this screen, that
        // is the newly chosen code, not the saved one.
        timeZonePicker.setSelectOptions(CityData.indexOfCode(timeZone));
        timeZonePicker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_layout;
    }

    private void initHeader() {
        // Registers this activity as the header's BackCallback, so header actions reach onBack and
        // onClose.
        mHlHeader.setListener(this);
    }

    @Override
    public void showMessage(String message) {
        // The message argument is not displayed; a fixed load-failure string is shown. The loading
        // indicator started by onClose is then dismissed.
        ToastUtil.show(context, R.string.kLoadFail);
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * 出生地点
     */
    private void showBirthplacePicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Two-level selection: options1 picks a province from CityRepository's cities and
                // options2 picks a city within that province's city list. birthplace stores
                // province;city, and latitude and longitude keep full precision for the request.
                ArrayList<CityJsonEntity> cities = CityRepository.getInstance().getCities();
                String province = cities.get(options1).getPickerViewText();
                CityJsonEntity.CityBean city = cities.get(options1).getCityList().get(options2);
                birthplace = province + ";" + city.getName();
                latitude = String.valueOf(city.getLat());
                longitude = String.valueOf(city.getLng());
                // Rounding to two places through ArithUtil.roundHalfDown affects only the
                // displayed text built by TarotUtils.formatCoordinates, not the values that are
                // sent.
                double roundedLng = ArithUtil.roundHalfDown( city.getLng(),2);
                double roundedLat = ArithUtil.roundHalfDown(city.getLat(),2);
                mTvContent.setText(TarotUtils.formatCoordinates(province,city.getName(),roundedLng,roundedLat));
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        birthplacePicker.returnData();
                        birthplacePicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        birthplacePicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#DFDFDF"));
        builder.setTextColorCenter(Color.parseColor("#313131"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        birthplacePicker = builder.build();
        // The second level shows the names from getCityNames, while the select listener reads
        // CityBean entries from getCityList; both are indexed with the same options2.
        birthplacePicker.setPicker(CityRepository.getInstance().getCities(), CityRepository.getInstance().getCityNames());
        String defaultProvince = "";
        String defaultCity = "";
        // Preselection splits birthplace on ";". Without a separator, both defaults stay empty and
        // the repository lookups receive empty names. Anything after a second ";" is ignored.
        if (!TextUtils.isEmpty(birthplace)&&birthplace.indexOf(";")!=-1) {
            defaultProvince = birthplace.split("\\;")[0];
            defaultCity = birthplace.split("\\;")[1];
        }

        int provinceIndex = CityRepository.getInstance().findProvinceIndex(defaultProvince);
        int cityIndex = CityRepository.getInstance().findCityIndex(defaultProvince, defaultCity);

        birthplacePicker.setSelectOptions(provinceIndex, cityIndex);
        birthplacePicker.show();
    }

    /**
     * 出生时间
     */
    private void showBirthTimePicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The first level is BornTimeData.getHours() and the second is each hour's entry
                // list. Both codes are joined with a colon, so birthTime equals the displayed
                // text, which is what onClose compares with the original content.
                List<CityJsonEntity> birthTimeList = BornTimeData.getHours();
                String province = birthTimeList.get(options1).getCode();
                String city = birthTimeList.get(options1).getCityList().get(options2).getCode();
                birthTime = province + ":" + city;
                mTvContent.setText(birthTime);
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        birthTimePicker.returnData();
                        birthTimePicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        birthTimePicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#DFDFDF"));
        builder.setTextColorCenter(Color.parseColor("#313131"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        birthTimePicker = builder.build();
        birthTimePicker.setPicker(BornTimeData.getHours(), BornTimeData.getMinutes());
        String defaultHour = "";
        String defaultMinute = "";
        // Fallback wheel positions, used when birthTime is empty, has no colon, or splits into
        // fewer than two parts. Example: "08:" splits into just ["08"], because String.split drops
        // trailing empty strings, so both fallbacks are kept.
        int hourIndex = 12;
        int minuteIndex = 30;
        if (!TextUtils.isEmpty(birthTime)&&(birthTime.indexOf(":")!=-1)) {
            String[] strings = birthTime.split(":");
            if(strings.length>=2){
                defaultHour = birthTime.split(":")[0];
                defaultMinute = birthTime.split(":")[1];
                // indexOfHour and indexOfMinute map the stored codes back to positions in the
                // lists given to setPicker.
                hourIndex = BornTimeData.indexOfHour(defaultHour);
                minuteIndex = BornTimeData.indexOfMinute(defaultMinute);
            }
        }
        birthTimePicker.setSelectOptions(hourIndex, minuteIndex);
        birthTimePicker.show();
    }

    /**
     * For each type, the original content is compared with what is shown. If they match, the
     * screen finishes without a request; otherwise one server field goes into params. Types 1 and
     * 2 return after showing a confirmation dialog whose callback sends the request. Every other
     * type that passes its checks reaches the shared request at the end.
     */
    @Override
    public void onClose() {
        // Final because the dialog callbacks for types 1 and 2 capture it and use it after this
        // method has returned.
        final ArrayMap<String, String> params = new ArrayMap<>();
        switch (editInfo.getType()) {
            case 0: {
                // The nickname is trimmed before both checks. Added surrounding spaces therefore
                // count as no change, and a name made only of spaces is rejected as empty.
                String name = mEtEdit.getText().toString().trim();
                if (TextUtils.equals(editInfo.getContent(), name)) {
                    finish();
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(context, R.string.kRequiredNickname);
                    return;
                }
                params.put("nickname", name);
                break;
            }
            case 1: {
                String content = mTvContent.getText().toString();
                if (TextUtils.equals(editInfo.getContent(), content)) {
                    finish();
                    return;
                }
                // For this type only the sex picker changes the text, so a text that differs from
                // the original means sex was set by a selection.
                params.put("sex", String.valueOf(sex));
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setTitleRes(R.string.tips);
                builder.setOpenTextRes(R.string.confirm);
                builder.setCancelTextRes(R.string.cancel);
                builder.setSpannedMessage(Html.fromHtml("确认要修改吗？<font color='#FD371C'><br/>确认后将无法再次修改</font>"));
                builder.setCancelable(true);
                builder.setCancelOnTouchOutside(true);
                // The request is issued from this callback's onError method, so nothing is sent
                // until the dialog calls that method.
                builder.setCallback(new SimpleCallback() {
                    @Override
                    public void onError() {
                        showLoading();
                        presenter.loadSelf(params, editInfo.getType());
                    }
                });
                builder.show(getSupportFragmentManager());
                return;
            }
            case 2: {
                String content = mTvContent.getText().toString();
                // Semicolons in the original content become spaces before it is compared with the
                // shown date text.
                String oldTime = editInfo.getContent().replaceAll(";", " ");
                if (TextUtils.equals(oldTime, content)) {
                    finish();
                    return;
                }
                // selectedBirthday is the yyyyMMdd value from the date picker. DateUtil.formatDate
                // rewrites it as yyyy-MM-dd for the message, while params receives the raw form.
                String newTime = DateUtil.formatDate(selectedBirthday, "yyyyMMdd", "yyyy-MM-dd");
                StringBuffer	tips = new StringBuffer();
                tips.append("确认修改生日为：").append(newTime).append("<br/>").append("<font color='#FF2D55'>").append("确认后将无法再次修改").append("</font>");
                params.put("birthday", selectedBirthday);
                AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
                builder.setTitleRes(R.string.tips);
                builder.setSpannedContent(Html.fromHtml(tips.toString()));
                builder.setDetailText(getString(R.string.can_not_undo));
                builder.setOpenTextRes(R.string.confirm);
                builder.setCancelTextRes(R.string.cancel);
                builder.setCancelable(true);
                builder.setCanceledOnTouchOutside(true);
                builder.setListener(new SimpleCallback()
                {
                    @Override
                    public void onError()
                    {
                        showLoading();
                        presenter.loadSelf(params, editInfo.getType());
                    }
                });
                builder.show(getSupportFragmentManager());
                return;
            }
            case 3: {
                String old = "";
                // An empty original area compares as an empty string. Otherwise province;city
                // becomes "province city", the same shape onCreate and the area picker put into
                // the text.
                if(TextUtils.isEmpty(editInfo.getContent())||editInfo.getContent().length()<=0){
                    old = "";
                } else {
                    old = editInfo.getContent().replaceAll(";", " ");
                }
                if (TextUtils.equals(old, mTvContent.getText().toString())) {
                    finish();
                    return;
                }
                // areaValue keeps the province;city form that the server field receives.
                params.put("area", areaValue);
                break;
            }
            case 4: {
                String content = mTvContent.getText().toString();
                if (TextUtils.equals(editInfo.getContent(), content)) {
                    finish();
                    return;
                }
                params.put("profession", String.valueOf(professionId));
                break;
            }
            case 5: {
                String content = mTvContent.getText().toString();
                if (TextUtils.equals(editInfo.getContent(), content)) {
                    finish();
                    return;
                }
                params.put("education", String.valueOf(educationId));
                break;
            }
            case 6: {
                String content = mTvContent.getText().toString();
                if (TextUtils.equals(editInfo.getContent(), content)) {
                    finish();
                    return;
                }
                params.put("relationship_status", String.valueOf(relationshipId));
                break;
            }
            case 7: {
                String content = mTvContent.getText().toString();
                if (TextUtils.equals(editInfo.getContent(), content)) {
                    finish();
                    return;
                }
                params.put("birth_time", birthTime);
                break;
            }
            case 8: {
                String following = mTvContent.getText().toString();
                if (TextUtils.equals(editInfo.getContent(), following)) {
                    finish();
                    return;
                }
                // Coordinates are sent as longitude;latitude, longitude first. Both fields are
                // added only when birthplace, longitude and latitude are all non-empty.
                if(!TextUtils.isEmpty(birthplace)&&!TextUtils.isEmpty(longitude)&&!TextUtils.isEmpty(latitude)){
                    params.put("birthplace", birthplace);
                    params.put("birth_latitude_and_longitude", longitude + ";" + latitude);
                }
                break;
            }
            case 9: {
                // Unlike the other types, this check compares codes: the original content against
                // the timeZone code, not against the displayed name.
                String content = editInfo.getContent();
                if (TextUtils.equals(content, timeZone)) {
                    finish();
                    return;
                }
                params.put("time_zone", timeZone);
                break;
            }
        }
        // Shared request path. Loading stays visible until hideLoading or showMessage dismisses
        // it, and showSelfWithStatus closes the screen on success.
        showLoading();
        presenter.loadSelf(params, editInfo.getType());
    }

    @Override
    public void onBack() {
        // Leaves without sending anything, whatever was picked.
        finish();
    }

    /**
     * 地区弹窗
     */
    private void showAreaPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The city name comes from getCityNames by both positions and the province from
                // getPickerViewText. areaValue becomes province;city for the request, and the text
                // becomes "province city" for the comparison in onClose.
                ArrayList<CityJsonEntity> cities = CityRepository.getInstance().getCities();
                ArrayList<ArrayList<String>> citypicker = CityRepository.getInstance().getCityNames();
                String province = cities.get(options1).getPickerViewText();
                String city = citypicker.get(options1).get(options2);
                // 上海;奉贤区
                areaValue = province + ";" + city;
                mTvContent.setText(province + " " + city);
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        areaPicker.returnData();
                        areaPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        areaPicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#DFDFDF"));
        builder.setTextColorCenter(Color.parseColor("#313131"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        areaPicker = builder.build();
        areaPicker.setPicker(CityRepository.getInstance().getCities(), CityRepository.getInstance().getCityNames());
        String defaultProvince = "";
        String defaultCity = "";
        // Preselection needs at least two ";"-separated parts in areaValue. Example: "A;B" gives
        // province A and city B, while "A" leaves both defaults empty.
        if (!TextUtils.isEmpty(areaValue) && areaValue.split("\\;").length > 1) {
            defaultProvince = areaValue.split("\\;")[0];
            defaultCity = areaValue.split("\\;")[1];
        }

        int provinceIndex = CityRepository.getInstance().findProvinceIndex(defaultProvince);
        int cityIndex = CityRepository.getInstance().findCityIndex(defaultProvince, defaultCity);

        areaPicker.setSelectOptions(provinceIndex, cityIndex);
        areaPicker.show();
    }

    /**
     * 学历弹窗
     */
    private void showEducationPicker() {
        // Same null-list guard as the other configuration pickers, with its own toast text.
        if(XYConfigUtil.getInstance().getEducationList()==null){
            ToastUtil.show(context,R.string.enum_education_empty);
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ArrayList<ConfigJsonEntity> list = XYConfigUtil.getInstance().getEducationList();
                // educationId takes the entity id for the request; the name goes to the text that
                // onClose compares.
                educationId = list.get(options1).getId();
                mTvContent.setText(list.get(options1).getName());
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        educationPicker.returnData();
                        educationPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        educationPicker.dismiss();
                    }
                });
            }
        });
        builder.setDividerColor(Color.parseColor("#DFDFDF"));
        builder.setTextColorCenter(Color.parseColor("#313131"));
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(1.9f);
        builder.isCenterLabel(false);
        educationPicker = builder.build();
        educationPicker.setPicker(XYConfigUtil.getInstance().getEducationList());
        // getEducationOptionPosition preselects the wheel from the original content.
        educationPicker.setSelectOptions(XYConfigUtil.getInstance().getEducationOptionPosition(editInfo.getContent()));
        educationPicker.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before any view field is used. editInfo must be read before
        // the type checks that follow.
        ButterKnife.bind(this);
        this.context = this;
        setStatusBarHeight(mTopView);
        // getParcelableExtra returns null if "key_info" is absent, and the next line dereferences
        // editInfo, so the launching intent must carry it, as start does.
        editInfo = (EditInfoEntity) getIntent().getParcelableExtra("key_info");
        if (editInfo.getType() == 0) {
            mEtEdit.setVisibility(View.VISIBLE);
            // Each visibility change is paired with a VdsAgent.onSetViewVisibility call that
            // passes the same view and value.
            VdsAgent.onSetViewVisibility(mEtEdit, View.VISIBLE);
            mTvContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvContent, View.GONE);
            if (!TextUtils.isEmpty(editInfo.getContent())) {
                mEtEdit.setText(editInfo.getContent());
                mEtEdit.setSelection(editInfo.getContent().length());
            }
            // LengthFilterUtil caps the nickname field at 16. The keyboard is then requested
            // through weak references to the field and the activity.
            LengthFilterUtil.lengthFilter(this, mEtEdit, 16, null);
            WindowUtil.showKeyboard(new WeakReference<EditText>(mEtEdit), new WeakReference<Activity>(this));
        } else {
            mEtEdit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mEtEdit, View.GONE);
            mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvContent, View.VISIBLE);
        }
        mIvContent.setImageResource(editInfo.getResourceId());
        mTvTopTitle.setText(editInfo.getTitle());
        // Seeds the shown text and the raw field that each picker and onClose read. Type 7 sets
        // birthTime; type 3 sets areaValue; type 8 sets birthplace from getBirthPlace while
        // showing the content; type 9 sets timeZone and shows its looked-up name. Other types just
        // show the content.
        switch (editInfo.getType()) {
            case 7:
                // 出生时间
                birthTime = editInfo.getContent();
                mTvContent.setText(editInfo.getContent());
                break;
            case 3:
                if (!TextUtils.isEmpty(editInfo.getContent())&&editInfo.getContent().length()>0) {
                    String[] area = editInfo.getContent().split(";");
                    // Example: content "A;B" is shown as "A B", and content without ";" is shown
                    // unchanged.
                    mTvContent.setText(area.length > 1 ? area[0] + " " + area[1] : editInfo.getContent());
                    areaValue = editInfo.getContent();
                }
                break;
            case 8:
                birthplace = editInfo.getBirthPlace();
                mTvContent.setText(editInfo.getContent());
                break;
            case 9:
                timeZone = editInfo.getContent();
                // If CityData has no name for the code, the text is left as the layout set it,
                // while timeZone still holds the code.
                String timeZoneName = CityData.getNameByCode(editInfo.getContent());
                if (!TextUtils.isEmpty(timeZoneName)) {
                    mTvContent.setText(timeZoneName);
                }
                break;
            default:
                mTvContent.setText(editInfo.getContent());
                break;
        }
        mTvTips.setText(editInfo.getTips());
        mHlHeader.setTitle(editInfo.getNavTitle());
        mHlHeader.setSkipText(getString(R.string.rightSide));
        mHlHeader.setSkipTextColor(R.color.C2A2558);
        initHeader();

        // 初始化生日
        String birthday = !TextUtils.isEmpty(UserSession.getInstance().getSelf().getBirthday())
                ? UserSession.getInstance().getSelf().getBirthday() : "19900701";
        // Uses the session birthday, or the fixed fallback 19900701 when it is empty. This must
        // run in onCreate because type 2 shows datePicker without building it.
        initBirthdayPicker(birthday);
        XYConfigUtil.getInstance().initConfig();
    }

    @Override
    protected void onDestroy() {
        // presenter.release runs before super.onDestroy, while the activity is still intact.
        presenter.release();
        super.onDestroy();
    }


    public static void start(Context context, EditInfoEntity entity) {
        Intent intent = new Intent(context, ModifyActivity.class);
        Bundle extras = new Bundle();
        //给下个页面传递个人资料
        extras.putParcelable("key_info", entity);
        intent.putExtras(extras);
        // FLAG_ACTIVITY_NEW_TASK lets this be called with a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this, this);
    }

    @Override
    public void showSelfWithStatus(SelfEntity data, int status) {
        // Stores the returned profile, shows a success toast, refreshes the server configuration
        // and posts UserInfoUpdatedEvent before any status-specific work, then always finishes.
        // Status values 1 to 5 set the gender, age, area, profession or education user properties;
        // other values skip the switch.
        UserSession.getInstance().setSelf(data);
        ToastUtil.show(context, getString(R.string.kLoadSuccess));
        XYConfigUtil.getInstance().getConfigFromServer();
        EventBusHelper.post(new UserInfoUpdatedEvent());
        switch (status){
            case 1:
                AnalyticsHelper.setUserProperty("gender_new",SelfEntity.getGender(data.getSex()));
                break;
            case 2:
                AnalyticsHelper.setUserIntProperty("age_new",data.getAge());
                // Only the birthday change also posts BirthdayUpdatedEvent.
                EventBusHelper.post(new BirthdayUpdatedEvent());
                break;
            case 3:
                if(!TextUtils.isEmpty(data.getArea())){
                    // The returned area is split on ";" into separate province and city
                    // properties.
                    String[] strings = data.getArea().split(";");
                    if(strings.length>0){
                        AnalyticsHelper.setUserProperty("province_new",strings[0]);
                        AnalyticsHelper.setUserProperty("city_new",strings[1]);
                    }
                }
                break;
            case 4:
                AnalyticsHelper.setUserProperty("profession_new",data.getProfession_name());
                break;
            case 5:
                AnalyticsHelper.setUserProperty("education_new",data.getEducation_name());
                break;
        }
        finish();
    }

    /**
     * 生日选择
     */
    private void initBirthdayPicker(String birthday) {
        // Parses the birthday as yyyyMMdd only to choose the initial wheel position. Both branches
        // set the year to 1990. If the parsed year is within the last 18 years, today's month and
        // day are used; otherwise Calendar month 6 and day 1. Calendar months are zero-based, so 6
        // is the seventh month.
        Calendar startDate = DateUtil.strToCalendar(birthday, "yyyyMMdd");
        // endDate starts as today for the age check above. It is then reused as the lower bound of
        // the range: year 1900, zero-based month 1, day 23.
        Calendar endDate = Calendar.getInstance();
        if (startDate.get(Calendar.YEAR) > (endDate.get(Calendar.YEAR) - 18)) {
            startDate.set(1990, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        } else {
            startDate.set(1990, 6, 1);
        }
        // 最小日期
        endDate.set(1900, 1, 23);
        // 最大日期
        Calendar maxDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // maxDate is today with the year reduced by 18. Example: with today in year Y, nothing
        // after the same month and day in year Y-18 can be chosen.
        maxDate.set(calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));
        // The same selected Date fills both the text (yyyy-MM-dd) and selectedBirthday (yyyyMMdd),
        // and onClose reads both.
        TimePickerBuilder builder = new TimePickerBuilder(ModifyActivity.this, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                mTvContent.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                selectedBirthday = DateUtil.dateToString(date, "yyyyMMdd");
            }
        });
        builder.setDate(startDate);
        // setRangDate takes the lower bound first, so endDate is the earliest selectable date and
        // maxDate the latest.
        builder.setRangDate(endDate, maxDate);
        builder.setLayoutRes(R.layout.pickerview_custom_date, new CustomListener()
        {
            @Override
            public void customLayout(final View v)
            {
                // The tv_wheel and line_view click listeners only make the VdsAgent call and
                // otherwise do nothing.
                TextView tvWheel = (TextView) v.findViewById(R.id.tv_wheel);
                tvWheel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvWheel, View.VISIBLE);
                tvWheel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @Instrumented
                    public void onClick(View v)
                    {
                        VdsAgent.onClick(this, v);

                    }
                });
                v.findViewById(R.id.line_view).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @Instrumented
                    public void onClick(View v)
                    {
                        VdsAgent.onClick(this, v);

                    }
                });
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @Instrumented
                    public void onClick(View v)
                    {
                        VdsAgent.onClick(this, v);

                        // returnData delivers the current wheels to onTimeSelect above; cancel
                        // dismisses without changing the text or selectedBirthday.
                        datePicker.returnData();
                        datePicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @Instrumented
                    public void onClick(View v)
                    {
                        VdsAgent.onClick(this, v);

                        datePicker.dismiss();
                    }
                });
                final RadioButton	rb_calendar_solar = (RadioButton) v.findViewById(R.id.rb_calendar_solar);
                final RadioButton rb_calendar_lunar = (RadioButton) v.findViewById(R.id.rb_calendar_lunar);
                // The solar button starts checked. Each radio listener returns early when the
                // picker is already in its mode, so only a real switch toggles setLunarCalendar
                // and resizes the columns.
                rb_calendar_solar.setChecked(true);
                rb_calendar_solar.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @Instrumented
                    public void onClick(View view)
                    {
                        VdsAgent.onClick(this, view);

                        boolean isLunar = datePicker.isLunarCalendar();
                        if (!isLunar)
                        {
                            return;
                        }
                        rb_calendar_solar.setChecked(true);
                        datePicker.setLunarCalendar(!datePicker.isLunarCalendar());
                        // Solar layout gives the first child weight 1 and the others 1.1; the
                        // lunar branch below uses 0.8 and 1.
                        applyWeights(v, 1f, 1.1f);
                    }
                });
                rb_calendar_lunar.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @Instrumented
                    public void onClick(View view)
                    {
                        VdsAgent.onClick(this, view);

                        boolean isLunar = datePicker.isLunarCalendar();
                        if (isLunar)
                        {
                            return;
                        }
                        rb_calendar_lunar.setChecked(true);
                        datePicker.setLunarCalendar(!datePicker.isLunarCalendar());
                        applyWeights(v, 0.8f, 1f);
                    }
                });
            }

            // 调整阳历/农历列宽度：第一列用 solarWeight，其余列用 lunarWeight
            private void applyWeights(View v, float solarWeight, float lunarWeight)
            {
                // Every child of linear_calendar must carry LinearLayout.LayoutParams for these
                // casts. setLayoutParams reapplies each changed weight so the row lays out again.
                ViewGroup linear_calendar = (ViewGroup) v.findViewById(R.id.linear_calendar);
                View solar_radio = linear_calendar.getChildAt(0);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) solar_radio.getLayoutParams();
                lp.weight = solarWeight;
                solar_radio.setLayoutParams(lp);
                for (int i = 1; i < linear_calendar.getChildCount(); i++)
                {
                    View view = linear_calendar.getChildAt(i);
                    lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                    lp.weight = lunarWeight;
                    view.setLayoutParams(lp);
                }
            }
        });
        // Only the year, month and day wheels are shown and the three time wheels are off.
        // isCyclic lets each shown wheel wrap around.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setContentTextSize(16);
        builder.setTextColorCenter(Color.parseColor("#666666"));
        builder.setLineSpacingMultiplier(1.7f);
        builder.isCyclic(true);
        builder.isCenterLabel(false);
        builder.setDividerColor(Color.parseColor("#ebebeb"));
        // Built once and kept in datePicker. Unlike the options pickers it is not rebuilt on each
        // tap, so its selection and calendar mode carry over between openings.
        datePicker = builder.build();
    }
}
