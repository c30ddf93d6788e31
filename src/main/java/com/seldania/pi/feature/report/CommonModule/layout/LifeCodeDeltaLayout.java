/*
 * A FrameLayout card that shows a title code, a DeltaLayout bound to a LifeNumberEntity, and a
 * non-scrolling list of tip lines. Each constructor calls init, which inflates the child layout
 * into this view, binds the fields and installs the list adapter. setData and insertAndShow both
 * go through updateContent, which fills all three parts and picks background drawables from the
 * date string.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class LifeCodeDeltaLayout extends FrameLayout {
    /**
     * Kept from init so the layout manager and the divider color lookup use the same context.
     */
    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.delta_layout)
    DeltaLayout mDeltaLayout;
    @Bind(R.id.recycler)
    AutoHeightRecyclerView mRecycler;
    ContentTextListAdapter adapter;

    public LifeCodeDeltaLayout(@NonNull Context context) {
        super(context);
        init(context);
    }


    public LifeCodeDeltaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public LifeCodeDeltaLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as root attaches the inflated children to this view and returns this, so
        // the bind below fills this object's fields before they are used.
        View view = LayoutInflater.from(context).inflate(R.layout.view_content_delta, this);
        ButterKnife.bind(view);

        // Vertical scrolling is turned off so the list does not scroll by itself inside the card.
        mRecycler.setLayoutManager(new LinearLayoutManager(this.context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycler.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this.context, R.color.white), 10, 20, -1));

        adapter = new ContentTextListAdapter(4);
        mRecycler.setAdapter(adapter);

    }

    private void updateContent(String date, String code, LifeNumberEntity lifeNumberEntity, String delta, List<String> tips) {
        mTvTitle.setText(code);
        mDeltaLayout.bindData(lifeNumberEntity, date, delta);
        adapter.setLines(tips);
        // Only the nine listed strings change the backgrounds. Any other date keeps whatever
        // backgrounds were set before, and a null date throws NullPointerException at the switch.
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

    public void setData(String date, String code, LifeNumberEntity lifeNumberEntity, String delta, List<String> tips) {
        updateContent(date, code, lifeNumberEntity, delta, tips);

    }

    /**
     * Inserts into the caller's own list, so tips must be mutable and hold at least three items.
     * For example, [a, b, c, d] becomes [a, b, c, date, d], while a list of two items throws
     * IndexOutOfBoundsException.
     */
    public void insertAndShow(String date, String code, LifeNumberEntity lifeNumberEntity, String delta, List<String> tips) {
        // the date is shown as the fourth line of the tips
        tips.add(3, date);
        updateContent(date, code, lifeNumberEntity, delta, tips);
    }
}
