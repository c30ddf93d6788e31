/*
 * Walks the heart-test screens against a stub server. It covers the test list and description,
 * answering, the pre-purchase screen, payment and the result browser, plus the saved-records list
 * with delete. Two tests reach a pre-purchase screen by the same taps: check result, answers 2 and
 * 3, then check result again. resumesSavedAnswers instead leaves the test and comes back to finish
 * it. The result screen is checked by the key_url extra of its intent, which must name a pt page.
 */
package com.seldania.pi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.seldania.pi.feature.hearttest.activity.HeartTestQuestionDescActivity;
import com.seldania.pi.feature.hearttest.activity.MyHeartTestActivity;
import com.seldania.pi.feature.hearttest.activity.TestQuestionListActivity;
import com.seldania.pi.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HeartTestJobTest {
    private final Host host = new Host();
    private StubServer server;
    private Account me;

    @Before
    public void setUp() {
        server = host.startServer();
        me = Me.signIn(server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The page the result screen was opened with. */
    private String resultUrl() {
        return host.activity().getIntent().getStringExtra("key_url");
    }

    /** Test list → description → answers → pre-purchase; an unpaid order leaves it locked; paid, the result opens; my records: delete. */
    @Test
    public void takeBuyReadAndDelete() {
        Me.open(host, app -> TestQuestionListActivity.start(app, 1));
        ((ViewPager) host.find("viewpager")).setCurrentItem(1, false);
        host.settle();
        host.tap("职业倾向测试");
        host.tap("btn_start_test");
        host.tap("tv_check_result");
        host.tap("mViewAnswer2");
        host.tap("mViewAnswer3");
        host.tap("tv_check_result");
        assertEquals("TestPrePurchaseActivity", host.describe(host.top()));
        // The pre-purchase screen must show the price 9.9.
        assertEquals("9.9", ((TextView) host.find("tv_price")).getText().toString());

        // btn_purchase is tapped twice before the payment result; with the order unpaid the toast
        // reports failure and back returns to the pre-purchase screen.
        host.tap("btn_purchase");
        host.tap("btn_purchase");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        host.back();
        assertEquals("TestPrePurchaseActivity", host.describe(host.top()));
        // The last order id is the one just created; once it is marked paid the same taps reach
        // the result browser.
        List<String> orders = server.orderIds();
        server.markOrderPaid(orders.get(orders.size() - 1));
        host.tap("btn_purchase");
        host.tap("btn_purchase");
        host.tap("btn_ok");
        assertEquals("TestResultBrowserActivity", host.describe(host.top()));
        // The URL itself is the failure message, so a mismatch shows what was opened.
        assertTrue(resultUrl(), resultUrl().matches(".*/pages/pt-\\d+\\.html"));

        Me.open(host, MyHeartTestActivity::start);
        // The record is paid, so its lock icon must be gone.
        assertEquals(View.GONE, host.find("iv_lock").getVisibility());
        Me.longPress(host, "职业倾向测试");
        host.tap("btn_open");
        assertFalse(Me.shows(host, "职业倾向测试"));
        // Reopening the list checks that the deletion stays after a fresh load, not only in the
        // list shown.
        Me.open(host, MyHeartTestActivity::start);
        assertFalse(Me.shows(host, "职业倾向测试"));
    }

    /** SCL90: answered, its pre-purchase screen shows the ten result rows on the screen (text measured as drawn); its buy button opens the purchase. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scl90ShowsResultRowsAndBuys() {
        Me.open(host, app -> HeartTestQuestionDescActivity.startWithGoodsId(app, "SCL90"));
        host.tap("btn_start_test");
        host.tap("tv_check_result");
        host.tap("mViewAnswer2");
        host.tap("mViewAnswer3");
        host.tap("tv_check_result");
        assertEquals("TestPrePurchaseSec2Activity", host.describe(host.top()));
        // getGlobalVisibleRect returns false for a row lying wholly off screen, so all ten rows
        // must be at least partly visible.
        for (String row : new String[] {"躯体化", "强迫症状", "人际敏感", "抑郁症状", "焦虑症状", "敌对症状", "恐怖症状", "偏执症状", "饮食睡眠", "精神症状"}) {
            assertTrue(row, host.find(row).getGlobalVisibleRect(new Rect()));
        }
        host.tap("购买报告");
        assertEquals("PurchaseReportActivity", host.describe(host.top()));
    }

    /** Leaving a test with every question answered keeps the answers: the next start goes on at the last question and submits them all. */
    @Test
    public void resumesSavedAnswers() {
        // The love_free test is started straight from its description screen.
        Me.open(host, app -> HeartTestQuestionDescActivity.startWithGoodsId(app, "love_free"));
        host.tap("btn_start_test");
        host.tap("tv_check_result");
        host.tap("mViewAnswer3");
        host.tap("mViewAnswer1");
        // Leaving through the header asks first; btn_open confirms and the description screen is
        // back.
        host.tap("header_back_left");
        host.tap("btn_open");
        assertEquals("HeartTestQuestionDescActivity", host.describe(host.top()));

        // On the second start btn_open takes up the saved answers, so question 2, the last, is
        // shown; one more answer and the submit reach the result.
        host.tap("btn_start_test");
        host.tap("btn_open");
        assertEquals("2、吵架之后，你通常？", ((TextView) host.find("mTvQuestionTitle")).getText().toString());
        host.tap("mViewAnswer2");
        host.tap("tv_check_result");
        assertEquals("TestResultBrowserActivity", host.describe(host.top()));
        assertTrue(resultUrl(), resultUrl().matches(".*/pages/pt-\\d+\\.html"));
    }
}
