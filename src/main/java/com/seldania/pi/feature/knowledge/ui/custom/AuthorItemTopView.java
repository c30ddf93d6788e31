/*
 * Shows one article card for an author: avatar, name, rank icon, title, read, like and match
 * counts, and a horizontal row of labels, under a top banner that can be switched between three
 * styles. Each constructor inflates the layout and binds the views, after which setData fills
 * every view from one KLArticleInfo and stores it for the click handlers. Taps on the banner,
 * avatar, name or rank icon open the author's page, a tap on the article area opens the article,
 * and the match button reports the author and article ids to the listener given to
 * setAuthorListener.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.klclassify.KeyValueListener;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLAuthorMainPageActivity;
import com.seldania.pi.feature.knowledge.ui.adapter.KLLabelAdapter;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class AuthorItemTopView extends FrameLayout {

    /**
     * Kept for the click handlers and image loading, which need a context after construction.
     */
    Context context;



    @Bind(R.id.rl_top_bg)
    RelativeLayout mRlTopBg;
    @Bind(R.id.tv_like_num)
    TextView mTvLikeNum;

    @Bind(R.id.iv_author_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.iv_top)
    ImageView mIvTop;
    @Bind(R.id.tv_author_name)
    TextView mTvName;
    @Bind(R.id.iv_master_code)
    ImageView mIvMasterCode;
    @Bind(R.id.iv_btn_match)
    ImageView mBtnMatch;
    @Bind(R.id.tv_math_number)
    TextView mTvMathNumber;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_read_count)
    TextView mTvReadCount;

    /**
     * Set by view binding in pixels; dp7 is passed to the label adapter during initView.
     */
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_7)
    int dp7;

    @Bind(R.id.label_recycler)
    RecyclerView mLabelRecycler;
    @Bind(R.id.articleAreaLayout)
    ConstraintLayout mArticleAreaLayout;


    public AuthorItemTopView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AuthorItemTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AuthorItemTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Created once in initView and reused; setData only hands it a new label list.
     */
    KLLabelAdapter labelAdapter;

    private void initView(Context context) {
        this.context=context;
        // Inflating into this view must come before binding, and binding must come before the
        // adapter is built, because KLLabelAdapter receives dp7, which is still 0 until
        // ButterKnife.bind has run.
        inflate(context, R.layout.view_author_item_top, this);
        ButterKnife.bind(this);
        // Both scroll directions are disabled, so the label row is laid out horizontally but never
        // scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLabelRecycler.setLayoutManager(layoutManager);
        mLabelRecycler.setAdapter(labelAdapter  = new KLLabelAdapter(10, dp7));
        // The listener is read at click time, so setAuthorListener may be called before or after
        // setData. The click is ignored until both a listener and data are present.
        mBtnMatch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authorListener != null&&articleInfo!=null) {
                    authorListener.onKeyValue(articleInfo.getUser_id(),articleInfo.getId());
                }
            }
        });
        mArticleAreaLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first setData there is no article, so the tap does nothing.
                if(articleInfo==null)
                    return;
                KLArticleActivity.startArticle(context, articleInfo.getId(), false);
            }
        });
        // The banner, avatar, name and rank icon all open the same author page for the current
        // article's user id.
        mRlTopBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(articleInfo==null)
                    return;
                KLAuthorMainPageActivity.start(context,articleInfo.getUser_id());
            }
        });
        mIvAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(articleInfo==null)
                    return;
                KLAuthorMainPageActivity.start(context,articleInfo.getUser_id());
            }
        });
        mTvName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(articleInfo==null)
                    return;
                KLAuthorMainPageActivity.start(context,articleInfo.getUser_id());
            }
        });
        mIvMasterCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(articleInfo==null)
                    return;
                KLAuthorMainPageActivity.start(context,articleInfo.getUser_id());
            }
        });
    }

    /**
     * Each of the three top styles sets both the banner background and the icon, so calling any
     * one of them fully replaces the previous style.
     */
    public void setTopHighlight(){
        mRlTopBg.setBackgroundResource(R.drawable.bg_author_item_top_highlight);
        mIvTop.setImageResource(R.drawable.ic_author_item_top_highlight);
    }
    public void setTopNormal(){
        mRlTopBg.setBackgroundResource(R.drawable.bg_author_item_top_normal);
        mIvTop.setImageResource(R.drawable.ic_author_item_top_normal);
    }
    public void setTopMuted(){
        mRlTopBg.setBackgroundResource(R.drawable.bg_author_item_top_muted);
        mIvTop.setImageResource(R.drawable.ic_author_item_top_muted);
    }

    KeyValueListener authorListener;
    public void setAuthorListener(KeyValueListener listener) {
        authorListener= listener;
    }

    /**
     * Null until setData is first called; the click handlers check for that.
     */
    KLArticleInfo articleInfo;
    public void setData(KLArticleInfo articleInfo) {
        // articleInfo must be non-null, because it is dereferenced right after being stored.
        // Storing it first means later taps act on this article.
        this.articleInfo=articleInfo;
        ImageLoadUtil.displayCircleImage(context,articleInfo.getAvatar(),mIvAvatar);
        mTvName.setText(articleInfo.getNickname());
        mIvMasterCode.setImageResource(RankIconMapper.getIconRes(articleInfo.getMaster_code()));
        // The read count is shown with a fixed text prefix, while likes and matches are shown as
        // bare numbers.
        mTvReadCount.setText("阅读 "+String.valueOf(articleInfo.getRead_number()));
        mTvTitle.setText(articleInfo.getTitle());
        mTvLikeNum.setText(String.valueOf(articleInfo.getApproval_number()));
        mTvMathNumber.setText(String.valueOf(articleInfo.getMatch_number()));
        // The labels come from the static KLArticleInfo.getLabels and go to the adapter created in
        // initView.
        labelAdapter.setLabels(KLArticleInfo.getLabels(articleInfo));
    }

}
