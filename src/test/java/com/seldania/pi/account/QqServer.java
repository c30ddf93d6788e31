// Test support: QQ's OAuth server (graph.qq.com), which can't be had here. After the QQ stand-in's
// sign-in the app asks graph.qq.com/oauth2.0/me for the account's union id through OkGo; this puts an
// interceptor on OkGo's client that answers that path as QQ does (a JSONP callback with client_id,
// openid and unionid) and lets every other request through.
package com.seldania.pi.account;

import com.lzy.okgo.OkGo;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class QqServer {

    static void answerMe(String unionId) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!request.url().host().equals("graph.qq.com") || !request.url().encodedPath().equals("/oauth2.0/me")) {
                return chain.proceed(request);
            }
            String body = "callback( {\"client_id\":\"0\",\"openid\":\"" + request.url().queryParameter("access_token")
                    + "\",\"unionid\":\"" + unionId + "\"} );\n";
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("text/javascript"), body)).build();
        }).build();
        OkGo.getInstance().setOkHttpClient(client);
    }
}
