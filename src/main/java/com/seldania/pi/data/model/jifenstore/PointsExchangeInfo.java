/*
 * Read-only exchange rule: id, title and remark text, goods type, two counts, status, a long
 * timestamp and a time-type parameter string.
 */
package com.seldania.pi.data.model.jifenstore;

/**
 * An exchange rule of the points store; timestamp is when it opens.
 */
public class PointsExchangeInfo {

    private String id;
    private String title;
    private String remark;
    private int goods_type;
    private int pai_num;
    private int total;
    private int status;
    /**
     * Held as a long, so values beyond the int range, such as millisecond counts, fit.
     */
    private long timestamp;
    /**
     * Kept as an unparsed string; nothing here interprets it.
     */
    private String time_type_params;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getPai_num() {
        return pai_num;
    }

    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTime_type_params() {
        return time_type_params;
    }
}
