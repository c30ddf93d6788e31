/*
 * Shows a wrapping grid of labels in a recycler that starts clipped to a fixed 116dp height and
 * toggles to full height through a button. initView inflates the layout, binds the views, installs
 * a non-scrolling flexbox layout manager and an adapter, then applies the fixed height.
 * setLabelsData feeds labels to that adapter, and the text the adapter reports through its
 * KnowledgeLabelView callback goes to the listener set by setLabelItemListener. OnBtnClick keeps
 * the expanded flag, the recycler height and the button's text and icon in step.
 */
package com.seldania.pi.ui.custom.report;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;
import com.seldania.pi.knowledge.view2.KnowledgeLabelView;
import com.seldania.pi.ui.adapter.CodeLabelAdapter;
import com.seldania.pi.util.MaxHeightRecyclerView;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class CodeLabelView extends FrameLayout {
	@Bind(R.id.recycler_view) MaxHeightRecyclerView mRecyclerView;
	@Bind(R.id.btn_expend) TextView mBtnExpend;

	/**
	 * False at start, which matches the fixed height applied in initView; only OnBtnClick flips
	 * it.
	 */
	private boolean expanded;
	/**
	 * Set once in initView and used by setLabelsData, which does nothing while it is null.
	 */
	CodeLabelAdapter adapter;
	Context context;

	public CodeLabelView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public CodeLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CodeLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View rootView = FrameLayout.inflate(context, R.layout.view_code_label, this);
		ButterKnife.bind(this, rootView);

		// Scrolling is off in both directions, so while the height is capped, rows past it are
		// clipped rather than scrolled to.
		FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.context) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}

			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		};
		// Labels fill each row left to right, wrap onto new rows when a row is full, and pack at
		// the start of the row.
		layoutManager.setFlexDirection(FlexDirection.ROW);
		layoutManager.setFlexWrap(FlexWrap.WRAP);
		layoutManager.setJustifyContent(JustifyContent.FLEX_START);
		mRecyclerView.setLayoutManager(layoutManager);
		// The adapter reports label picks through this callback. showLabels does nothing here, and
		// showMessage forwards its string to labelListener only when one is set.
		KnowledgeLabelView view = new KnowledgeLabelView() {
			@Override public void showLabels(List<KLLabelModel> list) {

			}

			@Override public void showMessage(String message) {
				if (labelListener != null) {
					labelListener.onLabelSelected(message);
				}
			}
		};
		CodeLabelAdapter adapter = new CodeLabelAdapter(view, true);
		mRecyclerView.setAdapter(adapter);
		this.adapter = adapter;
		// The view starts collapsed, in line with expanded being false.
		setRecyclerFixedHeight();
	}

	private void setRecyclerFixedHeight() {
		// The cast requires the recycler's parent in view_code_label to be a LinearLayout; any
		// other parent type throws ClassCastException here and in setRecyclerWrapHeight.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
		// 116dp is converted to pixels for the screen density, for example about 348px at a
		// density of 3.0.
		layoutParams.height = ScreenUtil.dip2px(context, 116);
		mRecyclerView.setLayoutParams(layoutParams);
	}

	private void setRecyclerWrapHeight() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
		// WRAP_CONTENT lets the recycler take the height of all its rows instead of the fixed cap.
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		mRecyclerView.setLayoutParams(layoutParams);
	}

	@OnClick(R.id.btn_expend) public void OnBtnClick(View view) {
		// The id check makes the method ignore clicks from any view other than the expand button.
		if (view.getId() == R.id.btn_expend) {
			if (expanded) {
				expanded = false;
				collapseView();
			} else {
				expanded = true;
				expandView();
			}
		}
	}

	private void expandView() {
		setRecyclerWrapHeight();
		mBtnExpend.setText("收起标签");
		Drawable drawableUp = App.getInstance().getResources().getDrawable(R.drawable.ic_code_label_collapse);
		// Bounds must be set before setCompoundDrawables, because that call draws with the
		// drawable's current bounds rather than its intrinsic size.
		drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
		mBtnExpend.setCompoundDrawables(drawableUp, null, null, null);
	}

	private void collapseView() {
		setRecyclerFixedHeight();
		mBtnExpend.setText("展开标签");
		Drawable drawableUp = App.getInstance().getResources().getDrawable(R.drawable.ic_code_label_expand);
		drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
		mBtnExpend.setCompoundDrawables(drawableUp, null, null, null);
	}

	/**
	 * Optional. While it is null, label picks reported by the adapter are dropped.
	 */
	LabelItemListener labelListener;

	public interface LabelItemListener {
		void onLabelSelected(String selected);
	}

	public void setLabelItemListener(LabelItemListener listener) {
		this.labelListener = listener;
	}

	/**
	 * Passes the list straight to the adapter, which decides how it is stored and redrawn.
	 */
	public void setLabelsData(List<KLLabelModel> labels) {
		if (adapter != null) {
			adapter.setLabels(labels);
		}
	}
}
