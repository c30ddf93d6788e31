package com.seldania.pi.core.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.seldania.pi.common.api.ApiUrls;

/**
 * Builds OkGo requests. A path ("/user/1.0/info") is put after ApiUrls' base URL; a full URL
 * (for downloads) is used as it is.
 */
public class RequestFactory {

    public static <T> PostRequest<T> post(String url) {
        return OkGo.<T>post(toUrl(url));
    }

    public static <T> GetRequest<T> get(String url) {
        return OkGo.<T>get(toUrl(url));
    }

    /**
     * Raw form for callers that pick the callback type themselves (file downloads).
     */
    public static GetRequest getRequest(String url) {
        return OkGo.get(toUrl(url));
    }

    private static String toUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ApiUrls.getInstance().getBaseUrl() + url;
    }
}
