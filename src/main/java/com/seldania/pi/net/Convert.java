/*
 * Parses a JSON stream into the given reflected type through one shared Gson instance, which Gson
 * allows across threads; passing a Type keeps generic arguments.
 */
package com.seldania.pi.net;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson parsing of response bodies for ResponseConverter.
 */
public class Convert {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
