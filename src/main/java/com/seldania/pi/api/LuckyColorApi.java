/*
 * Calls the lucky-colour and frequently-used-friend endpoints. Each method builds a parameter map
 * and posts it as JSON through RequestFactory, with the signed-in user's token from UserSession
 * and the common headers from HttpConfig. The reply is parsed into RxRespEntity by a
 * TypeToken-based ResponseConverter on the io scheduler, then unwrapped or thrown, and delivered
 * on the main thread to the NObserver. There is no network pre-check here, unlike AccountApi. Each
 * method reads UserSession.getInstance().getToken() directly, so a token must be present before
 * any call. The add, delete, update and sort calls report the fixed string success rather than
 * server data.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.LuckyColorDate;
import com.seldania.pi.data.model.LuckyColorMainEntity;
import com.seldania.pi.data.model.MyFriendEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.net.NObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class LuckyColorApi {
    /**
     * Fetches the lucky-colour page, optionally for a friend and a date. Blank friendId or
     * currentDate is left out of the body, so a call with both empty sends an empty object.
     */
    public static void getLuckyColorMain(String friendId, String currentDate, NObserver<LuckyColorMainEntity> responder) {
        Type type = new TypeToken<RxRespEntity<LuckyColorMainEntity>>() {
        }.getType();

        //创建Map,判断是否填写了相对应的参数
        ArrayMap<String, String> params = new ArrayMap<>();

        if (!TextUtils.isEmpty(friendId)) {
            params.put("friend_id", friendId);
        }

        if (!TextUtils.isEmpty(currentDate)) {
            params.put("current_date", currentDate);
        }

        RequestFactory.<RxRespEntity<LuckyColorMainEntity>>post("/user/1.0/lucky_color")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<LuckyColorMainEntity>, LuckyColorMainEntity>() {
                    @Override
                    public LuckyColorMainEntity apply(RxRespEntity<LuckyColorMainEntity> respEntity) throws Exception {
                        // Unlike the other unwraps in this class, a successful reply with null
                        // data also fails here. The error message is fixed, so the server's msg is
                        // never passed on.
                        if (respEntity != null && respEntity.success() && respEntity.data != null) {
                            return respEntity.data;
                        } else {
                            throw new Exception("lucky color request failed");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }

    /**
     * Removes an entry from a frequently-used list. Both id and in_common_use_type are always
     * sent, even when id is empty, and the path uses version 1.1.
     */
    public static void deleteCommonUseFriend(String id, int type, NObserver<String> responder) {
        Type type_type = new TypeToken<RxRespEntity<String>>() {
        }.getType();

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("in_common_use_type", String.valueOf(type));

        RequestFactory.<RxRespEntity<String>>post("/mine_friend/1.1/in_common_use/delete")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type_type))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> respEntity) throws Exception {
                        // The server's data is ignored: success() alone decides, and onNext
                        // receives the literal string success.
                        if (respEntity != null && respEntity.success()) {
                            return "success";
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }

    /**
     * Unlike delete and add, this sends the type under lucky_color_title_type, adds id only when
     * non-empty, and posts to a version 1.0 path.
     */
    public static void updateCommonUseFriend(String id, int type, NObserver<String> responder) {
        Type type_type = new TypeToken<RxRespEntity<String>>() {
        }.getType();

        //创建Map,判断是否填写了相对应的参数
        ArrayMap<String, String> params = new ArrayMap<>();

        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("lucky_color_title_type", String.valueOf(type));

        RequestFactory.<RxRespEntity<String>>post("/mine_friend/1.0/in_common_use/update")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type_type))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return "success";
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }

    /**
     * Requests the list of dates with an empty JSON body. A successful reply's data list is passed
     * through as the server gives it.
     */
    public static void getLuckyColorDates(NObserver<List<LuckyColorDate>> responder) {
        Type type = new TypeToken<RxRespEntity<List<LuckyColorDate>>>() {
        }.getType();

        RequestFactory.<RxRespEntity<List<LuckyColorDate>>>post("/user/1.0/date_list/lucky_color")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<List<LuckyColorDate>>, List<LuckyColorDate>>() {
                    @Override
                    public List<LuckyColorDate> apply(RxRespEntity<List<LuckyColorDate>> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }

    /**
     * Adds an entry to a frequently-used list. The map keys match the delete call, and both are
     * always sent.
     */
    public static void addCommonUseFriend(String id, int commonUseType, NObserver<String> responder) {
        Type type_type = new TypeToken<RxRespEntity<String>>() {
        }.getType();

        ArrayMap<String, String> params = new ArrayMap<>();

        params.put("id", id);
        params.put("in_common_use_type", String.valueOf(commonUseType));

        RequestFactory.<RxRespEntity<String>>post("/mine_friend/1.1/in_common_use/add")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type_type))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return "success";
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }

    /**
     * Requests one fixed page: index 0 and page_size 20 are hard-coded, so this method cannot ask
     * for later pages.
     */
    public static void getCommonUseFriends(int commonUseType, NObserver<MyFriendEntity> responder) {
        Type type_type = new TypeToken<RxRespEntity<MyFriendEntity>>() {
        }.getType();

        ArrayMap<String, String> params = new ArrayMap<>();

        // The numbers are sent as strings, like every other value built in this class.
        params.put("index", String.valueOf(0));
        params.put("page_size", String.valueOf(20));
        params.put("in_common_use_type", String.valueOf(commonUseType));

        RequestFactory.<RxRespEntity<MyFriendEntity>>post("/mine_friend/1.1/in_common_use/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type_type))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<MyFriendEntity>, MyFriendEntity>() {
                    @Override
                    public MyFriendEntity apply(RxRespEntity<MyFriendEntity> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }

    /**
     * Updates the order of a frequently-used list. The map is typed Object so that ids holds the
     * List itself rather than a string, and the order of idList is the order sent.
     */
    public static void sortCommonUseFriends(List<String> idList, int commonUseType, NObserver<String> responder) {
        Type type_type = new TypeToken<RxRespEntity<String>>() {
        }.getType();

        ArrayMap<String, Object> params = new ArrayMap<>();

        params.put("ids", idList);
        // The type is still sent as a string, so only ids differs in kind from the other bodies
        // here.
        params.put("in_common_use_type", String.valueOf(commonUseType));

        RequestFactory.<RxRespEntity<String>>post("/mine_friend/1.1/in_common_use_sort/update")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type_type))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return "success";
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }
}
