/*
 * Callback that receives one key string paired with one value string.
 */
package com.seldania.pi.klclassify;

public interface KeyValueListener {
    void onKeyValue(String key, String value);
}
