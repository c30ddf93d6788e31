/*
 * Shows one article as the header of a paged, sortable comment list, with a bottom input bar for
 * commenting, replying and collecting. The static launchers put the article id and optional
 * comment flags into the intent. onCreate binds views, builds the list, reads those extras and
 * calls onRefresh, which asks the presenter for the article, the first comment page and
 * recommendations. The presenter answers through the ArticleDetailView callbacks here. replyMode,
 * parentComment and replyTarget are set by the adapter's onReply, read when sending, and reset
 * whenever the keyboard closes. The comment total lives in articleView and is mirrored into
 * mTvCommentCount after every change.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.app.event.ArticleCloseEvent;
import com.seldania.pi.app.event.ArticleLikeEvent;
import com.seldania.pi.knowledge.presenter.ArticleDetailPresenter;
import com.seldania.pi.knowledge.view.ArticleDetailView;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLArticleCommentAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLSubReplyAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.ArticleView;
import com.seldania.pi.feature.knowledge.ui.dialog.KLAllCommentDialog;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.KeyboardRelativeLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

public class KLArticleActivity extends RxBaseActivity<ArticleDetailView, ArticleDetailPresenter>
        implements SwipeMenuRecyclerView.LoadMoreListener, ProgressCallback,
        ArticleDetailView, SwipeRefreshLayout.OnRefreshListener {

    public static void startArticle(Context context, String articleId, boolean isFromRecommend) {
        Intent intent = new Intent(context, KLArticleActivity.class);
        intent.putExtra("key_article_id", articleId);
        intent.putExtra("key_is_from_recommend", isFromRecommend);
        // Starting an activity from a non-Activity context, such as an application or service,
        // requires FLAG_ACTIVITY_NEW_TASK on Android, so the flag is added only in that case; the
        // same check is repeated in the launchers below.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The comment id makes onCreate call presenter.loadComment, and appendComment later opens that
     * comment's thread in a dialog.
     */
    public static void startArticleWithComment(Context context, String articleId, String commentId) {
        Intent intent = new Intent(context, KLArticleActivity.class);
        intent.putExtra("key_article_id", articleId);
        intent.putExtra("key_comment_id", commentId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * scrollToCommentArea is consumed once by showCommentList, which jumps past the article header
     * after the first comment page arrives.
     */
    public static void startArticleScrollToComment(Context context, String articleId, String commentId, boolean scrollToCommentArea) {
        Intent intent = new Intent(context, KLArticleActivity.class);
        intent.putExtra("key_scroll_comment_area", scrollToCommentArea);
        intent.putExtra("key_article_id", articleId);
        intent.putExtra("key_comment_id", commentId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Bind(R.id.layout_container)
    KeyboardRelativeLayout mContainerLayout;

    @Bind(R.id.view_status_bar)
    View mTopView;

    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;

    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;

    @Bind(R.id.et_comment_content)
    EditText mEtCommentContent;

    @Bind(R.id.bottom_panel_layout)
    RelativeLayout mBottomPanelLayout;

    @Bind(R.id.bottom_layout)
    RelativeLayout mBottomView;

    @Bind(R.id.btn_collect)
    ImageView mBtnCollect;

    /**
     * Created in setupRecyclerView; the view callbacks guard it against null because they may
     * arrive before the list is built.
     */
    KLArticleCommentAdapter mAdapter;
    String articleId;
    /**
     * Header row of the list; it also holds the authoritative comment total that the bottom bar's
     * count mirrors.
     */
    ArticleView articleView;
    LinearLayoutManager mLayoutManager;
    boolean isCollected;

    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;

    @Bind(R.id.out_touch_view)
    View mOutTouchView;
    String commentId;
    /**
     * 1 posts a top-level comment on the article, 2 replies to parentComment, and 3 replies to
     * replyTarget inside parentComment; the btn_send branch reads it to choose the presenter call.
     */
    int replyMode = 1;
    /**
     * Kept so that onLoadMore and onRefresh request pages in the same order the user last picked
     * in onSortChanged.
     */
    int sortId = 1;
    boolean scrollToCommentArea;
    KLCommentInfo parentComment;
    KLCommentInfo replyTarget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kl_article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        hideKeyboardOnTouch = false;
        mNavHeader.setTitle(getString(R.string.kl_articles));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onClose() {
            }

            @Override
            public void onBack() {
                finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // Retrying from the empty view shows its loading state and then repeats the full reload
        // done at startup.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
        // keyboardListener is a field initializer, so it already exists here; field initializers
        // run when the activity is constructed, before onCreate.
        mContainerLayout.setKeyboardListener(keyboardListener);

        mEtCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: for nickname "Ann", targetText is 7 chars, firstC is its first 6, and
                // lastC is the colon. If the user deletes only the colon, the text equals firstC
                // and is restored to all 7 chars. The setText re-enters this watcher, but the
                // length is then 7, not 6, so it does not loop.
                KLCommentInfo target = replyTarget;
                if (target == null || TextUtils.isEmpty(target.getNickname())) {
                    return;
                }
                // puts the closing colon of the reply prefix back when only that colon was deleted
                String targetText = "回复@" + replyTarget.getNickname() + "：";
                String lastC = targetText.substring(targetText.length() - 1, targetText.length());
                String firstC = targetText.substring(0, targetText.length() - 1);
                if (s.toString().startsWith(firstC) && s.length() == firstC.length()) {
                    mEtCommentContent.setText(firstC + lastC);
                    mEtCommentContent.setSelection(mEtCommentContent.getText().length());
                }
            }
        });

        // Must run before reading the extras, because it creates articleView, which
        // setFromRecommend uses next.
        setupRecyclerView();

        articleId = getIntent().getStringExtra("key_article_id");
        boolean isFromRecommend = getIntent().getBooleanExtra("key_is_from_recommend", false);
        articleView.setFromRecommend(isFromRecommend);

        if (getIntent().hasExtra("key_comment_id")) {
            commentId = getIntent().getStringExtra("key_comment_id");
            presenter.loadComment(commentId);
        }

        if (getIntent().hasExtra("key_scroll_comment_area")) {
            scrollToCommentArea = getIntent().getBooleanExtra("key_scroll_comment_area", false);
        }
        // Issues the article, first comment page and recommendation loads, the same path used by
        // pull-to-refresh and retry.
        onRefresh();
    }

    KeyboardRelativeLayout.KeyboardListener keyboardListener = new KeyboardRelativeLayout.KeyboardListener() {
        @Override
        public void onKeyboardChanged(boolean keyboardVisible, int keyboardExtraHeight) {
            // While the keyboard is up, the input panel and the out-touch overlay are lifted by
            // the keyboard height so they sit just above it. The overlay covers the content and
            // swallows taps (see setupRecyclerView).
            if (keyboardVisible) {
                mBottomPanelLayout.setTranslationY(-keyboardExtraHeight);
                mBottomPanelLayout.setVisibility(View.VISIBLE);
                mOutTouchView.setTranslationY(-keyboardExtraHeight);
                mOutTouchView.setVisibility(View.VISIBLE);
            } else {
                // Closing the keyboard drops any pending reply target, so the next send is a
                // top-level comment unless onReply runs again.
                resetReplyTarget();
                mBottomPanelLayout.setTranslationY(0);
                mBottomPanelLayout.setVisibility(View.GONE);
                mOutTouchView.setTranslationY(0);
                mOutTouchView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Posts the close event and releases the presenter and header before the base teardown.
        EventBusHelper.post(new ArticleCloseEvent());
        presenter.release();
        articleView.release();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // false asks for the next page after those already loaded, appended through
        // appendCommentList.
        presenter.loadCommentList(articleId, sortId, false);
    }

    @Override
    public void onRefresh() {
        presenter.loadArticle(articleId);
        // true requests the first page again, and it arrives through showCommentList, which
        // replaces the list.
        presenter.loadCommentList(articleId, sortId, true);
        articleView.loadMoreRecommend(articleId);
    }

    @Override
    public void appendCommentList(List<KLCommentInfo> commentList) {
        if (mAdapter != null) {
            mAdapter.appendComments(commentList);
        }
    }

    @Override
    public void showCommentList(List<KLCommentInfo> commentList) {
        if (mAdapter != null) {
            mAdapter.replaceComments(commentList);
            if (scrollToCommentArea) {
                scrollToCommentArea = false;
                // Position 0 is the article header added in setupRecyclerView, so position 1 is
                // the first comment row.
                mRecycler.scrollToPosition(1);
            }
        }
    }

    @Override
    public void setCommentCount(int totalCount) {
        articleView.setCommentTotal(totalCount);
        mTvCommentCount.setText(String.valueOf(totalCount));
    }

    @Override
    public void showEmptyComment(KLCommentInfo comment) {
        // Shows only the given comment and closes paging with an empty footer message, so no
        // further pages are requested.
        mAdapter.showSingleComment(comment);
        mRecycler.loadMoreFinish(true, false);
        mRecycler.loadMoreError(2, "");
    }

    @Override
    public void showNoMore() {
        mRecycler.loadMoreFinish(true, false);
        mRecycler.loadMoreError(2, getString(R.string.app_no_more));
    }

    @Override
    public void showHasMore() {
        mRecycler.loadMoreFinish(false, true);
    }

    @Override
    public void showNewReply(KLCommentInfo reply) {
        // A new top-level comment goes to the top of the list, right under the header. The shared
        // total is raised and then copied to the bottom bar.
        mAdapter.prependComment(reply);
        mRecycler.scrollToPosition(1);
        articleView.incrementCommentTotal();
        mTvCommentCount.setText(String.valueOf(articleView.getCommentTotal()));
    }

    @Override
    public void updateComment(KLCommentInfo comment) {
        // The adapter returns the row it changed, so the list can scroll to the comment that just
        // received a reply. A reply also counts toward the total.
        int position = mAdapter.updateComment(comment);
        mRecycler.scrollToPosition(position);
        articleView.incrementCommentTotal();
        mTvCommentCount.setText(String.valueOf(articleView.getCommentTotal()));
    }

    @Override
    public void hideLoading() {
        // Loads can start from the swipe gesture or from showLoading, so both indicators are
        // stopped.
        mRefreshLayout.setRefreshing(false);
        dismissLoading();
    }

    @Override
    public void showMessage(String text) {
        // Whatever the text, the empty view switches to its no-network state, whose retry listener
        // from onCreate reloads everything.
        mEmptyView.showNoNet();
    }

    @Override
    public void showLoadError() {
        // Marks the footer as failed; its retry listener from setupRecyclerView calls onLoadMore
        // again.
        mRecycler.loadMoreError(1, getString(R.string.app_loading_error));
    }

    @Override
    public void clearInputBox() {
        mEtCommentContent.getText().clear();
    }

    @Override
    public void showArticle(KLArticleInfo articleInfo) {
        mEmptyView.hide();
        mRecycler.setVisibility(View.VISIBLE);
        mBottomView.setVisibility(View.VISIBLE);

        // Type 1 articles get the alternate title; any other type keeps the default title.
        if (articleInfo.getType() == 1) {
            mNavHeader.setTitle(getString(R.string.edu_title));
        } else {
            mNavHeader.setTitle(getString(R.string.kl_articles));
        }

        // collection_status 1 means collected, and this seeds the toggle in onBtnClick.
        isCollected = articleInfo.getCollection_status() == 1;
        mBtnCollect.setImageResource(isCollected ? R.drawable.ic_collected : R.drawable.ic_uncollected);

        if (articleView != null) {
            articleView.setData(articleInfo);
        }
    }

    @Override
    public void appendComment(KLCommentInfo comment) {
        // Acts only while a comment id from the launch intent is pending. Clearing it afterwards
        // means the thread dialog opens once, not on later calls.
        if (!TextUtils.isEmpty(commentId)) {
            KLAllCommentDialog dialog = KLAllCommentDialog.newInstance(comment);
            dialog.setCountChangedListener(new KLAllCommentDialog.CountChangedListener() {
                @Override
                public void onCountChanged(int newCount) {
                    // When the dialog changes the reply count, the first comment page is reloaded
                    // in the current sort.
                    presenter.loadCommentList(articleId, sortId, true);
                }
            });
            dialog.show(getSupportFragmentManager(), "_child_comment");
            commentId = null;
        }
    }

    @Override
    public void showMatchResult(MatchHistoryItemEntity entity) {
        // The entity is passed as a JSON string, because the result screen takes text arguments.
        RelationMatchResult2Activity.start(this, JSON.toJSONString(entity), "relation", 4);
    }

    @OnClick({R.id.knowledge_layout_reply, R.id.btn_collect, R.id.tv_comment_count, R.id.btn_comment})
    public void onBtnClick(View btn) {
        // Chooses the action by the clicked view's id.
        switch (btn.getId()) {
            case R.id.tv_comment_label:
                replyMode = 1;
                mEtCommentContent.requestFocus();
                mEtCommentContent.setFocusable(true);
                focusAndShowKeyboard(mEtCommentContent, this);
                break;
            case R.id.btn_collect:
                // Flips the icon right away, before the server answers. presenter.rateComment
                // receives 1 to collect and 2 to uncollect.
                if (isCollected) {
                    isCollected = false;
                    mBtnCollect.setImageResource(R.drawable.ic_uncollected);
                    presenter.rateComment(articleId, 2);
                } else {
                    isCollected = true;
                    mBtnCollect.setImageResource(R.drawable.ic_collected);
                    presenter.rateComment(articleId, 1);
                }
                break;
            case R.id.tv_comment_count:
                mRecycler.scrollToPosition(1);
                break;
            case R.id.btn_send:
                // An empty box shows a toast and sends nothing; in modes 2 and 3 nothing is sent
                // either when the needed comment objects are null.
                String etComment = mEtCommentContent.getText().toString();
                if (TextUtils.isEmpty(etComment)) {
                    ToastUtil.show(this, "评论不能为空");
                    return;
                }
                if (replyMode == 1) {
                    showLoading();
                    // showLoading before each submit is paired with hideLoading from the
                    // presenter.
                    presenter.submitComment(articleId, etComment);
                } else if (replyMode == 2) {
                    if (parentComment != null) {
                        showLoading();
                        presenter.replyToComment(parentComment, etComment);
                    }
                } else if (replyMode == 3) {
                    if (parentComment != null && replyTarget != null) {
                        // the reply prefix is only shown in the input box, it is not sent
                        String targetText = "回复@" + replyTarget.getNickname() + "：";
                        if (etComment.startsWith(targetText)) {
                            // Example: "回复@Ann：hi" becomes "hi". If only the prefix was typed, the
                            // result is empty and the toast below fires.
                            etComment = etComment.replace(targetText, "");
                        }
                        if (TextUtils.isEmpty(etComment)) {
                            ToastUtil.show(this, "评论不能为空");
                            return;
                        }
                        showLoading();
                        presenter.replyToComment(parentComment, replyTarget.getId(), etComment);
                    }
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked. The event always goes on to super, so the
        // tapped view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (WindowUtil.isShouldHideKeyboard(mBottomPanelLayout, ev)) {
                WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtCommentContent), new WeakReference<Context>(this));
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onProgress(String targetUserId, int relationType) {
        // Opens the page for the tapped user through PopViewUtil. The observer shows loading when
        // subscribed and hides it on every outcome.
        PopViewUtil.jumpToPage(activity, targetUserId, relationType, new NObserver<FriendEntity>() {
            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
                // Registers the subscription with the activity's disposables so it is tied to this
                // screen.
                addDisposable(d);
            }

            @Override
            public void onNext(FriendEntity entity) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    /**
     * Returns the input bar to plain commenting; any typed text is kept.
     */
    private void resetReplyTarget() {
        parentComment = null;
        replyTarget = null;
        replyMode = 1;
        mEtCommentContent.setHint("说出你的想法...");
    }

    private void setupRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        articleView = new ArticleView(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and sizes to
        // its content.
        articleView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        articleView.setArticleListener(new ArticleView.ArticleListener() {
            @Override
            public void onAgreeChanged(int likeStatus) {
                if (presenter != null) {
                    // Sends the new like status and broadcasts it, so other screens can update the
                    // same article.
                    presenter.rateArticle(articleId, likeStatus);
                    EventBusHelper.post(new ArticleLikeEvent(articleId, likeStatus));
                }
            }

            @Override
            public void onSortChanged(int id) {
                showLoading();
                // Stores the new sort before reloading, so later pages use it.
                sortId = id;
                presenter.loadCommentList(articleId, id, true);
            }

            @Override
            public void onCommentClick(String articleId, String remark) {
                showLoading();
                presenter.submitMatch(articleId, remark, null);
            }
        });
        articleView.setQuickAvatarListener(this);
        // Added as the list's only header, which is why comment rows start at position 1.
        mRecycler.addHeaderView(articleView);

        LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecycler.addFooterView(loadMoreView);
        // The same view serves as the footer and as the load-more indicator that
        // SwipeMenuRecyclerView drives through showHasMore, showNoMore and showLoadError.
        mRecycler.setLoadMoreView(loadMoreView);
        mRecycler.setLoadMoreListener(this);

        mAdapter = new KLArticleCommentAdapter(this, new KLSubReplyAdapter.ReplyListener() {
            @Override
            public void onAction(String commentId, String replyContent) {
                showLoading();
                presenter.submitMatch(commentId, articleId, replyContent);
            }

            @Override
            public void onCommentsChanged() {
                if (articleView != null) {
                    articleView.decrementCommentTotal();
                    mTvCommentCount.setText(String.valueOf(articleView.getCommentTotal()));
                }
            }

            @Override
            public void onReply(int replyMode, KLCommentInfo commentInfo, KLCommentInfo subCommentInfo) {
                // The target fields are set before setText below, because setText triggers
                // afterTextChanged, which reads replyTarget.
                parentComment = commentInfo;
                replyTarget = subCommentInfo;
                KLArticleActivity.this.replyMode = replyMode;
                if (replyMode == 2) {
                    mEtCommentContent.setHint("回复" + commentInfo.getNickname() + "：");
                } else if (replyMode == 3) {
                    String targetText = "回复@" + subCommentInfo.getNickname() + "：";
                    // Mode 3 puts the reply prefix in the box with the caret after it. The watcher
                    // in onCreate keeps its colon, and btn_send removes the prefix before sending.
                    mEtCommentContent.setText(targetText);
                    mEtCommentContent.setSelection(targetText.length());
                }
                mEtCommentContent.requestFocus();
                mEtCommentContent.setFocusable(true);
                focusAndShowKeyboard(mEtCommentContent, KLArticleActivity.this);
            }
        }, this);
        mRecycler.setAdapter(mAdapter);

        mOutTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any press on the overlay closes the keyboard. Returning true consumes every
                // touch, so the content under the overlay is not tapped while typing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtCommentContent),
                            new WeakReference<Context>(KLArticleActivity.this));
                }
                return true;
            }
        });
    }
}
