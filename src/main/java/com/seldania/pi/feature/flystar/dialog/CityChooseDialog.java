/*
 * Shows a bottom dialog of four linked wheels (country, province, city and area) and reports the
 * chosen names through OnCitySelectedListener. Each level's list holds the children of the item
 * picked one level up, starting from CityDataManager's list. A change on a wheel runs a cascade
 * downward: updateProvinces, then updateCities, then updateAreas, each rebuilding its wheel's
 * adapter and name. The four name fields are the shared state that the confirm button sends out.
 */
package com.seldania.pi.feature.flystar.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimapai.app.address.wheel.OnWheelChangedListener;
import com.mimapai.app.address.wheel.WheelView;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.manager.CityDataManager;
import com.seldania.pi.data.model.FxCityInfo;
import com.seldania.pi.feature.flystar.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityChooseDialog extends BaseDialogFragment implements OnWheelChangedListener {

    /**
     * Each list backs one wheel's adapter and is replaced, not edited, when the level above
     * changes. Lists taken from getChildren are checked for null before use.
     */
    List<FxCityInfo> countries = new ArrayList<>();
    List<FxCityInfo> provinces = new ArrayList<>();
    List<FxCityInfo> cities = new ArrayList<>();
    List<FxCityInfo> areas = new ArrayList<>();

    @Bind(R.id.wheel_country)
    WheelView mCountryWheelView;

    @Bind(R.id.wheel_province)
    WheelView mProvinceWheelView;

    @Bind(R.id.wheel_city)
    WheelView mCityWheelView;

    @Bind(R.id.wheel_area)
    WheelView mAreaWheelView;

    /**
     * Names of the current pick at each level. An empty string means nothing is picked there, and
     * these exact values go to the listener on confirm.
     */
    String countryName;
    String provinceName;
    String cityName;
    String areaName;

    private ArrayWheelAdapter countryAdapter;
    private ArrayWheelAdapter provinceAdapter;
    private ArrayWheelAdapter cityAdapter;
    private ArrayWheelAdapter areaAdapter;

    /**
     * Set through setListener; while it is null, confirming only dismisses.
     */
    OnCitySelectedListener listener;

    /**
     * Refreshes the area wheel from the city the city wheel currently shows. An empty adapter goes
     * in first, so an out-of-range index leaves the wheel empty rather than showing stale areas.
     * For example, with the city wheel at index 3 and two cities, the method returns with cityName
     * and areaName empty.
     */
    private void updateAreas() {
        int pCurrent = mCityWheelView.getCurrentItem();
        areas = new ArrayList<>();
        areaAdapter = new ArrayWheelAdapter(getActivity(), areas);
        mAreaWheelView.setViewAdapter(areaAdapter);
        cityName = "";
        areaName = "";
        if (cities == null || pCurrent >= cities.size()) {
            return;
        }

        FxCityInfo ci = cities.get(pCurrent);
        if (ci != null) {
            // This cityName replaces the one updateCities wrote. areaName is then taken from the
            // first area only; later area-wheel moves are handled in onChanged.
            cityName = ci.getName();
            areas = ci.getChildren();
            areaAdapter = new ArrayWheelAdapter(getActivity(), areas);
            mAreaWheelView.setViewAdapter(areaAdapter);
            mAreaWheelView.setCurrentItem(0, true);
            if (areas != null && areas.size() > 0) {
                areaName = areas.get(0).getName();
            }
        }
    }

    /**
     * Updates the city wheel
     */
    private void updateCities() {
        // Clears the names from province down and installs an empty city adapter before looking up
        // the selected province, so a bad index leaves the city and area wheels empty.
        int pCurrent = mProvinceWheelView.getCurrentItem();
        cities = new ArrayList<>();
        provinceName = "";
        cityName = "";
        areaName = "";
        cityAdapter = new ArrayWheelAdapter(getActivity(), cities);
        mCityWheelView.setViewAdapter(cityAdapter);

        if (provinces != null && pCurrent < provinces.size()) {
            FxCityInfo fxCityInfo = provinces.get(pCurrent);
            if (fxCityInfo != null) {
                // The provinceName set in updateProvinces was cleared above and is set again here
                // from the wheel's current item, so this value is the one kept.
                provinceName = fxCityInfo.getName();
                cities = fxCityInfo.getChildren();
                cityAdapter = new ArrayWheelAdapter(getActivity(), cities);
                mCityWheelView.setViewAdapter(cityAdapter);
                mCityWheelView.setCurrentItem(0, true);
                if (cities != null && cities.size() > 0) {
                    cityName = cities.get(0).getName();
                }


            }
        }

        updateAreas();
    }

    /**
     * Seeds the country wheel, selects its first entry and starts the full cascade.
     */
    private void initCountries() {
        if (countries != null && countries.size() > 0) {
            countryName = countries.get(0).getName();
        }
        countryAdapter = new ArrayWheelAdapter(getActivity(), countries);
        mCountryWheelView.setViewAdapter(countryAdapter);
        mCountryWheelView.setCurrentItem(0, true);

        // updateProvinces clears all four names itself, countryName included, then refills them
        // from the wheels.
        provinceName = "";
        cityName = "";
        areaName = "";

        updateProvinces();
    }

    /**
     * Top of the cascade. It clears every name, shows an empty province wheel, then fills it with
     * the selected country's children and hands off to updateCities.
     */
    private void updateProvinces() {
        int pCurrent = mCountryWheelView.getCurrentItem();
        provinces = new ArrayList<>();
        countryName = "";
        provinceName = "";
        cityName = "";
        areaName = "";
        provinceAdapter = new ArrayWheelAdapter(getActivity(), provinces);
        mProvinceWheelView.setViewAdapter(provinceAdapter);

        if (countries != null && pCurrent < countries.size()) {
            FxCityInfo ci = countries.get(pCurrent);
            if (ci != null) {
                countryName = ci.getName();
                provinces = ci.getChildren();
                provinceAdapter = new ArrayWheelAdapter(getActivity(), provinces);
                mProvinceWheelView.setViewAdapter(provinceAdapter);
                mProvinceWheelView.setCurrentItem(0, true);
                if (provinces != null && provinces.size() > 0) {
                    provinceName = provinces.get(0).getName();
                }
            }
        }

        updateCities();
    }


    /**
     * The flag is stored under "key_with_wu". onViewCreated reads it back, defaulting to false,
     * and passes it to getCityListWithAll.
     */
    public static CityChooseDialog newInstance(boolean isWithNoneOption) {
        CityChooseDialog cityListDialog = new CityChooseDialog();
        Bundle args = new Bundle();
        args.putBoolean("key_with_wu", isWithNoneOption);
        cityListDialog.setArguments(args);
        return cityListDialog;
    }

    /**
     * Sizes the window, anchors it to the bottom edge, removes its padding, dims what lies behind
     * by 0.4 and puts a blank ColorDrawable in place of the default background. It relies on
     * getDialog() being non-null when onCreateView calls it.
     */
    protected void setWindowLayout(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Cancel dismisses without a callback. Confirm sends the four current names, any of which may
     * be empty, and dismisses whether or not a listener is set.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_sure})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onCitySelected(countryName, provinceName, cityName, areaName);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FreeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setWindowLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View rootView = inflater.inflate(R.layout.dialog_city_choose, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound wheels are null until this call, so nothing below may run before it.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);

        boolean isWithNoneOption = getArguments().getBoolean("key_with_wu", false);
        // This province list is soon replaced, because initCountries rebuilds provinces from the
        // selected country's children.
        countries = CityDataManager.getInstance().getCityListWithAll(isWithNoneOption);
        provinces = CityDataManager.getInstance().getCityList();

        countryAdapter = new ArrayWheelAdapter(getActivity(), countries);
        provinceAdapter = new ArrayWheelAdapter(getActivity(), provinces);
        cityAdapter = new ArrayWheelAdapter(getActivity(), cities);
        areaAdapter = new ArrayWheelAdapter(getActivity(), areas);

        mCountryWheelView.setViewAdapter(countryAdapter);
        mProvinceWheelView.setViewAdapter(provinceAdapter);
        mCityWheelView.setViewAdapter(cityAdapter);
        mAreaWheelView.setViewAdapter(areaAdapter);

        mCountryWheelView.addChangingListener(this);
        mProvinceWheelView.addChangingListener(this);
        mCityWheelView.addChangingListener(this);
        mAreaWheelView.addChangingListener(this);

        // Must come after the adapters and listeners above, since it reads and updates every
        // wheel.
        initCountries();

    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Routes a wheel change to the matching step of the cascade. Only the area branch uses
     * newValue, and it leaves areaName empty when the index falls outside areas.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mCountryWheelView) {
            updateProvinces();
        } else if (wheel == mProvinceWheelView) {
            updateCities();
        } else if (wheel == mCityWheelView) {
            updateAreas();
        } else if (wheel == mAreaWheelView) {
            areaName = "";
            if (areas == null || newValue >= areas.size()) {
                return;
            }
            FxCityInfo ci = areas.get(newValue);
            if (ci != null) {
                areaName = ci.getName();
            }
        }

    }

    /**
     * Receives the four names; a level with no pick arrives as an empty string.
     */
    public interface OnCitySelectedListener {
        void onCitySelected(String country, String province, String city, String area);
    }
}
