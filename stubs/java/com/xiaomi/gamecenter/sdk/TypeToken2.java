// Stand-in for the type token of the gson copy shaded into the Xiaomi game-center SDK
// (com.xiaomi.gamecenter.sdk.TypeToken2): a generic type captured from a subclass, whose raw class
// the served gson works out.
package com.xiaomi.gamecenter.sdk;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken2<T> {
    private final Type type;

    protected TypeToken2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    public final Class<? super T> getRawType() {
        return (Class<? super T>) TypeToken.get(type).getRawType();
    }

    public final Type getType() {
        return type;
    }
}
