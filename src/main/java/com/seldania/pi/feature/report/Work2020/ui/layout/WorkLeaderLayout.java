/*
 * Declares the four child views of a work report section, a title, two leader texts and a delta
 * layout, whose fields are filled by its view binder; the class holds no logic of its own.
 */
package com.seldania.pi.feature.report.Work2020.ui.layout;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.layout.DeltaLayout;

/*
 *事业运 -- 职场贵人模块
 */
public class WorkLeaderLayout extends FrameLayout {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_leader1)
    TextView mTvLeader1;

    @Bind(R.id.tv_leader2)
    TextView mTvLeader2;

    @Bind(R.id.layout_delta)
    DeltaLayout mDeltaLayout;

    protected WorkLeaderLayout() {
        super(null);
    }
}
