/*
 * Drives the article detail screen by requesting the article, its paged comments, single comments,
 * replies, ratings and a match record through KnowledgeApi and UserApi, then pushing each result
 * into the ArticleDetailView held in detailView. Most requests register their Disposable with
 * addDisposable in onSubscribe. loadArticle chains into checkSurplus once an article arrives, and
 * loadCommentList keeps its paging position in pageIndex between calls. release nulls detailView,
 * so it belongs after the last request whose callbacks touch the view.
 */
package com.seldania.pi.knowledge.presenter;

import android.text.TextUtils;

import com.seldania.pi.app.App;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.feature.knowledge.bean.KLSurplusRespInfo;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.ArticleDetailView;
import com.seldania.pi.net.NObserver;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetailPresenter extends RxPresenter<ArticleDetailView> {

    /**
     * Target of every view update in the callbacks below; set by the constructor and cleared by
     * release.
     */
    ArticleDetailView detailView;
    /**
     * Zero-based page sent to getComments; a refresh resets it to 0, and it advances by one only
     * when a non-empty page arrives.
     */
    int pageIndex = 0;
    /**
     * Requested page size, and also the threshold for showNoMore: a page with fewer than 3 items
     * is taken as the last one.
     */
    int pageSize = 3;

    public ArticleDetailPresenter(ArticleDetailView view) {
        this.detailView = view;
    }

    /**
     * Detaches the view and unsubscribes before dropping the view reference.
     */
    public void release() {
        detachView();
        unsubscribe();
        this.detailView = null;
    }

    /**
     * Calls addReadNumber for the article and shows a toast only when exists is 1 and the message
     * is non-empty. Each CRLF becomes two spaces, so "a\r\nb" is shown as "a  b".
     */
    public void checkSurplus(String bookId) {
        KnowledgeApi.addReadNumber(bookId, new NObserver<KLSurplusRespInfo>() {
            @Override
            public void onNext(KLSurplusRespInfo respInfo) {
                if (respInfo != null && respInfo.getExists() == 1 && !TextUtils.isEmpty(respInfo.getMessage())) {
                    String msg = respInfo.getMessage().replace("\r\n", "  ");
                    ToastUtil.show(App.getInstance(), msg);
                }
            }
        });
    }

    /**
     * Fetches one comment by id and appends it to the view; a null response changes nothing.
     */
    public void loadComment(String commentId) {
        KnowledgeApi.getCommentById(commentId, new NObserver<KLCommentInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLCommentInfo commentInfo) {
                if (commentInfo != null) {
                    detailView.appendComment(commentInfo);
                }
            }
        });
    }

    /**
     * Loads the article. On a non-null result the comment count is set before the article is
     * shown, then checkSurplus runs with the same id.
     */
    public void loadArticle(String id) {
        KnowledgeApi.getArticleById(id, new NObserver<KLArticleInfo>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLArticleInfo infoParam) {
                if (infoParam != null) {
                    detailView.setCommentCount(infoParam.getComment_number());
                    detailView.showArticle(infoParam);
                    // 加阅读量
                    checkSurplus(id);
                }
                // hideLoading is called here, in onComplete and in onError, so the spinner is
                // cleared however the request ends, including when the article is null.
                detailView.hideLoading();
            }

            @Override
            public void onComplete() {
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.showMessage(e.getMessage());
                detailView.hideLoading();
            }
        });
    }

    /**
     * Loads one comment page for bookId, with status sent as a string. A refresh starts again from
     * page 0 and replaces the list; otherwise the next page is appended.
     */
    public void loadCommentList(String bookId, int status, boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        }

        KnowledgeApi.getComments(bookId, null, String.valueOf(status), pageIndex, pageSize, 0, 3, new NObserver<KLList<KLCommentInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLList<KLCommentInfo> infoKLList) {
                // A null body and a failed request are handled alike: a refresh shows the
                // placeholder comment built with KLCommentInfo(1), and a load-more shows the load
                // error.
                if (infoKLList == null) {
                    // 无返回数据时，刷新则填充一个默认的评论项
                    if (refresh) {
                        detailView.showEmptyComment(new KLCommentInfo(1));
                    } else {
                        detailView.showLoadError();
                    }
                    return;
                }

                if (infoKLList.getList() != null && infoKLList.getList().size() > 0) {
                    if (refresh) {
                        detailView.showCommentList(infoKLList.getList());
                    } else {
                        detailView.appendCommentList(infoKLList.getList());
                    }
                    // Paging advances only here. With pageSize 3, two items on page 0 move
                    // pageIndex to 1 and show no-more. Three items show has-more, and if the next
                    // page comes back empty, that load-more then shows no-more.
                    pageIndex = pageIndex + 1;
                    if (infoKLList.getList().size() < pageSize) {
                        detailView.showNoMore();
                    } else {
                        detailView.showHasMore();
                    }
                } else {
                    // 服务端返回空列表
                    if (refresh) {
                        // 首次加载无评论：显示默认评论项
                        List<KLCommentInfo> defaultList = new ArrayList<>();
                        defaultList.add(new KLCommentInfo(1));
                        detailView.showEmptyComment(new KLCommentInfo(1));
                    } else {
                        // An empty load-more page leaves pageIndex unchanged, so a later call asks
                        // for the same page again.
                        detailView.showNoMore();
                    }
                }

                detailView.hideLoading();
            }

            @Override
            public void onComplete() {
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Same split as the null-body case in onNext.
                if (refresh) {
                    List<KLCommentInfo> defaultList = new ArrayList<>();
                    defaultList.add(new KLCommentInfo(1));
                    detailView.showEmptyComment(new KLCommentInfo(1));
                } else {
                    detailView.showLoadError();
                }
                detailView.hideLoading();
            }
        });
    }

    /**
     * Sends approveOrCollect with type 1 and the given value; the response is ignored and the view
     * is not updated.
     */
    public void rateArticle(String id, int value) {
        KnowledgeApi.approveOrCollect(id, 1, value, new NObserver<String>() {
            @Override
            public void onNext(String s) {

            }
        });
    }

    /**
     * Same call with type 2, the collection: value 1 collects the article, 2 uncollects it.
     */
    public void rateComment(String id, int value) {
        // The response is ignored here too, as in rateArticle; only the type argument differs.
        KnowledgeApi.approveOrCollect(id, 2, value, new NObserver<String>() {
            @Override
            public void onNext(String s) {

            }
        });
    }

    /**
     * Posts desc against bookId. On success it hands the returned comment to showNewReply and
     * clears the input.
     */
    public void submitComment(String desc, String bookId) {
        KnowledgeApi.postComment(bookId, desc, null, new NObserver<KLSurplusRespInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLSurplusRespInfo respInfo) {
                if (respInfo == null) {
                    detailView.hideLoading();
                    return;
                }
                // 如果有错误信息
                if (respInfo.getSurplus() < 0 && respInfo.getComments() == null) {
                    ToastUtil.show(App.getInstance(), respInfo.getMessage());
                }else {
                    detailView.showNewReply(respInfo.getComments());
                    // 清空输入框状态
                    detailView.clearInputBox();
                    // The success toast appears only when the message starts with 评论成功, with each
                    // CRLF flattened to two spaces.
                    if(respInfo.getMessage().startsWith("评论成功")) {
                        String msg = respInfo.getMessage().replace("\r\n", "  ");
                        ToastUtil.show(App.getInstance(),msg);
                    }
                }
                detailView.hideLoading();
            }

            @Override
            public void onComplete() {
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
            }
        });
    }

    /**
     * Posts desc as a reply to targetComment's id and updates that object in place. The returned
     * comment goes to the head of its reply list, a new list is created when none exists, and
     * total grows by one. For example, total 4 with replies [a, b] becomes total 5 with [new, a,
     * b] before updateComment redraws it.
     */
    public void replyToComment(KLCommentInfo targetComment, String desc) {
        KnowledgeApi.postComment(desc, null, targetComment.getId(), new NObserver<KLSurplusRespInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLSurplusRespInfo respInfo) {
                if (respInfo == null) {
                    detailView.hideLoading();
                    return;
                }
                if (respInfo.getSurplus() < 0 && respInfo.getComments() == null) {
                    ToastUtil.show(App.getInstance(), respInfo.getMessage());
                } else {
                    if (targetComment.getComments() == null) {
                        List<KLCommentInfo> list = new ArrayList<>();
                        list.add(respInfo.getComments());
                        targetComment.setComments(list);
                    } else {
                        targetComment.getComments().add(0, respInfo.getComments());
                    }
                    targetComment.setTotal(targetComment.getTotal() + 1);
                    detailView.updateComment(targetComment);
                    detailView.clearInputBox();
                    if(respInfo.getMessage().startsWith("评论成功")) {
                        String msg = respInfo.getMessage().replace("\r\n", "  ");
                        ToastUtil.show(App.getInstance(),msg);
                    }
                }
                detailView.hideLoading();
            }

            @Override
            public void onComplete() {
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
            }
        });
    }

    /**
     * Same flow, but the post targets the given commentId while the local update still goes to
     * targetComment, so a reply sent to one comment is shown under another.
     */
    public void replyToComment(KLCommentInfo targetComment, String commentId, String desc) {
        KnowledgeApi.postComment(desc, null, commentId, new NObserver<KLSurplusRespInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLSurplusRespInfo respInfo) {
                if (respInfo == null) {
                    detailView.hideLoading();
                    return;
                }
                if (respInfo.getSurplus() < 0 && respInfo.getComments() == null) {
                    ToastUtil.show(App.getInstance(), respInfo.getMessage());
                } else {
                    if (targetComment.getComments() == null) {
                        List<KLCommentInfo> list = new ArrayList<>();
                        list.add(respInfo.getComments());
                        targetComment.setComments(list);
                    } else {
                        targetComment.getComments().add(0, respInfo.getComments());
                    }
                    targetComment.setTotal(targetComment.getTotal() + 1);
                    detailView.updateComment(targetComment);
                    detailView.clearInputBox();
                    if(respInfo.getMessage().startsWith("评论成功")) {
                        String msg = respInfo.getMessage().replace("\r\n", "  ");
                        ToastUtil.show(App.getInstance(),msg);
                    }
                }
                detailView.hideLoading();
            }

            @Override
            public void onComplete() {
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
            }
        });
    }

    public void submitMatch(String otherUid, String articleId, String displayName) {
        // Records a match between the current user from UserSession.getSelf() and otherUid, using
        // the fixed arguments 6 and 4 plus the article id and display name.
        UserApi.addMatchHistory(UserSession.getInstance().getSelf().getUid(), otherUid, 6, 4, articleId, displayName, new NObserver<MatchHistoryItemEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MatchHistoryItemEntity entity) {
                // A non-null entity is shown, and its message is toasted centred when non-empty.
                // Loading is hidden only in onComplete and onError.
                if (entity != null) {
                    detailView.showMatchResult(entity);
                    if (entity != null && !TextUtils.isEmpty(entity.getMessage()))
                        ToastUtil.showCenter(App.getInstance(), entity.getMessage());
                }
            }

            @Override
            public void onComplete() {
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
            }
        });
    }
}
