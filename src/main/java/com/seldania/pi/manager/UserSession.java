/*
 * Keeps the current user's profile, guest record, token and push id in memory. Each getter loads
 * its value lazily from Preference on first read, as JSON except for the push id, and the setters
 * write values back. getToken first tries the cached token, then the stored one, then a token
 * built from the guest record. Failing all of those, it makes an empty-token entity, so it never
 * returns null. isLoggedIn combines the profile and token checks. One shared instance comes from
 * the nested holder class.
 */
package com.seldania.pi.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.data.sp.Preference.Item;
import com.seldania.pi.util.JSONCheckUtil;

public class UserSession {
    /**
     * These fields are in-memory caches. Each getter refills its field from Preference when the
     * field is null or, for token, guest and push id, when the value inside is empty.
     */
    private SelfEntity self;
    private GuestEntity guest;
    private TokenEntity token;
    private String pushId;

    /**
     * Warms the profile and push id caches from Preference as soon as the instance is built.
     */
    public UserSession() {
        getSelf();
        getPushId();
    }

    public static UserSession getInstance() {
        return UserSession.InstanceHolder.instance;
    }

    /**
     * Only the stored guest record is blanked; the in-memory guest field is kept. So getGuest
     * keeps returning it while its token is non-empty, and getToken's guest fallback can still use
     * it.
     */
    public void setSelf(SelfEntity self) {
        this.self = self;
        Preference.getInstance().putString(Item.PREF_USER, JSON.toJSONString(self));
        Preference.getInstance().putString(Item.PREF_GUEST_TOKEN, "");
    }

    /**
     * A cached token counts only when its token string is non-empty; otherwise the stored JSON is
     * parsed again on every call.
     */
    public TokenEntity getToken() {
        if (this.token != null && !TextUtils.isEmpty(this.token.getToken())) {
            return this.token;
        } else {
            String str = Preference.getInstance().getString(Item.PREF_TOKEN);
            if (JSONCheckUtil.isJSONObjectValid(str)) {
                TokenEntity token = JSON.parseObject(str, TokenEntity.class);
                if (token != null && !TextUtils.isEmpty(token.getToken())) {
                    this.token = token;
                    return token;
                }

                if (this.token != null && !TextUtils.isEmpty(this.token.getToken())) {
                    return this.token;
                }
            }

            // Fall back to the guest token when no user token is stored
            if (this.getGuest() != null) {
                // The derived token is cached but not written to Preference. It carries the
                // guest's user type, which isLoggedIn compares with 4. It stays cached until
                // setToken or clear replaces it.
                this.token = new TokenEntity();
                this.token.setToken(this.getGuest().getToken());
                this.token.setUser_type(this.getGuest().getUser_type());
                return this.token;
            } else {
                // With no user token and no guest record, an entity with an empty token is cached.
                // Because it is empty, the next call searches again.
                this.token = new TokenEntity();
                this.token.setToken("");
                return this.token;
            }
        }
    }

    /**
     * A logged-in user's profile nickname wins. Otherwise the guest nickname is used when it is
     * non-empty, and an empty string is returned failing both.
     */
    public String getNickname() {
        if (this.isLoggedIn()) {
            return this.getSelf().getNickname();
        }
        GuestEntity guest = this.getGuest();
        if (guest != null && !TextUtils.isEmpty(guest.getNickname())) {
            return guest.getNickname();
        } else {
            return "";
        }
    }

    /**
     * A parsed guest is cached and returned even when its token is empty, but then every call
     * parses the stored JSON again. Null is returned when JSONCheckUtil rejects the stored text.
     */
    public GuestEntity getGuest() {
        if (this.guest != null && !TextUtils.isEmpty(this.guest.getToken())) {
            return this.guest;
        } else {
            String str = Preference.getInstance().getString(Item.PREF_GUEST_TOKEN);
            if (JSONCheckUtil.isJSONObjectValid(str)) {
                this.guest = JSON.parseObject(str, GuestEntity.class);
                return this.guest;
            } else {
                return null;
            }
        }
    }

    public void setGuest(GuestEntity guest) {
        this.guest = guest;
        Preference.getInstance().putString(Item.PREF_GUEST_TOKEN, JSON.toJSONString(guest));
    }

    /**
     * A cached profile is returned without checks. Otherwise the stored JSON is parsed, and null
     * is returned when it is rejected or parses to nothing.
     */
    public SelfEntity getSelf() {
        if (this.self != null) {
            return this.self;
        } else {
            String str = Preference.getInstance().getString(Item.PREF_USER);
            if (JSONCheckUtil.isJSONObjectValid(str)) {
                SelfEntity self = JSON.parseObject(str, SelfEntity.class);
                if (self != null) {
                    this.self = self;
                    return this.self;
                }
            }

            return null;
        }
    }

    /**
     * Calling this also loads the guest record into the cache as a side effect.
     */
    public boolean hasGuest() {
        return this.getGuest() != null;
    }

    // User type 4 marks a guest token
    public boolean isLoggedIn() {
        // getToken runs twice here. The second call happens only when the first found a non-empty
        // token, which it cached, so both see the same entity. For example, a stored profile
        // together with a guest-derived token of type 4 gives false.
        return this.getSelf() != null && !TextUtils.isEmpty(this.getToken().getToken()) && this.getToken().getUser_type() != 4;
    }

    /**
     * Only the profile and token are reset, both in memory and in storage; the guest record and
     * push id remain. Afterwards getToken falls back to the guest token and isLoggedIn returns
     * false.
     */
    public void clear() {
        this.self = null;
        this.token = null;
        Preference.getInstance().putString(Item.PREF_TOKEN, "");
        Preference.getInstance().putString(Item.PREF_USER, "");
    }

    /**
     * A null stored value is normalised to an empty string. Since an empty value is not treated as
     * cached, Preference is read again on each call until a push id is set.
     */
    public String getPushId() {
        if (!TextUtils.isEmpty(this.pushId)) {
            return this.pushId;
        } else {
            this.pushId = Preference.getInstance().getString(Item.PREF_GETUI);
            if (TextUtils.isEmpty(this.pushId)) {
                this.pushId = "";
            }

            return this.pushId;
        }
    }

    /**
     * The value is stored as given, with no emptiness check.
     */
    public void setPushId(String pushId) {
        this.pushId = pushId;
        Preference.getInstance().putString(Item.PREF_GETUI, pushId);
    }

    /**
     * The entity is persisted as JSON. getToken uses the cached copy only while its token string
     * is non-empty.
     */
    public void setToken(TokenEntity token) {
        this.token = token;
        Preference.getInstance().putString(Item.PREF_TOKEN, JSON.toJSONString(this.token));
    }

    /**
     * Returns false for a null or empty uid, and also when no profile is stored; otherwise it
     * compares the uid exactly with the profile's uid.
     */
    public boolean isSelfUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        } else {
            return this.getSelf() != null && uid.equals(this.getSelf().getUid());
        }
    }

    /**
     * The instance is created when this holder class is first initialised, that is, on the first
     * getInstance call; the JVM performs that initialisation once.
     */
    private static class InstanceHolder {
        private static final UserSession instance = new UserSession();
    }
}
