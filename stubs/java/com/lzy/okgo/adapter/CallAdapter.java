// Stand-in for OkGo 3.x CallAdapter (com.lzy.okgo.adapter): turns a request into what adapt returns
// (an rxjava Observable for OkRx2's ObservableBody / ObservableResponse).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, E> {
    E adapt(Request<T, ?> request);
}
