/*
 * Tests coupons and invitations for a member signed in with a phone; each setup starts a stub
 * server, signs in and opens the main screen. Each test then opens MyCouponActivity or
 * InviteFriendActivity. They cover the state tabs, redeeming an exchange code, giving a coupon
 * through a QQ share link that a friend receives, and the reward for an invited friend who
 * registers. Assertions read back the server-side account and the visible texts of the top view.
 * The QQ share result is a static flag on Tencent, so teardown turns it off.
 */
package com.seldania.pi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.InviteFriendActivity;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.MyCouponActivity;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.Account;
import stubserver.PointsRoutes;
import stubserver.StubServer;

/** Jobs 43 and 44: coupons by state, a code redeemed (a wrong one refused), one used and one given by a link; invites. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponJobTest {
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Account me;

    @Before
    public void setUp() {
        server = host.startServer();
        me = Member.signIn(server, "13800000001");
        host.launch(new Intent(app, MainActivity.class));
    }

    @After
    public void close() {
        // The flag is static and would otherwise make the next test's shares succeed.
        Tencent.setTestShareSucceeds(false);
        host.close();
    }

    @Test
    public void validAndExpiredRedeemACodeAndUseIt() {
        // An expired coupon: its window ran from 40 to 10 days ago, so it belongs under 已过期 and
        // leaves the unused tab showing 暂无优惠券.
        me.coupons.add(StubServer.obj("id", "e1", "title", "过期的抵扣券", "content", "已过期", "type", 2, "minusValue", "5",
                "validate_start", LocalDate.now().minusDays(40).toString(), "validate_end", LocalDate.now().minusDays(10).toString(), "popped", true));
        // Code PI2024 gives coupon c2. It is redeemed below as pi2024, so the match ignores case,
        // while PI2025 is refused with a toast and adds nothing.
        PointsRoutes.addExchangeCode(server, "PI2024", "c2");
        MyCouponActivity.start(host.activity());
        host.settle();
        assertTrue(shown().contains("暂无优惠券"));
        host.tap("兑换码");
        host.type("et_exchange", "PI2025");
        host.tap("btn_open");
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertEquals(1, me.coupons.size());
        host.type("et_exchange", "pi2024");
        host.tap("btn_open");
        assertTrue(shown().toString(), shown().contains("性格深度剖析抵扣券"));
        host.tap("已过期");
        assertTrue(shown().toString(), shown().contains("过期的抵扣券"));
        host.tap("未使用");
        // clickInRow walks up from the view showing the title until an ancestor holds tv_to_use.
        // If no text view shows the title, it starts from null and throws.
        Member.clickInRow(host.top(), "性格深度剖析抵扣券", R.id.tv_to_use);
        host.settle();
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof CharacterReportActivity);
    }

    @Test
    public void giveACouponByALink() {
        Account friend = server.newAccount(1);
        friend.profile.put("phone", "13900000002");
        me.coupons.add(StubServer.obj("id", "g1", "coupon_id", "c1", "title", "报告通用抵扣券", "content", "抵扣5元", "type", 2,
                "minusValue", "5", "coin_price", "5", "validate_start", LocalDate.now().toString(),
                "validate_end", LocalDate.now().plusDays(30).toString(), "popped", true));
        MyCouponActivity.start(host.activity());
        host.settle();
        Member.clickInRow(host.top(), "报告通用抵扣券", R.id.tv_to_send);
        host.settle();
        // Set before the QQ tap so the share succeeds. The coupon is then locked for the gift
        // (lock_status 1), and its row offers 取消赠送.
        Tencent.setTestShareSucceeds(true);
        host.tap("rl_q_q");
        assertEquals(1, me.coupons.get(0).getIntValue("lock_status"));
        assertTrue(shown().contains("取消赠送"));

        // The friend receives through the link the server handed out, using the friend account's
        // phone; the given coupon then shows under 已使用 for the giver.
        PointsRoutes.receive(server, PointsRoutes.shareLink(server), "13900000002");
        assertEquals("报告通用抵扣券", friend.coupons.get(0).getString("title"));
        host.tap("已使用");
        assertTrue(shown().toString(), shown().contains("报告通用抵扣券"));
    }

    @Test
    public void anInvitedFriendShowsInTheRecords() throws Exception {
        InviteFriendActivity.start(host.activity());
        host.settle();
        assertTrue(text("tv_invite_label").contains("性格深度剖析抵扣券"));
        Tencent.setTestShareSucceeds(true);
        host.tap("tv_invite");
        host.tap("rl_q_q");
        // The invited phone receives before it has an account; after register, the server holds an
        // account for it with the coupon.
        PointsRoutes.receive(server, PointsRoutes.shareLink(server), "13900000003");
        register("13900000003");
        assertEquals("性格深度剖析抵扣券", server.accountByPhone("13900000003").coupons.get(0).getString("title"));
        // The inviter earns the invite task's points, no coins.
        assertEquals(0, me.coins);
        host.tap("tv_invite_check_all");
        assertEquals("您已邀请成功1人", text("tv_invite_count"));
        // The record masks the phone to its first three and last four digits.
        assertTrue(shown().toString(), shown().contains("好友139****0003已注册，你获得50π值"));
    }

    /** The friend signs up with the phone in the app (its own device): the login path with the SMS code. */
    private void register(String phone) throws Exception {
        // The JSON is built by concatenation, which holds because the phones passed here are
        // digits only; the verify code is the one the stub server sends by SMS.
        String body = "{\"login_type\":1,\"phone\":\"" + phone + "\",\"verify_code\":\"" + server.sendSms(phone) + "\"}";
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/public/user/1.1/login").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }

    /**
     * Visible texts under the top view in layout order; hidden subtrees and empty text views are
     * skipped.
     */
    private List<String> shown() {
        return Member.texts(host.top(), new ArrayList<>());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
