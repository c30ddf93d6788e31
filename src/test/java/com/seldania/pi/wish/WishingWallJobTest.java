/*
 * Drives the wishing wall from its home screen, with wishes added straight on Wisher's StubServer.
 * The tests cover browsing a type and filtering by sex, lighting a wish from the list, and posting
 * a new wish. They also cover the notice MainActivity opens for a wish whose fulfilment time has
 * passed, and a list request that fails. Checks go both to the screens and to the requests and
 * records the server kept.
 */
package com.seldania.pi.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.feature.wishingWall.activity.WishingCategoryListActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingHomeActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingPublicChooseActivity;
import com.seldania.pi.feature.wishingWall.dialog.WishNoticeDialog;
import com.seldania.pi.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.Account;
import stubserver.Fail;
import stubserver.WishRoutes;

/** Job 36, the wishing wall: browse by type and filter, light from the list, post a wish, the popup MainActivity shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WishingWallJobTest extends Wisher {

    @Test
    public void wallByTypeFilteredBySexAndLitOnce() {
        // 老王 is sex 1, the value the male filter sends below; 小红 was made with 2.
        Account wang = account("老王", "19700101", 1);
        WishRoutes.addWish(server, red, 1, "希望找到真爱", 2, null);
        // The wish added with 0 is neither counted nor shown, so the home screen counts 3 of the
        // four. 老王's wish added with 1 is the one listed as 匿名用户's.
        WishRoutes.addWish(server, red, 1, "只给自己看的心愿", 0, null);
        JSONObject family = WishRoutes.addWish(server, wang, 1, "愿家人平安", 1, null);
        WishRoutes.addWish(server, wang, 3, "今年发大财", 2, null);
        WishingHomeActivity.start(app);
        launchStarted();
        assertEquals("已许下 3 个心愿", text("tv_title"));
        assertTrue(shows("小红的许愿") && shows("老王的许愿") && shows("匿名用户的许愿"));
        assertFalse(shows("只给自己看的心愿"));
        assertTrue(host.find("ll_marquee_layout").isShown());

        host.tap("btn_shou_hu_ai_qing");
        assertTrue(host.activity() instanceof WishingCategoryListActivity);
        // Type 1 shows two wishes, and 60 = 2 × 30, the 30 each newly added wish carries.
        assertEquals("已有2个心愿，收到60祝福", text("mTvNContent"));
        assertEquals("已许下 2 个心愿", text("tv_wishing_count"));
        assertTrue(shows("小红的许愿") && shows("匿名用户的许愿"));

        host.tap("btn_pai_list");
        host.tap("ll_gender_male");
        host.tap("tv_confirm");
        // The male choice reaches the server as sex=1, which leaves only 老王's wish in this list.
        assertEquals("1", server.lastRequest("/wishing_wall/1.0/get").param("sex"));
        assertFalse(shows("小红的许愿"));
        host.tap("ll_right");
        assertEquals("点亮成功，送出30祝福", ShadowToast.getTextOfLatestToast());
        // Lighting adds 30 to the wish's own 30, giving 60.
        assertTrue(shows("已获得60祝福"));
        // A lit wish's star takes no second light.
        host.waitFor(1000);
        // A second tap a second later must add nothing: the server still holds only the first
        // blessing for this wish.
        host.tap("ll_right");
        assertEquals(1, WishRoutes.blessingsOf(server, family.getString("id")).size());
    }

    @Test
    public void anEmptyWishIsNotSentAWrittenOneIsPosted() {
        WishingHomeActivity.start(app);
        launchStarted();
        host.tap("btn_wishing");
        assertTrue(host.activity() instanceof WishingPublicChooseActivity);
        host.tap("btn_zhao_cai_jin_bao");
        host.waitFor(1500);
        assertEquals("招财进宝", text("mTvNTitle"));
        host.tap("btn_confirm");
        // With no content written, confirming sends nothing to the add route.
        assertNull(server.lastRequest("/wishing_wall/1.0/add"));

        host.type("et_content", "希望今年加薪");
        // rb_hidden makes the wish get stored with view_status 1, as checked below.
        host.tap("rb_hidden");
        host.tap("btn_confirm");
        assertTrue(host.activity() instanceof WishingDetailActivity);
        assertTrue(shows("获得30祝福"));
        // The wish is looked up by the id the detail screen asked the server for, so the checks
        // cover the wish just posted.
        JSONObject wish = WishRoutes.wish(server, server.lastRequest("/wishing_wall/1.0/one/get").param("id"));
        // Type 3 is the one the 招财进宝 button chose.
        assertEquals(3, wish.getIntValue("type"));
        assertEquals(1, wish.getIntValue("view_status"));
        assertEquals("希望今年加薪", wish.getString("content"));
    }

    @Test
    public void aWishDueForFulfilmentPopsUpOnceAndOpens() {
        // Sets a fulfilment time one hour in the past, in minute format: at 14:20 now, the time
        // written is 13:20.
        String due = LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        WishRoutes.addWish(server, me, 5, "去一趟西藏", 2, due);
        host.launch(new Intent(app, MainActivity.class));
        // The notice is an activity of its own that MainActivity opens on start; if another
        // activity is on top, the failure message names it.
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof WishNoticeDialog);
        assertEquals("你许下的心愿「去一趟西藏」到了还愿的时间，去看看吧", text("tv_content"));
        host.tap("立即查看");
        assertTrue(host.activity() instanceof WishingDetailActivity);
        assertEquals("去一趟西藏", text("id_tv_pattern"));
        // Told once: the next start shows no notice.
        host.launch(new Intent(app, MainActivity.class));
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof MainActivity);
    }

    /** A type's wish list that cannot load shows the retry page, not an endless loading spinner. */
    @Test
    public void aListThatFailsOffersRetry() {
        // Every list request for the wall now fails with Fail's message, so the screen gets an
        // error instead of data.
        server.route("/wishing_wall/1.0/get", r -> {
            throw new Fail("服务繁忙");
        });
        WishingCategoryListActivity.start(app, 1);
        launchStarted();
        assertTrue(host.find("layoutLoadFail").isShown());
        assertFalse(host.find("iconLoading").isShown());
    }
}
