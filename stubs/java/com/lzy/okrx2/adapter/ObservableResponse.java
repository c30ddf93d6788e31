// Stand-in for OkRx2's ObservableResponse (com.lzy.okrx2.adapter): request.adapt(new
// ObservableResponse<T>()) gives an rxjava 2 Observable that runs the call when subscribed (on the
// subscribing thread), emits the converted body wrapped in an OkGo Response, and reports failures
// (and a null body) through onError. Disposing cancels the call.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import okhttp3.Call;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.create(emitter -> {
            Converter<? extends T> converter = request.getConverter();
            if (converter == null) {
                emitter.tryOnError(new IllegalStateException("no converter set on the request"));
                return;
            }
            try {
                Call call = request.newCall();
                emitter.setCancellable(call::cancel);
                T body = converter.convertResponse(call.execute());
                if (body == null) {
                    emitter.tryOnError(new NullPointerException("the converter returned null"));
                    return;
                }
                emitter.onNext(new Response<>(body));
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        });
    }
}
