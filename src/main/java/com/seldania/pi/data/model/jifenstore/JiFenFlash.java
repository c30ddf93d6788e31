/*
 * Describes one flash-exchange entry. It nests a CouponPojo and a PointsExchangeInfo alongside
 * timing, progress and count fields. JiFenInfo holds two instances of it, as flash_exchange and
 * flash_exchange_waiting. All members are plain mutable fields with matching accessors and no
 * logic.
 */
package com.seldania.pi.data.model.jifenstore;

public class JiFenFlash {

    /**
     * 优惠券
     */
    private CouponPojo coupon_pojo;

    /**
     * 闪购距离秒杀
     */
    private long distance_timestamp;

    /**
     * 结束时间
     */
    private String expire;

    /**
     * 闪购进度
     */
    private String percent;

    /**
     * 积分兑换
     */
    private PointsExchangeInfo points_exchange_rules_object;

    /**
     * 兑换状态
     */
    private int receive_status;

    /**
     * success_total, surplus and used_total are independent ints, and nothing here keeps them
     * consistent with each other or with percent.
     */
    private int success_total;

    private int surplus;

    private int used_total;

    public CouponPojo getCoupon_pojo() {
        return coupon_pojo;
    }

    /**
     * distance_timestamp is a long while the counts are int, and narrowing it to int would
     * truncate values above Integer.MAX_VALUE.
     */
    public long getDistance_timestamp() {
        return distance_timestamp;
    }

    public String getExpire() {
        return expire;
    }

    /**
     * percent is a String, not a number, so any numeric use has to parse it and cope with null or
     * malformed text.
     */
    public String getPercent() {
        return percent;
    }

    /**
     * The nested objects are returned as the stored references, not copies, so changes made
     * through the returned object show in this instance.
     */
    public PointsExchangeInfo getPoints_exchange_rules_object() {
        return points_exchange_rules_object;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public int getSuccess_total() {
        return success_total;
    }

    public int getSurplus() {
        return surplus;
    }

    public int getUsed_total() {
        return used_total;
    }

    public void setCoupon_pojo(CouponPojo coupon_pojo) {
        this.coupon_pojo = coupon_pojo;
    }

    public void setDistance_timestamp(long distance_timestamp) {
        this.distance_timestamp = distance_timestamp;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPoints_exchange_rules_object(
            PointsExchangeInfo points_exchange_rules_object) {
        this.points_exchange_rules_object = points_exchange_rules_object;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public void setSuccess_total(int success_total) {
        this.success_total = success_total;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public void setUsed_total(int used_total) {
        this.used_total = used_total;
    }
}
