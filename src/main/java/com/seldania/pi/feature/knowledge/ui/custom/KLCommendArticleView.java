/*
 * A card showing one recommended article. loadArticle fetches the article by id through
 * KnowledgeApi. setData then fills the title, text, image, classify and label chips, counts and
 * approval icon, and wires the click handlers. The view registers on the event bus when it is
 * built and reloads its stored article whenever a RefreshArticleRecommendEvent arrives. Each
 * request's Disposable goes into one CompositeDisposable. release disposes them, sets the released
 * flag that setData and the callbacks check, and unregisters from the bus.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.common.event.RefreshArticleRecommendEvent;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.util.CornerUtils;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KLCommendArticleView extends FrameLayout {
    /**
     * Stored by initView for image loading, resources and starting the article screen; setData
     * returns early while it is null.
     */
    Context context;
    @Bind(R.id.mKlLeftLine)
    ImageView mKlLeftLine;
    @Bind(R.id.mKlTvTitle)
    TextView mKlTvTitle;
    @Bind(R.id.mKlRighttLine)
    ImageView mKlRighttLine;
    @Bind(R.id.mIvMasterCode)
    ImageView mIvMasterCode;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvReadCount)
    TextView mTvReadCount;
    @Bind(R.id.mTvClassify)
    TextView mTvClassify;
    @Bind(R.id.mTvLabel)
    TextView mTvLabel;
    @Bind(R.id.mTvContent)
    TextView mTvContent;
    @Bind(R.id.mTvCommentCount)
    TextView mTvCommentCount;
    @Bind(R.id.mTvAgreeCount)
    TextView mTvAgreeCount;
    @Bind(R.id.mContainerView)
    ConstraintLayout mContainerView;
    /**
     * Created on the first addDisposable call and null until then, which is why cancelRequests
     * checks it.
     */
    private CompositeDisposable disposables;
    /**
     * Id from the last loadArticle call with a non-empty id; the refresh event reloads it and does
     * nothing while it is empty.
     */
    String articleId;
    /**
     * Set only by release and never reset, so once released the view ignores data, refresh events
     * and responses.
     */
    private boolean released;

    public KLCommendArticleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public KLCommendArticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KLCommendArticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Order matters: pending requests are disposed first so no response reaches setData, then the
     * flag is set, then the bus subscription is removed.
     */
    public void release() {
        cancelRequests();
        released = true;
        EventBusHelper.unregister(this);
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it afterwards, so requests
     * started after this call are cancelled as soon as their Disposable arrives.
     */
    public void cancelRequests() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Every constructor runs this and registers on the event bus, so each instance needs release
     * to be unregistered.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.kl_view_commend_article, this);
        EventBusHelper.register(this);
        ButterKnife.bind(this);
    }

    /**
     * Same as the three-argument form, with no tint.
     */
    public void setLineStyle(int res, String strColorTitle) {
        setLineStyle(res, strColorTitle, null);
    }

    /**
     * res supplies the image for both side lines. The tint is applied only from Lollipop, where
     * setImageTintList exists. Both colour strings must be accepted by Color.parseColor, e.g.
     * "#333333", because its IllegalArgumentException is not caught here.
     */
    public void setLineStyle(int res, String strColorTitle, String tintColor) {
        mKlLeftLine.setImageResource(res);
        mKlRighttLine.setImageResource(res);
        if (tintColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mKlLeftLine.setImageTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
            mKlRighttLine.setImageTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
        }
        mKlTvTitle.setTextColor(Color.parseColor(strColorTitle));
    }

    /**
     * Delivered on the main thread; reloads only when an article id is stored and the view is not
     * released, so the card is refilled with fresh server data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshArticleRecommendData(RefreshArticleRecommendEvent recommendData) {
        if (!TextUtils.isEmpty(articleId) && !released) {
            loadArticle(articleId);
        }
    }

    /**
     * Returns early when released or when the context or bound views are missing; otherwise each
     * part of the card is overwritten from article.
     */
    public void setData(KLArticleInfo article) {
        if (context == null || mIvMasterCode == null || released) return;
        mTvTitle.setText(article.getTitle());
        if (!TextUtils.isEmpty(article.getContent())) {
            // Line breaks are removed so the summary reads as one line, e.g. "a\r\nb" becomes
            // "ab". Empty content leaves the previous text in place.
            String parsed = article.getContent().replaceAll("\r", "").replaceAll("\n", "");
            mTvContent.setText(parsed);
        }
        if (article.getFigure_model() != null && !TextUtils.isEmpty(article.getFigure_model().getImage())) {
            ImageLoadUtil.displayCommonRectImage(this.context, article.getFigure_model().getImage(), mIvMasterCode);
        }
        if (article.getClassify_model() != null) {
            mTvClassify.setText(article.getClassify_model().getClassify());
            String strColor = article.getClassify_model().getColor().trim();
            // Only strings beginning with # are tried; e.g. " #FF8800 " is trimmed, parsed and
            // drawn as a chip with 10dp corners, while "orange" is skipped and the chip keeps its
            // background.
            if (!TextUtils.isEmpty(strColor) && strColor.startsWith("#")) {
                try {
                    mTvClassify.setBackground(CornerUtils.cornerDrawable(Color.parseColor(strColor), ScreenUtil.dip2px(context, 10.f)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }
        if (article.getLabel_model() != null) {
            mTvLabel.setText(article.getLabel_model().getLabel());
            String strColor = article.getLabel_model().getColor().trim();
            if (!TextUtils.isEmpty(strColor) && strColor.startsWith("#")) {
                try {
                    mTvLabel.setBackground(CornerUtils.cornerDrawable(Color.parseColor(strColor), ScreenUtil.dip2px(context, 10.f)));
                } catch (IllegalArgumentException ignored) {
                    // A malformed colour keeps the current background.
                }
            }
        }
        mTvReadCount.setText("阅读 " + article.getRead_number());
        // A count of zero or less shows a fixed word instead of a number; e.g. 0 comments shows
        // the word and 5 shows "5". The approval count below works the same way.
        mTvCommentCount.setText(article.getComment_number() <= 0 ? "评论" : String.valueOf(article.getComment_number()));
        mTvAgreeCount.setText(article.getApproval_number() <= 0 ? "认同" : String.valueOf(article.getApproval_number()));
        // Only status 1 counts as approved; any other value shows the not-approved icon, and a
        // click then sends 1.
        boolean isApproved = (article.getApproval_status() == 1);
        // 如果已赞，设置已赞图标，否则设置未赞图标
        if (isApproved) {
            mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.comm_bottom_agreed_factive_approval_on),
                    null, null, null);
        } else {
            mTvAgreeCount.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.comm_bottom_agree),
                    null, null, null);
        }
        // 设置点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // ClickUtil drops a repeated fast tap before the article screen is opened.
                if (ClickUtil.isFastDoubleClick()) return;
                KLArticleActivity.startArticle(context, article.getId(), true);
            }
        });
        // 设置认同点击事件
        mTvAgreeCount.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) return;
                // Sends the opposite of the state captured when setData ran: approved sends 2,
                // otherwise 1. The model is then updated and setData runs again, which rebinds
                // this listener with the new state. Example: status 1 with 4 approvals becomes
                // status 2 with 3.
                sendApproval(article.getId(), isApproved ? 2 : 1);
                // 更新本地状态
                article.setApproval_status(isApproved ? 2 : 1);
                article.setApproval_number(isApproved ? article.getApproval_number() - 1 : article.getApproval_number() + 1);
                setData(article);
            }
        });
    }

    /**
     * All requests from this view share one composite, so a single cancelRequests call stops every
     * one still running.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Passes 1 and approvalType to approveOrCollect; the response body is ignored, and only the
     * Disposable is kept so the request can be cancelled.
     */
    public void sendApproval(String articleId, int approvalType) {
        KnowledgeApi.approveOrCollect(articleId, 1, approvalType, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String data) {
            }
        });
    }

    /**
     * An empty id is ignored; otherwise the id is stored for later refresh events and the article
     * is fetched.
     */
    public void loadArticle(String articleId) {
        if (TextUtils.isEmpty(articleId)) return;
        this.articleId = articleId;

        KnowledgeApi.getArticleById(articleId, new NObserver<KLArticleInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLArticleInfo data) {
                // A null result, or one that arrives after release, leaves the card as it is.
                // Otherwise the card is filled and then made visible, so a caller can keep it
                // hidden until data arrives.
                if (data != null && !released) {
                    setData(data);
                    setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(KLCommendArticleView.this, VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
