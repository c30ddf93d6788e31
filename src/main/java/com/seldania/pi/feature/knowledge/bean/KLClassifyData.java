package com.seldania.pi.feature.knowledge.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the knowledge classification tree (read from assets with fastjson, so every field has a
 * setter); list holds the next level.
 */
public class KLClassifyData {

    private String id;
    private String name;
    private boolean selected;
    private ArrayList<KLClassifyData> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<KLClassifyData> getList() {
        return list;
    }

    public void setList(ArrayList<KLClassifyData> list) {
        this.list = list;
    }
}
