/*
 * Fetches three kinds of report from one endpoint, /report/3.0/info/get, using identical request
 * bodies. The method chosen fixes only which entity type the reply's data is parsed into. Each
 * method checks connectivity, builds a body with report_id always present and three optional keys
 * added only when non-empty, and posts it with the session token and shared headers. The unwrapped
 * entity then goes to the caller's NObserver on the main thread. Nothing is shared between calls
 * except the session and header singletons.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.app.App;
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.feature.report.LuckMoney2020.entity.LuckMoneyReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearReportEntity;
import com.seldania.pi.feature.report.Work2020.entity.WorkReportEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

/**
 * A stateless holder of static calls. The three methods differ only in their response type, so any
 * change to the body rules has to be made in each of them.
 */
public class ReportInfoApi {
    /**
     * 获取红包报告
     */
    public static void getLuckMoneyReport(String report_id, String friend_id, String birthday, String user_report_record_id,
                                          NObserver<LuckMoneyReportEntity> obs) {

        // Offline, a NoNetworkEvent is posted, then obs gets a message-less error and onComplete
        // synchronously on the caller's thread. No request is sent.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        // The response type decides the parse, not anything in the reply: the server's data for
        // this report_id is read as LuckMoneyReportEntity.
        Type type = new TypeToken<RxRespEntity<LuckMoneyReportEntity>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        // report_id is always put, even when null or empty. The other three keys are added only
        // when TextUtils.isEmpty is false, which treats null and "" alike. For example, friend_id
        // "" and user_report_record_id null with a non-empty birthday yield a body of report_id
        // and birthday only.
        body.put("report_id", report_id);
        if (!TextUtils.isEmpty(friend_id))
            body.put("friend_id", friend_id);
        if (!TextUtils.isEmpty(birthday))
            body.put("birthday", birthday);
        if (!TextUtils.isEmpty(user_report_record_id))
            body.put("user_report_record_id", user_report_record_id);

        Observable<RxRespEntity<LuckMoneyReportEntity>> observable =
                RequestFactory.post("/report/3.0/info/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<LuckMoneyReportEntity>>());

        // observeOn comes before map, so the unwrap and any throw run on the main thread, while
        // the request and its conversion run on io.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<LuckMoneyReportEntity>, LuckMoneyReportEntity>() {
                    // A failed response is thrown as an error with the server's message, and a
                    // success with null data makes map signal a NullPointerException, as RxJava 2
                    // does not allow null items. Either reaches obs.onError, never onNext(null).
                    @Override
                    public LuckMoneyReportEntity apply(RxRespEntity<LuckMoneyReportEntity> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }


    /**
     * 获取 年度流年报告
     */
    public static void getRunningYearReport(String report_id, String friend_id, String birthday, String user_report_record_id,
                                            NObserver<RunningYearReportEntity> obs) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        // Same endpoint and body rules as getLuckMoneyReport; only the type used to parse data
        // differs.
        Type type = new TypeToken<RxRespEntity<RunningYearReportEntity>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("report_id", report_id);
        if (!TextUtils.isEmpty(friend_id))
            body.put("friend_id", friend_id);
        if (!TextUtils.isEmpty(birthday))
            body.put("birthday", birthday);
        if (!TextUtils.isEmpty(user_report_record_id))
            body.put("user_report_record_id", user_report_record_id);

        Observable<RxRespEntity<RunningYearReportEntity>> observable =
                RequestFactory.post("/report/3.0/info/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<RunningYearReportEntity>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<RunningYearReportEntity>, RunningYearReportEntity>() {
                    // If t is null, the thrown Exception has a null message, just as the offline
                    // path's does.
                    @Override
                    public RunningYearReportEntity apply(RxRespEntity<RunningYearReportEntity> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }


    /**
     * 获取事业报告
     */
    public static void getWorkReport(String report_id, String friend_id, String birthday, String user_report_record_id,
                                     NObserver<WorkReportEntity> obs) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        // This call parses the same endpoint's data as WorkReportEntity, so a report_id meant for
        // another report type is still read into this shape.
        Type type = new TypeToken<RxRespEntity<WorkReportEntity>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("report_id", report_id);
        if (!TextUtils.isEmpty(friend_id))
            body.put("friend_id", friend_id);
        if (!TextUtils.isEmpty(birthday))
            body.put("birthday", birthday);
        if (!TextUtils.isEmpty(user_report_record_id))
            body.put("user_report_record_id", user_report_record_id);

        Observable<RxRespEntity<WorkReportEntity>> observable =
                RequestFactory.post("/report/3.0/info/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<WorkReportEntity>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<WorkReportEntity>, WorkReportEntity>() {
                    // Success hands the parsed WorkReportEntity to obs. Any other envelope,
                    // including a null one, becomes onError.
                    @Override
                    public WorkReportEntity apply(RxRespEntity<WorkReportEntity> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }

}
