package com.seldania.pi.data.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province (or a time zone, or an hour of the birth-time picker) with the entries under it.
 * Provinces come from the assets' province list through gson; the fixed lists build it by code
 * and name.
 */
public class CityJsonEntity implements IPickerViewData {

    private String code;
    private String name;
    private List<CityBean> cityList;

    public CityJsonEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The text the picker shows for this entry.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * A city with its coordinates (or a minute of the birth-time picker, by code).
     */
    public static class CityBean implements IPickerViewData {

        private String code;
        private String name;
        private double lat;
        private double lng;

        public CityBean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
