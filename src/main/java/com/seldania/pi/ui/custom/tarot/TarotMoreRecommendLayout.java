/*
 * Shows a titled list of recommended tarot items that never scrolls by itself, with a header whose
 * look depends on a category key. Every constructor runs init, which inflates the layout into this
 * view, binds the three fields through the generated binder and then sets up the list and its
 * adapter. setRecommendData then adjusts the title icon, tip text and padding for the category and
 * passes the category and items to the adapter.
 */
package com.seldania.pi.ui.custom.tarot;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.feature.entry.TarotListAdapter;
import com.seldania.pi.widget.DisallowInterceptRecyclerView;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class TarotMoreRecommendLayout extends FrameLayout {

    Context context;

    @Bind(R.id.ivTitleIcon)
    ImageView mIvTitleIcon;
    @Bind(R.id.recyclerView)
    DisallowInterceptRecyclerView mRecyclerView;
    @Bind(R.id.tvRecommendDataTip)
    TextView mTvRecommendDataTip;

    TarotListAdapter adapter;

    public TarotMoreRecommendLayout(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public TarotMoreRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TarotMoreRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflation has to come before ButterKnife.bind, and binding before setupRecyclerView,
        // because the view fields stay null until they are bound.
        inflate(context, R.layout.layout_tarot_more_recommend, this);
        ButterKnife.bind(this);
        setupRecyclerView();
    }
    private void setupRecyclerView() {
        // Turning nested scrolling off and using a layout manager that refuses both scroll
        // directions keeps the list from scrolling, leaving that to whatever contains this view.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        adapter = new TarotListAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * category must not be null, because a switch on a null String throws NullPointerException.
     * Each case changes only some views, so earlier settings can remain; for example, "tdly"
     * leaves the tip text as it was.
     */
    public void setRecommendData(String category, List<TarotLabelDetail> courseList) {
        switch (category) {
            case "tdly":
                mIvTitleIcon.setImageResource(R.drawable.key_icon);
                mIvTitleIcon.setVisibility(View.VISIBLE);
                break;
            case "tdlc":
                mTvRecommendDataTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvRecommendDataTip, View.GONE);
                mIvTitleIcon.setImageResource(R.drawable.key_icon);
                // Tinting the icon white needs API 21, so older devices keep the untinted icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mIvTitleIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                }
                // The cast requires the icon's parent in the inflated layout to be a LinearLayout;
                // the 20 dp margin is converted to pixels before it is set.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvTitleIcon.getLayoutParams();
                params.topMargin = ScreenUtil.dip2px(context, 20);
                mIvTitleIcon.setLayoutParams(params);
                // Only this case changes the list's padding, adding 70 dp at the bottom.
                mRecyclerView.setPadding(0, 0, 0, ScreenUtil.dip2px(context, 70));
                mIvTitleIcon.setVisibility(View.VISIBLE);
                break;
            case "article_detail":
                mIvTitleIcon.setVisibility(View.GONE);
                mTvRecommendDataTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvRecommendDataTip, View.GONE);
                break;
            default:
                mIvTitleIcon.setVisibility(View.VISIBLE);
                mTvRecommendDataTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvRecommendDataTip, View.GONE);
                break;
        }

        if (adapter != null) {
            adapter.setCategory(category);
            adapter.addAll(courseList);
        }
    }
}
