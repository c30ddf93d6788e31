/*
 * Shows one knowledge comment and its replies in a bottom-anchored dialog, with paged loading,
 * pull-to-refresh and an input bar for replying. newInstance passes the comment in as a parcelable
 * argument. onViewCreated binds the views, sets up the adapter, header, footer and listeners, then
 * starts the first load. loadComments fetches pages through KnowledgeApi, hands them to
 * showComments or appendComments, sets the empty or load-more state and tracks the next page in
 * page. Every request registers its Disposable with addDisposable so that onDestroyView can drop
 * them all together.
 */
package com.seldania.pi.feature.knowledge.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.app.App;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.feature.knowledge.bean.KLSurplusRespInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLDlgCommentAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLSubReplyAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.KLCommentDlgHeaderView;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.KeyboardRelativeLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

public class KLAllCommentDialog extends BaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    /**
     * Set in onAttach and used only to start the match result screen from openRelationMatch.
     */
    Context context;
    @Bind(R.id.rlKeyBoard)
    KeyboardRelativeLayout mRootView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.bottomPanelLayout)
    RelativeLayout mBottomPanelLayout;
    @Bind(R.id.etCommentContent)
    EditText mEtCommentContent;
    @Bind(R.id.btnSend)
    TextView mBtnSend;
    @Bind(R.id.outTouchView)
    View mOutTouchView;
    /**
     * Zero-based index of the next page to request; reset to 0 on refresh and advanced only after
     * a non-empty page arrives.
     */
    private int page;
    /**
     * Created in onViewCreated; showComments and appendComments skip their work while it is still
     * null.
     */
    KLDlgCommentAdapter adapter;
    /**
     * Header row above the reply list showing the dialog's comment; its own request is cancelled
     * in onDestroyView.
     */
    KLCommentDlgHeaderView header;

    /**
     * Optional callback that receives the new total each time it changes, so the caller can keep
     * its own count in step.
     */
    CountChangedListener countChangedListener;

    /**
     * The comment this dialog is about, read from the arguments; its total is adjusted locally
     * after posts and removals.
     */
    KLCommentInfo comment;

    /**
     * Comment chosen in the adapter as the target of a sub-reply; null while the input replies to
     * the dialog's comment.
     */
    KLCommentInfo replyTarget;
    // 2 replies to the dialog's comment; other types reply to replyTarget
    int replyType = 2;

    /**
     * Returns the input to its default mode: replies go to the dialog's comment again, the hint is
     * rebuilt from that comment's nickname and any typed text is dropped. It reads comment and the
     * bound views, so it must run only after both are set.
     */
    private void resetReplyTarget() {
        replyTarget = null;
        replyType = 2;
        mEtCommentContent.setHint("" + comment.getNickname() + "");
        clearCommentInput();
    }

    /**
     * Comments requested per page; a page shorter than this means the list has ended.
     */
    private int pageSize = 20;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.btnSend)
    public void onBtnClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.btnSend) {
            String content = mEtCommentContent.getText().toString().trim();
            // Type 2 posts against the dialog's comment id; any other type posts a sub-reply
            // against replyTarget, which the adapter set together with the type.
            if (replyType == 2) {
                submitReply(comment.getId(), content);
            } else {
                String currentHint = "" + replyTarget.getNickname() + "";
                // Strips the prefilled reply prefix before posting. String.replace removes every
                // occurrence of it, not only the leading one: with prefix "Ann", the input "Ann
                // thanks" is sent as " thanks".
                if (content.startsWith(currentHint)) {
                    content = content.replace(currentHint, "");
                }
                submitSubReply(replyTarget,content);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and applies the dialog theme; setStyle has to run in onCreate,
        // before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.StampDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sizes the window before inflating: full width, and the visible frame height less 44 dp,
        // anchored to the bottom. For a 1920 px frame at density 3 that is 1920 - 132 = 1788 px.
        applyWindowLayout(WindowManager.LayoutParams.MATCH_PARENT, getVisibleFrameHeight(getActivity()) - ScreenUtils.dp2px(getContext(), 44));
        return inflater.inflate(R.layout.dialog_kl_all_comment, null);
    }

    @Override
    public void onDestroyView() {
        // Cancels the header's request and disposes every subscription before the views are
        // released, so later callbacks do not write to views that are gone.
        if (header != null) {
            header.cancelRequest();
        }
        disposeSubscriptions();
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // Both paging callbacks load replies for the dialog's comment id; refresh restarts at page
        // 0, and load more continues from page.
        loadComments(comment.getId(), false);
    }

    @Override
    public void onRefresh() {
        loadComments(comment.getId(), true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        // The key must match the one newInstance writes. Without a comment nothing can be loaded
        // or replied to, so the dialog closes before any view is set up.
        comment = getArguments().getParcelable("key_comment_info");
        if (comment == null) {
            dismissAllowingStateLoss();
            return;
        }
        resetReplyTarget();
        mTvTitle.setText(String.format(getString(R.string.kl_all_comment_count), String.valueOf(comment.getTotal())));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KLDlgCommentAdapter(getActivity(),new KLSubReplyAdapter.ReplyListener()  {

            // The adapter reports which comment the user wants to answer. Type 3 prefills the
            // input with text built from the target's nickname and puts the cursor after it; every
            // type then focuses the input and opens the keyboard.
            @Override
            public void onReply(int replyType, KLCommentInfo parentComment, KLCommentInfo targetComment) {
                replyTarget = targetComment;
                KLAllCommentDialog.this.replyType = replyType;
                if (replyType == 3) {
                    String temp = "" + targetComment.getNickname() + "";
                    mEtCommentContent.setText(temp);
                    mEtCommentContent.setSelection(temp.length());
                }

                mEtCommentContent.requestFocus();
                mEtCommentContent.setFocusable(true);
                focusAndShowKeyboard(mEtCommentContent, getActivity());
            }

            // Runs when the adapter reports a comment removed: the total drops by one, and the
            // title and countChangedListener both receive the new value.
            @Override
            public void onCommentsChanged() {
                comment.setTotal(comment.getTotal() - 1);
                if (mTvTitle != null) {
                    mTvTitle.setText(String.format(getString(R.string.kl_all_comment_count), String.valueOf(comment.getTotal())));
                }
                if (countChangedListener != null) {
                    countChangedListener.onCountChanged(comment.getTotal());
                }
            }

            // Starts a relation match for text taken from a comment; the loading indicator shown
            // here is dismissed by openRelationMatch's callbacks.
            @Override
            public void onAction(String content, String secondName) {
                showLoading();
                openRelationMatch(content,comment.getArticle_id(),secondName);
            }
        });

        mRecyclerView.setAdapter(adapter);
        header = new KLCommentDlgHeaderView(getContext());
        header.setData(comment);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(layoutParams);
        mRecyclerView.addHeaderView(header);

        final LoadMoreView loadMoreView = new LoadMoreView(getContext());
        // Retry in the footer shows its loading state and requests the next page again; page is
        // unchanged, because a failed load does not advance it.
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);
        mRecyclerView.setLoadMoreListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Retry from the empty state repeats a full refresh from page 0.
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.showLoading();
                onRefresh();
            }
        });
        mRootView.setKeyboardListener(keyboardListener);

        mEtCommentContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the reply prefix from being partly deleted. If the text is exactly the prefix
            // minus its last character, the full prefix is restored and the cursor moved to the
            // end: with prefix "Ann", deleting one character leaves "An", which is put back to
            // "Ann". The nested setText fires this watcher again, but the text is then one
            // character longer than fix, so it stops.
            @Override
            public void afterTextChanged(Editable s) {
                if (replyTarget != null && !TextUtils.isEmpty(replyTarget.getNickname())) {
                    String temp = "" + replyTarget.getNickname() + "";
                    String last = temp.substring(temp.length() - 1, temp.length());
                    String fix = temp.substring(0, temp.length() - 1);
                    if (s.toString().startsWith(fix) && s.length() == fix.length()) {
                        mEtCommentContent.setText(fix + last);
                        mEtCommentContent.setSelection(mEtCommentContent.getText().length());
                    }
                }
            }
        });

        // The overlay is visible only while the keyboard is up. A touch on it hides the keyboard,
        // and returning true consumes every touch so that nothing beneath it reacts.
        mOutTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtCommentContent),new WeakReference<Context>(getActivity()));
                }
                return true;
            }
        });

        // First load: the empty layout shows its loading state until the first page or an error
        // arrives.
        mEmptyLayout.showLoading();
        onRefresh();

    }

    /**
     * Moves the input bar and the touch overlay up by the keyboard height so they sit above the
     * keyboard. When the keyboard closes, both go back and the overlay is hidden. VdsAgent is told
     * of each visibility change.
     */
    KeyboardRelativeLayout.KeyboardListener keyboardListener = new KeyboardRelativeLayout.KeyboardListener() {
        @Override
        public void onKeyboardChanged(boolean showKeyboard, int keyboardHeight) {
            if (showKeyboard) {
                mBottomPanelLayout.setTranslationY(-keyboardHeight);
                mOutTouchView.setTranslationY(-keyboardHeight);
                mOutTouchView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mOutTouchView, View.VISIBLE);
            } else {
                mBottomPanelLayout.setTranslationY(0);
                mOutTouchView.setTranslationY(0);
                mOutTouchView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mOutTouchView, View.GONE);
            }
        }
    };

    /**
     * Stops both the pull-to-refresh spinner and the loading indicator; the load callbacks call it
     * after each outcome.
     */
    public void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoading();
    }

    private void showEmptyState() {
        mEmptyLayout.showNoNet();
    }

    /**
     * Replaces the list with a first page and switches from the empty layout to the list.
     */
    public void showComments(List<KLCommentInfo> comments) {
        if (adapter != null) {
            adapter.setComments(comments);
            mEmptyLayout.hide();
            mRecyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
        }
    }

    public void appendComments(List<KLCommentInfo> comments) {
        if (adapter != null) {
            adapter.appendComments(comments);
        }
    }

    /**
     * Shows the retry message in the load-more footer after a failed load-more response.
     */
    private void showLoadFailure() {
        mRecyclerView.loadMoreError(1, getString(R.string.load_more_error_retry));
    }

    public void showLoadMoreError() {
        // Tells the list that loading ended with no further pages, then shows the no-more text in
        // the footer.
        mRecyclerView.loadMoreFinish(true, false);
        mRecyclerView.loadMoreError(2, getString(R.string.load_more_no_more));
    }

    public void showLoadMoreComplete() {
        // Loading ended and more pages may follow, so reaching the end of the list can trigger
        // onLoadMore again.
        mRecyclerView.loadMoreFinish(false, true);
    }

    /**
     * Stores the comment under the argument key that onViewCreated reads, so it is kept along with
     * the fragment's arguments.
     */
    public static final KLAllCommentDialog newInstance(KLCommentInfo bean) {
        KLAllCommentDialog dialog = new KLAllCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_comment_info", bean);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCountChangedListener(CountChangedListener countChangedListener) {
        this.countChangedListener = countChangedListener;
    }

    public interface CountChangedListener {
        void onCountChanged(int newCount);
    }

    protected void applyWindowLayout(int width, int height) {
        // The window feature and attributes are set here because onCreateView calls this before
        // the content is inflated. Bottom gravity with the given size turns the dialog into a
        // bottom sheet, and the zero decor padding lets the layout reach the window edges.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = width;
        windowParams.height = height;
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.dimAmount = 0.4f;
        windowParams.windowAnimations = R.style.MailDialogAnimation;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    public void loadComments(String article_id, final boolean refresh) {
        if (refresh) {
            // Refresh restarts from page 0; load more keeps the current page.
            page = 0;
        }
        KnowledgeApi.getComments(null, article_id, String.valueOf(0), page, pageSize, page, pageSize,new NObserver<KLList<KLCommentInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLList<KLCommentInfo> klList) {
                // A null body counts as a failure: a refresh shows the no-network state, and a
                // load more shows the retry footer.
                if (klList == null) {
                    if (refresh) {
                        showEmptyState();
                    } else {
                        showLoadFailure();
                    }

                } else {
                    if (klList.getList() != null && klList.getList().size() > 0) {
                        if (refresh) {
                            showComments(klList.getList());
                        } else {
                            appendComments(klList.getList());
                        }

                        // page advances only here, after a non-empty page. With pageSize 20, a
                        // page of 20 leaves paging open, while a page of 7 ends it.
                        page++;
                        if (klList.getList().size() < pageSize) {
                            showLoadMoreError();
                        } else {
                            showLoadMoreComplete();
                        }
                    } else {
                        // An empty first page shows the no-content view; an empty later page just
                        // ends paging.
                        if (refresh) {
                            mEmptyLayout.showNoData(R.drawable.no_content, "");
                        } else {
                            // 上拉加载，返回0条
                            showLoadMoreError();
                        }
                    }
                }
                // Called here and again in onError and onComplete, so the spinners stop whichever
                // way the request ends.
                stopRefreshing();
            }

            @Override
            public void onError(Throwable e) {

                if (refresh) {
                    showEmptyState();
                } else {
                    showLoadFailure();
                }
                stopRefreshing();
            }

            @Override
            public void onComplete() {
                stopRefreshing();
            }
        });
    }


    /**
     * Posts a top-level reply to the given id, which onBtnClick passes as the dialog's comment id.
     * A negative surplus with no comment returned means the post was refused, and only the
     * server's message is shown. Otherwise the new comment goes to the top of the list, the total
     * rises by one, the listener is told and the input resets.
     */
    public void submitReply(String article_id, String content) {
        showLoading();
        KnowledgeApi.postComment(content,null,article_id,new NObserver<KLSurplusRespInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLSurplusRespInfo klSurplusRespInfo) {
                // A null body only ends the loading state; nothing is added to the list.
                if (klSurplusRespInfo == null) {
                    dismissLoading();
                    return;
                }
                if (klSurplusRespInfo.getSurplus() < 0 && klSurplusRespInfo.getComments() == null) {
                    ToastUtil.show(App.getInstance(), klSurplusRespInfo.getMessage());
                } else {
                    adapter.prependComment(klSurplusRespInfo.getComments());
                    mRecyclerView.scrollToPosition(0);
                    comment.setTotal(comment.getTotal() + 1);

                    mTvTitle.setText(String.format(getString(R.string.kl_all_comment_count), String.valueOf(comment.getTotal())));
                    if (countChangedListener != null) {
                        countChangedListener.onCountChanged(comment.getTotal());
                    }
                    resetReplyTarget();
                    if (klSurplusRespInfo.getMessage().startsWith("")) {
                        // Line breaks in the server message become two spaces, so the toast text
                        // has no line breaks.
                        String message = klSurplusRespInfo.getMessage().replace("\r\n", "  ");
                        ToastUtil.show(App.getInstance(), message);
                    }
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(App.getInstance(), "");
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });

    }

    /**
     * Same flow as submitReply, but it posts against the reply target's id and inserts the
     * returned comment right after that target in the list, not at the top.
     */
    public void submitSubReply(final KLCommentInfo reply, String content) {
        showLoading();
        KnowledgeApi.postComment(content,null,reply.getId(),new NObserver<KLSurplusRespInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLSurplusRespInfo klSurplusRespInfo) {
                if (klSurplusRespInfo == null) {
                    dismissLoading();
                    return;
                }
                if (klSurplusRespInfo.getSurplus() < 0 && klSurplusRespInfo.getComments() == null) {
                    ToastUtil.show(App.getInstance(), klSurplusRespInfo.getMessage());
                } else {
                    adapter.insertCommentAfter(reply.getId(),klSurplusRespInfo.getComments());
                    comment.setTotal(comment.getTotal() + 1);

                    mTvTitle.setText(String.format(getString(R.string.kl_all_comment_count), String.valueOf(comment.getTotal())));
                    if (countChangedListener != null) {
                        countChangedListener.onCountChanged(comment.getTotal());
                    }
                    resetReplyTarget();
                    if (klSurplusRespInfo.getMessage().startsWith("")) {
                        String message = klSurplusRespInfo.getMessage().replace("\r\n", "  ");
                        ToastUtil.show(App.getInstance(), message);
                    }
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(App.getInstance(), "");
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });

    }

    public void clearCommentInput() {
        mEtCommentContent.getText().clear();
    }

    /**
     * Records a relation match for the current user with the comment text, the comment's article
     * id and the second name, then opens the result screen with the returned entry serialized as
     * JSON. The entry's message, if any, is shown as a centered toast. The loading indicator from
     * onAction is dismissed in onError and onComplete.
     */
    public void openRelationMatch(String commentContent,String articleTitle ,String secondName) {
        UserApi.addMatchHistory(UserSession.getInstance().getSelf().getUid()
                ,commentContent,6,4,articleTitle,secondName,
                new NObserver<MatchHistoryItemEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MatchHistoryItemEntity entity) {
                        if(entity!=null) {
                            RelationMatchResult2Activity.start(context, JSON.toJSONString(entity), "relation",4);
                            if(entity!=null&& !TextUtils.isEmpty(entity.getMessage())){
                                ToastUtil.showCenter(App.getInstance(), entity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }
}
