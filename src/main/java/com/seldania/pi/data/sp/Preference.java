/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton, with typed getters
 * and setters keyed by the Item enum plus raw-string variants. The store is a static field, so
 * init must run with a Context before any get or put, otherwise every call fails with a
 * NullPointerException. Defaults live in Item as text and each getter converts them to its own
 * type; writes go through EditorApplier, which prefers apply and falls back to commit.
 */
package com.seldania.pi.data.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Preference {

    private static Preference instance = null;
    /**
     * Shared by all callers and set only by init; calling init again replaces it.
     */
    private static SharedPreferences preferences;

    private Preference() {
    }

    /**
     * Creates the instance on the first call under the class lock; the instance holds no fields,
     * so all behaviour depends on the static preferences.
     */
    public static Preference getInstance() {
        synchronized (Preference.class) {
            if (instance == null) {
                synchronized (Preference.class) {
                    instance = new Preference();
                }
            }
        }
        return instance;
    }

    public int getInt(Item item) {
        // The default text is parsed with Integer.valueOf, so only items with a numeric default
        // belong here: PREF_SEND_LETTER_MIN_AGE_RANGE yields 14 when unset, while an empty default
        // would throw NumberFormatException. A key stored as another type throws
        // ClassCastException.
        return preferences.getInt(item.key, Integer.valueOf(item.defaultValue));
    }

    public String getString(Item item) {
        Log.e("","");
        return preferences.getString(item.key, item.defaultValue);
    }

    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Log.e("","");
    }

    public void putString(Item item, String string) {
        Editor editor = preferences.edit();
        editor.putString(item.key, string);
        EditorApplier.applyEditor(editor);
    }

    public void putString(String key, String string) {
        Editor editor = preferences.edit();
        editor.putString(key, string);
        EditorApplier.applyEditor(editor);
    }

    public String getString(String key) {
        // Returns an empty string, not null, when the key is absent.
        return preferences.getString(key, "");
    }

    public void putInt(Item item, int value) {
        Editor editor = preferences.edit();
        editor.putInt(item.key, value);
        EditorApplier.applyEditor(editor);
    }

    public void putBoolean(Item item, boolean boolean_) {
        Editor editor = preferences.edit();
        editor.putBoolean(item.key, boolean_);
        EditorApplier.applyEditor(editor);
    }

    public boolean getBoolean(Item item) {
        // An empty default means false. Otherwise Boolean.valueOf returns true only for "true"
        // ignoring case, so PREF_ENVIRONMENT reads true and PREF_PRIVACY_DIALOG reads false when
        // nothing is stored.
        if (TextUtils.isEmpty(item.defaultValue)) {
            return preferences.getBoolean(item.key, false);
        }
        return preferences.getBoolean(item.key, Boolean.valueOf(item.defaultValue));
    }

    private static class EditorApplier {

        /**
         * Looked up once, when EditorApplier is first used; null if Editor has no apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        /**
         * apply updates memory at once and writes to disk in the background, while commit writes
         * synchronously; any reflection failure drops through to commit, so the edit is still
         * saved.
         */
        public static void applyEditor(Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // fall through
            } catch (IllegalAccessException e) {
                // fall through
            } catch (InvocationTargetException e) {
                // fall through
            }
            editor.commit();
        }
    }

    public enum Item {

        PREF_INREVIEW("pref_in_review", "0"),
        PREF_TOKEN("pref_token", ""),
        PREF_GUEST_TOKEN("pref_guest_token", ""),
        PREF_USER("pref_user", ""),
        PREF_GETUI("pref_getui", ""),
        PREF_WIFI_CHECK("pref_wifi", ""),
        PREF_FROFILE_CONFIG("pref_frofile_config", ""),
        PREF_DOWNLOAD_QR("pref_download_qr", ""),
        PREF_MAILBOX_AUTH_DISABLE("pref_mailbox_auth", ""),
        PREF_IS_FIRST_OPEN_REPORT("pref_is_first_open_report", "true"),
        PREF_IS_FIRST_OPEN_MINIREPORT("pref_is_first_open_minireport", "true"),
        PREF_LAST_BUILD_VERSION("pref_last_build_version", "0"),
        PREF_IS_FIRST_CLICKMAIL("pref_is_first_click_mail", "true"),
        PREF_AD("pref_ad", ""),
        PREF_NEW_USER_GUIDE("pref_new_user_guide", "true"),
        PREF_OLD_USER_CENTER_DECODE_GUIDE("pref_old_user_center_decode_guide", "true"),
        PREF_OLD_USER_MAILBOX_FIRST_FRIEND_GUIDE("pref_old_user_mailbox_first_friend_guide", "true"),
        PREF_OLD_USER_LETTER_OPEN_GUIDE("pref_old_user_letter_open_guide", "true"),
        PREF_OLD_USER_LETTER_GESTURE_GUIDE("pref_old_user_gesture_guide", "true"),
        PREF_SEND_LETTER_MIN_AGE_RANGE("pref_send_letter_min_age_range", "14"),
        PREF_SEND_LETTER_MAX_AGE_RANGE("pref_send_letter_max_age_range", "61"),
        PREF_SEND_LETTER_SEX_CHOOSE("pref_send_letter_sex_choose", "0"),

        PREF_HOME_REPORT_TAB_LOVE_TAG("pref_report_tab_love_tag", "true"),

        PREF_GR_MATCH_LIST("pref_gr_match_list",""),

        PREF_PRIVACY_DIALOG("pref_privacy_dialog", "false"), //隐私政策弹窗

        PREF_TAROT_LIST_TAB_POSITION0("pref_tarot_tab_0","false"),
        PREF_TAROT_LIST_TAB_POSITION1("pref_tarot_tab_1","false"),
        PREF_TAROT_LIST_TAB_POSITION2("pref_tarot_tab_2","false"),
        PREF_TAROT_LIST_TAB_POSITION3("pref_tarot_tab_3","false"),

        PREF_KL_BAI_KE_DLG("pref_kl_bai_ke","false"),

        PREF_FLY_STAR_GUIDE("pref_fly_guide", "true"),

        PREF_FLY_STAR_GUIDE2("pref_fly_guide2", "true"),
        PREF_LUCKY_COLOR_TIP("pref_lucky_color_tip", "true"),
        //随记引导
        PREF_RUNNING_NOTE_USER_GUIDE("pref_running_note_user_guide", "true"),
        PREF_RUNNING_NOTE_GESTURES("pref_running_note_gestures", "true"),
        PREF_WISH_CONTENT("pref_wish_content", ""),
        //动态申请存储权限
        PREF_STORAGE_PERMISSION("pref_storage_permission", "false"),
        //是否为正式环境
        PREF_ENVIRONMENT("pref_environment", "true"),
        //是否显示环境及渠道
        PREF_ENVIRONMENT_CHANNEL("pref_environment_channel", "");

        /**
         * Name under which the value is stored; changing it leaves values saved under the old name
         * unreachable.
         */
        private final String key;

        /**
         * Always text; getInt, getBoolean and getString each convert it for their own type.
         */
        private final String defaultValue;

        private Item(String key, String defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }
}
