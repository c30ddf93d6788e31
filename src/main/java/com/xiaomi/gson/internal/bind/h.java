/*
 * Binds one reflected Java field to its JSON value. The field's type adapter is resolved once, in
 * the constructor, through the factory. Reading decodes a value and stores it in the target's
 * field. Writing reads the field and serializes it through a wrapper that can choose an adapter
 * from the value's runtime type.
 */
package com.xiaomi.gson.internal.bind;

import com.xiaomi.gamecenter.sdk.TypeToken2;
import com.xiaomi.gson.Gson;
import com.xiaomi.gson.TypeAdapter;
import com.xiaomi.gson.stream.JsonReader;
import com.xiaomi.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

/** a field reflection adapter */
final class h extends ReflectiveTypeAdapterFactory.BoundField {
    final Gson b;
    final ReflectiveTypeAdapterFactory f;
    final Field c;
    final TypeToken2 d;
    final boolean e;
    final TypeAdapter<?> a;

    h(ReflectiveTypeAdapterFactory factory, String name, boolean serialized,
            boolean deserialized, Gson gson, Field field, TypeToken2 fieldType, boolean skipNull) {
        super(name, serialized, deserialized);
        this.f = factory;
        this.b = gson;
        this.c = field;
        this.d = fieldType;
        // When true, a JSON null leaves the field's current value in place instead of overwriting
        // it.
        this.e = skipNull;
        a = factory.a(gson, field, fieldType);
    }

    @SuppressWarnings("unchecked")
    // the type adapters for java.lang.reflect.Field match member field types
    @Override
    final void read(JsonReader reader, Object target) throws IOException, IllegalAccessException {
        Object fieldValue = a.read(reader);
        if (fieldValue != null || !e) {
            c.set(target, fieldValue);
        }
    }

    @SuppressWarnings("unchecked")
    // the type adapters for java.lang.reflect.Field match member field types
    @Override
    final void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = c.get(value);
        // A new wrapper is built on every write and given the declared field type, so a subtype
        // value can still be written by its own adapter.
        TypeAdapter t = new TypeAdapterRuntimeTypeWrapper(b, a, d.getType());
        t.write(writer, fieldValue);
    }

    @Override
    public final boolean a(Object object) throws IOException, IllegalAccessException {
        if (!h) {
            return false;
        }
        // True only when the field does not hold a reference to the object itself.
        return c.get(object) != object;
    }

}
