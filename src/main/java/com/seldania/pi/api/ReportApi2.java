/*
 * Fetches report data, report links, share info, friend info and the bought-report list from the
 * backend, and deletes a user report, each through a static method that sends at most one request.
 * Every method follows the same path. It checks connectivity, builds the request fields and
 * attaches the session Token header plus the common headers from HttpConfig. It then parses the
 * response through ResponseConverter using a TypeToken type, wraps it as an RxJava Observable,
 * unwraps the RxRespEntity envelope in map, and delivers the payload to the caller's NObserver on
 * the Android main thread. No state is kept between calls, and the session and config singletons
 * are read fresh on each call.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.core.event.NetworkUnavailableEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.BigReportEntity;
import com.seldania.pi.data.model.CodeReportEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MiniReportEntity;
import com.seldania.pi.data.model.MyBoughtListEntity;
import com.seldania.pi.data.model.ParentChildReportEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.YearReportEntity;
import com.seldania.pi.data.model.doubleReport.DoubleReportEntity;
import com.seldania.pi.feature.report.LuckMoney2020.entity.LuckMoneyReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearReportEntity;
import com.seldania.pi.feature.report.Work2020.entity.WorkReportEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields. Each call creates its own parameter map, request and Observable chain and
 * returns nothing, so results and errors reach the caller only through the NObserver it passes in.
 */
public class ReportApi2 {

    /**
     * 获取大报告
     */
    public static void getBigReport(String reportId, String friendId, String birthday,
                                    String userReportRecordId, NObserver<BigReportEntity> observer) {
        // Connectivity is checked before anything else. When it fails, a NetworkUnavailableEvent
        // goes out through EventBusHelper so any subscriber can react, and the request is never
        // built, so neither the Token nor the common headers are read.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            // The observer then gets onError with an Exception that has no message, followed by
            // onComplete, both called directly on the calling thread rather than through an Rx
            // chain. The same guard opens every method below.
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // The anonymous TypeToken subclass keeps the full generic type
        // RxRespEntity<BigReportEntity> at runtime, which erasure would otherwise lose.
        // ResponseConverter receives it so it knows what to parse the body into.
        Type type = new TypeToken<RxRespEntity<BigReportEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // report_id is put even when null or empty. The three fields below are added only when
        // TextUtils.isEmpty is false, which treats null and "" alike. For example, friendId ""
        // with birthday null leaves a map holding just report_id and, if given,
        // user_report_record_id.
        paramsMap.put("report_id", reportId);

        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }

