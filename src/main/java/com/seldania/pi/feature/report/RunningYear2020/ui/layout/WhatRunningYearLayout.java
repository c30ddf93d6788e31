/*
 * Builds a frame that shows a title, a list of text lines that cannot scroll vertically, and a
 * bottom row with two focus texts. Two setters fill it from the same report entity:
 * setWhatRunningYearData shows the concept title, lines and focus texts and makes the bottom row
 * visible, while setReviewData shows review text and hides that row. Whichever setter runs last
 * decides the row's visibility, and both rely on init, which each constructor runs.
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
import android.widget.LinearLayout;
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
 * 跑儿年概念顶层
 */
public class WhatRunningYearLayout extends FrameLayout {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler)
    AutoHeightRecyclerView mRecycler;
    @Bind(R.id.tv_focus1)
    TextView mTvFocus1;
    @Bind(R.id.tv_focus2)
    TextView mTvFocus2;
    @Bind(R.id.bottom_focus_view)
    LinearLayout mBottomFocusView;

    ContentTextListAdapter adapter;
    Context context;

    public WhatRunningYearLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_what_running_year, this);
        // Inflating with this as the root returns this frame, so bind fills this object's fields;
        // they are null before this line.
        ButterKnife.bind(view);

        // Vertical scrolling is turned off in the manager, so the list never scrolls by itself.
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

    public void setReviewData(RunningYearReportEntity bean) {
        // Same split as the review layout: 11-2021 and 11-2022 use review_title and
        // review_content, and any other id uses the review_of19 pair; the id must be non-null.
        if (bean.getId().equals("11-2021") || bean.getId().equals("11-2022")){
            //11-2021、11-2022 单独处理
            mTvTitle.setText(bean.getReview_title());
            adapter.setLines(bean.getReview_content());
        }else {
            mTvTitle.setText(bean.getReview_of19_title());
            adapter.setLines(bean.getReview_of19_content());
        }

        mBottomFocusView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mBottomFocusView, GONE);
    }

    public void setWhatRunningYearData(RunningYearReportEntity bean) {
        mTvTitle.setText(bean.getConcept_title());
        adapter.setLines(bean.getConcept_content());
        // concept_focus must hold at least two entries: index 0 feeds the first focus text and
        // index 1 the second, and any later entries are not shown.
        mTvFocus1.setText(bean.getConcept_focus().get(0));
        mTvFocus2.setText(bean.getConcept_focus().get(1));

        mBottomFocusView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mBottomFocusView, VISIBLE);
    }

    public WhatRunningYearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WhatRunningYearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
