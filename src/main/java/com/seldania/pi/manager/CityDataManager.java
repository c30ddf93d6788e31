/*
 * Loads a nested province and city list from a bundled JSON asset and holds it as shared state.
 * The constructor reads the asset text with readAssetText, turns it into FxCityInfo objects with
 * parseCityJson, and stores the result in cityList. getCityListWithAll wraps that list under a
 * "中国" root node. When asked, it also puts a "无" node first, whose children form a three-level
 * chain of blank entries. The holder class creates the instance on the first getInstance call, and
 * loadCityList can be called again to replace the list.
 */
package com.seldania.pi.manager;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.FxCityInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：城市数据
 **/
public class CityDataManager {

    /**
     * Package-private, and loadCityList replaces it with a new list rather than refilling it, so a
     * list already returned by getCityList keeps the old contents.
     */
    List<FxCityInfo> cityList;

    /**
     * The JVM initialises this holder class only on its first use, so INSTANCE is built once, on
     * the first getInstance call, and class initialisation makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final CityDataManager INSTANCE = new CityDataManager();
    }

    public CityDataManager() {
        cityList = new ArrayList<>();
        // The list was just created empty, so this branch always runs; App.getInstance() must
        // already return a usable Context when the first instance is built.
        if (cityList == null || cityList.size() <= 0) {
            loadCityList(App.getInstance());
        }
    }

    /**
     * Innermost placeholder level: one entry with an empty name and null children, which ends the
     * chain.
     */
    private List<FxCityInfo> createEmptyCityList() {
        List<FxCityInfo> fxCityInfos = new ArrayList<>();
        FxCityInfo fxCityInfo2 = new FxCityInfo();
        fxCityInfo2.setName("");
        fxCityInfo2.setChildren(null);
        fxCityInfos.add(fxCityInfo2);

        return fxCityInfos;
    }

    private List<FxCityInfo> createCityListWithEmptyChild() {
        List<FxCityInfo> fxCityInfos = new ArrayList<>();
        FxCityInfo fxCityInfo1 = new FxCityInfo();
        fxCityInfo1.setName("");
        fxCityInfo1.setChildren(createEmptyCityList());
        fxCityInfos.add(fxCityInfo1);

        return fxCityInfos;
    }

    /**
     * The chain built from here is three levels deep (this node, then
     * createCityListWithEmptyChild, then createEmptyCityList), with exactly one blank entry at
     * each level under "无".
     */
    private List<FxCityInfo> createNestedCityList() {
        List<FxCityInfo> fxCityInfos = new ArrayList<>();
        FxCityInfo fxCityInfo = new FxCityInfo();
        fxCityInfo.setName("");
        fxCityInfo.setChildren(createCityListWithEmptyChild());
        fxCityInfos.add(fxCityInfo);

        return fxCityInfos;
    }

    public static CityDataManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void loadCityList(Context context) {
        String data = readAssetText(context, "json/province_new.json");
        cityList = parseCityJson(data);
    }

    public List<FxCityInfo> getCityList() {
        return cityList;
    }

    /**
     * Returns a new list on each call: [无, 中国] when hasAll is true, otherwise just [中国]. The "中国"
     * node holds the cityList reference itself, so changes to one show up in the other.
     */
    public List<FxCityInfo> getCityListWithAll(boolean hasAll) {
        List<FxCityInfo> fxCityInfos = new ArrayList<>();
        if (hasAll) {
            FxCityInfo fxCityInfo = new FxCityInfo();
            fxCityInfo.setName("无");
            fxCityInfo.setChildren(createNestedCityList());
            fxCityInfos.add(fxCityInfo);
        }
        FxCityInfo fxCityInfo2 = new FxCityInfo();
        fxCityInfo2.setName("中国");
        fxCityInfo2.setChildren(cityList);
        fxCityInfos.add(fxCityInfo2);
        return fxCityInfos;
    }

    /**
     * Each array element is turned back into a JSON string and mapped by Gson into one FxCityInfo,
     * in array order. Any exception ends parsing and returns the entries built so far; for
     * example, an empty input string makes the JSONArray constructor throw, so an empty list is
     * returned.
     */
    public List<FxCityInfo> parseCityJson(String json) {
        List<FxCityInfo> cityList = new ArrayList<>();
        try {
            JSONArray cityJsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < cityJsonArray.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // toString call below then throws, which stops the loop through the catch.
                JSONObject jsonObject = cityJsonArray.optJSONObject(i);
                FxCityInfo city = gson.fromJson(jsonObject.toString(), FxCityInfo.class);
                cityList.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cityList;
        }
        return cityList;
    }


    /**
     * Lines are joined without separators, which keeps JSON valid because the newlines carry no
     * meaning. On an IOException, whatever was read so far is returned, which can be "" and then
     * parses to an empty list.
     */
    private String readAssetText(Context context, String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(filePath)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