        if (!TextUtils.isEmpty(birthday)) {
            paramsMap.put("birthday", birthday);
        }

        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }

        // The body is sent as JSON built from paramsMap, and the Token header is taken from the
        // current session at call time. The chain subscribes on the io scheduler so the network
        // work leaves the calling thread, then observes on the main thread before map.
        PostRequest request = RequestFactory.post("/report/1.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<BigReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<BigReportEntity>, BigReportEntity>() {
                    // A missing response, or one whose success() is false, is raised as an error
                    // carrying the server's message instead of data. This runs on the main
                    // thread.
                    @Override
                    public BigReportEntity apply(RxRespEntity<BigReportEntity> bigReportEntityRxRespEntity) throws Exception {
                        if (bigReportEntityRxRespEntity == null || !bigReportEntityRxRespEntity.success()) {
                            throw new Exception(bigReportEntityRxRespEntity == null ? null : bigReportEntityRxRespEntity.msg);
                        }
                        // A successful response whose data is null makes map return null. RxJava 2
                        // rejects that with a NullPointerException, so the observer gets onError
                        // rather than a null onNext.
                        return bigReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取报告友链
     */
    public static void getReportLinks(String report_type, NObserver<List<ReportLinkEntity>> observer) {
        // Same offline guard as getBigReport: the event is posted, onError is called with no
        // message, then onComplete, and no request is made.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // The payload is a JSON array, so the TypeToken carries List<ReportLinkEntity> inside the
        // envelope.
        Type type = new TypeToken<RxRespEntity<List<ReportLinkEntity>>>() {
        }.getType();
        // report_type becomes the last path segment by plain string concatenation, so a null value
        // yields the text null in the path. The body carries no per-call fields, only what
        // createEmptyJson produces.
        PostRequest request = RequestFactory.post("/public/report/1.7/link/" + report_type)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson());
        ((Observable<RxRespEntity<List<ReportLinkEntity>>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<ReportLinkEntity>>, List<ReportLinkEntity>>() {
                    // This mapping runs on the main thread, because observeOn(mainThread) precedes
                    // it. It checks the envelope, drops some links while the app is in review, and
                    // then rewrites texts under a session check, in that order, so only the kept
                    // links are ever rewritten.
                    @Override
                    public List<ReportLinkEntity> apply(RxRespEntity<List<ReportLinkEntity>> obj) throws Exception {
                        // When obj is null the Exception carries a null message; otherwise it
                        // carries the server's msg. Either way the observer receives it through
                        // onError and no list is built.
                        if (obj == null || !obj.success()) {
                            throw new Exception(obj == null ? null : obj.msg);
                        }

                        //// 过滤审核中的报告
                        List<ReportLinkEntity> reportLinkEntities = new ArrayList<>();
                        // obj.data is read without a null check. If the server reports success
                        // with no data, size() throws, and RxJava passes that exception to
                        // onError.
                        for (int i = 0; i < obj.data.size(); i++) {
                            // checkInReview() is asked once for each element. When it returns
                            // false, every link is copied unchanged.
                            if (InReviewChecker.getInstance().checkInReview()) {// 审核状态
                                String reportId = obj.data.get(i).getId();
                                // A link with a null or empty id is never filtered, even in
                                // review, because the fixed id list below only matches non-empty
                                // strings.
                                if (!TextUtils.isEmpty(reportId)) {
                                    // Each non-empty id seen during review is written to the log
                                    // at error level under the tag ReportApi2, whether or not it
                                    // is then dropped.
                                    Log.e("ReportApi2", "A:" + obj.data.get(i).getId());
                                    // The match is exact and case-sensitive against nine fixed
                                    // ids. For example, in review, data with ids "12-2021" and
                                    // "12-2023" keeps only "12-2023".
                                    if (reportId.equals("11-2020")
                                            || reportId.equals("11-2021")
                                            || reportId.equals("11-2022")
                                            || reportId.equals("12-2020")
                                            || reportId.equals("12-2021")
                                            || reportId.equals("12-2022")
                                            || reportId.equals("14-2020")
                                            || reportId.equals("14-2021")
                                            || reportId.equals("14-2022")) {// 过滤掉
                                        // Skipping here leaves the link out of the returned list;
                                        // obj.data itself is not changed.
                                        continue;
                                    }
                                }
                            }
                            // Kept links are added in the order the server sent them, so their
                            // relative order is preserved.
                            reportLinkEntities.add(obj.data.get(i));
                        }

                        // Under this SessionManager check, the kept links' name and copywriting
                        // have every occurrence of the first term replaced by the second. The size
                        // test only avoids entering an empty loop. The setters change the same
                        // objects that obj.data holds, not copies.
                        if (SessionManager.getInstance().isHuawei() && reportLinkEntities.size() > 0) {
                            for (int i = 0; i < reportLinkEntities.size(); i++) {
                                String name = reportLinkEntities.get(i).getReport_name();
                                // A null name stays null instead of throwing, and the same
                                // null-safe step is applied to the copywriting just below.
                                name = name == null ? null : name.replace("运势", "趋势");
                                reportLinkEntities.get(i).setReport_name(name);
                                String desc = reportLinkEntities.get(i).getReport_copywriting();
                                desc = desc == null ? null : desc.replace("运势", "趋势");
                                reportLinkEntities.get(i).setReport_copywriting(desc);
                            }
                        }

                        // The result is a new list that may be empty, for example when every link
                        // is filtered out in review. An empty list is still non-null and is
                        // delivered through onNext.
                        return reportLinkEntities;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取Code报告
     */
    public static void getCodeReport(String friendId, NObserver<CodeReportEntity> observer) {
        // Same offline guard as above: event, onError, onComplete, and no request.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<CodeReportEntity>>() {
        }.getType();
        // friend_id is the only possible field. With an empty or null friendId the map stays
        // empty, and the request goes out with whatever createParamsFrom makes of an empty map.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();

        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }

        // This is a GET, so the fields travel as query parameters rather than a JSON body. The
        // path comes from the ApiUrls constant USER_REPORTER.
        GetRequest request = RequestFactory.get(ApiUrls.USER_REPORTER)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParamsFrom(paramsMap));
        ((Observable<RxRespEntity<CodeReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<CodeReportEntity>, CodeReportEntity>() {
                    // Unlike the other methods, observeOn(io) comes before map, so this check runs
                    // on an io thread. Only the result or error is moved to the main thread by the
                    // later observeOn.
                    @Override
                    public CodeReportEntity apply(RxRespEntity<CodeReportEntity> codeReportEntityRxRespEntity) throws Exception {
                        if (codeReportEntityRxRespEntity == null || !codeReportEntityRxRespEntity.success()) {
                            throw new Exception(codeReportEntityRxRespEntity == null ? null : codeReportEntityRxRespEntity.msg);
                        }
                        // As elsewhere, null data on a successful response ends in onError,
                        // because RxJava 2 forbids null from map.
                        return codeReportEntityRxRespEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取运势报告
     */
    public static void getRunningYearReport(String reportId, String friendId, String birthday,
                                            String userReportRecordId, NObserver<RunningYearReportEntity> observer) {
        // Offline guard identical to getBigReport.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<RunningYearReportEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // report_id is unconditional here too. friend_id, birthday and user_report_record_id
        // follow the same skip-when-empty rule as in getBigReport.
        paramsMap.put("report_id", reportId);

        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }

        if (!TextUtils.isEmpty(birthday)) {
            paramsMap.put("birthday", birthday);
        }

        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }

        // Same endpoint and same body fields as getBigReport; only the TypeToken above differs, so
        // the response is parsed into RunningYearReportEntity instead. The path is repeated in
        // each method, so changing it in one place leaves the others untouched.
        PostRequest request = RequestFactory.post("/report/1.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<RunningYearReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<RunningYearReportEntity>, RunningYearReportEntity>() {
                    @Override
                    public RunningYearReportEntity apply(RxRespEntity<RunningYearReportEntity> bigReportEntityRxRespEntity) throws Exception {
                        // A null response or a false success() becomes onError carrying the
                        // server's msg, or a null message when the response itself is null.
                        if (bigReportEntityRxRespEntity == null || !bigReportEntityRxRespEntity.success()) {
                            throw new Exception(bigReportEntityRxRespEntity == null ? null : bigReportEntityRxRespEntity.msg);
                        }
                        // The payload is handed over unchanged, with no text rewriting, unlike the
                        // mini report methods.
                        return bigReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取事业报告
     */
    public static void getWorkReport(String reportId, String friendId, String birthday,
                                     String userReportRecordId, NObserver<WorkReportEntity> observer) {
        // Offline guard as in the methods above.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<WorkReportEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // The field keys and emptiness rules match getBigReport, since both post to the same info
        // endpoint.
        paramsMap.put("report_id", reportId);

        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }

        if (!TextUtils.isEmpty(birthday)) {
            paramsMap.put("birthday", birthday);
        }

        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }

        // Shared info endpoint again, parsed here as WorkReportEntity. The threading is the same
        // as getBigReport, so map and the observer both run on the main thread.
        PostRequest request = RequestFactory.post("/report/1.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<WorkReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<WorkReportEntity>, WorkReportEntity>() {
                    @Override
                    public WorkReportEntity apply(RxRespEntity<WorkReportEntity> bigReportEntityRxRespEntity) throws Exception {
                        if (bigReportEntityRxRespEntity == null || !bigReportEntityRxRespEntity.success()) {
                            throw new Exception(bigReportEntityRxRespEntity == null ? null : bigReportEntityRxRespEntity.msg);
                        }
                        // The data is returned as sent, so a null payload surfaces as onError.
                        return bigReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取年运报告
     */
    public static void getYearReport(String reportId, String friendId, String birthday,
                                     String userReportRecordId, NObserver<YearReportEntity> observer) {
        // Same offline guard: no request is built when the network check fails.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<YearReportEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // report_id is always present; the other three fields are added only when non-empty.
        paramsMap.put("report_id", reportId);

        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }

        if (!TextUtils.isEmpty(birthday)) {
            paramsMap.put("birthday", birthday);
        }

        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }

        // Posted to the shared info endpoint and parsed as YearReportEntity through the TypeToken
        // above.
        PostRequest request = RequestFactory.post("/report/1.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<YearReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<YearReportEntity>, YearReportEntity>() {
                    @Override
                    public YearReportEntity apply(RxRespEntity<YearReportEntity> bigReportEntityRxRespEntity) throws Exception {
                        if (bigReportEntityRxRespEntity == null || !bigReportEntityRxRespEntity.success()) {
                            throw new Exception(bigReportEntityRxRespEntity == null ? null : bigReportEntityRxRespEntity.msg);
                        }
                        // Returned unchanged; a null data reaches the observer as onError.
                        return bigReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 2021流年运势mini报告 1.1
     */
    public static void getMiniReport2021(String reportId, String userReportRecordId, String friendId, NObserver<MiniReportEntity> observer) {
        // Offline guard as elsewhere: event, message-less onError, onComplete.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<MiniReportEntity>>() {
        }.getType();
        // Unlike the info-endpoint methods, all three fields are optional here, report_id
        // included. With all three empty, the map stays empty.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();

        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }
        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }
        if (!TextUtils.isEmpty(reportId)) {
            paramsMap.put("report_id", reportId);
        }

        // The year is part of the path. getMiniReport2020 and getFortuneMini2 differ from this
        // method only in the path they post to.
        PostRequest request = RequestFactory.post("/report/1.1/2021_fortune_mini")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<MiniReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MiniReportEntity>, MiniReportEntity>() {
                    // Runs on the main thread, after observeOn(mainThread). It checks the envelope
                    // and then may rewrite the copywriting before returning the data.
                    @Override
                    public MiniReportEntity apply(RxRespEntity<MiniReportEntity> miniReportEntityRxRespEntity) throws Exception {
                        if (miniReportEntityRxRespEntity == null || !miniReportEntityRxRespEntity.success()) {
                            throw new Exception(miniReportEntityRxRespEntity == null ? null : miniReportEntityRxRespEntity.msg);
                        }

                        // The three conditions are checked left to right, so data and
                        // report_copywriting are read only when the earlier ones hold. A null
                        // copywriting is left untouched.
                        if (SessionManager.getInstance().isHuawei() && miniReportEntityRxRespEntity.data != null && miniReportEntityRxRespEntity.data.report_copywriting != null) {
                            String copywriting = miniReportEntityRxRespEntity.data.report_copywriting;
                            // String.replace changes every occurrence; for example "A财运B财运"
                            // becomes "A财富B财富". The result is written back into the same data
                            // object that is then returned.
                            copywriting = copywriting.replace("财运", "财富");
                            miniReportEntityRxRespEntity.data.report_copywriting = copywriting;
                        }

                        // Null data passes the rewrite guard above but then hits RxJava 2's null
                        // check on map's result, so it arrives as onError.
                        return miniReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 新版本流年运势mini报告 2.0
     */
    public static void getFortuneMini2(String reportId, String userReportRecordId, String friendId, NObserver<MiniReportEntity> observer) {
        // Offline guard, as in getMiniReport2021.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<MiniReportEntity>>() {
        }.getType();
        // Fields are built exactly as in getMiniReport2021: each of the three is optional and
        // skipped when empty.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();

        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }
        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }
        if (!TextUtils.isEmpty(reportId)) {
            paramsMap.put("report_id", reportId);
        }

        // Version 2.0 path. The response type, field rules and copywriting rewrite are the same as
        // in the 1.1 mini report methods.
        PostRequest request = RequestFactory.post("/report/2.0/fortune_mini")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<MiniReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MiniReportEntity>, MiniReportEntity>() {
                    @Override
                    public MiniReportEntity apply(RxRespEntity<MiniReportEntity> miniReportEntityRxRespEntity) throws Exception {
                        if (miniReportEntityRxRespEntity == null || !miniReportEntityRxRespEntity.success()) {
                            throw new Exception(miniReportEntityRxRespEntity == null ? null : miniReportEntityRxRespEntity.msg);
                        }

                        // Same conditional rewrite of report_copywriting as getMiniReport2021,
                        // with every occurrence replaced.
                        if (SessionManager.getInstance().isHuawei() && miniReportEntityRxRespEntity.data != null && miniReportEntityRxRespEntity.data.report_copywriting != null) {
                            String copywriting = miniReportEntityRxRespEntity.data.report_copywriting;
                            copywriting = copywriting.replace("财运", "财富");
                            miniReportEntityRxRespEntity.data.report_copywriting = copywriting;
                        }

                        // Null data here also ends in onError rather than onNext.
                        return miniReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取我购买过的所有报告列表
     */
    public static void getMyBoughtList(int userId, NObserver<MyBoughtListEntity> observer) {
        // Offline guard; userId is not checked before it.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<MyBoughtListEntity>>() {
        }.getType();
        // userId is an int appended as the final path segment; for example 42 gives
        // /user/1.8/user_report/42. The query parameters come from createParams() with no per-call
        // fields.
        GetRequest request = RequestFactory.get("/user/1.8/user_report/" + userId)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams());
        ((Observable<RxRespEntity<MyBoughtListEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MyBoughtListEntity>, MyBoughtListEntity>() {
                    // Unwraps the envelope on the main thread; no filtering or rewriting is done
                    // on the list.
                    @Override
                    public MyBoughtListEntity apply(RxRespEntity<MyBoughtListEntity> myBoughtListEntityRxRespEntity) throws Exception {
                        if (myBoughtListEntityRxRespEntity == null || !myBoughtListEntityRxRespEntity.success()) {
                            throw new Exception(myBoughtListEntityRxRespEntity == null ? null : myBoughtListEntityRxRespEntity.msg);
                        }
                        // A successful response with null data reaches onError through RxJava 2's
                        // null check.
                        return myBoughtListEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取报告分享信息
     */
    public static void getShareInfo(String userReportRecordId, NObserver<ShareInfoEntity> observer) {
        // Offline guard as elsewhere.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<ShareInfoEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // user_report_record_id is put without an emptiness check, so a null or empty id is passed
        // to toJsonObject as is.
        paramsMap.put("user_report_record_id", userReportRecordId);

        // POST with a JSON body, parsed as ShareInfoEntity.
        PostRequest request = RequestFactory.post("/purchased_report_share/1.0/link/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<ShareInfoEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<ShareInfoEntity>, ShareInfoEntity>() {
                    @Override
                    public ShareInfoEntity apply(RxRespEntity<ShareInfoEntity> shareInfoEntityRxRespEntity) throws Exception {
                        if (shareInfoEntityRxRespEntity == null || !shareInfoEntityRxRespEntity.success()) {
                            throw new Exception(shareInfoEntityRxRespEntity == null ? null : shareInfoEntityRxRespEntity.msg);
                        }
                        // Delivered unchanged; null data becomes onError.
                        return shareInfoEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取好友信息
     */
    public static void getFriend(String friendId, NObserver<FriendEntity> observer) {
        // Offline guard as elsewhere.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<FriendEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // friend_id is optional; an empty friendId leaves the map with no entries.
        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }

        // The path is the ApiUrls constant REPORT_ADD_CELEBRITY, and the only body field is the
        // optional friend_id.
        PostRequest request = RequestFactory.post(ApiUrls.REPORT_ADD_CELEBRITY)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<FriendEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<FriendEntity>, FriendEntity>() {
                    @Override
                    public FriendEntity apply(RxRespEntity<FriendEntity> friendEntityRxRespEntity) throws Exception {
                        if (friendEntityRxRespEntity == null || !friendEntityRxRespEntity.success()) {
                            throw new Exception(friendEntityRxRespEntity == null ? null : friendEntityRxRespEntity.msg);
                        }
                        // Returned unchanged; null data reaches the observer as onError.
                        return friendEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取合盘报告
     */
    public static void getDoubleReport(String goodsReportId, String onePeopleId, String secondPeopleId, String userReportRecordId, NObserver<DoubleReportEntity> observer) {
        // Offline guard as elsewhere.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<DoubleReportEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // goods_report_id is always put, even when null or empty.
        paramsMap.put("goods_report_id", goodsReportId);

        // The current user's own uid is never sent. An id equal to getSelf().getUid() is left
        // out just like an empty one, so the body carries only other people's ids. If both match,
        // only goods_report_id and the optional record id remain.
        if (!TextUtils.isEmpty(onePeopleId) && !onePeopleId.equals(UserSession.getInstance().getSelf().getUid())) {
            paramsMap.put("one_people_id", onePeopleId);
        }

        if (!TextUtils.isEmpty(secondPeopleId) && !secondPeopleId.equals(UserSession.getInstance().getSelf().getUid())) {
            paramsMap.put("second_people_id", secondPeopleId);
        }

        // The record id is optional, as in the single-person methods.
        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }

        // Posted to the relationship endpoint and parsed as DoubleReportEntity; the threading
        // matches getBigReport.
        PostRequest request = RequestFactory.post("/report/1.0/relationship/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<DoubleReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<DoubleReportEntity>, DoubleReportEntity>() {
                    @Override
                    public DoubleReportEntity apply(RxRespEntity<DoubleReportEntity> doubleReportEntityRxRespEntity) throws Exception {
                        if (doubleReportEntityRxRespEntity == null || !doubleReportEntityRxRespEntity.success()) {
                            throw new Exception(doubleReportEntityRxRespEntity == null ? null : doubleReportEntityRxRespEntity.msg);
                        }
                        // Delivered unchanged; null data becomes onError.
                        return doubleReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 2020流年运势mini报告 1.1
     */
    public static void getMiniReport2020(String reportId, String userReportRecordId, String friendId, NObserver<MiniReportEntity> observer) {
        // Offline guard as elsewhere.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<MiniReportEntity>>() {
        }.getType();
        // All three fields are optional, as in getMiniReport2021; only the non-empty ones are
        // sent.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();

        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }
        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }
        if (!TextUtils.isEmpty(reportId)) {
            paramsMap.put("report_id", reportId);
        }

        // The 2020 path of the 1.1 mini report; the rest of the chain matches getMiniReport2021.
        PostRequest request = RequestFactory.post("/report/1.1/2020_fortune_mini")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<MiniReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MiniReportEntity>, MiniReportEntity>() {
                    @Override
                    public MiniReportEntity apply(RxRespEntity<MiniReportEntity> miniReportEntityRxRespEntity) throws Exception {
                        if (miniReportEntityRxRespEntity == null || !miniReportEntityRxRespEntity.success()) {
                            throw new Exception(miniReportEntityRxRespEntity == null ? null : miniReportEntityRxRespEntity.msg);
                        }

                        // Same short-circuit guard and every-occurrence rewrite of
                        // report_copywriting as the other mini report methods.
                        if (SessionManager.getInstance().isHuawei() && miniReportEntityRxRespEntity.data != null && miniReportEntityRxRespEntity.data.report_copywriting != null) {
                            String copywriting = miniReportEntityRxRespEntity.data.report_copywriting;
                            copywriting = copywriting.replace("财运", "财富");
                            miniReportEntityRxRespEntity.data.report_copywriting = copywriting;
                        }

                        // Null data here ends in onError, as in the other methods.
                        return miniReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取过福报告
     */
    public static void getLuckMoneyReport(String reportId, String friendId, String birthday,
                                          String userReportRecordId, NObserver<LuckMoneyReportEntity> observer) {
        // Offline guard as elsewhere.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<LuckMoneyReportEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // report_id is unconditional; friend_id, birthday and user_report_record_id are added only
        // when non-empty.
        paramsMap.put("report_id", reportId);

        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }

        if (!TextUtils.isEmpty(birthday)) {
            paramsMap.put("birthday", birthday);
        }

        if (!TextUtils.isEmpty(userReportRecordId)) {
            paramsMap.put("user_report_record_id", userReportRecordId);
        }

        // Info endpoint again, parsed as LuckMoneyReportEntity; map and the observer run on the
        // main thread.
        PostRequest request = RequestFactory.post("/report/1.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<LuckMoneyReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<LuckMoneyReportEntity>, LuckMoneyReportEntity>() {
                    @Override
                    public LuckMoneyReportEntity apply(RxRespEntity<LuckMoneyReportEntity> bigReportEntityRxRespEntity) throws Exception {
                        if (bigReportEntityRxRespEntity == null || !bigReportEntityRxRespEntity.success()) {
                            throw new Exception(bigReportEntityRxRespEntity == null ? null : bigReportEntityRxRespEntity.msg);
                        }
                        // Returned without rewriting; null data becomes onError.
                        return bigReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取亲子报告
     */
    public static void getParentChildReport(String reportId, String friendId, NObserver<ParentChildReportEntity> observer) {
        // Offline guard as elsewhere.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<ParentChildReportEntity>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // report_id is always sent; friend_id only when non-empty.
        paramsMap.put("report_id", reportId);

        if (!TextUtils.isEmpty(friendId)) {
            paramsMap.put("friend_id", friendId);
        }

        // Shares the info endpoint with getBigReport but never sends birthday or
        // user_report_record_id.
        PostRequest request = RequestFactory.post("/report/1.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<ParentChildReportEntity>>) request.converter(new ResponseConverter(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<ParentChildReportEntity>, ParentChildReportEntity>() {
                    @Override
                    public ParentChildReportEntity apply(RxRespEntity<ParentChildReportEntity> parentChildReportEntityRxRespEntity) throws Exception {
                        if (parentChildReportEntityRxRespEntity == null || !parentChildReportEntityRxRespEntity.success()) {
                            throw new Exception(parentChildReportEntityRxRespEntity == null ? null : parentChildReportEntityRxRespEntity.msg);
                        }
                        // Delivered unchanged; null data reaches the observer as onError.
                        return parentChildReportEntityRxRespEntity.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 删除用户报告
     *
     * @param userReportRecordId 用户报告ID
     */
    public static void deleteUserReport(String userReportRecordId, NObserver<Object> observer) {
        // Offline guard; no delete request is sent when the network check fails.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<Object>>() {
        }.getType();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // The record id is put without an emptiness check, so null or empty is passed on as is.
        paramsMap.put("user_report_record_id", userReportRecordId);
        // POST with a JSON body holding only user_report_record_id; the response payload type is
        // Object because only the envelope is used.
        PostRequest request = RequestFactory.post("/user/1.0/user_report/delete")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap));
        ((Observable<RxRespEntity<Object>>) request.converter(new ResponseConverter(type))  // 结果转换为实体对象
                .adapt(new ObservableBody()))  // Rx包装一下
                .subscribeOn(Schedulers.io())  // 指定网络线程
                .observeOn(AndroidSchedulers.mainThread())// 回到主线程
                .map(new Function<RxRespEntity<Object>, Object>() {
                    // Checks the envelope on the main thread; a null response or a false success()
                    // becomes onError.
                    @Override
                    public Object apply(RxRespEntity<Object> observableResponse) throws Exception {
                        if (observableResponse == null || !observableResponse.success()) {
                            throw new Exception(observableResponse == null ? null : observableResponse.msg);
                        }
                        // Returns the envelope's msg instead of data, so the observer's onNext
                        // gets the server message. A successful response with a null msg becomes
                        // onError, because RxJava 2 does not allow map to return null.
                        return observableResponse.msg;
                    }
                })
                .subscribe(observer);
    }
}
