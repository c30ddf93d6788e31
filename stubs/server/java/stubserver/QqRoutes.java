// Part of the stand-in server (see StubServer), standing in for QQ's OAuth server, which can't be had
// here: after the QQ stand-in's sign-in the app asks /oauth2.0/me (QQShareInstance) for the account's
// union id, here when the system property qq.api.base is baseUrl() + "/qq". The answer is QQ's JSONP
// shape, callback( {...} );, not the backend's envelope; its unionid is the one that belongs to the
// access token sent (StubServer.qqUnionId).
package stubserver;

import java.nio.charset.StandardCharsets;

final class QqRoutes {

    static void register(StubServer s) {
        s.route("/qq/oauth2.0/me", r -> {
            String unionId = StubServer.qqUnionId(r.require("access_token"));
            s.log("QQ union id of access token " + r.param("access_token") + ": " + unionId);
            String body = "callback( " + StubServer.obj("unionid", unionId).toJSONString() + " );\n";
            return new StubServer.Raw("text/javascript;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        });
    }
}
