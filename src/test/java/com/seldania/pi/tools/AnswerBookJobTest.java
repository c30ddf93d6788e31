/*
 * Drives the answer-book screens under Robolectric against a stub server, with a user signed in
 * before each test and the host closed after it. Each test opens the question screen through its
 * own start method via Me.open, types into the question field and taps the find button. It then
 * checks the answer card, the remaining-count label, the history list, or the toast and dialog
 * texts. A test that needs another area's screen checks the intent that would start it instead of
 * launching it.
 */
package com.seldania.pi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.seldania.pi.feature.jifen.ui.activity.JiFenActivity;
import com.seldania.pi.feature.qbook.CreateQBookActivity;
import com.seldania.pi.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnswerBookJobTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Host and nothing
     * carries between the two tests.
     */
    private final Host host = new Host();

    @Before
    public void setUp() {
        // The server has to be running before Me.signIn, which issues the session token from it.
        StubServer server = host.startServer();
        Me.signIn(server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Casts whatever view the host finds under this name, so the name must resolve to a TextView.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Opens a fresh question screen and submits the question, leaving the host on whatever the
     * submit leads to.
     */
    private void ask(String question) {
        Me.open(host, CreateQBookActivity::start);
        host.type("mEtQuestion", question);
        host.tap("mBtnFindQuestion");
    }

    /** Ask twice, each within the day's quota, and each gets its answer card; the history lists both, one is deleted. */
    @Test
    public void askAndManageHistory() {
        ask("今年适合换工作吗");
        assertEquals("今年适合换工作吗", text("tv_question"));
        assertTrue(text("tv_answer").startsWith("关于「今年适合换工作吗」："));
        host.back();
        Me.open(host, CreateQBookActivity::start);
        // After one question the label reads 2 remaining, so the day's quota starts at three here.
        assertEquals("（剩余2次）", text("mTvQLimit"));
        host.type("mEtQuestion", "要不要去旅行");
        host.tap("mBtnFindQuestion");
        host.tap("tv_btn_my_qbook_history");
        assertTrue(Me.shows(host, "今年适合换工作吗"));

        // Long-pressing the row brings up the delete choice; btn_open confirms it, after which
        // only the second question is still listed.
        Me.longPress(host, "今年适合换工作吗");
        host.tap("btn_del");
        host.tap("btn_open");
        assertFalse(Me.shows(host, "今年适合换工作吗"));
        assertTrue(Me.shows(host, "要不要去旅行"));
    }

    /** An empty question is refused before it is sent; once the day's questions are used up, asking leads to the points store. */
    @Test
    public void refusesEmptyAndOutOfQuota() {
        Me.open(host, CreateQBookActivity::start);
        // Only spaces: these must count as empty, so the toast appears and the find button is
        // still shown.
        host.type("mEtQuestion", "   ");
        host.tap("mBtnFindQuestion");
        assertEquals("输入你的问题", ShadowToast.getTextOfLatestToast());
        assertTrue(Me.shows(host, "mBtnFindQuestion"));
        host.back();

        // Three questions use up the quota of three, so the label reads 0 next time.
        for (int i = 1; i <= 3; i++) {
            ask("第" + i + "个问题");
            host.back();
        }
        Me.open(host, CreateQBookActivity::start);
        assertEquals("（剩余0次）", text("mTvQLimit"));
        host.type("mEtQuestion", "第4个问题");
        host.tap("mBtnFindQuestion");
        // With no count left, submitting shows a dialog pointing to the store instead of an
        // answer.
        assertEquals("剩余次数已用完，前往商城兑换？", text("tv_content"));
        // The points store is another area's screen: the test takes the intent instead of following it.
        host.find("btn_open").performClick();
        // getNextStartedActivity takes the intent off the application's queue, so it is checked
        // without being launched.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.settle();
        assertEquals(JiFenActivity.class.getName(), store.getComponent().getClassName());
    }
}
