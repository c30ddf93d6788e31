/*
 * Popup that lists KLPopupOptionValue choices in a vertical RecyclerView. initView inflates and
 * binds the layout, then installs a KLOptionPopupAdapter whose select and cancel callbacks are
 * relayed to the listener given by setListener. Callers fill the list with setPopupAdapterList.
 * Tapping top_out_view or drag_iv also reports onCancel.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLPopupOptionValue;
import com.seldania.pi.feature.knowledge.ui.adapter.KLOptionPopupAdapter;
import com.seldania.pi.util.MaxHeightRecyclerView;

import java.util.List;

public class SearchOptionPopupView extends FrameLayout {
    @Bind(R.id.recycler_view)
    MaxHeightRecyclerView mRecyclerView;
    @Bind(R.id.container_layout)
    LinearLayout mContainerLayout;
    KLOptionPopupAdapter adapter;
    /**
     * Outer receiver of the adapter's events. Each relay checks it for null, so events before
     * setListener are dropped.
     */
    KLOptionPopupAdapter.OptionSelectListener listener;
    @Bind(R.id.top_out_view)
    View mTopOutView;

    public SearchOptionPopupView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SearchOptionPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchOptionPopupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_kl_search_option_popup, this);
        ButterKnife.bind(this);
        // Turning off change animations keeps changed items from cross-fading when they rebind.
        // The cast assumes the default item animator, which is a SimpleItemAnimator.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter holds its own relay rather than the outer listener, so setListener can be
        // called, or called again, after construction.
        adapter = new KLOptionPopupAdapter(new KLOptionPopupAdapter.OptionSelectListener() {
            @Override
            public void onOptionSelected(KLPopupOptionValue option) {
                if (listener != null)
                    listener.onOptionSelected(option);
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.drag_iv, R.id.top_out_view})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.drag_iv:
            case R.id.top_out_view:
                if (listener != null) listener.onCancel();
                break;
        }
    }

    public void setListener(KLOptionPopupAdapter.OptionSelectListener listener) {
        this.listener = listener;
    }

    public void setPopupAdapterList(List<KLPopupOptionValue> popupOptionList) {
        // The null check never skips once a constructor has run, because initView always creates
        // the adapter.
        if (adapter != null)
            adapter.replaceOptions(popupOptionList);
    }

    public void setTopOutViewHeight(int height) {
        // The cast requires the top view's parent to be a LinearLayout, or a ClassCastException is
        // thrown.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTopOutView.getLayoutParams();
        lp.height = height;
        mTopOutView.setLayoutParams(lp);
    }
}
