/*
 * Plain data holder with getters and setters for two invite pattern strings, whose field names
 * match snake_case keys, with no logic or validation.
 */
package com.seldania.pi.data.model;

public class InviteContentInfo {
    private String android_invite_pattern;
    private String android_outter_invite_pattern;

    public String getAndroid_invite_pattern() {
        return android_invite_pattern;
    }

    public void setAndroid_invite_pattern(String android_invite_pattern) {
        this.android_invite_pattern = android_invite_pattern;
    }

    public String getAndroid_outter_invite_pattern() {
        return android_outter_invite_pattern;
    }

    public void setAndroid_outter_invite_pattern(String android_outter_invite_pattern) {
        this.android_outter_invite_pattern = android_outter_invite_pattern;
    }
}
