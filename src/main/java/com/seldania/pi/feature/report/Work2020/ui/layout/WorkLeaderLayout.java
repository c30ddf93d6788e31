package com.seldania.pi.feature.report.Work2020.ui.layout;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.seldania.pi.feature.report.CommonModule.layout.DeltaLayout;

/*
 *事业运 -- 职场贵人模块
 */
public class WorkLeaderLayout extends FrameLayout {

    /**
     * Career helper block: a title, two leader text views and a delta layout, all filled by the
     * generated binder.
     */
    @Bind(2131364759)
    TextView mTvTitle;

    @Bind(2131364307)
    TextView mTvLeader1;

    @Bind(2131364308)
    TextView mTvLeader2;

    @Bind(2131362889)
    DeltaLayout mDeltaLayout;

    protected WorkLeaderLayout() {
        super(null);
    }
}
