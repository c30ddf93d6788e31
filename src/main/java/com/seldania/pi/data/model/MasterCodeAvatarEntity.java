/*
 * Read-only record that pairs a code and a sex value with a URL string; it has no setters.
 */
package com.seldania.pi.data.model;

public class MasterCodeAvatarEntity {

    private int code;
    private int sex;
    private String url;

    public int getCode() {
        return code;
    }

    public int getSex() {
        return sex;
    }

    public String getUrl() {
        return url;
    }
}
