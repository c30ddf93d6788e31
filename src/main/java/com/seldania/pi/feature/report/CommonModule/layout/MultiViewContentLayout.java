/*
 * A FrameLayout card that shows a title and a non-scrolling list of mixed rows built by a
 * MultiAdapter with six registered holders. init inflates the layout into this view, binds the
 * fields, and hands the adapter one list that bindData later refills in place.
 * bindDataWithLinkVisibility also shows or hides the bottom link row. URLs coming out of the
 * MoreReportHolder reach onUrl on this view and are passed on to the listener set through
 * setOnMoreReportListener.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.callback2.UrlCallback;
import com.seldania.pi.feature.report.CommonModule.viewholder.BeautifulLineHolder;
import com.seldania.pi.feature.report.CommonModule.viewholder.MoreReportHolder;
import com.seldania.pi.feature.report.CommonModule.viewholder.MultiSubtitleHolder;
import com.seldania.pi.feature.report.CommonModule.viewholder.PlainTextHolder;
import com.seldania.pi.feature.report.CommonModule.viewholder.StarTitleHolder;
import com.seldania.pi.feature.report.CommonModule.viewholder.TextContentHolder;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiViewContentLayout extends FrameLayout implements UrlCallback {

    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler)
    AutoHeightRecyclerView mRecycler;
    @Bind(R.id.rl_link_bottom)
    RelativeLayout mRlLinkBottom;

    /**
     * Set by setOnMoreReportListener and may stay null, in which case onUrl drops URLs.
     */
    UrlCallback moreReportListener;

    MultiAdapter adapter;
    /**
     * Raw list handed to the adapter in init; bindData refills it and never reassigns it.
     */
    List items;

    public MultiViewContentLayout(@NonNull Context context) {
        super(context);
        init(context);

    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_content_multi_layout, this);
        ButterKnife.bind(view);
        mRecycler.setLayoutManager(new LinearLayoutManager(this.context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new MultiAdapter();
        items = new ArrayList();
        adapter.register(new StarTitleHolder());
        adapter.register(new TextContentHolder());
        // The holder gets this view as its UrlCallback, so URLs it reports go through onUrl below.
        adapter.register(new MoreReportHolder(this));
        adapter.register(new BeautifulLineHolder());
        adapter.register(new MultiSubtitleHolder());
        adapter.register(new PlainTextHolder());
        adapter.set(items);
        mRecycler.setAdapter(adapter);
    }

    /**
     * Only the nine listed date strings change the title and list backgrounds. Any other date
     * leaves them as they were, and a null date throws NullPointerException at the switch.
     */
    private void setResColor(String date) {
        switch (date) {
            case "11-2020":
            case "11-2021":
            case "11-2022":
                mTvTitle.setBackgroundResource(R.drawable.selector_name_code_purple);
                mRecycler.setBackgroundResource(R.drawable.report_bg_card_3_selector);
                break;

            case "12-2020":
            case "12-2021":
            case "12-2022":
            case "14-2020":
            case "14-2021":
            case "14-2022":
                mTvTitle.setBackgroundResource(R.drawable.selector_name_code);
                mRecycler.setBackgroundResource(R.drawable.report_bg_card_2_selector);
                break;
        }
    }

    @Override
    public void onUrl(String url) {
        if (moreReportListener == null) {
            return;
        }
        moreReportListener.onUrl(url);
    }

    public void setOnMoreReportListener(UrlCallback listener) {
        moreReportListener = listener;
    }


    public MultiViewContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiViewContentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The title and colors are always applied. A null data keeps the previous rows, while an empty
     * list clears them; new rows are copied into items before the adapter is notified.
     */
    public void bindData(String date, String title, List data) {
        mTvTitle.setText(title);
        setResColor(date);
        if (data != null) {
            items.clear();
            items.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void bindDataWithLinkVisibility(String date, String title, List data, boolean visibility) {
        bindData(date, title, data);
        // GONE rather than INVISIBLE, so a hidden link row takes no space; the same value is then
        // reported to VdsAgent.
        int visible = visibility ? View.VISIBLE : View.GONE;
        mRlLinkBottom.setVisibility(visible);
        VdsAgent.onSetViewVisibility(mRlLinkBottom, visible);
    }
}
