package com.seldania.pi.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * "Load more" line under a list that is laid out in full: a tap asks the listener for the next
 * page while more can come; the text tells loading, failure (tap to retry) or the end of the list.
 */
public class MPLoadMoreView extends TextView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener listener;
    private boolean loading;
    private boolean hasMore = true;

    public MPLoadMoreView(Context context) {
        this(context, null);
    }

    public MPLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.parseColor("#999999"));
        setText("点击加载更多");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loading && hasMore && listener != null) {
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void startLoading() {
        loading = true;
        setText("加载中…");
    }

    public void loadComplete(boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        setText(hasMore ? "点击加载更多" : "没有更多了");
    }

    public void loadFailed() {
        loading = false;
        hasMore = true;
        setText("加载失败，点击重试");
    }
}
