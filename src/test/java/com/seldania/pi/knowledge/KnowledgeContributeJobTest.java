/*
 * Robolectric tests of the knowledge feature's user-contributed entries and the user's own lists,
 * each starting its own stub server through the shared Host and signing in through ReportUser. A
 * screen is opened by calling an activity's start method on the application context and then
 * passing ReportUser.started() to host.launch. Data is seeded either through KnowledgeRoutes on
 * the server or by calling KnowledgeApi directly and letting host.settle run the requests before
 * any screen opens. The helpers tap, shows and text wrap Host, so taps are spaced out, a view that
 * cannot be found counts as not shown and text is read from a TextView by id.
 */
package com.seldania.pi.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.seldania.pi.feature.knowledge.bean.KLSurplusRespInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLBaiKePublishActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMyAgreeArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMyBaiKeActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMyCollectArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMyCommentActivity;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.report.ReportUser;
import com.seldania.pi.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.KnowledgeRoutes;
import stubserver.StubServer;

/** Job 39: contributing encyclopedia entries, my contributions by state, my likes, comments and collections. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnowledgeContributeJobTest {
    /**
     * A new test instance, and so a new Host, is made for each test method; each test starts its
     * own server on it.
     */
    private final Host host = new Host();

    /**
     * Runs after every test, passed or failed.
     */
    @After
    public void close() {
        host.close();
    }

    @Test
    public void contributeDraftDeleteAndPublish() {
        StubServer server = host.startServer();
        ReportUser.signIn(server, "小明", "19900315");
        KLBaiKePublishActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        host.type("et_title", "我的5号人朋友");
        host.type("et_content", "他很爱自由");
        // The content so far is 5 characters, under the 14 the toast names, so confirming is
        // refused.
        tap("btn_confirm");
        assertEquals("内容小于14字", ShadowToast.getTextOfLatestToast());
        // This content is 20 characters with its punctuation, at least 14, so the same confirm now
        // submits.
        host.type("et_content", "他很爱自由，周末总是一个人背包出去走走。");
        tap("btn_confirm");
        // tv_title here belongs to the result dialog; btn_ok closes it before the next screen
        // starts.
        assertEquals("提交成功", text("tv_title"));
        tap("btn_ok");

        KLBaiKePublishActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        host.type("et_title", "草稿一篇");
        // Back with a typed title does not leave at once; it asks what to do with the unsaved
        // entry, and btn_open keeps it as a draft.
        host.back();
        tap("btn_open");
        assertEquals("保存成功，可在我的-我撰写的中查看", ShadowToast.getTextOfLatestToast());

        // Tab index 0 is the one this test expects to list drafts.
        KLMyBaiKeActivity.startWithTab(RuntimeEnvironment.getApplication(), 0);
        host.launch(ReportUser.started());
        assertTrue(shows("草稿一篇"));
        // Deleting asks for confirmation; btn_open confirms, after which the draft is gone from
        // the list.
        tap("btn_del");
        tap("btn_open");
        assertFalse(shows("草稿一篇"));
        // The submitted entry waits in the auditing tab and is not yet among the published ones.
        tap("btn_auditing");
        assertTrue(shows("我的5号人朋友"));
        tap("btn_published");
        assertFalse(shows("我的5号人朋友"));

        // The reviewer publishes it: on opening the page again it is listed as published.
        KnowledgeRoutes.review(server, KnowledgeRoutes.articleId(server, "我的5号人朋友"), true);
        // Opening the screen anew at index 3 makes it read the server again after the review; the
        // entry must now be in the published list.
        KLMyBaiKeActivity.startWithTab(RuntimeEnvironment.getApplication(), 3);
        host.launch(ReportUser.started());
        assertTrue(shows("我的5号人朋友"));
    }

    @Test
    public void myLikesCommentsAndCollections() {
        StubServer server = host.startServer();
        ReportUser.signIn(server, "小明", "19900315");
        // Articles are looked up by title on the stub server, which already holds them.
        String liked = KnowledgeRoutes.articleId(server, "我眼中的5号人");
        String collected = KnowledgeRoutes.articleId(server, "数字9的理想主义");
        // The second argument picks the list: 1 puts the first article into my likes and 2 puts
        // the second into my collections, as the asserts below check.
        KnowledgeApi.approveOrCollect(liked, 1, 1, ignore());
        KnowledgeApi.approveOrCollect(collected, 2, 1, ignore());
        KnowledgeApi.postComment("说得对", collected, null, new NObserver<KLSurplusRespInfo>() {
            @Override
            public void onNext(KLSurplusRespInfo info) {
            }
        });
        // settle lets the three requests above finish, so the lists opened next already hold their
        // results.
        host.settle();

        KLMyAgreeArticleActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        assertTrue(shows("我眼中的5号人"));
        // Each list holds only its own kind: the collected article is absent from the likes.
        assertFalse(shows("数字9的理想主义"));
        // Pulling a list down reloads its first page in place of the rows shown, not after them.
        pullToRefresh();
        assertFalse(shows("我眼中的5号人#2"));
        KLMyCollectArticleActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        assertTrue(shows("数字9的理想主义"));
        assertFalse(shows("我眼中的5号人"));
        pullToRefresh();
        assertFalse(shows("数字9的理想主义#2"));

        KLMyCommentActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        assertTrue(shows("数字9的理想主义"));
        pullToRefresh();
        assertFalse(shows("说得对#2"));
        // Tapping a comment of mine opens the article it was written on, with that comment at the
        // top of the comment area.
        tap("说得对");
        assertTrue(host.activity() instanceof KLArticleActivity);
        assertEquals("说得对", text("mTvCommentContent"));
    }

    /** A comment of mine that no one answered opens its replies on "no replies", not on a load error to retry. */
    @Test
    public void myCommentWithoutRepliesShowsNoReplies() {
        StubServer server = host.startServer();
        Account me = ReportUser.signIn(server, "小明", "19900315");
        // A null reply target makes this a comment on the article itself, with no replies under
        // it.
        KnowledgeRoutes.comment(server, me, KnowledgeRoutes.articleId(server, "数字9的理想主义"), null, "说得对");
        KLMyCommentActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        tap("说得对");
        // The empty state, not the failure text, must show when the reply list comes back empty.
        assertTrue(host.find("layoutNoData").isShown());
        assertFalse(shows("加载失败，点击重试"));
    }

    /** Replies that end with a full page: scrolled past it, the page after it is empty and the list says there is no more. */
    @Test
    public void repliesEndingOnAFullPageSayNoMore() {
        StubServer server = host.startServer();
        Account me = ReportUser.signIn(server, "小明", "19900315");
        // mine is the id of my comment; the twenty comments below are replies to it from another
        // account.
        String mine = KnowledgeRoutes.comment(server, me, KnowledgeRoutes.articleId(server, "数字9的理想主义"), null, "说得对");
        Account lin = server.newAccount(1);
        lin.profile.put("nickname", "小林");
        lin.profile.put("birthday", "19880808");
        // Twenty replies are the count that, by the test's own description, ends on a full page,
        // so the load after it returns nothing.
        for (int i = 1; i <= 20; i++) KnowledgeRoutes.comment(server, lin, null, mine, "回复" + i);
        KLMyCommentActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        tap("说得对");
        // At most 15 drags, stopping once either end text appears, so a failing load also ends the
        // loop and the asserts then tell which one showed.
        for (int i = 0; i < 15 && !shows("没有更多了") && !shows("加载失败，点击重试"); i++) host.drag("swipeMenuRecyclerView", 0, -500);
        assertTrue(shows("没有更多了"));
        assertFalse(shows("加载失败，点击重试"));
    }

    /** Scrolled to its end, a list of mine loads its next page: the 21st comment, and the 21st draft. */
    @Test
    public void myListsLoadTheirSecondPage() {
        StubServer server = host.startServer();
        Account me = ReportUser.signIn(server, "小明", "19900315");
        // Twenty-one of each, with the oldest made first: with newest first, 评论1 and 草稿1 are the
        // 21st rows and appear only once the next page has loaded.
        for (int i = 1; i <= 21; i++) {
            KnowledgeRoutes.comment(server, me, KnowledgeRoutes.articleId(server, "数字9的理想主义"), null, "评论" + i);
            // Kind 1 with empty content is what this test expects the drafts tab to list; settle
            // finishes each request before the next round.
            KnowledgeApi.contribute(null, "草稿" + i, "", 1, ignore());
            host.settle();
        }
        KLMyCommentActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        // Dragging up to 15 times stops as soon as the oldest comment shows.
        for (int i = 0; i < 15 && !shows("评论1"); i++) host.drag("recycler_swipe", 0, -500);
        assertTrue(shows("评论1"));
        KLMyBaiKeActivity.startWithTab(RuntimeEnvironment.getApplication(), 0);
        host.launch(ReportUser.started());
        // The drafts tab scrolls a differently named list from the comments screen.
        for (int i = 0; i < 15 && !shows("草稿1"); i++) host.drag("fragment_recyclerview_content_loadmore", 0, -500);
        assertTrue(shows("草稿1"));
    }

    /**
     * Discards the result, for seeding calls whose reply the test does not read.
     */
    private static NObserver<String> ignore() {
        return new NObserver<String>() {
            @Override
            public void onNext(String s) {
            }
        };
    }

    /**
     * What the refresh layout does when a pull ends past its distance: it calls its listener, the screen. Robolectric
     * never tells the layout its spinner animation ended, where that call is made, so a drag here would stop short.
     */
    private void pullToRefresh() {
        ((SwipeRefreshLayout.OnRefreshListener) host.activity()).onRefresh();
        // settle lets the reload requested by onRefresh finish before the asserts read the list.
        host.settle();
    }

    private void tap(String idOrText) {
        // A 500 ms pause before each tap keeps taps apart, for the reason KnowledgeJobTest#tap
        // gives.
        host.waitFor(500);
        host.tap(idOrText);
    }

    private boolean shows(String text) {
        // find throws AssertionError when no view matches; this turns that into false so absence
        // can be asserted.
        try {
            return host.find(text).isShown();
        } catch (AssertionError e) {
            return false;
        }
    }

    private String text(String id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }
}
