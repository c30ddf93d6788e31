/*
 * Calls the app's api request methods directly, as a signed-in user, and checks both sides of each
 * call. A Result observer records what the call delivers, and host.settle() runs the delivery
 * before anything is read. The server's lastRequest then shows the method, token and body that
 * were sent. signIn puts a fresh server token into UserSession before each test, and close
 * finishes any live activity, clears the session and closes the host, in that order. Two further
 * tests check that an offline start sends nothing and that the push client id reaches the server's
 * account.
 */
package com.seldania.pi.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.seldania.pi.R;
import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.app.App;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.data.model.UpdateVersionEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.presenter.StartupPresenter;
import com.seldania.pi.push.PushIntentService;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Account;
import stubserver.Req;
import stubserver.StubServer;

/** Requests through the api classes to the stand-in server, as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Account account;
    /**
     * Kept so each recorded request's token can be compared against the one issued.
     */
    private String token;

    /** What an api call hands its observer. */
    static class Result<T> extends NObserver<T> {
        T value;
        Throwable error;

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }
    }

    @Before
    public void signIn() {
        server = host.startServer();
        account = server.newAccount(1);
        token = server.issueToken(account);
        TokenEntity entity = new TokenEntity();
        entity.setToken(token);
        entity.setUser_type(1);
        // The api layer takes the token from the session, as the token assertions on both the GET
        // and the POST show.
        UserSession.getInstance().setToken(entity);
    }

    @After
    public void close() {
        // An activity left alive would stay registered on the app-wide event bus.
        if (host.activity() != null) {
            host.activity().finish();
            // settle runs the finish so the activity's teardown completes before the session is
            // cleared.
            host.settle();
        }
        UserSession.getInstance().clear();
        host.close();
    }

    @Test
    public void getAndPostComeBackParsedWithTheToken() {
        server.setLatestVersion("2.1.0", 7, "新功能", true);
        // The last argument is the display time, which comes back as continue_second 3.
        server.addOpenScreenAd("春季", "http://127.0.0.1/a.png", "201", "http://127.0.0.1/a", 3);
        Result<UpdateVersionEntity> version = new Result<>();
        Result<AdEntity> ad = new Result<>();
        ApiRequests.fetchUpdateVersion(version);
        ApiRequests.fetchAdByDensity("2.17", ad);
        // Without this settle both results would still be null.
        host.settle();

        assertEquals("2.1.0", version.value.getVersion());
        assertEquals(7, version.value.getBuild_version());
        assertTrue(version.value.isForce_update());
        Req get = server.lastRequest(ApiUrls.COMMON_CONFIG_VERSION);
        assertEquals("GET", get.method);
        assertEquals(token, get.token());
        assertEquals("春季", ad.value.getName());
        assertEquals(3, ad.value.getContinue_second());
        Req post = server.lastRequest(ApiUrls.OPEN_SCREEN_AD);
        assertEquals("POST", post.method);
        assertEquals(token, post.token());
        // The density argument is sent in the POST's JSON body, not in the query.
        assertEquals("2.17", post.json().getString("density"));
    }

    @Test
    public void failedEnvelopeReachesOnError() {
        Result<Object> sent = new Result<>();
        // No reply is set up for this route, so the request is recorded but only onError fires.
        UserApi.sendVerifyCode("12345", 1, sent);
        host.settle();

        assertNotNull(server.lastRequest(ApiUrls.SEND_VERIFY_CODE));
        assertNull(sent.value);
        assertNotNull(sent.error);
    }

    @Test
    public void offlineStartSendsNothingAndMainShowsTheNoNetworkToast() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees that it is offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // MainActivity shows one such toast in 1.5 s (ClickUtil); the clock starts anew in each test.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        host.launch(new Intent(app, MainActivity.class));

        // No version request is made at all while offline.
        assertNull(server.lastRequest(ApiUrls.COMMON_CONFIG_VERSION));
        assertEquals(app.getString(R.string.tip_net_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushClientIdReachesTheServer() {
        // As SplashActivity does once the terms are accepted; the push service hands the id to PushIntentService.
        ((App) app).initThirdPartySdks();
        // The SDK init starts a service; its intent is replayed into PushIntentService so the
        // client id is handed over as it would be on a device.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PushIntentService.class, started).create().startCommand(0, 1);
        // Runs the work that the service posted to the main looper before the presenter asks for
        // the id.
        shadowOf(Looper.getMainLooper()).idle();
        // A null view is enough here because only loadCid's request is exercised.
        new StartupPresenter(app, null).loadCid();
        host.settle();

        // The id stored on the server account must equal the one the push SDK reports locally.
        assertEquals(PushManager.getInstance().getClientid(app), account.pushClientId);
    }
}
