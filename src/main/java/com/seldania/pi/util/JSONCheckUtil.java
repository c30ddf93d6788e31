package com.seldania.pi.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks stored JSON before it is parsed.
 */
public class JSONCheckUtil {

    /**
     * True when text is a JSON object, e.g. "{}" or "{\"a\":1}"; false for null, "", arrays and
     * anything else.
     */
    public static boolean isJSONObjectValid(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
