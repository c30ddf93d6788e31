package com.seldania.pi.feature.famous.bean;

import java.util.List;

/**
 * One page of celebrities: the items and the total the paging stops at.
 */
public class FList<T> {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
