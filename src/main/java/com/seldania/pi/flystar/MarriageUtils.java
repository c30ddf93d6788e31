/*
 * Static helpers that build tabs from title strings and look up entries in a fixed three-entry
 * marital-status table. The table is rebuilt on each call. Name lookups return a list position,
 * and id lookups return a name.
 */
package com.seldania.pi.flystar;

import android.text.TextUtils;

import com.seldania.pi.data.model.ConfigJsonEntity;
import com.seldania.pi.feature.flystar.bean.FXTab;

import java.util.ArrayList;
import java.util.List;

public class MarriageUtils {

    /**
     * Every title becomes an unselected tab, in order, except when the first title is exactly 本命.
     * The same title at a later position is kept.
     */
    public static List<FXTab> buildTabs(List<String> titles) {
        List<FXTab> tabs = new ArrayList();
        for (int i = 0; i < titles.size(); i++) {
            // a leading "本命" title gets no tab
            if (i == 0 && titles.get(i).equals("本命")) {
                continue;
            }
            tabs.add(new FXTab(false,titles.get(i)));
        }
        return tabs;
    }

    public static ArrayList<ConfigJsonEntity> getMarriageOptions(){
        ArrayList<ConfigJsonEntity> data = new ArrayList();
        data.add(new ConfigJsonEntity(1,"未婚"));
        data.add(new ConfigJsonEntity(2,"已婚"));
        data.add(new ConfigJsonEntity(3,"离异"));

        return data;
    }

    /**
     * Returns the list position, not the id: 已婚 returns 1 while its id is 2. An unknown or null
     * name falls back to 0, the first option.
     */
    public static int getMarriageIndex(String marriageName){
        ArrayList<ConfigJsonEntity> data = getMarriageOptions();
        for (int i = 0; i < data.size(); i++) {
            if(TextUtils.equals(data.get(i).getName(),marriageName)){
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches ids 1 to 3 and returns an empty string for any other key.
     */
    public static String getMarriageName(int key){
        ArrayList<ConfigJsonEntity> data = getMarriageOptions();
        for (int i = 0; i < data.size(); i++) {
            if(key == data.get(i).getId()){
                return data.get(i).getName();
            }
        }
        return "";
    }

    /**
     * True for ids 1 and 3, false for 2 and for any id outside the table.
     */
    public static boolean isSingleStatus(int id){
        return id==1 ||id==3;
    }
}
