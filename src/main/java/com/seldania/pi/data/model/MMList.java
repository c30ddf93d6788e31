package com.seldania.pi.data.model;

import java.util.List;

/**
 * One page of wishing-wall items.
 */
public class MMList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
