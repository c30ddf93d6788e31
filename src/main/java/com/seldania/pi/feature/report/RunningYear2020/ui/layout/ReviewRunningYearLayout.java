/*
 * Inflates a layout into this frame, binds its title, list and two link rows, and sets up a list
 * that cannot scroll vertically, backed by a text-line adapter. setReviewData then picks the title
 * and lines by report id and shows or hides the top and bottom link rows. Every constructor runs
 * init, so the views and adapter exist before setReviewData is called.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearReportEntity;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

/**
 * 跑儿年回顾顶层
 */
public class ReviewRunningYearLayout extends FrameLayout {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler)
    AutoHeightRecyclerView mRecycler;
    @Bind(R.id.rl_link_top)
    RelativeLayout mRlLinkTop;
    @Bind(R.id.rl_link_bottom)
    RelativeLayout mRlLinkBottom;

    /**
     * Created once in init and kept, so setReviewData can swap the lines without building a new
     * list or adapter.
     */
    ContentTextListAdapter adapter;
    Context context;

    public ReviewRunningYearLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated views here and returns this frame, so the
        // bind call below fills this object's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_review_running_year, this);
        ButterKnife.bind(view);

        // The manager refuses vertical scrolling, so the list does not scroll on its own inside
        // the frame.
        mRecycler.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecycler.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(context, R.color.white), 10, 20, -1));

        adapter = new ContentTextListAdapter(4);
        mRecycler.setAdapter(adapter);
    }


    public ReviewRunningYearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReviewRunningYearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setReviewData(RunningYearReportEntity bean, boolean hasPrevious, boolean hasNext) {
        // The id must be non-null, since equals is called on it; an id such as 11-2020 falls to
        // the review_of19 title and content.
        if (bean.getId().equals("11-2021") || bean.getId().equals("11-2022")){
            //11-2021、11-2022 单独处理
            mTvTitle.setText(bean.getReview_title());
            adapter.setLines(bean.getReview_content());
        }else {
            mTvTitle.setText(bean.getReview_of19_title());
            adapter.setLines(bean.getReview_of19_content());
        }

        // Each link row shows only when its neighbour flag is true: hasPrevious drives the top row
        // and hasNext the bottom one, and the same value is passed to VdsAgent right after each
        // change.
        int topVisibility = hasPrevious ? VISIBLE : GONE;
        mRlLinkTop.setVisibility(topVisibility);
        VdsAgent.onSetViewVisibility(mRlLinkTop, topVisibility);
        int bottomVisibility = hasNext ? VISIBLE : GONE;
        mRlLinkBottom.setVisibility(bottomVisibility);
        VdsAgent.onSetViewVisibility(mRlLinkBottom, bottomVisibility);
    }
}
