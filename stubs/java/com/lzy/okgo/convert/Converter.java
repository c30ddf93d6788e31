// Stand-in for OkGo 3.x Converter (com.lzy.okgo.convert): turns an okhttp response into T.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
