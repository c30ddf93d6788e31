/*
 * Requests report data from the server and hands each result to an NObserver. Four methods post
 * the same kind of JSON body to one report endpoint. They differ only in the response type they
 * ask ResponseConverter to parse, so the caller picks the shape of the result by picking the
 * method. The fifth fetches a guide record with a GET whose path ends in the record id. All five
 * follow the same chain: network check, session token and HttpConfig headers, conversion into
 * RxRespEntity, the io scheduler for the call, and the main thread for map and the observer. No
 * state is shared between calls.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.CharacterReportEntity;
import com.seldania.pi.data.model.EmotionExclusiveReportEntity;
import com.seldania.pi.data.model.EmotionReportEntity;
import com.seldania.pi.data.model.PrivateCauseDevEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.feature.report.DoublePerson.entity.DoubleReportLeaderGuide;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

/**
 * Has no fields, and each method builds everything it sends from its own arguments and the current
 * session.
 */
public class ReportApi {

    /**
     * reportId is sent as report_id and recordId as user_report_record_id. Swapping these two
     * arguments changes what the server receives without any compile error.
     */
    public static void getCharacterReport(String reportId, String friendId, String birthday, String recordId, NObserver<CharacterReportEntity> observer){
        // With no network, no request is sent. A NoNetworkEvent is posted, and the observer is
        // failed directly with a message-less Exception and then completed.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // This Type is the only thing that sets this request's parsing apart from the other three
        // methods posting to the same path.
        Type type = new TypeToken<RxRespEntity<CharacterReportEntity>>(){}.getType();

        // report_id is always put, even when reportId is null or empty. The other fields are left out
        // entirely when null or empty, since TextUtils.isEmpty is true for both.
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("report_id", reportId);
        // Worked case: friendId "", birthday null and recordId "r1" leave the map holding only
        // report_id and user_report_record_id.
        if (!TextUtils.isEmpty(friendId)) {
            param.put("friend_id", friendId);
        }
        if (!TextUtils.isEmpty(birthday)) {
            param.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(recordId)) {
            param.put("user_report_record_id", recordId);
        }

        // Nothing in the request names CharacterReportEntity. The result type is fixed only by the
        // converter given below.
        RequestFactory.<RxRespEntity<CharacterReportEntity>>post("/report/2.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(param))
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<CharacterReportEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<CharacterReportEntity>, CharacterReportEntity>() {
                    // Runs on the main thread, since observeOn(AndroidSchedulers.mainThread())
                    // comes before map.
                    @Override
                    public CharacterReportEntity apply(RxRespEntity<CharacterReportEntity> characterReportEntityRxRespEntity) throws Exception {
                        // An unsuccessful response is thrown as an error with the server's message,
                        // and null data is rejected by RxJava 2, so either reaches the observer as
                        // onError.
                        if (characterReportEntityRxRespEntity != null && characterReportEntityRxRespEntity.success()){
                            return characterReportEntityRxRespEntity.data;
                        }
                        throw new Exception(characterReportEntityRxRespEntity == null ? null : characterReportEntityRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Takes the same four String arguments in the same order as getCharacterReport, so the same
     * care with argument order applies. The result is parsed as EmotionExclusiveReportEntity.
     */
    public static void getEmotionExclusiveReport(String reportId, String friendId, String birthday, String recordId, NObserver<EmotionExclusiveReportEntity> observer){
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // Sets EmotionExclusiveReportEntity as the parse target for the data field.
        Type type = new TypeToken<RxRespEntity<EmotionExclusiveReportEntity>>(){}.getType();

        ArrayMap<String, String> param = new ArrayMap<>();
        // As above, report_id takes reportId and is put unconditionally, while the optional keys are
        // dropped when empty.
        param.put("report_id", reportId);
        if (!TextUtils.isEmpty(friendId)) {
            param.put("friend_id", friendId);
        }
        if (!TextUtils.isEmpty(birthday)) {
            param.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(recordId)) {
            param.put("user_report_record_id", recordId);
        }

        // Same path and body rules as getCharacterReport. Only the converter type differs.
        RequestFactory.<RxRespEntity<EmotionExclusiveReportEntity>>post("/report/2.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(param))
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<EmotionExclusiveReportEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<EmotionExclusiveReportEntity>, EmotionExclusiveReportEntity>() {
                    @Override
                    public EmotionExclusiveReportEntity apply(RxRespEntity<EmotionExclusiveReportEntity> emotionExclusiveReportEntityRxRespEntity) throws Exception {
                        // A failed response becomes an error for the observer, not a null item.
                        if (emotionExclusiveReportEntityRxRespEntity != null && emotionExclusiveReportEntityRxRespEntity.success()){
                            return emotionExclusiveReportEntityRxRespEntity.data;
                        }
                        throw new Exception(emotionExclusiveReportEntityRxRespEntity == null ? null : emotionExclusiveReportEntityRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Builds the body by the same rules as getCharacterReport and parses the result as
     * EmotionReportEntity.
     */
    public static void getEmotionReport(String reportId, String friendId, String birthday, String recordId, NObserver<EmotionReportEntity> observer){
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<EmotionReportEntity>>(){}.getType();

        ArrayMap<String, String> param = new ArrayMap<>();
        // reportId may be null or empty here too. ArrayMap keeps a null value under report_id.
        param.put("report_id", reportId);
        if (!TextUtils.isEmpty(friendId)) {
            param.put("friend_id", friendId);
        }
        if (!TextUtils.isEmpty(birthday)) {
            param.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(recordId)) {
            param.put("user_report_record_id", recordId);
        }

        // Posts to the same report path as the methods above.
        RequestFactory.<RxRespEntity<EmotionReportEntity>>post("/report/2.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(param))
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<EmotionReportEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<EmotionReportEntity>, EmotionReportEntity>() {
                    @Override
                    public EmotionReportEntity apply(RxRespEntity<EmotionReportEntity> emotionReportEntityRxRespEntity) throws Exception {
                        // A failed response, or success with null data, reaches the observer as
                        // onError.
                        if (emotionReportEntityRxRespEntity != null && emotionReportEntityRxRespEntity.success()){
                            return emotionReportEntityRxRespEntity.data;
                        }
                        throw new Exception(emotionReportEntityRxRespEntity == null ? null : emotionReportEntityRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Has no birthday argument, so this body never holds a birthday key. With friendId and
     * recordId both empty, only report_id is sent.
     */
    public static void getPrivateCauseReport(String reportId, String friendId, String recordId, NObserver<PrivateCauseDevEntity> observer){
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<PrivateCauseDevEntity>>(){}.getType();

        ArrayMap<String, String> param = new ArrayMap<>();
        // report_id is put without any check, unlike the two optional keys below.
        param.put("report_id", reportId);
        if (!TextUtils.isEmpty(friendId)) {
            param.put("friend_id", friendId);
        }
        if (!TextUtils.isEmpty(recordId)) {
            param.put("user_report_record_id", recordId);
        }

        RequestFactory.<RxRespEntity<PrivateCauseDevEntity>>post("/report/2.0/info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(param))
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<PrivateCauseDevEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<PrivateCauseDevEntity>, PrivateCauseDevEntity>() {
                    @Override
                    public PrivateCauseDevEntity apply(RxRespEntity<PrivateCauseDevEntity> privateCauseDevEntityRxRespEntity) throws Exception {
                        // Unwraps on the main thread, and a failure or null data ends in onError.
                        if (privateCauseDevEntityRxRespEntity != null && privateCauseDevEntityRxRespEntity.success()){
                            return privateCauseDevEntityRxRespEntity.data;
                        }
                        throw new Exception(privateCauseDevEntityRxRespEntity == null ? null : privateCauseDevEntityRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Fetches the guide with a GET that appends userReportRecordId to the path without escaping,
     * so a null id becomes "null". The path starts with /public/, but the Token header is still
     * sent.
     */
    public static void getDoubleReportLeaderGuide(String userReportRecordId, NObserver<DoubleReportLeaderGuide> observer){
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<DoubleReportLeaderGuide>>(){}.getType();

        // A GET has no JSON body, so the shared parameters from createParams are attached as
        // request params.
        RequestFactory.<RxRespEntity<DoubleReportLeaderGuide>>get("/public/report/2.0/guide_language/" + userReportRecordId)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<DoubleReportLeaderGuide>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<DoubleReportLeaderGuide>, DoubleReportLeaderGuide>() {
                    // Runs on the main thread, like the other map steps in this class.
                    @Override
                    public DoubleReportLeaderGuide apply(RxRespEntity<DoubleReportLeaderGuide> doubleReportLeaderGuideRxRespEntity) throws Exception {
                        // An unsuccessful response is thrown here and reaches the observer as
                        // onError, so it never produces onNext.
                        if (doubleReportLeaderGuideRxRespEntity!=null&&doubleReportLeaderGuideRxRespEntity.success()){
                            return doubleReportLeaderGuideRxRespEntity.data;
                        }
                        throw new Exception(doubleReportLeaderGuideRxRespEntity == null ? null : doubleReportLeaderGuideRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

}
