/*
 * Inflates view_code_grid_union and underlines topCheckTv, whose tap opens DecodeActivity. It has
 * only the Context constructor.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.ui.activity.report.DecodeActivity;

public class UnionCodeGridView extends FrameLayout {
    public UnionCodeGridView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_code_grid_union, this);
        ButterKnife.bind(this);
        // setFlags replaces all of the paint's flags with underline alone, so anti-aliasing has to
        // be switched back on afterwards.
        topCheckTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        topCheckTv.getPaint().setAntiAlias(true);
    }

    @Bind(R.id.top_text_tv)
    TextView topTextTv;
    @Bind(R.id.top_check_tv)
    TextView topCheckTv;

    @OnClick(R.id.top_check_tv)
    public void onTopCheckTvClicked() {
        DecodeActivity.start(getContext());
    }
}
