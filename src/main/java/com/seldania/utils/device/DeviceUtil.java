/*
 * Answers static questions about the device and the running app, grouped into nested holder
 * classes: the active network and its generation, the Wi-Fi address and MAC, device identifiers,
 * vendor-skin detection with permission-screen launchers, app and process details, and storage
 * volumes. Each method is static and gets what it needs as arguments, usually a Context. Many
 * methods swallow exceptions and return null, zero, false or a fixed placeholder instead. The only
 * static mutable state is the MAC cache in Wifi. Storage discovery runs through
 * FileSystem.getValidVolumes, which tries three volume sources in turn, removes duplicates by root
 * path and total size, and probes each volume for a writable directory.
 */
package com.seldania.utils.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.seldania.utils.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Scanner;

/**
 * Holds no state apart from the MAC cache in Wifi; its nested classes are used through their
 * static methods and never instantiated here.
 */
public class DeviceUtil {
    /**
     * Most network queries go through getCurrentActiveNetwork, so they all describe the same
     * active connection and treat the absence of one as UNKNOWN or null.
     */
    public final static class Network {

        /**
         * Returns the connectivity service's active network, or null when the service is missing,
         * nothing is active, or the lookup throws.
         */
        public static NetworkInfo getCurrentActiveNetwork(Context context){
            try{
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if(cm != null){
                    NetworkInfo activeInfo = cm.getActiveNetworkInfo();
                    if(activeInfo != null){
                        return activeInfo;
                    }
                }
            }catch(Exception e){
            }
            return null;
        }

        /**
         * Maps the active connection to a Type that includes the mobile generation: Wi-Fi becomes
         * WIFI, mobile subtypes are sorted into 2G, 3G or 4G, and any other connection type, or no
         * connection, gives UNKNOWN.
         */
        public static Type getDetailType(Context context){
            Type type = Type.UNKNOWN;
            NetworkInfo info = getCurrentActiveNetwork(context);
            if(info != null){
                switch(info.getType()){
                    case ConnectivityManager.TYPE_WIFI:{
                        type = Type.WIFI;
                        break;
                    }
                    case ConnectivityManager.TYPE_MOBILE:{
                        // The numeric subtype decides the generation; the subtype name is read
                        // only in the default branch, for radio types not listed as constants
                        // here.
                        int subtype = info.getSubtype();
                        String name = info.getSubtypeName();
                        switch(subtype){
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_IDEN:{
                                type = Type.MOBILE2G;
                                break;
                            }
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                type = Type.MOBILE2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:{
                                type = Type.MOBILE3G;
                                break;
                            }
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                type = Type.MOBILE3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                type = Type.MOBILE3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                type = Type.MOBILE3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:{
                                type = Type.MOBILE3G;
                                break;
                            }
                            case TelephonyManager.NETWORK_TYPE_LTE:{
                                type = Type.MOBILE4G;
                                break;
                            }
                            // Unlisted subtypes fall back to the name, compared
                            // case-insensitively: a subtype not in the list that reports the name
                            // WCDMA yields MOBILE3G, and any other name yields the generation-less
                            // MOBILE.
                            default: {
                                if (name.equalsIgnoreCase("TD-SCDMA") || name.equalsIgnoreCase("WCDMA") || name.equalsIgnoreCase("CDMA2000")) {
                                    type = Type.MOBILE3G;
                                } else {
                                    type = Type.MOBILE;
                                }
                                break;
                            }
                        }
                        break;
                    }
                    default:{
                        type = Type.UNKNOWN;
                        break;
                    }
                }
            }
            return type;
        }

        /**
         * Compares the SIM operator code string with fixed code strings, and several codes can map
         * to the same constant; an unmatched or null code gives UNKNOWN.
         */
        public static Operator getOperation(Context context){
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String sim = tm.getSimOperator();
            if(sim != null){
                if(sim.equals("46000") || sim.equals("46002") || sim.equals("46007")){
                    return Operator.CHINA_MOBILE;
                }else if(sim.equals("46001")){
                    return Operator.CHINA_UNICOM;
                }else if(sim.equals("46003")){
                    return Operator.CHINA_TELECOM;
                }
            }
            return Operator.UNKNOWN;
        }

        /**
         * Coarse counterpart of getDetailType: any mobile connection is reported as MOBILE
         * whatever its subtype.
         */
        public static Type getType(Context context){
            Type type = Type.UNKNOWN;
            NetworkInfo info = getCurrentActiveNetwork(context);
            if(info != null){
                switch(info.getType()){
                    case ConnectivityManager.TYPE_WIFI:{
                        type = Type.WIFI;
                        break;
                    }
                    case ConnectivityManager.TYPE_MOBILE:{
                        type = Type.MOBILE;
                        break;
                    }
                    default:{
                        type = Type.UNKNOWN;
                        break;
                    }
                }
            }
            return type;
        }

        /**
         * Returns the platform's type name for the active network, or null when none is active.
         */
        public static String getTypeName(Context context){
            String name = null;
            NetworkInfo info = getCurrentActiveNetwork(context);
            if(info != null){
                name = info.getTypeName();
            }
            return name;
        }

        /**
         * Reduces getDetailType to a short label; everything other than 3G, 4G and Wi-Fi,
         * including UNKNOWN and the generation-less MOBILE, is reported as 2g.
         */
        public static String getTypeStr(Context context){
            Type type = getDetailType(context);
            if (type == Type.MOBILE3G) {
                return "3g";
            } else if(type == Type.MOBILE4G){
                return "4g";
            } else if(type == Type.WIFI){
                return "wifi";
            } else {
                return "2g";
            }
        }

