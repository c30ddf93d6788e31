/*
 * Pairs a session string with mUid, both set by the one constructor.
 */
package com.seldania.pi.data.model;

/**
 * <p><b>描述：</b>小程序code实体
 *
 */
@SuppressWarnings("unused")
public class MiSession {

    public String session;
    public String mUid;

    public MiSession(String session, String mUid) {
        this.session = session;
        this.mUid = mUid;
    }
}
