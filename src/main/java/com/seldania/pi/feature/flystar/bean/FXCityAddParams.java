/*
 * Public fields for a city-add request: record and friend ids, birth and property cities with
 * coordinates, goods id and marital status.
 */
package com.seldania.pi.feature.flystar.bean;

public class FXCityAddParams {
    public String record_id;
    public String friend_id;
    public String birth_city;
    public String birth_city_lat;
    public String birth_city_lng;
    public String property_city;
    public String property_city_lat;
    public String property_city_lng;
    public String goods_id;
    public int marital_status;
}
