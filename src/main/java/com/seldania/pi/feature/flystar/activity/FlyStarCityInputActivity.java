/*
 * Collects a marital status and a home (property) city or birth city for a fly-star record and
 * sends them to the server. The extras packed by start seed addParams and the visible rows in
 * onCreate; the marital picker and the city dialogs then update addParams, and each chosen city is
 * geocoded asynchronously, with searchType telling onGeocodeSearched whether the returned
 * coordinates belong to the birth or the home city. The complete button checks the displayed row
 * texts and calls submitCityInfo, which broadcasts the record id and closes the screen on a
 * non-null reply. A failed lookup clears the chosen city, so the check forces a new pick.
 */
package com.seldania.pi.feature.flystar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.seldania.pi.R;
import com.seldania.pi.api.FlyStarApi;
import com.seldania.pi.event.ContentHolder;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.ConfigJsonEntity;
import com.seldania.pi.feature.flystar.bean.FXBaseInfo;
import com.seldania.pi.feature.flystar.bean.FXCityAddParams;
import com.seldania.pi.feature.flystar.dialog.CityChooseDialog;
import com.seldania.pi.flystar.MarriageUtils;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 飞星-城市信息定位
 */
public class FlyStarCityInputActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and after unbind.
     */
    @Bind(R.id.vTopView) View mTopView;
    @Bind(R.id.hlHeader) HeaderLayout mHlHeader;
    @Bind(R.id.tvOptionFirst) TextView mTvOptionFirst;
    @Bind(R.id.tvOptionSecond) TextView mTvOptionSecond;
    @Bind(R.id.tvOptionThird) TextView mTvOptionThird;
    @Bind(R.id.tvCityTips) TextView mTvCityTips;
    @Bind(R.id.rlBtnOptionSecond) RelativeLayout mBtnOptionSecond;
    @Bind(R.id.rlBtnOptionThird) RelativeLayout mBtnOptionThird;

    /**
     * Rebuilt on every showMaritalPicker call; the picker's own finish and cancel buttons read
     * this field.
     */
    OptionsPickerView optionsPicker;

    int gender; //性别，1-男，2-女
    FXBaseInfo baseInfo; //飞星基础信息
    /**
     * The request body sent by submitCityInfo; every screen action writes into it. City names are
     * stored as country;province;city;area, while the rows show the same parts joined by spaces.
     */
    FXCityAddParams addParams = new FXCityAddParams();
    /**
     * Created in onCreate with this activity as its listener, so forward lookups report back to
     * onGeocodeSearched.
     */
    GeocodeSearch geocoder;
    /**
     * Holds "search_birth_city" or "search_an_jia_city", set by geocode just before each query and
     * read back in onGeocodeSearched and clearSearchedCity.
     */
    String searchType; //地址解析查询类型


    /**
     * Sends addParams; the caller has already shown the loading indicator, which onError and
     * onComplete dismiss.
     */
    private void submitCityInfo() {
        FlyStarApi.updateGraph(addParams, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered with the base activity, which is what onDestroy's
                // disposeSubscriptions works through.
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // A null reply leaves the screen open with no message; a non-null one posts a
                // ContentHolder carrying the record id through EventBusHelper before closing.
                if (s != null) {
                    EventBusHelper.post(new ContentHolder(addParams.record_id));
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

    /**
     * Resets both the displayed home city and the values sent for it: the name becomes null while
     * latitude and longitude become empty strings.
     */
    private void clearPropertyCity() {
        mTvOptionSecond.setText("");
        addParams.property_city = null;
        addParams.property_city_lat = "";
        addParams.property_city_lng = "";
    }

    private void clearBirthCity() {
        mTvOptionThird.setText("");
        addParams.birth_city = null;
        addParams.birth_city_lat = "";
        addParams.birth_city_lng = "";
    }

    /**
     * Clears only the city whose lookup just failed, chosen by searchType; any other value,
     * including null, clears nothing.
     */
    private void clearSearchedCity() {
        if ("search_birth_city".equals(searchType)) {
            clearBirthCity();
        } else if ("search_an_jia_city".equals(searchType)) {
            clearPropertyCity();
        }
    }

    /**
     * Builds and shows a one-column picker of marriage options, preselecting the entry whose name
     * matches the current first-row text.
     */
    private void showMaritalPicker() {
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ArrayList<ConfigJsonEntity> marriageList = MarriageUtils.getMarriageOptions();
                // Reselecting the current status does nothing, so cities already chosen survive. A
                // real change re-lays the rows and wipes both cities; for example, moving from a
                // single status to a non-single one shows the home-city row and hides the birth
                // row until 无 is picked there.
                if (addParams.marital_status != marriageList.get(options1).getId()) {
                    addParams.marital_status = marriageList.get(options1).getId();
                    mTvOptionFirst.setText(marriageList.get(options1).getName());
                    // A single status needs only a birth city, so the home-city row is hidden.
                    if (MarriageUtils.isSingleStatus(addParams.marital_status)) {
                        mTvOptionThird.setHint("出生城市");
                        mBtnOptionThird.setVisibility(View.VISIBLE);
                        mBtnOptionSecond.setVisibility(View.GONE);
                    } else {
                        mBtnOptionSecond.setVisibility(View.VISIBLE);
                        mBtnOptionThird.setVisibility(View.GONE);
                    }
                    clearPropertyCity();
                    clearBirthCity();
                }
            }
        });
        pvOptions.setLayoutRes(R.layout.pickerview_flystar_marriage, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the OnOptionsSelectListener above with the current
                        // wheel position; cancel only dismisses, so the status stays unchanged.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
            }
        });
        pvOptions.setDividerColor(Color.parseColor("#DFDFDF"));
        pvOptions.setTextColorCenter(Color.parseColor("#313131"));
        pvOptions.setContentTextSize(18);
        pvOptions.setLineSpacingMultiplier(1.9f);
        pvOptions.isCenterLabel(false);
        // The handlers set in customLayout read optionsPicker only when tapped, which happens
        // after this assignment.
        optionsPicker = pvOptions.build();

        //设置婚姻状况选项
        optionsPicker.setPicker(MarriageUtils.getMarriageOptions());
        //设置当前选中的婚姻状况
        optionsPicker.setSelectOptions(MarriageUtils.getMarriageIndex(mTvOptionFirst.getText().toString()));
        optionsPicker.show();
    }

    /**
     * 开始进行地理编码查询
     */
    public void geocode(String address, String type) {
        // searchType is stored before the asynchronous query so the callback knows which city the
        // coordinates belong to.
        this.searchType = type;
        // The null city argument leaves the query unrestricted to a city, so the full address
        // string drives the match.
        GeocodeQuery query = new GeocodeQuery(address, null);
        geocoder.getFromLocationNameAsyn(query);// 发起异步查询
    }

    @OnClick({R.id.btnOption, R.id.rlBtnOptionSecond, R.id.rlBtnOptionThird, R.id.btnCompleteFlyStarCity})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btnOption:
                showMaritalPicker();
                break;
            case R.id.rlBtnOptionSecond:
                // Only status 2 opens the home-city dialog; for any other status a tap on this row
                // does nothing.
                if (addParams.marital_status == 2) {
                    //夫妻时,设置安家城市,如果选择无数据,第三个选项设置为出生城市
                    CityChooseDialog dialog = CityChooseDialog.newInstance(true);
                    dialog.setListener(new CityChooseDialog.OnCitySelectedListener() {
                        @Override
                        public void onCitySelected(String country, String province, String city, String area) {
                            // Picking 无 (none) means no home city. clearPropertyCity empties the
                            // row text, so 无 must be written after it; that text is what the
                            // completeness check for status 2 later accepts. The birth row then
                            // appears with a hint chosen by the gender extra: 1 gives "birth
                            // city", any other value "your husband's birth city".
                            if (!TextUtils.isEmpty(country) && country.equals("无")) {
                                //为无,选择出生城市
                                if (gender == 1) {
                                    mTvOptionThird.setHint("出生城市");
                                } else {
                                    mTvOptionThird.setHint("您丈夫的出生城市");
                                }
                                clearPropertyCity();
                                mTvOptionSecond.setText(country);
                                mBtnOptionThird.setVisibility(View.VISIBLE);
                            } else {
                                //安家城市
                                addParams.property_city = country + ";" + province + ";" + city + ";" + area;
                                // The semicolon form goes to the server while the space form is
                                // shown and geocoded; parts A, B, C and D give "A;B;C;D" and "A B
                                // C D".
                                String searchCity = country + " " + province + " " + city + " " + area;
                                mTvOptionSecond.setText(searchCity);
                                // A real home city hides the birth row, but a birth city already
                                // stored in addParams is kept.
                                mBtnOptionThird.setVisibility(View.GONE);
                                //查询安家城市的经纬度
                                showLoading();
                                geocode(searchCity, "search_an_jia_city");
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "city_choose_dlg");
                }
                break;
            case R.id.rlBtnOptionThird:
                //选择出生城市
                CityChooseDialog dialog = CityChooseDialog.newInstance(false);
                // Unlike the home-city branch, the result is stored and geocoded with no check for
                // 无.
                dialog.setListener(new CityChooseDialog.OnCitySelectedListener() {
                    @Override
                    public void onCitySelected(String country, String province, String city, String area) {
                        addParams.birth_city = country + ";" + province + ";" + city + ";" + area;
                        String searchCity = country + " " + province + " " + city + " " + area;
                        mTvOptionThird.setText(searchCity);
                        //查询出生城市的经纬度
                        showLoading();
                        geocode(searchCity, "search_birth_city");
                    }
                });
                dialog.show(getSupportFragmentManager(), "city_choose_dlg");
                break;
            case R.id.btnCompleteFlyStarCity:
                // These hold the three row texts (marital status, home city, birth city). The
                // checks look only at these texts, never at coordinates, which is why a failed
                // lookup empties the row text.
                String firstCityName = mTvOptionFirst.getText().toString();
                String secondCityName = mTvOptionSecond.getText().toString();
                String thirdCityName = mTvOptionThird.getText().toString();

                // With no status chosen, nothing else is checked.
                if (TextUtils.isEmpty(firstCityName)) {
                    ToastUtil.showCenter(App.getContext(), "请完整填写信息");
                    return;
                }

                //未婚时,无需选择并判断第二个选项
                if (MarriageUtils.isSingleStatus(addParams.marital_status) && TextUtils.isEmpty(thirdCityName)) {
                    ToastUtil.showCenter(App.getContext(), "请完整填写信息");
                    return;
                }
                //已婚时,判断第二、三个选项
                if (addParams.marital_status == 2) {
                    //必须选择第二个选项
                    if (TextUtils.isEmpty(secondCityName)) {
                        ToastUtil.showCenter(App.getContext(), "请完整填写信息");
                        return;
                    }
                    //无安家城市,需要判断第三个选项
                    if (TextUtils.equals(secondCityName, "无")) {
                        if (TextUtils.isEmpty(thirdCityName)) {
                            ToastUtil.showCenter(App.getContext(), "请完整填写信息");
                            return;
                        }
                    }
                }

                // This loading indicator is dismissed by submitCityInfo's onError or onComplete.
                showLoading();
                submitCityInfo();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fly_star_city_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any of the view fields below are used.
        ButterKnife.bind(this);

        setStatusBarHeight(mTopView);
        mHlHeader.setTitle("城市定位");
        // Back closes the screen; the close action is ignored.
        mHlHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {
            }
        });

        geocoder = new GeocodeSearch(this);
        geocoder.setOnGeocodeSearchListener(this);

        // Defaults to 0 when absent, which the home-city dialog treats like any value other than
        // 1.
        gender = getIntent().getIntExtra("key_gender", 0);
        addParams.friend_id = getIntent().getStringExtra("key_friend_id");
        baseInfo = (FXBaseInfo) getIntent().getParcelableExtra("key_fx_info");
        // Without base info the goods id falls back to a fixed value, no record id is set and the
        // rows keep their layout defaults.
        addParams.goods_id = baseInfo == null ? "fsg001" : baseInfo.getGoods_id();

        if (baseInfo != null) {
            addParams.record_id = baseInfo.getId();
            addParams.marital_status = baseInfo.getMarital_status();
            mTvOptionFirst.setText(MarriageUtils.getMarriageName(addParams.marital_status));
            // A status of 0 or below still has its name shown but leaves the rows as laid out.
            if (addParams.marital_status > 0) {
                if (MarriageUtils.isSingleStatus(addParams.marital_status)) {
                    //未婚,无安家城市,设置出生城市
                    mTvOptionThird.setHint("出生城市");
                    mBtnOptionThird.setVisibility(View.VISIBLE);
                    mBtnOptionSecond.setVisibility(View.GONE);
                    // A stored city is restored only when both its name and latitude are
                    // non-empty; the longitude is copied without a check.
                    if (!TextUtils.isEmpty(baseInfo.getBirth_city()) && !TextUtils.isEmpty(baseInfo.getBirth_city_lat())) {
                        addParams.birth_city = baseInfo.getBirth_city();
                        addParams.birth_city_lat = baseInfo.getBirth_city_lat();
                        addParams.birth_city_lng = baseInfo.getBirth_city_lng();
                        mTvOptionThird.setText(addParams.birth_city);
                    }
                } else {
                    //已婚
                    if (!TextUtils.isEmpty(baseInfo.getProperty_city()) && !TextUtils.isEmpty(baseInfo.getProperty_city_lat())) {
                        //有安家城市,设置安家城市
                        addParams.property_city = baseInfo.getProperty_city();
                        addParams.property_city_lat = baseInfo.getProperty_city_lat();
                        addParams.property_city_lng = baseInfo.getProperty_city_lng();
                        mTvOptionSecond.setText(addParams.property_city);
                        mBtnOptionSecond.setVisibility(View.VISIBLE);
                        mBtnOptionThird.setVisibility(View.GONE);
                    } else {
                        //无安家城市,设置出生城市
                        mBtnOptionSecond.setVisibility(View.VISIBLE);
                        // Writing 无 lets the completeness check for status 2 pass without a home
                        // city.
                        mTvOptionSecond.setText("无");
                        //判断谁的出生城市
                        if (baseInfo.getSex() == 2) {
                            mTvOptionThird.setHint("您丈夫的出生城市");
                        } else {
                            mTvOptionThird.setHint("出生城市");
                        }
                        mBtnOptionThird.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(baseInfo.getBirth_city()) && !TextUtils.isEmpty(baseInfo.getBirth_city_lat())) {
                            addParams.birth_city = baseInfo.getBirth_city();
                            addParams.birth_city_lat = baseInfo.getBirth_city_lat();
                            addParams.birth_city_lng = baseInfo.getBirth_city_lng();
                            mTvOptionThird.setText(addParams.birth_city);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions registered through addDisposable are disposed before the base teardown
        // runs.
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Packs the three values under the keys onCreate reads; a null baseInfo makes onCreate fall
     * back to its defaults.
     */
    public static void start(Context context, String friendId, int gender, FXBaseInfo baseInfo) {
        Intent intent = new Intent(context, FlyStarCityInputActivity.class);
        // Android needs the new-task flag when an activity is started from a context that is not
        // an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_gender", gender);
        bundle.putString("key_friend_id", friendId);
        bundle.putParcelable("key_fx_info", baseInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Loading is dismissed first so that every outcome ends the indicator shown before the
        // query.
        dismissLoading();
        // Only rCode 1000 counts as success; any other code clears the searched city and shows the
        // raw code as the message.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used; latitude and longitude are stored as strings.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                // Values other than the two known search types store nothing.
                if (searchType.equals("search_birth_city")) {
                    //出生城市经纬度
                    addParams.birth_city_lat = String.valueOf(address.getLatLonPoint().getLatitude());
                    addParams.birth_city_lng = String.valueOf(address.getLatLonPoint().getLongitude());
                } else if (searchType.equals("search_an_jia_city")) {
                    //安家城市经纬度
                    addParams.property_city_lat = String.valueOf(address.getLatLonPoint().getLatitude());
                    addParams.property_city_lng = String.valueOf(address.getLatLonPoint().getLongitude());
                }
                Log.e("solo", address.getLatLonPoint().getLongitude() + "," + address.getLatLonPoint().getLongitude());
            } else {
                // The searched city is cleared so it must be picked again.
                clearSearchedCity();
                ToastUtil.showCenter(activity, "经纬度查询失败，请重试");
            }
        } else {
            clearSearchedCity();
            ToastUtil.showCenter(activity, "" + rCode);
        }
    }

    /**
     * Required by the listener interface; this screen sends no reverse lookups, so nothing is
     * handled here.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }
}
