package com.seldania.pi.feature.knowledge.bean;

import java.util.List;

/**
 * One page of a paged list: the items and the number of pages there are.
 */
public class KLList<T> {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
