/*
 * Holds a total and a list of inner DeltaHistory records, which keep number and time as strings.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class DeltaHistoryEntity {

    public List<DeltaHistory> list;
    public int total;

    public class DeltaHistory {

        public String content;
        public String number;
        public String time;
        public int type;

    }
}
