// Stand-in for OkGo 3.x Response (com.lzy.okgo.model): the converted body handed to a callback or
// emitted by ObservableResponse (null body when the request failed).
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
