/*
 * Shows a keyword one character per box in up to four boxes, spacing the boxes to suit the
 * keyword's length. initView inflates and binds the layout, then resetKeywordDisplay puts a
 * placeholder in every text view under the three-box layout. setKeyword picks the two-, three- or
 * four-box layout from the length and then writes one character into each box. The three layout
 * helpers change the same margins and visibilities, so the one called last decides how the boxes
 * look.
 */
package com.seldania.pi.ui.custom.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;

public class MiniReportKeywordView extends FrameLayout {
	@Bind(R.id.first_luck_view) FrameLayout mFirstLuckView;
	@Bind(R.id.second_luck_view) FrameLayout mSecondLuckView;
	@Bind(R.id.third_luck_view) FrameLayout mThirdLuckView;
	@Bind(R.id.fourth_luck_view) FrameLayout mFourthLuckView;
	@Bind(R.id.tv_first_luck) TextView mTvFirstLuck;
	@Bind(R.id.tv_second_luck) TextView mTvSecondLuck;
	@Bind(R.id.tv_third_luck) TextView mTvThirdLuck;
	@Bind(R.id.tv_fourth_luck) TextView mTvFourthLuck;

	/**
	 * Kept so the layout helpers can read dimension resources.
	 */
	Context context;

	public MiniReportKeywordView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public MiniReportKeywordView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MiniReportKeywordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View rootView = FrameLayout.inflate(context, R.layout.view_mini_report_keyword, this);
		ButterKnife.bind(this, rootView);
		resetKeywordDisplay();
	}

	/**
	 * The fourth text view also gets a placeholder even though the three-box layout hides it, so a
	 * later four-box layout never shows stale text in a box the keyword does not fill.
	 */
	public void resetKeywordDisplay() {
		mTvFirstLuck.setText("?");
		mTvSecondLuck.setText("?");
		mTvThirdLuck.setText("?");
		mTvFourthLuck.setText("?");
		layoutForThreeChars();
	}

	/**
	 * A null keyword throws NullPointerException at the length check. For lengths other than 2 to
	 * 4, the last applied layout stays and characters are still written. For "ab", the two-box
	 * layout hides boxes three and four, and their old text stays behind them unchanged.
	 */
	public void setKeyword(String keyword) {
		if (keyword.length() == 2) {
			layoutForTwoChars();
		} else if (keyword.length() == 3) {
			layoutForThreeChars();
		} else if (keyword.length() == 4) {
			layoutForFourChars();
		}
		// Every index from 3 upward lands in the fourth box, so a five-character keyword such as
		// "abcde" leaves that box showing "e".
		for (int i = 0; i < keyword.length(); i++) {
			char item = keyword.charAt(i);
			if (i == 0) {
				mTvFirstLuck.setText(String.valueOf(item));
			} else if (i == 1) {
				mTvSecondLuck.setText(String.valueOf(item));
			} else if (i == 2) {
				mTvThirdLuck.setText(String.valueOf(item));
			} else {
				mTvFourthLuck.setText(String.valueOf(item));
			}
		}
	}

	private void layoutForThreeChars() {
		// Boxes two and three get the x30 dimension as their left margin; the four-box layout uses
		// x10 and the two-box layout uses x60.
		int margin = context.getResources().getDimensionPixelSize(R.dimen.x30);
		// The cast requires the boxes to sit in a LinearLayout; the other layout helpers rely on
		// the same parent.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSecondLuckView.getLayoutParams();
		layoutParams.leftMargin = margin;
		mSecondLuckView.setLayoutParams(layoutParams);

		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mThirdLuckView.getLayoutParams();
		layoutParams2.leftMargin = margin;
		mThirdLuckView.setLayoutParams(layoutParams2);

		// The third box is shown, since an earlier two-box layout may have hidden it.
		// VdsAgent is told of each visibility change along with the view.
		mThirdLuckView.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(mThirdLuckView, View.VISIBLE);
		mFourthLuckView.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(mFourthLuckView, View.GONE);
	}

	private void layoutForFourChars() {
		// The fourth box's margin is never changed by any helper, so its spacing comes only from
		// the layout file.
		int margin = context.getResources().getDimensionPixelSize(R.dimen.x10);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSecondLuckView.getLayoutParams();
		layoutParams.leftMargin = margin;
		mSecondLuckView.setLayoutParams(layoutParams);

		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mThirdLuckView.getLayoutParams();
		layoutParams2.leftMargin = margin;
		mThirdLuckView.setLayoutParams(layoutParams2);

		mThirdLuckView.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(mThirdLuckView, View.VISIBLE);
		mFourthLuckView.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(mFourthLuckView, View.VISIBLE);
	}

	private void layoutForTwoChars() {
		// Only the second box's margin is set, because boxes three and four are hidden; the three-
		// and four-box layouts set the third box's margin again when they show it.
		int margin = context.getResources().getDimensionPixelSize(R.dimen.x60);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSecondLuckView.getLayoutParams();
		layoutParams.leftMargin = margin;
		mSecondLuckView.setLayoutParams(layoutParams);

		mThirdLuckView.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(mThirdLuckView, View.GONE);
		mFourthLuckView.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(mFourthLuckView, View.GONE);
	}
}
