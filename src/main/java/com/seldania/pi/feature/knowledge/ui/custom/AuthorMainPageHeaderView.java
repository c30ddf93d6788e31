/*
 * Displays an author's header: avatar, name, rank icon, and the match, read, agree and comment
 * counts of one KLArticleInfo. The single constructor inflates the layout and binds the views.
 * setData then fills them and wires the match button to report the author and article ids to the
 * listener given to setAuthorListener.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.klclassify.KeyValueListener;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class AuthorMainPageHeaderView extends FrameLayout {


    /**
     * Stored so setData can load the avatar image after construction.
     */
    Context context;
    @Bind(R.id.iv_author_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_author_name)
    TextView mTvName;
    @Bind(R.id.iv_master_code)
    ImageView mIvMasterCode;
    @Bind(R.id.iv_btn_match)
    ImageView mBtnMatch;
    @Bind(R.id.tv_math_number)
    TextView mTvMathNumber;
    @Bind(R.id.tv_read_count)
    TextView mTvReadCount;
    @Bind(R.id.tv_agree_count)
    TextView mTvAgreeCount;
    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;

    public AuthorMainPageHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        inflate(context, R.layout.view_author_main_page_header, this);
        ButterKnife.bind(this);
    }


    /**
     * Read at click time, so it may be set before or after setData; a click with no listener does
     * nothing.
     */
    KeyValueListener authorListener;
    public void setAuthorListener(KeyValueListener listener) {
        authorListener= listener;
    }


    public void setData(KLArticleInfo articleInfo) {
        // A null article leaves the views and the match button's current handler unchanged.
        if(articleInfo==null)
            return;
        ImageLoadUtil.displayCircleImage(context,articleInfo.getAvatar(),mIvAvatar);
        mTvName.setText(articleInfo.getNickname());
        mIvMasterCode.setImageResource(RankIconMapper.getIconRes(articleInfo.getMaster_code()));
        mTvMathNumber.setText(String.valueOf(articleInfo.getMatch_number()));
        // A new click handler is installed on every non-null call and captures this call's
        // article. The button therefore reports the most recently set non-null article.
        mBtnMatch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authorListener == null) return;
                authorListener.onKeyValue(articleInfo.getUser_id(),articleInfo.getId());
            }
        });
        mTvReadCount.setText(String.valueOf(articleInfo.getRead_number()));
        mTvAgreeCount.setText(String.valueOf(articleInfo.getApproval_number()));
        mTvCommentCount.setText(String.valueOf(articleInfo.getComments_number()));

    }
}
