/*
 * A list of TestResultData with a separate total count, which need not equal the list's size.
 */
package com.seldania.pi.data.model.heart;

import java.util.List;

public class MyHeartTestData {

    private int total;
    private List<TestResultData> list;

    public int getTotal() {
        return total;
    }

    public List<TestResultData> getList() {
        return list;
    }
}
