/*
 * Footer for a SwipeMenuRecyclerView that shows the load-more state with a progress bar and a
 * status line. Each LoadMoreView callback makes the footer visible or hidden and sets the bar, the
 * text and the click handler for its state. A tap normally calls the LoadMoreListener given to
 * onWaitToLoadMore. onLoadError swaps in a handler that calls the retry listener instead, and only
 * onWaitToLoadMore puts the first handler back.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GRLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

    private ProgressBar progressBar;
    private TextView statusText;
    /**
     * Stays null until the first onWaitToLoadMore, so taps before then do nothing.
     */
    private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;


    public GRLoadMoreView(Context context) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // Hidden until the first callback; GONE takes no space in the list.
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
        // The children are added to this view, so the findViewById calls below find them directly.
        inflate(context, R.layout.view_gr_load_more, this);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        statusText = (TextView) findViewById(R.id.status_text);

        setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // Registers this view as the click handler again, undoing the replacement made by
        // onLoadError.
        setOnClickListener(this);
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        progressBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(progressBar, GONE);
        statusText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(statusText, VISIBLE);
        statusText.setText(R.string.gr_load_more_wait);
    }

    @Override
    public void onLoading() {
        // The click handler is left as it is, so a tap during loading reaches whichever handler
        // was set last.
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        progressBar.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(progressBar, VISIBLE);
        statusText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(statusText, VISIBLE);
        statusText.setText(R.string.gr_load_more_loading);
    }

    @Override
    public void onLoadError(final int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        progressBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(progressBar, GONE);
        statusText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(statusText, VISIBLE);
        statusText.setText(errorMessage);

        // Replaces the handler set in the constructor. Until onWaitToLoadMore sets this view as
        // handler again, taps reach retryListener only when errorCode is 1.
        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // only error code 1 can be retried
                if (errorCode == 1) {
                    // errorCode is the value from the onLoadError call that created this handler.
                    // Each later onLoadError installs a new handler carrying its own code.
                    if (retryListener != null) retryListener.onRetry();
                }
            }
        });
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (!hasMore) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            // With no more pages, dataEmpty chooses between the empty text and the end-of-list
            // text, and the progress bar is hidden in both cases.
            if (dataEmpty) {
                progressBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(progressBar, GONE);
                statusText.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(statusText, VISIBLE);
                statusText.setText(R.string.gr_load_more_empty);
            } else {
                progressBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(progressBar, GONE);
                statusText.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(statusText, VISIBLE);
                statusText.setText(R.string.gr_load_more_end);
            }
        } else {
            // INVISIBLE hides the footer but, unlike GONE, keeps its space in the list.
            setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(this, INVISIBLE);
        }
    }

    public void setLoadMoreTextColor(int color) {
        statusText.setTextColor(color);
    }

    /**
     * May stay null; the retry handler checks it before calling onRetry.
     */
    OnRetryListener retryListener;

    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface OnRetryListener {
        void onRetry();
    }

}
