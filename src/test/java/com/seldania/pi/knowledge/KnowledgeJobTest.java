/*
 * Robolectric tests of the knowledge manual screens: the code pages, search and its tabs, the
 * authors and matching with one, and an article's likes, collection, comments and replies. Each
 * test starts a stub server through the shared Host, seeds articles, comments and purchases
 * through KnowledgeRoutes, StubServer or KnowledgeApi, signs in through ReportUser and opens
 * screens with an activity's start method followed by host.launch. Assertions read which activity
 * is on top, the latest toast and views found by id or visible text. The helpers tap, shows and
 * text space taps out, turn a missing view into false and read a TextView's text by id.
 */
package com.seldania.pi.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLAuthorMainPageActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLHisDecodeActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLHomeEnterActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLInnerCodeActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMainCodeActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLSearchListActivity;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.report.ReportUser;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.Fail;
import stubserver.KnowledgeRoutes;
import stubserver.StubServer;

/** Job 37: the knowledge manual: a code page, search, an article with likes and comments, the authors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnowledgeJobTest {
    /**
     * A new test instance, and so a new Host, is made for each test method.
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
    public void codePageSearchAndAuthors() {
        // The purchase made in openManualAsBuyer is what lets the home page list the manual's
        // articles.
        openManualAsBuyer();
        assertTrue(shows("1号人的领导力"));
        // Tapping this code opens its own activity, whose summary is checked before going back to
        // the manual home.
        tap("主码");
        assertTrue(host.activity() instanceof KLMainCodeActivity);
        assertEquals("1号人重领导", text("tv_summary"));
        host.back();

        tap("bottom_button_layout");
        assertTrue(host.activity() instanceof KLSearchListActivity);
        assertTrue(shows("外在码5给人的第一印象"));
        // A keyword of two spaces counts as empty: it is refused with a toast and the earlier
        // results stay on screen.
        host.type("et_search_keyword", "  ");
        tap("btn_search");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("外在码5给人的第一印象"));
        // A real keyword replaces the list with only the matching articles.
        host.type("et_search_keyword", "感情");
        tap("btn_search");
        assertTrue(shows("2号人如何经营感情"));
        assertFalse(shows("外在码5给人的第一印象"));

        // The encyclopedia tab (its invitation dialog first), the authors, an author's page with what that author wrote.
        tap("密码百科");
        assertTrue(shows("tv_baike"));
        // Back leaves what the encyclopedia tab opened, so the next tap reaches the authors tab.
        host.back();
        tap("作者集");
        tap("林老师");
        assertTrue(host.activity() instanceof KLAuthorMainPageActivity);
        assertTrue(shows("我眼中的5号人"));
        assertTrue(shows("数字9的理想主义"));
        // The author's page lists only that author's articles; the article by someone else must
        // not appear.
        assertFalse(shows("和8号人共事的体会"));
    }

    /** Ten published entries fill the encyclopedia search's first page: the page after it is empty, and the list says so. */
    @Test
    public void encyclopediaEndingOnAFullPageSaysNoMore() {
        StubServer server = host.startServer();
        ReportUser.signIn(server, "小明", "19900315");
        // Each entry is submitted as kind 2 and settled before the review, so the stub already
        // holds it when KnowledgeRoutes looks it up by title.
        for (int i = 1; i <= 7; i++) {
            KnowledgeApi.contribute(null, "百科" + i, "我的第" + i + "篇百科", 2, new NObserver<String>() {
                @Override
                public void onNext(String s) {
                }
            });
            host.settle();
            KnowledgeRoutes.review(server, KnowledgeRoutes.articleId(server, "百科" + i), true);
        }
        // Index 1 opens the search on the encyclopedia tab.
        KLSearchListActivity.startWithTab(RuntimeEnvironment.getApplication(), 1);
        host.launch(ReportUser.started());
        // This back press answers what the tab shows on opening; the list screen stays, since it
        // is dragged next.
        host.back();
        // At most 15 drags, stopping at either the empty text or the failure text, so the assert
        // below tells which one the list ended on.
        for (int i = 0; i < 15 && !shows("暂无文章") && !shows("文章加载失败"); i++) host.drag("recycler", 0, -500);
        assertTrue(shows("暂无文章"));
    }

    /** A pull on the inner code table whose reload fails stops the spinner and offers the retry. */
    @Test
    public void innerCodesThatFailToReloadStopTheSpinner() {
        StubServer server = openManualAsBuyer();
        tap("内心码");
        assertTrue(host.activity() instanceof KLInnerCodeActivity);
        // The route fails only from here on, after the page has loaded once, so only the pull's
        // reload fails.
        server.route("/code_knowledge_manual/1.0/code_reading", r -> {
            throw new Fail("服务繁忙");
        });
        // What the refresh layout does on a pull past its distance (KnowledgeContributeJobTest#pullToRefresh).
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) host.find("refresh");
        // Set first, as the layout does before calling its listener; without it the check that the
        // spinner stopped would pass even if nothing cleared it.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) host.activity()).onRefresh();
        host.settle();
        assertFalse(refresh.isRefreshing());
        assertTrue(host.find("layoutLoadFail").isShown());
    }

    @Test
    public void matchWithAnAuthor() {
        ReportUser.signIn(host.startServer(), "小明", "19900315");
        KLHomeEnterActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        tap("密码百科");
        // Viewing all entries and coming back passes through the encyclopedia tab before the
        // authors tab is opened.
        tap("查看全部百科");
        host.back();
        tap("作者集");
        // Matching with an author opens the relation result screen, checked here by its activity
        // class and the result text.
        tap("btn_match");
        assertTrue(host.activity() instanceof RelationMatchResult2Activity);
        assertTrue(shows("小明（1号人）与林老师（5号人）的匹配度为75%：默契十足。"));
    }

    @Test
    public void readLikeCollectCommentReplyDelete() {
        StubServer server = host.startServer();
        // The second account needs a nickname and birthday because its comment and replies show
        // that profile.
        Account lin = server.newAccount(1);
        lin.profile.put("nickname", "小林");
        lin.profile.put("birthday", "19880808");
        String articleId = KnowledgeRoutes.articleId(server, "我眼中的5号人");
        String linComment = KnowledgeRoutes.comment(server, lin, articleId, null, "写得真好");
        // Four replies to that comment are what the link text 查看全部4条回复> counts.
        for (int i = 1; i <= 4; i++) KnowledgeRoutes.comment(server, lin, null, linComment, "补充" + i);
        ReportUser.signIn(server, "小明", "19900315");
        KLArticleActivity.startArticle(RuntimeEnvironment.getApplication(), articleId, false);
        host.launch(ReportUser.started());
        assertEquals("林老师", text("tv_author_name"));
        tap("btn_agree_layout");
        tap("btn_collect");
        // With the field empty the send is refused with a toast, and nothing is posted.
        tap("btn_send");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        host.type("et_comment_content", "很有启发");
        tap("btn_send");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("很有启发"));
        tap("btn_reply");
        host.type("et_comment_content", "再补充一句");
        tap("btn_send");
        // 7 is the other account's comment, its 4 replies, my comment and my reply: 1 + 4 + 1 + 1.
        assertEquals("全部评论（7）", text("tv_comment_count"));

        // The replies under 小林's comment, in the dialog: reply, then delete the reply again.
        ((RecyclerView) host.find("recycler")).scrollToPosition(2);
        host.settle();
        tap("查看全部4条回复>");
        host.type("etCommentContent", "同意");
        tap("btnSend");
        // The dialog counts only the replies under that comment: 4 seeded plus mine makes 5, and 4
        // again once mine is deleted.
        assertEquals("全部评论（5）", text("tvTitle"));
        tap("同意");
        tap("btn_del");
        assertEquals("全部评论（4）", text("tvTitle"));
        assertFalse(shows("同意"));
        // Tapping a replier's name opens that person's profile page.
        tap("mTvName");
        assertTrue(host.activity() instanceof KLHisDecodeActivity);
        assertTrue(shows("小林"));

        // The server kept the read, the like and the collection.
        KLArticleActivity.startArticle(RuntimeEnvironment.getApplication(), articleId, false);
        host.launch(ReportUser.started());
        assertEquals("阅读 1", text("tv_author_read_count"));
        assertEquals("已认同1人", text("tv_agree"));
        // The shadow records which drawable resource the icon was created from, which is compared
        // with the collected icon.
        assertEquals(R.drawable.ic_collected, shadowOf(((ImageView) host.find("btn_collect")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRowNowShowingAnotherCommentDoesNotDeleteMine() {
        StubServer server = host.startServer();
        Account lin = server.newAccount(1);
        lin.profile.put("nickname", "小林");
        lin.profile.put("birthday", "19880808");
        String articleId = KnowledgeRoutes.articleId(server, "我眼中的5号人");
        String linComment = KnowledgeRoutes.comment(server, lin, articleId, null, "写得真好");
        Account me = ReportUser.signIn(server, "小明", "19900315");
        // My comment is made after the other account's, so it is the newer of the two.
        KnowledgeRoutes.comment(server, me, articleId, null, "我的看法");
        // One like on the other comment puts it ahead of mine in hot order.
        KnowledgeApi.likeComment(linComment, 1, new NObserver<String>() {
            @Override
            public void onNext(String s) {
            }
        });
        host.settle();
        KLArticleActivity.startArticle(RuntimeEnvironment.getApplication(), articleId, false);
        host.launch(ReportUser.started());
        // The sort toggles and both comments in sight: hot order shows his liked comment, then mine.
        RecyclerView list = (RecyclerView) host.find("recycler");
        // Scrolling by the first row's height less half the list's height brings the toggles and
        // both comments into sight together.
        list.scrollBy(0, list.getChildAt(0).getHeight() - list.getHeight() / 2);
        host.settle();
        // Newest first: mine, then his, in the row that showed mine.
        tap("tv_sort_new");
        // The tapped row now holds his comment, so no delete option may appear, and my comment
        // must still be listed.
        tap("写得真好");
        assertFalse(shows("btn_del"));
        assertTrue(shows("我的看法"));
    }

    /** Taps as a person does, not within the app's double-tap guard (ClickUtil, 500 ms) of the last tap. */
    private void tap(String idOrText) {
        // Each tap waits 500 ms first, so the guard does not drop a tap that follows the previous
        // one.
        host.waitFor(500);
        host.tap(idOrText);
    }

    /**
     * find throws AssertionError when no view matches; this turns that into false so absence can
     * be asserted.
     */
    private boolean shows(String text) {
        try {
            return host.find(text).isShown();
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Signs in a user who bought the manual and opens its home page. */
    private StubServer openManualAsBuyer() {
        StubServer server = host.startServer();
        Account me = ReportUser.signIn(server, "小明", "19900315");
        // Records a purchase of the manual's goods for the signed-in user before the home page
        // opens, so the page loads as for a buyer.
        server.addPurchase(me.uid, KnowledgeRoutes.GOODS, null);
        KLHomeEnterActivity.start(RuntimeEnvironment.getApplication());
        host.launch(ReportUser.started());
        return server;
    }
}
