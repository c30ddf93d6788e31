/*
 * Shows up to three articles in three top-slot views. init inflates the layout, binds the slots
 * and applies a different style call to each slot. setAuthorListener hands the same listener to
 * all three slots, and setArticles fills each slot that receives a non-null article.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.klclassify.KeyValueListener;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;

public class AuthorHeaderView extends FrameLayout {
    @Bind(R.id.mViewTop1)
    AuthorItemTopView mViewTop1;
    @Bind(R.id.mViewTop2)
    AuthorItemTopView mViewTop2;
    @Bind(R.id.mViewTop3)
    AuthorItemTopView mViewTop3;
    public AuthorHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_knowledge_author_header, this);
        ButterKnife.bind(this);
        mViewTop1.setTopMuted();
        mViewTop2.setTopHighlight();
        mViewTop3.setTopNormal();
    }

    public void setAuthorListener(KeyValueListener authorListener) {
        mViewTop1.setAuthorListener(authorListener);
        mViewTop2.setAuthorListener(authorListener);
        mViewTop3.setAuthorListener(authorListener);
    }

    /**
     * A null argument leaves that slot's previous data and visibility unchanged. Slots two and
     * three are made visible only when given data, and slot one's visibility is never changed
     * here.
     */
    public void setArticles(KLArticleInfo articleInfo1, KLArticleInfo articleInfo2, KLArticleInfo articleInfo3) {
        if(articleInfo1 != null){
            mViewTop1.setData(articleInfo1);
        }
        if(articleInfo2 != null) {
            mViewTop2.setData(articleInfo2);
            mViewTop2.setVisibility(VISIBLE);
        }
        if(articleInfo3 != null) {
            mViewTop3.setData(articleInfo3);
            mViewTop3.setVisibility(VISIBLE);
        }
    }
}
