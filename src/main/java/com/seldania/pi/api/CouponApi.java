package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.coupon.CouponList;
import com.seldania.pi.data.model.coupon.CouponNewEntity;
import com.seldania.pi.data.model.coupon.CouponRecordInfo;
import com.seldania.pi.data.model.coupon.InviteCouponListEntity;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.data.model.coupon.UnreadCouponCountEntity;
import com.seldania.pi.feature.jifen.ui.model.PointTabNew;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Static wrappers for the coupon, invite and points mall endpoints. Each public call checks the
 * network first and sends the session token plus the shared headers. The body is parsed into the
 * RxRespEntity wrapper off the main thread, and the unwrapped result is delivered to the observer
 * on the main thread.
 */
public class CouponApi {
    /**
     * 获取邀请页数据
     */
    public static void getInviteCouponList(final NObserver<InviteCouponListEntity> observer) {
        // With no network, no request is sent. An OfflineEvent goes out on the event bus, then
        // the observer gets onError with a bare Exception, followed by onComplete. The observer
        // receives no onSubscribe call on this path, so its handlers must cope with both terminal
        // calls arriving this way. The same guard opens every public method below.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop. ResponseConverter needs it to parse the nested data field into the right
        // class.
        Type type = new TypeToken<RxRespEntity<InviteCouponListEntity>>() {}.getType();

        // subscribeOn(io) keeps the connection and the parsing off the main thread.
        // observeOn(mainThread) makes the map step and the observer callbacks run on the main
        // thread.
        RequestFactory.<RxRespEntity<InviteCouponListEntity>>post(ApiUrls.USER_INVITE_COUPON_PATTERN)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<InviteCouponListEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<InviteCouponListEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<InviteCouponListEntity>, InviteCouponListEntity>() {
                    @Override
                    public InviteCouponListEntity apply(RxRespEntity<InviteCouponListEntity> rxRespEntity) throws Exception {
                        // An unsuccessful response is thrown as an error with the server's message,
                        // and a successful one whose data is null makes RxJava 2 signal a
                        // NullPointerException. Either reaches the observer through onError, never
                        // as onNext. The same holds for every map below.
                        if (null != rxRespEntity && rxRespEntity.success()) {
                            return rxRespEntity.data;
                        }
                        throw new Exception(rxRespEntity == null ? null : rxRespEntity.msg);
                    }
                }).subscribe(observer);

    }

    /**
     * 获取邀请页分享页数据
     */
    public static void getCouponShareInfo(String couponId, final NObserver<ShareInfoEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<ShareInfoEntity>>() {}.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // coupon_id is left out of the body when the id is null or empty, rather than sent as an
        // empty value.
        if (!TextUtils.isEmpty(couponId)) {
            arrayMap.put("coupon_id", couponId);
        }

        RequestFactory.<RxRespEntity<ShareInfoEntity>>post(ApiUrls.H5_INVITED_COUPON_SHARE_INFO)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<ShareInfoEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<ShareInfoEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<ShareInfoEntity>, ShareInfoEntity>() {
                    @Override
                    public ShareInfoEntity apply(RxRespEntity<ShareInfoEntity> tRxRespEntity) throws Exception {
                        if (null != tRxRespEntity && tRxRespEntity.success()) {
                            return tRxRespEntity.data;
                        }
                        throw new Exception(tRxRespEntity == null ? null : tRxRespEntity.msg);
                    }
                }).subscribe(observer);
    }

    /**
     * 锁定
     */
    public static void lockCoupon(String itemId, final NObserver<Object> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Object>>() {}.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // The id is put as given, with no empty check.
        arrayMap.put("id", itemId);
        RequestFactory.<RxRespEntity<Object>>post("/user/coupon/lock")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<Object>>(type))
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Object>, Object>() {
                    @Override
                    public Object apply(RxRespEntity<Object> unreadCouponCountEntityRxRespEntity) throws Exception {
                        if (null != unreadCouponCountEntityRxRespEntity && unreadCouponCountEntityRxRespEntity.success()) {
                            // The response data is never read. A fixed non-null marker is emitted
                            // because RxJava 2 does not accept a null onNext value, so a caller
                            // can only tell success from an error, not read a result.
                            return "success";
                        }
                        throw new Exception(unreadCouponCountEntityRxRespEntity == null ? null : unreadCouponCountEntityRxRespEntity.msg);
                    }
                }).subscribe(observer);
    }

    /**
     * 解锁
     */
    public static void unlockCoupon(String itemId, final NObserver<Object> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Object>>() {}.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // The id is put as given, with no empty check, as in lockCoupon.
        arrayMap.put("id", itemId);
        RequestFactory.<RxRespEntity<Object>>post("/user/coupon/unlock")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<Object>>(type))
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Object>, Object>() {
                    @Override
                    public Object apply(RxRespEntity<Object> unreadCouponCountEntityRxRespEntity) throws Exception {
                        if (null != unreadCouponCountEntityRxRespEntity && unreadCouponCountEntityRxRespEntity.success()) {
                            // Same fixed marker as lockCoupon; the response data is ignored.
                            return "success";
                        }
                        throw new Exception(unreadCouponCountEntityRxRespEntity == null ? null : unreadCouponCountEntityRxRespEntity.msg);
                    }
                }).subscribe(observer);
    }

    /**
     * 未读消息数量和积分消息小红点数据
     */
    public static void getUnreadCouponCount(final NObserver<Integer> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<UnreadCouponCountEntity>>() {}.getType();
        // Same endpoint as getUnreadCouponCountEntity, but here the count is chained into a second
        // request for the points mall flag. One integer comes out.
        RequestFactory.<RxRespEntity<UnreadCouponCountEntity>>get("/user/coupon/unread")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<RxRespEntity<UnreadCouponCountEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<UnreadCouponCountEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<RxRespEntity<UnreadCouponCountEntity>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(RxRespEntity<UnreadCouponCountEntity> tRxRespEntity) throws Exception {
                        // A missing or unsuccessful response counts as zero unread, which leaves
                        // the result to the points mall flag.
                        if (null == tRxRespEntity) {
                            return getPointsNewestFlag(0);
                        }
                        if (tRxRespEntity.success()) {
                            // If success() holds but data is null, this throws a
                            // NullPointerException, which reaches the observer through onError.
                            int unreadNum = tRxRespEntity.data.getUnread_num();
                            return getPointsNewestFlag(unreadNum);
                        } else {
                            return getPointsNewestFlag(0);
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 获取优惠券列表
     */
    public static void getMyCouponList(int type, final NObserver<List<MyCouponEntity>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type typeToken = new TypeToken<RxRespEntity<List<MyCouponEntity>>>() {}.getType();
        ArrayMap<String, Integer> orderMap = new ArrayMap<>();
        // The map holds an Integer, not a String like the other request bodies in this class; type
        // is passed straight through as status.
        orderMap.put("status", type);

        RequestFactory.<RxRespEntity<List<MyCouponEntity>>>post("/user/coupon/list")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(orderMap))
                .converter(new ResponseConverter<RxRespEntity<List<MyCouponEntity>>>(typeToken))
                .adapt(new ObservableBody<RxRespEntity<List<MyCouponEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<MyCouponEntity>>, List<MyCouponEntity>>() {
                    @Override
                    public List<MyCouponEntity> apply(RxRespEntity<List<MyCouponEntity>> listRxRespEntity) throws Exception {
                        if (null != listRxRespEntity && listRxRespEntity.success()) {
                            return listRxRespEntity.data;
                        }
                        throw new Exception(listRxRespEntity == null ? null : listRxRespEntity.msg);
                    }
                })
                .subscribe(observer);


    }

    /**
     * 用户邀请好友数据明细
     */
    public static void getCouponList(int index, final NObserver<CouponList> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<CouponList>>() {}.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Both values go in as strings. The page size is fixed at 20 and cannot be set by the
        // caller.
        arrayMap.put("index", String.valueOf(index));
        arrayMap.put("page_size", String.valueOf(20));
        RequestFactory.<RxRespEntity<CouponList>>post(ApiUrls.USER_INVITED_RECORD)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<CouponList>>(type))
                .adapt(new ObservableBody<RxRespEntity<CouponList>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<CouponList>, CouponList>() {
                    @Override
                    public CouponList apply(RxRespEntity<CouponList> couponListRxRespEntity) throws Exception {
                        if (null != couponListRxRespEntity && couponListRxRespEntity.success()) {
                            return couponListRxRespEntity.data;
                        }
                        throw new Exception(couponListRxRespEntity == null ? null : couponListRxRespEntity.msg);
                    }
                }).subscribe(observer);


    }

    /**
     * 获取小红点数据
     */
    public static void getPointTabNew(final NObserver<PointTabNew> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<PointTabNew>>() {}.getType();

        // Posts an empty JSON body. This path carries a 1.1 segment, unlike the path used by
        // getPointsNewestFlag.
        RequestFactory.<RxRespEntity<PointTabNew>>post("/points_mall/1.1/newest/is_view")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<PointTabNew>>(type))
                .adapt(new ObservableBody<RxRespEntity<PointTabNew>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<PointTabNew>, PointTabNew>() {
                    @Override
                    public PointTabNew apply(RxRespEntity<PointTabNew> pointTabNewRxRespEntity) throws Exception {
                        if (null != pointTabNewRxRespEntity && pointTabNewRxRespEntity.success()) {
                            return pointTabNewRxRespEntity.data;
                        }
                        throw new Exception(pointTabNewRxRespEntity == null ? null : pointTabNewRxRespEntity.msg);
                    }
                }).subscribe(observer);

    }

    /**
     * Calls the same unread endpoint as getUnreadCouponCount but hands back the whole entity, with
     * no points mall fallback and no second request.
     */
    public static void getUnreadCouponCountEntity(final NObserver<UnreadCouponCountEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<UnreadCouponCountEntity>>() {}.getType();
        RequestFactory.<RxRespEntity<UnreadCouponCountEntity>>get("/user/coupon/unread")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<RxRespEntity<UnreadCouponCountEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<UnreadCouponCountEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<UnreadCouponCountEntity>, UnreadCouponCountEntity>() {
                    @Override
                    public UnreadCouponCountEntity apply(RxRespEntity<UnreadCouponCountEntity> tRxRespEntity) throws Exception {
                        if (null != tRxRespEntity && tRxRespEntity.success()) {
                            return tRxRespEntity.data;
                        }
                        throw new Exception(tRxRespEntity == null ? null : tRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * The user coupon id travels as a request header named userCouponId, not as a query parameter
     * or in the body. It is added before the shared headers.
     */
    public static void getCouponShareInfoByUserCouponId(String id, final NObserver<ShareInfoEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<ShareInfoEntity>>() {}.getType();
        RequestFactory.<RxRespEntity<ShareInfoEntity>>get(ApiUrls.H5_FRIEND_COUPON_SHARE_INFO)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers("userCouponId", id)
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<RxRespEntity<ShareInfoEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<ShareInfoEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<ShareInfoEntity>, ShareInfoEntity>() {
                    @Override
                    public ShareInfoEntity apply(RxRespEntity<ShareInfoEntity> tRxRespEntity) throws Exception {
                        if (null != tRxRespEntity && tRxRespEntity.success()) {
                            return tRxRespEntity.data;
                        }
                        throw new Exception(tRxRespEntity == null ? null : tRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Posts an empty JSON body and unwraps the newest invite record for the current session.
     */
    public static void getCouponRecords(final NObserver<CouponRecordInfo> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<CouponRecordInfo>>() {}.getType();
        RequestFactory.<RxRespEntity<CouponRecordInfo>>post(ApiUrls.USER_NEWEST_INVITED_RECORD)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<CouponRecordInfo>>(type))
                .adapt(new ObservableBody<RxRespEntity<CouponRecordInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<CouponRecordInfo>, CouponRecordInfo>() {
                    @Override
                    public CouponRecordInfo apply(RxRespEntity<CouponRecordInfo> pointTabNewRxRespEntity) throws Exception {
                        if (null != pointTabNewRxRespEntity && pointTabNewRxRespEntity.success()) {
                            return pointTabNewRxRespEntity.data;
                        }
                        throw new Exception(pointTabNewRxRespEntity == null ? null : pointTabNewRxRespEntity.msg);
                    }
                }).subscribe(observer);
    }

    /**
     * 未读数量不为0时直接返回未读数量，否则返回积分商城的新消息标记
     */
    private static ObservableSource<Integer> getPointsNewestFlag(final int unreadNum) {
        Type type = new TypeToken<RxRespEntity<Integer>>() {}.getType();
        // This request is always sent, even when unreadNum is non-zero and its answer will be
        // ignored. The unread count therefore waits on this call, and an error from it ends the
        // whole chain with onError.
        return RequestFactory.<RxRespEntity<Integer>>post("/points_mall/newest/is_view")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type))
                .adapt(new ObservableBody<RxRespEntity<Integer>>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> tRxRespEntity) throws Exception {
                        // Worked cases: unreadNum 3 gives 3, whatever the server says. unreadNum 0
                        // with a successful response whose data is 1 gives 1. unreadNum 0 with a
                        // null or failed response gives 0. A successful response with null data
                        // returns null here, which ends in onError.
                        if (0 != unreadNum) {
                            return unreadNum;
                        } else {
                            if (null != tRxRespEntity && tRxRespEntity.success()) {
                                return tRxRespEntity.data;
                            } else {
                                return 0;
                            }
                        }
                    }
                });
    }

    /**
     * 商品详情根据商品id获取优惠券信息
     */
    public static void getCouponListByGoods(String classify, String goodsId, int goodsPrice, final NObserver<List<MyCouponEntity>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type typeToken = new TypeToken<RxRespEntity<List<MyCouponEntity>>>() {}.getType();
        ArrayMap<String, String> orderMap = new ArrayMap<>();
        // classify is sent only when it is non-empty. goods_id is always put, even when null or
        // empty.
        if (!TextUtils.isEmpty(classify)) {
            orderMap.put("classify", classify);
        }
        orderMap.put("goods_id", goodsId);

        // goodsPrice is divided by 100.0 and rounded half down to two decimal places before it
        // goes into the body as a string. For example, 1999 is sent as 19.99 and 5 as 0.05.
        orderMap.put("goods_price", String.valueOf(
                ArithUtil.roundHalfDown(
                        ArithUtil.div(goodsPrice, 100.0),
                        2)));

        RequestFactory.<RxRespEntity<List<MyCouponEntity>>>post("/user/coupon/list/by/goods")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(orderMap))
                .converter(new ResponseConverter<RxRespEntity<List<MyCouponEntity>>>(typeToken))
                .adapt(new ObservableBody<RxRespEntity<List<MyCouponEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<MyCouponEntity>>, List<MyCouponEntity>>() {
                    @Override
                    public List<MyCouponEntity> apply(RxRespEntity<List<MyCouponEntity>> tRxRespEntity) throws Exception {
                        if (null != tRxRespEntity && tRxRespEntity.success()) {
                            return tRxRespEntity.data;
                        }
                        throw new Exception(tRxRespEntity == null ? null : tRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }


    /**
     * 兑换优惠券
     */
    public static void exchangeCoupon(String exchangeCode, final NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type typeT = new TypeToken<RxRespEntity<String>>() {}.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // The exchange code is put exactly as given, with no trimming or empty check before it is
        // sent.
        arrayMap.put("exchange_code", exchangeCode);

        RequestFactory.<RxRespEntity<String>>post("/user/coupon/exchange")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<String>>(typeT))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> rxResp) throws Exception {
                        // The string data from a successful response is passed on. A failed
                        // response, or a success without data, becomes an error for the observer.
                        if (null != rxResp && rxResp.success()) {
                            return rxResp.data;
                        }
                        throw new Exception(rxResp == null ? null : rxResp.msg);
                    }
                })
                .subscribe(observer);

    }

    /**
     * 领取优惠券
     */
    public static void getNewCoupon(final NObserver<CouponNewEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<CouponNewEntity>>() {}.getType();
        // A GET that carries only the shared query parameters from createParams; nothing
        // identifies a coupon in the request itself.
        RequestFactory.<RxRespEntity<CouponNewEntity>>get("/user/coupon/get/new")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<RxRespEntity<CouponNewEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<CouponNewEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<CouponNewEntity>, CouponNewEntity>() {
                    @Override
                    public CouponNewEntity apply(RxRespEntity<CouponNewEntity> rxResp) throws Exception {
                        if (null != rxResp && rxResp.success()) {
                            // A successful response without data returns null, which reaches the
                            // observer as an error, as with the other unwrapping steps.
                            return rxResp.data;
                        }
                        throw new Exception(rxResp == null ? null : rxResp.msg);
                    }
                })
                .subscribe(observer);

    }
}
