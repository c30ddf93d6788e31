/*
 * Loads a province and city list from a JSON asset and answers index lookups over it. The list is
 * built into two parallel structures: the parsed province entities, and for each province a list
 * of its city names in the same order. Building happens in the constructor, reading the asset
 * through the application context, so that context must exist before the first getInstance call.
 * Lookups return positions within these lists, and 0 when nothing matches.
 */
package com.seldania.pi.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.CityJsonEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityRepository {

    private static class InstanceHolder {
        private static final CityRepository INSTANCE = new CityRepository();
    }

    public static CityRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Filled by loadCities. Row i of cityNames holds the city names of province i here, in the
     * asset's order.
     */
    ArrayList<CityJsonEntity> cities = new ArrayList<>();
    ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();

    /**
     * Loads the provinces from the assets once, when the lists are still empty.
     */
    public CityRepository() {
        // Both lists are created empty just above, so at construction this test always passes and
        // the asset is read. This includes instances made with new, outside getInstance.
        if (cities.isEmpty() || cityNames.isEmpty())
            loadCities(App.getInstance());
    }

    /**
     * The names list is appended to, not rebuilt. Each call adds one more row per province after
     * any rows already there.
     */
    public void loadCities(Context context) {
        String json = readAssetText(context, "json/province_loc.json");
        this.cities = parseCities(json);

        for (int i = 0; i < this.cities.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < cities.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = cities.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
            }

            cityNames.add(cityList);//添加城市数据
        }
    }

    public ArrayList<CityJsonEntity> getCities() {
        return cities;
    }

    public ArrayList<ArrayList<String>> getCityNames() {
        return cityNames;
    }

    public int findProvinceIndex(String provinceName) {
        // Empty input and an unknown name both give 0, the first province, so callers cannot tell
        // a miss from a real first entry.
        if (TextUtils.isEmpty(provinceName)) return 0;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getName().equals(provinceName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The result is a position inside the matching province's city list, not across all cities. An
     * empty city name, an unknown province or an unknown city all give 0.
     */
    public int findCityIndex(String provinceName, String cityName) {
        if (TextUtils.isEmpty(cityName)) return 0;
        for (int i = 0; i < cities.size(); i++) {
            CityJsonEntity city = cities.get(i);
            if (city.getName().equals(provinceName)) {
                for (int ci = 0; ci < city.getCityList().size(); ci++) {
                    if (TextUtils.equals(city.getCityList().get(ci).getName(), cityName)) {
                        return ci;
                    }
                }
            }
        }
        return 0;
    }

    public ArrayList<CityJsonEntity> parseCities(String json) {
        ArrayList<CityJsonEntity> cities = new ArrayList<>();
        try {
            // Any failure stops parsing and keeps the provinces read so far. For example, an empty
            // string from a failed asset read throws here and yields an empty list.
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // An entry that is not an object gives null, so toString throws and the loop ends
                // at that entry.
                JSONObject obj = jsonArray.optJSONObject(i);
                CityJsonEntity city = gson.fromJson(obj.toString(), CityJsonEntity.class);
                cities.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cities;
    }

    private String readAssetText(Context context, String filePath) {
        StringBuilder json = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(am.open(filePath)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators. This is harmless for JSON, where line
                // breaks only separate tokens.
                json.append(line);
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is returned, possibly empty, and the reader
            // is still closed by try-with-resources.
            e.printStackTrace();
        }
        return json.toString();
    }

}
