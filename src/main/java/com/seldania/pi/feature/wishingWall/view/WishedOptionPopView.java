/*
 * A FrameLayout panel that lists wish options in a vertical recycler through an OptionAdapter and
 * hides itself when its empty area is tapped. Construction inflates the layout, binds the fields
 * and creates the adapter, so setOptionListener and showOptions can hand the listener and data
 * straight to it. The listener set here serves two paths: the adapter uses it for selections, and
 * the empty-area click uses it for resets.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.wishingWall.WishOptionBean;
import com.seldania.pi.feature.wishingWall.adapter.OptionAdapter;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.List;

/**
 * 许愿列表头部选择项
 */
public class WishedOptionPopView extends FrameLayout {

    @Bind(R.id.mOptionRecyclerView)
    AutoHeightRecyclerView mOptionRecyclerView;
    @Bind(R.id.mViewEmpty)
    View mViewEmpty;


    /**
     * Kept here as well as in the adapter because the empty-area click calls onReset on it
     * directly.
     */
    OptionAdapter.OptionSelectListener listener;
    OptionAdapter adapter;

    public WishedOptionPopView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public WishedOptionPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public WishedOptionPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_wished_option_pop, this);
        ButterKnife.bind(view);
        mOptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is assigned inside the call, so the field and the recycler hold the same
        // instance.
        mOptionRecyclerView.setAdapter(adapter = new OptionAdapter());

        mViewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Inside the anonymous listener, setVisibility resolves to the outer view, so the
                // whole panel hides, not just the empty area. The reset callback runs after the
                // hide.
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(WishedOptionPopView.this, GONE);
                if (listener != null) {
                    listener.onReset();
                }
            }
        });
    }

    public void setOptionListener(OptionAdapter.OptionSelectListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    /**
     * The list goes to addAll first, and only then is the multi-select flag set on the adapter.
     */
    public void showOptions(boolean multi, List<WishOptionBean> list) {
        if (adapter != null) {
            adapter.addAll(list);
            adapter.setMultiSelect(multi);
        }
    }
}
