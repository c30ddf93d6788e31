/*
 * A FrameLayout that inflates a recommendation block: a title between two line images, a
 * non-scrolling list of report links, a knowledge-article view and a quick-entry row. Callers pick
 * one of the loadReports methods, or setArticleRecommendList or loadArticleRecommend, to set the
 * adapter's page type and supply links; the loadReports path also styles the title by channel
 * code. Whether the list comes back non-empty decides if its section is shown or hidden. List
 * clicks and clicks on the about-life text go to the footer listener, while quick-entry clicks
 * open screens for friendId. Every network subscription is collected in one CompositeDisposable so
 * release can cancel them, and after release the load methods return at once.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.ChronicleApi;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.app.App;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ViewClickListener;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.humanMap.activity.HumanMainActivity;
import com.seldania.pi.feature.knowledge.ui.custom.KLCommendArticleView;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.adapter.MoreHotRecommendAdapter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.custom.FastEnterKongKimView;
import com.seldania.pi.ui.dialog.LoadingDialog;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MoreHotRecommendLayout extends FrameLayout {

    @Bind(R.id.ll_container_view)
    LinearLayout mContainerView;

    @Bind(R.id.tv_recommend_title)
    TextView mTvRecommendTitle;
    @Bind(R.id.iv_left_line)
    ImageView mLeftLineImg;
    @Bind(R.id.iv_right_line)
    ImageView mRightLineImg;
    @Bind(R.id.recycler)
    AutoHeightRecyclerView mRecycler;
    @Bind(R.id.ll_more_report_top_layout)
    LinearLayout mMoreReportTopLayout;
    @Bind(R.id.tv_about_life_number)
    TextView mTvAboutLifeNumber;
    @Bind(R.id.fast_enter_view)
    FastEnterKongKimView mFastEnterView;
    @Bind(R.id.kl_recommend_article_view)
    KLCommendArticleView mKlRecommendArticleView;
    @Bind(R.id.ll_recommend_report_layout)
    LinearLayout mRecommendReportLayout;

    /**
     * Kept from init and used to start every activity from the click handlers.
     */
    Context context;
    MoreHotRecommendAdapter adapter;
    /**
     * Set only by release and never cleared, so the load methods stay disabled for good once it is
     * set.
     */
    boolean released;
    /**
     * May be null; every forward to it checks for null first, so clicks made before
     * setFooterClickListener are dropped.
     */
    ReportCallback footerListener;
    /**
     * Written only by loadReports when showFastEnter is true; the quick-entry handlers read it and
     * pass null if it was never set.
     */
    String friendId;
    /**
     * Replaced by a new dialog whenever showLoading finds none showing.
     */
    public LoadingDialog loadingDialog;

    /**
     * Used as the top padding that setArticleRecommendList applies.
     */
    @BindDimen(R.dimen.dp_12)
    int dp12;

    public MoreHotRecommendLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MoreHotRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoreHotRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflating with this as root adds the layout's views as children, and bind must run before
     * the listeners below, since the fields are null until then.
     */
    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_more_hot_recommend_layout, this);
        ButterKnife.bind(view);
        mTvAboutLifeNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerListener != null) {
                    footerListener.onReportSent();
                }
            }
        });
        // Vertical scrolling is turned off, so the list never scrolls on its own.
        mRecycler.setLayoutManager(new LinearLayoutManager(this.context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // List clicks are wrapped: plain report clicks are forwarded, and link clicks are first
        // tracked as "report_banner_click" with the report name, even when no footer listener is
        // set.
        adapter = new MoreHotRecommendAdapter(new ReportCallback() {
            @Override
            public void onReportSent() {
                if (footerListener != null) {
                    footerListener.onReportSent();
                }
            }

            @Override
            public void onLinkReported(ReportLinkEntity item) {
                //埋点
                ArrayMap<String, String> attribution = new ArrayMap<>();
                attribution.put("report_name", item.getReport_name());
                AnalyticsHelper.trackEventWithParams("report_banner_click", attribution);
                if (footerListener != null) {
                    footerListener.onLinkReported(item);
                }
            }
        });
        mRecycler.setAdapter(adapter);

        mFastEnterView.setViewClickListener(new ViewClickListener() {
            @Override
            public void onHumanMapClick() {
                // A non-empty friendId that differs from the signed-in user's uid loads that
                // friend and returns. An empty friendId, or one equal to the user's own uid, falls
                // through to the plain map screen, e.g. friendId == self uid opens
                // HumanMainActivity.start(context).
                if (!TextUtils.isEmpty(friendId)) {
                    if (friendId == null || !friendId.equals(UserSession.getInstance().getSelf().getUid())) {
                        if (!TextUtils.isEmpty(friendId)) {
                            showLoading();
                            ReportApi2.getFriend(friendId, new NObserver<FriendEntity>() {
                                @Override
                                public void onNext(FriendEntity value) {
                                    hideLoading();

                                    // A null response, or one without an id, only hides the
                                    // loader.
                                    if (value != null && !TextUtils.isEmpty(value.getId())) {
                                        // A friend missing either birth time or time zone is sent
                                        // to the edit screen, because the map needs both;
                                        // otherwise the map opens for that friend's id.
                                        if (TextUtils.isEmpty(value.getBorn_time()) || TextUtils.isEmpty(value.getTime_zone())) {
                                            EditPiFriendActivity.start(context, value, value.getOrigin(), 109, true, true);
                                        } else {
                                            HumanMainActivity.startWithFriend(context, value.getId());
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    // The loader is hidden in every terminal callback. Repeat
                                    // calls are harmless because hideLoading checks isShowing.
                                    hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    // Registered so that release or disposeRequests cancels the
                                    // lookup.
                                    addDisposable(disposable);
                                }
                            });
                        }
                        return;
                    }
                }

                HumanMainActivity.start(context);
            }

            @Override
            public void onDecodeClick() {
                DecodeActivity.startWithFriend(context, friendId, false);
            }

            @Override
            public void onFlyStarClick() {
                FlyStarHomeActivity.start(context, friendId, false);
            }

            @Override
            public void onYearReportClick() {
                // The report code is fixed here, whatever channel code the layout was loaded with.
                ReportNavigator.openReport(context, "11-2022", friendId, false, false);
            }

            @Override
            public void onCauseReportClick() {
                CauseReportActivity.startWithParams(context, friendId, "15", "", false, false);
            }

            @Override
            public void onRelationMatchClick() {
                showLoading();
                // Records a match between the signed-in user's uid and friendId, showing the
                // loader until a terminal callback.
                UserApi.addMatchHistory(UserSession.getInstance().getSelf().getUid(), friendId, 6, 4, null, null, new NObserver<MatchHistoryItemEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MatchHistoryItemEntity t) {
                        // A non-null result is serialized to JSON for the result screen, and any
                        // server message is also shown as a centred toast.
                        if (null != t) {
                            RelationMatchResult2Activity.start(context, JSON.toJSONString(t), "relation", 4);
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                ToastUtil.showCenter(App.getInstance(), t.getMessage());
                            }

                        }
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                });

            }
        });
    }

    /**
     * The composite is created on first use. Once disposeRequests has disposed it,
     * CompositeDisposable disposes anything added later at once, so requests started after release
     * are cancelled on subscribe.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private CompositeDisposable disposables;

    /**
     * dispose is used rather than clear, so the composite stays disposed and does not accept new
     * work.
     */
    public void disposeRequests() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Passes withTitle as false, so the default style is not applied, and forwards nickName for
     * the adapter to use with the links.
     */
    public void loadReportsWithTitle(String channelCode, String nickName, String eventType, boolean showFastEnter, String friendId, int dataSourceType) {
        loadReports(channelCode, false, nickName, eventType, showFastEnter, friendId, dataSourceType);
    }

    /**
     * Passes a null nickName to the adapter.
     */
    public void loadReportsWithFlag(String channelCode, boolean withTitle, String eventType, boolean showFastEnter, String friendId, int dataSourceType) {
        loadReports(channelCode, withTitle, null, eventType, showFastEnter, friendId, dataSourceType);
    }

    /**
     * Same as loadReportsWithFlag with withTitle false, so only the channel styling applies.
     */
    public void loadReportsByType(String channelCode,String eventType, boolean showFastEnter, String friendId, int dataSourceType) {
        loadReportsWithFlag(channelCode, false,eventType, showFastEnter,  friendId,  dataSourceType);
    }

    /**
     * Styles the header by channel code, loads the article view, sets the adapter's page type and
     * then fetches the links. Only the response decides the visibility of the list section.
     */
    public void loadReports(String channelCode, boolean withTitle, String nickName,String eventType, boolean showFastEnter, String friendId, int dataSourceType) {
        // Returns before touching any view once release has run.
        if (released) return;
        // friendId changes only on this branch, so a call with showFastEnter false keeps the
        // earlier value. The quick-entry row is only ever made visible here, never hidden.
        if (showFastEnter) {
            this.friendId = friendId;
            mFastEnterView.setData(dataSourceType);
            mFastEnterView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mFastEnterView, View.VISIBLE);
        }

        // codeTitle must not be null, since a switch on a null String throws NullPointerException.
        // An unknown code leaves the current styling.
        setTitleTextColor(channelCode);
        mKlRecommendArticleView.loadArticle(eventType);
        adapter.setPageType(channelCode);
        // Runs after the channel styling, so it overrides it: channel "15" with withTitle true
        // ends with colour #81D3FF, not #4D7AFF.
        if (withTitle) {
            applyDefaultStyle();
            adapter.setChannelCode(channelCode);
        }

        ReportApi2.getReportLinks(channelCode, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(List<ReportLinkEntity> t) {
                // A null or empty list hides the section in the same way as an error.
                if (t != null && t.size() > 0) {
                    adapter.setData(t, nickName);
                    showRecommendations();
                } else {
                    hideRecommendations();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                hideRecommendations();
            }
        });

    }


    private void setTitleTextColor(String codeTitle) {
        switch (codeTitle) {
            case "1":
            case "10":
                mTvRecommendTitle.setText("更多热门推荐");
                mTvRecommendTitle.setTextColor(Color.parseColor("#847DFA"));
                mLeftLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);
                mRightLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);

                mKlRecommendArticleView.setLineStyle(R.mipmap.bg_left_line_siliuli_report, "#847DFA");
                break;
            case "12":
            case "13":
            case "14":
                mTvRecommendTitle.setText("更多热门推荐");
                mTvRecommendTitle.setTextColor(Color.parseColor("#847DFA"));
                mLeftLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);
                mRightLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);

                mKlRecommendArticleView.setLineStyle(R.mipmap.bg_left_line_siliuli_report, "#847DFA");
                break;
            case "boa":
                mTvRecommendTitle.setText("更多热门推荐");
                mTvRecommendTitle.setTextColor(Color.parseColor("#F47300"));
                mLeftLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);
                mRightLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mLeftLineImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#F47300")));
                    mRightLineImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#F47300")));
                }
                break;
            case "tdly":
                mTvRecommendTitle.setText("更多热门推荐");
                mTvRecommendTitle.setTextColor(Color.parseColor("#F47300"));
                mLeftLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);
                mRightLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mLeftLineImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#F47300")));
                    mRightLineImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#F47300")));
                }
                break;
            case "eng":
                mTvRecommendTitle.setText("更多热门推荐");
                mTvRecommendTitle.setTextColor(Color.parseColor("#38526F"));
                mLeftLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);
                mRightLineImg.setImageResource(R.mipmap.bg_left_line_siliuli_report);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mLeftLineImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#38526F")));
                    mRightLineImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#38526F")));
                }
                break;
            case "pea001":
                mTvRecommendTitle.setText("更多热门推荐");
                mTvRecommendTitle.setTextColor(Color.parseColor("#8D7EFA"));
                mLeftLineImg.setImageResource(R.mipmap.bg_line_pea001_report);
                mRightLineImg.setImageResource(R.mipmap.bg_line_pea001_report);

                mKlRecommendArticleView.setLineStyle(R.mipmap.bg_line_pea001_report, "#8D7EFA");
                break;
            case "pde001":
                mTvRecommendTitle.setText("更多热门推荐");
                mTvRecommendTitle.setTextColor(Color.parseColor("#CC86F6"));
                mLeftLineImg.setImageResource(R.mipmap.bg_line_pde001_report);
                mRightLineImg.setImageResource(R.mipmap.bg_line_pde001_report);

                mKlRecommendArticleView.setLineStyle(R.mipmap.bg_line_pde001_report, "#CC86F6");
                break;
            case "11-2020":
            case "11-2021":
            case "11-2022":
                mTvRecommendTitle.setTextColor(Color.parseColor("#CB3727"));
                mLeftLineImg.setImageResource(R.mipmap.bg_5g_logo);
                mRightLineImg.setImageResource(R.mipmap.bg_5g_logo);

                mKlRecommendArticleView.setLineStyle(R.mipmap.bg_5g_logo, "#CB3727");

                break;
            case "12-2020":
            case "14-2020":
            case "12-2021":
            case "14-2021":
            case "12-2022":
            case "14-2022":
                mTvRecommendTitle.setTextColor(Color.parseColor("#C8A369"));
                mLeftLineImg.setImageResource(R.mipmap.bg_left_line_bg_report_year);
                mRightLineImg.setImageResource(R.mipmap.bg_left_line_bg_report_year);
                postInvalidate();

                mKlRecommendArticleView.setLineStyle(R.mipmap.bg_left_line_bg_report_year, "#C8A369");

                break;
            case "15":
                mTvRecommendTitle.setText("更多热门推荐");
                mTvRecommendTitle.setTextColor(Color.parseColor("#4D7AFF"));
                mLeftLineImg.setImageResource(R.mipmap.bg_left_line_oblique_nail_report);
                mRightLineImg.setImageResource(R.mipmap.bg_left_line_oblique_nail_report);

                mKlRecommendArticleView.setLineStyle(R.mipmap.bg_left_line_oblique_nail_report, "#4D7AFF");

                break;
            default:
                break;
        }
    }


    public void applyDefaultStyle() {
        mTvRecommendTitle.setText("更多热门推荐");
        mTvRecommendTitle.setTextColor(Color.parseColor("#81D3FF"));
        mLeftLineImg.setImageResource(R.mipmap.bg_left_line_oblique_nail_report);
        mRightLineImg.setImageResource(R.mipmap.bg_left_line_oblique_nail_report);

        mKlRecommendArticleView.setLineStyle(R.mipmap.bg_left_line_oblique_nail_report, "#81D3FF");
    }

    /**
     * The top layout becomes INVISIBLE and keeps its space, while the list and report layout
     * collapse. This layout itself, the article view and the quick-entry row keep their
     * visibility.
     */
    private void hideRecommendations() {
        mMoreReportTopLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mMoreReportTopLayout, View.INVISIBLE);
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
        hideReportLayout();
    }

    /**
     * This is the only place that makes the whole layout visible. Each setVisibility is followed
     * by the same call on VdsAgent, which reports the change to the GrowingIO analytics agent.
     */
    private void showRecommendations() {
        mMoreReportTopLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mMoreReportTopLayout, View.VISIBLE);
        mRecycler.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecycler, View.VISIBLE);
        showReportLayout();
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
    }

    /**
     * Reuses a showing dialog rather than stacking a second one; a dismissed dialog is replaced by
     * a new instance.
     */
    public void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Cannot be undone, because no method resets released. A showing loading dialog is dismissed.
     */
    public void release() {
        // The flag is set first, so any load call made during teardown already returns early.
        released = true;
        disposeRequests();
        hideLoading();
        if (mKlRecommendArticleView != null) {
            mKlRecommendArticleView.release();
        }
    }


    /**
     *  隐藏关联文章列表
     */
    public void hideRecommendContent(){
        // Uses GONE for the top layout, unlike hideRecommendations, which uses INVISIBLE. The
        // report layout is left as it is.
        mMoreReportTopLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mMoreReportTopLayout, View.GONE);
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    public void hideReportLayout(){
        mRecommendReportLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecommendReportLayout, View.GONE);
    }

    public void showReportLayout(){
        mRecommendReportLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecommendReportLayout, View.VISIBLE);
    }

    /**
     * Shows a list handed in by the caller, with no network request. A null or empty list hides
     * the section.
     */
    public void setArticleRecommendList(List<ReportLinkEntity> mListData) {
        if (released) return;
        // Replaces all padding of the container: left, right and bottom become 0 and top becomes
        // dp12.
        mContainerView.setPadding(0, dp12, 0, 0);
        adapter.setPageType("article_detail");
        if (mListData != null && mListData.size() > 0) {
            adapter.setData(mListData, null);
            showRecommendations();

            // Must come after showRecommendations, which has just made the top layout visible. The
            // about-life text is hidden too on this path.
            mMoreReportTopLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mMoreReportTopLayout, View.GONE);
            mTvAboutLifeNumber.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvAboutLifeNumber, View.GONE);
        } else {
            hideRecommendations();
        }
    }

    /**
     * 处理文章推荐
     */
    public void loadArticleRecommend(String autoId, String eventType) {
        // Only onSubscribe and onNext are overridden here, so an error never reaches
        // hideRecommendations from this class. The about-life text keeps its current visibility.
        if (released) return;
        adapter.setPageType(eventType);
        ChronicleApi.getRecommendList(autoId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> t) {
                if (t != null && t.size() > 0) {
                    adapter.setData(t, null);
                    showRecommendations();

                    // Hides the top layout that showRecommendations just made visible, so only the
                    // list and report layout remain.
                    mMoreReportTopLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mMoreReportTopLayout, View.GONE);
                } else {
                    hideRecommendations();
                }
            }
        });
    }

    public void setAboutLifeVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden text takes no space.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        mTvAboutLifeNumber.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mTvAboutLifeNumber, visibility);
    }

    public void setFooterClickListener(ReportCallback reportCallback) {
        // Replaces any earlier listener; passing null silences both the list clicks and the
        // about-life clicks.
        this.footerListener = reportCallback;
    }

    /**
     * The argument is in pixels.
     */
    public void setTopPadding(int topPx) {
        // Replaces all padding of the container, setting left, right and bottom to 0, including
        // the dp12 top set by setArticleRecommendList.
        mContainerView.setPadding(0, topPx, 0, 0);
    }
}
