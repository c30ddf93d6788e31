/*
 * Shows how a pair relates as a titled, non-scrolling list. Each constructor inflates the layout
 * into this view and binds the fields. bindRelations then picks the couple or best-friend
 * backgrounds from matchType, sets the title, and fills the list with a TogetherModeAdapter built
 * from the entity's relations and the two names.
 */
package com.seldania.pi.ui.custom.double_report;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.doubleReport.RelationModeEntity;
import com.seldania.pi.ui.adapter.doubleReport.TogetherModeAdapter;

public class DoubleReportTogetherLayout extends RelativeLayout {
    @Bind(R.id.tv_together_title)
    TextView tvTogetherTitle;
    @Bind(R.id.rv_together)
    RecyclerView rvTogether;
    @Bind(R.id.rl_main_layout)
    RelativeLayout rlMainLayout;
    /**
     * Replaced on every bindRelations call; the view has no other way to set it.
     */
    private TogetherModeAdapter togetherAdapter;

    public DoubleReportTogetherLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The layout is inflated into this view, so the ids bound below are found under it.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.double_report_together_layout, this);
        ButterKnife.bind(this, view);
    }

    public DoubleReportTogetherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DoubleReportTogetherLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Needs the constructor's binding to have run, and matchType must not be null. Calling it
     * again swaps in a fresh adapter and layout manager.
     */
    public void bindRelations(RelationModeEntity entity, String matchType, String name1, String name2) {
        // Only "rml" selects the couple drawables; every other value gets the best-friend set.
        if (matchType.equals("rml")) {
            tvTogetherTitle.setBackgroundResource(R.drawable.suggest_couple_title);
            rlMainLayout.setBackgroundResource(R.drawable.suggest_couple_bg);
        } else {
            tvTogetherTitle.setBackgroundResource(R.drawable.suggest_best_friend_title);
            rlMainLayout.setBackgroundResource(R.drawable.suggest_best_friend_bg);
        }
        tvTogetherTitle.setText(entity.getTitle());
        togetherAdapter = new TogetherModeAdapter(entity.getRelations(), name1, name2);
        // Returning false from canScrollVertically keeps the list from scrolling on its own, so a
        // parent handles vertical scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTogether.setLayoutManager(manager);
        rvTogether.setAdapter(togetherAdapter);
    }
}
