/*
 * Footer for SwipeMenuRecyclerView paging that the recycler drives through the LoadMoreView
 * callbacks. It switches a progress bar and a message text between loading, waiting, error and end
 * states. It starts GONE with a 40 dp minimum height. Which click handler is active depends on the
 * last callback: the view itself, which calls the stored LoadMoreListener, or the error handler,
 * which calls RetryListener.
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

// To loadMore view 底部查看更多
public class LoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

	private TextView messageView;
	private ProgressBar progressBar;
	private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;
	RetryListener retryListener;


	public LoadMoreView(Context context) {
		super(context);
		setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(this, View.GONE);
		// Converts 40 dp to pixels with rounding. For example, density 2.625 gives 105.5, which is
		// truncated to 105.
		setMinimumHeight((int) (40 * getResources().getDisplayMetrics().density + 0.5));

		LinearLayout.inflate(context, R.layout.cus_load_more_view, this);
		progressBar = (ProgressBar) findViewById(R.id.progress_view);
		messageView = (TextView) findViewById(R.id.show_des);
		// Until onWaitToLoadMore stores a listener, taps reach onClick with a null
		// loadMoreListener and do nothing.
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
	public void onLoadError(final int errorCode, String errorMessage) {
		setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(this, View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(progressBar, View.GONE);
		messageView.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(messageView, View.VISIBLE);
		// The error text is shown exactly as given, with no progress bar.
		messageView.setText(errorMessage);

		// This replaces the load-more click handler until onWaitToLoadMore puts it back. After an
		// error, a tap calls onRetry only when errorCode is 1; for any other code a tap does
		// nothing.
		setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (errorCode == 1) {
					if (retryListener != null) {
						retryListener.onRetry();
					}
				}
			}
		});
	}

	public void setOnRetryListener(RetryListener l) {
		this.retryListener = l;
	}

	@Override
	public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
		// With no more pages, the footer stays visible with a message. dataEmpty picks
		// has_no_more_data over has_more_data. This path does not restore the load-more click
		// handler.
		if (!hasMore) {
			setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(this, View.VISIBLE);

			if (dataEmpty) {
				progressBar.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(progressBar, View.GONE);
				messageView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(messageView, View.VISIBLE);
				messageView.setText(R.string.has_no_more_data);
			} else {
				progressBar.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(progressBar, View.GONE);
				messageView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(messageView, View.VISIBLE);
				messageView.setText(R.string.has_more_data);
			}

		} else {
			// INVISIBLE rather than GONE keeps the footer's height reserved while more pages
			// remain.
			setVisibility(View.INVISIBLE);
			VdsAgent.onSetViewVisibility(this, View.INVISIBLE);
		}
	}

	@Override
	public void onLoading() {
		// Loading shows the progress bar and the loading text together.
		setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(this, View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
		messageView.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(messageView, View.VISIBLE);
		messageView.setText(R.string.loading);
	}

	@Override
	public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
		// The listener is stored so a tap on this view loads the next page, and the load-more
		// click handler is restored in case an error replaced it.
		this.loadMoreListener = loadMoreListener;
		setOnClickListener(this);
		setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(this, View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(progressBar, View.GONE);
		messageView.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(messageView, View.VISIBLE);
		messageView.setText(R.string.has_more_see_more);
	}

	public void setLoadMoreTextColor(int colorResourceId) {
		// setTextColor(int) takes a colour value, so the argument is used as an ARGB colour, not
		// resolved as a resource id.
		messageView.setTextColor(colorResourceId);
	}

	/**
	 * Does the same as setLoadMoreTextColor.
	 */
	public void setMessageTextColor(int colorResourceId) { messageView.setTextColor(colorResourceId); }

	public interface RetryListener {
		void onRetry();
	}
}
