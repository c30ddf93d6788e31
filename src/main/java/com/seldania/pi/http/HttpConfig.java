/*
 * Configures the shared OkGo client and builds the headers that sign each request. init installs
 * an OkHttpClient with equal read, write and connect timeouts and turns off caching and retries.
 * Its trust manager checks certificate dates before deferring to the system trust store.
 * buildHeadersWithSign attaches a JSON device description and an MD5 signature over either the
 * session token or a caller-supplied key. The signature joins that secret with a random nonce and
 * the current time, and both are also sent as headers so the server can recompute it.
 */
package com.seldania.pi.http;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.DeviceInfo;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.utils.FSUdid;
import com.seldania.utils.MD5Util;
import com.seldania.utils.device.DeviceUtil;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * <p>http基本参数配置</p>
 */
public class HttpConfig {
    /**
     * One generator is shared by every header build and supplies the nonce.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();
    private static class Holder{
        private static final HttpConfig INSTANCE=new HttpConfig();
    }
    public static HttpConfig getInstance() {
        return Holder.INSTANCE;
    }
    /**
     * Serialized fresh on every header build, so a change in channel or app version shows up on
     * the next request.
     */
    private String buildDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDevice_id(FSUdid.getInstance().get());
        deviceInfo.setApp_version(DeviceUtil.OS.getAPPVersionName(App.getInstance()));
        deviceInfo.setApp_build(DeviceUtil.OS.getAPPVersionCode(App.getInstance()));
        deviceInfo.setOs(1);
        deviceInfo.setOs_version(Build.VERSION.RELEASE);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setManufacturer(Build.MANUFACTURER);
        deviceInfo.setChannel(SessionManager.getInstance().getChannel());
        return JSON.toJSONString(deviceInfo);
    }
    public void init(Application app) {
        //必须调用初始化
        app.getApplicationContext();
        OkGo.getInstance().init(app);
        //OkHttp3
        OkGo.getInstance().setOkHttpClient(buildOkHttpClient(30))
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(0);
    }
    /**
     * The single timeout value, in seconds, applies to read, write and connect alike; init passes
     * 30.
     */
    public OkHttpClient buildOkHttpClient(int timeOut) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(timeOut, TimeUnit.SECONDS);
        builder.writeTimeout(timeOut, TimeUnit.SECONDS);
        builder.connectTimeout(timeOut, TimeUnit.SECONDS);
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new ValidityTrustManager());
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        return builder.build();
    }
    public class ValidityTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }
        /**
         * Rejects the chain if any certificate is outside its validity period, then asks the
         * platform's default X509 trust manager to verify the chain. Every failure, including
         * setup errors, is rethrown as a CertificateException so the TLS handshake aborts.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            try {
                for (X509Certificate certificate : x509Certificates) {
                    certificate.checkValidity(); // 检查证书是否过期
                }
                // 再由系统默认信任库校验证书链
                if (x509Certificates.length > 0) {
                    systemTrustManager().checkServerTrusted(x509Certificates, s);
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }
        /**
         * Rebuilds the default factory on each call, initialized with a null KeyStore so it uses
         * the system trust store, and returns its first X509 manager.
         */
        private X509TrustManager systemTrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new KeyStoreException("No X509TrustManager");
        }
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
    public HttpHeaders buildHeaders() {
        return buildHeadersWithSign(null);
    }

    public HttpHeaders buildHeadersWithSign(String sign) {
        // nextInt(900000) gives 0 to 899999, so the nonce is always six digits, from 100000 to
        // 999999.
        int nonce = 100000 + NONCE_RANDOM.nextInt(900000);
        long time = System.currentTimeMillis();
        HttpHeaders headers = new HttpHeaders();
        headers.put("XY-Agent", buildDeviceInfo());
        // A non-null sign replaces the session token as the signed secret; buildHeaders passes
        // null to select the token.
        if (sign != null) {
            headers.put("Sign", signWithKey(nonce, time, sign));
        } else {
            headers.put("Sign", signWithToken(nonce, time));
        }
        headers.put("Nonce", String.valueOf(nonce));
        headers.put("Time", String.valueOf(time));
        if (SessionManager.getInstance().isXiaomi()) {
            headers.put("pay-env", String.valueOf(4));
        }
        return headers;
    }

    private String signWithToken(int nonce, long t) {
        // With no token the string starts with the separator. For example, token abc, nonce 123456
        // and time 42 hash "abc@123456@42", while a missing token hashes "@123456@42".
        return MD5Util.getMD5((UserSession.getInstance().getToken() != null && !TextUtils.isEmpty(UserSession.getInstance().getToken().getToken())
                ? UserSession.getInstance().getToken().getToken() : "") + "@" + nonce + "@" + t);
    }

    private String signWithKey(int nonce, long t, String key) {
        return MD5Util.getMD5(key + "@" + nonce + "@" + t);
    }

}
