/*
 * Public-field holder; unLockedStatus and g are ints defaulting to 0.
 */
package com.seldania.pi.data.model;

/**
 * <p>用户百合 实体类
 */

public class BaiHeUser {

    public String uid;
    public String p;
    public String n;
    public int unLockedStatus;
    public int g;
    public String b;
    public String reportId;
}
