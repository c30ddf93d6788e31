package com.seldania.dx.proxy;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;

/**
 * Builds an instance of a (possibly abstract) class whose methods all go to an
 * InvocationHandler, such as the print framework's result callbacks. The class is generated at
 * run time by dexmaker's ProxyBuilder, which caches it under the "dexmaker.dexcache" directory.
 */
public class ProxyBuilder<T> {

    private final com.android.dx.stock.ProxyBuilder<T> builder;

    private ProxyBuilder(Class<T> clazz) {
        this.builder = com.android.dx.stock.ProxyBuilder.forClass(clazz);
    }

    public static <T> ProxyBuilder<T> forClass(Class<T> clazz) {
        return new ProxyBuilder<>(clazz);
    }

    public ProxyBuilder<T> handler(InvocationHandler handler) {
        builder.handler(handler);
        return this;
    }

    public T build() throws IOException {
        return builder.build();
    }
}
