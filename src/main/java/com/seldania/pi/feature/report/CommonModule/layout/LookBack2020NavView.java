/*
 * A FrameLayout strip of three year titles, each of which opens its own look-back activity when
 * tapped. Every constructor runs init after the superclass constructor. init inflates the strip
 * into this view, binds the three fields, chooses label strings by a flag from SessionManager and
 * attaches the click listeners.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.feature.report.LookBack2020.LookBack2019Activity;
import com.seldania.pi.feature.report.LookBack2020.LookBack2020Activity;
import com.seldania.pi.feature.report.LookBack2020.LookBack2021Activity;

public class LookBack2020NavView extends FrameLayout {

    @Bind(R.id.tv_title2019)
    TextView mTvTitle2019;
    @Bind(R.id.tv_title2020)
    TextView mTvTitle2020;
    @Bind(R.id.tv_title2021)
    TextView mTvTitle2021;

    public LookBack2020NavView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // With this as root, the children are attached here and root is this view, so the bind
        // call fills this object's fields before they are used below.
        View root = LayoutInflater.from(context).inflate(R.layout.view_years_anchors, this);
        ButterKnife.bind(root);
        // Both branches set all three titles; only the string resources differ, and they are read
        // through the App instance rather than the passed context.
        if (SessionManager.getInstance().isHuawei()) {
            mTvTitle2019.setText(App.getInstance().getString(R.string.label_start_simple));
            mTvTitle2020.setText(App.getInstance().getString(R.string.label_start_year_lookback2020));
            mTvTitle2021.setText(App.getInstance().getString(R.string.label_start_year_lookback2021));
        } else {
            mTvTitle2019.setText(App.getInstance().getString(R.string.label_start_year_lookback2019_simplifined));
            mTvTitle2020.setText(App.getInstance().getString(R.string.label_start_year_lookback2020_simplifined));
            mTvTitle2021.setText(App.getInstance().getString(R.string.label_start_year_lookback2021_simplifined));

        }

        mTvTitle2019.setOnClickListener(new OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                // Each listener first hands the click to VdsAgent, then starts its activity from
                // this view's context. The three listeners differ only in the activity they start.
                VdsAgent.onClick(this, view);
                LookBack2019Activity.start(getContext());

            }
        });
        mTvTitle2020.setOnClickListener(new OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                LookBack2020Activity.start(getContext());

            }
        });
        mTvTitle2021.setOnClickListener(new OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                LookBack2021Activity.start(getContext());

            }
        });
    }


    /**
     * Inflation from XML comes through this or the next constructor, and both end in the same
     * init.
     */
    public LookBack2020NavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LookBack2020NavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
