/*
 * Supplies a DateTypeAdapter only when the raw type is exactly java.util.Date. Every other type,
 * including subclasses of Date, gets null.
 */
package com.xiaomi.gson.internal.bind;

import com.xiaomi.gamecenter.sdk.TypeToken2;
import com.xiaomi.gson.Gson;
import com.xiaomi.gson.TypeAdapter;
import com.xiaomi.gson.TypeAdapterFactory;

import java.util.Date;

/** Creates the json adapter for the date type. */
final class b_2 implements TypeAdapterFactory {

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken2<T> type) {
        if (type.getRawType() == Date.class) {
            @SuppressWarnings("unchecked")
            TypeAdapter<T> typeAdapter = (TypeAdapter<T>) new DateTypeAdapter();
            return typeAdapter;
        }
        return null;
    }

}
