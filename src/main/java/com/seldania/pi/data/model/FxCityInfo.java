package com.seldania.pi.data.model;

import java.util.List;

/**
 * A place of the fly-star city picker; children are the next level down.
 */
public class FxCityInfo {

    private String name;
    private List<FxCityInfo> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FxCityInfo> getChildren() {
        return children;
    }

    public void setChildren(List<FxCityInfo> children) {
        this.children = children;
    }
}
