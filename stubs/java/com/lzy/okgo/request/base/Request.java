// Stand-in for OkGo 3.x Request (com.lzy.okgo.request.base.Request): the fluent base of GetRequest
// and PostRequest. It builds an okhttp3 request (url, params, headers, tag) and runs it on the
// client given to OkGo (or to this request), through a callback or an adapter.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    private Object tag;
    private OkHttpClient client;
    private Converter<? extends T> converter;

    protected Request(String url) {
        this.url = url;
    }

    /** The okhttp request: method and body are up to the subclass. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value, true);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders httpHeaders) {
        if (httpHeaders != null) headers.headersMap.putAll(httpHeaders.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A client for this request only, instead of OkGo's. */
    @SuppressWarnings("unchecked")
    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    /** Takes a converter to any subtype of T, as callers that built the request untyped pass one. */
    @SuppressWarnings("unchecked")
    public R converter(Converter<? extends T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<? extends T> getConverter() {
        return converter;
    }

    /** Like converter, takes an adapter for a subtype of T (the converter's real output type). */
    @SuppressWarnings("unchecked")
    public <E> E adapt(CallAdapter<? extends T, E> adapter) {
        return ((CallAdapter<T, E>) adapter).adapt(this);
    }

    /** The url with the text params appended as query parameters. */
    protected HttpUrl urlWithQuery() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
        }
        return builder.build();
    }

    /** A new okhttp call for this request; I/O failures are retried OkGo's retry count times. */
    public Call newCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        OkHttpClient http = client != null ? client : OkGo.getInstance().getOkHttpClient();
        final int retries = OkGo.getInstance().getRetryCount();
        if (retries > 0) {
            http = http.newBuilder().addInterceptor(chain -> {
                for (int attempt = 0; ; attempt++) {
                    try {
                        return chain.proceed(chain.request());
                    } catch (IOException e) {
                        if (attempt >= retries) throw e;
                    }
                }
            }).build();
        }
        return http.newCall(generateRequest(builder));
    }

    /**
     * Sends the request on okhttp's dispatcher threads; the callback converts the response there
     * and hears onStart, onSuccess or onError on the Android main thread. A call cancelled by tag
     * reports nothing more. Takes a callback for a subtype of T, as callers of an untyped get pass.
     */
    @SuppressWarnings("unchecked")
    public void execute(Callback<? extends T> anyCallback) {
        final Callback<T> callback = (Callback<T>) anyCallback;
        final android.os.Handler main = OkGo.getInstance().getDelivery();
        main.post(() -> callback.onStart(this));
        final Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(new Response<T>(null)));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) main.post(() -> callback.onError(new Response<T>(null)));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try {
                    final T body = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(new Response<>(body)));
                } catch (Throwable t) {
                    if (!c.isCanceled()) main.post(() -> callback.onError(new Response<T>(null)));
                }
            }
        });
    }
}
