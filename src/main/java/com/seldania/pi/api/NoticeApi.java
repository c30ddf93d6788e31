package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.app.App;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.feature.messageCenter.bean.NoticeActivityEntity;
import com.seldania.pi.feature.messageCenter.bean.NoticeCenterEntity;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Message centre: unread counts, module summaries, notice pages and single notices (ApiUrls.MSG_*).
 * Like the other API classes, it posts OfflineEvent and fails the observer when there is no network,
 * and hands the observer the envelope's data.
 */
public class NoticeApi {

    /**
     * Total number of unread notices, shown on the home page.
     */
    public static void getUnreadNoticeCount(NObserver<Integer> observer) {
        Type type = new TypeToken<RxRespEntity<Integer>>() {}.getType();
        send(RequestFactory.<RxRespEntity<Integer>>post(ApiUrls.MSG_COUNT_UNREAD), new ArrayMap<String, String>(), type, observer);
    }

    /**
     * The message centre's modules with their unread counts.
     */
    public static void getNoticeCenterList(NObserver<List<NoticeCenterEntity>> observer) {
        Type type = new TypeToken<RxRespEntity<List<NoticeCenterEntity>>>() {}.getType();
        send(RequestFactory.<RxRespEntity<List<NoticeCenterEntity>>>post(ApiUrls.MSG_UNREAD_COUNT), new ArrayMap<String, String>(), type, observer);
    }

    /**
     * The modules with the title of their newest notice.
     */
    public static void getNoticeCenterSummary(NObserver<List<NoticeCenterEntity>> observer) {
        Type type = new TypeToken<RxRespEntity<List<NoticeCenterEntity>>>() {}.getType();
        send(RequestFactory.<RxRespEntity<List<NoticeCenterEntity>>>post(ApiUrls.MSG_UNREAD_TITLE), new ArrayMap<String, String>(), type, observer);
    }

    /**
     * One page of notices of every module.
     */
    public static void getSystemNoticeDetailList(int index, int pageSize, NObserver<NoticeSystemDetailListEntity> observer) {
        getSystemNoticeDetailsByModule(index, pageSize, null, observer);
    }

    /**
     * One page of the notices of one module; a null module id asks for all modules.
     */
    public static void getSystemNoticeDetailsByModule(int index, int pageSize, String moduleId, NObserver<NoticeSystemDetailListEntity> observer) {
        Type type = new TypeToken<RxRespEntity<NoticeSystemDetailListEntity>>() {}.getType();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        if (moduleId != null) {
            params.put("module_id", moduleId);
        }
        send(RequestFactory.<RxRespEntity<NoticeSystemDetailListEntity>>post(ApiUrls.MSG_LIST), params, type, observer);
    }

    public static void getSystemNoticeItem(String messageId, NObserver<NoticeSystemDetailListEntity.Item> observer) {
        Type type = new TypeToken<RxRespEntity<NoticeSystemDetailListEntity.Item>>() {}.getType();
        send(RequestFactory.<RxRespEntity<NoticeSystemDetailListEntity.Item>>get(ApiUrls.MSG_INFO + messageId), null, type, observer);
    }

    public static void getActivityNoticeDetail(String messageId, NObserver<NoticeActivityEntity> observer) {
        Type type = new TypeToken<RxRespEntity<NoticeActivityEntity>>() {}.getType();
        send(RequestFactory.<RxRespEntity<NoticeActivityEntity>>get(ApiUrls.MSG_INFO + messageId), null, type, observer);
    }

    /**
     * Tells the server the notice was read; nobody waits for the answer.
     */
    public static void markNoticeAsRead(String messageId) {
        Type type = new TypeToken<RxRespEntity<Object>>() {}.getType();
        send(RequestFactory.<RxRespEntity<Object>>post(ApiUrls.MSG_READ + messageId), new ArrayMap<String, String>(), type, new NObserver<Object>() {
            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Sends a POST with params as its JSON body, or a GET when params is null, with the Token and
     * the common headers, and hands the envelope's data to the observer on the main thread.
     */
    private static <T> void send(Request<RxRespEntity<T>, ?> request, ArrayMap<String, String> params,
                                 Type type, NObserver<T> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.headers(HttpConfig.getInstance().buildHeaders());
        if (params != null) {
            ((PostRequest<RxRespEntity<T>>) request).upJson(HttpParamsFactory.getInstance().toJsonObject(params));
        } else {
            ((GetRequest<RxRespEntity<T>>) request).params(HttpParamsFactory.getInstance().createParams());
        }
        request.converter(new ResponseConverter<RxRespEntity<T>>(type));
        Observable<RxRespEntity<T>> observable = request.adapt(new ObservableBody<RxRespEntity<T>>());
        observable.subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<T>, T>() {
                    @Override
                    public T apply(RxRespEntity<T> respEntity) throws Exception {
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        return respEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