        /**
         * Returns false for a null context or when there is no active network; otherwise it
         * returns NetworkInfo.isAvailable, which the platform keeps separate from isConnected.
         */
        public static boolean isAvailableNetwork ( Context context ) {

            boolean available = false ;

            if ( context != null ) {

                ConnectivityManager connectivityManager = ( ConnectivityManager ) context.getSystemService( Context.CONNECTIVITY_SERVICE ) ;

                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo() ;

                if ( networkInfo != null ) {

                    available = networkInfo.isAvailable() ;

                }

            }

            return available ;

        }

        /**
         * Ids are exposed through getId; MOBILE and MOBILE2G both carry 2, so the id alone does
         * not tell them apart.
         */
        public enum Type{
            UNKNOWN(0),
            WIFI(1),
            MOBILE(2),
            MOBILE2G(2),
            MOBILE3G(3),
            MOBILE4G(4);

            private final int id;

            private Type(int id){
                this.id = id;
            }

            public int getId(){return id;}
        }

        /**
         * Operator constants, each with a fixed numeric id; UNKNOWN is 0.
         */
        public enum Operator{
            UNKNOWN(0),
            CHINA_TELECOM(1),
            CHINA_MOBILE(2),
            CHINA_UNICOM(3);

            private final int id;

            private Operator(int id){
                this.id = id;
            }

            public int getId(){return id;}
        }
    }

    /**
     * Wi-Fi queries; the MAC lookup keeps its result in a static field that lasts for the life of
     * the process.
     */
    public final static class Wifi{
        /**
         * Written by getMacAddress1 as lowercase hex without separators. Once non-empty, it
         * short-circuits every later lookup. Because it is public, it can also be set from
         * outside.
         */
        public static String mMacAddress;

        public static String getIPAddress(Context context){
            WifiInfo wifiInfo = getWifiInfo(context);
            if(wifiInfo != null){
                int ipinfo = wifiInfo.getIpAddress();
                // Each shift moves the next octet into the low byte; the & 0xFF mask drops the
                // sign bits that >> carries in when the top octet is 128 or more.
                String ipString = Integer.toString(ipinfo & 0xFF) + "." +
                        Integer.toString((ipinfo >> 8) & 0xFF) + "." +
                        Integer.toString((ipinfo >> 16) & 0xFF) + "." +
                        Integer.toString((ipinfo >> 24) & 0xFF);
                return ipString;
            }
            return null;
        }

        /**
         * Wraps getMacAddress1 so that an escaping exception becomes a twelve-zero placeholder; a
         * null result from getMacAddress1 still passes through unchanged.
         */
        public static String getMacAddress(Context context) {
            try {
                return getMacAddress1(context);
            } catch (Exception e) {
                return "000000000000";
            }
        }


