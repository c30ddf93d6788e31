/*
 * Displays one knowledge article: title, content, read count, labels, an agree button, a comment
 * header with hot and new sort tabs, optional author details and a slot for recommended links. The
 * constructor inflates the layout and binds the views, and setData fills them from a
 * KLArticleInfo. onAgreeClick updates local state and then reports to the ArticleListener.
 * loadMoreRecommend starts a request whose results reach linkObserver, which rebuilds the
 * recommendation slot. Its subscriptions are collected in disposables, so release can cancel them
 * and block later loads.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLAuthorMainPageActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLHomeEnterActivity;
import com.seldania.pi.feature.knowledge.ui.adapter.KLLabelAdapter;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.custom.tarot.TarotMoreRecommendLayout;
import com.seldania.pi.util.CornerUtils;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ArticleView extends FrameLayout {
    /**
     * Pixel sizes filled in by ButterKnife.bind. init reads dp10 for the label adapter, and both
     * agree button styles use dp90 as their corner radius.
     */
    @BindDimen(R.dimen.dp_13)
    int dp13;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_90)
    int dp90;

    /**
     * Only a single-argument constructor exists, so this view is created in code rather than
     * inflated from XML, which would need a constructor taking an AttributeSet.
     */
    public ArticleView(@NonNull Context context) {
        super(context);
        init(context);
    }
    @Bind(R.id.tv_article_title)
    TextView mTvArticleTitle;
    @Bind(R.id.tv_read_count)
    TextView mTvReadCount;
    @Bind(R.id.tv_article_content)
    TextView mTvArticleContent;
    @Bind(R.id.btn_agree_layout)
    FrameLayout mBtnAgreeLayout;
    @Bind(R.id.tv_agree)
    TextView mTvAgree;
    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @Bind(R.id.tv_sort_hot)
    TextView mTvSortHot;
    @Bind(R.id.tv_sort_new)
    TextView mTvSortNew;
    @Bind(R.id.labelRecycler)
    RecyclerView mLabelRecycler;
    @Bind(R.id.btn_check_all)
    ConstraintLayout mBtnCheckAll;
    @Bind(R.id.authorInfoLayout)
    RelativeLayout mAuthorInfoLayout;
    @Bind(R.id.iv_author_avatar)
    RoundedImageView mIvAuthorAvatar;
    @Bind(R.id.tv_author_name)
    TextView mTvAuthorName;
    @Bind(R.id.iv_author_code)
    ImageView mIvAuthorCode;
    @Bind(R.id.tv_author_read_count)
    TextView mTvAuthorReadCount;
    @Bind(R.id.tv_math_number)
    TextView mTvMathNumber;
    @Bind(R.id.moreHotRecommendLayout)
    FrameLayout mMoreHotRecommendLayout;
    /**
     * Created lazily by addDisposable on the first subscription. It stays null if no request was
     * ever made, which is why disposeRequests checks for null.
     */
    private CompositeDisposable disposables;

    /**
     * ButterKnife.bind must follow inflate, because it looks the ids up among the newly added
     * children. It must also come before the recycler setup, which uses mLabelRecycler and dp10.
     * The labels scroll horizontally in a single row.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_knowledge_article, this);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLabelRecycler.setLayoutManager(manager);
        labelAdapter = new KLLabelAdapter(13, dp10);
        mLabelRecycler.setAdapter(labelAdapter);
    }


    ArticleListener listener;
    KLArticleInfo articleInfo;
    public void setArticleListener(ArticleListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the view destroyed, cancels pending recommendation requests and empties the
     * recommendation slot. After this, loadMoreRecommend returns without requesting.
     */
    public void  release(){
        destroyed = true;
        disposeRequests();
        mMoreHotRecommendLayout.removeAllViews();
    }
    /**
     * Set only by release and never cleared, so once released the view stays inert for
     * recommendation loading.
     */
    boolean destroyed;

    public void setQuickAvatarListener(ProgressCallback callback) {
        this.quickAvatarListener = callback;
    }

    ProgressCallback quickAvatarListener;

    /**
     * Shows the check-all button when the flag is true and sets it to GONE, removing it from the
     * layout, otherwise.
     */
    public void setFromRecommend(boolean fromRecommend) {
        if(mBtnCheckAll != null){
            mBtnCheckAll.setVisibility(fromRecommend ? VISIBLE : GONE);
        }
    }

    Context context;

    /**
     * articleInfo is assigned first because setAuthorInfoVisible reads the match number from it.
     * The read count is written both to the top line and to the author block, and
     * setAuthorInfoVisible makes only one of them visible.
     */
    public void setData(KLArticleInfo info){
        articleInfo = info;
        mTvArticleTitle.setText(info.getTitle());
        mTvReadCount.setText("阅读 " + info.getRead_number());

        mTvAuthorReadCount.setText("阅读 " + info.getRead_number());
        mTvArticleContent.setText(info.getContent());

        setLabels(info);

        agreeStatus = info.getApproval_status();
        agreeCount = info.getApproval_number();
        updateAgreeState(agreeStatus, agreeCount);

        // Type 1 shows the author block with avatar, nickname and rank icon. Any other type hides
        // that block and shows the plain read count instead. An empty avatar URL starts no image
        // load.
        if(info.getType() == 1) {
            setAuthorInfoVisible(true);
            if(!TextUtils.isEmpty(info.getAvatar())) {
                ImageLoadUtil.displayCircleImage(getContext(), info.getAvatar(), mIvAuthorAvatar);
            } 

            mTvAuthorName.setText(info.getNickname());
            mIvAuthorCode.setImageResource(RankIconMapper.getIconRes(info.getMaster_code()));
        }else {
            setAuthorInfoVisible(false);
        }
    }

    private void setLabels(KLArticleInfo info) {
        labelAdapter.setLabels(KLArticleInfo.getLabels(info));
    }

    /**
     * Status 1 means agreed and is drawn grey with the count. Every other value, such as 0 or 2,
     * draws the active button.
     */
    private void updateAgreeState(int status, int count) {
        if(status == 1){
            setAgreeButtonGrey(count);
        }else {
            setAgreeButtonActive();
        }
    }

    int agreeStatus;
    int agreeCount;
    public int getCommentTotal() {
        return commentTotal;
    }

    KLLabelAdapter labelAdapter;
    int commentTotal;
    /**
     * For example, a total of 3 shows 全部评论（3）, while 0 or a negative total shows just 全部评论.
     */
    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
        if(commentTotal > 0){
            mTvCommentCount.setText("全部评论（"+commentTotal+"）");
        }else {
            mTvCommentCount.setText("全部评论");
        }
    }

    /**
     * Decrementing from 0 stores -1, which setCommentTotal shows as the label without a count.
     */
    public void decrementCommentTotal(){
        this.commentTotal--;
        setCommentTotal(commentTotal);
    }

    public void incrementCommentTotal(){
        this.commentTotal++;
        setCommentTotal(commentTotal);
    }

    public void setAgreeButtonActive() {
        mBtnAgreeLayout.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#EAEDFF"), dp90));
        Drawable drawable = App.getInstance().getResources().getDrawable(R.drawable.ic_agree);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's minimum size. setAgreeButtonGrey repeats the same step.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvAgree.setCompoundDrawables(drawable, null, null, null);
        mTvAgree.setTextColor(Color.parseColor("#648AFF"));
        mTvAgree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        mTvAgree.setText("认同");
    }

    public void setAgreeButtonGrey(int agreeCount) {
        mBtnAgreeLayout.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#FFFFFF"), dp90));
        Drawable drawable = App.getInstance().getResources().getDrawable(R.drawable.ic_agree_grey);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvAgree.setCompoundDrawables(drawable, null, null, null);
        mTvAgree.setTextColor(Color.parseColor("#9BB7FF"));
        mTvAgree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        mTvAgree.setText( "已认同" +agreeCount +"人");
    }

    /**
     * Receives the results of loadMoreRecommend. Each subscription is added to disposables, so
     * release or disposeRequests cancels requests still in flight.
     */
    NObserver<List<ReportLinkEntity>> linkObserver = new NObserver<List<ReportLinkEntity>>() {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);

        }

        @Override
        public void onNext(List<ReportLinkEntity> list) {
            // A null or empty list leaves the current recommendations in place. Otherwise the slot
            // is cleared first, so each result replaces the previous layout instead of adding to
            // it.
            if(list != null && list.size() > 0){
                mMoreHotRecommendLayout.removeAllViews();
                ReportLinkEntity first = list.get(0);
                // Only the first entry's id chooses the layout for the whole list. For example, a
                // first id starting with tarot sends every entry to TarotMoreRecommendLayout.
                if(!isTarotId(first.getId())) {
                    MoreHotRecommendLayout moreHotRecommendLayout = new MoreHotRecommendLayout(context);
                    moreHotRecommendLayout.setFooterClickListener(new ReportCallback() {
                        @Override
                        public void onReportSent() {
                            AboutLifeNumberActivity.start(ArticleView.this.context);
                        }

                        @Override
                        public void onLinkReported(ReportLinkEntity linkEntity) {
                            if(destroyed){
                                return;
                            }
                            ReportNavigator.openReport(ArticleView.this.context, linkEntity.getId(), null, true, false);
                        }
                    });
                    LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    moreHotRecommendLayout.setLayoutParams(lp);
                    moreHotRecommendLayout.setArticleRecommendList(list);
                    mMoreHotRecommendLayout.addView(moreHotRecommendLayout);
                } else {
                    TarotMoreRecommendLayout tarotMoreRecommendLayout = new TarotMoreRecommendLayout(context);
                    LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tarotMoreRecommendLayout.setLayoutParams(lp);
                    tarotMoreRecommendLayout.setRecommendData("article_detail", TarotUtils.toTarotLabelDetails(list));
                    mMoreHotRecommendLayout.addView(tarotMoreRecommendLayout);
                }

            }
        }
    };

    // Tarot content ids carry one of these prefixes
    private boolean isTarotId(String id) {
        return id.startsWith("tlny") || id.startsWith("tlms") || id.startsWith("tarot");
    }

    /**
     * Does nothing after release. Otherwise the API call delivers its list to linkObserver, whose
     * onSubscribe registers the request for cancellation.
     */
    public void loadMoreRecommend(String articleId) {
        if(destroyed){
            return;
        }
        KnowledgeApi.getRecommendedArticles(articleId, linkObserver);
    }

    /**
     * Disposing a CompositeDisposable is permanent in RxJava, and anything added afterwards is
     * disposed immediately. Calling this outside release therefore also cancels future
     * recommendation loads as soon as they subscribe.
     */
    public void disposeRequests() {
        if(disposables != null) {
            disposables.dispose();
        }
    }

    @OnClick({R.id.btn_agree_layout, R.id.tv_sort_hot, R.id.tv_sort_new, R.id.btn_check_all, R.id.iv_author_avatar, R.id.tv_author_name, R.id.btn_check_all_from_comment, R.id.btn_comment_from_comment})
    public void onAgreeClick(View view) {
        // Shared guard for every bound click. A tap that ClickUtil judges too soon after the
        // previous one is ignored.
        if(ClickUtil.isFastDoubleClick()){
            return;
        }
        switch (view.getId()){
            // Both comment-area buttons need a listener and a loaded article. This one passes the
            // user id and article id to onCommentClick. The next one starts the author's main page
            // directly with the user id.
            case R.id.btn_check_all_from_comment:
                if(listener != null && articleInfo != null){
                    listener.onCommentClick(articleInfo.getUser_id(),articleInfo.getId());
                }
                break;
            case R.id.btn_comment_from_comment:
                if(listener != null && articleInfo != null){
                    KLAuthorMainPageActivity.start(context, articleInfo.getUser_id());
                }
                break;
            // The tab colours and sortType change only when a listener is set. sortType keeps 1
            // for hot and 2 for new, matching the value sent to onSortChanged.
            case R.id.tv_sort_hot:
                if(listener != null){
                    mTvSortHot.setTextColor(Color.parseColor("#648AFF"));
                    mTvSortNew.setTextColor(Color.parseColor("#4A4A4A"));
                    sortType = 1;
                    listener.onSortChanged(1);
                }
                break;
            case R.id.tv_sort_new:
                if(listener != null){
                    mTvSortHot.setTextColor(Color.parseColor("#4A4A4A"));
                    mTvSortNew.setTextColor(Color.parseColor("#648AFF"));
                    sortType = 2;
                    listener.onSortChanged(2);
                }
                break;
            case R.id.btn_check_all:
                KLHomeEnterActivity.start(getContext());
                break;
            case R.id.btn_agree_layout:
                // status 1 means already agreed; toggle locally and notify the listener
                if(listener != null){
                    // Example: status 2 with count 5 becomes count 6, label 已认同6人 and status 1.
                    // Tapping again returns to count 5, the active style and status 2. The
                    // listener receives only the new status, not the count.
                    if(agreeStatus == 1){
                        agreeCount--;
                        setAgreeButtonActive();
                        agreeStatus = 2;
                    }else {
                        agreeCount++;
                        setAgreeButtonGrey(agreeCount);
                        agreeStatus = 1;
                    }
                    listener.onAgreeChanged(agreeStatus);
                }
                break;
            case R.id.tv_author_name:
            case R.id.iv_author_avatar:
                if(articleInfo != null) {
                    // The popup is anchored on the avatar even when the name was tapped.
                    PopViewUtil.showPopMenu(context, articleInfo.getUser_id(), R.layout.criterion_bar, mIvAuthorAvatar, quickAvatarListener);
                }
                break;
        }
    }

    int sortType = 1;
    /**
     * The two read-count views are exclusive: the top one shows only while the author block is
     * hidden.
     */
    private void setAuthorInfoVisible(boolean visible) {
        if(visible){
            mTvMathNumber.setText(String.valueOf(articleInfo.getMatch_number()));
            mTvReadCount.setVisibility(View.GONE);
            mAuthorInfoLayout.setVisibility(VISIBLE);
        }else {
            mTvReadCount.setVisibility(View.VISIBLE);
            mAuthorInfoLayout.setVisibility(GONE);
        }
    }

    /**
     * Creates the composite only on first use, so a view that never loads recommendations
     * allocates none.
     */
    public void addDisposable(Disposable disposable){
        if(disposables == null){
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Callbacks to the host: onAgreeChanged receives 1 or 2 from the toggle, onSortChanged
     * receives 1 for hot or 2 for new, and onCommentClick receives the article's user id and
     * article id.
     */
    public interface ArticleListener{
        void onAgreeChanged(int agreeStatus);
        void onSortChanged(int sortType);
        void onCommentClick(String authorUid,String articleId);
    }
}
