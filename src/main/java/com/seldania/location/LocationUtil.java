/*
 * Keeps one shared Baidu location client and the most recent fix as a process-wide singleton.
 * startLocation lazily initialises the SDK and builds the client, and the inner listener stores
 * each fix in mLocation and reports it to the registered callback. After the first fix, the
 * listener tears the client down, so each startLocation call yields one reading. Until a fix
 * arrives, getLocation hands out a (-1, -1) sentinel that callers such as the distance helper
 * check for.
 */
package com.seldania.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LocationUtil {
    MyLocationListener listener = new MyLocationListener();
    LocationClient mLocationClient;
    private XYLocation mLocation;
    XYLocationCallback mCallback;

    /**
     * Volatile with the double-checked lock in getInstance, so a thread never sees a half-built
     * instance.
     */
    private static volatile LocationUtil instance = null;

    public static LocationUtil getInstance() {
        if (instance == null) {
            synchronized (LocationUtil.class) {// 同步代码块
                if (instance == null) {// 检测第二次
                    instance = new LocationUtil();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        SDKInitializer.initialize(context);
    }

    public void setLocationListener(XYLocationCallback callback) {
        mCallback = callback;
    }
    
    public void removeCallback() {
        this.mCallback = null;
    }

    public void create(Context context) {
        mLocationClient = new LocationClient(context); //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        // Asks for a fix every 5000 ms, in Baidu bd09ll latitude and longitude, with address and
        // GPS enabled.
        option.setScanSpan(5000);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(listener); //注册监听函数
    }

    public void startLocation(Context context) {
        // A null client means either first use or a destroyLocation call, so the SDK and client
        // are rebuilt before starting.
        if (mLocationClient == null) {
            init(context);
            create(context);
        }
        mLocationClient.start();
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Unregisters the listener before stopping and nulls the client, so the next startLocation
     * creates a fresh one.
     */
    public void destroyLocation() {
        if (mLocationClient != null) {
            mLocationClient.disableLocInForeground(true);
            mLocationClient.unRegisterLocationListener(listener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    public XYLocation getLocation(){
        // Caches the sentinel object so repeated calls before any fix return the same instance.
        if(mLocation==null){
            mLocation = new XYLocation();
            mLocation.setLatitude(-1);
            mLocation.setLongitude(-1);
        }
        return mLocation;
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        @Instrumented
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this, location);
            if (location == null) {
                return;
            }
            mLocation = new XYLocation();
            // Both coordinates equal to Double.MIN_VALUE are stored as the (-1, -1) sentinel
            // rather than as a location.
            if(location.getLatitude()==Double.MIN_VALUE&&location.getLongitude()==Double.MIN_VALUE){
                mLocation.setLatitude(-1);
                mLocation.setLongitude(-1);
            }else {
                mLocation.setLatitude(location.getLatitude());
                mLocation.setLongitude(location.getLongitude());
            }

            if(mCallback!=null){
                mCallback.onSuccess(mLocation);
            }
            // Stops and discards the client after one fix; callers must call startLocation again
            // for another update.
            destroyLocation();
        }
    }
}
