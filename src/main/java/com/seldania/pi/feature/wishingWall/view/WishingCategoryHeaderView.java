/*
 * A header for one wish category that shows the category's title and description, a wish count,
 * and a scrolling notice marquee. The constructor inflates and binds the layout and gives the
 * marquee a MarqueeTextAdapter built over noticeList, so later notice updates edit that shared
 * list in place. setTopViewStyle colours and decorates the header from a category number through
 * WishStyleHelper, while setData fills in its text from a WishingTagLabelEntity.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.marquee.XMarqueeView;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.pi.data.model.wishingWall.WishingTagLabelEntity;
import com.seldania.pi.feature.wishingWall.adapter.MarqueeTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 愿望分类头部view
 */

public class WishingCategoryHeaderView extends FrameLayout {

    @Bind(R.id.mMarqueeView)
    XMarqueeView mMarqueeView;
    @Bind(R.id.tv_wishing_count)
    TextView mTvWishingCount;
    @Bind(R.id.mTvNTitle)
    TextView mTvNTitle;
    @Bind(R.id.mTvNContent)
    TextView mTvNContent;
    @Bind(R.id.mLlMarqueeLayout)
    LinearLayout mLlMarqueeLayout;
    @Bind(R.id.mCategoryOutsideLayout)
    FrameLayout mCategoryOutsideLayout;
    @Bind(R.id.mCategoryInnerLayout)
    RelativeLayout mCategoryInnerLayout;
    @Bind(R.id.mIvRightImage)
    ImageView mIvRightImage;


    MarqueeTextAdapter adapter;
    /**
     * The adapter keeps this very list, so it must be cleared and refilled, never reassigned, or
     * the marquee would keep showing the old items.
     */
    List<String> noticeList = new ArrayList<>();

    /**
     * Only a Context constructor exists, so this header is created in code rather than from XML
     * attributes.
     */
    public WishingCategoryHeaderView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_wishing_category_header, this);
        ButterKnife.bind(view);

        adapter = new MarqueeTextAdapter(noticeList, getContext());
        mMarqueeView.setAdapter(adapter);
    }

    /**
     * Unlike the option header's version, this one leaves visibility as the layout set it.
     * Example: a count of 3 shows "已许下 3 个心愿" with 3 in #FFE250.
     */
    public void setWishingCount(int count) {
        if (mTvWishingCount != null) {
            String content = "已许下 <font color='#FFE250'>" + count + "</font> 个心愿";
            mTvWishingCount.setText(Html.fromHtml(content));
        }
    }

    /**
     * Returns the whole displayed sentence, not just the number, because Html.fromHtml drops the
     * font tag. Returns null only if the view is not bound.
     */
    public String getCountStr() {
        if (mTvWishingCount == null) {
            return null;
        }
        return mTvWishingCount.getText().toString();
    }

    public void setMarqueeHidden(boolean hidden) {
        if (mLlMarqueeLayout != null) {
            int visibility = hidden ? GONE : VISIBLE;
            mLlMarqueeLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mLlMarqueeLayout, visibility);
        }
    }

    /**
     * One category number picks the colour shared by the title and content, the selected icon, the
     * outer border and the inner background, so all five views change together.
     */
    public void setTopViewStyle(int category) {
        mTvNTitle.setTextColor(App.getInstance().getResources().getColor(WishStyleHelper.getColorRes(category)));
        mTvNContent.setTextColor(App.getInstance().getResources().getColor(WishStyleHelper.getColorRes(category)));
        mIvRightImage.setImageResource(WishStyleHelper.getSelectedIconRes(category));
        mCategoryOutsideLayout.setBackgroundResource(WishStyleHelper.getBorderRes(category));
        mCategoryInnerLayout.setBackgroundResource(WishStyleHelper.getIconRes(category));
    }

    public void setData(WishingTagLabelEntity entity) {
        mTvNTitle.setText(entity.getIcon_name());
        mTvNContent.setText(entity.getDescription());
    }

    /**
     * list must be non-null. Its items are copied into the shared noticeList before the adapter is
     * told to refresh.
     */
    public void setNoticeList(List<String> list) {
        noticeList.clear();
        noticeList.addAll(list);
        adapter.notifyDataChanged();
    }

}
