/*
 * A lazily created singleton keeps a three-level KLClassifyData tree, parsed with fastjson from
 * the asset json/kl_classify.json. The tree arrives either through loadFromAssets or on the first
 * getClassifyList call that sees an empty list, and all lookups share the classifyList field.
 * findTopItemById, findItemById and findSubItemById each search exactly one depth, the first,
 * second and third, and return an empty KLClassifyData on a miss. getChildrenById and
 * findChildrenByIds return child lists, or null on a miss.
 */
package com.seldania.pi.klclassify;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.knowledge.bean.KLClassifyData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class KLClassifyCache {
    /**
     * Begins empty, so a lookup made before loading finds nothing.
     */
    ArrayList<KLClassifyData> classifyList = new ArrayList<>();

    public static KLClassifyCache getInstance() {
        return KLClassifyCache.InstanceHolder.INSTANCE;
    }

    /**
     * Overwrites the held tree on each call.
     */
    public void loadFromAssets(Context context) {
        String json = readAssetText(context, "json/kl_classify.json");
        classifyList = parseClassifyList(json);
    }

    /**
     * Only second-level entries are compared, and the first match in list order wins.
     */
    public KLClassifyData findItemById(String id) {
        if (classifyList != null && classifyList.size() > 0) {
            for (int i = 0; i < classifyList.size(); i++) {
                for (int j = 0; j < classifyList.get(i).getList().size(); j++) {
                    KLClassifyData item = classifyList.get(i).getList().get(j);
                    if(item.getId().equals(id)){
                        return item;
                    }
                }
            }
        }
        // Not-found gives a new empty object instead of null.
        return  new KLClassifyData();
    }

    /**
     * Three nested loops reach the grandchildren, and the first one whose id equals the argument
     * is returned.
     */
    public KLClassifyData findSubItemById(String id) {
        if (classifyList != null && classifyList.size() > 0) {
            for (int i = 0; i < classifyList.size(); i++) {
                for (int j = 0; j < classifyList.get(i).getList().size(); j++) {
                    for (int m = 0; m < classifyList.get(i).getList().get(j).getList().size(); m++) {
                        KLClassifyData item = classifyList.get(i).getList().get(j).getList().get(m);
                        if(item.getId().equals(id)){
                            return item;
                        }
                    }
                }
            }
        }
        return  new KLClassifyData();
    }


    /**
     * Wraps fastjson's result in an ArrayList so the field and the return types agree.
     */
    public ArrayList<KLClassifyData> parseClassifyList(String json) {
        List<KLClassifyData> data = JSON.parseArray(json, KLClassifyData.class);
        return new ArrayList<>(data);
    }
    /**
     * Searches the held tree without loading it, and returns the matching top entry's child list
     * or null.
     */
    public ArrayList<KLClassifyData> getChildrenById(String id){
        for(int i=0;i<classifyList.size();i++){
            if(classifyList.get(i).getId().equals(id)){
                return classifyList.get(i).getList();
            }
        }
        return  null;
    }

    /**
     * Reads the asset through the application context only while the held list is empty. A result
     * with entries is then reused, and an empty result is read again on the next call.
     */
    public ArrayList<KLClassifyData> getClassifyList() {
        if (classifyList != null && classifyList.size() > 0) {
            return classifyList;
        }
        String json = readAssetText(App.getInstance(), "json/kl_classify.json");
        classifyList = parseClassifyList(json);
        return classifyList;
    }

    /**
     * Matches topId at the first level and childId among that entry's children, then returns the
     * grandchild list, or null when no pair matches.
     */
    public ArrayList<KLClassifyData> findChildrenByIds(String topId,String childId){
        for(int i=0;i<classifyList.size();i++){
            if(classifyList.get(i).getId().equals(topId)){
                for(int j=0;j<classifyList.get(i).getList().size();j++){
                    if(classifyList.get(i).getList().get(j).getId().equals(childId)){
                        return classifyList.get(i).getList().get(j).getList();
                    }
                }
            }
        }
        return  null;
    }

    /**
     * First-level search only, returning an empty object on a miss.
     */
    public KLClassifyData findTopItemById(String id){
        if (classifyList != null && classifyList.size() > 0) {
            for (int i = 0; i < classifyList.size(); i++) {
                if(classifyList.get(i).getId().equals(id)){
                    return classifyList.get(i);
                }
            }
        }
        return  new KLClassifyData();
    }

    /**
     * Concatenates lines without separators. An IOException is printed and the partial text,
     * possibly empty, is returned.
     */
    private String readAssetText(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        AssetManager manager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(name)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * getInstance triggers this holder's one-time class initialisation, which creates the single
     * instance.
     */
    private static class InstanceHolder {
        private final static KLClassifyCache INSTANCE = new KLClassifyCache();
    }

}
