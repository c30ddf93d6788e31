/*
 * Turns an OkHttp response into the requested Java type for OkGo, reading the body with a Gson
 * JsonReader through Convert.fromJson. convertResponse picks a path from the target type. String,
 * JSONObject and JSONArray are read as whole text, and other classes and non-generic types are
 * parsed directly. RxRespEntity wrappers are parsed and screened, so token errors and toast
 * messages are posted on the event bus instead of being returned. The parsing paths close the
 * response in a finally block.
 */
package com.seldania.pi.http;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.seldania.pi.data.model.BaseRespEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.SimpleRespEntity;
import com.seldania.pi.event.NamedPayload;
import com.seldania.pi.event.ValueHolder;
import com.seldania.pi.net.Convert;
import com.seldania.pi.service.EventBusHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseConverter<T> implements Converter<T> {

    private Class<T> clazz;
    private Type type;

    /**
     * A null type makes convertResponse fall back to the type argument of the generic superclass.
     * That argument exists only when this class is subclassed with a concrete type.
     */
    public ResponseConverter(Type type) {
        this.type = type;
    }

    private T convertToClass(Response r, Class<?> clz) throws Exception {
        if (clz == null) return null;
        ResponseBody body = r.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (clz == String.class) {
            // OkHttp's string() reads the whole body and closes it, so these branches need no
            // finally.
            return (T) body.string();
        } else if (clz == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (clz == JSONArray.class) {
            return (T) new JSONArray(body.string());
        }
        T t;
        try {
            t = (T) Convert.fromJson(jsonReader, clz);
        } finally {
            r.close();
        }
        return t;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz != null) return convertToClass(response, clazz);
            // Resolved once and cached in type, so later responses skip the reflection.
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        if (type instanceof ParameterizedType) {
            return convertParameterized(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return convertToClass(response, (Class<?>) type);
        } else {
            return convertToType(response, type);
        }
    }

    private T convertToType(Response r, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = r.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t;
        try {
            t = Convert.fromJson(jsonReader, type);
        } finally {
            r.close();
        }
        return t;
    }

    private T convertParameterized(Response r, ParameterizedType parameterized) throws Exception {
        if (parameterized == null) return null;
        ResponseBody body = r.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = parameterized.getRawType();
        Type typeArgument = parameterized.getActualTypeArguments()[0];
        try {
            if (rawType == RxRespEntity.class) {
                // A Void payload is parsed as SimpleRespEntity and converted, so no data field
                // needs parsing.
                if (typeArgument == Void.class) {
                    SimpleRespEntity simpleResp = Convert.fromJson(jsonReader, SimpleRespEntity.class);
                    return (T) simpleResp.toRxResponse();
                } else {
                    BaseRespEntity rxResponse = (RxRespEntity) Convert.fromJson(jsonReader, (Type) parameterized);
                    // A token error or a toast-worthy message is posted as an event and the method
                    // returns null. Only a response with neither is returned to the caller.
                    if (rxResponse.tokenError()) {
                        EventBusHelper.post(new ValueHolder(rxResponse.msg));
                    } else if (rxResponse.isShowToastMsg() && !TextUtils.isEmpty(rxResponse.msg)) {
                        EventBusHelper.post(new NamedPayload(rxResponse.msg));
                    } else {
                        return (T) rxResponse;
                    }

                    return null;
                }
            } else {
                return Convert.fromJson(jsonReader, parameterized);
            }
        } finally {
            r.close();
        }
    }

}
