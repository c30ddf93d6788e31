/*
 * A lazily created singleton holds a three-level tree of KLClassifyData, parsed with fastjson from
 * the asset json/kl_classify_baike.json. The tree is filled either by loadFromAssets or by the
 * first getClassifyList call that finds it empty, and every lookup reads the same classifyList
 * field. Each finder searches one fixed depth: findTopItemById the top level, findItemById the
 * second and findSubItemById the third. getChildrenById and findChildrenByIds return child lists
 * instead of single entries. The finders return an empty KLClassifyData when nothing matches,
 * while the list getters return null.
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

public class KLBaikeClassifyCache {
    /**
     * Starts empty, so a lookup made before any load searches nothing and returns its not-found
     * value.
     */
    ArrayList<KLClassifyData> classifyList = new ArrayList<>();

    public static KLBaikeClassifyCache getInstance() {
        return KLBaikeClassifyCache.InstanceHolder.INSTANCE;
    }

    /**
     * Replaces the held tree on each call, even when a tree is already loaded.
     */
    public void loadFromAssets(Context context) {
        String json = readAssetText(context, "json/kl_classify_baike.json");
        classifyList = parseClassifyList(json);
    }


    /**
     * Searches only the second level and returns the first match in top-to-bottom order, so an id
     * that exists only at the top or third level is not found here.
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
        // A fresh empty object, not null, so callers can read fields from it without a null check.
        return  new KLClassifyData();
    }

    /**
     * Walks each top entry, then each child, then each grandchild, and returns the first
     * third-level entry whose id equals the argument.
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
     * fastjson's list is copied into an ArrayList so that the field and the getters have that
     * concrete type.
     */
    public ArrayList<KLClassifyData> parseClassifyList(String json) {
        List<KLClassifyData> data = JSON.parseArray(json, KLClassifyData.class);
        return new ArrayList<>(data);
    }
    /**
     * Does not load the assets first, so it searches whatever tree is held, and it returns the
     * matching top entry's own child list.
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
     * Loads on demand through the application context when the held list is empty. A load that
     * yields entries is reused on later calls, but one that yields none is repeated on the next
     * call.
     */
    public ArrayList<KLClassifyData> getClassifyList() {
        if (classifyList != null && classifyList.size() > 0) {
            return classifyList;
        }
        String json = readAssetText(App.getInstance(), "json/kl_classify_baike.json");
        classifyList = parseClassifyList(json);
        return classifyList;
    }

    /**
     * Goes two levels down: it finds a top entry by topId, then that entry's child by childId, and
     * returns the child's list. It returns null if either id misses.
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
     * Looks only at the first level, and like the other finders it returns an empty object when
     * nothing matches.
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
     * Lines are joined with no separator, so line breaks are dropped, which JSON parsing does not
     * need. On IOException it prints the trace and returns whatever text was read up to that
     * point.
     */
    private String readAssetText(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager manager = context.getAssets();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(name)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The instance is created when getInstance first touches this holder class, and class
     * initialisation runs only once.
     */
    private static class InstanceHolder {
        private final static KLBaikeClassifyCache INSTANCE = new KLBaikeClassifyCache();
    }

}