        /**
         * Scans every network interface and hex-encodes each hardware address. It keeps the
         * address whose interface name equals the name SystemPropertiesProxy.get returns for the
         * key wifi.interface, and uses wlan0 when that value is empty.
         */
        public static String getMacAddress1(Context context) {
            try {
                // A cached non-empty value is returned at once, so the interface scan normally
                // runs until a match has been found once.
                if (!TextUtils.isEmpty(mMacAddress)) {
                    return mMacAddress;
                }
                String interfaceName = SystemPropertiesProxy.get(context, "wifi.interface");
                if (TextUtils.isEmpty(interfaceName)) {
                    interfaceName = "wlan0";
                }
                Enumeration<NetworkInterface> interfaces = NetworkInterface
                        .getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface current = interfaces.nextElement();
                    byte[] macBytes = current.getHardwareAddress();
                    if (macBytes == null || macBytes.length == 0) {
                        continue;
                    }
                    // Each byte becomes two uppercase hex digits with no separator; for Byte
                    // arguments %X adds 256 to negative values, so (byte)0xAB prints AB rather
                    // than a signed number.
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X", b));
                    }
                    String mac = res1.toString();
                    Log.d("mac", "interfaceName=" + current.getName() + ", mac=" + mac);
                    // Only a name match is stored. If several interfaces share that name, the last
                    // one wins. If none matches, the method returns whatever was cached, which is
                    // null on a first call.
                    if (TextUtils.equals(interfaceName, current.getName())) {
                        Log.d("mac", " interfaceName =" + current.getName() + ", mac=" + mac);
                        mMacAddress = mac.toLowerCase();
                    }
                }
                return mMacAddress;
            } catch (Exception e) {
                return "000000000000";
            }
        }

        /**
         * Returns the Wi-Fi service's current connection info; any failure, including a missing
         * service that turns the method call into an exception, gives null.
         */
        public static WifiInfo getWifiInfo(Context context){
            try{
                WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wm.getConnectionInfo();
                if(wifiInfo != null){
                    return wifiInfo;
                }
                return null;
            }catch(Exception e){}
            return null;
        }
    }

    /**
     * Device identifier lookups; each one is independent and reads the platform afresh on every
     * call.
     */
    public final static class Dev{

        /**
         * Concatenating onto an empty string means that a null setting comes back as the
         * four-letter text null rather than as a null reference.
         */
        public static String getAndroidID(Context context){
            String id = "";
            id += Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id;
        }

        /**
         * Starts from an empty string, so a missing telephony service or an exception from
         * getDeviceId gives an empty result; a null from getDeviceId itself is returned as null.
         */
        public static String getDeviceID(Context context){
            String id = "";
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if(tm != null){
                try{
                    id = tm.getDeviceId();
                }catch(Exception e){}
            }
            return id;
        }

        /**
         * Reads ro.serialno through the hidden SystemProperties.get(key, default), found by
         * reflection. The first argument to invoke is ignored because the method is static.
         * Returns the text unknown when the property is absent, and null when reflection fails.
         */
        public static String getSerialNum(){
            String serialnum = null;
            try{
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class ,String.class );
                serialnum = (String)get.invoke(c, "ro.serialno", "unknown" );
            }catch(Exception ex){
                return null;
            }
            return serialnum;
        }
    }

    /**
     * Build and package metadata, vendor-skin detection through system properties, and launchers
     * for permission or app-details screens.
     */
    public final static class OS {

        /**
         * Property keys probed by the skin detectors. A non-empty value for one of a detector's
         * keys counts as a match, except the display id key, which must also contain the keyword
         * constant.
         */
        private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
        private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
        private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";
        private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
        private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
        private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
        private static final String KEY_FLYME_ICON_FALG = "persist.sys.use.flyme.icon";
        private static final String KEY_FLYME_SETUP_FALG = "ro.meizu.setupwizard.flyme";
        private static final String KEY_FLYME_PUBLISH_FALG = "ro.flyme.published";
        private static final String KEY_FLYME_ID_FALG_KEY = "ro.build.display.id";
        private static final String KEY_FLYME_ID_FALG_VALUE_KEYWORD = "Flyme";
        private static final String KEY_SMARTIAN_FALG = "ro.smartisan.version";

        /**
         * Reads a string from the manifest meta-data of this app's own package under the given
         * key; the package lookup uses GET_META_DATA so the bundle is filled in.
         */
        public static String getChannelID(Context context,String key) {
            ApplicationInfo appInfo = null;
            try {
                appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return appInfo.metaData.getString(key);
        }

        /**
         * Returns the app's manifest targetSdkVersion, not the device's API level; returns 0 if
         * the package lookup fails.
         */
        public static int getSDKVersion(Context context) {
            int versionCode = 0;
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return versionCode;
        }

        /**
         * Returns the manifest versionCode of the running app, or 0 if the package lookup throws.
         */
        public static int getAPPVersionCode(Context context) {
            int versionCode = 0;
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return versionCode;
        }

        /**
         * Returns the manifest versionName; null or empty maps to an empty string, and a failed
         * lookup also leaves the initial empty string.
         */
        public static String getAPPVersionName(Context context) {
            String versionName = "";
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (TextUtils.isEmpty(versionName)) {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return versionName;
        }

        /**
         * Unlike Dev.getAndroidID, a null setting is passed through as null.
         */
        public static String getAndroidID(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        public static String getBrand() {
            return android.os.Build.BRAND;
        }

        public static String getVersion() {
            return android.os.Build.VERSION.RELEASE;
        }

        public static String getModel() {
            return Build.MODEL;
        }

        /**
         * Opens the system app-details settings page for this package; FLAG_ACTIVITY_NEW_TASK lets
         * a non-activity Context start it.
         */
        public static void gotoSettingIntent(Context mContext) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
            intent.setData(uri);
            mContext.startActivity(intent);
        }

        /**
         * Three property reads joined by ||, so evaluation stops at the first non-empty value; an
         * exception from any read is logged and gives false.
         */
        public static boolean isEMUI(Context mContext) {
            try {
                SystemProperty property = new SystemProperty(mContext);
                return !TextUtils.isEmpty(property.getOrThrow(
                        KEY_EMUI_VERSION_CODE))
                        || !TextUtils.isEmpty(property
                        .getOrThrow(KEY_EMUI_API_LEVEL))
                        || !TextUtils.isEmpty(property
                        .getOrThrow(KEY_EMUI_CONFIG_HW_SYS_VERSION));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Same pattern as isEMUI, with its own three property keys.
         */
        public static boolean isMIUI(Context mContext) {
            try {
                SystemProperty property = new SystemProperty(mContext);
                return !TextUtils.isEmpty(property.getOrThrow(
                        KEY_MIUI_VERSION_CODE))
                        || !TextUtils.isEmpty(property
                        .getOrThrow(KEY_MIUI_VERSION_NAME))
                        || !TextUtils.isEmpty(property
                        .getOrThrow(KEY_MIUI_INTERNAL_STORAGE));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * A non-empty value for any of three flag properties is enough. Otherwise the build
         * display id must be present and contain the keyword constant, matched case-sensitively by
         * contains. Any exception gives false.
         */
        public static boolean isFlyme(Context mContext) {
            try {
                final SystemProperty property = new SystemProperty(mContext);
                if (!TextUtils.isEmpty(property
                        .getOrThrow(KEY_FLYME_ICON_FALG))
                        || !TextUtils.isEmpty(property
                        .getOrThrow(KEY_FLYME_SETUP_FALG))
                        || !TextUtils.isEmpty(property
                        .getOrThrow(KEY_FLYME_PUBLISH_FALG))) {
                    return true;
                } else {
                    if (TextUtils.isEmpty(property
                            .getOrThrow(KEY_FLYME_ID_FALG_KEY))) {
                        return false;
                    } else {
                        // This read uses get rather than getOrThrow; the emptiness test just
                        // before it guarantees that a value was found by the other accessor.
                        if (property.get(KEY_FLYME_ID_FALG_KEY).contains(
                                KEY_FLYME_ID_FALG_VALUE_KEYWORD)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Treats the camera as usable if the chosen camera opens, and releases it at once so the
         * check does not hold it. Any Throwable, including the RuntimeException that Camera.open
         * throws when it cannot connect, leaves false.
         */
        public static boolean isCameraCanUse() {
            boolean canUse = false;
            Camera mCamera;
            try {
                Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
                int backFacingCameraId = 0;
                // The last back-facing index wins. With cameras 0 front and 1 back, the id is 1.
                // With no back-facing camera, the id stays 0, so the first camera of any facing is
                // tried.
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, mCameraInfo);
                    if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        backFacingCameraId = i;
                    }
                }
                mCamera = Camera.open(backFacingCameraId);

                if (mCamera != null) {
                    canUse = true;
                    mCamera.release();
                }
            } catch (Throwable ignored) {

            }
            return canUse;
        }

        /**
         * Starts a vendor permission editor by explicit component and passes this package name as
         * an extra; an absent activity makes startActivity throw, which gotoPermissionSetting
         * catches.
         */
        public static void gotoMiuiPermission(Context mContext) throws Exception {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.setComponent(componentName);
            intent.putExtra("extra_pkgname", mContext.getPackageName());
            mContext.startActivity(intent);
        }

        /**
         * Reaches a vendor security screen through an action string with the default category;
         * failures propagate to the caller.
         */
        public static void gotoMeizuPermission(Context mContext) throws Exception {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", mContext.getPackageName());
            mContext.startActivity(intent);
        }

        /**
         * Opens a vendor permission manager by explicit component; unlike the other launchers, it
         * passes no package name.
         */
        public static void gotoHuaweiPermission(Context mContext) throws Exception {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            mContext.startActivity(intent);
        }

        /**
         * The vendor checks run in a fixed order, and the first that reports true selects the
         * matching screen. A device matching none, or any exception while launching, falls back to
         * the standard app-details page.
         */
        public static void gotoPermissionSetting(Context mContext) {
            try {
                if (isMIUI(mContext)) {
                    gotoMiuiPermission(mContext);
                } else if (isEMUI(mContext)) {
                    gotoHuaweiPermission(mContext);
                } else if (isFlyme(mContext)) {
                    gotoMeizuPermission(mContext);
                } else {
                    gotoSettingIntent(mContext);
                }
            } catch (Exception e) {
                gotoSettingIntent(mContext);
            }
        }


        /**
         * Runs the getprop shell command for the key and treats a non-empty first line of output
         * as a match. An IOException leaves false. The child process is destroyed in finally
         * whenever it was started.
         */
        public static boolean isSmartisan() {
            boolean isSmartisanX = false;
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("getprop " + KEY_SMARTIAN_FALG);
                BufferedReader buf = new BufferedReader(
                        new InputStreamReader(process.getInputStream()), 1024);
                String line = buf.readLine();
                buf.close();
                isSmartisanX = !TextUtils.isEmpty(line);
            } catch (IOException e) {
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
            return isSmartisanX;
        }
    }

    /**
     * Queries about this app and other packages, answered through the package and activity
     * managers and the proc filesystem.
     */
    public final static class App{
        /**
         * Resolves the label resource id from the manifest; a label given as a literal string has
         * labelRes 0, which makes getString throw and the method return null.
         */
        public static String getAppName(Context context){
            String appName = null;
            try{
                int resId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
                appName = context.getResources().getString(resId);
            }catch(Exception ex){
                ex.printStackTrace();
                return null;
            }
            return appName;
        }

        /**
         * Reads /proc/<pid>/cmdline, whose arguments are NUL-separated with no newline, so
         * readLine returns the whole content. trim strips the leading and trailing NULs because it
         * removes every char up to U+0020; NULs between arguments stay. An empty file gives null.
         */
        public static String getProcessName(int pid) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/" + pid
                        + "/cmdline"));
                String processName = reader.readLine();
                if (!TextUtils.isEmpty(processName)) {
                    processName = processName.trim();
                }
                return processName;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Returns the class name of the top activity of the most recent task from
         * getRunningTasks(1), or null when the list is null or empty.
         */
        public static String getTopActivityName(Context context) {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                return runningTaskInfos.get(0).topActivity.getClassName();
            } else {
                return null;
            }
        }

        /**
         * Null or empty names return false without a lookup. The GET_UNINSTALLED_PACKAGES flag
         * widens the lookup to packages uninstalled with their data kept. A NameNotFoundException
         * means false.
         */
        public static boolean isAppInstalled(Context context, String packageName) {
            if (packageName == null || "".equals(packageName))
                return false;
            try {
                ApplicationInfo info = context.getPackageManager().
                        getApplicationInfo(packageName,
                                PackageManager.GET_UNINSTALLED_PACKAGES);
                if (info != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return false;
        }

        /**
         * Counts as foreground when the top activity's class name starts with this package name:
         * package com.example.app with top activity com.example.app.MainActivity gives true, and a
         * null top activity gives false.
         */
        public static boolean isRunningForeground(Context context) {
            String packageName = context.getPackageName();
            String topActivityClassName = getTopActivityName(context);
            if (packageName != null && topActivityClassName != null
                    && topActivityClassName.startsWith(packageName)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Storage queries; every size is in bytes, computed from StatFs block counts times block size.
     */
    public final static class FileSystem{

        public static final int DIR_NEED_BLOCK_SIZE = 32;


        /**
         * Describes primary external storage under the non-removable label. Block counts are cast
         * to long before multiplying because an int product would overflow: 8,000,000 blocks of
         * 4,096 bytes is 32,768,000,000, far past the int limit of about 2.1 billion. Any failure
         * gives null.
         */
        public static Volume getExternalStorage(){
            Volume volume = null;
            try{
                File dir = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(dir.getPath());
                long totalSize = (long)stat.getBlockCount() * (long)stat.getBlockSize();
                long availableSize = (long)stat.getAvailableBlocks() * (long)stat.getBlockSize();
                volume = new Volume("手机存储",	dir.getPath(),new State(totalSize,availableSize));
            }catch(Exception e){
                return null;
            }
            return volume;
        }

        /**
         * Returns the absolute path of primary external storage, or null if the lookup throws.
         */
        public static String getExternalStorageDir(){
            String dir = null;
            try{
                File f = Environment.getExternalStorageDirectory();
                dir = f.getAbsolutePath();
            }catch(Exception ex){
                return null;
            }
            return dir;
        }

        /**
         * Returns available bytes, or 0 for an empty path or a StatFs failure; the counts are
         * widened into long locals before the product, so it is computed in long.
         */
        public static long getAvailableSize(String path){
            if(TextUtils.isEmpty(path))
                return 0;
            long size = 0;
            try{
                StatFs stat = new StatFs(path);
                long blockCount = stat.getAvailableBlocks();
                long blockSize = stat.getBlockSize();
                size = blockCount * blockSize;
            }catch(Exception ex){
                return 0;
            }
            return size;
        }

        /**
         * Same as getAvailableSize but with the total block count, giving the volume's capacity.
         */
        public static long getTotalSize(String path){
            if(TextUtils.isEmpty(path))
                return 0;

            long size = 0;
            try{
                StatFs stat = new StatFs(path);
                long blockCount = stat.getBlockCount();
                long blockSize = stat.getBlockSize();
                size = blockCount * blockSize;
            }catch(Exception ex){
                return 0;
            }
            return size;
        }

        /**
         * Returns the block size alone, or 0 for an empty path or failure.
         */
        public static long getBlockSize(String path){
            if(TextUtils.isEmpty(path))
                return 0;

            long size = 0;
            try{
                StatFs stat = new StatFs(path);
                size = stat.getBlockSize();
            }catch(Exception ex){
                return 0;
            }
            return size;
        }

        /**
         * Builds a State of total and available bytes; multiplying by the long size makes each
         * product long. Returns null for an empty path or when StatFs rejects it.
         */
        public static State getState(String path){
            if(TextUtils.isEmpty(path))
                return null;
            try{
                StatFs stat = new StatFs(path);
                long size = stat.getBlockSize();
                long totalSize = stat.getBlockCount() * size;
                long availableSize = stat.getAvailableBlocks() * size;
                return new State(totalSize,availableSize);
            }catch(Exception ex){
                return null;
            }
        }


        /**
         * Returns the internal cache directory, creating it if missing; returns null when creation
         * fails or the lookup throws.
         */
        public static String getDefaultAppCacheDir(Context context){
            String cacheDir = null;
            try{
                File f  = context.getCacheDir();
                if(!f.exists()){
                    boolean res = f.mkdirs();
                    if(!res)
                        return null;
                }
                cacheDir = f.getAbsolutePath();
            }catch(Exception ex){
                return null;
            }
            return cacheDir;
        }


        /**
         * Builds a nested folder under the platform data directory from fixed folder names and the
         * package name, and creates it if missing; returns null when mkdirs fails or anything
         * throws.
         */
        public static String getDefaultAppDataDir(Context context){
            String dataDir = null;
            try{
                File sdcard = Environment.getDataDirectory();
                File folder = new File(sdcard, "com.bingbang.android.app.data");
                folder = new File(folder, context.getPackageName() + "/com.yilan.tech.app.data");
                if(!folder.exists()){
                    boolean res = folder.mkdirs();
                    if(!res)
                        return null;
                }
                dataDir =  folder.getAbsolutePath();
            }catch(Exception ex){
                return null;
            }
            return dataDir;
        }


        /**
         * Returns the internal files directory, creating it if missing; returns null on failure.
         */
        public static String getDefaultAppFilesDir(Context context){
            String filesDir = null;
            try{
                File f  = context.getFilesDir();
                if(!f.exists()){
                    boolean res = f.mkdirs();
                    if(!res)
                        return null;
                }
                filesDir =  f.getAbsolutePath();
            }catch(Exception ex){
                return null;
            }
            return filesDir;
        }


        /**
         * Like getDefaultAppDataDir, but the nested path ends in a media folder under the package
         * name.
         */
        public static String getDefaultAppMediaDir(Context context){
            String mediaDir = null;
            try{
                File sdcard = Environment.getDataDirectory();
                File folder = new File(sdcard, "com.bingbang.android.app.data");
                folder = new File(folder, context.getPackageName() + "/media");
                if(!folder.exists()){
                    boolean res = folder.mkdirs();
                    if(!res)
                        return null;
                }
                mediaDir =  folder.getAbsolutePath();
            }catch(Exception ex){
                return null;
            }
            return mediaDir;
        }

        /**
         * Looks up a static Environment method by name through reflection to get the app's
         * external cache directory. If the method does not exist, throws, or the directory cannot
         * be created, falls back to getDefaultAppCacheDir.
         */
        public static String getAppCacheDir(Context context){
            try{
                Class<?> c = Class.forName("android.os.Environment");
                Method m = c.getMethod("getExternalStorageAppCacheDirectory", String.class);
                // invoke ignores its receiver for static methods, so passing Environment.class
                // here has no effect on the call.
                File f = (File)m.invoke(Environment.class, context.getPackageName());
                if(!f.exists()){
                    boolean res = f.mkdirs();
                    if(res)
                        return f.getAbsolutePath();
                }else{
                    return f.getAbsolutePath();
                }
            }catch(Exception ex){}
            return getDefaultAppCacheDir(context);
        }

        /**
         * Same reflective lookup and fallback as getAppCacheDir, for the external data directory,
         * falling back to getDefaultAppDataDir.
         */
        public static String getAppDataDir(Context context){
            try{
                Class<?> c = Class.forName("android.os.Environment");
                Method m = c.getMethod("getExternalStorageAppDataDirectory", String.class);
                File f = (File)m.invoke(Environment.class, context.getPackageName());
                if(!f.exists()){
                    boolean res = f.mkdirs();
                    if(res)
                        return f.getAbsolutePath();
                }else{
                    return f.getAbsolutePath();
                }
            }catch(Exception ex){}
            return getDefaultAppDataDir(context);
        }

        /**
         * Same reflective lookup and fallback as getAppCacheDir, for the external files directory.
         */
        public static String getAppFilesDir(Context context){
            try{
                Class<?> c = Class.forName("android.os.Environment");
                Method m = c.getMethod("getExternalStorageAppFilesDirectory", String.class);
                File f = (File)m.invoke(Environment.class, context.getPackageName());
                if(!f.exists()){
                    boolean res = f.mkdirs();
                    if(res)
                        return f.getAbsolutePath();
                }else{
                    return f.getAbsolutePath();
                }
            }catch(Exception ex){}
            return getDefaultAppFilesDir(context);
        }

        /**
         * Same reflective lookup and fallback as getAppCacheDir, for the external media directory.
         */
        public static String getAppMediaDir(Context context){
            try{
                Class<?> c = Class.forName("android.os.Environment");
                Method m = c.getMethod("getExternalStorageAppMediaDirectory", String.class);
                File f = (File)m.invoke(Environment.class, context.getPackageName());
                if(!f.exists()){
                    boolean res = f.mkdirs();
                    if(res)
                        return f.getAbsolutePath();
                }else{
                    return f.getAbsolutePath();
                }
            }catch(Exception ex){}
            return getDefaultAppMediaDir(context);
        }

        /**
         * Builds the volume list by trying sources in order of preference, stopping at the first
         * that yields any volume. Returns null rather than an empty array when every source fails.
         */
        @SuppressLint("NewApi")
        public static Volume[] getValidVolumes(Context context){
            // Diagnostic logging only: the results are not used, and any failure here, such as a
            // null external files dir, is swallowed so that volume discovery still runs.
            try {
                File rootFile = Environment.getExternalStorageDirectory();
                File sdcardFile = context.getExternalFilesDir(null);
                File localFile = context.getFilesDir();
                Log.i("sdcard", "getExternalStorageDirectory: " + rootFile.getAbsolutePath());
                Log.i("sdcard", "getExternalFilesDir: " + sdcardFile.getAbsolutePath());
                Log.i("sdcard", "getFilesDir: " + localFile.getAbsolutePath());

                File[] fPaths = ContextCompat.getExternalFilesDirs(context, null);
                for (int i = 0; i < fPaths.length; i++) {
                    Log.i("sdcard", "getExternalFilesDirs: " + fPaths[i].getAbsolutePath());
                }
            } catch (Throwable e) {
            }

            List<Volume> list = null;
            // First the reflective storage-service listing, then the mount-table file, then
            // primary external storage alone.
            list = getVolumes1(context);
            if(list == null || list.size() == 0)
                list = getVolumes2(context);
            if(list == null || list.size() == 0){
                Volume v = getExternalStorage();
                if(v != null){
                    if(list == null){
                        list = new ArrayList<Volume>();
                    }
                    list.add(v);
                }
            }
            if(list == null || list.isEmpty())
                return null;
            Volume[] volumes = new Volume[list.size()];
            volumes = list.toArray(volumes);
            return volumes;
        }

        /**
         * Duplicate test that delegates to Volume.equals with the package name; an exception
         * during the scan counts as not present.
         */
        private static boolean existVolumeInList(Volume volume,List<Volume> list,String packageName){
            try{
                for(Volume v : list){
                    if(volume.equals(v, packageName)){
                        return true;
                    }
                }
            }catch(Exception ex){}
            return false;
        }

        /**
         * For a volume path such as /storage/sdcard1, returns that path followed by /Android/ and
         * a fixed folder name; a null path gives a fixed absolute path.
         */
        private static String getAndroidDataDir(String path){
            if(path == null){
                return "/com.bingbang.android.app.data/com.bingbang.android.app.data";
            }else{
                return path + "/Android/com.bingbang.android.app.data";
            }
        }

        /**
         * Chooses the path the app will write to on a volume. Returns null only when the volume
         * reports zero total space. Otherwise it returns the root if writable, or else a package
         * files folder that probes writable. If nothing probes writable, or anything throws, it
         * still returns the root.
         */
        private static String getVolumeWritePath(String volPath,String packageName){
            try{
                File f = new File(volPath);
                getBlockSize(volPath);
                f.getUsableSpace();
                long totalSpace = f.getTotalSpace();
                String android_data_path = getAndroidDataDir(volPath);
                if(totalSpace == 0)
                    return null;
                if(isWritable(volPath))
                    return volPath;
                String path;
                if(exist(android_data_path)){
                    // With package com.example.app on /storage/sdcard1 and no Android data folder,
                    // the candidate is /storage/sdcard1/com.example.app/files.
                    path = android_data_path + "/" + packageName + "/files";
                }else{
                    path = volPath + "/" + packageName + "/files";
                }
                if(isWritable(path))
                    return path;
            }catch(Exception Ex){}
            return volPath;
        }

        /**
         * Lists volumes from the storage system service through reflection: getVolumeList, then
         * getPath, getDescription(Context) and isRemovable on each entry. The last two calls may
         * fail silently and keep their defaults.
         */
        private static List<Volume> getVolumes1(Context context){
            try{
                List<Volume> list = new ArrayList<Volume>();
                Method getService = context.getClass().getMethod("getSystemService",String.class);
                Object o = getService.invoke(context, "storage");
                Method m = o.getClass().getMethod("getVolumeList");
                Object[] params = (Object[]) m.invoke(o);

                for (int i=0;i<params.length;i++){
                    String path = "";
                    String description = "";
                    Method getPath = params[i].getClass().getMethod("getPath");
                    getPath.setAccessible(true);
                    path = (String) getPath.invoke(params[i]);
                    try {
                        Method getDescription = params[i].getClass().getMethod("getDescription", Context.class);
                        getDescription.setAccessible(true);
                        description = (String) getDescription.invoke(params[i], context);
                    }catch (Exception e){

                    }
                    // Defaults to removable, so a volume whose removability cannot be read gets
                    // the external label unless its description marks it as internal.
                    boolean isRemove = true;
                    try {
                        Method getIsRemovable = params[i].getClass().getMethod("isRemovable");
                        getIsRemovable.setAccessible(true);
                        isRemove = (boolean) getIsRemovable.invoke(params[i]);
                    }catch (Exception e){

                    }
                    String des = "sd卡";
                    boolean isSdCard = true;
                    // Non-removable volumes, and descriptions containing one of the internal
                    // markers, get the non-removable label and isExternal false; a removable
                    // volume whose description contains internal is therefore still treated as
                    // internal.
                    if(!isRemove || description.contains("内") || description.contains("手机存储") || description.contains("internal")){
                        des = "手机存储";
                        isSdCard = false;
                    }

                    // A null write path means the volume reported zero total space, so that volume
                    // is skipped.
                    path = getVolumeWritePath(path,context.getPackageName());
                    Log.e("sdcard", "getVolumeWritePath " + path);
                    if(path == null)
                        continue;

                    // getState returns null when StatFs fails; the Volume keeps that null, and its
                    // equals then treats it as no match.
                    State state = getState(path);

                    Volume v = new Volume(des, path, state);

                    // An entry whose root path overlaps one already listed and whose total size is
                    // the same is dropped.
                    if(existVolumeInList(v,list, context.getPackageName()))
                        continue;
                    v.setExternal(isSdCard);
                    v.setName(des);
                    list.add(v);
                }

                return list;
            }catch(Exception ex){
                return null;
            }
        }

        /**
         * Parses /system/etc/vold.fstab, using only lines that begin with dev_mount. Each line is
         * split on single spaces into a label (column 1) and a mount point (column 2).
         */
        private static List<Volume> getVolumes2(Context context){
            Scanner scanner = null;
            try{
                List<Volume> list = new ArrayList<Volume>();
                scanner = new Scanner(new File("/system/etc/vold.fstab"));
                while (scanner.hasNext()) {
                    String des = "sd卡";
                    boolean isSdCard = true;
                    String line = scanner.nextLine();

                    if (line.startsWith("dev_mount")) {
                        String[] col = line.split(" ");
                        String label = col[1];
                        // The line dev_mount sdcard /mnt/sdcard auto /devices/x gives label sdcard
                        // and mount point /mnt/sdcard; a point written /mnt/sdcard:auto is cut at
                        // the colon to /mnt/sdcard.
                        String mount_point = col[2];
                        if(mount_point.contains(":")){
                            mount_point = mount_point.substring(0, mount_point.indexOf(":"));
                        }
                        // Mount points whose text contains usb are skipped entirely.
                        if(mount_point.contains("usb")){
                            continue;
                        }
                        // A label or mount point containing int selects the non-removable label
                        // and isExternal false.
                        if (label.contains("int") || mount_point.contains("int") || mount_point.contains("int")) {
                            des = "手机存储";
                            isSdCard = false;
                        }

                        mount_point = getVolumeWritePath(mount_point, context.getPackageName());
                        if(mount_point == null)
                            continue;
                        State state = getState(mount_point);
                        Volume v = new Volume(des, mount_point, state);

                        // Same deduplication as getVolumes1: overlapping root paths with equal
                        // total size count as one volume.
                        if(existVolumeInList(v,list, context.getPackageName()))
                            continue;
                        v.setExternal(isSdCard);
                        v.setName(des);
                        list.add(v);
                    }
                }
                // The scanner is closed on both the normal and the exception path. A line with
                // fewer than three columns throws, and the whole parse then returns null.
                scanner.close();
                return list;
            }catch(Exception ex){
                if(scanner != null)
                    scanner.close();
                return null;
            }
        }

        /**
         * True when the directory was created now or already exists as a directory; false for
         * empty input, when a file occupies the path, or on an exception.
         */
        public static boolean mkdir(String dir){
            if(TextUtils.isEmpty(dir))
                return false;
            try{
                File file = new File(dir);
                if(file.mkdirs() || file.isDirectory()){
                    return true;
                }else{
                    return false;
                }
            }catch(Exception e){
                Log.i("sdcard",dir + " isWritable error",e);
                return false;
            }
        }

        /**
         * True only for an existing directory; a null path makes new File throw, which is caught
         * and gives false.
         */
        public static boolean exist(String dir){
            try {
                File file = new File(dir);
                if (file.exists() && file.isDirectory())
                    return true;
            }catch(Exception e){
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Same test as exist, but a null or empty path is rejected up front instead of through an
         * exception.
         */
        public static boolean isDirectory(String dir){
            if(TextUtils.isEmpty(dir))
                return false;
            File file = new File(dir);
            if(file.exists() && file.isDirectory())
                return true;
            return false;
        }

        /**
         * Tests writability by actually creating directories. The target is created if missing,
         * then a probe subdirectory is created and removed. Returns false on empty input, when a
         * creation fails and no directory is there, or on any exception.
         */
        public static boolean isWritable(String dir){
            try{
                boolean folder_is_exist = false;
                if(TextUtils.isEmpty(dir)){
                    Log.i("sdcard", "isWritable return false because dir is empty");
                    return false;
                }

                File file = new File(dir);
                if(!file.exists()){
                    // mkdirs also returns false when the directory appeared in between, for
                    // example from another caller; the isDirectory check accepts that case.
                    if(!file.mkdirs()){
                        if(!file.isDirectory()){
                            Log.i("sdcard",dir + " not exist and mkdirs error");
                            return false;
                        }
                    }
                    Log.i("sdcard",dir + " not exist and mkdirs success");
                }else{
                    Log.i("sdcard",dir + " exist and mkdirs success");
                    folder_is_exist = true;
                }

                // The probe name is StringUtil.randomString(16) plus a fixed suffix, so repeated
                // probes in one directory do not reuse the same name.
                String path = StringUtil.randomString(16) + ".funshion";
                file = new File(dir,path);
                // The probe runs for both a newly created and an existing directory.
                if(!file.mkdirs()){
                    if(!file.isDirectory()){
                        Log.i("sdcard",file.getAbsolutePath() + " isWritable return false 2");
                        return false;
                    }
                }
                // Removes the probe directory again.
                file.delete();
                Log.i("sdcard", dir + " isWritable return true");
                return true;
            }catch(Exception e){
                Log.i("sdcard",dir + " isWritable error",e);
                return false;
            }
        }

        /**
         * Pair of byte counts, total and available, set once through the constructor by getState
         * and getExternalStorage; it has no setters.
         */
        public static class State{
            private long total = 0l;
            private long available = 0l;

            public State(long t,long a){
                total = t;
                available = a;
            }

            public long getTotal(){
                return total;
            }

            public long getAvailable(){
                return available;
            }
        }

        /**
         * A storage location with a display label, the chosen write path, an optional State and an
         * external flag; the discovery methods set the label and the flag after construction.
         */
        public static class Volume{
            private String name = null;
            private String path = null;
            private State state = null;
            private boolean isExternal = false;

            public Volume(String n,String p,State s){
                name = n;
                path = p;
                state = s;
            }

            /**
             * Overloads rather than overrides Object.equals; the package name is needed to reduce
             * both paths to roots. Two volumes match when one root plus slash is a prefix of the
             * other and their totals are equal; the slash keeps /storage/sdcard1 from matching
             * /storage/sdcard10. A null State throws and is logged as false.
             */
            public boolean equals(Object obj,String packageName){
                try{
                    if(!(obj instanceof Volume))
                        return false;
                    Volume v = (Volume)obj;
                    String filesRootPath = v.getRootPath(packageName) + "/";
                    String rootPath = getRootPath(packageName) + "/";
                    if((filesRootPath.startsWith(rootPath) || rootPath.startsWith(filesRootPath)) && v.getState().getTotal() == getState().getTotal()){
                        Log.i("sdcard", rootPath+ " equals true " + filesRootPath);
                        return true;
                    }else{
                        Log.i("sdcard", rootPath + " equals false " + filesRootPath);
                        return false;
                    }
                }catch(Exception ex){
                    Log.i("sdcard","equals error",ex);
                    return false;
                }
            }

            public boolean isExternal() {
                return isExternal;
            }

            public void setExternal(boolean isExternal) {
                this.isExternal = isExternal;
            }

            public String getName(){
                return name;
            }

            public String getPath(){
                return path;
            }

            /**
             * Recovers the volume root from a write path: it cuts at the first occurrence of a
             * fixed folder segment, then at the first slash followed by the package name. With
             * package com.example.app, /storage/sdcard1/com.example.app/files becomes
             * /storage/sdcard1. A match at index 0 is left uncut.
             */
            public String getRootPath(String packageName){
                String path = this.path;
                int index = path.indexOf("/funshion");
                if(index > 0)
                    path = path.substring(0,index);
                index = path.indexOf("/" + packageName);
                if(index > 0)
                    path = path.substring(0,index);
                return path;
            }

            public State getState(){
                return state;
            }

            public void setName(String name){
                this.name = name;
            }

            public void setPath(String path){
                this.path = path;
            }

            /**
             * Sizes are printed in bytes, and the size part is left out when the volume has no
             * State.
             */
            @Override
            public String toString(){
                if(state != null)
                    return "name: "+name+", path: "+path+", total: "+state.getTotal()+"B, available: "+state.getAvailable()+"B";
                return "name: "+name+", path: "+path;
            }
        }
    }

}
